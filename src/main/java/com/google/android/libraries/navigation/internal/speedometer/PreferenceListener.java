/*
 * Receives the new values of PreferenceState's enabled and secondary flags.
 */
package com.google.android.libraries.navigation.internal.speedometer;

public interface PreferenceListener {
    void onEnabledChanged(boolean z);

    void onSecondaryChanged(boolean z);
}
