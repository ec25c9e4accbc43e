/*
 * Callbacks for j_2 and its detectors: a() runs when a sequence ends, the boolean-taking trio
 * serves p_2 (false) and v_2 (true), the rest serve n_2, r_2 and t_2.
 */
package com.google.android.libraries.navigation.internal.gesture;

import android.view.GestureDetector;

public interface l_2 extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    boolean a();
    void a(j_2 detector, boolean twoFingerTap);
    boolean c(j_2 detector, boolean twoFingerTap);
    boolean b(j_2 detector, boolean twoFingerTap);
    void a(j_2 detector);
    boolean e(j_2 detector);
    boolean d(j_2 detector);
    void b(j_2 detector);
    boolean g(j_2 detector);
    boolean f(j_2 detector);
    void c(j_2 detector);
    boolean i(j_2 detector);
    boolean h(j_2 detector);
}
