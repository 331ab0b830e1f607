/*
 * Single-method interface, so a lambda can supply the value on each get.
 */
package com.google.firebase.inject;

/**
 * Provides one value of a component's type.
 */
public interface Provider<T> {
    T get();
}
