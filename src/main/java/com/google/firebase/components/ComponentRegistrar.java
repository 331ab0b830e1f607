/*
 * Contract for a source of component definitions; a runtime built from a list of registrars serves
 * the components they return.
 */
package com.google.firebase.components;

import java.util.List;

/**
 * Hands the runtime the components of one part of the program. ComponentDiscovery builds each
 * registrar with its no-argument constructor.
 */
public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
