/*
 * Callback keyed by model id that receives a Level2, registered through IndoorCache.putLevel.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.geo.mapcore.api.model.ModelId;
import com.google.android.libraries.navigation.internal.indoor.Level2;

public interface LevelCallback extends KeyedCallback<ModelId, Level2> {}
