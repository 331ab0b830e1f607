package com.google.firebase.components;

/**
 * Builds a component's instance, taking what it needs from the container.
 */
public interface c_2<T> {
    T a(b_2 container);
}
