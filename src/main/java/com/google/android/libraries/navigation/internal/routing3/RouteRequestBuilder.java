/*
 * Collects data from Stop objects into a nested PartBuilder and turns it into a
 * RoutingMessages.RouteRequest, which build() wraps in a Placemark together with the outer
 * builder's label, subtitle, tags, extras, entries, default type and two mode levels. Callers
 * construct the builder, call merge() any number of times, then call build(). Each merge
 * overwrites single-valued state and adds to the set of level traits. build() reruns buildProto on
 * the current state, so it can be called again after further merges. buildProto copies each piece
 * of state into the request only when it is present, and sets a presence bit beside each field it
 * writes.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.geo.mapcore.api.model.GeoPoints;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Strings;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.details.Details;
import com.google.android.libraries.navigation.internal.shapes.Coordinate2;
import com.google.android.libraries.navigation.internal.legend.EmptyProto;
import com.google.android.libraries.navigation.internal.legend.StrokeAnchor;
import com.google.android.libraries.navigation.internal.messages4.LodgingSearch;
import com.google.android.libraries.navigation.internal.messages4.LodgingType;
import com.google.android.libraries.navigation.internal.messages4.Placement;
import com.google.android.libraries.navigation.internal.session2.SessionLabel;
import com.google.android.libraries.navigation.internal.agf.RouteOptions;
import com.google.android.libraries.navigation.internal.protobuf.LatLng2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages6.MarkerProtos;
import com.google.android.libraries.navigation.internal.messages6.PageWindow;
import com.google.android.libraries.navigation.internal.messages6.RoutingMessages;
import com.google.android.libraries.navigation.internal.stops.Stop;
import com.google.android.libraries.navigation.internal.indoor.LevelId;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RouteRequestBuilder {
    private SerializableIdentifiable defaults;
    private boolean enabled;
    private EmptyProto extension;
    private List<Object> extras;
    private boolean finished;
    private boolean hasHybridMode;
    private boolean hasRerouteAtCosts;
    private boolean hasSpeedBasedRouting;
    private boolean hasTrafficOnPolyline;
    private boolean locked;
    private boolean dirty;
    private boolean pending;
    private boolean cached;
    private boolean hidden;
    private String label;
    private int primaryMode;
    private int secondaryMode;
    private String subtitle;
    private Set<String> tags;
    /**
     * Owns all stop-derived state: merge writes into it and build reads it, and the field is final
     * so both always reach the same instance.
     */
    private final PartBuilder partBuilder = new PartBuilder();
    private final Sentinel sentinel = new Sentinel();
    private ImmutableList<RoutingMessages.Entry> entries;

    /**
     * Rebuilds the request proto from partBuilder on every call, then passes it to Placemark with
     * this builder's enabled flag, entries, defaults, label, subtitle, tags, extras and the two
     * mode values; every remaining Placemark argument is a fixed null, false or 0.
     */
    public final Placemark build() {
        return new Placemark(this.partBuilder.buildProto(), null, null, false, this.enabled, false, false, false, this.entries, false, false, false, false, null, null, this.defaults, this.label, this.subtitle, null, null, this.tags, null, false, null, this.extras, false, false, 0, null, null, null, null, null, null, false, this.primaryMode, this.secondaryMode, false, false, false, null, null, false, null, null, null, null);
    }

    /**
     * A null stop leaves the state unchanged, and returning this lets several merges chain before
     * build().
     */
    public final RouteRequestBuilder merge(Stop stop) {
        this.partBuilder.applyFrom(stop);
        return this;
    }

    /**
     * Sets defaults so build() works with no merge at all: enabled is the only flag that starts
     * true, entries is an empty immutable list, label and subtitle start empty rather than null,
     * tags keeps insertion order, and both modes start at their LOW constants.
     */
    public RouteRequestBuilder() {
        this.enabled = true;
        this.finished = false;
        this.hasTrafficOnPolyline = false;
        this.hasRerouteAtCosts = false;
        this.hasHybridMode = false;
        this.hasSpeedBasedRouting = false;
        this.locked = false;
        this.dirty = false;
        this.pending = false;
        this.cached = false;
        this.hidden = false;
        this.entries = ImmutableList.of();
        this.defaults = Placemark.DEFAULT_TYPE;
        this.label = "";
        this.subtitle = "";
        this.tags = new LinkedHashSet<>();
        this.extras = new ArrayList<>();
        this.primaryMode = Placemark.Level2.LOW;
        this.secondaryMode = Placemark.Priority2.LOW;
        this.extension = null;
    }

    private static final class Sentinel {
        Sentinel() {
        }
    }

    /**
     * Single values are overwritten by later applyFrom calls while traits accumulate, and
     * buildProto assigns none of this class's fields, so the same state can be built more than
     * once.
     */
    private static final class PartBuilder {
        private final List<RoutingMessages.RouteRequest.Part> partList;
        private final List<String> stringList;
        private final List<MarkerProtos.Item> itemList;
        /**
         * A LinkedHashSet, so a level merged twice appears once and buildProto emits hints in
         * first-added order.
         */
        private final Set<LevelId> traits;
        private Optional<LatLng2> primaryValue;
        private Optional<StrokeAnchor> counts;
        private Coordinate2 location;
        private SessionLabel metadata;
        private String name;
        private Optional<Integer> secondaryValue;
        private Optional<LodgingType> tertiaryValue;
        private Optional<RouteOptions.RouteOptionsBuilder> extraValue;
        private Optional<String> labels;
        private boolean resolved;
        private boolean finished;

        @SuppressWarnings("unchecked")
        PartBuilder() {
            // Every optional starts as the shared Absent instance, cast through the raw type, so
            // buildProto skips those branches until a value is stored; the lists start empty and
            // location, metadata and name start null.
            this.primaryValue = (Optional<LatLng2>) (Optional) Absent.INSTANCE;
            this.secondaryValue = (Optional<Integer>) (Optional) Absent.INSTANCE;
            this.tertiaryValue = (Optional<LodgingType>) (Optional) Absent.INSTANCE;
            this.extraValue = (Optional<RouteOptions.RouteOptionsBuilder>) (Optional) Absent.INSTANCE;
            this.counts = (Optional<StrokeAnchor>) (Optional) Absent.INSTANCE;
            this.labels = (Optional<String>) (Optional) Absent.INSTANCE;
            this.resolved = false;
            this.finished = false;
            this.partList = new ArrayList<>();
            this.stringList = new ArrayList<>();
            this.itemList = new ArrayList<>();
            this.traits = new LinkedHashSet<>();
        }

        /**
         * Null is ignored so it never reaches the hint loop in buildProto; a duplicate collapses
         * in the set.
         */
        private final PartBuilder addTrait(LevelId levelId) {
            if (levelId == null) {
                return this;
            }
            this.traits.add(levelId);
            return this;
        }

        /**
         * Records str as the label for buildProto and, when route options are already held, also
         * writes it as the name inside their location details so the two agree.
         */
        private final PartBuilder setName(String str) {
            if (this.extraValue.isPresent()) {
                RouteOptions.RouteOptionsBuilder routeOptionsBuilder = (RouteOptions.RouteOptionsBuilder) this.extraValue.get();
                Details location = ((RouteOptions) this.extraValue.get().instance).location;
                if (location == null) {
                    location = Details.DEFAULT_INSTANCE;
                }
                // Copies the current location details, or the default instance when none is set,
                // into a new builder so their other fields are kept when only the name changes.
                Details.Builder location2Build = (Details.Builder) ((ProtoMessage.GeneratedBuilder) location.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(location);
                if (!location2Build.instance.isMutable()) {
                    location2Build.copyOnWrite();
                }
                Details details = (Details) location2Build.instance;
                // getClass() works as a null check here: a null str throws NullPointerException
                // before the name or its flag is written.
                str.getClass();
                // Bit 1 marks the name as set; buildProto tests this same bit when deciding
                // whether to copy the name into startPlace.
                details.flags |= 1;
                details.name = str;
                // This mutates the instance of the builder held in extraValue itself, so the new
                // name is what buildProto later reads from extraValue.
                if (!routeOptionsBuilder.instance.isMutable()) {
                    routeOptionsBuilder.copyOnWrite();
                }
                RouteOptions routeOptions = (RouteOptions) routeOptionsBuilder.instance;
                Details location2 = (Details) ((ProtoMessage) location2Build.build());
                location2.getClass();
                // Stores the rebuilt details back and marks the location as present with bit 1 of
                // the options' flags.
                routeOptions.location = location2;
                routeOptions.flags |= 1;
            }
            // Kept even when no route options exist; buildProto applies it after the options, so
            // it overrides any startPlace taken from them.
            this.labels = Optional.of(str);
            return this;
        }

        /**
         * A null point leaves any earlier location in place; otherwise a new Coordinate2 replaces
         * it.
         */
        private final PartBuilder setLocation(GeoPoint geoPoint) {
            if (geoPoint != null) {
                Coordinate2.Builder coordinatePoint = (Coordinate2.Builder) Coordinate2.DEFAULT_INSTANCE.createBuilder();
                double longitude = geoPoint.longitude;
                if (!coordinatePoint.instance.isMutable()) {
                    coordinatePoint.copyOnWrite();
                }
                Coordinate2 point = (Coordinate2) coordinatePoint.instance;
                // Longitude pairs with bit 2 and latitude with bit 1, so a point at latitude 48.1
                // and longitude 11.5 yields lat 48.1 and lng 11.5 with at least bits 1 and 2
                // (value 3) set.
                point.flags |= 2;
                point.lng = longitude;
                double latitude = geoPoint.latitude;
                if (!coordinatePoint.instance.isMutable()) {
                    coordinatePoint.copyOnWrite();
                }
                Coordinate2 point2 = (Coordinate2) coordinatePoint.instance;
                point2.flags |= 1;
                point2.lat = latitude;
                this.location = (Coordinate2) ((ProtoMessage) coordinatePoint.build());
            }
            return this;
        }

        /**
         * Takes each property only when the stop reports it, except name and finished, which every
         * non-null stop overwrites.
         */
        final PartBuilder applyFrom(Stop stop) {
            if (stop == null) {
                return this;
            }
            // An invalid position is skipped, so a location from an earlier stop survives.
            if (GeoPoints.isValid(stop.getPosition())) {
                setLocation(stop.getPosition().getPoint());
            }
            if (stop.hasLevel()) {
                addTrait(stop.getLevel());
            }
            if (stop.hasLabel()) {
                setName(stop.getLabel());
            }
            // The title wins over the name for the request's language field; if the chosen value
            // is null, buildProto leaves language and its bit unset.
            this.name = stop.hasTitle() ? stop.getTitle() : stop.getName(true);
            // The session label uses the opposite preference: getName(true) when getName(false) is
            // non-empty, otherwise the title; for example, a stop whose getName(false) is empty
            // and whose title is "Gate 4" gets the label "Gate 4".
            String locationName = Strings.isNullOrEmpty(stop.getName(false)) ? stop.getTitle() : stop.getName(true);
            // A null choice keeps any metadata from an earlier stop instead of clearing it.
            if (locationName != null) {
                // The label goes into a fresh SessionLabel with bit 1 set, and this replaces any
                // earlier metadata.
                SessionLabel.SessionLabelBuilder sessionLabelBuilder = (SessionLabel.SessionLabelBuilder) SessionLabel.DEFAULT_INSTANCE.createBuilder();
                if (!sessionLabelBuilder.instance.isMutable()) {
                    sessionLabelBuilder.copyOnWrite();
                }
                SessionLabel sessionLabel = (SessionLabel) sessionLabelBuilder.instance;
                sessionLabel.flags |= 1;
                sessionLabel.label = locationName;
                this.metadata = (SessionLabel) ((ProtoMessage) sessionLabelBuilder.build());
            }
            // Overwritten on every call, so the last merged stop alone decides whether the request
            // is marked preferred.
            this.finished = stop.isFinished();
            return this;
        }

        /**
         * Starts from an empty RouteRequest builder and fills it in a fixed order where later
         * steps can overwrite earlier ones; nested messages such as session, clock and trafficInfo
         * are read back from protoBuilder before each edit, so successive edits merge into them
         * rather than replace them.
         */
        final RoutingMessages.RouteRequest buildProto() {
            RoutingMessages.RouteRequest.RouteRequestBuilder protoBuilder = (RoutingMessages.RouteRequest.RouteRequestBuilder) RoutingMessages.RouteRequest.DEFAULT_INSTANCE.createBuilder();
            String language = this.name;
            // A null name leaves language and bit 32 of maxResults unset.
            if (language != null) {
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest request = (RoutingMessages.RouteRequest) protoBuilder.instance;
                language.getClass();
                request.maxResults |= 32;
                request.language = language;
            }
            if (this.extraValue.isPresent()) {
                // Builds the held options whole into clock with bit 2; the checks below then copy
                // selected location details into top-level request fields.
                RouteOptions route = (RouteOptions) ((ProtoMessage) this.extraValue.get().build());
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest request2 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                route.getClass();
                request2.clock = route;
                request2.maxResults |= 2;
                // Each check reads the options' location, or the default details if it is null,
                // and copies a field only when its flag bit is set: bit 1 copies name to
                // startPlace, bit 16 copies path and bit 32 copies host into session, and bit 8
                // copies fragment to endPlace.
                if (((((RouteOptions) this.extraValue.get().instance).location == null ? Details.DEFAULT_INSTANCE : ((RouteOptions) this.extraValue.get().instance).location).flags & 1) != 0) {
                    String startPlace = (((RouteOptions) this.extraValue.get().instance).location == null ? Details.DEFAULT_INSTANCE : ((RouteOptions) this.extraValue.get().instance).location).name;
                    if (!protoBuilder.instance.isMutable()) {
                        protoBuilder.copyOnWrite();
                    }
                    RoutingMessages.RouteRequest request3 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                    startPlace.getClass();
                    request3.maxResults |= 8;
                    request3.startPlace = startPlace;
                }
                if (((((RouteOptions) this.extraValue.get().instance).location == null ? Details.DEFAULT_INSTANCE : ((RouteOptions) this.extraValue.get().instance).location).flags & 16) != 0) {
                    // Reads the request's current session, so that when both path and host are
                    // present the host step below builds on the session stored here; both steps
                    // set bit 4 of maxResults.
                    Details details = ((RoutingMessages.RouteRequest) protoBuilder.instance).session;
                    if (details == null) {
                        details = Details.DEFAULT_INSTANCE;
                    }
                    Details.Builder detailsBuilder = (Details.Builder) ((ProtoMessage.GeneratedBuilder) details.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(details);
                    String path = (((RouteOptions) this.extraValue.get().instance).location == null ? Details.DEFAULT_INSTANCE : ((RouteOptions) this.extraValue.get().instance).location).path;
                    if (!detailsBuilder.instance.isMutable()) {
                        detailsBuilder.copyOnWrite();
                    }
                    Details details2 = (Details) detailsBuilder.instance;
                    path.getClass();
                    details2.flags |= 16;
                    details2.path = path;
                    if (!protoBuilder.instance.isMutable()) {
                        protoBuilder.copyOnWrite();
                    }
                    RoutingMessages.RouteRequest request4 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                    Details pathSession = (Details) ((ProtoMessage) detailsBuilder.build());
                    pathSession.getClass();
                    request4.session = pathSession;
                    request4.maxResults |= 4;
                }
                if (((((RouteOptions) this.extraValue.get().instance).location == null ? Details.DEFAULT_INSTANCE : ((RouteOptions) this.extraValue.get().instance).location).flags & 32) != 0) {
                    // Starts from the session the path step may have stored, so path and host end
                    // up in the same session message.
                    Details details3 = ((RoutingMessages.RouteRequest) protoBuilder.instance).session;
                    if (details3 == null) {
                        details3 = Details.DEFAULT_INSTANCE;
                    }
                    Details.Builder detailsBuilder2 = (Details.Builder) ((ProtoMessage.GeneratedBuilder) details3.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(details3);
                    String host = (((RouteOptions) this.extraValue.get().instance).location == null ? Details.DEFAULT_INSTANCE : ((RouteOptions) this.extraValue.get().instance).location).host;
                    if (!detailsBuilder2.instance.isMutable()) {
                        detailsBuilder2.copyOnWrite();
                    }
                    Details details4 = (Details) detailsBuilder2.instance;
                    host.getClass();
                    details4.flags |= 32;
                    details4.host = host;
                    if (!protoBuilder.instance.isMutable()) {
                        protoBuilder.copyOnWrite();
                    }
                    RoutingMessages.RouteRequest request5 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                    Details hostSession = (Details) ((ProtoMessage) detailsBuilder2.build());
                    hostSession.getClass();
                    request5.session = hostSession;
                    request5.maxResults |= 4;
                }
                if (((((RouteOptions) this.extraValue.get().instance).location == null ? Details.DEFAULT_INSTANCE : ((RouteOptions) this.extraValue.get().instance).location).flags & 8) != 0) {
                    String fragment = (((RouteOptions) this.extraValue.get().instance).location == null ? Details.DEFAULT_INSTANCE : ((RouteOptions) this.extraValue.get().instance).location).fragment;
                    if (!protoBuilder.instance.isMutable()) {
                        protoBuilder.copyOnWrite();
                    }
                    RoutingMessages.RouteRequest request6 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                    fragment.getClass();
                    request6.maxResults |= 16;
                    request6.endPlace = fragment;
                }
            }
            // Runs after the extraValue block, so a stored label becomes startPlace even if a
            // location name was copied above. It also rewrites clock: the current options, or the
            // default if none, keep their other fields while their location name becomes the label
            // and location bit 1 is set.
            if (this.labels.isPresent()) {
                String labelValue = (String) this.labels.get();
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest request7 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                labelValue.getClass();
                request7.maxResults |= 8;
                request7.startPlace = labelValue;
                RouteOptions options = ((RoutingMessages.RouteRequest) protoBuilder.instance).clock;
                if (options == null) {
                    options = RouteOptions.DEFAULT_INSTANCE;
                }
                RouteOptions.RouteOptionsBuilder detailsBuilder3 = (RouteOptions.RouteOptionsBuilder) ((ProtoMessage.GeneratedBuilder) options.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(options);
                RouteOptions options2 = ((RoutingMessages.RouteRequest) protoBuilder.instance).clock;
                Details optionsLocation = (options2 == null ? RouteOptions.DEFAULT_INSTANCE : options2).location;
                if (optionsLocation == null) {
                    optionsLocation = Details.DEFAULT_INSTANCE;
                }
                Details.Builder detailsBuilder4 = (Details.Builder) ((ProtoMessage.GeneratedBuilder) optionsLocation.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(optionsLocation);
                String locationName = (String) this.labels.get();
                if (!detailsBuilder4.instance.isMutable()) {
                    detailsBuilder4.copyOnWrite();
                }
                Details details5 = (Details) detailsBuilder4.instance;
                locationName.getClass();
                details5.flags |= 1;
                details5.name = locationName;
                if (!detailsBuilder3.instance.isMutable()) {
                    detailsBuilder3.copyOnWrite();
                }
                RouteOptions options3 = (RouteOptions) detailsBuilder3.instance;
                Details builtLocation = (Details) ((ProtoMessage) detailsBuilder4.build());
                builtLocation.getClass();
                options3.location = builtLocation;
                options3.flags |= 1;
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest optionsRequest = (RoutingMessages.RouteRequest) protoBuilder.instance;
                RouteOptions builtOptions = (RouteOptions) ((ProtoMessage) detailsBuilder3.build());
                builtOptions.getClass();
                optionsRequest.clock = builtOptions;
                optionsRequest.maxResults |= 2;
            }
            // Sets preferred to true with bit 2 of priority only when the last merged stop was
            // finished; false leaves both untouched.
            if (this.finished) {
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest request8 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                request8.priority |= 2;
                request8.preferred = true;
            }
            // The location from the last stop with a valid position becomes the viewport, marked
            // by bit 1 of maxResults.
            if (this.location != null) {
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest request9 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                Coordinate2 viewport = this.location;
                viewport.getClass();
                request9.viewport = viewport;
                request9.maxResults |= 1;
            }
            // Adds one hint per distinct level, converted with toProto, in the order the levels
            // were first merged.
            for (LevelId hint : this.traits) {
                protoBuilder.addHint(hint.toProto());
            }
            // Nests the coordinate three levels deep (trafficInfo, then its bounds, then query),
            // reusing whatever each level already holds and setting one presence bit at each level
            // (131072, 32 and 4096) on the way back out.
            if (this.primaryValue.isPresent()) {
                Placement placement = ((RoutingMessages.RouteRequest) protoBuilder.instance).trafficInfo;
                if (placement == null) {
                    placement = Placement.DEFAULT_INSTANCE;
                }
                Placement.PlacementBuilder placementBuilder = (Placement.PlacementBuilder) ((ProtoMessage.GeneratedBuilder) placement.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(placement);
                Placement placement2 = ((RoutingMessages.RouteRequest) protoBuilder.instance).trafficInfo;
                LodgingSearch search = (placement2 == null ? Placement.DEFAULT_INSTANCE : placement2).bounds;
                if (search == null) {
                    search = LodgingSearch.DEFAULT_INSTANCE;
                }
                LodgingSearch.LodgingSearchBuilder detailsBuilder5 = (LodgingSearch.LodgingSearchBuilder) ((ProtoMessage.GeneratedBuilder) search.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(search);
                LatLng2 latLng = (LatLng2) this.primaryValue.get();
                if (!detailsBuilder5.instance.isMutable()) {
                    detailsBuilder5.copyOnWrite();
                }
                LodgingSearch search2 = (LodgingSearch) detailsBuilder5.instance;
                latLng.getClass();
                search2.count |= 131072;
                search2.query = latLng;
                if (!placementBuilder.instance.isMutable()) {
                    placementBuilder.copyOnWrite();
                }
                Placement placement3 = (Placement) placementBuilder.instance;
                LodgingSearch builtSearch = (LodgingSearch) ((ProtoMessage) detailsBuilder5.build());
                builtSearch.getClass();
                placement3.bounds = builtSearch;
                placement3.version |= 32;
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest request10 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                Placement placement4 = (Placement) ((ProtoMessage) placementBuilder.build());
                placement4.getClass();
                request10.trafficInfo = placement4;
                request10.priority |= 4096;
            }
            // Copied into mapRegion, with bit 2048 of timeoutMs, only when applyFrom produced a
            // session label.
            SessionLabel metadata = this.metadata;
            if (metadata != null) {
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest request11 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                metadata.getClass();
                request11.mapRegion = metadata;
                request11.timeoutMs |= 2048;
            }
            // The string, part and item lists are appended only when non-empty, so an empty list
            // adds nothing to the request.
            if (!this.stringList.isEmpty()) {
                protoBuilder.addAllStrings(this.stringList);
            }
            if (!this.partList.isEmpty()) {
                protoBuilder.addAllParts(this.partList);
            }
            RoutingMessages.Segment2 segment = ((RoutingMessages.RouteRequest) protoBuilder.instance).segment;
            if (segment == null) {
                segment = RoutingMessages.Segment2.defaultInstance;
            }
            RoutingMessages.Segment2.SegmentBuilder segmentBuilder = (RoutingMessages.Segment2.SegmentBuilder) ((ProtoMessage.GeneratedBuilder) segment.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(segment);
            if (!this.itemList.isEmpty()) {
                protoBuilder.addAllItems(this.itemList);
            }
            // A present value goes straight into vehicleSpec, marked by bit 8 of pageSize.
            if (this.counts.isPresent()) {
                StrokeAnchor maxValue = (StrokeAnchor) this.counts.get();
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest request12 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                maxValue.getClass();
                request12.vehicleSpec = maxValue;
                request12.pageSize |= 8;
            }
            // Stores the enum's number, not the enum itself, as the lanes window's pageSize and
            // keeps any window fields already present; for example, a value whose number is 3
            // yields pageSize 3 with bit 16 of offset and bit 536870912 (1 << 29) of priority set.
            if (this.tertiaryValue.isPresent()) {
                PageWindow lanes = ((RoutingMessages.RouteRequest) protoBuilder.instance).lanes;
                if (lanes == null) {
                    lanes = PageWindow.DEFAULT_INSTANCE;
                }
                PageWindow.PageWindowBuilder lanesBuilder = (PageWindow.PageWindowBuilder) ((ProtoMessage.GeneratedBuilder) lanes.dynamicMethod(ProtoMessage.ProtoField2.NEW_BUILDER, (Object) null)).mergeFrom(lanes);
                LodgingType laneCount = (LodgingType) this.tertiaryValue.get();
                if (!lanesBuilder.instance.isMutable()) {
                    lanesBuilder.copyOnWrite();
                }
                PageWindow pageWindow = (PageWindow) lanesBuilder.instance;
                pageWindow.pageSize = laneCount.number;
                pageWindow.offset |= 16;
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest request13 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                PageWindow pageWindow2 = (PageWindow) ((ProtoMessage) lanesBuilder.build());
                pageWindow2.getClass();
                request13.lanes = pageWindow2;
                request13.priority |= 536870912;
            }
            // Unboxes the stored Integer into travelMode, marked by bit 16384 of timeoutMs.
            if (this.secondaryValue.isPresent()) {
                int travelMode = ((Integer) this.secondaryValue.get()).intValue();
                if (!protoBuilder.instance.isMutable()) {
                    protoBuilder.copyOnWrite();
                }
                RoutingMessages.RouteRequest request14 = (RoutingMessages.RouteRequest) protoBuilder.instance;
                request14.timeoutMs |= 16384;
                request14.travelMode = travelMode;
            }
            // Builds from the builder's current instance; buildProto assigns none of PartBuilder's
            // fields, so build() can call it again and get a request reflecting any later merges.
            return (RoutingMessages.RouteRequest) ((ProtoMessage) protoBuilder.build());
        }
    }
}
