/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. A plain stand-in for the
 * navigation engine's view: it shows an empty frame, keeps the options it is given and the forced
 * day or night mode, and tells its night mode listeners when that mode changes. No map renderer
 * stands behind it, so getMapAsync delivers no map.
 */
package com.google.android.libraries.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

public class SupportNavigationFragment extends Fragment {
    private final List<NavigationView.OnNightModeChangedListener> nightModeListeners = new ArrayList<>();
    StylingOptions stylingOptions;
    SpeedometerUiOptions speedometerUiOptions;
    boolean etaCardEnabled = true;
    boolean recenterButtonEnabled = true;
    boolean speedLimitIconEnabled = true;
    boolean speedometerEnabled;
    boolean tripProgressBarEnabled;
    boolean routeOverviewShown;
    /** 0 follows the time of day, 1 forces day, 2 forces night. */
    int forceNightMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void setStylingOptions(StylingOptions options) {
        stylingOptions = options;
    }

    public void setEtaCardEnabled(boolean enabled) {
        etaCardEnabled = enabled;
    }

    public void setRecenterButtonEnabled(boolean enabled) {
        recenterButtonEnabled = enabled;
    }

    public void setSpeedLimitIconEnabled(boolean enabled) {
        speedLimitIconEnabled = enabled;
    }

    public void setSpeedometerUiOptions(SpeedometerUiOptions options) {
        speedometerUiOptions = options;
    }

    public void setSpeedometerEnabled(boolean enabled) {
        speedometerEnabled = enabled;
    }

    public void setTripProgressBarEnabled(boolean enabled) {
        tripProgressBarEnabled = enabled;
    }

    public void showRouteOverview() {
        routeOverviewShown = true;
    }

    /** No map renderer stands behind this stand-in: the callback is never called. */
    public void getMapAsync(OnMapReadyCallback callback) {
    }

    public void setForceNightMode(int mode) {
        boolean wasNight = forceNightMode == 2;
        forceNightMode = mode;
        if (wasNight != (mode == 2)) {
            NightModeChangedEvent event = new NightModeChangedEvent(mode == 2);
            for (NavigationView.OnNightModeChangedListener listener : new ArrayList<>(nightModeListeners)) {
                listener.onNightModeChanged(event);
            }
        }
    }

    public void addOnNightModeChangedListener(NavigationView.OnNightModeChangedListener listener) {
        nightModeListeners.add(listener);
    }

    public void removeOnNightModeChangedListener(NavigationView.OnNightModeChangedListener listener) {
        nightModeListeners.remove(listener);
    }
}
