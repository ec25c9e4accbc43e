/*
 * Keeps an optional forced night mode and applies it to a DaylightManager host when one is set,
 * saving it in a Bundle under "force_night_mode". Once setHost runs, it observes the host's
 * daylight observable on the given executor and passes each boolean value to an optional listener.
 * A mode set before setHost is remembered and applied inside setHost. setListener pushes the
 * host's current isDaylight value at once if a host exists. stopObserving needs setHost to have
 * been called first.
 */
package com.google.android.libraries.navigation.internal.controllers;

import android.os.Bundle;

import androidx.annotation.UiThread;

import com.google.android.libraries.navigation.internal.base.Checks;

import java.io.Serializable;
import java.util.concurrent.Executor;

public final class NightModeController {
    private final Executor executor;
    private com.google.android.libraries.navigation.internal.fo.DaylightManager host;
    private com.google.android.libraries.navigation.internal.ve2.BooleanListener nightModeListener;
    /**
     * Adapter that receives the host's daylight updates; it is registered in setHost and removed
     * in stopObserving.
     */
    private final com.google.android.libraries.navigation.internal.observable.Callback2<Boolean> nightModeObserver = new BooleanResultAdapter(this);
    /**
     * Null means no forced mode, in which case saveState writes nothing to the bundle.
     */
    private com.google.android.libraries.navigation.internal.nightmode.ForcedNightMode nightMode = null;

    public NightModeController(Executor executor) {
        this.executor = executor;
    }

    private final void notifyListener(boolean z) {
        com.google.android.libraries.navigation.internal.ve2.BooleanListener booleanListener = this.nightModeListener;
        if (booleanListener != null) {
            booleanListener.onStateChanged(z);
        }
    }

    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            // A bundle without the key leaves the current mode unchanged.
            Serializable serializable = bundle.getSerializable("force_night_mode");
            if (serializable != null) {
                setNightMode((com.google.android.libraries.navigation.internal.nightmode.ForcedNightMode) serializable);
            }
        }
    }

    public final void saveState(Bundle bundle) {
        com.google.android.libraries.navigation.internal.nightmode.ForcedNightMode forcedNightMode = this.nightMode;
        if (forcedNightMode != null) {
            bundle.putSerializable("force_night_mode", forcedNightMode);
        }
    }

    public final void setHost(com.google.android.libraries.navigation.internal.fo.DaylightManager daylightManager) {
        this.host = daylightManager;
        com.google.android.libraries.navigation.internal.nightmode.ForcedNightMode forcedNightMode = this.nightMode;
        // Reapplies a mode stored before any host existed, for example one restored from a bundle.
        if (forcedNightMode != null) {
            setNightMode(forcedNightMode);
        }
        // Observation begins only after any stored mode is applied. Calling setHost twice adds the
        // observer to the second manager as well.
        daylightManager.getDaylightObservable().addObserver(this.nightModeObserver, this.executor);
    }

    public final void setNightMode(com.google.android.libraries.navigation.internal.nightmode.ForcedNightMode forcedNightMode) {
        this.nightMode = forcedNightMode;
        com.google.android.libraries.navigation.internal.fo.DaylightManager daylightManager = this.host;
        // With no host yet, the mode is only stored, and setHost applies it later.
        if (daylightManager == null) {
            return;
        }
        daylightManager.setMode(forcedNightMode);
    }

    public final void stopObserving() {
        // Throws if setHost was never called.
        com.google.android.libraries.navigation.internal.fo.DaylightManager daylightManager = Checks.checkNotNull(this.host);
        daylightManager.getDaylightObservable().removeObserver(this.nightModeObserver);
    }

    final void onNightModeChanged(com.google.android.libraries.navigation.internal.observable.CallbackEvent<Boolean> callbackEvent) {
        // A null value in the event throws here instead of reaching the listener.
        Boolean isDaylight = Checks.checkNotNull(callbackEvent.getValue());
        notifyListener(isDaylight.booleanValue());
    }

    @UiThread
    public final void setListener(com.google.android.libraries.navigation.internal.ve2.BooleanListener booleanListener) {
        this.nightModeListener = booleanListener;
        com.google.android.libraries.navigation.internal.fo.DaylightManager daylightManager = this.host;
        // Setting a null listener clears it without notifying. Without a host there is no value to
        // push yet.
        if (daylightManager == null || booleanListener == null) {
            return;
        }
        notifyListener(daylightManager.isDaylight());
    }
}
