package app.navi.track;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.didi.common.map.util.DLog;
import com.didi.map.common.TrackEvent;

import reminder.Reminder;
import session.DriverSession;
import session.MapSession;

/**
 * Serves a navigation request outside the app: launches the chosen navigation app at the
 * reminder's destination and reports how each request was served (its nav type).
 */
public final class HawaiiYawHandler {

    private HawaiiYawHandler() {
    }

    /** Told how a navigation started through NavManager went. */
    public interface Holder {
        /** In-app navigation was picked; the holder starts it. */
        void onStart();

        /** A navigation app was launched (true) or could not be (false). */
        void onResult(boolean launched);
    }

    /**
     * Reports the nav type a request was served with ("999" refused, "888" in-app navigation
     * missing, else the route's type or the in-app layer id), with the order carried in the
     * reminder's label and, when there is a session, how the navigation was opened.
     */
    public static void reportNavResult(Reminder reminder, String navType, MapSession session) {
        TrackEvent event = TrackEvent.of("com_map_nav_result")
                .put("driver_id", DriverSession.getInstance().getDriverId())
                .put("nav_type", navType)
                .put("order_id", reminder == null ? "" : reminder.getLabel());
        if (session != null) {
            event.put("trigger_mode", session.getOpenType());
        }
        event.send();
    }

    /**
     * Opens the navigation app {@code navPath} (a package name) towards the reminder's
     * destination. Returns false when there is nothing to open or the app cannot take it.
     */
    public static boolean startThirdPartyNav(Context context, Reminder reminder, MapSession session, String navPath) {
        if (context == null || reminder == null || TextUtils.isEmpty(navPath)) {
            return false;
        }
        String latLng = reminder.getLatitude() + "," + reminder.getLongitude();
        Uri uri;
        if ("com.google.android.apps.maps".equals(navPath)) {
            uri = Uri.parse("google.navigation:q=" + latLng);
        } else if ("com.waze".equals(navPath)) {
            uri = Uri.parse("waze://?ll=" + latLng + "&navigate=yes");
        } else {
            uri = Uri.parse("geo:" + latLng + "?q=" + latLng);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(navPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            DLog.d("HawaiiYawHandler", "cannot open " + navPath + ": " + e);
            return false;
        }
        return true;
    }
}
