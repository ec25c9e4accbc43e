/*
 * Combines MapElement with LifecycleCallbacks and declares no members of its own.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import com.google.android.libraries.navigation.internal.mapapi.MapElement;

public interface MapRendererListener extends MapElement, LifecycleCallbacks {
}
