/*
 * Builds and sends analytics click events for address search: a typed query, a picked suggestion
 * and a picked recommendation. Each tracker adds the session's country code and uid, the device's
 * last known position and a millisecond timestamp. The parameters then go through EventBuilder,
 * whose addParam drops null values, so absent data is left out of the event instead of being sent
 * as null.
 */
package app.search;

import android.content.Context;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.data.QueryAddress;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.HashMap;
import java.util.Map;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import session.DriverSession;

public class MapTracker {
    public static void trackQuery(Context context, QueryAddress queryAddress, String query, String resp_time) {
        DIDILocation location = getLocation(context);
        // city_id and searchname are given null, so they never reach this event; a null location
        // or queryAddress likewise leaves out the coordinates or the searchid.
        MapTracker.newEvent("map_adrs_wayqryinput_ck")
                .addParam("country_code", DriverSession.getInstance().getCountryCode())
                .addParam("city_id", null)
                .addParam("longitude", location != null ? Double.valueOf(location.getLongitude()) : null)
                .addParam("latitude", location != null ? Double.valueOf(location.getLatitude()) : null)
                .addParam("query", query)
                .addParam("resp_time", resp_time)
                .addParam("searchid", queryAddress == null ? null : queryAddress.searchID)
                .addParam("searchname", null)
                .addParam("uid", DriverSession.getInstance().getUid())
                .addParam("timestamp", System.currentTimeMillis()).send();
    }

    public static void trackSuggest(Context context, String query, int index, POI poi) {
        // The location is fetched before the POI check, so a null POI still costs a location
        // lookup but sends nothing.
        DIDILocation location = getLocation(context);
        if (poi == null){
            return;
        }
        // rank carries the caller's index and rank_sub is always -1; the POI fields are added as
        // read, so any null among them is left out.
        MapTracker.newEvent("map_sug_waysuglst_ck")
                .addParam("country_code", DriverSession.getInstance().getCountryCode())
                .addParam("city_id", poi.cityId)
                .addParam("longitude", location != null ? Double.valueOf(location.getLongitude()) : null)
                .addParam("latitude", location != null ? Double.valueOf(location.getLatitude()) : null)
                .addParam("poi_lng", poi.longitude)
                .addParam("poi_lat", poi.latitude)
                .addParam("poi_id", poi.poiId)
                .addParam("query", query)
                .addParam("content", poi.poiName)
                .addParam("address", poi.address)
                .addParam("rank", index)
                .addParam("rank_sub", -1)
                .addParam("searchid", poi.searchId)
                .addParam("searchname", null)
                .addParam("uid", DriverSession.getInstance().getUid())
                .addParam("timestamp", System.currentTimeMillis()).send();
    }

    public static void trackRecommend(Context context, int index, POI poi) {
        DIDILocation location = getLocation(context);
        if (poi == null){
            return;
        }
        // Same shape as the suggestion event, but without query or rank_sub.
        MapTracker.newEvent("map_adrs_wayrecomlst_ck")
                .addParam("country_code", DriverSession.getInstance().getCountryCode())
                .addParam("city_id", poi.cityId)
                .addParam("longitude", location != null ? Double.valueOf(location.getLongitude()) : null)
                .addParam("latitude", location != null ? Double.valueOf(location.getLatitude()) : null)
                .addParam("poi_lng", poi.longitude)
                .addParam("poi_lat", poi.latitude)
                .addParam("poi_id", poi.poiId)
                .addParam("content", poi.poiName)
                .addParam("address", poi.address)
                .addParam("rank", index)
                .addParam("searchid", poi.searchId)
                .addParam("searchname", null)
                .addParam("uid", DriverSession.getInstance().getUid())
                .addParam("timestamp", System.currentTimeMillis()).send();
    }

    /**
     * Returns exactly what LocationHelper gives, null included.
     */
    private static DIDILocation getLocation(Context context) {
        DIDILocation location = LocationHelper.getLastLocation(context);
        if (location != null) {
            return location;
        }
        return null;
    }

    /**
     * Each call returns a new builder with its own map, so events never share parameters.
     */
    public static EventBuilder newEvent(String eventId) {
        return new EventBuilder(eventId);
    }

    /**
     * Collects event params and hands them to the analytics events (OmegaSDKAdapter) on send.
     */
    public static class EventBuilder {
        String eventId;
        /**
         * The initial capacity of 4 is only a sizing hint; the map grows as the trackers add more
         * parameters.
         */
        Map<String, Object> params;

        EventBuilder(final String eventId) {
            this.params = new HashMap<String, Object>(4);
            this.eventId = eventId;
        }

        /**
         * A null value is skipped rather than stored, and a repeated key overwrites the earlier
         * value; returning this allows chaining.
         */
        public EventBuilder addParam(final String key, final Object value) {
            if (value != null) {
                this.params.put(key, value);
            }
            return this;
        }

        /**
         * The builder keeps its state after sending, so calling send again reports the same
         * parameters a second time.
         */
        public void send() {
            OmegaSDKAdapter.trackEvent(this.eventId, this.params);
        }
    }
}
