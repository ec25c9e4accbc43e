/*
 * Data holder pairing a level value with a timestamp. Gson's SerializedName maps the fields to the
 * JSON keys current_level and timestamp.
 */
package com.didi.map.sdk.nav.car.driver;

import com.google.gson.annotations.SerializedName;

public final class LevelSample {
    @SerializedName("current_level")
    private float currentLevel;
    @SerializedName("timestamp")
    private long timestamp;

    public final void setCurrentLevel(float currentLevel) {
        this.currentLevel = currentLevel;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
