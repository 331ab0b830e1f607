/*
 * Describes one injectable unit as data. Builder gathers the provided types, the dependencies, a
 * build mode and a factory, and build freezes them into a Component. Each component has exactly
 * one mode, because every mode setter overwrites the same field. A component that is neither
 * always eager nor eager in the default app is lazy.
 */
package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * One component: the interface types it provides, the dependencies it declares, the factory that
 * builds it and when it is built (lazily, always eagerly, or eagerly in the default app only).
 */
public final class Component<T> {

    /**
     * Build modes are kept as plain ints, and toString prints the raw number: 0 means lazy, 1
     * always eager and 2 eager in the default app.
     */
    private static final int LAZY = 0;
    private static final int ALWAYS_EAGER = 1;
    private static final int EAGER_IN_DEFAULT_APP = 2;

    private final Set<Class<? super T>> providedInterfaces;
    private final Set<Dependency> dependencies;
    private final int instantiation;
    private final ComponentFactory<T> factory;

    /**
     * The sets are wrapped read-only, so callers of the getters cannot add types or dependencies.
     */
    private Component(Set<Class<? super T>> providedInterfaces, Set<Dependency> dependencies, int instantiation, ComponentFactory<T> factory) {
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.factory = factory;
    }

    /**
     * The first type is required. The extra types must be supertypes of T, so one instance can be
     * served under all of them.
     */
    @SafeVarargs
    public static <T> Builder<T> builder(Class<T> anInterface, Class<? super T>... additionalInterfaces) {
        return new Builder<>(anInterface, additionalInterfaces);
    }

    public final Set<Class<? super T>> getProvidedInterfaces() {
        return providedInterfaces;
    }

    public final Set<Dependency> getDependencies() {
        return dependencies;
    }

    public final ComponentFactory<T> getFactory() {
        return factory;
    }

    public final boolean isAlwaysEager() {
        return instantiation == ALWAYS_EAGER;
    }

    public final boolean isEagerInDefaultApp() {
        return instantiation == EAGER_IN_DEFAULT_APP;
    }

    @Override
    public final String toString() {
        // A lazy component with no dependencies gives Component<[interface
        // com.google.firebase.components.ComponentExample$Greeting]>{0, deps=[]}; the order inside
        // the brackets follows the HashSet and is not fixed.
        return "Component<" + Arrays.toString(providedInterfaces.toArray()) + ">{" + instantiation + ", deps="
                + Arrays.toString(dependencies.toArray()) + "}";
    }

    public static final class Builder<T> {
        private final Set<Class<? super T>> providedInterfaces = new HashSet<>();
        private final Set<Dependency> dependencies = new HashSet<>();
        /**
         * Stays lazy unless alwaysEager or eagerInDefaultApp is called; if both are called, the
         * later call wins.
         */
        private int instantiation = LAZY;
        /**
         * Stays null until factory is called; build does not check it.
         */
        private ComponentFactory<T> factory;

        @SafeVarargs
        private Builder(Class<T> anInterface, Class<? super T>... additionalInterfaces) {
            // Duplicate types collapse in the set, so listing the first type again among the
            // extras changes nothing.
            providedInterfaces.add(anInterface);
            Collections.addAll(providedInterfaces, additionalInterfaces);
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> alwaysEager() {
            instantiation = ALWAYS_EAGER;
            return this;
        }

        public Builder<T> eagerInDefaultApp() {
            instantiation = EAGER_IN_DEFAULT_APP;
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            return new Component<>(providedInterfaces, dependencies, instantiation, factory);
        }
    }
}
