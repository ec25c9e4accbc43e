package com.google.android.libraries.navigation.internal.overlay5;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.Encoding;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.labelstyle.LabelPoints;
import com.google.android.libraries.navigation.internal.map.MapEngine;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;
import com.google.android.libraries.navigation.internal.render2.Listener;
import com.google.android.libraries.navigation.internal.render2.OverlayHost;
import com.google.android.libraries.navigation.internal.render2.MapOverlay;
import com.google.android.libraries.navigation.internal.res.StringIds;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.util.RtlUtil;

import java.util.Locale;

/**
 * Shows a label next to a single waypoint on the map.
 */
public final class WaypointLabelController {
	private final MapEngine mapContext;
	private final WaypointListener waypointListener;
	private final LabelStyles styles;
	private final Resources resources;

	// Shared state about the currently displayed waypoint.
	private OverlayHost marker;
	/**
	 * Set only together with listener in addLabelOverlay and cleared together in removeOverlay, so
	 * refreshLabel can rebuild the current label.
	 */
	private Stop waypoint;
	private Listener<MapOverlay> listener;

	/**
	 * Builds all label styles once, up front; the same set is reused for every label this
	 * controller shows.
	 */
	public WaypointLabelController(MapEngine mapContext, Resources resources) {
		this.mapContext = mapContext;
		this.resources = resources;
		waypointListener = new WaypointListener();
		styles = new LabelStyles(resources, mapContext.getRenderEngine());
	}

	/**
	 * Builds the label overlay for a waypoint and remembers the waypoint and its listener.
	 *
	 * @param waypoint the stop to be labeled.
	 * @param listener a listener to register on the label.
	 * @param selected whether the label is drawn in its selected style.
	 */
	private final OverlayHost addLabelOverlay(
			Stop waypoint, final Listener<MapOverlay> listener, boolean selected) {
		// Build the waypoint label spec.
		LayoutSpec.LayoutSpecBuilder builder = (LayoutSpec.LayoutSpecBuilder) LayoutSpec.defaultInstance.newBuilder();
		// The start part holds the icon and spacer and the end part holds the text; the placement
		// below decides which side each part goes on.
		builder.setStart(buildSpacerLayout(selected));
		builder.setEnd(buildLabelLayout(waypoint, selected));
		// In right-to-left layouts the placement is mirrored so the icon stays next to the anchor.
		LayoutSpec.Placement placement =
			RtlUtil.isRtl(this.resources)
				? LayoutSpec.Placement.CENTER_RIGHT_TO_CENTER_LEFT
				: LayoutSpec.Placement.CENTER_LEFT_TO_CENTER_RIGHT;
		builder.setDensity(placement);
		builder.setStyle(buildWaypointProto(waypoint));
		LayoutSpec spec = (LayoutSpec) builder.buildPartial();

		// Create the label from the spec.
		OverlayHost label =
			this.mapContext.getOverlayFactory().createLayerFromSpec(spec, Encoding.WORLD_ENCODING_LAT_LNG_E7);
		// The caller's listener goes on the label overlay itself. waypointListener is passed to
		// the overlay manager in showLabel.
		label.addListener(listener);

		// The marker field is not set here; showLabel assigns it from the return value.
		this.waypoint = waypoint;
		this.listener = listener;
		return label;
	}

	/** Forgets the current waypoint and removes its label, returning whether a label was shown. */
	private final boolean removeOverlay() {
		// Cleared even when no marker is shown, so after hideLabel a refreshLabel draws nothing.
		this.waypoint = null;
		this.listener = null;

		OverlayHost marker = this.marker;
		if (marker == null) {
			return false;
		} else {
			// The label is removed from both the overlay manager and the overlay factory before
			// the reference is dropped.
			this.mapContext.getOverlayManager().removeOverlay(marker);
			this.mapContext.getOverlayFactory().removeOverlay(marker);
			this.marker = null;
			return true;
		}
	}

	/**
	 * Builds the text part of the label: the waypoint's own label followed by an upper-case second
	 * line.
	 *
	 * @param waypoint the stop to render information for
	 * @return a Layout for the label.
	 */
	private final Annotation2 buildLabelLayout(Stop waypoint, boolean selected) {
		Annotation2.Builder builder = (Annotation2.Builder)Annotation2.defaultInstance.newBuilder();
		Annotation2.Justification justify =
			RtlUtil.isRtl(resources) ? Annotation2.Justification.RIGHT_JUSTIFY : Annotation2.Justification.LEFT_JUSTIFY;
		builder.setJustify(justify);

		// Add text, primary line, from the stop.
		builder.addLocation(
			((LocationInfo2.Builder) LocationInfo2.defaultInstance.newBuilder())
				.setLabel(waypoint.getLabel(true))
				.setPriority(LabelStyles.textOf(styles, selected).getDepth()));

		// Add the second line.
		return (Annotation2)
			builder
				.addLocation(
					((LocationInfo2.Builder) LocationInfo2.defaultInstance.newBuilder())
						.setVisible(true)
						.setLabel(resources.getString(StringIds.TITLE).toUpperCase(Locale.getDefault()))
						.setPriority(styles.textDescriptor.getDepth()))
				.buildPartial();
	}

