/*
 * Selects the tiles covering the visible map area at one level, reusing the previous selection
 * when the view has not moved enough to need a new one. selectTiles maps the camera zoom to a tile
 * level and returns the cached tiles when the same renderable is seen again at that level. It also
 * returns them when an untilted, unrotated view stays inside the last covered rectangle. Otherwise
 * it collects tiles from the view's bounds, trimming them to the visible quad when the view is
 * tilted or rotated. Each new selection is prioritized and cached, and the shared lastUpdate
 * counter rises only when it holds a tile absent from the previous selection.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.QuadShape;
import com.google.android.libraries.geo.mapcore.api.model.RectShape;
import com.google.android.libraries.geo.mapcore.api.model.ScaleUtils;
import com.google.android.libraries.geo.mapcore.renderer.FrameParams;
import com.google.android.libraries.geo.mapcore.renderer.MapRenderable;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.sets.IndexedSet;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.spatialindex.RenderConfig;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.spatialindex.ZoomLevelMapper;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.List;
import java.util.Set;

public final class RectangularTileSelector extends AbstractTileProvider {
	/**
	 * Tiles of the last selection. emitPrevious replays them, and matchesPrevious tests new
	 * selections against them.
	 */
	private final Set<TileSpec> previousTiles;
	/**
	 * Passed to TileSpec.collectTiles on untilted, unrotated passes. Later views are tested
	 * against it for corner containment.
	 */
	private final RectShape lastBounds;
	/**
	 * Zoom of the last untilted, unrotated selection. It is -1 initially and after tilted or
	 * rotated passes, which keeps the rectangle shortcut from firing.
	 */
	private float lastZoom;
	private int lastLevel;
	private Optional<Float> scaleProvider;
	private final Bounds scratchRect;

	public RectangularTileSelector(MapType2 type, RenderConfig config, Optional<Float> scaleProvider) {
		super(type, config);
		this.previousTiles = new IndexedSet();
		this.lastBounds = RectShape.of(new Bounds(new IntPoint3(), new IntPoint3()));
		this.lastZoom = -1.0F;
		this.lastLevel = -1;
		this.scaleProvider = (Optional<Float>) (Optional) Absent.INSTANCE;
		this.scratchRect = new Bounds(new IntPoint3(), new IntPoint3());
		this.scaleProvider = scaleProvider;
	}
	/**
	 * Uses the source's zoom mapper for this eye position and projection when one exists.
	 * Otherwise it truncates the zoom, so 14.7 gives level 14.
	 */
	private final int levelForZoom(float zoom, IntPoint3 tiltedDirection) {
		ZoomLevelMapper zoomLevelMapper = super.source.zoomMapperFor(tiltedDirection, super.projection);
		if (zoomLevelMapper != null) {
			return zoomLevelMapper.levelFor(zoom);
		}
		return (int) zoom;
	}
	/**
	 * Bumps lastUpdate only when the new list holds a tile missing from the previous set; the set
	 * is replaced either way. A subset of the previous tiles, including an empty list, leaves the
	 * counter unchanged.
	 */
	private final void recordSnapshot(List<TileSpec> specsOut) {
		if (!matchesPrevious(specsOut)) {
			super.lastUpdate++;
		}

		this.previousTiles.clear();
		this.previousTiles.addAll(specsOut);
	}
	private final boolean matchesPrevious(List<TileSpec> specsOut) {
		int prevTilesSize = specsOut.size();

		for (int i = 0; i < prevTilesSize; i++) {
			TileSpec tileSpec = specsOut.get(i);
			if (!this.previousTiles.contains(tileSpec)) {
				return false;
			}
		}

		return true;
	}
	/**
	 * Copies the cached tiles into the output and returns lastUpdate untouched, so the value
	 * matches the previous call's.
	 */
	private final long emitPrevious(List<TileSpec> specsOut) {
		specsOut.addAll(this.previousTiles);
		return super.lastUpdate;
	}
	@Override
	public final synchronized long selectTiles(MapState state, List<TileSpec> specsOut) {
		// Cleared first so the list holds only this call's tiles.
		specsOut.clear();

		MapRenderable renderable = state.getRenderable();
		boolean hasPreviousTiles = hasPreviousTiles();

		CameraPosition2 camera = renderable.camera;
		IntPoint3 centerOfEye = new IntPoint3(renderable.eyeX, renderable.eyeY, renderable.eyeZ);
		int level = levelForZoom(camera.zoom, centerOfEye);
		QuadShape boundsSquare;
		boolean collectedTiles;

		// Fast path: the identical renderable object at the same level reuses the cache without
		// computing any bounds.
		if (hasPreviousTiles &&
				renderable == super.renderer &&
				level == this.lastLevel)  {
			return emitPrevious(specsOut);
		}

		boundsSquare = renderable.visibleShape;
		// When a scale is present, the shape is recomputed from the renderable using pixel density
		// times that factor. The selection then follows the scaled shape rather than the raw
		// visible one.
		if (this.scaleProvider.isPresent())
			boundsSquare = FrameParams.scaledShape(renderable, ScaleUtils.pixelScale(state.getDensity()) * this.scaleProvider.get().floatValue());

		// Only an untilted, unrotated view uses the rectangle cache. Containment of vertices 0 and
		// 2 is taken there as containment of the whole view.
		if (camera.tilt == 0.0F && camera.bearing == 0.0F) {
			if (hasPreviousTiles &&
					this.lastZoom == camera.zoom &&
					this.lastLevel == level &&
					this.lastBounds.containsPoint(boundsSquare.getVertex(0)) &&
					this.lastBounds.containsPoint(boundsSquare.getVertex(2)))
				return emitPrevious(specsOut);

			// lastZoom records this zoom so the next untilted frame can try the rectangle
			// shortcut.
			collectedTiles = TileSpec.collectTiles(boundsSquare.getBounds(), level, specsOut, this.lastBounds);
			this.lastZoom = camera.zoom;
		} else {
			// Tilted or rotated views collect over the bounding box and then drop the tiles
			// outside the actual quad.
			collectedTiles = TileSpec.collectTiles(boundsSquare.getBounds(), level, specsOut, null);
			filterVisible(boundsSquare, specsOut);
			// Disables the rectangle shortcut for the next untilted frame, since lastBounds was
			// not passed to collectTiles here.
			this.lastZoom = -1.0F;
		}

		// A false result is only reported. The list that was produced is still prioritized and
		// cached.
		if (!collectedTiles)
			Logger.report("Excessive tile coordinate count from rect %s and %s", boundsSquare.getBounds(), camera);

		// The list is prioritized around camera.target before being recorded as the new cache.
		prioritize(specsOut, camera.target);
		recordSnapshot(specsOut);

		// renderer and lastLevel are set only after a full selection completes, so the fast path
		// matches only a finished result.
		super.renderer = renderable;
		this.lastLevel = level;

		return super.lastUpdate;
	}
	/**
	 * Compacts in place: kept tiles move to the front in their original order, then the tail is
	 * removed. For example, with five tiles where the second and fourth miss, count ends at 3 and
	 * indices 4 and 3 are removed.
	 */
	private final void filterVisible(QuadShape boundsSquare, List<TileSpec> specsOut) {
		int specOutSize = specsOut.size();
		int count = 0;

		for (int i = 0; i < specOutSize; i++) {
			TileSpec tileSpec = specsOut.get(i);
			tileSpec.fillBounds(this.scratchRect);

			if (boundsSquare.intersects(this.scratchRect)) {
				specsOut.set(count, tileSpec);
				count++;
			}
		}

		// Removing from the end avoids shifting the remaining elements.
		for (int i = specOutSize - 1; i >= count; i--) {
			specsOut.remove(i);
		}
	}
	private final boolean hasPreviousTiles() {
		return (this.previousTiles.isEmpty() != true);
	}

}
