/*
 * Holds an int count and a RouteProgress stepCues value, and keeps one shared DEFAULT_INSTANCE
 * that the static block passes to ap_2.a when the class is initialized. The protected a(int,
 * Object) dispatcher answers numbered requests. It can hand out a fresh empty StepCueGroup, a new
 * StepCueGroupBuilder, the default instance, or one parser that is built lazily from the default
 * and then shared.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class StepCueGroup extends ap_2<StepCueGroup, StepCueGroup.StepCueGroupBuilder> implements cl_2 {
    private static volatile ct_2<StepCueGroup> parser;
    public static final StepCueGroup DEFAULT_INSTANCE = new StepCueGroup();
    public int count;
    public RouteProgress stepCues;

    static {
        ap_2.a(StepCueGroup.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg1) {
        // Request codes are one-based, so methodToInvoke 1 lands on case 0 and 7 on case 6; any
        // other code throws UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new StepCueGroup();
            case 4:
                return new StepCueGroupBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read outside the lock and again
                // inside it, so concurrent first callers end up sharing a single ap_2.a_2 parser.
                ct_2<StepCueGroup> tmp = parser;
                if (tmp == null) {
                    synchronized (StepCueGroup.class) {
                        tmp = parser;
                        if (tmp == null) {
                            ct_2<StepCueGroup> tmp2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = tmp2;
                            return tmp2;
                        }
                    }
                }
                return tmp;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private StepCueGroup() {
    }

    public static final class StepCueGroupBuilder extends ap_2.b_2<StepCueGroup, StepCueGroup.StepCueGroupBuilder> implements cl_2 {
        StepCueGroupBuilder() {
            super(StepCueGroup.DEFAULT_INSTANCE);
        }
    }
}
