package com.google.android.libraries.navigation.internal.tileprep;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

/** A request for a tile, encapsulating a key for the tile plus additional metadata. */
final class TileRequest {

  public final TileSpec tileKey;

  // Whether this request is a local request.
  public final boolean isLocalRequest;

  // The minimum zoom level from which ancestor tiles should be fetched.
  public int minZoomForAncestorTileFetch;

  // Whether ancestor tiles are requested as local requests.
  public boolean ancestorsAreLocalRequests;

  // The center of the viewport.
  public IntPoint3 viewportCenter;

  public TileRequest(TileSpec tileKey, boolean isLocalRequest) {
    // By default, ancestors are fetched from the tile's own zoom and share its local flag;
    // viewportCenter starts as a new IntPoint3.
    this(tileKey, isLocalRequest, tileKey.zoom, isLocalRequest, new IntPoint3());
  }

  public final TileRequest withoutLocalFlag() {
    // Already non-local requests return this same object, so the result is not always a copy.
    if (!isLocalRequest) {
      return this;
    }
    // The copy keeps every other field and shares the same viewportCenter object, so mutating that
    // point affects both requests.
    return create(tileKey, false, minZoomForAncestorTileFetch, ancestorsAreLocalRequests,
        viewportCenter);
  }

  private TileRequest(
      TileSpec tileKey,
      boolean isLocalRequest,
      int minZoomForAncestorTileFetch,
      boolean ancestorsAreLocalRequests,
      IntPoint3 viewportCenter) {
    this.tileKey = tileKey;
    this.isLocalRequest = isLocalRequest;
    this.minZoomForAncestorTileFetch = minZoomForAncestorTileFetch;
    this.ancestorsAreLocalRequests = ancestorsAreLocalRequests;
    this.viewportCenter = viewportCenter;
  }

  public static TileRequest create(TileSpec tileKey, boolean isLocalRequest,
                                   int minZoomForAncestorTileFetch,
                                   boolean ancestorsAreLocalRequests,
                                   IntPoint3 viewportCenter) {
    return new TileRequest(tileKey, isLocalRequest, minZoomForAncestorTileFetch,
                             ancestorsAreLocalRequests, viewportCenter);
  }

  @Override
  public final String toString() {
    return "" + this.tileKey + ", isLocalRequest=" + isLocalRequest
           + ", minZoomForAncestorTileFetch=" + minZoomForAncestorTileFetch
           + ", ancestorsAreLocalRequests=" + ancestorsAreLocalRequests
           + ", viewportCenter=" + viewportCenter;
  }
}
