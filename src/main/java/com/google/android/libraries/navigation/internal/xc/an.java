package com.google.android.libraries.navigation.internal.xc;

/**
 * Receives the follow mode controller and an {@link ap_2}.
 */
public interface an
{
    /**
     * Receives the follow mode controller.
     */
    void a(al_2 controller);
    void a(ap_2 session);
}
