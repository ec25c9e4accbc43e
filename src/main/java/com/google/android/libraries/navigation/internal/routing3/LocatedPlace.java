/*
 * Wraps a route options proto together with a lat/lng parsed from its location details, and is
 * created only through fromProto. fromProto returns absent when the details carry no data or hold
 * a name that does not parse to a valid coordinate. The proto is kept in a serializable holder and
 * reparsed through getProto whenever equality or the hash is needed, so two instances compare by
 * proto content alone.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.details.Details;
import com.google.android.libraries.navigation.internal.agf.RouteOptions;
import com.google.android.libraries.navigation.internal.serialization.ProtoHolder;
import com.google.android.libraries.navigation.internal.style.MessageInstance;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

import java.io.Serializable;

public final class LocatedPlace implements Serializable {
    /**
     * Holds the proto in serializable form; getProto reparses it for equals and hashCode.
     */
    private final ProtoHolder<RouteOptions> routeOptions;
    /**
     * Set only by fromProto, after the name check has passed.
     */
    public final Optional<LatLng> location;

    private LocatedPlace(RouteOptions clock, Optional<LatLng> location) {
        this.routeOptions = ProtoHolder.of(clock);
        this.location = location;
    }

    public static Optional<LocatedPlace> fromProto(RouteOptions routeOptions) {
        Details details = routeOptions.location;
        // Missing details fall back to the default instance before the data check runs.
        if (!hasData(details == null ? Details.DEFAULT_INSTANCE : details)) {
            return (Optional<LocatedPlace>) (Optional) Absent.INSTANCE;
        }
        Details details2 = routeOptions.location;
        Optional<LatLng> parseLatLngStrict = Optional.of(LatLng.parse((details2 == null ? Details.DEFAULT_INSTANCE : details2).name));
        Details details3 = routeOptions.location;
        // Accepted when the name is empty (another detail field carried the data) or parses to a
        // valid coordinate; a non-empty name that is unparseable or invalid yields absent.
        if ((details3 == null ? Details.DEFAULT_INSTANCE : details3).name.isEmpty() || (parseLatLngStrict.isPresent() && LatLng.isValid((LatLng) parseLatLngStrict.get()))) {
            return Optional.present(new LocatedPlace(routeOptions, parseLatLngStrict));
        }
        return (Optional<LocatedPlace>) (Optional) Absent.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LocatedPlace)) {
            return false;
        }
        LocatedPlace locatedPlace = (LocatedPlace) obj;
        // Equality compares only the reparsed protos; location is not compared on its own, since
        // it is derived from the proto.
        return getProto().equals(locatedPlace.getProto());
    }

    private final RouteOptions getProto() {
        ProtoHolder<RouteOptions> protoHolder = this.routeOptions;
        ProtoMessage defaultInstance = RouteOptions.DEFAULT_INSTANCE;
        return (RouteOptions) ((ProtoHolder) protoHolder).get((Parser2) defaultInstance.dispatchMethod(ProtoMessage.ProtoField2.PARSER_FIELD, (Object) null), (MessageInstance) defaultInstance);
    }

    /**
     * True when any of the seven string fields is non-empty.
     */
    private static boolean hasData(Details details) {
        return !details.name.isEmpty() || !details.title.isEmpty() || !details.payload.isEmpty() || !details.host.isEmpty() || !details.path.isEmpty() || !details.query.isEmpty() || !details.fragment.isEmpty();
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the same reparsed proto.
        return getProto().hashCode();
    }
}
