/*
 * Builds track-upload location records from SDK location fixes, filling coordinate type, location
 * type, timestamps and extra message and point data. It also provides comparisons and age checks
 * on those records and their timestamps.
 */
package track;

import com.didi.trackupload.sdk.TrackController;
import com.didi.trackupload.sdk.datachannel.protobuf.CoordinateType;
import com.didi.trackupload.sdk.datachannel.protobuf.LocationType;
import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.garvidor.didi.protobuf.MapTrackExtraMessageData;
import com.garvidor.didi.protobuf.MapTrackExtraPointData;
import account.DriverInfo;
import trackdata.TrackDataManager;
import trackdata.TrackExtraMessage;
import trackdata.TrackExtraPoint;

public class TrackLocationConverter {

    /**
     * Returns a new record identical to the input except that its extra message data carries the
     * flag, cast to int.
     */
    public static TrackLocationInfo withTrackSdkFlag(TrackLocationInfo loc, long flag){
        MapTrackExtraMessageData extData
                = new MapTrackExtraMessageData.Builder(loc.map_extra_message_data)
                    .track_sdk_flag((int)flag).build();
        return new TrackLocationInfo.Builder(loc).map_extra_message_data(extData).build();
    }

    public static TrackLocationInfo convert(DIDILocation loc) {
        if(loc != null){
            // A null input gives null; the int timestamps are whole seconds (1,700,000,123,456 ms
            // becomes 1,700,000,123), while timestamp64_loc keeps the full millisecond value.
            return new TrackLocationInfo.Builder()
                    .lng(loc.getLongitude())
                    .lat(loc.getLatitude())
                    .coordType(toCoordinateType(loc))
                    .locType(toLocationType(loc))
                    .accuracy((double)loc.getAccuracy())
                    .direction((double)loc.getDirection())
                    .speed((double)loc.getSpeed())
                    .altitude((float)loc.getAltitude())
                    .timestamp_loc((int)(loc.getTime()/1000))
                    .timestamp64_loc((loc.getTime()))
                    .timestamp_mobile((int)(loc.getLocalTime()/1000))
                    .map_extra_message_data(buildExtraMessage(loc))
                    .map_extra_point_data(buildExtraPoint(loc))
                    .build();
        }
        return null;
    }

    private static MapTrackExtraMessageData buildExtraMessage(DIDILocation loc){
        // The phone is left null when the client info has no driver info.
        DriverInfo driverInfo =  TrackController.getInstance().getClientInfo().getDriverInfo();
        TrackExtraMessage trackExtraMessage = new TrackExtraMessage.TrackExtraMessageBuilder()
                .phone(driverInfo  != null? driverInfo.getPhone() : null )
                .extraInfo(null)
                .location(loc)
                .source(1)
                .build();
        return TrackDataManager.getInstance().buildExtraMessageData(trackExtraMessage);
    }

    private static MapTrackExtraPointData buildExtraPoint(DIDILocation loc){
        TrackExtraPoint trackExtraPoint = new TrackExtraPoint.TrackExtraPointBuilder().location(loc).build();
        return TrackDataManager.getInstance().buildExtraPointData(trackExtraPoint);
    }

    private static CoordinateType toCoordinateType(DIDILocation loc) {
        if(loc != null){
            int coordinateType = loc.getCoordinateType();
            // 0 maps to WGS_84 and 1 to GCJ_02; any other value, or a null location, falls back to
            // WGS_84.
            if(coordinateType == 0){
                return CoordinateType.WGS_84;
            }else if(coordinateType == 1){
                return CoordinateType.GCJ_02;
            }
        }
        return CoordinateType.WGS_84;
    }

    private static LocationType toLocationType(DIDILocation loc) {
        String locType = null;
        if(loc != null){
            locType = loc.getProvider();
        }
        if(locType != null){
            // gps gives GPS, didi_wifi and nlp_network give network, and didi_cell, any other
            // provider or a null provider give LOC_OTHER.
            switch (locType){
                case "didi_cell":
                    return LocationType.LOC_OTHER;
                case "didi_wifi":
                case "nlp_network":
                    return LocationType.LOC_NET;
                case "gps":
                    return LocationType.LOC_GPS;
            }
        }
        return LocationType.LOC_OTHER;
    }

    /**
     * Equal when latitude, longitude and second-resolution timestamp match, so two fixes at the
     * same spot within one second count as the same; both arguments must be non-null unless they
     * are the same reference.
     */
    public static boolean isSameLocation(TrackLocationInfo lhs, TrackLocationInfo rhs) {
        if(lhs == rhs) {
            return true;
        }
        return (objectsEqual(lhs.lat, rhs.lat))
                && (objectsEqual(lhs.lng, rhs.lng))
                && (objectsEqual(lhs.timestamp_loc, rhs.timestamp_loc));
    }

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null.
     */
    private static boolean objectsEqual(Object a, Object b){
        return a == b || (a != null && a.equals(b));
    }


    /**
     *
     * @param millis System.currentTimeMillis()
     */
    public static boolean isWithin30s(long millis){
        // Compares elapsed time against 30000 ms, so 29,999 ms ago is true and 30,000 ms is false;
        // a timestamp in the future gives a negative difference and is therefore true.
        return ((System.currentTimeMillis()-  millis) < 30000);
    }

    public static boolean isWithin1500ms(long millis){
        return ((System.currentTimeMillis()-  millis) < 1500);
    }

}
