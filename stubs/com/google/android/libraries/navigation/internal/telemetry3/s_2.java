// Stand-in for the navigation SDK's logged event (telemetry3.s_2, not published): the visual
// element that it names and the experiment states that go with it.
package com.google.android.libraries.navigation.internal.telemetry3;

import com.google.android.libraries.navigation.internal.mapstyle.ag_2;
import com.google.android.libraries.navigation.internal.mapstyle.ak_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class s_2 {
    private final ak_2 element;
    private final List<ag_2.c_2.b_2> states;

    private s_2(ak_2 element, List<ag_2.c_2.b_2> states) {
        this.element = element;
        this.states = Collections.unmodifiableList(new ArrayList<>(states));
    }

    /** Starts an event. */
    public static b_2 a() {
        return new b_2();
    }

    @Override
    public String toString() {
        return "event " + element + " " + states;
    }

    /** Builds an event. */
    public static final class b_2 {
        /** The visual element that the event is about. */
        public ak_2 d;
        private final List<ag_2.c_2.b_2> states = new ArrayList<>();

        /** Adds an experiment state. */
        public void a(ag_2.c_2.b_2 state) {
            states.add(state);
        }

        public s_2 a() {
            return new s_2(d, states);
        }
    }
}
