/*
 * Builds a graph from the components of every registrar plus any extra ones, rejects duplicate
 * providers, cycles and unsatisfied required dependencies, and maps each provided interface to a
 * Lazy that creates the component on first use. The constructor runs in a fixed order: collect,
 * index by interface, link direct dependencies, sort, then create providers and check
 * requirements. Each Lazy gets a ScopedContainer over this runtime, so a factory fetches its
 * direct dependencies back through get() here.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentRuntime
    implements ComponentContainer
{

    /**
     * Filled only in the constructor; a component offering several interfaces shares one Lazy
     * under each key, so they all yield the same instance.
     */
    private final Map<Class<?>, Lazy<?>> providers = new HashMap<>();
    private final List<Component<?>> components;

    @Override
    public final <T> T get(Class<T> anInterface) {
        Provider<T> provider = getProvider(anInterface);
        // A type that no component provides yields null rather than an exception.
        if(provider == null)
            return null;
        else
            return provider.get();
    }

    /**
     * Builds instances now for components accepted by isAlwaysEager(), and also for those
     * accepted by isEagerInDefaultApp() when isDefaultApp is true. Each is reached through its
     * first provided type.
     */
    public final void initializeEager(boolean isDefaultApp)
    {
        for(Component<?> component : components) {
            if(component.isAlwaysEager() || (component.isEagerInDefaultApp() && isDefaultApp)) {
                // The first provided interface leads to the component's shared Lazy, so this get()
                // builds and caches the instance later lookups return.
                Provider<?> provider = getProvider(component.getProvidedInterfaces().iterator().next());
                if(provider != null)
                    provider.get();
            }
        }

    }

    public ComponentRuntime(Iterable<ComponentRegistrar> registrars, Component<?>... additionalComponents)
    {
        List<Component<?>> allComponents = new ArrayList<>();
        for(ComponentRegistrar registrar : registrars)
            allComponents.addAll(registrar.getComponents());
        Collections.addAll(allComponents, additionalComponents);
        Map<Class<?>, ComponentNode> nodesByType = new HashMap<>(allComponents.size());
        for(Component<?> component : allComponents) {
            ComponentNode componentnode = new ComponentNode(component);
            for(Class<?> anInterface : component.getProvidedInterfaces()) {
                // Map.put returns the previous node, so a second component providing an interface
                // already taken fails here.
                if(nodesByType.put(anInterface, componentnode) != null)
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", anInterface));
            }

        }

        for(ComponentNode componentnode : nodesByType.values()) {
            for(Dependency dependency : componentnode.getComponent().getDependencies()) {
                // Only direct dependencies become graph edges; deferred ones and types no
                // component provides add no edge and cannot take part in a cycle.
                if(dependency.isDirect()) {
                    ComponentNode dependencyNode = nodesByType.get(dependency.getInterfaceType());
                    if(dependencyNode != null) {
                        componentnode.addDependency(dependencyNode);
                        dependencyNode.addDependent(componentnode);
                    }
                }
            }

        }

        // Topologically sort the components; nodes left over afterwards form a cycle
        Set<ComponentNode> nodes = new HashSet<>(nodesByType.values());
        Set<ComponentNode> pending = new HashSet<>();
        // nodesByType.values() repeats a node once per interface it provides, so the HashSet above
        // reduces it to one entry per component.
        for(ComponentNode componentnode : nodes) {
            if(componentnode.isRoot())
                pending.add(componentnode);
        }

        List<Component<?>> sorted = new ArrayList<>();
        while(!pending.isEmpty())  {
            ComponentNode root = pending.iterator().next();
            pending.remove(root);
            sorted.add(root.getComponent());
            // A node reached this way is appended after the node whose removal freed it, so after
            // the reversal below it sits ahead of that node.
            for(ComponentNode dependencyNode : root.getDependencies()) {
                dependencyNode.removeDependent(root);
                if(dependencyNode.isRoot())
                    pending.add(dependencyNode);
            }

        }
        // Fewer sorted than collected components means some nodes never reported isRoot; those
        // neither root nor leaf are reported as the cycle.
        if(sorted.size() != allComponents.size()) {
            List<Component<?>> cycle = new ArrayList<>();
            for(ComponentNode componentnode : nodes) {
                if(!componentnode.isRoot() && !componentnode.isLeaf())
                    cycle.add(componentnode.getComponent());
            }

            throw new DependencyCycleException(cycle);
        } else {
            Collections.reverse(sorted);
            components = Collections.unmodifiableList(sorted);
            for(Component<?> component : components) {
                // The ScopedContainer wraps this runtime and limits the factory to the component's
                // own direct dependencies.
                Lazy<?> lazy = new Lazy<>(component.getFactory(), new ScopedContainer(component.getDependencies(), this));
                for(Class<?> anInterface : component.getProvidedInterfaces()) {
                    providers.put(anInterface, lazy);
                }

            }

            for(Component<?> component : components) {
                for(Dependency dependency : component.getDependencies()) {
                    // An optional dependency with no provider passes; a required one with none,
                    // direct or deferred, throws MissingDependencyException.
                    if(dependency.isRequired() && !providers.containsKey(dependency.getInterfaceType()))
                        throw new MissingDependencyException(String.format("Unsatisfied dependency for component %s: %s",
                            component, dependency.getInterfaceType()));
                }

            }

            return;
        }
    }

    public final <T> Provider<T> getProvider(Class<T> anInterface)
    {
        Preconditions.checkNotNull(anInterface, "Null interface requested.");
        return (Provider<T>)providers.get(anInterface);
    }
}
