/*
 * A minimal map viewport: a center point and a layer key that may be absent, implemented by
 * SimpleViewport.
 */
package com.google.android.libraries.navigation.internal.viewport;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;

public interface Viewport {
	IntPoint3 getCenter();
	Optional<FrameworkTextKey> getOptionalLayer();
}
