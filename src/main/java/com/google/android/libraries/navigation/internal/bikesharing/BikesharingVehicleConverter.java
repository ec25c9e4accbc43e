/*
 * Builds a BikesharingVehicle from a NavCue message and the provider request. The required fields
 * come from the cue's header, its position target and the request. Description, battery info and
 * map icon URL are copied only when their bits in bitField0 are set. Absent sub-messages read as
 * their default instances.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.geoproto.LocationProto;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.guidance2.MapIconSpec;
import com.google.android.libraries.navigation.internal.guidance2.NavCue;
import com.google.android.libraries.navigation.internal.intents.SessionIntents;
import com.google.android.libraries.navigation.internal.session2.NotificationRequest;
import com.google.android.libraries.navigation.internal.session2.SessionDetails;
import com.google.android.libraries.navigation.internal.routing4.RouteRequest;
import com.google.android.libraries.navigation.internal.routing4.RouteUtils;
import com.google.android.libraries.navigation.internal.styling2.IncidentIcons;

public final class BikesharingVehicleConverter {
    public static BikesharingVehicle fromProto(RouteRequest routeRequest, NavCue navCue) {
        av_2.a(RouteUtils.isValid(navCue));
        // setLocation, setIntent and setFilter reject null. A null routeRequest, or a null intent
        // from SessionIntents, therefore throws NullPointerException here. When these calls
        // succeed, build() has all three required fields and does not throw for missing
        // properties.
        RequestBuilder2 aliases = BikesharingVehicle.builder().setLocation(LatLng2.fromProto(navCue.header == null ? LocationProto.DEFAULT_INSTANCE : navCue.header)).setIntent(SessionIntents.toIntent((navCue.position == null ? NotificationRequest.DEFAULT_INSTANCE : navCue.position).target == null ? SessionDetails.DEFAULT_INSTANCE : (navCue.position == null ? NotificationRequest.DEFAULT_INSTANCE : navCue.position).target)).setFilter(routeRequest).setAliases(as_2.c(navCue.title));
        // Optional fields are only read when their presence bit is set.
        if ((navCue.bitField0 & 64) != 0) {
            aliases.setName(navCue.subtitle);
        }
        if ((navCue.bitField0 & 256) != 0) {
            // The percentage comes from details.kind and the remaining distance from details.info,
            // with default instances standing in for missing messages.
            aliases.setOptions(BatteryInfo.create((navCue.details == null ? NavCue.NavCueDetail.DEFAULT_INSTANCE : navCue.details).info == null ? DistanceSettings.DEFAULT_INSTANCE : (navCue.details == null ? NavCue.NavCueDetail.DEFAULT_INSTANCE : navCue.details).info, (navCue.details == null ? NavCue.NavCueDetail.DEFAULT_INSTANCE : navCue.details).kind));
        }
        if ((navCue.bitField0 & 128) != 0) {
            String url = IncidentIcons.mapIconUrls(navCue.summary == null ? MapIconSpec.DEFAULT_INSTANCE : navCue.summary).getUrl();
            // A null URL leaves mapIconUrl unset, so the vehicle reports null for it.
            if (url != null) {
                aliases.setTitle(url);
            }
        }
        return aliases.build();
    }
}
