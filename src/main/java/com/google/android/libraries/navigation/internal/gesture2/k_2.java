/*
 * Turns touch gestures into map camera changes. Double taps, double-tap drags, scrolls, pinch
 * scaling, rotation and two-finger vertical drags each pass checks on flags of o, hand values to
 * d, log a gesture type through c, and notify the callback f. State j follows a double tap from
 * the tap, through a vertical drag, to the release. The flags m, l and k mark a two-finger
 * vertical drag, a rotation and a scale gesture in progress. When g() holds, panning is dropped
 * and zoom or rotation goes through the d methods that take no finger anchor.
 */
package com.google.android.libraries.navigation.internal.gesture2;

import android.view.MotionEvent;

import com.google.android.libraries.navigation.internal.navstate.q_2;
import com.google.android.libraries.navigation.internal.navstate.s_2;
import com.google.android.libraries.navigation.internal.pi.bb_2;
import com.google.android.libraries.navigation.internal.turnfilter.o_2;
import com.google.android.libraries.navigation.internal.turnfilter.v_2;

public final class k_2 extends com.google.android.libraries.navigation.internal.qe.f
        implements com.google.android.libraries.navigation.internal.qe.j_2 {
    /**
     * ln 2, so log(delta)/a is the base-2 logarithm of a scale ratio: a pinch ratio of 2.0 gives a
     * zoom delta of 1.0, and 0.5 gives -1.0.
     */
    private static final double a = Math.log(2.0d);
    /**
     * Receiver of gesture results; null until a(callback) sets it, and while null most handlers
     * return false or skip the notification.
     */
    private com.google.android.libraries.navigation.internal.qe.j_2.a_2 f;
    private final v_2 o;
    /**
     * True whenever the mode given to a(mode) is not OFF; it picks the map anchor for double-tap
     * zoom and, together with l or k, makes g() true.
     */
    private boolean n;
    /**
     * Read on each b(sample) call; when set, its a() multiplies the sample's two offsets, and when
     * null the factor is 1.
     */
    private volatile bb_2 e;
    private final com.google.android.libraries.navigation.internal.re.a_2 c;
    private final d_2 d;
    /**
     * Double-tap state from m_2: a when idle, b after onDoubleTap, and c once the finger moves
     * vertically past slop b; up or cancel returns it to a.
     */
    private int j;
    /**
     * Position of the double tap; h is the reference for the slop test, and both are the fixed
     * anchor of the drag zoom.
     */
    private float g;
    private float h;
    /**
     * Touch slop in pixels, rounded from density times 20; a density of 2.75 gives 55.
     */
    private final float b;
    /**
     * Y of the previous drag event, so each drag step zooms only by the movement since the step
     * before.
     */
    private float i;
    private boolean m;
    private boolean l;
    private boolean k;

    public k_2(com.google.android.libraries.navigation.internal.ob.a_2 clock,
            com.google.android.libraries.navigation.internal.hl.b_2 eventBus, d_2 eventParamsFactory, float screenDensity) {
        this.j = m_2.a;
        this.o = new v_2();
        this.d = eventParamsFactory;
        this.c = new com.google.android.libraries.navigation.internal.re.a_2(clock, eventBus);
        this.b = a(screenDensity, 20);
    }

    private final boolean h() {
        return this.n;
    }

    /**
     * True during a two-finger vertical drag, or with a non-OFF mode while rotating or scaling.
     */
    private final boolean g() {
        return this.m || (this.n && (this.l || this.k));
    }

    // The slop is always computed from 20 units per density step.
    private static int a(float screenDensity, int baseSlop) {
        return Math.round(screenDensity * 20.0f);
    }

    /**
     * Zooms in for a plain double tap. With a non-OFF mode the anchor is the callback's e() and
     * d() times the map size from d, so e()=0.5 on a width of 1080 puts anchorX at 540. Otherwise
     * the anchor is the tap point. A DOUBLE_TAP event is logged, and the result is sent as
     * finished.
     */
    private final boolean f(MotionEvent event) {
        float anchorX;
        float anchorY;
        // Without flag c of o or a callback, the double tap is left unhandled.
        if (!this.o.c || this.f == null) {
            return false;
        }
        if (h()) {
            com.google.android.libraries.navigation.internal.pw.h mapSize = this.d.a.m;
            anchorX = this.f.e() * mapSize.a();
            anchorY = this.f.d() * mapSize.b();
        } else {
            anchorX = event.getX();
            anchorY = event.getY();
        }
        float scaleFactor = h() ? this.d.a(1.0f, 330) : this.d.a(1.0f, anchorX, anchorY, 330);
        this.c.a(s_2.DOUBLE_TAP, null, this.d.a.j);
        com.google.android.libraries.navigation.internal.qe.j_2.a_2 callback = this.f;
        if (callback != null) {
            callback.a(scaleFactor, anchorX, anchorY, true);
        }
        return true;
    }

    /**
     * Handles the drag part of a double tap; action values 2 and 1 are ACTION_MOVE and ACTION_UP.
     */
    private final boolean g(MotionEvent event) {
        int action = event.getAction();
        if (this.f == null) {
            return false;
        }
        // Moves from state b to c once the finger is more than b pixels from the tap's Y; i starts
        // at the current Y, so the first step has zero delta.
        if (this.j == m_2.b && Math.round(Math.abs(this.h - event.getY())) > this.b) {
            this.j = m_2.c;
            this.i = event.getY();
        }
        if (this.j == m_2.c && (action == 2 || action == 1)) {
            // With flag e of o off, the drag is tracked but not applied.
            if (!this.o.e) {
                return false;
            }
            float deltaY = event.getY() - this.i;
            // The two negations cancel, so d receives 4*deltaY/f.d(): a 50-pixel drag with a d()
            // of 1000 passes 0.2.
            float scaleFactor = this.d.a((deltaY / (-this.f.d())) * 4.0f * (-1.0f));
            if (action == 1) {
                scaleFactor += this.d.d();
            }
            // Dragging down logs PINCH_OPEN and dragging up logs PINCH_CLOSED; no movement logs
            // nothing.
            if (deltaY > 0.0f) {
                this.c.a(s_2.PINCH_OPEN, null, this.d.a.j);
            } else if (deltaY < 0.0f) {
                this.c.a(s_2.PINCH_CLOSED, null, this.d.a.j);
            }
            this.f.a(scaleFactor, this.g, this.h, action == 1);
            this.i = event.getY();
            return true;
        }
        return false;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.qe.s_2 point) {
        b(point);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qe.k_2 d() {
        return this.o;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.rh.b_2 mode) {
        boolean z;
        if (mode != com.google.android.libraries.navigation.internal.rh.b_2.OFF) {
            z = true;
        } else {
            z = false;
        }
        this.n = z;
        if (this.f != null) {
            this.f.f().a(!this.n);
        }
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.qe.j_2.a_2 callback) {
        this.f = callback;
    }

    @Override
    public final void a(MotionEvent event) {
        // Forwarded only when no double tap is in progress, flag h of o is set and a callback
        // exists.
        if (this.j == m_2.a && this.o.h && this.f != null) {
            this.f.a(event.getX(), event.getY());
        }
    }

    @Override
    public final boolean e(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean c(MotionEvent motionEvent) {
        if (this.f != null) {
            return this.f.c(motionEvent.getX(), motionEvent.getY());
        }
        return false;
    }

    @Override
    public final boolean d(MotionEvent motionEvent) {
        if (this.f != null) {
            return this.f.d(motionEvent.getX(), motionEvent.getY());
        }
        return false;
    }

    /**
     * Builds four entries from the sample: the two offsets scaled by e, then sample.b() and
     * sample.a(). It filters them by flags and state and passes them to d.a. It returns true
     * whenever a callback exists, even if every entry was zeroed.
     */
    private final boolean b(com.google.android.libraries.navigation.internal.qe.s_2 sample) {
        if (this.f == null) {
            return false;
        }
        float scale = 1.0f;
        if (this.e != null) {
            scale = this.e.a();
        }
        float[] coords = {sample.c().b * scale, sample.c().c * scale, sample.b(), sample.a()};
        boolean inDoubleTap = this.j == m_2.c;
        // During a double-tap drag the vertical offset becomes the third entry, scaled by 4/f.d()
        // as in g(MotionEvent), and the pan is dropped.
        if (inDoubleTap) {
            float dy = coords[1];
            coords[0] = 0.0f;
            coords[1] = 0.0f;
            coords[2] = (dy / this.f.d()) * 4.0f;
        } else {
            coords[0] = coords[0] * (-1.0f);
            coords[1] = coords[1] * (-1.0f);
        }
        // Pan entries are zeroed while g() holds, or when flag a of o is off and there is any pan.
        if (g() || (!this.o.a && (coords[0] != 0.0f || coords[1] != 0.0f))) {
            coords[0] = 0.0f;
            coords[1] = 0.0f;
        }
        // The third entry needs flag e in drag state and flag b otherwise; the fourth needs flag
        // f.
        if (coords[2] != 0.0f) {
            if (inDoubleTap) {
                if (!this.o.e) {
                    coords[2] = 0.0f;
                }
            } else if (!this.o.b) {
                coords[2] = 0.0f;
            }
        }
        if (!this.o.f && coords[3] != 0.0f) {
            coords[3] = 0.0f;
        }
        this.d.a(coords);
        return true;
    }

    @Override
    public final void a() {
        if (this.f != null) {
            this.f.m();
        }
    }

    /**
     * Scroll handler that consumes the event in every case: nothing happens while g() holds, the
     * callback's i() runs when flag a of o is off, and otherwise the distances go to d and a DRAG
     * is logged.
     */
    @Override
    public final boolean b(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        if (g()) {
            return true;
        }
        if (!this.o.a) {
            if (this.f != null) {
                this.f.i();
                return true;
            }
            return true;
        }
        this.d.a(f, f2);
        this.c.a(s_2.DRAG, null, this.d.a.j);
        if (this.f != null) {
            this.f.k();
            return true;
        }
        return true;
    }

    @Override
    public final boolean b(MotionEvent motionEvent) {
        this.d.f();
        if (this.f != null) {
            this.f.g();
            return true;
        }
        return true;
    }

    @Override
    public final boolean c() {
        if (this.f != null) {
            this.f.h();
            return true;
        }
        return true;
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
    }

    /**
     * Start of a two-finger vertical drag: m is set only when flag f allows it, so g() then
     * suppresses panning.
     */
    @Override
    public final boolean i(o_2 event) {
        if (this.o.f) {
            this.m = true;
        }
        return a(event.c());
    }

    @Override
    public final boolean h(o_2 event) {
        return a(event.c());
    }

    /**
     * Applies the last movement before clearing m, so that step still runs with panning
     * suppressed.
     */
    @Override
    public final void c(o_2 event) {
        a(event.c());
        this.m = false;
    }

    /**
     * Negates dy before it goes to d.c. Positive values log UP, and zero or negative log DOWN.
     * Returns false only when flag f of o is off.
     */
    private final boolean a(float dy) {
        if (!this.o.f) {
            return false;
        }
        float dy2 = dy * (-1.0f);
        this.d.c(dy2);
        if (dy2 > 0.0f) {
            this.c.a(s_2.TWO_FINGER_DRAG, q_2.UP, this.d.a.j);
        } else {
            this.c.a(s_2.TWO_FINGER_DRAG, q_2.DOWN, this.d.a.j);
        }
        if (this.f != null) {
            this.f.l();
            return true;
        }
        return true;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        this.j = m_2.b;
        this.g = motionEvent.getX();
        this.h = motionEvent.getY();
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        if (this.j == m_2.a) {
            return false;
        }
        this.d.e();
        int action = motionEvent.getAction();
        // A release that never turned into a drag is a plain double tap.
        boolean handled = action == 1 && this.j != m_2.c ? f(motionEvent) : g(motionEvent);
        if (action == 1 || action == 3) {
            this.j = m_2.a;
        }
        return handled;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (this.o.i && this.f != null) {
            this.f.b(motionEvent.getX(), motionEvent.getY());
        }
        return true;
    }

    /**
     * Sets k first, so a begin call with the flag true reaches a(boolean, ...) with k set and is
     * consumed there without zooming.
     */
    @Override
    public final boolean c(o_2 event, boolean begin) {
        this.k = true;
        return a(begin, event.b(), event.a, event.b);
    }

    @Override
    public final boolean d(o_2 event) {
        return a(event.a(), event.a, event.b);
    }

    /**
     * Clears k before the call, so an end with a true flag runs the fixed zoom-out, and the last
     * update is reported as finished.
     */
    @Override
    public final void a(o_2 event, boolean end) {
        this.k = false;
        a(end, event.b(), event.a, event.b);
    }

    /**
     * Rotation start: l is set only when flag g allows it, and a(o_2) clears it after the last
     * step.
     */
    @Override
    public final boolean e(o_2 event) {
        if (this.o.g) {
            this.l = true;
        }
        return a(event.a(), event.a, event.b);
    }

    @Override
    public final void b(o_2 event) {
        j(event);
    }

    @Override
    public final boolean f(o_2 event) {
        return j(event);
    }

    @Override
    public final boolean g(o_2 event) {
        return j(event);
    }

    @Override
    public final boolean b(o_2 event, boolean end) {
        return a(end, event.b(), event.a, event.b);
    }

    @Override
    public final void a(o_2 event) {
        a(event.a(), event.a, event.b);
        this.l = false;
    }

    /**
     * Rotation angle is the change p1 - prev, times pi/256, signed by whether p2 is above or below
     * half the callback's d(). A change of 64 on the positive side gives pi/4, about 0.785
     * radians. The pivot is half the callback's e() and d().
     */
    private final boolean j(o_2 event) {
        com.google.android.libraries.navigation.internal.qe.j_2.a_2 callback = this.f;
        if (callback == null) {
            return false;
        }
        float p1 = event.a;
        float p2 = event.b;
        float prev = event.c;
        float center = callback.e() / 2.0f;
        float center2 = this.f.d() / 2.0f;
        float angleDelta = (float) (((p1 - prev) * Math.signum(p2 - center2) * 3.141592653589793d) / 256.0d);
        return a(angleDelta, center, center2);
    }

    /**
     * Gated by flag g of o; while g() holds, the pivot is not passed to d. It logs ROLL and calls
     * the callback's j().
     */
    private final boolean a(float angleRadians, float pivotX, float pivotY) {
        if (!this.o.g) {
            return false;
        }
        if (g()) {
            this.d.b(angleRadians);
        } else {
            this.d.b(pivotX, pivotY, angleRadians);
        }
        this.c.a(s_2.ROLL, null, this.d.a.j);
        if (this.f != null) {
            this.f.j();
            return true;
        }
        return true;
    }

    /**
     * Shared scale step. The closed path zooms through d with -1 and 330 about the map-size anchor
     * and is reported finished. The other path turns the ratio into a base-2 zoom delta, so 1.25
     * gives about 0.32, and zooms about the event anchor unless g() holds.
     */
    private final boolean a(boolean closed, float deltaScaleFactor, float anchorX, float anchorY) {
        // A closed request while a scale gesture is marked is consumed with no effect.
        if (closed && this.k) {
            return true;
        }
        com.google.android.libraries.navigation.internal.qe.j_2.a_2 callback = this.f;
        if (callback == null) {
            return false;
        }
        com.google.android.libraries.navigation.internal.pw.h mapSize = this.d.a.m;
        float mapWidth = callback.e() * mapSize.a();
        float mapHeight = this.f.d() * mapSize.b();
        float scaleFactor;
        float pivotX;
        float pivotY;
        boolean finished;
        if (closed) {
            // Flag d of o gates the closed step and flag b the regular one; when either is off,
            // the event is still consumed.
            if (!this.o.d) {
                return true;
            }
            scaleFactor = this.d.a(-1.0f, 330);
            this.c.a(s_2.PINCH_CLOSED, null, this.d.a.j);
            pivotX = mapWidth;
            pivotY = mapHeight;
            finished = true;
        } else {
            if (!this.o.b) {
                return true;
            }
            float zoomDelta = (float) (Math.log(deltaScaleFactor) / a);
            // Ignore tiny scale jitter while a pinch is in progress.
            if (this.k && deltaScaleFactor > 0.999f && deltaScaleFactor < 1.001001f) {
                zoomDelta = 0.0f;
            }
            if (!g()) {
                scaleFactor = this.d.a(zoomDelta, anchorX, anchorY);
                pivotX = anchorX;
                pivotY = anchorY;
            } else {
                scaleFactor = this.d.a(zoomDelta);
                pivotX = mapWidth;
                pivotY = mapHeight;
            }
            if (zoomDelta > 0.0f) {
                this.c.a(s_2.PINCH_OPEN, null, this.d.a.j);
            } else if (zoomDelta < 0.0f) {
                this.c.a(s_2.PINCH_CLOSED, null, this.d.a.j);
            }
            // An update counts as finished only when no scale gesture is marked, as in the call
            // from the end handler after k is cleared.
            finished = !this.k;
        }
        this.f.a(scaleFactor, pivotX, pivotY, finished);
        return true;
    }
}
