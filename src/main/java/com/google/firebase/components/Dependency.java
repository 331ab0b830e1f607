/*
 * Describes one need a component has for an interface type, as a value object whose equality and
 * hash use its three fields.
 */
package com.google.firebase.components;

public final class Dependency
{

    private final Class<?> interfaceType;
    /**
     * Stores 1 for required; isRequired tests for exactly 1.
     */
    private final int required;
    /**
     * Stored inversely: 0 means direct and any other value deferred.
     */
    private final int direct;

    private Dependency(Class<?> dependencyInterface, int required, int direct) {
        Preconditions.checkNotNull(dependencyInterface, "Null dependency interface.");
        this.interfaceType = dependencyInterface;
        this.required = required;
        this.direct = direct;
    }

    public static Dependency required(Class<?> dependencyInterface) {
        // Passing 1 and 0 yields a dependency that is both required and direct.
        return new Dependency(dependencyInterface, 1, 0);
    }

    public final Class<?> getInterfaceType() {
        return this.interfaceType;
    }

    public final boolean isRequired() {
        return this.required == 1;
    }

    public final boolean isDirect() {
        return this.direct == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof Dependency)) {
            return false;
        } else {
            Dependency dependency = (Dependency)obj;
            // Class.equals is identity, so == gives the same result here.
            return this.interfaceType == dependency.interfaceType && this.required == dependency.required && this.direct == dependency.direct;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than ^, so this is ((required ^ ((hash ^ 1000003) *
        // 1000003)) * 1000003) ^ direct; equal dependencies share all three inputs and so the
        // hash.
        return (this.required ^ (this.interfaceType.hashCode() ^ 1000003) * 1000003) * 1000003 ^ this.direct;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("Dependency{interface=");
        stringbuilder.append(this.interfaceType);
        stringbuilder.append(", required=");
        stringbuilder.append(required == 1);
        stringbuilder.append(", direct=");
        stringbuilder.append(direct == 0);
        stringbuilder.append("}");
        return stringbuilder.toString();
    }
}
