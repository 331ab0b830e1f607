/*
 * Static helper class for null checks; the private constructor keeps it from being instantiated.
 */
package com.google.firebase.components;

/**
 * Argument checks used by the component runtime.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the reference; throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null)
            throw new NullPointerException(errorMessage);
        // Returning the argument lets a caller check and assign in one expression.
        return reference;
    }
}
