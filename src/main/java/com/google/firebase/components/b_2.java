package com.google.firebase.components;

/**
 * A container that hands out instances by interface type.
 */
public interface b_2 {
    <T> T a(Class<T> anInterface);
}
