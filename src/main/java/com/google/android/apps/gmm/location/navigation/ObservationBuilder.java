/*
 * Turns one p_2 update into observation events appended to a v_2.a_2 builder in a fixed order. A
 * u_2 event with an ah_2 payload is added only when useCompass, r() and l() all hold. One with a
 * k_2 payload is added only when the update's r is non-null and f.a(mode) is true. A u_2 with a
 * z_2 payload, built from latitude b, longitude c and radius d, is always added. All events share
 * the timestamp from update.a(), and the whole body runs inside the scope opened from d_2, which
 * is closed on both the normal and the failing path.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.location.telemetry.ah_2;
import com.google.android.libraries.navigation.internal.location.telemetry.k_2;
import com.google.android.libraries.navigation.internal.location.telemetry.u_2;
import com.google.android.libraries.navigation.internal.location.telemetry.v_2;
import com.google.android.libraries.navigation.internal.location.telemetry.z_2;
import com.google.android.libraries.navigation.internal.directions.w_2;
import com.google.android.libraries.navigation.internal.el.p_2;
import com.google.android.libraries.navigation.internal.jj.d_2;
import com.google.android.libraries.navigation.internal.jj.e_2;
import com.google.android.libraries.navigation.internal.indoor.c_2;
import com.google.android.libraries.navigation.internal.indoor.f;

final class ObservationBuilder {

    public static void addObservations(p_2 update, boolean useCompass, w_2 mode, v_2.a_2 builder) {
        e_2 ss = d_2.a("LocationPipeline.addObservations()");
        try {
            long when = update.a();
            if (useCompass && update.r() && update.l()) {
                // Uses update.j when s() holds; otherwise it is derived from d, so d = 16 gives 16
                // * 0.125 + 1.9 = 3.9.
                double accuracy = update.s() ? update.j : (update.d * 0.125d) + 1.9d;
                double orig_heap;
                if (update.m()) {
                    orig_heap = update.h;
                } else {
                    // Converts accuracy divided by i from radians to degrees and caps the absolute
                    // value at 2000. For example, 3.9 / 10 = 0.39 gives about 22.3, while i = 0
                    // with a nonzero accuracy gives infinity, which is capped to 2000.
                    orig_heap = Math.min(Math.abs(Math.toDegrees(accuracy / update.i)), 2000.0d);
                }
                u_2.a_2 event_builder = (u_2.a_2) u_2.a.o();
                // Every field write below is preceded by this y()/o() check on the builder whose b
                // is about to change, and any new field write needs the same check.
                if (!event_builder.b.y()) {
                    event_builder.o();
                }
                u_2 observationEvent = (u_2) event_builder.b;
                // Each field write also ORs its own bit into b: 1 for e on the event, 1 to 8 for c
                // to f on ah_2, 1 and 2 on k_2, and 1 to 16 on z_2.
                observationEvent.b |= 1;
                observationEvent.e = when;
                ah_2.a_2 rect_builder = (ah_2.a_2) ah_2.a.o();
                double divisor = update.i;
                if (!rect_builder.b.y()) {
                    rect_builder.o();
                }
                ah_2 viewportRect = (ah_2) rect_builder.b;
                viewportRect.b |= 1;
                viewportRect.c = divisor;
                if (!rect_builder.b.y()) {
                    rect_builder.o();
                }
                ah_2 viewportRect2 = (ah_2) rect_builder.b;
                viewportRect2.b |= 2;
                viewportRect2.d = accuracy;
                double speed = update.g;
                if (!rect_builder.b.y()) {
                    rect_builder.o();
                }
                ah_2 viewportRect3 = (ah_2) rect_builder.b;
                viewportRect3.b |= 4;
                viewportRect3.e = speed;
                if (!rect_builder.b.y()) {
                    rect_builder.o();
                }
                ah_2 viewportRect4 = (ah_2) rect_builder.b;
                viewportRect4.b |= 8;
                viewportRect4.f = orig_heap;
                if (!event_builder.b.y()) {
                    event_builder.o();
                }
                u_2 event = (u_2) event_builder.b;
                ah_2 viewportRect5 = (ah_2) rect_builder.m();
                // getClass() throws NullPointerException if m() returned null, before the payload
                // is attached.
                viewportRect5.getClass();
                event.d = viewportRect5;
                // Case value 3 goes with the ah_2 payload; the later events use 11 for k_2 and 2
                // for z_2.
                event.c = 3;
                builder.a(event_builder);
            }
            c_2 level = update.r;
            if (level != null && f.a(mode)) {
                u_2.a_2 event_builder2 = (u_2.a_2) u_2.a.o();
                if (!event_builder2.b.y()) {
                    event_builder2.o();
                }
                u_2 observationEvent2 = (u_2) event_builder2.b;
                observationEvent2.b |= 1;
                observationEvent2.e = when;
                k_2.a_2 tick_builder = (k_2.a_2) k_2.a.o();
                long levelId = level.a.c;
                if (!tick_builder.b.y()) {
                    tick_builder.o();
                }
                k_2 tick = (k_2) tick_builder.b;
                tick.b |= 1;
                tick.c = levelId;
                // The higher probability is used when ap_2.a(update.a, "geoa") is true, and the
                // lower one otherwise.
                double probability = com.google.android.libraries.navigation.internal.aak.ap_2.a(update.a, "geoa") ? 0.9998999834060669d : 0.9900000095367432d;
                if (!tick_builder.b.y()) {
                    tick_builder.o();
                }
                k_2 tick2 = (k_2) tick_builder.b;
                tick2.b |= 2;
                tick2.d = probability;
                if (!event_builder2.b.y()) {
                    event_builder2.o();
                }
                u_2 event2 = (u_2) event_builder2.b;
                k_2 tick3 = (k_2) tick_builder.m();
                tick3.getClass();
                event2.d = tick3;
                event2.c = 11;
                builder.a(event_builder2);
            }
            // This event is built regardless of the two conditions above, so builder receives at
            // least one event per call unless something throws.
            u_2.a_2 event_builder3 = (u_2.a_2) u_2.a.o();
            if (!event_builder3.b.y()) {
                event_builder3.o();
            }
            u_2 observationEvent3 = (u_2) event_builder3.b;
            observationEvent3.b |= 1;
            observationEvent3.e = when;
            z_2.a_2 bounds_builder = (z_2.a_2) z_2.a.o();
            double latitude = update.b;
            if (!bounds_builder.b.y()) {
                bounds_builder.o();
            }
            z_2 bounds = (z_2) bounds_builder.b;
            bounds.b |= 1;
            bounds.c = latitude;
            double longitude = update.c;
            if (!bounds_builder.b.y()) {
                bounds_builder.o();
            }
            z_2 bounds2 = (z_2) bounds_builder.b;
            bounds2.b |= 2;
            bounds2.d = longitude;
            double radius = update.d;
            if (!bounds_builder.b.y()) {
                bounds_builder.o();
            }
            z_2 bounds3 = (z_2) bounds_builder.b;
            bounds3.b |= 4;
            bounds3.e = radius;
            // The weight comes from eo.a_2.e when useCompass is set and from eo.a_2.f when it is
            // not.
            double weight = useCompass ? com.google.android.libraries.navigation.internal.eo.a_2.e : com.google.android.libraries.navigation.internal.eo.a_2.f;
            if (!bounds_builder.b.y()) {
                bounds_builder.o();
            }
            z_2 bounds4 = (z_2) bounds_builder.b;
            bounds4.b |= 8;
            bounds4.f = weight;
            boolean valid = update.f().d;
            if (!bounds_builder.b.y()) {
                bounds_builder.o();
            }
            z_2 bounds5 = (z_2) bounds_builder.b;
            bounds5.b |= 16;
            bounds5.g = valid;
            if (!event_builder3.b.y()) {
                event_builder3.o();
            }
            u_2 event3 = (u_2) event_builder3.b;
            z_2 bounds6 = (z_2) bounds_builder.m();
            bounds6.getClass();
            event3.d = bounds6;
            event3.c = 2;
            builder.a(event_builder3);
        } catch (Throwable failure) {
            // On failure the scope is still closed. A second failure from close is attached to the
            // first through DeviceUtil.addSuppressed, and the original throwable is rethrown
            // unchanged.
            if (ss != null) {
                try {
                    ss.close();
                } catch (Throwable closeFailure) {
                    DeviceUtil.addSuppressed(failure, closeFailure);
                }
            }
            throw failure;
        }
        // On the normal path close runs after the last append, and any exception from it reaches
        // the caller directly.
        if (ss != null) {
            ss.close();
        }
    }
}
