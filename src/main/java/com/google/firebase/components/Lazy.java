/*
 * Wraps a factory so the component is created once, on the first get(), with double-checked
 * locking on volatile fields so every thread then sees the same object.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

final class Lazy<T>
    implements Provider<T>
{

    /**
     * A private sentinel, so a factory result of null still counts as created.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider<T> provider;
    private volatile Object value;


    Lazy(final ComponentFactory<T> factory, final ComponentContainer container)
    {
        value = UNINITIALIZED;
        provider = new Provider<T>() {
            @Override
            public final T get() {
                return factory.create(container);
            }


        };
    }

    @Override
    public final T get()
    {
        Object obj;
        obj = value;
        if(obj == UNINITIALIZED)
            synchronized(this)
            {
                obj = value;
                if(obj == UNINITIALIZED)
                {
                    obj = provider.get();
                    value = obj;
                    // Dropping the provider releases the factory and container once the value
                    // exists.
                    provider = null;
                }
            }
        return (T)obj;
    }
}
