package com.google.firebase.components;

/**
 * A required dependency that no component provides.
 */
public class h extends g {
    public h(String message) {
        super(message);
    }
}
