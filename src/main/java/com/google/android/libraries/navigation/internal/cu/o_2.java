/*
 * Holds one fixed set of values in final fields and labels itself "Waypoint" in toString. The
 * private constructor fills the fields once, and the accessors marked @Override read them back.
 * The package-visible constructor forwards all of its arguments to the private one, and c() passes
 * the finished instance to n_2. equals, hashCode and toString walk the same fields in declaration
 * order, compare byte arrays by content and treat most object fields as nullable. Adding or
 * removing a field therefore means changing both constructors, all three of those methods and an
 * accessor together.
 */
package com.google.android.libraries.navigation.internal.cu;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.guidance2.de_2;
import com.google.android.libraries.navigation.internal.guidance2.dg_2;
import com.google.android.libraries.navigation.internal.guidance2.dk_2;

import java.util.Arrays;

/**
 * Being final, o_2 has no subclasses that equals or hashCode must allow for. The comparisons still
 * accept any bt_2 and read the other object only through its accessors.
 */
final class o_2 extends bt_2 {
    /**
     * Java serialization looks this value up by name, static final modifiers and long type
     * whenever the class is serializable. The public access does not matter to that lookup, and
     * changing the number makes older serialized forms fail to match.
     */
    public static final long serialVersionUID = 5027661431752341498L;
    /**
     * equals and hashCode call methods on this field with no null check, so it must be non-null
     * for either to work.
     */
    private final dg_2.b_2 entityType;
    private final String query;
    private final com.google.android.libraries.geo.mapcore.api.model.h featureId;
    /**
     * Kept separate from droppedPinPosition although both share a type; each is compared and
     * hashed on its own, so two instances that differ in only one of them are unequal.
     */
    private final com.google.android.libraries.geo.mapcore.api.model.s_2 position;
    private final String placeId;
    /**
     * This wrapper and the other c_2 fields below may be null. equals treats two nulls as a match
     * and otherwise defers to the wrapper's own equals.
     */
    private final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.aj_2> evChargingStationDetails;
    private final com.google.android.libraries.navigation.internal.jv.c_2<dg_2.f> userProvidedEvInfo;
    private final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.ak_2> evTripPlanningInfo;
    /**
     * This boolean and the others are hashed as 1231 for true and 1237 for false, the same values
     * Boolean.hashCode uses.
     */
    private final boolean reverseGeocodeEnabled;
    private final boolean preferSameSideOfRoad;
    /**
     * Stored as given, with no range check or normalization, and XORed straight into the hash.
     */
    private final int preferredSegmentHeading;
    private final com.google.android.libraries.navigation.internal.ql.c_2 level;
    private final String text;
    private final boolean textIsFixed;
    /**
     * Like entityType, this field is dereferenced without a null check in equals and hashCode, so
     * it must be non-null.
     */
    private final com.google.android.libraries.navigation.internal.afr.ax_2 parkingDifficulty;
    private final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.bo_2> parkingPlanner;
    private final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.bn_2> parkingOptions;
    private final com.google.android.libraries.navigation.internal.jv.c_2<dg_2.d_2> locationFilters;
    /**
     * Must be non-null, since equals and hashCode call it directly. It is compared through its own
     * equals, not element by element here.
     */
    private final eb_2<com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.bq_2>> renderables;
    /**
     * Held as the very array passed in, and returned by L(). Equality and hash use its contents at
     * the moment they are computed, so writes to the shared array after construction change both
     * results.
     */
    private final byte[] suggestSearchContext;
    private final byte[] searchRequestTemplate;
    private final String boardedTransitVehicleToken;
    private final com.google.android.libraries.navigation.internal.jv.c_2<de_2.a_2> alert;
    /**
     * Unlike alert, which may be null, this collection must be non-null for equals and hashCode to
     * run.
     */
    private final eb_2<com.google.android.libraries.navigation.internal.jv.c_2<de_2.a_2>> otherAlerts;
    private final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.a_2> address;
    private final boolean shouldSkipOdelayDirectionsCache;
    private final String ei;
    private final String ved;
    private final com.google.android.libraries.navigation.internal.jv.c_2<dk_2.d_2> weather;
    private final boolean isParking;
    private final boolean isTransitStation;
    /**
     * Boxed, so it has three states: null, true and false. equals compares it with Boolean.equals
     * after a null check, and hashCode maps null to 0.
     */
    private final Boolean transitStrictlyMatchWaypoint;
    private final com.google.android.libraries.geo.mapcore.api.model.s_2 droppedPinPosition;
    private final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.afr.u_2> evInfo;
    private final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.afx.l_2> personalAction;
    private final dg_2.c_2 imprecisionType;
    /**
     * An int that is compared with == and XORed into the hash unchanged. Nothing here checks for a
     * negative value or converts the unit.
     */
    private final int imprecisionRadiusMeters;

