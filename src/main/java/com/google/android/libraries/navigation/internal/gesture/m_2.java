/*
 * Adds a() overloads for o_2, q_2 and u_2 and three parameterless methods to the platform gesture
 * listeners.
 */
package com.google.android.libraries.navigation.internal.gesture;

import android.view.GestureDetector;

public interface m_2 extends GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    boolean a(o_2 event);
    boolean a(q_2 event);
    boolean a(u_2 event);
    void a();
    void b();
    boolean c();
}
