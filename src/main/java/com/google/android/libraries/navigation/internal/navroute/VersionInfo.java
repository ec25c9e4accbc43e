/*
 * Holds three int parts in public fields and answers lifecycle requests by operation number in the
 * overridden a. SatelliteClock keeps one in its clock field. DEFAULT_INSTANCE, with all parts 0,
 * is created in the static initializer and passed, with the class, to the static a. Builders and
 * the lazily created parser start from it.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class VersionInfo extends
        ap_2<VersionInfo, VersionInfo.VersionInfoBuilder> implements cl_2 {
    private VersionInfo() {
    }

    public int major;
    public int minor;
    public int patch;

    @Override
    protected final Object a(int operation, Object arg) {
        // Example: a(7, null) becomes case 6 and returns the shared parser, creating it first if
        // needed.
        switch (operation - 1) {
            case 3: { // new mutable instance
                return new VersionInfo();
            }
            case 4: { // new builder
                return new VersionInfo.VersionInfoBuilder();
            }
            case 2: { // build message info
                // Three entries, one per instance field in count.
                Object[] objects = new Object[]{"", "", ""};
                String info = "";
                return a(DEFAULT_INSTANCE, info, objects);
            }
            case 5: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 6: { // lazily created parser
                ct_2<VersionInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<VersionInfo>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: { // memoized is-initialized
                // Constant 1 for every instance, since no field is checked.
                return (byte) 1;
            }
            case 1: { // set memoized is-initialized
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final VersionInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new VersionInfo();
        a(VersionInfo.class, DEFAULT_INSTANCE);
    }

    public static final class VersionInfoBuilder
            extends
            ap_2.b_2<VersionInfo, VersionInfo.VersionInfoBuilder>
            implements
            cl_2 {
        VersionInfoBuilder() {
            // Passes the shared default instance, so every new builder receives the same all-zero
            // object.
            super(VersionInfo.DEFAULT_INSTANCE);
        }
    }

    private static volatile ct_2<VersionInfo> PARSER;
}
