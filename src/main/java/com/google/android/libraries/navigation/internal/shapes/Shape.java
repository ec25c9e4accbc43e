/*
 * Groups a Coordinate2, a Counts, a Vector2 and a Size2 together with a float scale and an int
 * type. In the default instance, all four references are null, scale is 0.0f and type is 0. Its
 * a(int, Object) serves the same seven numbered requests as the sibling classes in this package.
 */
package com.google.android.libraries.navigation.internal.shapes;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Shape extends ap_2<Shape, Shape.Builder> implements cl_2 {
    public static final class Builder extends ap_2.b_2<Shape, Builder> implements cl_2 {
        Builder() {
            super(Shape.DEFAULT_INSTANCE);
        }
    }

    public static final Shape DEFAULT_INSTANCE;
    private static volatile ct_2<Shape> parser;
    /**
     * This and the other three nested references stay null until assigned, because the constructor
     * sets nothing.
     */
    public Coordinate2 coordinate;
    public Counts dimensions;
    public Vector2 position;
    public float scale;
    public Size2 size;
    public int type;

    static {
        DEFAULT_INSTANCE = new Shape();
        ap_2.a(Shape.class, Shape.DEFAULT_INSTANCE);
    }

    private Shape() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        switch(operation - 1) {
            case 0: {
                // Case 0 always returns 1, and case 1 returns null without storing its argument.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The array has six entries, the same count as the public instance fields
                // coordinate, dimensions, position, scale, size and type.
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return ap_2.a(Shape.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Shape();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Shape.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser with double-checked locking.
                ct_2 result = Shape.parser;
                if(result == null) {
                    Class lock = Shape.class;
                    synchronized(lock) {
                        // The second read under the lock lets a thread that waited reuse the
                        // parser stored by the thread before it.
                        result = Shape.parser;
                        if(result == null) {
                            result = new ap_2.a_2(Shape.DEFAULT_INSTANCE);
                            Shape.parser = result;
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
