/*
 * Keeps a location's latitude and longitude as character arrays made from their decimal text.
 * toJson rebuilds them as strings for a JSON object, and running the object as a Runnable hands
 * both arrays to CharCodec.wipe. The no-argument constructor leaves both arrays null.
 */
package com.solretix.util;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationInfo implements Runnable {
    // Rolling state counters; their parity selects the path taken.
    private static int opCounter;
    private static int opIndex = 1;
    public char[] latitude;
    public char[] longitude;

    public LocationInfo(Location location) {
        // String.valueOf(double) may give scientific notation, so a latitude of 0.0001 is stored
        // as the characters of "1.0E-4".
        this.latitude = CharCodec.toChars(String.valueOf(location.getLatitude()));
        this.longitude = CharCodec.toChars(String.valueOf(location.getLongitude()));
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so a coordinate that decodes to null is left out of the
            // object rather than stored.
            json.putOpt("Latitude", CharCodec.fromChars(this.latitude));
            json.putOpt("Longitude", CharCodec.fromChars(this.longitude));
            int counter = opIndex;
            opCounter = (((counter & 62) + (counter | 62)) - 1) % 128;
        } catch (JSONException e) {
            // A JSONException is reported with code 13101, and the partly filled object is still
            // returned.
            BaseLogger.getLogger().writeError("13101", e.getLocalizedMessage(), null);
        }
        int counter = opCounter;
        opIndex = ((counter & 113) + (counter | 113)) % 128;
        return json;
    }

    @Override
    public final void run() {
        int counter = opIndex;
        int next = (counter & 101) - ~(counter | 101) - 1;
        opCounter = next % 128;
        if (next % 2 == 0) {
            CharCodec.wipe(this.latitude);
            CharCodec.wipe(this.longitude);
            int current = opCounter;
            int mixed = current | 15;
            // This equals current + 15: mixed minus (current XOR 15) leaves the AND part, and
            // adding mixed again gives AND plus OR.
            int following = (mixed << 1) - (~(current & 15) & mixed);
            opIndex = following % 128;
            if (following % 2 != 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        CharCodec.wipe(this.latitude);
        CharCodec.wipe(this.longitude);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public LocationInfo() {}
}