    /**
     * Assigns each argument directly, with no null checks, defaults or defensive copies. Within
     * this class only the byte-tagged constructor calls it.
     */
    private o_2(
            dg_2.b_2 entityType, String query, com.google.android.libraries.geo.mapcore.api.model.h featureId,
            com.google.android.libraries.geo.mapcore.api.model.s_2 position, String placeId,
            com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.aj_2> evChargingStationDetails,
            com.google.android.libraries.navigation.internal.jv.c_2<dg_2.f> userProvidedEvInfo,
            com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.ak_2> evTripPlanningInfo,
            boolean reverseGeocodeEnabled, boolean preferSameSideOfRoad, int preferredSegmentHeading,
            com.google.android.libraries.navigation.internal.ql.c_2 level,
            String text, boolean textIsFixed,
            com.google.android.libraries.navigation.internal.afr.ax_2 parkingDifficulty,
            com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.bo_2> parkingPlanner,
            com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.bn_2> parkingOptions,
            com.google.android.libraries.navigation.internal.jv.c_2<dg_2.d_2> locationFilters,
            eb_2<com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.bq_2>> renderables,
            byte[] suggestSearchContext, byte[] searchRequestTemplate,
            String boardedTransitVehicleToken,
            com.google.android.libraries.navigation.internal.jv.c_2<de_2.a_2> alert,
            eb_2<com.google.android.libraries.navigation.internal.jv.c_2<de_2.a_2>> otherAlerts,
            com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.a_2> address,
            boolean shouldSkipOdelayDirectionsCache,
            String ei, String ved,
            com.google.android.libraries.navigation.internal.jv.c_2<dk_2.d_2> weather, boolean isParking,
            boolean isTransitStation, Boolean transitStrictlyMatchWaypoint,
            com.google.android.libraries.geo.mapcore.api.model.s_2 droppedPinPosition,
            com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.afr.u_2> evInfo,
            com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.afx.l_2> personalAction,
            dg_2.c_2 imprecisionType, int imprecisionRadiusMeters) {
        this.entityType = entityType;
        this.query = query;
        this.featureId = featureId;
        this.position = position;
        this.placeId = placeId;
        this.evChargingStationDetails = evChargingStationDetails;
        this.userProvidedEvInfo = userProvidedEvInfo;
        this.evTripPlanningInfo = evTripPlanningInfo;
        this.reverseGeocodeEnabled = reverseGeocodeEnabled;
        this.preferSameSideOfRoad = preferSameSideOfRoad;
        this.preferredSegmentHeading = preferredSegmentHeading;
        this.level = level;
        this.text = text;
        this.textIsFixed = textIsFixed;
        this.parkingDifficulty = parkingDifficulty;
        this.parkingPlanner = parkingPlanner;
        this.parkingOptions = parkingOptions;
        this.locationFilters = locationFilters;
        this.renderables = renderables;
        // Both byte arrays are kept by reference, so equals, hashCode, toString, K() and L() all
        // see the caller's array object.
        this.suggestSearchContext = suggestSearchContext;
        this.searchRequestTemplate = searchRequestTemplate;
        this.boardedTransitVehicleToken = boardedTransitVehicleToken;
        this.alert = alert;
        this.otherAlerts = otherAlerts;
        this.address = address;
        this.shouldSkipOdelayDirectionsCache = shouldSkipOdelayDirectionsCache;
        this.ei = ei;
        this.ved = ved;
        this.weather = weather;
        this.isParking = isParking;
        this.isTransitStation = isTransitStation;
        this.transitStrictlyMatchWaypoint = transitStrictlyMatchWaypoint;
        this.droppedPinPosition = droppedPinPosition;
        this.evInfo = evInfo;
        this.personalAction = personalAction;
        this.imprecisionType = imprecisionType;
        this.imprecisionRadiusMeters = imprecisionRadiusMeters;
    }

