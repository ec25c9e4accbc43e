/*
 * Serializable place record that wraps a place proto plus optional ad details and derives its
 * location, coordinates and display address from the proto. The constructor stores the proto
 * holder first, then fills location and coordinates from the caller's values or, when those are
 * null, from the lazy getters, which all reparse the proto through getProto. Derived values sit in
 * transient cache fields filled on first use, so after deserialization they are recomputed from
 * the proto on demand. Nested classes hold small int constant sets, one of which encodes the
 * wheelchair accessibility result.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.actions.LaunchEvent;
import com.google.android.libraries.navigation.internal.ads.AdType;
import com.google.android.libraries.navigation.internal.ruleset.Batch;
import com.google.android.libraries.navigation.internal.attributes.BooleanValue;
import com.google.android.libraries.navigation.internal.ruleset.Choice;
import com.google.android.libraries.navigation.internal.ruleset.Entry;
import com.google.android.libraries.navigation.internal.ruleset.Group2;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.flags.ConfigKeys;
import com.google.android.libraries.navigation.internal.shapes.Coordinate2;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.launch.LaunchSources;
import com.google.android.libraries.navigation.internal.legend.EmptyProto;
import com.google.android.libraries.navigation.internal.serialization.SerializableMarker;
import com.google.android.libraries.navigation.internal.messages4.Options2;
import com.google.android.libraries.navigation.internal.messages6.RouteMessages;
import com.google.android.libraries.navigation.internal.messages6.RoutingMessages;
import com.google.android.libraries.navigation.internal.messages2.RouteRequestMessage;
import com.google.android.libraries.navigation.internal.agf.RouteOptions;
import com.google.android.libraries.navigation.internal.serialization.ProtoHolder;
import com.google.android.libraries.navigation.internal.session.HeartbeatConfig;
import com.google.android.libraries.navigation.internal.session2.NotificationEntry;
import com.google.android.libraries.navigation.internal.session2.SessionHeartbeat;
import com.google.android.libraries.navigation.internal.settings.SettingsMessages;
import com.google.android.libraries.navigation.internal.stats.PlaceRelationProto;
import com.google.android.libraries.navigation.internal.style.MessageInstance;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Placemark implements Serializable {
    public static final long serialVersionUID = 0;
    public static final SerializableIdentifiable DEFAULT_TYPE;
    /**
     * Serialized form of the place record; getProto reparses it on every call, and the lazy
     * getters rely on that.
     */
    private final ProtoHolder<RoutingMessages.PlaceRecord> routeRequestProto;
    private final AdDetails adDetails;
    private transient String address;
    /**
     * Caches in which null means not computed yet; cachedCoordinates stays null when the proto
     * lacks the viewport bit, so that lookup repeats on each call.
     */
    private transient Optional<LocatedPlace> cachedPlaceInfo;
    private transient LatLng cachedLocation;
    private transient LatLng2 cachedCoordinates;
    /**
     * Final values fixed in the constructor, either taken from the caller or derived from the
     * proto.
     */
    private final LatLng location;
    private final LatLng2 coordinates;

    static {
        LaunchSources.forType(LaunchEvent.Source.SourceType.ASSIST_CONTENT);
        LaunchSources.forType(LaunchEvent.Source.SourceType.GMM_PLACE_SHARE);
        ImmutableSet.of(PlaceRelationProto.PlaceRelation.RelationType.RELATION_OCCUPIES, PlaceRelationProto.PlaceRelation.RelationType.RELATION_CONTAINED_BY);
        // DEFAULT_TYPE is the only field this static initializer assigns.
        DEFAULT_TYPE = ConfigKeys.PLACEMARK_TYPE;
        ImmutableSet.of("gcid:compound_building", "gcid:transit_station_building", "gcid:airport_terminal", "gcid:commercial_building", "gcid:office_building");
    }

    /**
     * Of the many parameters, only the proto, the ad details, the location and the coordinates are
     * stored; the rest are checked or defaulted locally.
     */
    Placemark(RoutingMessages.PlaceRecord routeRequest, AdDetails adDetails, RouteMessages.Plan plan, boolean hasWaypoint, boolean isTripStart, boolean isNavigating, boolean hasTransitTrip, boolean hasTripId, ImmutableList legacyStops, boolean hasOidcToken, boolean isTripEnd, boolean hasIntervalChanged, boolean hasPlaceholder, String navigationText, String navigationText2, SerializableIdentifiable legLabel, String placemarkNote, String selectedLabel, ChipAccessibilityInfo accessibilityInfo, HeartbeatConfig heartbeatConfig, Set set, Placemark parentPlacemark, boolean isLocalNavigation, Long navigationDurationSeconds, List stops, boolean isAccessible, boolean hasWaypointAction, int maxStops, RouteRequestMessage routeRequestMessage, List waypoints, SettingsMessages.Settings2 settings, SessionHeartbeat sessionHeartbeat, LatLng location, LatLng2 coordinates, boolean isLocalPlacemark, int maxLocations, int deviceLocationType, boolean hasLastKnownLocation, boolean isIndoorLevelPicker, boolean isNearbyVehicleInfo, EmptyProto emptyProto, EmptyPlaceData emptyPlaceData, boolean hasSMain, NotificationEntry notificationEntry, SerializableMarker serializableMarker, SerializableMarker serializableMarker2, Options2.OptionsExtension optionsExtension) {
        // Must be assigned before the location and coordinate steps below, because computeLocation
        // and getCoordinates read the proto through this holder.
        this.routeRequestProto = ProtoHolder.of(routeRequest);
        this.adDetails = adDetails;
        ProtoHolder.checkNotNull(plan);
        // Null list arguments are replaced with empty lists through orDefault.
        legacyStops = (ImmutableList) ProtoHolder.orDefault(legacyStops, new ImmutableList.Empty());
        ProtoHolder.of(routeRequestMessage != null ? routeRequestMessage : RouteRequestMessage.DEFAULT_INSTANCE);
        waypoints = (List) ProtoHolder.orDefault(waypoints, new ArrayList());
        boolean isSearchAd2 = this.isSearchAd();
        ProtoHolder.checkNotNull(settings);
        ProtoHolder.checkNotNull(sessionHeartbeat);
        // A null location is derived from the proto's clock options, projected by
        // LocationFunction, falling back to LatLng.DEFAULT.
        this.location = location != null ? location : this.computeLocation();
        // A null coordinates argument uses the proto's viewport, which is itself null when bit 1
        // of maxResults is clear.
        this.coordinates = coordinates != null ? coordinates : this.getCoordinates();
        Group2 deviceContext = routeRequest.deviceContext;
        // A missing device context is replaced by its default instance before the accessibility
        // scan.
        this.parseWheelchairAccessibility(deviceContext == null ? Group2.DEFAULT_INSTANCE : deviceContext);
        ProtoHolder.checkNotNull(emptyProto);
        ProtoHolder.checkNotNull(notificationEntry);
        ProtoHolder.checkNotNull(optionsExtension);
    }

    /**
     * Scans batches titled "accessibility" for the wheelchair-entrance label and returns at the
     * first matching entry, so later duplicates are ignored. A null choice becomes the default
     * instance, and the choice counts only when its code is 3; otherwise the default BooleanValue
     * decides. With no matching entry the result is UNKNOWN.
     */
    private static int parseWheelchairAccessibility(Group2 deviceContext) {
        Iterator iterator = deviceContext.items.iterator();
        while (iterator.hasNext()) {
            Batch batch = (Batch) iterator.next();
            if (batch.title.equals("accessibility")) {
                Iterator iterator2 = batch.entries.iterator();
                while (iterator2.hasNext()) {
                    Entry entry = (Entry) iterator2.next();
                    if (entry.label.equals("/geo/type/establishment_poi/has_wheelchair_accessible_entrance")) {
                        Choice choice = entry.choice;
                        if (choice == null) {
                            choice = Choice.DEFAULT_INSTANCE;
                        }
                        BooleanValue booleanValue = choice.code == 3 ? (BooleanValue) choice.payload : BooleanValue.DEFAULT_INSTANCE;
                        if (booleanValue.enabled) {
                            return Accessibility.ACCESSIBLE;
                        }
                        return Accessibility.NOT_ACCESSIBLE;
                    }
                }
            }
        }
        return Accessibility.UNKNOWN;
    }

    private final LatLng computeLocation() {
        if (this.cachedLocation == null) {
            // transform gives an Optional of the place's Optional location; or(Absent) unwraps it
            // to the inner Optional (absent when place info is absent), and or(LatLng.DEFAULT)
            // turns that into a concrete LatLng. Example: with no valid place info, LatLng.DEFAULT
            // is returned and cached.
            this.cachedLocation = (LatLng) ((Optional) ((Optional) this.getPlaceInfo().transform(LocationFunction.INSTANCE)).or((Object) Absent.INSTANCE)).or(LatLng.DEFAULT);
        }
        return this.cachedLocation;
    }

    private final Optional<LocatedPlace> getPlaceInfo() {
        if (this.cachedPlaceInfo == null) {
            // Computed once per instance; a null clock message is treated as the default instance
            // before it is passed to fromProto.
            RouteOptions clock = this.getProto().clock;
            this.cachedPlaceInfo = LocatedPlace.fromProto(clock == null ? RouteOptions.DEFAULT_INSTANCE : clock);
        }
        return this.cachedPlaceInfo;
    }

    private final RoutingMessages.PlaceRecord getProto() {
        ProtoHolder<RoutingMessages.PlaceRecord> protoHolder = this.routeRequestProto;
        ProtoMessage defaultInstance = RoutingMessages.PlaceRecord.DEFAULT_INSTANCE;
        // Parses the held bytes with the PlaceRecord parser, using the default instance as the
        // prototype; every derived getter goes through here.
        return (RoutingMessages.PlaceRecord) ((ProtoHolder) protoHolder).get((Parser2) defaultInstance.dispatchMethod(ProtoMessage.ProtoField2.PARSER_FIELD, (Object) null), (MessageInstance) defaultInstance);
    }

    private final String formatAddress() {
        // Uses the proto's language field as the address text; when that is null or empty and
        // coordinates exist, the formatted coordinates are used instead, and the result is cached
        // in address.
        if (this.address == null) {
            this.address = this.getProto().language;
            LatLng2 coordinates = this.getCoordinates();
            if (StringUtils2.isNullOrEmpty(this.address) && coordinates != null) {
                this.address = formatCoordinates(coordinates);
            }
        }
        return (String) Checks.checkNotNull(this.address);
    }

    private final boolean isSearchAd() {
        AdDetails adDetails = this.adDetails;
        // False when there are no ad details or when getAdType returns anything other than
        // SEARCH_AD, including null.
        return adDetails != null && adDetails.getAdType() == AdType.SEARCH_AD;
    }

    public final LatLng2 getCoordinates() {
        // Bit 1 of maxResults marks the viewport as present; a set bit with a null viewport uses
        // the default coordinate.
        if (this.cachedCoordinates == null && (this.getProto().maxResults & 1) != 0) {
            Coordinate2 coordinate2 = this.getProto().viewport;
            this.cachedCoordinates = LatLng2.fromProto(coordinate2 == null ? Coordinate2.DEFAULT_INSTANCE : coordinate2);
        }
        return this.cachedCoordinates;
    }

    private static String formatCoordinates(LatLng2 latLng2) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale; six decimals
        // per axis, e.g. lat 1.5 and lng -2.25 give "1.500000,-2.250000".
        return String.format(Locale.US, "%.6f,%.6f", new Object[]{latLng2.lat, latLng2.lng});
    }

    @Override
    public String toString() {
        // Renders as "Placemark [" plus the address plus "]@" and the hash in hex; building it may
        // parse the proto and fill the address cache.
        StringBuilder sb = new StringBuilder("Placemark [").append(this.formatAddress()).append("]@");
        return sb.append(Integer.toHexString(hashCode())).toString();
    }

    /**
     * Int constants 1 to 3, with the same shape as Priority2 and Accessibility.
     */
    public static final class Level2 {
        public static final int LOW = 1;
        private static final int MEDIUM = 2;
        private static final int HIGH = 3;
        private static final int[] LEVELS = {LOW, MEDIUM, HIGH};
    }

    public static final class Priority2 {
        public static final int LOW = 1;
        private static final int MEDIUM = 2;
        private static final int HIGH = 3;
        private static final int[] PRIORITIES = {LOW, MEDIUM, HIGH};
    }

    /**
     * Int constants returned by parseWheelchairAccessibility, with values from 1 to 3.
     */
    public static final class Accessibility {
        public static final int UNKNOWN = 1;
        public static final int ACCESSIBLE = 2;
        public static final int NOT_ACCESSIBLE = 3;
        private static final int[] ACCESSIBILITY_VALUES = {UNKNOWN, ACCESSIBLE, NOT_ACCESSIBLE};
    }
}
