/*
 * Keeps per-POI report counts in a private SharedPreferences file, stored as "count-timestamp"
 * strings keyed by the POI id. recordReport first purges entries older than 24 hours, then writes
 * the new count with the current time. getReportCount reads the count part back and returns 0 when
 * nothing parses. The store is a process-wide singleton; a null context on the first call leaves
 * it without preferences, and every method then does nothing or returns 0.
 */
package app.map.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

import java.util.Map;
import java.util.Set;

public class ReportRecordStore {
    private static volatile ReportRecordStore INSTANCE;

    private SharedPreferences preferences;

    private ReportRecordStore(Context context) {
        if (context != null) {
            preferences = ContextHookHelper.getSharedPreferences(context.getApplicationContext(), "global_hawk_eye_pref", Context.MODE_PRIVATE);
        }
    }

    public static ReportRecordStore getInstance(Context context) {
        // Double-checked locking on a volatile field; any context passed after the first creation
        // is ignored.
        if (INSTANCE == null) {
            synchronized (ReportRecordStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ReportRecordStore(context);
                }
            }
        }
        return INSTANCE;
    }

    public int getReportCount(long poiId) {
        if (preferences == null) {
            return 0;
        }
        try {
            String value = preferences.getString(String.valueOf(poiId), "");
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            // Example: a stored "3-<millis>" yields 3, and a bare "3" also parses; any parse
            // failure returns 0.
            if (value.contains("-")) {
                String[] values = value.split("-");
                return Integer.parseInt(values[0]);
            }
            return Integer.parseInt(value);
        } catch (Exception ignore) {
        }
        return 0;
    }

    public void removeExpired() {
        if (preferences == null) {
            return;
        }
        Map<String, ?> map = preferences.getAll();
        Set<? extends Map.Entry<String, ?>> entries = map.entrySet();
        for (Map.Entry<String, ?> item : entries) {
            if (item == null) {
                continue;
            }
            try {
                // only fresh "count-timestamp" values are kept
                boolean remove = true;
                Object object = item.getValue();
                if (object instanceof String) {
                    String value = (String) object;
                    // count-timestamp
                    if (value.contains("-")) {
                        String[] values = value.split("-");
                        String timeStr = values[1];
                        if (!TextUtils.isEmpty(timeStr)) {
                            long time = Long.parseLong(timeStr);
                            // An entry is kept only if it is younger than 24 hours, that is
                            // 86,400,000 ms.
                            if (System.currentTimeMillis() - time < 24 * 60 * 60 * 1000) {
                                remove = false;
                            }
                        }
                    }
                }
                if (remove) {
                    preferences.edit().remove(item.getKey()).apply();
                }
            } catch (Exception ignore) {
                // Any parse failure also removes the entry, for example a non-numeric timestamp,
                // or "3-", which splits into a single element.
                preferences.edit().remove(item.getKey()).apply();
            }
        }
    }

    public void recordReport(long poiId, int count) {
        removeExpired();
        if (preferences == null) {
            return;
        }
        preferences.edit().putString(String.valueOf(poiId), count + "-" + System.currentTimeMillis()).apply();
    }
}
