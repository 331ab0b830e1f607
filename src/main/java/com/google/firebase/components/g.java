package com.google.firebase.components;

/**
 * A component's dependencies cannot be met.
 */
public class g extends RuntimeException {
    public g(String message) {
        super(message);
    }
}
