/*
 * Models a reference made of two ints, flags_ and kind_, and a payload_ held as a plain Object.
 * Its case 2 info array lists SignBundle.class and SignSet.class, the only message classes named
 * here. Otherwise a(int, Object) answers requests as the other types do.
 */
package com.google.android.libraries.navigation.internal.acw;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SignRef extends ap_2<SignRef, SignRef.SignRefBuilder> implements cl_2 {
    private static volatile ct_2<SignRef> PARSER;
    public static final SignRef DEFAULT_INSTANCE = new SignRef();
    /**
     * The explicit = 0 matches Java's default for an int field, so a new SignRef and
     * DEFAULT_INSTANCE both start with flags_ at 0.
     */
    public int flags_ = 0;
    public int kind_;
    /**
     * Typed Object, so reading it needs an instanceof check, or a cast that throws
     * ClassCastException on the wrong type. It starts as null.
     */
    public Object payload_;

    private SignRef() {
    }

    public static final class SignRefBuilder extends ap_2.b_2<SignRef, SignRefBuilder> implements cl_2 {
        SignRefBuilder() {
            super(SignRef.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object a(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", "", SignBundle.class, SignSet.class};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SignRef();
            case 4:
                return new SignRefBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                ct_2<SignRef> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (SignRef.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ap_2.a(SignRef.class, DEFAULT_INSTANCE);
    }
}
