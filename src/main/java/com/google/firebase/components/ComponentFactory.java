/*
 * Single-method interface, so a lambda taking the container can serve as a factory.
 */
package com.google.firebase.components;

/**
 * Builds a component's instance, taking what it needs from the container.
 */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
