/*
 * Settings-change callback owned by a PreferenceState: a change to the enabled or mode key
 * recomputes the enabled flag, and a change to the secondary key recomputes secondaryEnabled. In
 * either case the owner's listener hears only about a value that actually flipped, and other keys
 * are ignored.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.settings.ConfigKeys;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final PreferenceState owner;

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        PreferenceListener preferenceListener;
        // Both keys feed one flag, because refreshEnabled combines the ENABLED boolean with the
        // mode stored under MODE_CONFIG; keys are matched by toString, and a null key throws
        // NullPointerException here.
        if (key.equals(ConfigKeys.ENABLED.toString()) || key.equals(ConfigKeys.MODE_CONFIG.toString())) {
            boolean oldEnabled = this.owner.enabled;
            this.owner.refreshEnabled();
            boolean newEnabled = this.owner.enabled;
            // Example: enabled was true and MODE_CONFIG now holds the disabling mode, so the
            // refresh gives false and onEnabledChanged(false) fires; an unchanged value or a null
            // listener after detach sends nothing.
            if (newEnabled != oldEnabled && (preferenceListener = this.owner.listener) != null) {
                preferenceListener.onEnabledChanged(newEnabled);
            }
        } else if (key.equals(ConfigKeys.SECONDARY_ENABLED.toString())) {
            boolean oldSecondary = this.owner.secondaryEnabled;
            this.owner.refreshSecondary();
            boolean newSecondary = this.owner.secondaryEnabled;
            // Rewriting the key with its current value leaves the flag unchanged, so no callback
            // follows.
            if (newSecondary != oldSecondary) {
                PreferenceListener preferenceListener2 = this.owner.listener;
                if (preferenceListener2 != null) {
                    preferenceListener2.onSecondaryChanged(newSecondary);
                }
            }
        }
    }

    PreferenceChangeListener(PreferenceState owner) {
        this.owner = owner;
    }
}
