package com.didi.map.sdk.navtracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import network.EventParamsFactory;
import tech.alsanix.adapter.GsonHolder;

/**
 * Asks the map server for the trip id of the driver's trip: a JSON POST of the request to the
 * setting map_trip_id_url (this machine here), whose answer carries "trip_id". The last id
 * received is kept; a failure hands back that id with fetched false.
 */
public final class TripIdManager {

    private static volatile String tripId = "";

    private TripIdManager() {
    }

    public interface Callback {
        void onResult(String tripId, boolean fetched);
    }

    public static String getTripId() {
        return tripId;
    }

    /** A trip id made here, for when the server cannot be asked. */
    public static String createTripId() {
        return UUID.randomUUID().toString();
    }

    public static void fetchTripId(Context context, ShareTrackParam param, Callback callback) {
        String url = context.getString(com.didiglobal.driver.R.string.map_trip_id_url);
        byte[] body = GsonHolder.getGson().toJson(param).getBytes(StandardCharsets.UTF_8);
        Handler main = new Handler(Looper.getMainLooper());
        EventParamsFactory.postBytes(url, body, new EventParamsFactory.ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                main.post(() -> callback.onResult(tripId, false));
            }

            @Override
            public void onSuccess(byte[] bytes) {
                String id = null;
                try {
                    JsonObject answer = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
                    id = answer.has("trip_id") ? answer.get("trip_id").getAsString() : null;
                } catch (RuntimeException ignored) {
                    // an answer that is no JSON object carries no id
                }
                boolean fetched = id != null && !id.isEmpty();
                if (fetched) {
                    tripId = id;
                }
                main.post(() -> callback.onResult(tripId, fetched));
            }
        });
    }
}
