/*
 * Holds three ints, rows, columns and flags, and Shape.dimensions refers to this type. Its a(int,
 * Object) maps request numbers 1 to 7 onto cases 0 to 6. Those cases return a constant flag, new
 * instances and builders, the default instance, or a parser built once.
 */
package com.google.android.libraries.navigation.internal.shapes;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class Counts extends ap_2<Counts, Counts.Builder> implements cl_2 {
    public static final class Builder extends ap_2.b_2<Counts, Builder> implements cl_2 {
        Builder() {
            super(Counts.DEFAULT_INSTANCE);
        }
    }

    public static final Counts DEFAULT_INSTANCE;
    private static volatile ct_2<Counts> parser;
    /**
     * This is 0 in the default instance, as are rows and flags, because the private constructor
     * sets nothing.
     */
    public int columns;
    public int flags;
    public int rows;

    static {
        DEFAULT_INSTANCE = new Counts();
        ap_2.a(Counts.class, Counts.DEFAULT_INSTANCE);
    }

    private Counts() {
    }

    @Override
    protected final Object a(int operation, Object argument) {
        switch(operation - 1) {
            case 0: {
                // Case 0 always returns 1 and case 1 stores nothing, since this class keeps no
                // flag field.
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The array has three entries, the same count as the public instance fields
                // columns, flags and rows.
                Object[] objects = new Object[]{"", "", ""};
                return ap_2.a(Counts.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Counts();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Counts.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser with double-checked locking.
                ct_2 result = Counts.parser;
                if(result == null) {
                    Class lock = Counts.class;
                    synchronized(lock) {
                        // The field is read again inside the lock, so of two threads that both
                        // found null, only the first builds a parser.
                        result = Counts.parser;
                        if(result == null) {
                            result = new ap_2.a_2(Counts.DEFAULT_INSTANCE);
                            Counts.parser = result;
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
