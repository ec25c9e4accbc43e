/*
 * Animates the camera from gesture deltas, one frame at a time. Input methods add pending amounts
 * under the object lock: screen translation in j and k, and deltas for the camera's j, l and k
 * values in g, h and i. Each frame, a(long) takes those amounts, applies the kinds enabled in c to
 * the camera u in a fixed order, and writes u back through the state v. While a driver is active
 * (p, set by a(float[]) and cleared by h()), its per-frame deltas are added and all pending
 * amounts are used at once. Without a driver, g and h are consumed gradually. a() reports which
 * kinds of change are still pending.
 */
package com.google.android.libraries.navigation.internal.qx;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.camera2.aa_2;
import com.google.android.libraries.navigation.internal.camera2.q_2;
import com.google.android.libraries.navigation.internal.camera2.y_2;

import java.util.Arrays;

final class f extends aa_2 {
    /**
     * q holds the driver targets, r the driver values read last frame, s the values read this
     * frame and t their difference. Indexes 0 and 1 add to translation, 2 to g's channel and 3 to
     * h's channel.
     */
    private final float[] q;
    private final float[] r;
    private final float[] s;
    private final float[] t;
    private final y_2 v;
    private final b_2 w;
    private com.google.android.libraries.navigation.internal.pw.b_2 u;
    private com.google.android.libraries.navigation.internal.pv.g_2 o;
    /**
     * g and h are pending deltas for the camera's j and l values, and i for its k value; j and k
     * are pending screen translation; l and m are the anchor point, used while n is true.
     */
    private float g;
    private float h;
    private float i;
    private float j;
    private float k;
    private float l;
    private float m;
    private boolean n;
    /**
     * True while a driver started by a(float[]) is producing values.
     */
    private boolean p;

    public f(Context context, y_2 state, com.google.android.libraries.navigation.internal.ox.b_2 scheduler) {
        super(scheduler);
        this.q = new float[4];
        this.r = new float[4];
        this.s = new float[4];
        this.t = new float[4];
        this.v = state;
        this.u = state.t();
        this.w = new b_2(context);
        // o starts as w, and every driver call goes through o.
        this.o = this.w;
    }

    // Stores the change of each driven value since the previous frame.
    private synchronized void k() {
        this.o.a(this.s);
        for (int i = 0; i < this.s.length; ++i) {
            // Example: r[0]=3 and s[0]=5 give t[0]=2, and r[0] becomes 5, so the next frame
            // measures from there.
            this.t[i] = this.s[i] - this.r[i];
            this.r[i] = this.s[i];
        }
    }

    final synchronized float a(float delta) {
        this.h += delta;
        if (delta != 0.0f) {
            // A delta without a point drops any earlier anchor, so a(long) applies the change
            // through the builder instead of about a screen point.
            this.n = false;
        }
        // Returns the value the camera would reach if the whole pending total were applied now,
        // passed through q_2.b: u.l=10 and h=1.5 give q_2.b(11.5).
        return q_2.b(this.u.l + this.h);
    }

    final synchronized float b(float delta) {
        this.g += delta;
        if (delta != 0.0f) {
            this.n = false;
        }
        return q_2.c(this.u.j + this.g);
    }

    final synchronized float a(float delta, float x, float y) {
        this.h += delta;
        if (delta != 0.0f) {
            // Only nonzero deltas record the anchor point; a zero delta keeps the previous anchor
            // and n unchanged.
            this.l = x;
            this.m = y;
            this.n = true;
        }
        return q_2.b(this.u.l + this.h);
    }

    final synchronized float b(float delta, float x, float y) {
        this.g += delta;
        if (delta != 0.0f) {
            this.l = x;
            this.m = y;
            this.n = true;
        }
        return q_2.c(this.u.j + this.g);
    }

    final synchronized float g() {
        return this.o.a();
    }

    final synchronized void c(float delta) {
        // No anchor handling here: i is added to the camera's k value without a screen point.
        this.i += delta;
    }

    final synchronized float f() {
        return this.u.j;
    }

    final synchronized void i() {
    }

