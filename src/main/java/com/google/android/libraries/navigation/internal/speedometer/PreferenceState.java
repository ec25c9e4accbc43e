/*
 * Keeps two boolean flags derived from client settings and pushes their values to a single
 * PreferenceListener. attach computes both flags, subscribes the change listener, then delivers
 * the current values once. After that, PreferenceChangeListener calls the refresh methods and
 * reports flips. detach unsubscribes and clears the listener, so calls must pair attach with
 * detach.
 */
package com.google.android.libraries.navigation.internal.speedometer;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.modes.Envelope;
import com.google.android.libraries.navigation.internal.modes.Mode;
import com.google.android.libraries.navigation.internal.modes.Options2;
import com.google.android.libraries.navigation.internal.proto.ProtoBase;
import com.google.android.libraries.navigation.internal.proto.ProtoLite;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;
import com.google.android.libraries.navigation.internal.settings.ConfigKey;
import com.google.android.libraries.navigation.internal.settings.ConfigKeys;

public final class PreferenceState {
    /**
     * Held in a field so the same object given to registerChangeListener can be passed to
     * unregisterChangeListener in detach.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener = new PreferenceChangeListener(this);
    public boolean enabled;
    public PreferenceListener listener;
    private final ClientSettings prefs;
    public boolean secondaryEnabled;

    public PreferenceState(ClientSettings prefs) {
        this.prefs = Checks.checkNotNull(prefs);
    }

    public final void attach(PreferenceListener preferenceListener) {
        this.listener = Checks.checkNotNull(preferenceListener);
        // Both flags are refreshed before the initial callbacks, so the listener first sees stored
        // values rather than the fields' default false.
        refreshEnabled();
        refreshSecondary();
        this.prefs.registerChangeListener(this.changeListener);
        preferenceListener.onEnabledChanged(this.enabled);
        preferenceListener.onSecondaryChanged(this.secondaryEnabled);
    }

    public final void detach() {
        this.prefs.unregisterChangeListener(this.changeListener);
        this.listener = null;
    }

    final void refreshEnabled() {
        // A missing ENABLED key counts as true, and the && skips the mode check when the stored
        // value is false; example: ENABLED true with a mode of ordinal 1 gives false.
        this.enabled = this.prefs.getBoolean(ConfigKeys.ENABLED, true) && !isFeatureDisabled();
    }

    final void refreshSecondary() {
        // A missing SECONDARY_ENABLED key counts as true.
        this.secondaryEnabled = this.prefs.getBoolean(ConfigKeys.SECONDARY_ENABLED, true);
    }

    private final boolean isFeatureDisabled() {
        ClientSettings settings = this.prefs;
        ConfigKey key = ConfigKeys.MODE_CONFIG;
        ProtoBase defaultEnvelope = Envelope.DEFAULT_INSTANCE;
        // When MODE_CONFIG is absent, the envelope's default instance is the fallback, and null
        // options are replaced by Options2.DEFAULT_INSTANCE before the mode number is read.
        Options2 options = ((Envelope) settings.getProto(key,
                (ProtoLite) defaultEnvelope.invoke(ProtoBase.Operation.GET_DEFAULT_INSTANCE, null), defaultEnvelope)).options;
        Mode mode = Mode.forNumber((options == null ? Options2.DEFAULT_INSTANCE : options).mode);
        // An unknown mode number counts as UNRECOGNIZED; only the mode with ordinal 1 disables the feature.
        return (mode == null ? Mode.UNRECOGNIZED : mode).ordinal() == 1;
    }
}
