package device;

import android.os.SystemClock;
import android.util.SparseLongArray;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsSender;

/**
 * Times the traffic report sheets: a sheet of a report type starts when it shows and stops when it
 * is dismissed; the stop sends how long that type was shown. The report delegate asks it whether a
 * type is up (its PriorityManager).
 */
public final class HawaiiYawHandler {
    public static final HawaiiYawHandler instance = new HawaiiYawHandler();

    private final SparseLongArray shownAt = new SparseLongArray();

    private HawaiiYawHandler() {
    }

    public synchronized void start(int reportType) {
        shownAt.put(reportType, SystemClock.elapsedRealtime());
    }

    /**
     * Whether a sheet of this report type (the priority the report dialogs are shown with) is up.
     */
    public synchronized boolean isPriorityShowing(int reportType) {
        return shownAt.indexOfKey(reportType) >= 0;
    }

    /**
     * A stop without a start sends nothing.
     */
    public synchronized void stop(int reportType) {
        int index = shownAt.indexOfKey(reportType);
        if (index < 0) {
            return;
        }
        long shown = SystemClock.elapsedRealtime() - shownAt.valueAt(index);
        shownAt.removeAt(index);
        Map<String, Object> params = new HashMap<>();
        params.put("type", reportType);
        params.put("duration", shown);
        AnalyticsSender.trackEvent("map_report_sheet_shown", params);
    }
}
