/*
 * A message type with no fields whose single method a answers numbered requests: an initialization
 * byte that is always 1, a field table built from an empty array, fresh instances and builders,
 * the shared DEFAULT_INSTANCE, and one parser built on first use. The static block creates
 * DEFAULT_INSTANCE, and every EmptyExtraBuilder starts from it.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class EmptyExtra extends ap_2<EmptyExtra, EmptyExtra.EmptyExtraBuilder> implements cl_2 {
    private static volatile ct_2<EmptyExtra> parser;
    public static final EmptyExtra DEFAULT_INSTANCE;

    @Override
    protected final Object a(int n, Object object) {
        // Requests are numbered from 1, so n=1 lands on case 0 and n=7 on case 6; any other n, 0
        // included, throws UnsupportedOperationException.
        switch (n - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new EmptyExtra();
            }
            case 4: {
                return new EmptyExtraBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile field is read once into a local and read again under the class
                // lock, so at most one parser is ever stored, and later calls return it without
                // taking the lock.
                ct_2 parser = EmptyExtra.parser;
                if (parser == null) {
                    synchronized (EmptyExtra.class) {
                        parser = EmptyExtra.parser;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            EmptyExtra.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        EmptyExtra emptyExtra;
        DEFAULT_INSTANCE = emptyExtra = new EmptyExtra();
        ap_2.a(EmptyExtra.class, emptyExtra);
    }

    private EmptyExtra() {
    }

    public static final class EmptyExtraBuilder extends ap_2.b_2<EmptyExtra, EmptyExtraBuilder> implements cl_2 {
        EmptyExtraBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
