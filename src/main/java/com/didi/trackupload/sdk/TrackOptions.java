package com.didi.trackupload.sdk;

/**
 * How often a track client gathers a point and how often it sends what it gathered.
 */
public final class TrackOptions {

    public enum GatherIntervalMode {
        NEVER(0),
        HIGH_FREQUENCY(1000),
        NORMAL(3000),
        LOW_FREQUENCY(9000),
        BATTERY_SAVE(36000);

        final long millis;

        GatherIntervalMode(long millis) {
            this.millis = millis;
        }
    }

    public enum UploadIntervalMode {
        ULTRAHIGH_FREQUENCY(3000),
        HIGH_FREQUENCY(9000),
        NORMAL(18000),
        LOW_FREQUENCY(36000),
        BATTERY_SAVE(72000);

        final long millis;

        UploadIntervalMode(long millis) {
            this.millis = millis;
        }
    }

    final GatherIntervalMode gather;
    final UploadIntervalMode upload;

    public TrackOptions(GatherIntervalMode gather, UploadIntervalMode upload) {
        this.gather = gather;
        this.upload = upload;
    }
}
