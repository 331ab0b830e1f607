package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Orders all components by their direct dependencies and registers one provider per interface
 * type. Construction fails on duplicate providers, on cycles, and on required types that nothing
 * provides.
 */
public final class ComponentRuntime
    implements ComponentContainer
{

    private final Map<Class<?>, Lazy<?>> providers = new HashMap<>();
    private final List<Component<?>> components;

    @Override
    public final <T> T get(Class<T> class1) {
        // Returns null when no component provides the type.
        Provider<T> provider = getProvider(class1);
        if(provider == null)
            return null;
        else
            return provider.get();
    }

    /**
     * Builds instances now for components accepted by isAlwaysEager(), and also for those
     * accepted by isEagerInDefaultApp() when flag is true. Each is reached through its first
     * provided type.
     */
    public final void initializeEager(boolean flag)
    {
        for(Component<?> component : components) {
            if(component.isAlwaysEager() || (component.isEagerInDefaultApp() && flag)) {
                Provider<?> provider = getProvider(component.getProvidedInterfaces().iterator().next());
                if(provider != null)
                    provider.get();
            }
        }

    }

    public ComponentRuntime(Iterable<ComponentRegistrar> iterable, Component<?>... acomponent)
    {
        List<Component<?>> arraylist = new ArrayList<>();
        for(ComponentRegistrar registrar : iterable)
            arraylist.addAll(registrar.getComponents());
        // Explicit components are added after all registrar components.
        Collections.addAll(arraylist, acomponent);
        Map<Class<?>, ComponentNode> hashmap = new HashMap<>(arraylist.size());
        for(Component<?> component : arraylist) {
            ComponentNode componentnode = new ComponentNode(component);
            for(Class<?> class1 : component.getProvidedInterfaces()) {
                // Each interface type may have only one provider. A second provider for any type
                // rejects the whole runtime.
                if(hashmap.put(class1, componentnode) != null)
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", class1));
            }

        }

        for(ComponentNode componentnode : hashmap.values()) {
            for(Dependency dependency : componentnode.getComponent().getDependencies()) {
                // Only direct dependencies become graph edges, so deferred ones are left out of
                // ordering and cycle detection.
                if(dependency.isDirect()) {
                    ComponentNode dependencyNode = hashmap.get(dependency.getInterfaceType());
                    // A type that nothing provides adds no edge here. Missing required types are
                    // reported after sorting.
                    if(dependencyNode != null) {
                        componentnode.addDependency(dependencyNode);
                        dependencyNode.addDependent(componentnode);
                    }
                }
            }

        }

        // Topologically sort the components; nodes left over afterwards form a cycle
        Set<ComponentNode> nodes = new HashSet<>(hashmap.values());
        Set<ComponentNode> pending = new HashSet<>();
        for(ComponentNode componentnode : nodes) {
            if(componentnode.isRoot())
                pending.add(componentnode);
        }

        List<Component<?>> sorted = new ArrayList<>();
        while(!pending.isEmpty())  {
            ComponentNode componentnode1 = pending.iterator().next();
            pending.remove(componentnode1);
            sorted.add(componentnode1.getComponent());
            for(ComponentNode componentnode2 : componentnode1.getDependencies()) {
                componentnode2.removeDependent(componentnode1);
                if(componentnode2.isRoot())
                    pending.add(componentnode2);
            }

        }
        // If some components never left the graph, the sort did not cover everything. Those
        // leftover nodes are reported as the cycle.
        if(sorted.size() != arraylist.size()) {
            List<Component<?>> cycle = new ArrayList<>();
            for(ComponentNode componentnode : nodes) {
                if(!componentnode.isRoot() && !componentnode.isLeaf())
                    cycle.add(componentnode.getComponent());
            }

            throw new DependencyCycleException(cycle);
        } else {
            // The order is reversed before it is stored. Both initializeEager and provider
            // creation follow this stored order.
            Collections.reverse(sorted);
            components = Collections.unmodifiableList(sorted);
            for(Component<?> component : components) {
                // One Lazy is shared by all of a component's interface types, so the component is
                // built at most once. Its container exposes only the component's declared direct
                // dependencies.
                Lazy<?> lazy = new Lazy<>(component.getFactory(), new ScopedContainer(component.getDependencies(), this));
                for(Class<?> class2 : component.getProvidedInterfaces()) {
                    providers.put(class2, lazy);
                }

            }

            for(Component<?> component : components) {
                for(Dependency dependency1 : component.getDependencies()) {
                    // This check runs only after every provider is registered. Optional types may
                    // stay absent, and getProvider then returns null for them.
                    if(dependency1.isRequired() && !providers.containsKey(dependency1.getInterfaceType()))
                        throw new MissingDependencyException(String.format("Unsatisfied dependency for component %s: %s",
                            component, dependency1.getInterfaceType()));
                }

            }

            return;
        }
    }

    /**
     * Returns null when nothing provides the type.
     */
    public final <T> Provider<T> getProvider(Class<T> class1)
    {
        Preconditions.checkNotNull(class1, "Null interface requested.");
        return (Provider<T>)providers.get(class1);
    }
}
