/*
 * Builds a string map for one event (driver phone from UserSession, system type "1", the channel
 * id under app_version, and the event id) and passes it to InfoUploader with no callback.
 */
package app.listen;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.driver.sdk.DriverApplication;

import app.driver.proxy.UserSession;

import driver.upload.InfoUploader;

import java.util.HashMap;
import java.util.Map;

final class EventLogger {

    public static void logEvent(@NonNull String eventId, @Nullable String pageId, @Nullable String btnId) {
        Map<String, String> params = new HashMap<>();
        params.put("driver_phone", UserSession.getInstance().getPhone());
        params.put("system_type", "1");
        params.put("app_version", DriverApplication.getInstance().getChannelId());
        params.put("event_id", eventId);
        // Null or empty page and button ids are left out of the map rather than sent as blank
        // values.
        if (!TextUtils.isEmpty(pageId)) {
            params.put("page_id", pageId);
        }
        if (!TextUtils.isEmpty(btnId)) {
            params.put("btn_id", btnId);
        }

        new InfoUploader().uploadLog(params, null);
    }

    public static void logEvent(@NonNull String eventId) {
        logEvent(eventId, null, null);
    }
}
