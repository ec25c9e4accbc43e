/*
 * Combines EventSource with LifecycleCallbacks and declares no members of its own.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import com.google.android.libraries.navigation.internal.mapapi.EventSource;

public interface RendererEventListener extends EventSource, LifecycleCallbacks {
}
