/*
 * Restricts a wrapped container to the interface types a component listed as direct dependencies,
 * passing allowed requests on unchanged.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ScopedContainer
    implements ComponentContainer
{

    private final Set<Class<?>> directTypes;
    private final Set<Class<?>> deferredTypes;
    private final ComponentContainer delegate;

    public ScopedContainer(Iterable<Dependency> dependencies, ComponentContainer container)
    {
        // Dependencies are split by isDirect. Deferred types are recorded separately and are never
        // accepted by get().
        Set<Class<?>> directSet = new HashSet<>();
        HashSet<Class<?>> deferredSet = new HashSet<>();
        for(Dependency dependency : dependencies)
        {
            if(dependency.isDirect())
                directSet.add(dependency.getInterfaceType());
            else
                deferredSet.add(dependency.getInterfaceType());
        }

        // Unmodifiable views over sets only this constructor holds, so the allowed types stay
        // fixed after construction.
        directTypes = Collections.unmodifiableSet(directSet);
        deferredTypes = Collections.unmodifiableSet(deferredSet);
        delegate = container;
        
    }

    // Only direct dependencies may be requested through this container
    @Override
    public final <T> T get(Class<T> anInterface)
    {
        // A type not listed, or listed only as deferred, throws IllegalArgumentException; for an
        // allowed type the delegate's result is passed through, which from ComponentRuntime is
        // null when nothing provides it.
        if(!directTypes.contains(anInterface))
            throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", anInterface));
        else
            return delegate.get(anInterface);
    }
}
