/*
 * Holds one navigation state as a message with many public fields: flags, speeds, coordinates,
 * counters, nested messages, repeated message lists, integer lists and strings. Class loading
 * builds the default instance and then registers it. The private constructor gives every list and
 * string field a non-null starting value. The index-dispatched method a serves the cached
 * initialization state, schema info, new instances, builders, the default instance and a lazily
 * created parser.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.apps.gmm.location.navigation.RoadSegmentsProto;
import com.google.android.libraries.navigation.internal.actions.ActionOptions;
import com.google.android.libraries.navigation.internal.actions.EmptyMessage2;
import com.google.android.libraries.navigation.internal.events.EventRecord;
import com.google.android.libraries.navigation.internal.geo.GeoLocation;
import com.google.android.libraries.navigation.internal.geo.GeoPosition;
import com.google.android.libraries.navigation.internal.geo.StatusMessage;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;
import com.google.android.libraries.navigation.internal.protos.RouteProtos;
import com.google.android.libraries.navigation.internal.snapshots.Snapshot;

public final class NavigationState extends GeneratedMessageLite<NavigationState, NavigationState.Builder>  implements MessageLiteOrBuilder
 {
    private static volatile Parser<NavigationState> PARSER;
    /**
     * This field is initialized in its declaration, which runs before the static block below. That
     * order lets the registration see a real instance; placing the block above this field would
     * register null.
     */
    public static final NavigationState DEFAULT_INSTANCE = new NavigationState();
    public boolean isOnPatchedSegment;
    public boolean isStablePath;
    public boolean isLeadAngleBasedHeading;
    public boolean isBearingOnlyOptimization;
    public float aggregateSpeedMps;
    public double loadingScore;
    public ActionOptions actionOptions;
    public long timestampMs;
    public SensorInfo sensorData;
    public StatusMessage statusMessage;
    public EventRecord primaryEvent;
    public EventRecord secondaryEvent;
    public int droppedObservationReason;
    public RoadSegmentsProto roadSegments;
    public RouteBounds segmentInfo;
    public Snapshot versionInfo;
    public int bitField0_;
    public int bitField1_;
    public SensorConfig sensorConfig;
    public GeoLocation location;
    public float speedMps;
    public float currentLocationVelocityHeading;
    public boolean isOnRoad;
    public double latitude;
    public double longitude;
    public int droppedObservationCount;
    public int inertialHeadingUpdateCount;
    public int inertialLocationUpdateCount;
    public float bearing;
    public int sensorDataUpdateCount;
    public GeoPosition position;
    public RouteProtos.Route route;
    public int locationIndexOnRoute;
    public int actualSegmentIndex;
    public int tileUpdateCount;
    public int currentLocationHeading;
    public int consecutiveReorientationCount;
    public boolean isInTunnel;
    /**
     * Cached initialization answer: 2 means not yet computed, and the second operation of a sets
     * it to 0 or 1. Unlike the other messages here, this one stores the result instead of always
     * answering 1.
     */
    private byte memoizedIsInitialized = 2;
    public ProtobufList<EmptyMessage2> observations;
    public String sessionId;
    public String routeId;
    public ProtobufList<TileQueryStats> tileResults;
    public ProtobufList<LocationStats.Stats> tileRequests;
    public IntList pendingTiles;
    public IntList loadedTiles;
    public ProtobufList<AudienceConfig> snapshots;
    public String tag;
    public String label;

    static {
        GeneratedMessageLite.registerDefaultInstance(NavigationState.class, DEFAULT_INSTANCE);
    }

    private NavigationState() {
        // One raw empty list is assigned, unchecked, to all four message lists. They are typed
        // differently but start as the same object.
        ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
        observations = emptyList;
        sessionId = "";
        routeId = "";
        tileResults = emptyList;
        tileRequests = emptyList;
        // Both integer lists refer to the single IntArrayList.EMPTY_LIST. Changing one in place
        // would also change the other, so each needs its own list before any add.
        loadedTiles = pendingTiles = IntArrayList.EMPTY_LIST;
        snapshots = emptyList;
        tag = "";
        label = "";
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NavigationState, NavigationState.Builder> implements MessageLiteOrBuilder   {
        Builder() {
            super(NavigationState.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object a(int n, Object arg) {
        // Generated-message operations selected by index.
        switch (n - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // A null arg records 0 and any non-null arg records 1. For example, passing
                // Boolean.TRUE stores 1, and the first operation then returns 1.
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
            case 2:
                {
                    // The four class objects match, in order, the element types of observations,
                    // tileResults, tileRequests and snapshots.
                    Object[] objects = {"", "", "", "", "", "", "", "", EmptyMessage2.class, "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", TileQueryStats.class, "", "", "", "",
                            "", "", "", "", "", LocationStats.Stats.class, "", "", "", "", "", "", "", "", "", "",
                            AudienceConfig.class, "", "", ""};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 3:
                return new NavigationState();
            case 4:
                return new NavigationState.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // A volatile read comes first, then a re-check under the class lock. Only one
                    // parser is created and published, even when several threads make the first
                    // call at once.
                    Parser<NavigationState> parser = PARSER;
                    if (parser == null) {
                        synchronized (NavigationState.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
