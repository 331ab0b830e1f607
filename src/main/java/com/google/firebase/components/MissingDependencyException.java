/*
 * Subclass of DependencyException, so a handler for that type also catches a required dependency
 * that nobody provides.
 */
package com.google.firebase.components;

/**
 * A required dependency that no component provides.
 */
public class MissingDependencyException extends DependencyException {
    public MissingDependencyException(String message) {
        super(message);
    }
}