    final synchronized void h() {
        this.p = false;
        // Ends driver mode, so a(long) goes back to consuming g and h gradually.
        this.o.b();
    }

    @Override
    public final int a(long frame) {
        float anchorX;
        float anchorY;
        float transX;
        float transY;
        float scale;
        float tilt;
        float pan;
        // Pending values are read and consumed under the lock; the camera math below runs after
        // the lock is released, using only these locals and the flags in c.
        synchronized (this) {
            anchorX = this.l;
            anchorY = this.m;
            if (this.p) {
                // With a driver running, this frame's driver deltas are added to whatever gestures
                // queued, and every queue is emptied.
                this.k();
                transX = this.j + this.t[0];
                transY = this.k + this.t[1];
                tilt = this.g + this.t[2];
                scale = this.h + this.t[3];
                pan = this.i;
                this.i = 0.0f;
                this.h = 0.0f;
                this.g = 0.0f;
                this.k = 0.0f;
                this.j = 0.0f;
            } else {
                // Without a driver, consume only part of the pending deltas each frame.
                transX = this.j;
                transY = this.k;
                pan = this.i;
                float rotate = this.g;
                if (rotate < 0.0f) {
                    // Applies the smaller of the whole remainder and ten times its square, so
                    // large amounts apply at once while small remainders shrink each frame: g=0.05
                    // applies 0.025 and leaves 0.025, but g=0.5 applies all of it.
                    tilt = Math.max(rotate, rotate * rotate * -10.0f);
                } else {
                    tilt = Math.min(rotate, rotate * rotate * 10.0f);
                }
                float zoom = this.h;
                if (zoom < 0.0f) {
                    // Same rule with factor 0.1: h=2 applies 0.4 and leaves 1.6, while h=20
                    // applies all 20.
                    scale = Math.max(zoom, zoom * zoom * -0.1f);
                } else {
                    scale = Math.min(zoom, zoom * zoom * 0.1f);
                }
                this.g -= tilt;
                this.h -= scale;
                this.j -= transX;
                this.k -= transY;
                this.i -= pan;
            }
            // Stops when c allows no kind of change, or when every amount is under its threshold,
            // the k-channel amount is exactly zero and o.c() is true. Leftover amounts are
            // discarded, so they cannot resume on a later frame.
            if (this.c == 0 || (Math.abs(transX) < 0.1 && Math.abs(transY) < 0.1 && Math.abs(tilt) < 0.0001 && Math.abs(scale) < 0.001 && pan == 0.0f && this.o.c())) {
                this.i = 0.0f;
                this.g = 0.0f;
                this.h = 0.0f;
                this.k = 0.0f;
                this.j = 0.0f;
                return 0;
            }
        }
        // A kind is applied only if its amount is nonzero and its bit is set in c. Bits c, f, d
        // and e select translation and changes to l, j and k respectively.
        boolean call = (transX != 0.0f || transY != 0.0f) && (this.c & com.google.android.libraries.navigation.internal.pw.b_2.c) != 0;
        boolean scaleFlag = scale != 0.0f && (this.c & com.google.android.libraries.navigation.internal.pw.b_2.f) != 0;
        boolean rotateFlag = tilt != 0.0f && (this.c & com.google.android.libraries.navigation.internal.pw.b_2.d) != 0;
        boolean pitchFlag = pan != 0.0f && (this.c & com.google.android.libraries.navigation.internal.pw.b_2.e) != 0;
        if (call) {
            // Translation goes first. v receives u only when a later step follows, because the
            // anchored calls below read the camera from v.
            this.u = com.google.android.libraries.navigation.internal.pu.l_2.a(this.v, this.u, transX, transY);
            if (scaleFlag || rotateFlag || pitchFlag) {
                this.v.a(this.u);
            }
        }
        if (scaleFlag) {
            if (this.n) {
                // Anchored: the change of l is made about the screen point (anchorX, anchorY).
                // Otherwise the builder changes l alone.
                this.u = com.google.android.libraries.navigation.internal.pu.l_2.a(this.v, scale, anchorX, anchorY);
            } else {
                com.google.android.libraries.navigation.internal.pw.e_2 builder = com.google.android.libraries.navigation.internal.pw.b_2.a(this.u);
                builder.e = this.u.l + scale;
                this.u = builder.a();
            }
            if (rotateFlag || pitchFlag) {
                this.v.a(this.u);
            }
        }
        if (rotateFlag) {
            com.google.android.libraries.navigation.internal.pw.b_2 current = this.u;
            float nextPitch = current.j + tilt;
            if (this.n) {
                // The j value makes the same anchored-or-builder choice, using the anchor captured
                // under the lock.
                this.u = com.google.android.libraries.navigation.internal.pu.l_2.a(this.v, current, nextPitch, anchorX, anchorY);
            } else {
                com.google.android.libraries.navigation.internal.pw.e_2 builder = com.google.android.libraries.navigation.internal.pw.b_2.a(current);
                builder.c = nextPitch;
                this.u = builder.a();
            }
            if (pitchFlag) {
                this.v.a(this.u);
            }
        }
        if (pitchFlag) {
            com.google.android.libraries.navigation.internal.pw.e_2 builder = com.google.android.libraries.navigation.internal.pw.b_2.a(this.u);
            builder.d = this.u.k + pan;
            this.u = builder.a();
        }
        // The final camera passes through v.c.a before being stored, and a(attribute) answers from
        // it.
        this.u = this.v.c.a(this.u);
        return 6;
    }

