package com.didi.map.sdk.navtracker;

import android.content.Context;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import app.map.log.MapLogger;
import network.EventParamsFactory;
import tech.alsanix.adapter.GsonHolder;

/**
 * Tells the map server that a navigated trip picked up or dropped off: a JSON POST of the report
 * (with its phase and the driver's token) to the setting map_trip_report_url (this machine here).
 * The answer is not read; a failure is logged.
 */
public final class GenericNaviController {

    private GenericNaviController() {
    }

    public static void reportPickup(Context context, Context2 report, String token) {
        post(context, "pickup", report, token);
    }

    public static void reportDropoff(Context context, Context2 report, String token) {
        post(context, "dropoff", report, token);
    }

    private static void post(Context context, String phase, Context2 report, String token) {
        String url = context.getString(com.didiglobal.driver.R.string.map_trip_report_url);
        JsonObject body = GsonHolder.getGson().toJsonTree(report).getAsJsonObject();
        body.addProperty("phase", phase);
        body.addProperty("token", token);
        EventParamsFactory.postBytes(url, body.toString().getBytes(StandardCharsets.UTF_8),
                new EventParamsFactory.ResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        MapLogger.info("GenericNaviController", phase + " report failed: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(byte[] bytes) {
                    }
                });
    }
}
