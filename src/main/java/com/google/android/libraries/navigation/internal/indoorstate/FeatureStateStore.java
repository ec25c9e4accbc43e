/*
 * Contract for a store of integer states per feature, read by FeatureId and set or read in bulk as
 * a string-keyed map. It also covers a focused building, a set of level ids, added and removed
 * buildings, registered listeners and an enabled flag. Only the operations are declared here.
 */
package com.google.android.libraries.navigation.internal.indoorstate;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.navigation.internal.indoor.Building;
import com.google.android.libraries.navigation.internal.indoor.LevelId;

import java.util.Map;
import java.util.Set;

public interface FeatureStateStore {
    int getFeatureState(FeatureId featureId);

    Building getFocusedBuilding();

    void addListener(FeatureStateListener featureStateListener);

    void setFeatureStates(Map<String, Integer> states);

    void setLevelIds(Set<LevelId> levelIds);

    Map<String, Integer> getFeatureStates();

    void addBuilding(FeatureId featureId);

    void removeListener(FeatureStateListener featureStateListener);

    void removeBuilding(FeatureId featureId);

    boolean isEnabled();
}
