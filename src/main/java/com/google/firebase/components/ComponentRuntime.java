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
     * Builds instances now for components accepted by d(), and also for those accepted by e() when
     * flag is true. Each is reached through its first provided type.
     */
    public final void initializeEager(boolean flag)
    {
        for(Component<?> component : components) {
            if(component.d() || (component.e() && flag)) {
                Provider provider = getProvider((Class) component.a().iterator().next());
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
        Map<Class<?>, p> hashmap = new HashMap<>(arraylist.size());
        for(Component<?> component : arraylist) {
            p componentnode = new p(component);
            for(Class<?> class1 : component.a()) {
                // Each interface type may have only one provider. A second provider for any type
                // rejects the whole runtime.
                if(hashmap.put(class1, componentnode) != null)
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", new Object[] {
                        class1
                    }));
            }

        }

        for(p componentnode : hashmap.values()) {
            for(Dependency dependency : componentnode.b().b()) {
                // Only direct dependencies become graph edges, so deferred ones are left out of
                // ordering and cycle detection.
                if(dependency.isDirect()) {
                    p dependencyNode = hashmap.get(dependency.getInterfaceType());
                    // A type that nothing provides adds no edge here. Missing required types are
                    // reported after sorting.
                    if(dependencyNode != null) {
                        componentnode.a(dependencyNode);
                        dependencyNode.b(componentnode);
                    }
                }
            }

        }

        // Topologically sort the components; nodes left over afterwards form a cycle
        Set<p> nodes = new HashSet<>(hashmap.values());
        Set<p> pending = new HashSet<>();
        for(p componentnode : nodes) {
            if(componentnode.c())
                pending.add(componentnode);
        }

        List<Component<?>> sorted = new ArrayList<>();
        while(!pending.isEmpty())  {
            p componentnode1 = pending.iterator().next();
            pending.remove(componentnode1);
            sorted.add(componentnode1.b());
            for(p componentnode2 : componentnode1.a()) {
                componentnode2.c(componentnode1);
                if(componentnode2.c())
                    pending.add(componentnode2);
            }

        }
        // If some components never left the graph, the sort did not cover everything. Those
        // leftover nodes are reported as the cycle.
        if(sorted.size() != arraylist.size()) {
            List<Component<?>> cycle = new ArrayList<>();
            for(p componentnode : nodes) {
                if(!componentnode.c() && !componentnode.d())
                    cycle.add(componentnode.b());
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
                Lazy<?> lazy = new Lazy<>(component.c(), new ScopedContainer(component.b(), this));
                for(Class<?> class2 : component.a()) {
                    providers.put(class2, lazy);
                }

            }

            for(Component<?> component : components) {
                for(Dependency dependency1 : component.b()) {
                    // This check runs only after every provider is registered. Optional types may
                    // stay absent, and getProvider then returns null for them.
                    if(dependency1.isRequired() && !providers.containsKey(dependency1.getInterfaceType()))
                        throw new MissingDependencyException(String.format("Unsatisfied dependency for component %s: %s", new Object[] {
                            component, dependency1.getInterfaceType()
                        }));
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