    /**
     * Package-visible constructor used by the builder; the trailing byte parameter only
     * distinguishes its signature from the private constructor.
     */
    o_2(dg_2.b_2 entityType, String query, com.google.android.libraries.geo.mapcore.api.model.h featureId,
            com.google.android.libraries.geo.mapcore.api.model.s_2 position, String placeId,
            com.google.android.libraries.navigation.internal.jv.c_2 evChargingStationDetails,
            com.google.android.libraries.navigation.internal.jv.c_2 userProvidedEvInfo,
            com.google.android.libraries.navigation.internal.jv.c_2 evTripPlanningInfo,
            boolean reverseGeocodeEnabled, boolean preferSameSideOfRoad, int preferredSegmentHeading,
            com.google.android.libraries.navigation.internal.ql.c_2 level, String text, boolean textIsFixed,
            com.google.android.libraries.navigation.internal.afr.ax_2 parkingDifficulty,
            com.google.android.libraries.navigation.internal.jv.c_2 parkingPlanner,
            com.google.android.libraries.navigation.internal.jv.c_2 parkingOptions,
            com.google.android.libraries.navigation.internal.jv.c_2 locationFilters, eb_2 renderables,
            byte[] suggestSearchContext, byte[] searchRequestTemplate, String boardedTransitVehicleToken,
            com.google.android.libraries.navigation.internal.jv.c_2 alert, eb_2 otherAlerts,
            com.google.android.libraries.navigation.internal.jv.c_2 address, boolean shouldSkipOdelayDirectionsCache,
            String ei, String ved,
            com.google.android.libraries.navigation.internal.jv.c_2 weather, boolean isParking,
            boolean isTransitStation, Boolean transitStrictlyMatchWaypoint,
            com.google.android.libraries.geo.mapcore.api.model.s_2 droppedPinPosition,
            com.google.android.libraries.navigation.internal.jv.c_2 evInfo,
            com.google.android.libraries.navigation.internal.jv.c_2 personalAction, dg_2.c_2 imprecisionType,
            int imprecisionRadiusMeters, byte unused) {
        // Forwards every argument in the same order and drops the trailing byte. The raw c_2 and
        // eb_2 arguments reach the generic parameters through unchecked conversion, so their
        // element types are not checked here.
        this(entityType, query, featureId, position, placeId, evChargingStationDetails, userProvidedEvInfo,
                evTripPlanningInfo, reverseGeocodeEnabled, preferSameSideOfRoad, preferredSegmentHeading, level,
                text, textIsFixed, parkingDifficulty, parkingPlanner, parkingOptions, locationFilters, renderables,
                suggestSearchContext, searchRequestTemplate, boardedTransitVehicleToken, alert, otherAlerts,
                address, shouldSkipOdelayDirectionsCache, ei, ved, weather, isParking, isTransitStation,
                transitStrictlyMatchWaypoint, droppedPinPosition, evInfo, personalAction, imprecisionType,
                imprecisionRadiusMeters);
    }

    @Override
    public final bt_2.a_2 c() {
        // Builds a new n_2 from this instance on each call and returns it as bt_2.a_2. This
        // object's fields stay untouched.
        return new n_2(this);
    }

