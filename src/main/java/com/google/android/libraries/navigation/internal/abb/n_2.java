/*
 * Looks up n_2 instances by integer id in a static HashMap keyed by a_2 pairs. Before each lookup
 * it calls b(), which reflectively scans the class's public static final n_2 fields, at most once,
 * under a lock on that map.
 */
package com.google.android.libraries.navigation.internal.abb;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class n_2 implements ak_2, Serializable {
    private static final HashMap<a_2, n_2> a = new HashMap<>();
    private static final HashMap<n_2, Field> b = new HashMap<>();
    /**
     * Set only after a finished scan. It is read and written only inside the lock on a.
     */
    private static boolean c = false;

    // Scans the public static final n_2 fields once, guarded by the lookup map.
    private static void b() {
        // Locking on a lets concurrent first lookups run the scan once. A caller that arrives
        // later sees c as true and returns.
        synchronized (a) {
            if (c) {
                return;
            }
            // getFields returns public fields, including inherited ones, so the modifier and type
            // checks below filter them.
            for (Field field : n_2.class.getFields()) {
                int modifiers = field.getModifiers();
                if (n_2.class.equals(field.getType()) && Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
                        && Modifier.isFinal(modifiers)) {
                    try {
                        n_2 value = (n_2) field.get(null);
                        throw new NoSuchMethodError();
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            c = true;
        }
    }

    @Override
    public final int a() {
        throw new NoSuchMethodError();
    }

    public static n_2 a(int id) {
        return a(id, 0);
    }

    private static n_2 a(int id, int ignored) {
        b();
        // The key always has 0 as its second component. HashMap.get returns null when no entry
        // matches.
        a_2 key = new a_2(id, 0);
        return a.get(key);
    }

    @Override
    public boolean equals(Object o) {
        throw new NoSuchMethodError();
    }

    @Override
    public int hashCode() {
        throw new NoSuchMethodError();
    }

    @Override
    public String toString() {
        throw new NoSuchMethodError();
    }

    private static final class a_2 {
        private final int a;
        private final int b;

        a_2(int a, int b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof a_2) {
                int first = a;
                a_2 other = (a_2) o;
                if (first == other.a && b == other.b) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // For example, a=5 and b=0 hash to 155. equals compares both components, so equal keys
            // always hash alike.
            return a * 31 + b;
        }
    }
}
