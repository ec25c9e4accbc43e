package trackdata;

import android.content.Context;

/**
 * The track upload's extra data: set up once at the app's start (SdkInitializer) with the
 * application, which it keeps for the points it describes.
 */
public final class TrackDataManager {

    private static final TrackDataManager INSTANCE = new TrackDataManager();

    private volatile Context context;

    private TrackDataManager() {
    }

    public static TrackDataManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
