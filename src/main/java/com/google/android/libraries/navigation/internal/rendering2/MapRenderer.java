/*
 * Joins UserInfoApi, LifecycleCallbacks and LayerDataProvider into one type that declares no
 * members of its own.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import com.google.android.libraries.navigation.internal.mapapi.UserInfoApi;

public interface MapRenderer extends UserInfoApi, LifecycleCallbacks, LayerDataProvider {
}
