package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * A node of the dependency graph around one component, with the nodes it depends on and the
 * nodes that depend on it.
 */
final class p {
    private final Component<?> component;
    private final Set<p> dependencies = new HashSet<>();
    private final Set<p> dependents = new HashSet<>();

    p(Component<?> component) {
        this.component = component;
    }

    void a(p dependency) {
        dependencies.add(dependency);
    }

    void b(p dependent) {
        dependents.add(dependent);
    }

    Set<p> a() {
        return dependencies;
    }

    Component<?> b() {
        return component;
    }

    boolean c() {
        return dependents.isEmpty();
    }

    void c(p dependent) {
        dependents.remove(dependent);
    }

    boolean d() {
        return dependencies.isEmpty();
    }
}