    /**
     * Field-by-field equality against any bt_2. It checks the same fields hashCode mixes, so two
     * o_2 instances that are equal here also hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        // An identity shortcut that skips the long comparison chain when both references are the
        // same object.
        if (o == this) {
            return true;
        }
        // A null argument or any non-bt_2 object fails this test and falls through to false.
        // Another bt_2 implementation can still compare equal if its accessors return matching
        // values.
        if (o instanceof bt_2) {
            bt_2 that = (bt_2) o;
            // Nullable fields use the pattern "both null, or this.equals(other)". The entityType,
            // parkingDifficulty, renderables and otherAlerts clauses call equals directly and
            // would throw NullPointerException if this side were null. The && chain stops at the
            // first mismatch.
            return (this.entityType.equals(that.v()))
                    && (this.query == null ? that.B() == null
                        : this.query.equals(that.B()))
                    && (this.featureId == null ? that.o() == null
                        : this.featureId.equals(that.o()))
                    && (this.position == null ? that.q() == null
                        : this.position.equals(that.q()))
                    && (this.placeId == null ? that.A() == null
                        : this.placeId.equals(that.A()))
                    && (this.evChargingStationDetails == null
                        ? that.f() == null
                        : this.evChargingStationDetails.equals(that.f()))
                    && (this.userProvidedEvInfo == null ? that.m() == null
                        : this.userProvidedEvInfo.equals(that.m()))
                    && (this.evTripPlanningInfo == null ? that.h() == null
                        : this.evTripPlanningInfo.equals(that.h()))
                    && (this.reverseGeocodeEnabled == that.H())
                    && (this.preferSameSideOfRoad == that.G())
                    && (this.preferredSegmentHeading == that.b())
                    && (this.level == null ? that.r() == null : this.level.equals(that.r()))
                    && (this.text == null ? that.C() == null : this.text.equals(that.C()))
                    && (this.textIsFixed == that.J())
                    && (this.parkingDifficulty.equals(that.u()))
                    && (this.parkingPlanner == null ? that.k() == null
                        : this.parkingPlanner.equals(that.k()))
                    && (this.parkingOptions == null ? that.j() == null
                        : this.parkingOptions.equals(that.j()))
                    && (this.locationFilters == null ? that.i() == null
                        : this.locationFilters.equals(that.i()))
                    && (this.renderables.equals(that.t()))
                    && (Arrays.equals(this.suggestSearchContext,
                            (o instanceof o_2) ? ((o_2) o).suggestSearchContext
                              : that.L()))
                    && (Arrays.equals(this.searchRequestTemplate,
                            (o instanceof o_2) ? ((o_2) o).searchRequestTemplate
                              : that.K()))
                    && (this.boardedTransitVehicleToken == null
                        ? that.y() == null
                        : this.boardedTransitVehicleToken.equals(that.y()))
                    && (this.alert == null ? that.e() == null : this.alert.equals(that.e()))
                    && (this.otherAlerts.equals(that.s()))
                    && (this.address == null ? that.d() == null
                        : this.address.equals(that.d()))
                    && (this.shouldSkipOdelayDirectionsCache
                            == that.I())
                    && (this.ei == null ? that.z() == null : this.ei.equals(that.z()))
                    && (this.ved == null ? that.D() == null : this.ved.equals(that.D()))
                    && (this.weather == null ? that.n() == null
                        : this.weather.equals(that.n()))
                    && (this.isParking == that.E())
                    && (this.isTransitStation == that.F())
                    && (this.transitStrictlyMatchWaypoint == null
                        ? that.x() == null
                        : this.transitStrictlyMatchWaypoint.equals(that.x()))
                    && (this.droppedPinPosition == null ? that.p() == null
                        : this.droppedPinPosition.equals(that.p()))
                    && (this.evInfo == null ? that.g() == null
                        : this.evInfo.equals(that.g()))
                    && (this.personalAction == null ? that.l() == null
                        : this.personalAction.equals(that.l()))
                    && (this.imprecisionType == null ? that.w() == null
                        : this.imprecisionType.equals(that.w()))
                    && (this.imprecisionRadiusMeters == that.a());
        }
        // Reached only when the argument is not a bt_2.
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash.
        // The int arithmetic silently wraps on overflow, which is intended here.
        int h$ = 1;
        // Worked example: after this multiply h$ is 1000003 (0xF4243). If entityType hashed to 5,
        // the XOR gives 0xF4246, which is 1000006. The next multiply by 1000003 then overflows and
        // wraps.
        h$ *= 1000003;
        h$ ^= this.entityType.hashCode();
        h$ *= 1000003;
        // A null field contributes 0. This matches equals, which treats two nulls as equal.
        h$ ^= (this.query == null) ? 0 : this.query.hashCode();
        h$ *= 1000003;
        h$ ^= (this.featureId == null) ? 0 : this.featureId.hashCode();
        h$ *= 1000003;
        h$ ^= (this.position == null) ? 0 : this.position.hashCode();
        h$ *= 1000003;
        h$ ^= (this.placeId == null) ? 0 : this.placeId.hashCode();
        h$ *= 1000003;
        h$ ^= (this.evChargingStationDetails == null) ? 0 : this.evChargingStationDetails.hashCode();
        h$ *= 1000003;
        h$ ^= (this.userProvidedEvInfo == null) ? 0 : this.userProvidedEvInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (this.evTripPlanningInfo == null) ? 0 : this.evTripPlanningInfo.hashCode();
        h$ *= 1000003;
        h$ ^= this.reverseGeocodeEnabled ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.preferSameSideOfRoad ? 1231 : 1237;
        h$ *= 1000003;
        // The raw int is XORed in. For example, a heading of 90 (binary 1011010) flips bits 1, 3,
        // 4 and 6 of the running value.
        h$ ^= this.preferredSegmentHeading;
        h$ *= 1000003;
        h$ ^= (this.level == null) ? 0 : this.level.hashCode();
        h$ *= 1000003;
        h$ ^= (this.text == null) ? 0 : this.text.hashCode();
        h$ *= 1000003;
        h$ ^= this.textIsFixed ? 1231 : 1237;
        h$ *= 1000003;
        // Called without a null check, just like the matching equals clause.
        h$ ^= this.parkingDifficulty.hashCode();
        h$ *= 1000003;
        h$ ^= (this.parkingPlanner == null) ? 0 : this.parkingPlanner.hashCode();
        h$ *= 1000003;
        h$ ^= (this.parkingOptions == null) ? 0 : this.parkingOptions.hashCode();
        h$ *= 1000003;
        h$ ^= (this.locationFilters == null) ? 0 : this.locationFilters.hashCode();
        h$ *= 1000003;
        h$ ^= this.renderables.hashCode();
        h$ *= 1000003;
        // Arrays.hashCode hashes the contents and gives 0 for a null array, which stays consistent
        // with the Arrays.equals comparison in equals.
        h$ ^= Arrays.hashCode(this.suggestSearchContext);
        h$ *= 1000003;
        h$ ^= Arrays.hashCode(this.searchRequestTemplate);
        h$ *= 1000003;
        h$ ^= (this.boardedTransitVehicleToken == null) ? 0 : this.boardedTransitVehicleToken.hashCode();
        h$ *= 1000003;
        h$ ^= (this.alert == null) ? 0 : this.alert.hashCode();
        h$ *= 1000003;
        h$ ^= this.otherAlerts.hashCode();
        h$ *= 1000003;
        h$ ^= (this.address == null) ? 0 : this.address.hashCode();
        h$ *= 1000003;
        h$ ^= this.shouldSkipOdelayDirectionsCache ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (this.ei == null) ? 0 : this.ei.hashCode();
        h$ *= 1000003;
        h$ ^= (this.ved == null) ? 0 : this.ved.hashCode();
        h$ *= 1000003;
        h$ ^= (this.weather == null) ? 0 : this.weather.hashCode();
        h$ *= 1000003;
        h$ ^= this.isParking ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.isTransitStation ? 1231 : 1237;
        h$ *= 1000003;
        // The Boolean's own hashCode, 1231 or 1237, or 0 when null. This keeps null distinct from
        // both boolean values.
        h$ ^= (this.transitStrictlyMatchWaypoint == null) ? 0 : this.transitStrictlyMatchWaypoint.hashCode();
        h$ *= 1000003;
        h$ ^= (this.droppedPinPosition == null) ? 0 : this.droppedPinPosition.hashCode();
        h$ *= 1000003;
        h$ ^= (this.evInfo == null) ? 0 : this.evInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (this.personalAction == null) ? 0 : this.personalAction.hashCode();
        h$ *= 1000003;
        h$ ^= (this.imprecisionType == null) ? 0 : this.imprecisionType.hashCode();
        h$ *= 1000003;
        // The last field is XORed in with no trailing multiply or further mixing before the value
        // is returned.
        h$ ^= this.imprecisionRadiusMeters;
        return h$;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order. Null object fields print as
        // "null", and byte arrays go through Arrays.toString, so their elements are shown instead
        // of an identity hash.
        return "Waypoint{" + "entityType=" + this.entityType + ", " + "query=" + this.query + ", "
                + "featureId=" + this.featureId + ", " + "position=" + this.position + ", "
                + "placeId=" + this.placeId + ", "
                + "evChargingStationDetails=" + this.evChargingStationDetails + ", "
                + "userProvidedEvInfo=" + this.userProvidedEvInfo + ", " + "evTripPlanningInfo="
                + this.evTripPlanningInfo + ", " + "reverseGeocodeEnabled=" + this.reverseGeocodeEnabled
                + ", " + "preferSameSideOfRoad=" + this.preferSameSideOfRoad + ", "
                + "preferredSegmentHeading=" + this.preferredSegmentHeading + ", "
                + "level=" + this.level + ", " + "text=" + this.text + ", "
                + "textIsFixed=" + this.textIsFixed + ", "
                + "parkingDifficulty=" + this.parkingDifficulty
                + ", " + "parkingPlanner=" + this.parkingPlanner
                + ", " + "parkingOptions=" + this.parkingOptions
                + ", " + "locationFilters=" + this.locationFilters
                + ", " + "renderables=" + this.renderables
                + ", " + "suggestSearchContext=" + Arrays.toString(this.suggestSearchContext)
                + ", " + "searchRequestTemplate=" + Arrays.toString(this.searchRequestTemplate)
                + ", " + "boardedTransitVehicleToken=" + this.boardedTransitVehicleToken
                + ", " + "alert=" + this.alert
                + ", " + "otherAlerts=" + this.otherAlerts
                + ", " + "address=" + this.address
                + ", " + "shouldSkipOdelayDirectionsCache=" + this.shouldSkipOdelayDirectionsCache
                + ", " + "ei=" + this.ei
                + ", " + "ved=" + this.ved
                + ", " + "weather=" + this.weather
                + ", " + "isParking=" + this.isParking
                + ", " + "isTransitStation=" + this.isTransitStation
                + ", " + "transitStrictlyMatchWaypoint=" + this.transitStrictlyMatchWaypoint
                + ", " + "droppedPinPosition=" + this.droppedPinPosition
                + ", " + "evInfo=" + this.evInfo
                + ", " + "personalAction=" + this.personalAction + ", "
                + "imprecisionType=" + this.imprecisionType + ", "
                + "imprecisionRadiusMeters=" + this.imprecisionRadiusMeters
                + "}";
    }

    /**
     * Like the other accessors below, this one returns its field unchanged, with no copy or
     * default.
     */
    @Override
    public final String A() {
        return placeId;
    }

