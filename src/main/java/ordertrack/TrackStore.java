/*
 * Reads, writes and deletes track points in the tbl_order_track table through a content provider,
 * converting each point to column values and back. getInstance builds one process-wide store whose
 * URI authority depends on the region. Inserts go through AsyncSqlite and also tag the row with
 * the signed-in user's phone in the didi column. Reads go through the ContentResolver and drop
 * rows whose tag does not match the current phone. Rows with upload_id "-1" count as not yet
 * uploaded.
 */
package ordertrack;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.didichuxing.driver.sdk.RegionChecker;
import com.didiglobal.driver.util.ViewTextUtils;

import app.driver.proxy.UserSession;

import db.async.AsyncSqlite;

import java.util.ArrayList;

public final class TrackStore {

    private final Context context;
    private final Uri uri;
    private static TrackStore instance;

    private TrackStore(Context context) {
        this.context = context;
        String provider;
        // Latin and Australia regions use a provider authority built from the app's own package
        // name, while every other region uses a fixed authority.
        if (RegionChecker.isAnyRegion("latin", "australia")) {
            provider = this.context.getPackageName() + ".provider.DATA_PROVIDER";
        } else {
            provider = "com.didi.gf.driver";
        }
        uri = Uri.parse("content://" + provider + "/tbl_order_track");
    }

    public synchronized static TrackStore getInstance(Context context) {
        if (instance == null) {
            // The first caller's context decides the URI; later calls ignore their context
            // argument.
            instance = new TrackStore(context.getApplicationContext());
        }
        return instance;
    }

    public void deleteAll() {
        try {
            // With no where clause this targets every row under the URI, and failures are only
            // printed.
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteByTrackId(String trackId) {
        try {
            context.getContentResolver().delete(uri, "track_id=?", new String[]{trackId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null point is ignored, and rowId, fUpload and the reserved fields are not written.
     */
    public void insert(TrackPoint p) {
        if (null == p) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put("track_id", p.trackId);
        cv.put("upload_id", p.uploadId);
        cv.put("lat", p.lat);
        cv.put("lng", p.lng);
        cv.put("gps_time", p.gpsTime);
        cv.put("speed", p.speed);
        cv.put("accuracy", p.accuracy);
        cv.put("direction", p.direction);
        cv.put("gps_type", p.gpsType);
        cv.put("ax", p.accelX);
        cv.put("ay", p.accelY);
        cv.put("az", p.accelZ);
        cv.put("o_y", p.orientationY);
        cv.put("o_r", p.orientationRoll);
        cv.put("o_p", p.orientationPitch);

        // Tags the row with the current user's phone, which toTrackPoint later compares
        // case-insensitively.
        cv.put("didi", UserSession.getInstance().getPhone());
        AsyncSqlite.getInstance(context).insert(uri, cv, null);
    }

    /**
     * Returns points of the given track that are still marked "-1", in the provider's default
     * order, and never returns null.
     */
    public ArrayList<TrackPoint> loadUnuploaded(String trackId, int limit) {
        ArrayList<TrackPoint> ps = new ArrayList<>();
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, null, "track_id=? AND upload_id=?",
                    new String[]{trackId, "-1"}, null);
            if (c != null) {
                // The cap i is min(limit, row count). With limit 50 and 120 rows it stops after 50
                // points are kept, and a limit of 0 or below gives no cap. Rows that toTrackPoint
                // rejects do not count toward the cap.
                for (int i = Math.min(limit, c.getCount()); c.moveToNext(); ) {
                    TrackPoint p = toTrackPoint(c);
                    if (p != null) {
                        ps.add(p);
                    }
                    if (i > 0 && ps.size() >= i) {
                        break;
                    }
                }
            }
        } finally {
            // Runs even if the query or the conversion throws, so the cursor is always released.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return ps;
    }

    /**
     * Counts every matching row, whoever owns it, so the result can be higher than the size of the
     * list loadUnuploaded returns.
     */
    public int countUnuploaded(String trackId) {
        int num = 0;
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, null, "track_id=? AND upload_id=?",
                    new String[]{trackId, "-1"}, null);
            if (c != null) {
                num = c.getCount();
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return num;
    }

    private TrackPoint toTrackPoint(Cursor c) {
        if (c == null) {
            return null;
        }
        // A blank owner tag, or one that differs from the current phone, produces null, so other
        // users' points are skipped.
        String did = c.getString(c.getColumnIndex("didi"));
        if (!ViewTextUtils.isBlank(did)) {
            if (did.equalsIgnoreCase(UserSession.getInstance().getPhone())) {
                return new TrackPoint.Builder()
                        .setTrackId(c.getString(c.getColumnIndex("track_id")))
                        .setUploadId(c.getString(c.getColumnIndex("upload_id")))
                        .setLat(c.getDouble(c.getColumnIndex("lat")))
                        .setLng(c.getDouble(c.getColumnIndex("lng")))
                        .setGpsTime(c.getLong(c.getColumnIndex("gps_time")))
                        .setSpeed(c.getFloat(c.getColumnIndex("speed")))
                        .setAccuracy(c.getFloat(c.getColumnIndex("accuracy")))
                        .setDirection(c.getFloat(c.getColumnIndex("direction")))
                        .setGpsType(c.getString(c.getColumnIndex("gps_type")))
                        .setAccelX(c.getFloat(c.getColumnIndex("ax")))
                        .setAccelY(c.getFloat(c.getColumnIndex("ay")))
                        .setAccelZ(c.getFloat(c.getColumnIndex("az")))
                        .setOrientationY(c.getFloat(c.getColumnIndex("o_y")))
                        .setOrientationRoll(c.getFloat(c.getColumnIndex("o_r")))
                        .setOrientationPitch(c.getFloat(c.getColumnIndex("o_p")))
                        .setFUpload(c.getInt(c.getColumnIndex("f_upload")))
                        .build();
            }
        }
        return null;
    }

    /**
     * 删除未关联的点
     */
    public void deleteUnlinked() {
        try {
            // Exceptions are ignored entirely here, unlike the other delete methods.
            context.getContentResolver().delete(uri, "upload_id IS NULL", null);
        } catch (Exception ignore) {

        }
    }

    public void deleteByTrackIdAndTime(String trackId , long gpsTime){
        // Returns early on a null or empty trackId, before anything is deleted.
        if (TextUtils.isEmpty(trackId)){
            return;
        }
        try {
            // In SQL, AND binds tighter than OR, so this removes rows that match both the track
            // and the time, plus every row whose upload_id is NULL on any track.
            context.getContentResolver().delete(uri, "track_id=? AND gps_time=? OR upload_id IS NULL ", new String[]{trackId, String.valueOf(gpsTime)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
