/*
 * Models a set holding two lists, rules_ of SignCatalog and groups_ of SignBundle, plus an int
 * revision_. The constructor points both lists at the one shared object from cx_2.a, and the case
 * 2 info array names SignCatalog.class and SignBundle.class. Because SignBundle holds RoadSigns, a
 * SignSet reaches road signs through groups_. Requests to a(int, Object) follow the same numbered
 * cases as the other types.
 */
package com.google.android.libraries.navigation.internal.acw;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class SignSet extends ap_2<SignSet, SignSet.SignSetBuilder> implements cl_2 {
    private static volatile ct_2<SignSet> PARSER;
    public static final SignSet DEFAULT_INSTANCE = new SignSet();
    public bk_2<SignBundle> groups_;
    public int revision_;
    public bk_2<SignCatalog> rules_;

    /**
     * After construction both fields reference the same object. An in-place change made through
     * rules_ would therefore also appear through groups_, and in every other SignSet still holding
     * that object.
     */
    private SignSet() {
        // Both repeated fields start out as the shared empty list.
        this.rules_ = (bk_2<SignCatalog>) (bk_2) cx_2.a;
        this.groups_ = (bk_2<SignBundle>) (bk_2) cx_2.a;
    }

    public static final class SignSetBuilder extends ap_2.b_2<SignSet, SignSetBuilder> implements cl_2 {
        SignSetBuilder() {
            super(SignSet.DEFAULT_INSTANCE);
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
                Object[] objects = {"", "", SignCatalog.class, "", SignBundle.class};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SignSet();
            case 4:
                return new SignSetBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser with double-checked locking.
                ct_2<SignSet> parser2 = PARSER;
                // Same double-checked pattern: the repeat read under the class lock means only one
                // parser is ever stored in PARSER.
                if (parser2 == null) {
                    synchronized (SignSet.class) {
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
        ap_2.a(SignSet.class, DEFAULT_INSTANCE);
    }
}
