/*
 * A serializable viewport holding a name, a center point and a layer key, all fixed at
 * construction.
 */
package com.google.android.libraries.navigation.internal.viewport;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;

import java.io.Serializable;

public class SimpleViewport implements Viewport, Serializable {
	public final String name;
	private final IntPoint3 center;
	private final FrameworkTextKey layer;

	public SimpleViewport(String name, IntPoint3 center, FrameworkTextKey layer) {
		this.name = name;
		this.center = center;
		this.layer = layer;
	}
	@Override
	public final IntPoint3 getCenter() {
		return this.center;
	}
	@Override
	public final Optional<FrameworkTextKey> getOptionalLayer() {
		return Optional.fromNullable(this.layer);
	}
}
