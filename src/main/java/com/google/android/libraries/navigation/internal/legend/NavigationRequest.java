/*
 * Defines a message type with numeric, flag and text fields and two StrokeOptions list fields,
 * each list paired with a ba_2 field, plus a builder that can append to the steps list. As with
 * the other types here, the static initializer creates and registers one default instance and
 * every builder starts from it. The index-dispatch method hands out that instance, new instances,
 * builders or a lazily created parser. Both append methods first call ensureStepsIsMutable,
 * because every instance's steps list starts as a shared object.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class NavigationRequest extends ap_2<NavigationRequest, NavigationRequest.NavigationRequestBuilder> implements cl_2 {
    public static final NavigationRequest DEFAULT_INSTANCE;
    private static volatile ct_2<NavigationRequest> PARSER;
    public int bitField0;
    public float speedLimit;
    public float heading;
    public int priority;
    public bk_2<StrokeOptions> steps;
    public ba_2 stepsOrder;
    public bk_2<StrokeOptions> waypoints;
    public boolean enabled;
    public String name;
    public String description;
    public ba_2 waypointsOrder;
    public int durationSeconds;

    public static final class NavigationRequestBuilder extends ap_2.b_2<NavigationRequest, NavigationRequestBuilder> implements cl_2 {
        NavigationRequestBuilder() {
            super(NavigationRequest.DEFAULT_INSTANCE);
        }

        /**
         * Turns the builder into a StrokeOptions through m() and appends it the same way as the
         * overload below; getClass() throws NullPointerException if m() yielded null.
         */
        public final NavigationRequestBuilder addSteps(StrokeOptions.Builder strokeOptionsBuilder) {
            if (!this.b.y()) {
                o();
            }
            NavigationRequest navigationRequest = (NavigationRequest) b;
            StrokeOptions strokeOptions = (StrokeOptions) strokeOptionsBuilder.m();
            strokeOptions.getClass();
            navigationRequest.ensureStepsIsMutable();
            navigationRequest.steps.add(strokeOptions);
            return this;
        }

        /**
         * Appends an already built StrokeOptions; a null argument fails at getClass() before the
         * list is touched.
         */
        public final NavigationRequest.NavigationRequestBuilder addSteps(
            StrokeOptions strokeOptions) {
            if (!this.b.y()) {
                o();
            }
            NavigationRequest navigationRequest = (NavigationRequest) b;
            strokeOptions.getClass();
            navigationRequest.ensureStepsIsMutable();
            navigationRequest.steps.add(strokeOptions);
            return this;
        }
    }

    static {
        NavigationRequest navigationRequest = new NavigationRequest();
        DEFAULT_INSTANCE = navigationRequest;
        a(NavigationRequest.class, navigationRequest);
    }

    private NavigationRequest() {
        // Both lists start as the same static cx_2.a object, both ba_2 fields start as as_2.a, and
        // the strings start empty, so a new instance holds no null in these fields.
        cx_2 emptyList = cx_2.a;
        steps = emptyList;
        stepsOrder = as_2.a;
        waypoints = emptyList;
        waypointsOrder = as_2.a;
        name = "";
        description = "";
    }

    // Dispatches the message runtime's operations by index.
    @Override
    protected final Object a(int i, Object obj) {
        int methodIndex = i - 1;
        switch (methodIndex) {
            // Unlike EntryList, this type keeps no stored flag, so case 0 always answers 1 and
            // case 1 discards its argument.
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // StrokeOptions.class appears twice, the same count as the StrokeOptions list
                // fields declared above.
                Object[] objects = {"", "", StrokeOptions.class, "", "", "", "", "", "", "", "", "", StrokeOptions.class, ""};
                return a(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new NavigationRequest();
            case 4:
                return new NavigationRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked pattern as the other types: only the first thread to find
                // PARSER null under the lock creates the parser, and later calls skip the lock.
                ct_2<NavigationRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (com.google.android.libraries.navigation.internal.legend.NavigationRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Leaves steps alone when c() returns true and otherwise reassigns it to ap_2.a(list); both
     * addSteps overloads call this right before adding, so the add lands on whatever list this
     * leaves in place.
     */
    final void ensureStepsIsMutable() {
        bk_2<StrokeOptions> list = steps;
        if (list.c()) {
            return;
        }
        steps = ap_2.a(list);
    }
}
