/*
 * Callback keyed by model id that receives a Building, registered through IndoorCache.putBuilding.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.geo.mapcore.api.model.ModelId;
import com.google.android.libraries.navigation.internal.indoor.Building;

public interface BuildingCallback extends KeyedCallback<ModelId, Building> {}