	/**
	 * Builds the icon part of the label: the pin icon and a spacer, in reverse order for
	 * right-to-left layouts.
	 *
	 * @return the icon and spacer layout.
	 */
	private final Annotation2 buildSpacerLayout(boolean selected) {
		Annotation2.Builder builder = (Annotation2.Builder) Annotation2.defaultInstance.newBuilder();
		int rank = LabelStyles.bubbleOf(styles, selected).getDepth();
		builder.setRank(rank);

		// The icon entry has no text; the spacer is two spaces in the shadow style.
		LocationInfo2 first = (LocationInfo2) ((LocationInfo2.Builder) LocationInfo2.defaultInstance.newBuilder())
			.setPriority(styles.iconDescriptor.getDepth())
			.buildPartial();

		LocationInfo2 second = (LocationInfo2) ((LocationInfo2.Builder) LocationInfo2.defaultInstance.newBuilder())
			.setLabel("  ").setPriority(styles.shadowDescriptor.getDepth()).buildPartial();
		// The icon and spacer are reversed for right-to-left layouts, so the spacer still sits
		// between the icon and the text.
		if (RtlUtil.isRtl(this.resources)) {
			builder.addLocation(second).addLocation(first);
		} else {
			builder.addLocation(first).addLocation(second);
		}
		return (Annotation2) builder.buildPartial();
	}

	/** Removes the label and releases the label styles. */
	public final synchronized void clearLabel() {
		removeOverlay();
		// The styles are created only in the constructor; this releases them after the label has
		// been removed.
		this.styles.release();
	}

	/**
	 * Re-draw the label with the given selection state.
	 *
	 * @param selected true if this label is the selected marker; false otherwise
	 */
	public final synchronized void refreshLabel(boolean selected) {
		// Copied before removeOverlay clears the fields; without the copies there would be nothing
		// to redraw.
		Stop waypoint = this.waypoint;
		Listener<MapOverlay> listener = this.listener;

		// Clear the current label.
		removeOverlay();

		// Re-draw the label with the new selection state.
		if (waypoint != null && listener != null) {
			// removeOverlay has already set waypoint to null, so the equality check in showLabel
			// cannot skip this redraw.
			showLabel(waypoint, listener, selected);
		}
	}

	/**
	 * Add a label to the map.
	 *
	 * <p> If the waypoint is already labeled, then the existing label will be retained.
	 *
	 * @param waypoint the waypoint to render
	 * @param listener the listener for the label.
	 * @param selected true if the label is selected
	 */
	public final synchronized void showLabel(
			Stop waypoint, final Listener<MapOverlay> listener, boolean selected) {
		// An equal waypoint returns early and keeps the old listener and selection state; use
		// refreshLabel to change the selection. A null waypoint throws here.
		if (waypoint.equals(this.waypoint)) {
			return;
		}

		// Clean up the pre-existing label.
		removeOverlay();

		// Add the label overlay to the map.
		this.marker = addLabelOverlay(waypoint, listener, selected);
		// The marker must be assigned before it is added. The label corners are the alignments the
		// manager may choose from.
		this.mapContext.getOverlayManager().addOverlay(
				Checks.checkNotNull(this.marker),
				this.waypointListener,
				PlacementFilter.REMOVE_WAYPOINT,
				0,
				LabelStyles.labelCorners);
	}

	/**
	 * Hide a label from the map.
	 *
	 * @return true if the waypoint was labeled, and is no longer; false otherwise
	 */
	public final synchronized boolean hideLabel() {
		return removeOverlay();
	}

	/**
	 * Builds the decoration that anchors the label at the waypoint's location.
	 *
	 * @param waypoint the waypoint to render
	 * @return the decoration for the waypoint
	 */
	private static Decoration buildWaypointProto(Stop waypoint) {
		Decoration.DecorationBuilder builder = (Decoration.DecorationBuilder) Decoration.defaultInstance.newBuilder();
		// The waypoint must have a location. The label is anchored with the first corner,
		// BOTTOM_RIGHT.
		builder.setSecond(LabelPoints.toPoint2(IntPoint3.fromLatLng(Checks.checkNotNull(waypoint.getLocation())))).setFifth(LabelStyles.labelCorners.get(0));
		return (Decoration) builder.buildPartial();
	}
}