    @Override
    public final String B() {
        return query;
    }

    @Override
    public final String C() {
        return text;
    }

    /**
     * A package-private override compiles only if bt_2 also declares D() without wider access, so
     * code outside this package cannot read ved through it.
     */
    @Override
    final String D() {
        return ved;
    }

    @Override
    public final boolean E() {
        return isParking;
    }

    @Override
    public final boolean F() {
        return isTransitStation;
    }

    @Override
    public final boolean G() {
        return preferSameSideOfRoad;
    }

    /**
     * Package-private like D(), so reverseGeocodeEnabled can be read through this accessor only
     * from inside this package.
     */
    @Override
    final boolean H() {
        return reverseGeocodeEnabled;
    }

    @Override
    public final boolean I() {
        return shouldSkipOdelayDirectionsCache;
    }

    @Override
    public final boolean J() {
        return textIsFixed;
    }

    /**
     * Returns the stored array itself. equals uses it when comparing against a bt_2 that is not an
     * o_2.
     */
    @Override
    final byte[] K() {
        return searchRequestTemplate;
    }

    /**
     * Also returns the same array object that the constructor received.
     */
    @Override
    final byte[] L() {
        return suggestSearchContext;
    }

    /**
     * The last value checked in equals and the last one mixed into hashCode.
     */
    @Override
    public final int a() {
        return imprecisionRadiusMeters;
    }

