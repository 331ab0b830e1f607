/*
 * Tests the component runtime and discovery under Robolectric. Factories append names to the
 * shared built list, so a test can read which instances were created and in what order. engine and
 * carNeeding make the two components that most tests wire, and runtime builds a ComponentRuntime
 * straight from components, with no registrars. The discovery test instead plants manifest
 * meta-data in the package manager and lets ComponentDiscovery build registrars from it.
 */
package com.google.firebase.components;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    interface Engine {
    }

    interface Car {
    }

    /**
     * Static and shared by all tests, so each test that reads it clears it first.
     */
    static final List<String> built = new ArrayList<>();

    static Component<Engine> engine() {
        return Component.builder(Engine.class).factory(c -> {
            built.add("engine");
            return new Engine() {
            };
        }).build();
    }

    /**
     * The car declares a dependency on the given type, but its factory always asks for Engine,
     * which lets a test declare the wrong type on purpose.
     */
    static Component<Car> carNeeding(Class<?> type) {
        return Component.builder(Car.class).add(Dependency.required(type)).factory(c -> {
            built.add("car");
            Engine engine = c.get(Engine.class);
            return new Car() {
                @Override
                public String toString() {
                    return String.valueOf(engine);
                }
            };
        }).build();
    }

    /**
     * The factory returns null, so these components only record that they were built.
     */
    static <T> ComponentFactory<T> recording(String name) {
        return c -> {
            built.add(name);
            return null;
        };
    }

    static ComponentRuntime runtime(Component<?>... components) {
        return new ComponentRuntime(Collections.emptyList(), components);
    }

    /**
     * Public with a no-argument constructor, because discovery builds registrars by class name.
     */
    public static class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Arrays.asList(engine());
        }
    }

    @Test
    public void discoveryBuildsTheRegistrarsTheManifestListsAndSkipsTheRest() {
        Bundle metaData = new Bundle();
        // Four entries: a real registrar, a class that does not exist, a class that is not a
        // registrar, and an entry with a different value, which the marker check ignores.
        metaData.putString(Registrar.class.getName(), "com.google.firebase.components.ComponentRegistrar");
        metaData.putString("com.example.Missing", "com.google.firebase.components.ComponentRegistrar");
        metaData.putString(String.class.getName(), "com.google.firebase.components.ComponentRegistrar");
        metaData.putString(Engine.class.getName(), "something else");
        String name = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name).applicationInfo.metaData = metaData;

        List<ComponentRegistrar> registrars = new ComponentDiscovery(RuntimeEnvironment.getApplication()).discoverComponents();

        assertEquals(1, registrars.size());
        assertTrue(registrars.get(0) instanceof Registrar);
        // One warning for each listed class that could not become a registrar: the missing class
        // and String.
        assertEquals(2, ShadowLog.getLogsForTag("ComponentDiscovery").size());
        assertTrue(new ComponentRuntime(registrars).get(Engine.class) != null);
    }

    @Test
    public void runtimeInjectsOneSharedInstance() {
        built.clear();
        ComponentRuntime runtime = runtime(carNeeding(Engine.class), engine());
        // Nothing is built when the runtime is made, because both components are lazy.
        assertEquals(Collections.emptyList(), built);
        Car car = runtime.get(Car.class);
        assertEquals(String.valueOf(runtime.get(Engine.class)), car.toString());
        assertSame(car, runtime.get(Car.class));
        // The car factory records itself before it asks for the engine, so car comes first. Each
        // name appears once although Car was fetched twice, since the runtime keeps one instance.
        assertEquals(Arrays.asList("car", "engine"), built);
    }

    @Test
    public void initializeEagerBuildsOnlyTheEagerComponents() {
        built.clear();
        Component<Engine> always = Component.builder(Engine.class).alwaysEager().factory(recording("always")).build();
        Component<Car> defaultApp = Component.builder(Car.class).eagerInDefaultApp().factory(recording("default app")).build();
        Component<String> lazy = Component.builder(String.class).factory(recording("lazy")).build();
        runtime(always, defaultApp, lazy).initializeEager(false);
        // With false, only the always-eager component is built; the default-app component and the
        // lazy one are not.
        assertEquals(Arrays.asList("always"), built);
        built.clear();
        runtime(always, defaultApp, lazy).initializeEager(true);
        // Both eager components are built for the default app, in no fixed order, so the check
        // ignores order.
        assertTrue(built.containsAll(Arrays.asList("always", "default app")) && built.size() == 2);
    }

    @Test
    public void runtimeRejectsWhatCannotBeWired() {
        // Two components that both provide Engine are rejected.
        assertThrows(IllegalArgumentException.class, () -> runtime(engine(), engine()));
        Component<Engine> engineNeedingCar = Component.builder(Engine.class).add(Dependency.required(Car.class)).factory(c -> null).build();
        // Engine needs Car and Car needs Engine, which forms a cycle; the exception message names
        // both types.
        DependencyCycleException cycle = assertThrows(DependencyCycleException.class, () -> runtime(engineNeedingCar, carNeeding(Engine.class)));
        assertTrue(cycle.getMessage().contains(Car.class.getName()) && cycle.getMessage().contains(Engine.class.getName()));
        // Car alone needs an Engine that nobody provides.
        assertThrows(MissingDependencyException.class, () -> runtime(carNeeding(Engine.class)));
    }

    @Test
    public void containerRefusesTypesTheComponentDidNotDeclare() {
        ComponentRuntime runtime = runtime(carNeeding(String.class),
                Component.builder(String.class).factory(c -> "").build(), engine());
        // Car declared String, which is present. Its factory asks for Engine instead, and although
        // an Engine component exists, the container refuses it because Car never declared it.
        assertThrows(IllegalArgumentException.class, () -> runtime.get(Car.class));
    }
}
