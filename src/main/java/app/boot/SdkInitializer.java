package app.boot;

import android.content.Context;

import app.concurrent.BackgroundExecutor;
import trackdata.TrackDataManager;

public class SdkInitializer {
    /**
     * Holder idiom: the instance is created lazily on first getInstance, and class loading makes
     * that thread-safe.
     */
    private static class InstanceHolder {
        static SdkInitializer INSTANCE = new SdkInitializer();
    }

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Initialisation runs on the background pool rather than inline, so callers return before the track
     * data is ready.
     */
    public void init(final Context context) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                TrackDataManager.getInstance().init(context);
            }
        });
    }
}
