/*
 * Selects tiles whose projected size stays under a pixel threshold, splitting coarse tiles until
 * each is small enough on screen. selectTiles derives a base level from the length of a viewport
 * edge and collects the tiles covering the viewport bounds at that level. It then recursively
 * splits each tile whose tilt-scaled projected size exceeds the threshold, keeping only sub-tiles
 * that meet the visible quad. The result is cached and replayed while the same renderable is seen.
 * The shared lastUpdate counter rises at most once per recomputation, and only when a tile absent
 * from the previous selection appears.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Loop;
import com.google.android.libraries.geo.mapcore.api.model.QuadShape;
import com.google.android.libraries.geo.mapcore.renderer.MapRenderable;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.sets.ArraySet;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.spatialindex.RenderConfig;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.spatialindex.ZoomLevelMapper;
import com.google.android.libraries.navigation.internal.styling.MapType2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ZoomAdaptiveTileSelector extends AbstractTileProvider {
	private final Set<TileSpec> previousTiles;
	/**
	 * Square of the pixel threshold, compared against the squared projected size. For example, a
	 * threshold of 256 gives 65536.
	 */
	private final float thresholdSq;
	/**
	 * currentView, viewport and cosTilt are set by selectTiles before collectTiles reads them
	 * during the same call.
	 */
	private MapState currentView;
	private QuadShape viewport;
	private float cosTilt;
	private final IntPoint3 scratchPoint;
	/**
	 * True until the first new tile of a recomputation is seen, which limits lastUpdate to one
	 * bump per call.
	 */
	private boolean newTilesPending;

	public ZoomAdaptiveTileSelector(MapType2 type, int threshold, RenderConfig config) {
		super(type, config);
		this.previousTiles = new ArraySet();
		this.scratchPoint = new IntPoint3();

		this.newTilesPending = true;
		this.thresholdSq = threshold * threshold;
	}
	@Override
	public final synchronized long selectTiles(MapState state, List<TileSpec> specsOut) {
		specsOut.clear();
		MapRenderable renderable = state.getRenderable();
		// The cache is reused only for the identical renderable object; any other one forces a
		// full recomputation.
		if (renderable == super.renderer && hasPreviousTiles()) {
			specsOut.addAll(this.previousTiles);
			return super.lastUpdate;
		}

		this.newTilesPending = true;
		this.viewport = state.getVisibleShape();
		IntPoint3[] arrayCorners = ((Loop) this.viewport.getOutline()).points;

		// The outline must be a Loop with at least four points. The edge from point 3 to point 2
		// sets the base level.
		float spacing = arrayCorners[3].distanceTo(arrayCorners[2]);
		ZoomLevelMapper zoomLevelMapper = super.resolveLayer(state.getTarget());
		// zoomFromScale turns the edge length and pixel ratio into a zoom, which the target's
		// layer mapper converts to a level.
		int level = zoomLevelMapper.levelFor(MapProjection.zoomFromScale(state, spacing, state.getPixelRatio()));

		this.currentView = state;
		// Degrees are converted to radians. A 45-degree tilt gives a cosine of about 0.707,
		// shrinking the measured size so tilted tiles split less.
		this.cosTilt = ((float) Math.cos(state.getCamera().tilt * 0.017453292519943295));

		List<TileSpec> coverTiles = new ArrayList();

		// Top-level tiles skip the boundary check below because they come from the viewport's own
		// bounds.
		TileSpec.collectTiles(this.viewport.getBounds(), level, coverTiles, null);

		for (int i = 0; i < coverTiles.size(); i++) {
			TileSpec tileSpec = coverTiles.get(i);
			collectTiles(specsOut, tileSpec, state.getTarget(), false);
		}

		// The cache is replaced only after collection, because noteNewTile compares against the
		// previous selection while tiles are collected.
		this.previousTiles.clear();
		this.previousTiles.addAll(specsOut);

		// The cache keeps the tiles as collected; only this call's output list is passed to
		// prioritize.
		prioritize(specsOut, state.getCamera().target);

		super.renderer = renderable;
		return super.lastUpdate;
	}
	private final void collectTiles(List<TileSpec> specsOut, TileSpec tileSpec, IntPoint3 tiltedUp, boolean checkBoundary) {
		// viewport and currentView are set by selectTiles, so this recursion relies on running
		// inside it.
		Preconditions.checkNotNull(this.viewport);

		if (checkBoundary && !this.viewport.intersects(tileSpec.computeBounds()))
			return;

		Preconditions.checkNotNull(this.currentView);

		int zoomLevel = tileSpec.zoom;
		// Half the tile side, 0x20000000 >> zoom: level 0 gives 536,870,912 and each level halves
		// it. The tile center is the origin plus this value.
		int halfSpan = 0x20000000 >> zoomLevel;
		int centerX = tileSpec.originX + halfSpan;
		int centerY = tileSpec.originY + halfSpan;

		this.scratchPoint.setXY(centerX, centerY);
		// The projected size is measured at the elevation of the tile center.
		float elevation = this.currentView.elevationAt(this.scratchPoint, true);

		float radius = Math.round(MapProjection.scaleFromMeters(this.currentView, halfSpan * 2, elevation));
		// The squared size is scaled by cos(tilt) and rounded. A radius of 300 at zero tilt gives
		// 90000, which exceeds the 65536 of a 256 threshold and forces a split.
		int scaledDistance = Math.round(radius * (radius * this.cosTilt));

		// Zoom 30 ends the recursion regardless of size.
		if (scaledDistance <= this.thresholdSq || zoomLevel >= 30) {
			specsOut.add(tileSpec);
			noteNewTile(tileSpec);
			return;
		}

		List<TileSpec> subTiles = splitTile(tileSpec, tiltedUp);
		// A tile the strategy cannot split is kept whole.
		if (subTiles.isEmpty()) {
			specsOut.add(tileSpec);
			noteNewTile(tileSpec);
			return;
		}

		for (Iterator<TileSpec> it = subTiles.iterator(); it.hasNext();) {
			TileSpec subTile = it.next();

			// Sub-tiles are boundary-checked, so those outside the visible quad are dropped.
			collectTiles(specsOut, subTile, tiltedUp, true);
		}
	}
	/**
	 * Only the first tile missing from the previous selection bumps lastUpdate; later ones in the
	 * same call are ignored.
	 */
	private final void noteNewTile(TileSpec tileSpec) {
		if (!this.newTilesPending)
			return;

		if (this.previousTiles.contains(tileSpec))
			return;

		this.newTilesPending = false;
		super.lastUpdate++;
	}
	private final boolean hasPreviousTiles() {
		return (this.previousTiles.isEmpty() != true);
	}
}
