package com.google.firebase.components;

/**
 * A container that hands out instances by interface type.
 */
public interface ComponentContainer {
    <T> T get(Class<T> anInterface);
}
