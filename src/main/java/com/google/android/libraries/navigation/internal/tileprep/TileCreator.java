/*
 * Builds GlTiles by forwarding to TileBuilder, combining per-call request data and GL contexts
 * with the resources, clock, scheduler and flags fixed at construction. GlTilePrepper calls
 * createImageTile and createVectorTile, and a null from createVectorTile is how a failed build
 * reaches it.
 */
package com.google.android.libraries.navigation.internal.tileprep;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.Clock;
import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.gltile.GlTile;
import com.google.android.libraries.navigation.internal.gltile.RenderContext;
import com.google.android.libraries.navigation.internal.iconspec.MapView2;
import com.google.android.libraries.navigation.internal.linegroup.TileBuilder;
import com.google.android.libraries.navigation.internal.tilecache.TileListenerRegistry;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.provider.DataProvider;
import com.google.android.libraries.navigation.internal.render2.ImageCache;
import com.google.android.libraries.navigation.internal.mapapi.Scheduler;
import com.google.android.libraries.navigation.internal.spatialindex.ImageTileRequest;
import com.google.android.libraries.navigation.internal.spatialindex.IndoorState;
import com.google.android.libraries.navigation.internal.spatialindex.StyleTableLoader.StyleTableData;
import com.google.android.libraries.navigation.internal.spatialindex.TileRenderer;
import com.google.android.libraries.navigation.internal.mapevents.MapTapDispatcher;

/**
 * A {@code TileCreator} builds {@link GlTile}s from image and vector tile data.
 */
public final class TileCreator {

  private final Resources resources;
  private final Clock mapModel;
  private final boolean enableFeature;
  /**
   * Read through get() on every vector tile build, so each tile sees the registry current at that
   * moment instead of one captured at construction.
   */
  private final DataProvider<TileListenerRegistry> stateSupplier;

  private final MapTapDispatcher tileConfig;
  private final Scheduler styleProvider;
  private final MetricsSession dataSource;
  /**
   * Passed to both image and vector builds as their indoor flag.
   */
  private final boolean enableIndoor;
  /**
   * Also read on each vector build, so a change in the flag affects later tiles without rebuilding
   * this creator.
   */
  private final Supplier<Boolean> useDebugFlag;

  public TileCreator(
      MapTapDispatcher tileConfig,
      MetricsSession dataSource,
      Scheduler styleProvider,
      Resources resources,
      Clock mapModel,
      boolean enableFeature,
      DataProvider<TileListenerRegistry> stateSupplier,
      boolean enableIndoor,
      Supplier<Boolean> useDebugFlag) {
    this.tileConfig = tileConfig;
    this.dataSource = dataSource;
    this.styleProvider = styleProvider;
    this.resources = resources;
    this.mapModel = mapModel;
    this.enableFeature = enableFeature;
    this.stateSupplier = stateSupplier;
    this.enableIndoor = enableIndoor;
    this.useDebugFlag = useDebugFlag;
  }

  /**
   * Creates an image tile for the given request.
   */
  final GlTile createImageTile(
      ImageTileRequest tileRequest,
      RenderContext renderContext,
      GlEnvironment renderer,
      ImageCache imageCache,
      MapView2 mapView) {
    // The builder receives both the render context's shared context and the render context itself.
    return TileBuilder.buildImageTile(
        styleProvider,
        tileRequest,
        renderContext.getSharedContext(),
        renderer, resources, imageCache, renderContext, mapView, mapModel, enableIndoor);
  }

  /**
   * Creates a vector tile from {@code fetchKey}, or returns null if it could not be created.
   */
  final GlTile createVectorTile(
      IndoorState fetchKey,
      RenderContext renderContext,
      StyleTableData styleTableData,
      GlEnvironment renderer,
      TileRenderer tileSource,
      MapView2 mapView) {

    // The render context supplies separate vector and shared contexts. The builder's result is
    // returned unchanged, so a null from it reaches GlTilePrepper as a failed build.
    return TileBuilder.buildVectorTile(
        fetchKey,
        renderContext.getVectorContext(),
        renderContext.getSharedContext(),
        renderer,
        tileConfig,
        dataSource,
        styleProvider,
        resources,
        styleTableData,
        tileSource,
        renderContext,
        mapView,
        mapModel,
        enableFeature,
        stateSupplier.get(),
        enableIndoor, useDebugFlag.get());
  }
}
