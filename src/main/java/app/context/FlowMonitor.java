/*
 * Reads a remote experiment for the given app key and, from its parameters, sets up four optional
 * features: a trace whitelist, downloadable flow definitions, collected events and group tracker
 * intervals. Each feature except the whitelist is switched on only when its toggle is 1 and its
 * JSON config string is non-empty. Parsing, file work and reporting run on a shared thread pool,
 * while toggles and the enabled flag live in static fields that other code reads through the
 * getters. On a first launch with no allowed experiment, the config is applied later by a one-shot
 * listener; flow results are turned into analytics events by registerFlowListener.
 */
package app.context;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.lambo.collect.EventRecorder;
import threadpool.ThreadPoolManager;
import app.flow.FlowManager;
import app.flow.LoadCallback;
import app.flow.FlowListener;
import app.flow2.FlowResult;
import app.flow2.NodeRecord;
import app.flow2.ResourceInfo2;
import app.group.TrackerConfig;
import app.group.TrackerRegistry;
import app.track2.TraceConfig;
import app.track2.TraceRecorder;
import app.track2.TraceSpanInfo;
import app.util6.ActivityLifecycleTracker;
import app.util6.IdGenerator;
import app.util6.JsonUtils;
import app.util6.LogUtils;
import app.util6.StreamUtils;
import com.didichuxing.foundation.net.rpc.http.HttpEntity;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;
import com.didichuxing.foundation.net.rpc.http.HttpResponse2;
import com.didichuxing.foundation.rpc.Rpc;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import toggle.StateChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FlowMonitor {

    /**
     * Set once in init and used by every file, preference and network step below, so those calls
     * need init to have run first.
     */
    public static Application application;

    /**
     * Each toggle counts as on only when it equals 1; any other stored value means off.
     */
    private static int flowToggle;
    private static int collectToggle;
    private static int groupToggle;
    /**
     * Last trace-whitelist JSON handed to applyTraceBlack, kept so an identical string is not
     * parsed twice.
     */
    private static String traceBlack;
    private static String appKey;
    /**
     * Tri-state flag: null until init runs, then TRUE or FALSE.
     */
    private static Boolean enabled;
    private static boolean firstTimeLaunch;
    /**
     * Lazily filled cache for isDebuggable; null means not yet computed.
     */
    private static Boolean debuggable;

    /**
     * Both branches below end by storing the trace name and registering lifecycle tracking, so
     * these two steps happen on every call whatever the experiment state.
     */
    public static void init(Application app, String appKey, String traceName) {
        FlowMonitor.application = app;
        FlowMonitor.appKey = appKey;

        ExperimentResult experimentResult = ExperimentManager.getExperiment(appKey);
        if (experimentResult != null && experimentResult.isAllowed()) {
            ConfigParams params = experimentResult.getParams();

            // The whitelist is applied whenever its string is non-empty, with no toggle gating it,
            // unlike the three configs that follow.
            String traceBlackConfig = params.getString("trace_black","");
            if (!traceBlackConfig.isEmpty()) {
                applyTraceBlack(traceBlackConfig);
            }
            flowToggle = params.getInt("flow_toggle",0);
            String flowConfig = params.getString("flow_config","");
            if (flowToggle == 1 && !flowConfig.isEmpty()) {
                applyFlowConfig(flowConfig);
            }
            collectToggle = params.getInt("collect_toggle",0);
            // When the parameter is absent, the event recorder is sized with the default of 50.
            int collectFixedSize = params.getInt("collect_fixed_size",50);
            String collectConfig = params.getString("collect_config","");
            if (collectToggle == 1 && !collectConfig.isEmpty()) {
                applyCollectConfig(collectFixedSize, collectConfig);
            }
            groupToggle = params.getInt("group_toggle", 0);
            String groupConfig = params.getString("group_config","");
            if (groupToggle == 1 && !groupConfig.isEmpty()) {
                applyGroupConfig(groupConfig);
                // The tracker registry is started only after its intervals and sizes have been
                // applied, even if the group JSON parsed to null and left them unchanged.
                TrackerRegistry.getInstance().start();
            }
            enabled = Boolean.TRUE;

            TraceRecorder.getInstance().start();
        } else {
            // This path is reached when the experiment is missing or not allowed; a preference
            // flag decides whether to wait for the experiment or to give up.
            SharedPreferences sp = ContextHookHelper.getSharedPreferences(app,"lambo",Context.MODE_PRIVATE);
            firstTimeLaunch = sp.getBoolean("first_time_launch", true);
            // The flag defaults to true and is written false at once, so only the very first
            // launch takes the waiting path.
            if (firstTimeLaunch) {
                sp.edit().putBoolean("first_time_launch", false).apply();
                // The toggle state is not ready on first launch; apply the config once it arrives
                ExperimentManager.addListener(new StateChangeListener() {
                    // The listener removes itself first so it runs at most once, even if the state
                    // changes again.
                    @Override
                    public void onStateChanged() {
                        ExperimentManager.removeListener(this);

                        ExperimentResult experimentResult = ExperimentManager.getExperiment(FlowMonitor.appKey);
                        // This call is null-checked the way the direct path above is.
                        if (experimentResult != null && experimentResult.isAllowed()) {
                            ConfigParams params = experimentResult.getParams();

                            String tempTraceBlack = params.getString("trace_black","");
                            if (!tempTraceBlack.isEmpty()) {
                                updateTraceBlack(tempTraceBlack);
                            }
                            flowToggle = params.getInt("flow_toggle",0);
                            String flowConfig = params.getString("flow_config","");
                            if (flowToggle == 1 && !flowConfig.isEmpty()) {
                                updateFlowConfig(flowConfig);
                            }
                            collectToggle = params.getInt("collect_toggle",0);
                            int collectFixedSize = params.getInt("collect_fixed_size",50);
                            String collectConfig = params.getString("collect_config","");
                            if (collectToggle == 1 && !collectConfig.isEmpty()) {
                                applyCollectConfig(collectFixedSize, collectConfig);
                            }
                            // Goes through setGroupToggle, which stores the same static field the
                            // direct path assigns.
                            setGroupToggle(params.getInt("group_toggle", 0));
                            String groupConfig = params.getString("group_config","");
                            if (groupToggle == 1 && !groupConfig.isEmpty()) {
                                applyGroupConfig(groupConfig);
                                TrackerRegistry.getInstance().start();
                            }
                        } else {
                            // The optimistic TRUE set below is reversed here, and collected
                            // records are cleared, when the experiment turns out not to be
                            // allowed.
                            enabled = Boolean.FALSE;
                            disableFlowMonitor();
                        }
                    }
                });
                // Recording starts before the experiment state is known; the listener above may
                // later turn it off.
                enabled = Boolean.TRUE;

                TraceRecorder.getInstance().start();
            } else {
                // On a later launch with no allowed experiment, nothing starts and leftover
                // records are cleared.
                enabled = Boolean.FALSE;
                clearRecords();
            }
        }

        // Read per event by getFlowEventName, so it also affects listeners registered earlier in
        // this method.
        TraceConfig.currentTraceName = traceName;
        ActivityLifecycleTracker.register(app);
    }

    public static boolean isDebuggable() {
        if (debuggable == null) {
            // Computed on the first call only; if application is still null at that point, false
            // is cached for the rest of the process.
            debuggable = application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return debuggable;
    }

    /**
     * Returns null before init has run, so callers must handle a missing value as well as TRUE and
     * FALSE.
     */
    public static Boolean getEnabled() {
        return enabled;
    }

    public static boolean isCollectEnabled() {
        return collectToggle == 1;
    }

    public static boolean isGroupEnabled() {
        return groupToggle == 1;
    }

    public static boolean isFlowEnabled() {
        return flowToggle == 1;
    }

    /**
     * These setters only forward to static fields of TraceConfig, so the last value set wins
     * process-wide.
     */
    public static void setParamProcessor(ParamProcessor processor) {
        TraceConfig.keySink = processor;
    }

    public static void setTimeSource(TimeSource timeSource) {
        TraceConfig.timeSource = timeSource;
    }

    public static void setTraceConfig(String tracingJsonData) {
        TraceConfig.addWhitelist(tracingJsonData);
    }

    static void updateTraceBlack(String traceBlackJson) {
        applyTraceBlack(traceBlackJson);
    }

    static void updateFlowConfig(String flowConfigJson) {
        applyFlowConfig(flowConfigJson);
    }

    /**
     * Returns the value just assigned, which lets a caller use it inline.
     */
    static int setGroupToggle(int groupToggle) {
        return FlowMonitor.groupToggle = groupToggle;
    }

    static void disableFlowMonitor() {
        clearRecords();
    }

    private static void applyTraceBlack(String traceBlackJson) {
        // Compared before any work, so a repeat of the current JSON, including one that failed to
        // parse last time, is skipped.
        if (Objects.equals(traceBlack, traceBlackJson)) {
            return;
        }
        // Stored before the background parse, so a second call with the same string while parsing
        // is still running also returns early.
        traceBlack = traceBlackJson;
        ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Type listType = new TypeToken<ArrayList<TraceSpanInfo>>() {
                    }.getType();
                    ArrayList<TraceSpanInfo> spanInfoList = JsonUtils.fromJsonString(traceBlackJson, listType);
                    // A null or empty list leaves the existing TraceConfig whitelist in place
                    // rather than clearing it.
                    if (spanInfoList == null || spanInfoList.size() == 0) {
                        return;
                    }

                    // Each trace name maps to its span names; if a trace name appears twice, the
                    // later entry wins.
                    Map<String, String[]> traceWhitelist = new HashMap<>(spanInfoList.size());
                    for (TraceSpanInfo spanInfo : spanInfoList) {
                        traceWhitelist.put(spanInfo.traceName, spanInfo.spanName);
                    }
                    // The whole map is built first and then assigned in one step, so readers never
                    // see a half-filled whitelist.
                    TraceConfig.traceWhitelist = traceWhitelist;
                } catch (Exception e) {
                    // Any parse failure is reported as a tracked error event carrying the full
                    // stack trace, and the previous whitelist stays.
                    Map<String, Object> params = new HashMap<>();
                    params.put("message", LogUtils.stackTraceToString(e));

                    TrackerProvider.getTracker().track("lambo_dispatch_error", e.getMessage(), params);
                }

            }
        });
    }

    private static void applyFlowConfig(String flowConfigJson) {
        // The result listener is installed on the calling thread, before any flow can be
        // registered by the background work below.
        registerFlowListener();

        ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    SharedPreferences sp = ContextHookHelper.getSharedPreferences(application,"flow_monitor_",Context.MODE_PRIVATE);
                    // Snapshot of every key to version pair stored so far; keys removed from it
                    // here are left to downloadFlowConfig, which registers them once their file is
                    // written.
                    Map<String, ?> oldConfigs = sp.getAll();

                    Type listType = new TypeToken<ArrayList<ResourceInfo2>>() {
                    }.getType();
                    List<ResourceInfo2> flowList = JsonUtils.fromJsonString(flowConfigJson, listType);
                    if (flowList == null) {
                        return;
                    }
                    for (ResourceInfo2 resourceInfo : flowList) {
                        String key = resourceInfo.key.trim();
                        String version = resourceInfo.version.trim();
                        String url = resourceInfo.url.trim();
                        // Entries with a blank version or URL are skipped, and their stored copy,
                        // if any, is still registered by the loop below.
                        if (version.isEmpty() || url.isEmpty()) {
                            continue;
                        }
                        String oldVersion = sp.getString(key, null);
                        if (oldVersion == null) {
                            downloadFlowConfig(key, version, url);
                        } else {
                            // Example: stored "1.2" against remote "1.10" gives -1, so the old
                            // file is deleted and the new one downloaded; a stored version that is
                            // higher is left as is.
                            int result = compareVersion(oldVersion, version);
                            if (result < 0) {
                                oldConfigs.remove(key);
                                application.deleteFile("flow_monitor_" + key);
                                downloadFlowConfig(key, version, url);
                            } else if (result == 0) {
                                // Same version with the file missing, for example deleted by the
                                // system, forces a fresh download.
                                File file = application.getFileStreamPath("flow_monitor_" + key);
                                if (file == null || !file.exists()) {
                                    oldConfigs.remove(key);
                                    downloadFlowConfig(key, version, url);
                                }
                            }
                        }
                    }
                    // Register the already downloaded flows, forget those whose file is gone
                    for (String key : oldConfigs.keySet()) {
                        String filename = "flow_monitor_" + key;
                        File file = application.getFileStreamPath(filename);
                        // Keys still in the snapshot are either up to date or not in the new
                        // config; they are registered from disk, or dropped from preferences when
                        // their file is gone.
                        if (file != null && file.exists()) {
                            registerFlow(filename);
                        } else {
                            sp.edit().remove(key).apply();
                        }
                    }
                    // Runs right after registration requests are issued; downloads still in flight
                    // register their flows later from their own callbacks.
                    FlowManager.getInstance().refresh();
                } catch (Exception e) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("message", LogUtils.stackTraceToString(e));

                    TrackerProvider.getTracker().track("lambo_dispatch_error", e.getMessage(), params);
                }

            }
        });
    }

    private static void applyCollectConfig(int fixedSize, String collectJsonData) {
        // The recorder is sized on the calling thread, before the background task reports events
        // into it.
        EventRecorder.getInstance().init(fixedSize);

        ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Type listType = new TypeToken<ArrayList<JsonObject>>() {
                    }.getType();
                    ArrayList<JsonObject> traceInfoList = JsonUtils.fromJsonString(collectJsonData, listType);
                    // A null or empty list reports nothing and skips the flush.
                    if (traceInfoList == null || traceInfoList.size() == 0) {
                        return;
                    }

                    for (JsonObject params : traceInfoList) {
                        EventRecorder.getInstance().report(params);
                    }
                    // Flushed once after all entries are reported, not per entry.
                    EventRecorder.getInstance().flush();
                } catch (Exception e) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("message", LogUtils.stackTraceToString(e));

                    TrackerProvider.getTracker().track("lambo_dispatch_error", e.getMessage(), params);
                }

            }
        });
    }

    private static void applyGroupConfig(String groupJsonData) {
        // Parsed on the calling thread; a null result leaves every registry setting unchanged.
        TrackerConfig config = JsonUtils.fromJsonString(groupJsonData, TrackerConfig.class);
        if (config != null) {
            TrackerRegistry.getInstance().setForegroundInterval(config.foregroundInterval);
            TrackerRegistry.getInstance().setBackgroundInterval(config.backgroundInterval);
            TrackerRegistry.getInstance().setCoreMaxSize(config.coreMaxSize);
            TrackerRegistry.getInstance().setNetMaxSize(config.netMaxSize);
            // The int flag becomes true only when it is exactly 1.
            TrackerRegistry.getInstance().setDoubleRun(config.isDoubleRun == 1);
        }
    }

    // Compares dotted numeric versions: negative if the old one is lower, positive if higher
    private static int compareVersion(String oldVersion, String newVersion) {
        // Parts are compared numerically, so "1.10" is newer than "1.9"; a part that is not a
        // number throws NumberFormatException, which applyFlowConfig catches and reports.
        String[] oldParts = oldVersion.split("\\.");
        String[] newParts = newVersion.split("\\.");
        int minLength = Math.min(oldParts.length, newParts.length);
        int diff = 0;
        for (int i = 0; i < minLength; i++) {
            int oldPart = Integer.parseInt(oldParts[i]);
            int newPart = Integer.parseInt(newParts[i]);
            if (oldPart < newPart) {
                diff = -1;
                break;
            } else if (oldPart > newPart) {
                diff = 1;
                break;
            }
        }
        // When all shared parts match, the longer version counts as newer: stored "1.2" against
        // "1.2.0" gives -1, which triggers a download.
        if (diff == 0 && oldParts.length != newParts.length) {
            diff = oldParts.length > newParts.length ? 1 : -1;
        }
        return diff;
    }

    /**
     * Runs asynchronously; the stored version is updated only in the success callback.
     */
    private static void downloadFlowConfig(final String key, final String newVersion, String url) {
        LogUtils.logMessage("download flow config file: " + key + " - " + newVersion);
        HttpRequest request = new HttpRequest.Builder()
                .setUrl(url)
                .build();
        RpcServiceFactory rpcFactory = new RpcServiceFactory(application);
        rpcFactory.b("http").newBuilder().build().newRpc(request).a(new Rpc.Callback<HttpRequest, HttpResponse2>() {

            @Override
            public void onSuccess(HttpResponse2 response) {
                // A null response or null entity ends the callback without touching the file or
                // the stored version.
                if (response == null) return;

                try {
                    HttpEntity body = response.a();
                    if (body == null) return;

                    String filename = "flow_monitor_" + key;

                    // The old file is deleted before writing, so a write that fails part-way
                    // leaves no stale file under this key.
                    application.deleteFile(filename);

                    FileOutputStream output = application.openFileOutput(filename, Context.MODE_PRIVATE);
                    try {
                        body.writeTo(output);
                    } finally {
                        // Closed in finally, so the stream is released even when writing throws.
                        output.close();
                    }
                    // The version is saved only after the file is fully written, so a failure
                    // leaves the previous version stored and the next config pass compares against
                    // it again.
                    ContextHookHelper.getSharedPreferences(application,"flow_monitor_",Context.MODE_PRIVATE).edit().putString(key, newVersion).apply();

                    registerFlow(filename);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpRequest httpRequest, IOException e) {

            }
        });
    }

    /**
     * Reads the whole stored file into one string and hands it to FlowManager; read or load errors
     * are only logged, so one bad file does not stop other flows from registering.
     */
    private static void registerFlow(String filename) {
        try {
            LogUtils.logMessage("register flow: " + filename);
            String flowJson = StreamUtils.readToString(application.openFileInput(filename));
            FlowManager.getInstance().setFlow(flowJson, new LoadCallback() {

                @Override
                public void onSuccess(String data) {
                    LogUtils.logMessage("register flow success: " + data);
                }

                @Override
                public void onFailure(Exception e) {
                    LogUtils.logMessage("register flow failure: " + e.getMessage());
                    e.printStackTrace();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void registerFlowListener() {
        FlowManager.getInstance().setContext(application);
        FlowManager.getInstance().setListener(new FlowListener() {

            @Override
            public void onFlowResult(FlowResult result) {
                // A null result or one with result code 3000 produces no event.
                if (result == null || result.resultCode == 3000) {
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("flow_id", result.flowId);
                params.put("flow_version", result.flowVersion);
                params.put("flow_display_name", result.flowDisplayName);
                params.put("flow_result_code", result.resultCode);
                params.put("first_node_id", result.firstNodeId);
                params.put("first_node_key", result.firstNodeKey);
                params.put("last_node_id", result.lastNodeId);
                params.put("last_node_key", result.lastNodeKey);

                // The three function fields are added only when a function id is present.
                String funcId = result.functionId;
                if (funcId != null) {
                    params.put("function_id", funcId);
                    params.put("function_type", result.functionType);
                    params.put("function_name", result.functionName);
                }

                Map<String, Object> stidMap = new HashMap<>(2);
                Map<String, Object> traceMap = new HashMap<>(2);

                // Stays null when there is no abnormal record, and the case id then falls back to
                // the last node key.
                String firstAbnormalKey = null;
                // Upper time bound for key nodes; left at Long.MAX_VALUE it lets every key node
                // through.
                long firstAbnormalId = Long.MAX_VALUE;

                if (result.activeRecord != null && !result.activeRecord.isEmpty()) {
                    params.put("active_record", result.activeRecord);
                }

                List<NodeRecord> abnormalRecord = result.abnormalRecord;
                if (abnormalRecord != null && !abnormalRecord.isEmpty()) {
                    params.put("abnormal_record", result.abnormalRecord);

                    NodeRecord firstAbnormalNode = result.abnormalRecord.get(0);
                    firstAbnormalKey = firstAbnormalNode.key;
                    // The latest active node before the first abnormal one marks where the flow broke
                    if (result.activeRecord != null) {
                        for (int i = result.activeRecord.size() - 1; i >= 0; i -= 1) {
                            NodeRecord entryNode = result.activeRecord.get(i);
                            // Example: active records A at 10, B at 20, C at 40 and first abnormal
                            // X at 30; scanning back, C fails and B matches, giving "B->X" and a
                            // bound of 20.
                            if (entryNode.nodeId != null && entryNode.when < firstAbnormalNode.when) {

                                firstAbnormalKey = entryNode.key + "->" + firstAbnormalKey;
                                firstAbnormalId = entryNode.when;
                                break;
                            }
                        }
                    }
                    params.put("first_abnormal", firstAbnormalKey);
                }

                // The params map holds these same record lists, so removing "stid" and "tn" here
                // changes the JSON built later, and records left empty serialize with no data.
                if (result.activeRecord != null) {
                    for (NodeRecord record : result.activeRecord) {
                        if (record.data != null) {
                            Object stid = record.data.get("stid");
                            if (stid instanceof String) {
                                stidMap.put((String) stid, null);
                                record.data.remove("stid");
                            }
                            Object traceName = record.data.get("tn");
                            if (traceName instanceof String) {
                                traceMap.put((String) traceName, null);
                                record.data.remove("tn");
                            }
                            // A data map emptied by the removals is set to null rather than left
                            // empty.
                            if (record.data.size() == 0) {
                                record.data = null;
                            }
                        }
                    }
                }
                if (abnormalRecord != null) {
                    for (NodeRecord record : abnormalRecord) {
                        if (record.data != null) {
                            Object stid = record.data.get("stid");
                            if (stid instanceof String) {
                                stidMap.put((String) stid, null);
                                record.data.remove("stid");
                            }
                            Object traceName = record.data.get("tn");
                            if (traceName instanceof String) {
                                traceMap.put((String) traceName, null);
                                record.data.remove("tn");
                            }
                            if (record.data.size() == 0) {
                                record.data = null;
                            }
                        }
                    }
                }

                String keyNodes = null;
                if (result.keyNodeRecord != null) {
                    List<String> nodes = new ArrayList<>();
                    for (NodeRecord node : result.keyNodeRecord) {
                        // Only key nodes earlier than the bound are kept; in the example above,
                        // only those before 20.
                        if (node.when < firstAbnormalId) {
                            nodes.add(node.key);
                        }
                    }
                    // Joined with "->" in list order; an empty list gives an empty string, which
                    // is still put and still appended to the case id.
                    keyNodes = String.join("->", nodes);
                    params.put("key_node", keyNodes);
                }
                // The maps act as sets, so each trace id and trace name appears once; HashMap key
                // order is unspecified, so the order may vary.
                params.put("trace", String.join(", ", stidMap.keySet()));
                params.put("trace_name", String.join(", ", traceMap.keySet()));

                // Built from the flow id, result code, entry node and break point, so runs that
                // fail the same way produce the same case id.
                StringBuilder caseIdKey = new StringBuilder(128);
                caseIdKey.append(result.flowId);
                caseIdKey.append(result.resultCode);
                caseIdKey.append(result.firstNodeKey);
                caseIdKey.append(firstAbnormalKey == null ? result.lastNodeKey : firstAbnormalKey);
                if (params.containsKey("function_type")) {
                    caseIdKey.append(params.get("function_type"));
                }
                if (params.containsKey("first_abnormal")) {
                    caseIdKey.append(params.get("first_abnormal"));
                }
                if (keyNodes != null) {
                    caseIdKey.append(keyNodes);
                }
                params.put("case_id", IdGenerator.md5Hex(caseIdKey.toString()));

                // All fields are sent as one JSON string under a single key.
                Map<String, Object> trackParams = new HashMap<>();
                trackParams.put("lm_flow", JsonUtils.toJson(params));

                // Looked up at event time, so a trace name set by init after this listener was
                // registered still applies.
                String name = getFlowEventName();
                OmegaSDKAdapter.trackEvent(name, trackParams);
                LogUtils.logMap("Flow", name, params);
            }

        });
    }

    /**
     * With current trace name "home" the event is "home_lambo_flow_bt"; with a null or empty name
     * it is "lambo_flow_bt".
     */
    private static String getFlowEventName() {
        if (!TextUtils.isEmpty(TraceConfig.currentTraceName)) {
            return TraceConfig.currentTraceName + "_lambo_flow_bt";
        } else {
            return "lambo_flow_bt";
        }
    }

    /**
     * Used both when the experiment is not allowed and by disableFlowMonitor.
     */
    private static void clearRecords() {
        EventRecorder.getInstance().clear();
    }
}
