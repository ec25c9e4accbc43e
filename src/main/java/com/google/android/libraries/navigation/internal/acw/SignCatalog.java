/*
 * Models a message type with no fields of its own: its constructor sets nothing, and the info
 * object for case 2 is built from an empty Object array. Otherwise a(int, Object) follows the same
 * numbered dispatch as the other types. SignSet holds instances of it in its rules_ list.
 */
package com.google.android.libraries.navigation.internal.acw;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class SignCatalog extends ap_2<SignCatalog, SignCatalog.SignCatalogBuilder> implements cl_2 {
    private static volatile ct_2<SignCatalog> PARSER;
    /**
     * Builders start from this instance, and case 5 of a() returns it.
     */
    public static final SignCatalog DEFAULT_INSTANCE = new SignCatalog();

    private SignCatalog() {
    }

    public static final class SignCatalogBuilder extends ap_2.b_2<SignCatalog, SignCatalogBuilder> implements cl_2 {
        SignCatalogBuilder() {
            super(SignCatalog.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object a(int method, Object o) {
        // method - 1 maps method numbers 1 to 7 onto cases 0 to 6. A method number of 0 or 8 falls
        // to the default and throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return ap_2.a(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SignCatalog();
            case 4:
                return new SignCatalogBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                ct_2<SignCatalog> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (SignCatalog.class) {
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
        ap_2.a(SignCatalog.class, DEFAULT_INSTANCE);
    }
}
