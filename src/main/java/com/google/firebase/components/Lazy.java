package com.google.firebase.components;

/**
 * Calls the factory at most once, on the first get. The volatile fields together with the re-check
 * under the lock publish the value to all threads.
 */
final class Lazy<T>
    implements c.d.c.a.a_2<T>
{

    /**
     * A sentinel distinct from any result, so a null result still counts as created.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile c.d.c.a.a_2<T> provider;
    private volatile Object value;


    Lazy(final ComponentFactory<T> factory, final ComponentContainer container)
    {
        value = UNINITIALIZED;
        provider = new c.d.c.a.a_2<T>() {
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
                    // Dropping the provider releases the factory and container once the value is
                    // stored.
                    provider = null;
                }
            }
        return (T)obj;
    }
}
