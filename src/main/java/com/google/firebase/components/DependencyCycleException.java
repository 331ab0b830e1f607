/*
 * Reports a dependency cycle; the message lists the components, e.g. "Dependency cycle detected:
 * [A, B]" for two.
 */
package com.google.firebase.components;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends DependencyException {

    public DependencyCycleException(List<Component<?>> component) {
        super((new StringBuilder("Dependency cycle detected: ")).append(Arrays.toString(component.toArray())).toString());
    }
}
