/*
 * Holds one component with edges in both directions, so a graph walk can go from a node to what it
 * needs and to what needs it. Roots have no dependents, and leaves have no dependencies.
 */
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * A node of the dependency graph around one component, with the nodes it depends on and the
 * nodes that depend on it.
 */
final class ComponentNode {
    private final Component<?> component;
    /**
     * Both edge sets are hash sets, so adding the same edge twice keeps only one.
     */
    private final Set<ComponentNode> dependencies = new HashSet<>();
    private final Set<ComponentNode> dependents = new HashSet<>();

    ComponentNode(Component<?> component) {
        this.component = component;
    }

    void addDependency(ComponentNode dependency) {
        dependencies.add(dependency);
    }

    void addDependent(ComponentNode dependent) {
        dependents.add(dependent);
    }

    Set<ComponentNode> getDependencies() {
        return dependencies;
    }

    Component<?> getComponent() {
        return component;
    }

    boolean isRoot() {
        return dependents.isEmpty();
    }

    /**
     * Only dependent edges can be taken away. Removing them can turn a node into a root, while its
     * dependencies stay as they were added.
     */
    void removeDependent(ComponentNode dependent) {
        dependents.remove(dependent);
    }

    boolean isLeaf() {
        return dependencies.isEmpty();
    }
}
