/*
 * Runs a one-shot resize-and-fade animation on a view when a(View) is called, using mode i and
 * flags that the constructor reads once from an f state. a(View) acts only while m is set and f is
 * still false, then sets f so later calls do nothing. Mode e_2.c only widens the view, mode e_2.d
 * never animates, and the other modes go through b(View). The b_2 and c_2 listeners write each
 * width frame into the view's layout params.
 */
package com.google.android.libraries.navigation.internal.wc;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public final class a_2 implements com.google.android.libraries.navigation.internal.ok.c_2.b_2 {
    /**
     * g is the collapsed target width b(View) uses when focusSecond is false; h, chosen from b, c,
     * d or e in the constructor, is the expanded width.
     */
    private static final com.google.android.libraries.navigation.internal.ot.b_2 g = com.google.android.libraries.navigation.internal.ot.b_2.a(55.0);
    public static final com.google.android.libraries.navigation.internal.ot.b_2 a = com.google.android.libraries.navigation.internal.ot.b_2.b(55.0);
    public static final com.google.android.libraries.navigation.internal.ot.b_2 b = com.google.android.libraries.navigation.internal.ot.b_2.b(98.0);
    public static final com.google.android.libraries.navigation.internal.ot.b_2 c = com.google.android.libraries.navigation.internal.ot.b_2.b(107.0);
    public static final com.google.android.libraries.navigation.internal.ot.b_2 d = com.google.android.libraries.navigation.internal.ot.b_2.b(100.0);
    public static final com.google.android.libraries.navigation.internal.ot.b_2 e = com.google.android.libraries.navigation.internal.ot.b_2.b(103.0);
    private final int i;
    private final boolean j;
    private final boolean k;
    private final boolean l;
    private final boolean m;
    /**
     * Public and mutable. It becomes true once the animation is claimed, and it is already true
     * from the start in mode e_2.d, which keeps a(View) from animating in that mode.
     */
    public boolean f;
    private final com.google.android.libraries.navigation.internal.ot.b_2 h;

    public a_2(int i, f state) {
        this.i = i;
        // j is false only when the state's text equals "--" exactly; b(View) reads it to decide
        // whether to hide the first view when collapsing.
        this.j = !state.f().h().equals("--");
        this.k = state.k();
        this.l = state.o();
        this.m = state.n();
        this.f = i == e_2.d;
        // Picks the expanded width from two state flags. l() true gives c or e, and l() false
        // gives d or b, with j() true taking the first of each pair; for example, l() false and
        // j() false gives b.
        if (state.l()) {
            h = state.j().booleanValue() ? c : e;
        } else {
            h = state.j().booleanValue() ? d : b;
        }
    }

    @Override
    public final boolean a(View view) {
        // f is set before any animation starts, so a second call, even mid-animation, starts
        // nothing new. The method returns true in every case, including when nothing animates.
        if (m && !f) {
            this.f = true;
            int currentMode = this.i;
            if (currentMode == e_2.c) {
                c(view);
            } else if (currentMode != e_2.d) {
                b(view);
            }
        }
        return true;
    }

    /**
     * Moves between the collapsed and expanded states for modes other than e_2.c and e_2.d, or
     * snaps straight to the end state when the needed flag is missing.
     */
    private final synchronized void b(View view) {
        View firstView = view.findViewById(com.google.android.libraries.navigation.internal.fk.c_2.z);
        View secondView = view.findViewById(com.google.android.libraries.navigation.internal.fk.c_2.A);
        int currentMode = i;
        // Only mode e_2.a fades the second view; the other modes fade the first one.
        if (currentMode != e_2.a) {
            secondView = firstView;
        }

        // focusSecond means expanding. In mode e_2.b it follows k, in mode e_2.a it follows l, and
        // any other mode that reaches here gets false.
        boolean focusSecond = (currentMode == e_2.b && k) || (currentMode == e_2.a && l);

        // If the flag of the other kind is missing (l in mode e_2.b, k in mode e_2.a), the view
        // only snaps to its end alpha and visibility. For example, mode e_2.b with k true and l
        // false shows the view at alpha 1 with no width change.
        if ((currentMode == e_2.b && !l) || (currentMode == e_2.a && !k)) {
            secondView.setAlpha(focusSecond ? 1.0f : 0.0f);
            secondView.setVisibility(focusSecond ? View.VISIBLE : View.GONE);
            return;
        }

        int targetWidth = focusSecond ? h.c(view.getContext()) : g.c(view.getContext());

        // Starts from the measured width, so the view must already have been measured; the b_2
        // listener applies each frame.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(view.getMeasuredWidth(), targetWidth).setDuration(200);
        widthAnimator.addUpdateListener(new b_2(view));

        // The starting alpha is the opposite of the end value, and the view is made visible, so
        // the fade shows in both directions.
        secondView.setAlpha(focusSecond ? 0.0f : 1.0f);
        secondView.setVisibility(View.VISIBLE);

        if (i == e_2.b && !focusSecond && !j) {
            firstView.setVisibility(View.INVISIBLE);
        }

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(secondView, "alpha", focusSecond ? 1.0f : 0.0f)
                .setDuration(100);
        // When fading in, the 100 ms fade waits 100 ms, so it ends together with the 200 ms width
        // change.
        if (focusSecond) {
            alphaAnimator.setStartDelay(100);
        }

        // When expanding, this shrinks both views to 0.95 scale and moves the outer view's X to
        // -10; otherwise it returns them to scale 1 and X 0. These child animators have no
        // duration set here.
        AnimatorSet pressAnimator = new AnimatorSet();
        pressAnimator.playTogether(
                ObjectAnimator.ofFloat(firstView, "scaleX", focusSecond ? 0.95f : 1.0f),
                ObjectAnimator.ofFloat(firstView, "scaleY", focusSecond ? 0.95f : 1.0f),
                ObjectAnimator.ofFloat(view, "scaleX", focusSecond ? 0.95f : 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", focusSecond ? 0.95f : 1.0f),
                ObjectAnimator.ofFloat(view, "X", focusSecond ? -10.0f : 0.0f)
        );

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(widthAnimator, alphaAnimator, pressAnimator);
        // AnimatorSet.setInterpolator applies this one interpolator to every child animator.
        animatorSet.setInterpolator(com.google.android.libraries.navigation.internal.w.a_2.a);
        animatorSet.start();
    }

    /**
     * Widens the view to h over 200 ms with no fade or scaling; only mode e_2.c reaches it.
     */
    private final synchronized void c(View view) {
        int targetWidth = h.c(view.getContext());
        ValueAnimator widthAnimator = ValueAnimator.ofInt(view.getMeasuredWidth(), targetWidth).setDuration(200);
        widthAnimator.addUpdateListener(new c_2(view));
        widthAnimator.start();
    }
}
