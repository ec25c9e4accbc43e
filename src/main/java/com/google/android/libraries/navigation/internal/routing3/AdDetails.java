/*
 * Holds ad-related details backed by a serialized route request proto, where only the proto holder
 * and the spatial reference survive Java serialization. On deserialization, readObject restores
 * those two fields, and then loadFromProto parses the proto and rebuilds the transient fields from
 * its presence bits and sub-messages. getAdType reads the rebuilt proto first and falls back to
 * the spatial reference, so its answer depends on loadFromProto having run.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.placeholder.PlaceholderMessage;
import com.google.android.libraries.navigation.internal.ads.AdConfig;
import com.google.android.libraries.navigation.internal.ads.AdOptions;
import com.google.android.libraries.navigation.internal.ads.AdPlacement;
import com.google.android.libraries.navigation.internal.ads.AdType;
import com.google.android.libraries.navigation.internal.messages6.RouteMessages.Place;
import com.google.android.libraries.navigation.internal.messages6.RouteMessages.RouteRequest;
import com.google.android.libraries.navigation.internal.messages6.RoutingMessages.Label;
import com.google.android.libraries.navigation.internal.serialization.ProtoHolder;
import com.google.android.libraries.navigation.internal.spatialindex.SpatialRef;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class AdDetails implements Serializable {
    /**
     * Serialized form of the route request; the transient fields below are all derived from it by
     * loadFromProto.
     */
    private ProtoHolder<RouteRequest> detailsProto;
    /**
     * Not transient, so a value read back by defaultReadObject stays unless the first stop of the
     * proto supplies a new one.
     */
    private SpatialRef adInfo;
    private transient RouteRequest details;
    private transient int entryCount;
    private transient String shareUrl;
    private transient String reportUrl;
    private transient AdOptions adMetadata;
    private transient AdConfig adConfig;
    private transient PlaceholderMessage adExtras;
    private transient String displayName;
    private transient ChipAccessibilityInfo latLng;

    /**
     * defaultReadObject must run first so that detailsProto and adInfo are populated before
     * loadFromProto reads them.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        loadFromProto();
    }

    // Rebuilds the transient fields from the serialized proto.
    private void loadFromProto() {
        ProtoMessage defaultInstance = RouteRequest.DEFAULT_INSTANCE;
        // Parses the held bytes with the RouteRequest parser, using the default instance as the
        // prototype; a null result returns early and leaves every transient field at its default.
        RouteRequest proto = (RouteRequest) ProtoHolder.get(this.detailsProto, (Parser2) defaultInstance.dispatchMethod(ProtoMessage.ProtoField2.PARSER_FIELD, (Object) null), defaultInstance);
        if (proto == null) {
            return;
        }
        loadFromDetails(proto);
        this.details = proto;
        resolveUrl(proto.status);
        // Each optional field is read only when its presence bit is set, here bit 22 (4194304) and
        // bit 23 (8388608); otherwise the field is null.
        this.shareUrl = ((proto.bitField0 & 4194304) != 0) ? proto.subtitle : null;
        this.reportUrl = ((proto.bitField0 & 8388608) != 0) ? proto.alias : null;
        this.entryCount = proto.stops.size();
        // For message fields, a set bit with a null sub-message yields that type's
        // DEFAULT_INSTANCE, so null here means only that the bit was clear.
        this.adMetadata = ((proto.bitField0 & 65536) != 0) ? proto.pricing == null ? AdOptions.DEFAULT_INSTANCE : proto.pricing : null;
        this.adConfig = ((proto.bitField0 & 131072) != 0) ? proto.vehicle == null ? AdConfig.DEFAULT_INSTANCE : proto.vehicle : null;
        this.adExtras = ((proto.bitField0 & 2097152) != 0) ? proto.schedule == null ? PlaceholderMessage.DEFAULT_INSTANCE : proto.schedule : null;
        if (this.entryCount > 0) {
            Place place = (Place) proto.stops.get(0);
            // adInfo is replaced from the first stop only when a stop exists and that stop has bit
            // 7 (128) set.
            if ((place.bitField0 & 128) != 0) {
                this.adInfo = SpatialRef.fromPlacement(place.geometry == null ? AdPlacement.DEFAULT_INSTANCE : place.geometry);
            }
        }
        ChipAccessibilityInfo.Builder hintBuilder = ChipAccessibilityInfo.newBuilder();
        Label displayNameLabel = proto.origin == null ? Label.DEFAULT_INSTANCE : proto.origin;
        // Bit 2 of level gates the hint and bit 1 gates the text, so a label with level 3 fills
        // both and level 0 builds an info with neither set.
        if ((displayNameLabel.level & 2) != 0) {
            hintBuilder.setHint(displayNameLabel.hint);
        }
        if ((displayNameLabel.level & 1) != 0) {
            hintBuilder.text = displayNameLabel.text;
        }
        this.latLng = hintBuilder.build();
    }

    /**
     * Prefers the parsed proto, where an unrecognised travelMode number maps to SEARCH_AD. Without
     * a proto it maps the spatial reference's typeId, which can yield null, and with neither it
     * returns null.
     */
    public final AdType getAdType() {
        AdType b;
        RouteRequest routeRequest = this.details;
        if (routeRequest != null) {
            b = AdType.forNumber(routeRequest.travelMode);
            return b == null ? AdType.SEARCH_AD : b;
        }
        SpatialRef spatialRef = this.adInfo;
        if (spatialRef != null) {
            return AdType.forNumber(spatialRef.typeId);
        }
        return null;
    }

    /**
     * Relative paths starting with /aclk get the fixed host prefix prepended, so "/aclk?x" becomes
     * that host followed by "/aclk?x"; any other string is returned unchanged.
     */
    private static String resolveUrl(String url) {
        if (url.startsWith("/aclk")) {
            StringBuilder sb = new StringBuilder("https://www.google.com");
            sb.append(url);
            return sb.toString();
        }
        return url;
    }

    private void loadFromDetails(RouteRequest routeRequest) {
        String str = routeRequest.title;
        // displayName comes from the locale field only when bit 8 (256) is set, else it is null.
        this.displayName = ((routeRequest.bitField0 & 256) != 0) ? routeRequest.locale : null;
    }
}
