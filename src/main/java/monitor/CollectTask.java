/*
 * Runs when handed a record and only if the process importance is foreground or cached. It then
 * searches EventRecorder's buffered messages for the first configured start event and measures the
 * timestamp gap from that event to the record. If the gap reaches the threshold chosen by
 * importance, it collects the buffered events from the start onward, filtered by type, and reports
 * them. onEvent stores importance, threshold, execTime and collectedEvents in fields, and
 * reportData reads them immediately afterwards.
 */
package monitor;

import android.app.ActivityManager;

import app.anr.StartupInfo;
import app.util6.ActivityLifecycleTracker;
import app.util6.JsonUtils;
import app.util6.LogUtils;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CollectTask implements listener.MonitorTask {
    private final MonitorTaskConfig config;
    private List<app.trace.LogRecord> collectedEvents;
    private long execTime;
    private int threshold;
    private int importance;

    public CollectTask(MonitorTaskConfig config) {
        this.config = config;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onEvent(app.trace.LogRecord record) {
        // The value is kept in a field because reportData sends it later.
        importance = StartupInfo.getImportance();
        if (importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED) {
            // only foreground and cached processes are handled
            return;
        }
        List<app.trace.LogRecord> events = app.lambo.collect.EventRecorder.getInstance().getMessages();
        // At least two buffered messages are needed: a start event plus at least one more.
        if (events.size() <= 1) {
            // do nothing if no start event
            return;
        }
        // Because of the break, the earliest matching start event in the buffer wins.
        int startIndex = -1;
        for (int i = 0; i < events.size(); i++) {
            app.trace.LogRecord r = events.get(i);
            if (config.startType != r.type) {
                continue;
            }
            if (Objects.equals(r.name, config.startName)) {
                startIndex = i;
                break;
            }
        }
        if (startIndex == -1) {
            return;
        }
        app.trace.LogRecord startEvent = events.get(startIndex);
        if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            threshold = config.foregroundThreshold;
        } else {
            threshold = config.backgroundThreshold;
        }
        // Example: a start timestamp of 2000 and a record timestamp of 7500 give a gap of 5500, so
        // execTime is 5. With a threshold of 5 the limit is 5000, and since 5500 >= 5000 the data
        // is reported.
        execTime = (record.startTs - startEvent.startTs) / 1000L;
        // The test uses the raw gap, not the truncated execTime. A gap of 4999 with a threshold of
        // 5 is skipped, as is any gap when the start event comes later than the record.
        if (record.startTs - startEvent.startTs < threshold * 1000L) {
            return;
        }
        collectedEvents = new ArrayList<>(events.size() - startIndex + 1);
        for (int i = startIndex; i < events.size(); i++) {
            app.trace.LogRecord event = events.get(i);
            // A null or empty collectType collects every type; otherwise, only the listed types
            // are kept.
            if (config.collectType != null && !config.collectType.isEmpty()
                    && !config.collectType.contains(event.type)) {
                continue;
            }
            collectedEvents.add(new app.trace.CollectItem(event));
        }
        reportData();
    }

    private void reportData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("task_id", config.taskId);
        map.put("task_name", config.taskName);
        map.put("task_type", config.taskType);
        map.put("target_name", config.endName);
        map.put("collect_data", JsonUtils.toJson(collectedEvents));
        map.put("exec_time", execTime);
        map.put("threshold", threshold);
        map.put("memory_level", StartupInfo.getMemoryLevel());
        map.put("memory_info", JsonUtils.toJson(StartupInfo.getMemoryInfo()));
        map.put("launch_info", JsonUtils.toJson(StartupInfo.getLaunchInfo()));
        map.put("importance", importance);
        // This is 1 when the lifecycle tracker reports foreground, and 2 otherwise.
        map.put("foreground", ActivityLifecycleTracker.isForeground() ? 1 : 2);
        HashMap<String, Object> logs = new HashMap<>();
        // The whole map is serialised into one JSON string under a single key before it is sent
        // with the event id and logged.
        logs.put("lm_collect", JsonUtils.toJson(map));
        String oid = app.lambo.collect.EventIds.getBtCollectName();
        OmegaSDKAdapter.trackEvent(oid, logs);
        LogUtils.logMap("Collect", oid, map);
    }
}
