/*
 * Shows the component runtime end to end. ExampleRegistrar returns two component definitions, and
 * main builds a ComponentRuntime from that one registrar and asks it for a Greeter. The runtime
 * runs Greeter's factory, which pulls the Greeting it declared from the container, and the
 * greeting is printed.
 */
package com.google.firebase.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Example: a registrar hands the runtime two components, a greeting and a greeter that needs the
 * greeting; the runtime builds the greeter with the greeting injected.
 */
public final class ComponentExample {

    public interface Greeting {
        String text();
    }

    public static final class Greeter {
        private final Greeting greeting;

        Greeter(Greeting greeting) {
            this.greeting = greeting;
        }

        String greet(String name) {
            return greeting.text() + ", " + name + "!";
        }
    }

    public static final class ExampleRegistrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            // Greeter's factory may ask the container only for Greeting, the one dependency it
            // declares; ComponentsTest shows a container refusing a type that a component did not
            // declare.
            return Arrays.asList(
                    Component.builder(Greeter.class)
                            .add(Dependency.required(Greeting.class))
                            .factory(container -> new Greeter(container.get(Greeting.class)))
                            .build(),
                    Component.builder(Greeting.class).factory(container -> () -> "Hello").build());
        }
    }

    public static void main(String[] args) {
        ComponentRuntime runtime = new ComponentRuntime(Collections.singletonList(new ExampleRegistrar()));
        // Prints "Hello, components!": greet joins the Greeting's text "Hello", a comma and a
        // space, the given name and an exclamation mark.
        System.out.println(runtime.get(Greeter.class).greet("components"));
    }
}
