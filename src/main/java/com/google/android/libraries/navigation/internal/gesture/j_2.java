/*
 * Turns MotionEvents passed to a(MotionEvent) into calls on the detectors in f and their shared
 * listener. Until v is set it only tracks whether the touch began within the edge slop and where
 * the focus a, b lies. After that, a(MotionEvent, StringBuilder) buffers copies in h and moves
 * each detector that starts into g. While g is non-empty, moves refresh the spans via
 * b(MotionEvent) and update the active detectors via h(). An up or cancel ends them via d() and
 * resets state via e(), and every event also reaches the wrapped i_2.
 */
package com.google.android.libraries.navigation.internal.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class j_2 {
    private final Context c;
    // Wrapped gesture detector that sees every event
    private final i_2 w;
    // Listener shared by all detectors
    private final l_2 x;

    // All detectors, in evaluation order
    private final List<d_2> f = new ArrayList<>();
    // Detectors whose gesture is in progress
    private final List<d_2> g = new ArrayList<>();
    // Recent events
    private final LinkedList<k_2> h = new LinkedList<>();

    // Latest event and the event the spans are measured against
    private MotionEvent e, d;
    // Current span between the first and last pointer
    private float l, m;
    // Span between the first and last pointer of the reference event
    private float j, k;
    // Cached lengths of the current and reference spans, -1 when stale
    private float n;
    private float o;
    // Pressure sums of the current and reference events
    private float p;
    private float q;
    // Right and bottom limits of the area away from the screen edges
    private float s, t;
    // Edge slop
    private final float r;
    // A pointer started near the screen edge
    private boolean u;
    // Detection is running
    private boolean v;
    // Time of the first buffered event
    private long i;
    // Focus point
    public float a, b;

    /**
     * The flag picks n_2 or r_2 for the second slot. Because a result of 1 stops the loop over f,
     * an earlier detector can keep later ones from being tried on that event.
     */
    public j_2(Context context, l_2 listener, boolean useRotationDetector) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.c = context;
        this.x = listener;
        r = configuration.getScaledEdgeSlop();

        // Detectors are evaluated in this order
        f.add(new t_2(listener));
        if (useRotationDetector) {
            f.add(new n_2(listener));
        } else {
            f.add(new r_2(listener));
        }
        f.add(new p_2(listener));
        f.add(new v_2(listener));

        w = new i_2(context, listener, new Handler(Looper.getMainLooper()));
        w.b = true;
        w.a = listener;
    }

    private void c() {
        for (k_2 event : h) event.e();
        h.clear();
    }

    /**
     * Ends each active detector through its a(this); g is left for e() to clear.
     */
    private void d() {
        for (d_2 detector : g) {
            com.google.android.libraries.navigation.internal.ada.t_2.b(detector.b);
            detector.a(this);
        }
    }

    /**
     * Returns to idle: recycles the reference, clears both mode flags, g and the history, then
     * calls a(this) on each detector whose b flag is set. A down arriving while v is clear runs it
     * before taking its new reference.
     */
    private void e() {
        if (d != null) d.recycle();
        d = null;
        e = null;
        u = false;
        v = false;
        g.clear();
        c();
        for (d_2 detector : f) if (detector.b) detector.a(this);
    }

    private boolean g() {
        // Whether the buffered events span at least 250 ms
        long earliest = h.getFirst().d();
        long latest = h.getLast().d();
        return latest - earliest >= 250;
    }

    /**
     * Updates each active detector through e(this) and reports whether any returned true; |= keeps
     * calling the rest after a true.
     */
    private boolean h() {
        boolean updated = false;
        for (d_2 detector : g) {
            com.google.android.libraries.navigation.internal.ada.t_2.b(detector.b);
            updated |= detector.e(this);
        }
        return updated;
    }

    /**
     * Computed once after b(MotionEvent) resets n to -1: l = 30, m = 40 gives 50.
     */
    public float a() {
        if (n == -1) n = (float) Math.sqrt(l*l + m*m);
        return n;
    }

    public float b() {
        if (o == -1) o = (float) Math.sqrt(j*j + k*k);
        return o;
    }

    /**
     * Adds the offset between pointer 0's raw and view position to the given pointer's x: raw 500,
     * view 300 and a pointer at 100 give 300 on screen.
     */
    private static float a(MotionEvent ev, int index) {
        float delta = ev.getRawX() - ev.getX();
        return delta + ev.getX(index);
    }

    private static float b(MotionEvent ev, int index) {
        float delta = ev.getRawY() - ev.getY();
        return delta + ev.getY(index);
    }

    private void a(MotionEvent ev, StringBuilder builder) {
        int action = ev.getAction();
        // i marks the event that started filling h; trimming the front does not move it.
        if (h.isEmpty()) i = ev.getEventTime();
        h.addLast(new a_2(ev));

        final int MAX_HIST = 20;
        if (h.size() > MAX_HIST) {
            h.removeFirst().e();
        }
        // After the cap of 20, the oldest events go while the buffer spans 250 ms or more and over
        // 3 remain: events at 0 to 400 ms in steps of 100 keep only 200 to 400.
        while (g() && h.size() > 3) {
            h.removeFirst().e();
        }

        boolean isUp = false;
        // The switch compares the whole action, pointer-index bits included; a cancel clears v so
        // no detector is tried.
        switch (action) {
            case MotionEvent.ACTION_POINTER_UP:
            case 262:
                isUp = true;
                break;
            case MotionEvent.ACTION_UP:
                isUp = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                v = false;
                break;
        }

        if (v) {
            for (d_2 adj : f) {
                if (adj.b) continue;
                // 2 stops evaluating the remaining detectors, 3 starts this one
                int result = adj.a(i, h, isUp, g, null) - 1;
                if (result == 1) break;
                // Starting also needs the detector's own c(this) to agree.
                if (result == 2 && adj.c(this)) g.add(adj);
            }
        }

        if (isUp) {
            d();
            v = false;
        }
    }

    /**
     * Copies the event into e and measures both spans from pointer 0 to the last pointer, for the
     * reference d, which a down must already have set, and for this event.
     */
    private void b(MotionEvent ev) {
        e = MotionEvent.obtain(ev);
        n = -1;
        o = -1;

        MotionEvent down = d;
        float prevX1 = down.getX(0), prevY1 = down.getY(0);
        float prevX2 = down.getX(down.getPointerCount()-1), prevY2 = down.getY(down.getPointerCount()-1);
        float currX1 = ev.getX(0), currY1 = ev.getY(0);
        float currX2 = ev.getX(ev.getPointerCount()-1), currY2 = ev.getY(ev.getPointerCount()-1);

        float dx = currX2 - currX1, dy = currY2 - currY1;
        float dpx = prevX2 - prevX1, dpy = prevY2 - prevY1;

        j = dpx;
        k = dpy;
        l = dx;
        m = dy;
        // Focus is the midpoint of the current span: pointers at (100, 200) and (300, 600) give
        // (200, 400). With one pointer, its pressure counts twice below.
        a = currX1 + 0.5f*dx;
        b = currY1 + 0.5f*dy;

        long currTime = ev.getEventTime();
        long prevTime = down.getEventTime();

        p = ev.getPressure(0) + ev.getPressure(ev.getPointerCount()-1);
        q = down.getPressure(0) + down.getPressure(down.getPointerCount()-1);
    }

    public boolean a(MotionEvent ev) {
        int action = ev.getAction();
        // Index of the pointer that went down or up
        int pointerIndex = (action & 0xff00) >> 8;
        if (!v) {
            switch (action) {
                case MotionEvent.ACTION_POINTER_DOWN:
                case 261:
                case MotionEvent.ACTION_DOWN:
                    {
                        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
                        s = metrics.widthPixels - r;
                        t = metrics.heightPixels - r;

                        e();
                        d = MotionEvent.obtain(ev);
                        b(ev);

                        // Check if edge tracking mode should be enabled
                        float minX = r, maxX = this.s;
                        float minY = r, maxY = this.t;
                        {
                            // Pointers outside [r, s] by [r, t] in screen pixels are out. Both
                            // out: no focus (-1, -1) and edge mode; one out: focus on the other
                            // pointer and edge mode; neither: classification starts. A single
                            // pointer is first and last, so its two flags match.
                            float rawX1 = ev.getRawX(), rawY1 = ev.getRawY();
                            float rawX2 = a(ev, ev.getPointerCount()-1), rawY2 = b(ev, ev.getPointerCount()-1);
                            boolean outOfBounds1 = rawX1 < minX || rawY1 < minY || rawX1 > maxX || rawY1 > maxY;
                            boolean outOfBounds2 = rawX2 < minX || rawY2 < minY || rawX2 > maxX || rawY2 > maxY;

                            if (outOfBounds1 && outOfBounds2) {
                                a = b = -1;
                                u = true;
                            } else if (outOfBounds1) {
                                a = ev.getX(ev.getPointerCount()-1);
                                b = ev.getY(ev.getPointerCount()-1);
                                u = true;
                            } else if (outOfBounds2) {
                                a = ev.getX(0);
                                b = ev.getY(0);
                                u = true;
                            } else {
                                v = true;
                            }
                        }
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    // Edge mode repeats the check on each move; once both pointers are inside, v
                    // is set and classification begins with the next event, not this one.
                    if (u) {
                        float minX = r, maxX = this.s;
                        float minY = r, maxY = this.t;
                        float rawX1 = ev.getRawX(), rawY1 = ev.getRawY();
                        float rawX2 = a(ev, ev.getPointerCount()-1), rawY2 = b(ev, ev.getPointerCount()-1);
                        boolean outOfBounds1 = rawX1 < minX || rawY1 < minY || rawX1 > maxX || rawY1 > maxY;
                        boolean outOfBounds2 = rawX2 < minX || rawY2 < minY || rawX2 > maxX || rawY2 > maxY;

                        if (outOfBounds1 && outOfBounds2) {
                            a = b = -1;
                            break;
                        } else if (outOfBounds1) {
                            a = ev.getX(ev.getPointerCount()-1);
                            b = ev.getY(ev.getPointerCount()-1);
                            break;
                        } else if (outOfBounds2) {
                            a = ev.getX(0);
                            b = ev.getY(0);
                            break;
                        } else {
                            u = false;
                            v = true;
                            break;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case 262:
                case MotionEvent.ACTION_UP:
                    if (u) {
                        // Focus follows the pointer that stays: the last one if index 0 lifts,
                        // else pointer 0.
                        a = ev.getX(pointerIndex == 0 ? ev.getPointerCount()-1 : 0);
                        b = ev.getY(pointerIndex == 0 ? ev.getPointerCount()-1 : 0);
                    }
                    break;
            }
        } else if (!f()) {
            MotionEvent ev2 = MotionEvent.obtain(ev);
            a(ev2, null);
        } else {
            switch (action) {
                case MotionEvent.ACTION_POINTER_UP:
                case 262:
                case MotionEvent.ACTION_UP:
                    // Spans and focus are refreshed first so detectors ending in d() read this
                    // event's values.
                    b(ev);
                    a = ev.getX(pointerIndex == 0 ? ev.getPointerCount()-1 : 0);
                    b = ev.getY(pointerIndex == 0 ? ev.getPointerCount()-1 : 0);
                    if (!u) d();
                    e();
                    break;

                case MotionEvent.ACTION_CANCEL:
                    if (!u) d();
                    e();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Offering the refreshed copy lets more detectors start while others are
                    // active.
                    b(ev);
                    MotionEvent ev3 = e;
                    a(ev3, null);

                    // Updates need the pressure sum above 0.67 of the reference's: 1.4 against 2.0
                    // gives 0.7 and h() runs, while 0.5 against 1.0 skips it. If any detector
                    // returns true, this event becomes the reference for j and k.
                    float pressureRatio = p / q;
                    if (pressureRatio > 0.67f && h()) {
                        d.recycle();
                        d = MotionEvent.obtain(ev);
                    }
                    break;
            }
        }

        // Let the wrapped detector see every event
        w.a(ev);

        // Tell the listener when the event sequence ends
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // ACTION_UP and ACTION_CANCEL end the sequence; the wrapped detector has already seen
            // the event.
            x.a();
        }
        return true;
    }

    private boolean f() {
        return !g.isEmpty();
    }
}
