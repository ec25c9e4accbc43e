/*
 * A viewport centered halfway along a polyline and labeled with the title of metadata built from
 * an audio output.
 */
package com.google.android.libraries.navigation.internal.viewport;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.RouteStep;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncidentMetadata;

public final class FeatureViewport extends SimpleViewport {
	public final TrafficIncidentMetadata overlay;

	private FeatureViewport(IntPoint3 point, TrafficIncidentMetadata metadata, FrameworkTextKey key) {
		super(metadata.getTitle(), point, key);
		this.overlay = metadata;
	}
	/**
	 * Returns null when the output's route step has no details, using the default step when none
	 * is set. Otherwise the center is interpolated at fraction 0.5 along the polyline.
	 */
	public static FeatureViewport create(AudioOutput audioOutput, Polyline polyline, Optional<FrameworkTextKey> optional) {
		RouteStep routeStep = audioOutput.routeStep;
		if (routeStep == null)
			routeStep = RouteStep.DEFAULT_INSTANCE;

		if (routeStep.details.size() == 0)
			return null;

		IntPoint3 point = new IntPoint3();
		polyline.interpolate(0.5F, point);

		// An absent key becomes a null layer, which getOptionalLayer reports as absent again.
		return new FeatureViewport(point, TrafficIncidentMetadata.fromProto(audioOutput), optional.orNull());
	}
}