    @Override
    public final synchronized int a() {
        int caps = 0;
        if (this.j != 0.0f || this.k != 0.0f) {
            caps |= com.google.android.libraries.navigation.internal.pw.b_2.c;
        } else if (this.n && this.g != 0.0f || (this.n && this.h != 0.0f)) {
            caps |= com.google.android.libraries.navigation.internal.pw.b_2.c;
        }
        if (this.g != 0.0f) {
            caps |= com.google.android.libraries.navigation.internal.pw.b_2.d;
        }
        if (this.i != 0.0f) {
            caps |= com.google.android.libraries.navigation.internal.pw.b_2.e;
        }
        if (this.h != 0.0f) {
            caps |= com.google.android.libraries.navigation.internal.pw.b_2.f;
        }
        // While a driver runs, its own channel checks add bits even when no gesture deltas are
        // queued.
        if (this.p) {
            if (this.o.d()) {
                caps |= com.google.android.libraries.navigation.internal.pw.b_2.c;
            }
            if (this.o.f()) {
                caps |= com.google.android.libraries.navigation.internal.pw.b_2.d;
            }
            if (this.o.e()) {
                caps |= com.google.android.libraries.navigation.internal.pw.b_2.f;
            }
        }
        return caps;
    }

    @Override
    public final void a(int flags) {
        // a(long) consults c on every frame; 0 makes the next frame discard all pending amounts
        // and return 0.
        this.c = flags;
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final long b() {
        return 0L;
    }

    @Override
    public final Object a(com.google.android.libraries.navigation.internal.pw.d_2 attribute) {
        return this.u.a(attribute);
    }

    @Override
    public final Object b(com.google.android.libraries.navigation.internal.pw.d_2 attribute) {
        return null;
    }

    final synchronized boolean j() {
        return this.p;
    }

    final synchronized void a(float[] targets) {
        this.p = true;
        System.arraycopy(targets, 0, this.q, 0, this.q.length);
        this.o.b(this.q);
        // Zeroing r makes the first frame's delta the driver's full value: with s[3]=2, the first
        // t[3] is 2.
        Arrays.fill(this.r, 0.0f);
    }

    final synchronized void a(float deltaX, float deltaY) {
        this.j += deltaX;
        this.k += deltaY;
    }

    @Override
    public final boolean a(com.google.android.libraries.navigation.internal.pw.b_2 oldState,
                           com.google.android.libraries.navigation.internal.pw.b_2 newState) {
        // oldState becomes the camera to build on, newState is ignored, and the call always
        // returns true.
        this.u = av_2.a(oldState);
        return true;
    }
}
