/*
 * Holds float x, y and z plus an int flags field, and Shape.position refers to this type. Its
 * a(int, Object) maps request number n to case n - 1 and returns a constant flag, new instances
 * and builders, the default instance, or a parser built once.
 */
package com.google.android.libraries.navigation.internal.shapes;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Vector2 extends ap_2<Vector2, Vector2.Builder> implements cl_2 {
    public static final class Builder extends ap_2.b_2<Vector2, Builder> implements cl_2 {
        Builder() {
            super(Vector2.DEFAULT_INSTANCE);
        }
    }

    public static final Vector2 DEFAULT_INSTANCE;
    private static volatile ct_2<Vector2> parser;
    public int flags;
    /**
     * In the default instance, x, y and z are all 0.0f, because the private constructor sets
     * nothing.
     */
    public float x;
    public float y;
    public float z;

    static {
        DEFAULT_INSTANCE = new Vector2();
        ap_2.a(Vector2.class, Vector2.DEFAULT_INSTANCE);
    }

    private Vector2() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        switch(operation - 1) {
            case 0: {
                // This is always 1. Case 1 stores nothing, so no argument can change it.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The array has four entries, the same count as the public instance fields flags,
                // x, y and z.
                Object[] objects = new Object[]{"", "", "", ""};
                return ap_2.a(Vector2.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Vector2();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Vector2.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser with double-checked locking.
                ct_2 result = Vector2.parser;
                if(result == null) {
                    Class lock = Vector2.class;
                    synchronized(lock) {
                        // The read inside the lock means that a thread which waited on the lock
                        // takes the parser stored by the first thread instead of building another.
                        result = Vector2.parser;
                        if(result == null) {
                            result = new ap_2.a_2(Vector2.DEFAULT_INSTANCE);
                            Vector2.parser = result;
                        }
                    }
                }

                return result;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
