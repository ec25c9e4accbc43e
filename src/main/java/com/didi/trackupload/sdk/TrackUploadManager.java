package com.didi.trackupload.sdk;

import android.content.Context;

/**
 * The track upload SDK's entry: holds the host's configuration and makes its clients.
 */
public final class TrackUploadManager {

    private static final TrackUploadManager INSTANCE = new TrackUploadManager();

    private TrackConfig config;

    private TrackUploadManager() {
    }

    public static TrackUploadManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, TrackConfig config) {
        this.config = config;
    }

    /** A client for one business line, which uses the configuration given to init. */
    public TrackClient createClient(TrackClientType type, String id) {
        if (config == null) {
            throw new IllegalStateException("TrackUploadManager.init was not called");
        }
        return new TrackClient(type, id, config);
    }
}
