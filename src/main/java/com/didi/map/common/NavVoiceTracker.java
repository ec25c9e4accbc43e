package com.didi.map.common;

import session.DriverSession;

/**
 * Reports the navigation voice being switched on or off, with where it was switched from and the
 * media volume at that moment.
 */
public final class NavVoiceTracker {

    private NavVoiceTracker() {
    }

    public static void trackVoiceSwitch(int source, boolean open, int volumePercent) {
        TrackEvent.of("com_map_nav_voice_switch")
                .put("driver_id", DriverSession.getInstance().getDriverId())
                .put("source", source)
                .put("is_open", open ? 1 : 0)
                .put("volume", volumePercent)
                .send();
    }
}
