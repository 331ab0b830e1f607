package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Restricts a component to the types it declared, passing permitted requests on to the shared
 * container.
 */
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
        Set<Class<?>> set = new HashSet<>();
        HashSet<Class<?>> hashset = new HashSet<>();
        for(Dependency dependency : dependencies)
        {
            if(dependency.isDirect())
                set.add(dependency.getInterfaceType());
            else
                hashset.add(dependency.getInterfaceType());
        }

        directTypes = Collections.unmodifiableSet(set);
        deferredTypes = Collections.unmodifiableSet(hashset);
        delegate = container;
        
    }

    // Only direct dependencies may be requested through this container
    @Override
    public final <T> T get(Class<T> class1)
    {
        // An undeclared type throws even when the delegate could supply it.
        if(!directTypes.contains(class1))
            throw new IllegalArgumentException(String.format("Requesting %s is not allowed.", class1));
        else
            return delegate.get(class1);
    }
}
