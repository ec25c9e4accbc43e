/*
 * Picks a small set of tiles that cover a given tile set. It repeatedly runs candidates through
 * the strategy's adjustTile and, when two or fewer remain, expands them to their 3x3
 * neighborhoods. computeTileCover starts from the input tiles and from the four corner tiles of
 * their bounding box. The corners join the candidates once those shrink to two or from iteration
 * 3. Candidates are copied into the insertion-ordered result only at zoom 13 or below and under
 * iteration-dependent conditions. The loop stops after three rounds that added tiles, when the
 * budget of at most eight tiles is spent, after maxIters iterations, or when no candidates remain.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.collect.Sets;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TileCover {
	/**
	 * Adds tiles in iteration order until the budget reaches zero, and tiles already covered cost
	 * nothing. For example, a budget of 3 over A, B and C, where B is already present, returns 1.
	 */
	private static int addTilesUpTo(Set<TileSpec> tiles, Set<TileSpec> coveredTiles, int remainingBudget) {
		for (Iterator<TileSpec> iterator = tiles.iterator(); iterator.hasNext() && remainingBudget != 0;) {
			TileSpec tile = iterator.next();

			if (coveredTiles.add(tile))
				remainingBudget--;
		}

		return remainingBudget;
	}
	/**
	 * Returns the four corners of the tiles' bounding box, using the first tile's zoom and variant
	 * for every corner. Duplicates collapse, so a single row yields two tiles and a single tile
	 * yields one.
	 */
	private static Set<TileSpec> wrapAroundCorners(Set<TileSpec> tiles) {
		LinkedHashSet<TileSpec> coverTiles = new LinkedHashSet();
		if (tiles.isEmpty()) {
			return coverTiles;
		}
		TileSpec tile = tiles.iterator().next();
		int zoomLevel = tile.zoom;
		// At zoom 3 this gives 8 tiles per row, mask 7 and half 4.
		int numTiles = 1 << zoomLevel;
		int xMask = numTiles - 1;
		int halfNumTiles = numTiles >> 1;

		int start = tile.x;

		int xPos;
		// Finds the westmost x. start is updated in the loop's update clause after each x is read.
		for (Iterator<TileSpec> iterator = tiles.iterator(); iterator.hasNext(); start = Math.min(start, xPos))
			xPos = ((TileSpec) iterator.next()).x;

		// The set wraps around the antimeridian when some tile lies at least half the world away from the westmost one.
		boolean wrappedAround = false;
		for (Iterator<TileSpec> iterator = tiles.iterator(); iterator.hasNext();) {
			int currX = ((TileSpec) iterator.next()).x;
			// At zoom 3, x values 0 and 7 differ by 7, which is at least 4, so the set counts as
			// wrapped.
			if (currX - start < halfNumTiles)
				continue;

			wrappedAround = true;
			break;
		}

		int startX = numTiles;
		int y1 = numTiles;
		int endX = 0;
		int y2 = 0;

		for (Iterator<TileSpec> iterator = tiles.iterator(); iterator.hasNext();) {
			TileSpec nextTile = iterator.next();
			int nextTileX = nextTile.x;
			// In a wrapped set, western-half tiles shift one world east so the box spans the seam.
			// At zoom 3, x values 0 and 7 become 8 and 7, giving startX 7 and endX 8.
			if (wrappedAround && nextTileX < halfNumTiles) {
				nextTileX += numTiles;
			}
			startX = Math.min(startX, nextTileX);
			endX = Math.max(endX, nextTileX);
			y1 = Math.min(y1, nextTile.y);
			y2 = Math.max(y2, nextTile.y);
		}

		LevelId variant = tile.variant;
		// Masking brings shifted x back into range: 7 & 7 = 7 and 8 & 7 = 0, so the corners sit in
		// columns 7 and 0.
		int cornerX = startX & xMask;
		int cornerY1 = y1;
		coverTiles.add(new TileSpec(zoomLevel, cornerX, cornerY1, variant));
		int cornerY2 = y2;
		coverTiles.add(new TileSpec(zoomLevel, cornerX, cornerY2, variant));
		startX = endX;
		cornerX = startX & xMask;
		coverTiles.add(new TileSpec(zoomLevel, cornerX, cornerY1, variant));
		coverTiles.add(new TileSpec(zoomLevel, cornerX, cornerY2, variant));
		return coverTiles;
	}

	public static LinkedHashSet<TileSpec> computeTileCover(TileSelectionStrategy tileProvider, int maxIters, Collection<TileSpec> tiles, IntPoint3 cameraPosition, int maxNumTiles) {
		// A negative budget or one above eight is clamped to eight. Zero stays zero and yields an
		// empty result.
		if (maxNumTiles < 0 || maxNumTiles > 8)
			maxNumTiles = 8;
		// Copies the input so the caller's collection is left unaltered.
		Set<TileSpec> coverTiles = Sets.newLinkedHashSet(tiles);
		Set<TileSpec> cornerTiles = wrapAroundCorners(coverTiles);
		// Candidates are adjusted once before the loop, and tiles for which adjustTile returns
		// null drop out.
		Set<TileSpec> openTiles = adjustTiles(tileProvider, coverTiles, cameraPosition);
		Set<TileSpec> openCornerTiles = adjustTiles(tileProvider, cornerTiles, cameraPosition);
		int fallbackCount = 0;
		int iteration = 1;
		LinkedHashSet<TileSpec> ret = new LinkedHashSet();

		while ((!openTiles.isEmpty()) && maxNumTiles > 0 && iteration <= maxIters && fallbackCount < 3) {
			TileSpec firstTile = openTiles.iterator().next();
			// With no rounds yet, tiles are accepted when there are two or fewer candidates or
			// from iteration 4. After one round they are accepted from iteration 4, and after two
			// rounds from iteration 6. In every case the first candidate must be at zoom 13 or
			// less.
			if (firstTile.zoom <= 13 && ((fallbackCount <= 0 && openTiles.size() <= 2) || (fallbackCount < 2 && iteration >= 4) || (fallbackCount < 3 && iteration >= 6))) {
				int prevMaxNumTiles = maxNumTiles;
				maxNumTiles = addTilesUpTo(openTiles, ret, maxNumTiles);

				// Only a round that actually added tiles counts toward the limit of three.
				if (prevMaxNumTiles != maxNumTiles) {
					fallbackCount++;
				}
			}

			// Corner candidates are merged into the main set once, then dropped from separate
			// tracking.
			if (openCornerTiles != null && (openTiles.size() <= 2 || iteration >= 3)) {
				openTiles.addAll(openCornerTiles);
				openCornerTiles = null;
			}

			// Two or fewer candidates are replaced by their neighborhoods, so a single tile
			// becomes up to nine.
			if (openTiles.size() <= 2) {
				openTiles = expandNeighbors(openTiles);
			}

			// Each pass runs every candidate through adjustTile again, dropping nulls. Unmerged
			// corners are adjusted alongside.
			openTiles = adjustTiles(tileProvider, openTiles, cameraPosition);
			if (openCornerTiles != null) {
				openCornerTiles = adjustTiles(tileProvider, openCornerTiles, cameraPosition);
			}
			iteration++;
		}

		return ret;
	}
	/**
	 * Each tile contributes itself and its eight neighbors. x wraps around, while rows above the
	 * top or below the bottom are skipped. At zoom 2, tile (0,0) yields x values 3, 0 and 1 with y
	 * 0 and 1, six tiles in all.
	 */
	private static Set<TileSpec> expandNeighbors(Set<TileSpec> tiles) {
		LinkedHashSet<TileSpec> neighbors = new LinkedHashSet();

		for (Iterator<TileSpec> iterator = tiles.iterator(); iterator.hasNext();) {
			TileSpec tileSpec = iterator.next();
			int tilePerSide = 1 << tileSpec.zoom;
			int mask = tilePerSide - 1;

			for (int x = -1; x <= 1; x++) {
				for (int y = -1; y <= 1; y++) {
					int newY = tileSpec.y + y;

					if (newY >= 0 && newY < tilePerSide) {
						// Adding tilePerSide before masking keeps x - 1 non-negative when x is 0,
						// since + binds tighter than &.
						TileSpec tile = new TileSpec(tileSpec.zoom, tileSpec.x + x + tilePerSide & mask, newY, tileSpec.variant);
						neighbors.add(tile);
					}
				}

			}
		}

		return neighbors;
	}
	/**
	 * Keeps iteration order and merges tiles that adjust to the same spec.
	 */
	private static Set<TileSpec> adjustTiles(TileSelectionStrategy cheapCache, Set<TileSpec> tiles, IntPoint3 cameraPosition) {
		LinkedHashSet<TileSpec> adjustedTiles = new LinkedHashSet();

		for (Iterator<TileSpec> iterator = tiles.iterator(); iterator.hasNext();) {
			TileSpec tile = iterator.next();
			TileSpec adjusted = cheapCache.adjustTile(tile, cameraPosition);
			if (adjusted != null) {
				adjustedTiles.add(adjusted);
			}
		}

		return adjustedTiles;
	}

}