    @Override
    public final int b() {
        return preferredSegmentHeading;
    }

    /**
     * May return null. equals compares it with the null-safe pattern.
     */
    @Override
    final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.a_2> d() {
        return address;
    }

    @Override
    final com.google.android.libraries.navigation.internal.jv.c_2<de_2.a_2> e() {
        return alert;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.aj_2> f() {
        return evChargingStationDetails;
    }

    @Override
    final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.afr.u_2> g() {
        return evInfo;
    }

    /**
     * Package-private, while the related f() is public. Only code in this package can reach
     * evTripPlanningInfo through this method.
     */
    @Override
    final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.ak_2> h() {
        return evTripPlanningInfo;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.jv.c_2<dg_2.d_2> i() {
        return locationFilters;
    }

    @Override
    final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.bn_2> j() {
        return parkingOptions;
    }

    @Override
    final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.bo_2> k() {
        return parkingPlanner;
    }

    @Override
    final com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.afx.l_2> l() {
        return personalAction;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.jv.c_2<dg_2.f> m() {
        return userProvidedEvInfo;
    }

    @Override
    final com.google.android.libraries.navigation.internal.jv.c_2<dk_2.d_2> n() {
        return weather;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.h o() {
        return featureId;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.s_2 p() {
        return droppedPinPosition;
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.s_2 q() {
        return position;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ql.c_2 r() {
        return level;
    }

    /**
     * Never null for an instance that equals and hashCode can handle, since both dereference
     * otherAlerts directly.
     */
    @Override
    final eb_2<com.google.android.libraries.navigation.internal.jv.c_2<de_2.a_2>> s() {
        return otherAlerts;
    }

    /**
     * Subject to the same non-null requirement as s().
     */
    @Override
    final eb_2<com.google.android.libraries.navigation.internal.jv.c_2<com.google.android.libraries.navigation.internal.aft.bq_2>> t() {
        return renderables;
    }

    /**
     * The only non-collection accessor besides v() whose field equals and hashCode require to be
     * non-null.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.afr.ax_2 u() {
        return parkingDifficulty;
    }

    @Override
    public final dg_2.b_2 v() {
        return entityType;
    }

    @Override
    public final dg_2.c_2 w() {
        return imprecisionType;
    }

    /**
     * Can return null. A caller that unboxes the result to a primitive boolean without checking
     * would throw NullPointerException.
     */
    @Override
    final Boolean x() {
        return transitStrictlyMatchWaypoint;
    }

    /**
     * Package-private and nullable, compared in equals with the null-safe string pattern.
     */
    @Override
    final String y() {
        return boardedTransitVehicleToken;
    }

    /**
     * Package-private like y(), and null-safe in equals and hashCode in the same way.
     */
    @Override
    final String z() {
        return ei;
    }
}
