package com.google.android.libraries.navigation.internal.xc;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Forwards state changes to a {@link ct_2} instance and reports an event to a
 * {@link com.google.android.libraries.navigation.internal.xb.b_2}.
 * Both are held only through weak references.
 */
public final class a_2 implements com.google.android.libraries.navigation.internal.add.fi_2
{
    /**
     * Held weakly so that this forwarder alone never keeps the target alive; the callback becomes
     * a no-op once it is collected.
     */
    @NonNull
    private final WeakReference<ct_2> a;
    @NonNull
    private final WeakReference<com.google.android.libraries.navigation.internal.xb.b_2> c;

    /**
     * Constructs a new {@code a_2} instance.
     *
     * @param target The target {@link ct_2} instance to be forwarded to.
     * @param listener The instance that receives an event for each state change.
     */
    public a_2(ct_2 target, com.google.android.libraries.navigation.internal.xb.b_2 listener)
    {
        this.a = new WeakReference<>(target);
        this.c = new WeakReference<>(listener);
    }

    /**
     * Callback method invoked when the state changes. Does nothing once either target has been
     * collected.
     *
     * @param stateValue The new state value.
     */
    @Override
    public final void a(boolean stateValue)
    {
        ct_2 target = a.get();
        com.google.android.libraries.navigation.internal.xb.b_2 listener = c.get();
        // Both references are checked together, so the target is not updated unless the event can
        // also be reported.
        if (target == null || listener == null)
        {
            return;
        }
        // The target is updated before the event is reported, so the listener sees the new state.
        target.a(stateValue);
        listener.a(com.google.android.libraries.navigation.internal.abb.m_2.M);
    }
}
