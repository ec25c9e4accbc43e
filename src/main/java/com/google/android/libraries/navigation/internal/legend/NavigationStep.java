/*
 * Groups a Marker and a RouteOptions with two long timestamps, a bit field, an int index and
 * priority, five strings and five boolean flags, all in a type run by one dispatch method. Strings
 * start empty, while the two nested references start null. The static initializer registers
 * DEFAULT_INSTANCE, and the builder and the lazily made parser both start from it.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.marker.Marker;
import com.google.android.libraries.navigation.internal.agf.RouteOptions;

public final class NavigationStep extends ap_2<NavigationStep, NavigationStep.NavigationStepBuilder> implements cl_2 {
    public static final NavigationStep DEFAULT_INSTANCE;
    private static volatile ct_2<NavigationStep> PARSER;

    /**
     * Neither reference gets a default object here, so both are null on DEFAULT_INSTANCE and on
     * each case 3 result until assigned.
     */
    public Marker origin_;
    public RouteOptions location_;

    public long startTimeMillis_;
    public long endTimeMillis_;
    public int bitField0_;

    public int index_;
    /**
     * With these initializers, the five string fields hold an empty string rather than null on
     * every new instance.
     */
    public String name_ = "";
    public String title_ = "";
    public String description_ = "";
    public String iconUrl_ = "";
    public boolean isVisible_;
    public boolean isEnabled_;
    public boolean isHighlighted_;
    public int priority_;
    public String sourceId_ = "";
    public boolean isCompleted_;
    public boolean isDirty_;

    static {
        ap_2.a(NavigationStep.class, DEFAULT_INSTANCE = new NavigationStep());
    }

    @Override
    protected final Object a(int methodToInvoke, Object o) {
        switch (methodToInvoke - 1) {
            case 0: // memoized initialization state
                // No per-instance flag is kept, so the state is fixed at 1, and case 1 below
                // ignores its argument.
                return (byte) 1;
            case 1:
                return null;
            case 2: { // message info
                // Seventeen entries, one for each instance field declared above.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: // new mutable instance
                return new NavigationStep();
            case 4: // new builder
                return new NavigationStep.NavigationStepBuilder();
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: { // parser, created lazily
                ct_2 parser2 = PARSER;
                if (parser2 == null) {
                    // Re-reading PARSER inside the lock stops two threads that both saw null from
                    // each building and storing its own parser.
                    synchronized (NavigationStep.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Private, so instances come only from the static initializer and case 3.
     */
    private NavigationStep() {
    }

    public static final class NavigationStepBuilder extends ap_2.b_2<NavigationStep, NavigationStep.NavigationStepBuilder> implements cl_2 {
        NavigationStepBuilder() {
            super(NavigationStep.DEFAULT_INSTANCE);
        }
    }
}
