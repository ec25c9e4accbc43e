/*
 * Listener with four notifications: a state change, a building change carrying the Building, a
 * clear and a refresh.
 */
package com.google.android.libraries.navigation.internal.indoorstate;

import com.google.android.libraries.navigation.internal.indoor.Building;

public interface FeatureStateListener {
    void onStateChanged();

    void onBuildingChanged(Building building);

    void onStateCleared();

    void onRefresh();
}
