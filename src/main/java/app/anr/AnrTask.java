/*
 * Builds and uploads a diagnostic snapshot when a record matching the configured target arrives.
 * onEvent reads the shared event history and keeps the newest filtered records as extra data. It
 * picks main-thread records around the first long main-thread gap as collect data, removes
 * excluded names to get key data, and derives break pairs from slow steps. report reads these
 * fields, so it must run after onEvent has filled them.
 */
package app.anr;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.lambo.collect.EventIds;
import app.lambo.collect.EventRecorder;
import listener.MonitorTask;
import app.trace.CollectItem;
import app.trace.LogRecord;
import app.util6.ActivityLifecycleTracker;
import app.util6.JsonUtils;
import app.util6.LogUtils;

public class AnrTask implements MonitorTask {

    public static String anrName = "ANR_NEW";

    private final AnrConfig config;

    private List<LogRecord> keyData;
    private List<LogRecord> collectData, extraData;
    int importance;
    private List<String> breakData;

    public AnrTask(AnrConfig config) {
        this.config = config;
    }

    /**
     * Joins key record names and break pairs with '|' and wraps the whole parameter map as JSON
     * under lm_collect, so the tracked event carries a single field.
     */
    private void report() {
        Map<String, Object> params = new HashMap<>();
        params.put("task_id", config.taskId);
        params.put("task_name", config.taskName);
        params.put("task_type", config.taskType);
        params.put("target_name", config.targetName);
        params.put("foreground", ActivityLifecycleTracker.isForeground() ? 1 : 2);
        params.put("collect_type", config.collectType);

        params.put("collect_data", JsonUtils.toJson(collectData));
        params.put("extra_data", JsonUtils.toJson(extraData));

        params.put("memory_level", StartupInfo.getMemoryLevel());
        params.put("memory_info", JsonUtils.toJson(StartupInfo.getMemoryInfo()));
        params.put("launch_info", JsonUtils.toJson(StartupInfo.getLaunchInfo()));
        params.put("importance", importance);

        String[] keyNames = new String[keyData.size()];
        String[] breakNames = new String[breakData.size()];
        for (int i = 0; i < keyData.size(); ++i) {
            keyNames[i] = keyData.get(i).name;
        }
        params.put("key_data", String.join("|", keyNames));
        breakData.toArray(breakNames);
        params.put("break_data", String.join("|", breakNames));
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("lm_collect", JsonUtils.toJson(params));
        String eid = EventIds.getBtCollectName();
        OmegaSDKAdapter.trackEvent(eid, eventParams);
        LogUtils.logMap("Collect", eid, params);
    }

    @Override
    public void onEvent(LogRecord record) {
        List<LogRecord> history = EventRecorder.getInstance().getMessages();
        // A history of one entry or none produces no report and leaves the previous lists in
        // place.
        if (history.size() <= 1) { return; }

        // Walks from newest to oldest, keeping up to 100 records whose type passes collectType
        // (any type when it is null or empty), then reverses them into oldest-first order.
        extraData = new ArrayList<>(100);
        int index = 100;
        for (int i = history.size() - 1; i >= 0; --i) {
            LogRecord r = history.get(i);
            if (config.collectType == null || config.collectType.isEmpty() || config.collectType.contains(r.type)) {
                extraData.add(new CollectItem(r));
                --index;
            }
            if (index == 0) { break;}
        }
        Collections.reverse(extraData);

        // Scans backward from the entry before the newest, with p holding the start of the next
        // newer record. It looks for a main-thread record followed by a gap that, divided by 1000,
        // is at least 5000. The scan stops once the span back from record.startTs, after the same
        // division, exceeds 15000.
        long p = record.startTs;
        int t = -1;
        for (int i = history.size() - 2; i >= 0; --i) {
            LogRecord r = history.get(i);
            // 主线程当前卡顿5000ms
            if (r.mainThread == 1 && (p - r.startTs) / 1000 >= 5000) {
                t = i;
                break;
            }
            p = r.startTs;
            // 15s
            if ((record.startTs - p) / 1000 > 15000) { break; }
        }

        // Takes up to three main-thread records ending at t, in time order, then the first later
        // record that is either the ANR event or on the main thread. For example, 2, 5, t=7 and a
        // match at 9 give 2, 5, 7, 9.
        if (t != -1) {
            List<LogRecord> backList = new ArrayList<>(5);
            int count = 3;
            for (int i = t; i >= 0; --i) {
                LogRecord r = history.get(i);
                if (r.mainThread == 1) {
                    backList.add(r);
                    --count;
                }
                if (count == 0) { break; }
            }
            Collections.reverse(backList);
            for (int i = t + 1; i < history.size(); ++i) {
                LogRecord r = history.get(i);
                if (Objects.equals(r.name, anrName) || r.mainThread == 1) {
                    backList.add(r);
                    break;
                }
            }
            collectData = new ArrayList<>(backList.size());
            for (LogRecord r : backList) {
                collectData.add(new CollectItem(r));
            }
        } else {
            collectData = new ArrayList<>(extraData.size());
            for (LogRecord i : extraData) {
                if (i.mainThread == 1) {
                    collectData.add(new CollectItem(i));
                }
            }
        }

        // A map with null values serves as a set of excluded names. It stays null when nothing is
        // configured, so the check below keeps every record.
        Map<String, Void> filters = null;
        if (config.keyFilter != null && config.keyFilter.length > 0) {
            filters = new HashMap<>(config.keyFilter.length);
            for (String s : config.keyFilter) {
                filters.put(s, null);
            }
        }
        keyData = new ArrayList<>(collectData.size());
        for (int i = 0; i < collectData.size(); ++i) {
            LogRecord r = this.collectData.get(i);
            if (filters == null || !filters.containsKey(r.name)) {
                keyData.add(r);
            }
        }

        // 每个任务的最大执行耗时，importance为400时放宽到1000
        int timeout = (importance = StartupInfo.getImportance()) == 400 ? 1000 : 100;
        breakData = new ArrayList<>();
        List<LogRecord> stack = new ArrayList<>();
        // Null when keyData is empty, for example when every record is filtered out; the loop then does nothing.
        LogRecord prev = keyData.isEmpty() ? null : keyData.get(0);
        // The threshold is timeout * 1000. With timeout 100, records a at 0, es_x at 50,000, b at
        // 60,000 and ee_x at 2,000,000 give 'b-ee_x' from the step gap. The es_x/ee_x span would
        // add the same pair, which the contains check skips.
        for (int i = 1; i < keyData.size(); ++i) {
            LogRecord curr = keyData.get(i);
            if (curr.startTs - prev.startTs > timeout * 1000) {
                breakData.add(prev.name + "-" + curr.name);
            }

            // es_开头与ee_开头的同名事件按栈配对
            if (curr.name.startsWith("es_")) {
                stack.add(curr);
            } else if (curr.name.startsWith("ee_") && stack.size() > 0) {
                LogRecord tag = stack.get(stack.size() - 1);
                if (Objects.equals(tag.name.substring(3), curr.name.substring(3))) {
                    if (curr.startTs - tag.startTs > timeout * 1000) {
                        String s = prev.name + "-" + curr.name;
                        if (!breakData.contains(s)) {
                            breakData.add(s);
                        }
                    }
                    stack.remove(stack.size() - 1);
                }
            }
            prev = curr;
        }
        report();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
