package com.didi.map.streetview;

import androidx.annotation.NonNull;

/**
 * Why street view work failed: the reason code and a message for the log.
 */
public class MapStreetViewError {
    private final MapStreetViewErrorCode type;
    private final String message;

    public MapStreetViewError(@NonNull MapStreetViewErrorCode type, String message) {
        this.type = type;
        this.message = message;
    }

    @NonNull
    public MapStreetViewErrorCode getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
