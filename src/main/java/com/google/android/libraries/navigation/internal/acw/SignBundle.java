/*
 * Models a group of RoadSign messages held in the list signs_, together with an int count_. It
 * answers numbered requests through a(int, Object) in the same way RoadSign does. Every new
 * instance, DEFAULT_INSTANCE included, starts with signs_ pointing at one shared object taken from
 * cx_2.a. The info object for case 2 is built with RoadSign.class, the list's element type.
 */
package com.google.android.libraries.navigation.internal.acw;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class SignBundle extends ap_2<SignBundle, SignBundle.SignBundleBuilder> implements cl_2 {
    private static volatile ct_2<SignBundle> PARSER;
    public static final SignBundle DEFAULT_INSTANCE = new SignBundle();
    /**
     * Stored separately from signs_. Nothing here ties its value to the list's size, so code that
     * changes one must update the other itself.
     */
    public int count_;
    public bk_2<RoadSign> signs_;

    /**
     * Every instance built here holds the same object until signs_ is reassigned, so changing that
     * object in place would show in all the others. The intermediate raw cast lets it be assigned,
     * unchecked, to bk_2<RoadSign>.
     */
    private SignBundle() {
        // The repeated field starts out as the shared empty list.
        this.signs_ = (bk_2<RoadSign>) (bk_2) cx_2.a;
    }

    public static final class SignBundleBuilder extends ap_2.b_2<SignBundle, SignBundleBuilder> implements cl_2 {
        SignBundleBuilder() {
            super(SignBundle.DEFAULT_INSTANCE);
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
                Object[] objects = {"", "", RoadSign.class};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SignBundle();
            case 4:
                return new SignBundleBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                ct_2<SignBundle> parser2 = PARSER;
                // Same double-checked pattern as RoadSign: re-reading PARSER under the class lock
                // keeps racing threads from storing two parsers.
                if (parser2 == null) {
                    synchronized (SignBundle.class) {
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
        ap_2.a(SignBundle.class, DEFAULT_INSTANCE);
    }
}
