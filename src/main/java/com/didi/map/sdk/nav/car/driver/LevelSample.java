package com.didi.map.sdk.nav.car.driver;

import com.google.gson.annotations.SerializedName;

public final class LevelSample {
    @SerializedName("current_level")
    private float currentLevel;
    @SerializedName("timestamp")
    private long timestamp;

    public final void setCurrentLevel(float f) {
        this.currentLevel = f;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }
}
