// Stand-in for the navigation SDK's component lookup (hs.b_2, not published), which the SDK's host
// fills as it starts. Here each component class is made once, by its no-argument constructor, on
// its first lookup.
package com.google.android.libraries.navigation.internal.hs;

import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    private static final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    private b_2() {
    }

    /** The component of the given class. */
    public static <T> T a(Class<T> key) {
        return key.cast(components.computeIfAbsent(key, k -> {
            try {
                return k.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component for " + k.getName(), e);
            }
        }));
    }
}
