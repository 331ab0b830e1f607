/*
 * Turns class names, read from the Android context by a RegistrarNameRetriever, into
 * ComponentRegistrar instances. Each name is loaded with Class.forName, checked against
 * ComponentRegistrar and built through its no-argument constructor. A name that fails any step is
 * logged and skipped, so the result can be shorter than the name list.
 */
package com.google.firebase.components;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ComponentDiscovery
{

    private final Context context;
    private final RegistrarNameRetriever registrarSource;

    public ComponentDiscovery(Context context) {
        this.context = context;
        registrarSource = new MetadataRegistrarNameRetriever(null);
    }

    public final List<ComponentRegistrar> discoverComponents() {
        List<String> names = registrarSource.retrieve(context);
        ArrayList<ComponentRegistrar> registrars = new ArrayList<>();
        for(String name : names) {
            try {
                Class<?> registrarClass = Class.forName(name);
                // The type check runs before instantiation, so a class that loads but does not
                // implement ComponentRegistrar is never constructed.
                if(!ComponentRegistrar.class.isAssignableFrom(registrarClass)) {
                    Log.w("ComponentDiscovery", String.format("Class %s is not an instance of %s",
                        name, "com.google.firebase.components.ComponentRegistrar"));
                } else {
                    // Class.newInstance needs an accessible no-argument constructor; an exception
                    // thrown by that constructor itself is not one of the caught types and leaves
                    // this method.
                    ComponentRegistrar componentregistrar = (ComponentRegistrar)registrarClass.newInstance();
                    registrars.add(componentregistrar);
                }
            }
            catch(ClassNotFoundException classnotfoundexception) {
                Log.w("ComponentDiscovery", String.format("Class %s is not an found.", name), classnotfoundexception);
            }
            catch(IllegalAccessException illegalaccessexception) {
                Log.w("ComponentDiscovery", String.format("Could not instantiate %s.", name), illegalaccessexception);
            }
            catch(InstantiationException instantiationexception) {
              Log.w("ComponentDiscovery", String.format("Could not instantiate %s.", name), instantiationexception);
            }
        }

        return registrars;
    }
}
