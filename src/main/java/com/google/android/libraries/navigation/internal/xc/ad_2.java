/*
 * Bridges internal night-mode callbacks to a public listener by wrapping each boolean in a
 * NightModeChangedEvent.
 */
package com.google.android.libraries.navigation.internal.xc;

import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.NightModeChangedEvent;

/**
 * Adapts a {@link NavigationView.OnNightModeChangedListener} to internal night mode callbacks.
 */
public final class ad_2 implements com.google.android.libraries.navigation.internal.ve.b_2
{
    private final NavigationView.OnNightModeChangedListener a;

    public ad_2(NavigationView.OnNightModeChangedListener listener)
    {
        this.a = listener;
    }

    @Override
    public final void a(boolean value)
    {
        // A new event object is built for every callback and passed on unchanged.
        a.onNightModeChanged(new NightModeChangedEvent(value));
    }
}
