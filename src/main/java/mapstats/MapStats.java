package mapstats;

import android.content.Context;

/**
 * The map view's load statistics: the application context and the time the map view was made.
 */
public class MapStats {
    private static final MapStats INSTANCE = new MapStats();

    private Context context;
    private long timestamp;

    public static MapStats getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
