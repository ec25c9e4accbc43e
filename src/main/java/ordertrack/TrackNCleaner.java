/*
 * Keeps one process-wide handle to the tbl_order_track_n content URI and can empty that table. The
 * provider authority is fixed once, from the region, when getInstance first builds the instance.
 */
package ordertrack;

import android.content.Context;
import android.net.Uri;

import com.didichuxing.driver.sdk.RegionChecker;

import db.async.AsyncSqlite;

final class TrackNCleaner {

    private final Context context;
    private final Uri uri;
    private static TrackNCleaner instance;

    private TrackNCleaner(Context context) {
        this.context = context;
        String provider;
        if (RegionChecker.isRegion("latin") || RegionChecker.isRegion("australia")) {
            provider = this.context.getPackageName() + ".provider.DATA_PROVIDER";
        } else {
            provider = "com.didi.gf.driver";
        }
        uri = Uri.parse("content://" + provider + "/tbl_order_track_n");
    }

    public synchronized static TrackNCleaner getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to an activity.
            instance = new TrackNCleaner(context.getApplicationContext());
        }
        return instance;
    }

    public void deleteAll() {
        try {
            // The call passes no selection, and any exception is printed and swallowed.
            AsyncSqlite.getInstance(context).delete(uri, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
