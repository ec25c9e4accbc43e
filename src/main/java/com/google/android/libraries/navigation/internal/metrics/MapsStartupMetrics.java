package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.mapclient.MapRole;

/** Map startup metrics, one per map role. */
public final class MapsStartupMetrics {

    /** Time elapsed from activity creation to the first MapTile being loaded. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric> firstMapTileTime =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToFirstMapTileTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToFirstMapTileTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation to the last MapTile being loaded. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric> lastMapTileTime =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToLastMapTileTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToLastMapTileTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation to the last MapTile being loaded and EIT is DIRECTIONS. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric> lastMapTileTimeEitDirections =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToLastMapTileTimeEITDirections",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToLastMapTileTimeEITDirections",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation to the last MapTile being loaded and EIT is MAIN. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric> lastMapTileTimeEitMain =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToLastMapTileTimeEITMain",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToLastMapTileTimeEITMain",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation to the last MapTile being loaded and EIT is NAVIGATION. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric>
            lastMapTileTimeEitNavigation =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToLastMapTileTimeEITNavigation",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToLastMapTileTimeEITNavigation",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation to the last MapTile being loaded and EIT is SEARCH. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric>
            lastMapTileTimeEitSearch =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToLastMapTileTimeEITSearch",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToLastMapTileTimeEITSearch",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation to the basemap tiles being loaded. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric> basemapTilesLoadedTime =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToBasemapTilesLoadedTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToBasemapTilesLoadedTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation to all basemap labels being loaded. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric>
            basemapLabelsLoadedTime =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToBasemapLabelsLoadedTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToBasemapLabelsLoadedTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation until all labels are placed. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric> allLabelsPlacedTime =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToAllLabelsPlacedTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation until all labels are placed and EIT is DIRECTIONS. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric> allLabelsPlacedTimeEitDirections =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToAllLabelsPlacedTimeEITDirections",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTimeEITDirections",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation until all labels are placed and EIT is MAIN. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric> allLabelsPlacedTimeEitMain =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToAllLabelsPlacedTimeEITMain",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTimeEITMain",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation until all labels are placed and EIT is NAVIGATION. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric>
            allLabelsPlacedTimeEitNavigation =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToAllLabelsPlacedTimeEITNavigation",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTimeEITNavigation",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation until all labels are placed and EIT is SEARCH. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric>
            allLabelsPlacedTimeEitSearch =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToAllLabelsPlacedTimeEITSearch",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToAllLabelsPlacedTimeEITSearch",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Counts startups whose first viewport was interrupted. */
    public static final ef_2<MapRole, MetricTypes.CountMetric> firstViewportInterrupted =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.CountMetric(
                            "MapsStartupFirstViewportInterrupted",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.CountMetric(
                            "AuxiliaryMapsStartupFirstViewportInterrupted",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation to the full viewport being loaded. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric> fullViewport =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToFullViewport",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToFullViewport",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from positioning the map camera to receiving a location fix. */
    public static final ef_2<MapRole, MetricTypes.TimeMetric>
            cameraPositionToLocationFix =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.TimeMetric(
                            "MapsStartupCameraPositionToLocationFixTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.TimeMetric(
                            "AuxiliaryMapsStartupCameraPositionToLocationFixTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from start tile fetching to location fix received on startup. */
    public static final ef_2<MapRole, MetricTypes.TimeMetric>
            startTileFetchingToLocationFix =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.TimeMetric(
                            "MapsStartupStartTileFetchingToLocationFixTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.TimeMetric(
                            "AuxiliaryMapsStartupStartTileFetchingToLocationFixTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time until all labels are placed when starting with the OOB fragment. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric>
            oobFragmentAllLabelsPlaced =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupWithOobFragmentAllLabelsPlacedTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupWithOobFragmentAllLabelsPlacedTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));

    /** Time elapsed from activity creation until the startup was interrupted. */
    public static final ef_2<MapRole, MetricTypes.DistributionMetric>
            interruptionTime =
            ef_2.a(
                    MapRole.PRIMARY_MAP,
                    new MetricTypes.DistributionMetric(
                            "MapsStartupActivityCreationToInterruptionTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ),
                    MapRole.AUXILIARY_CLUSTER_MAP,
                    new MetricTypes.DistributionMetric(
                            "AuxiliaryMapsStartupActivityCreationToInterruptionTime",
                            MetricTypes.MetricCategory.MAP_STARTUP_PERFORMANCE
                    ));
}
