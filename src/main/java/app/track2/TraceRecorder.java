/*
 * Records trace, span and flow events by queuing them as FlowEvent objects and handling them later
 * in handle, which dispatches on the event type. A start with message "rs" opens a session keyed
 * by trace name, and "gs" and "ge" records push and pop span entries on a per-trace EventStack.
 * processRecord builds the trace payload, updates the stack, records a FlowManager node, and then
 * sends the payload to TraceConfig.spanSink or to the registered tracker. The sessions and stacks
 * maps are shared by all handlers, and removeSession always clears both together.
 */
package app.track2;

import android.text.TextUtils;

import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.context.EventListener;
import app.context.ExtraProvider;
import app.context.FlowMonitor;
import app.context.ParamProcessor;
import app.flowevent.BaseEventHandler;
import app.flowevent.FlowEvent;
import app.flow.FlowManager;
import app.group.TrackerRegistry;
import app.tracking.event.BaseEvent;
import app.tracking.event.EventInfo;
import app.tracking.event.KeyValueEvent;
import app.util6.JsonUtils;
import app.util6.MonotonicClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 监控原始事件记录处理器
 */
public class TraceRecorder extends BaseEventHandler {

    /**
     * The double-checked lock relies on this field being visible across threads, so it is
     * volatile.
     */
    private static volatile TraceRecorder instance;

    /**
     * Open sessions keyed by trace name; startSession replaces any earlier entry with the same
     * name.
     */
    private final Map<String, BaseEvent> sessions = new HashMap<>();
    /**
     * Span stacks keyed by trace name; the bottom entry is the outermost open span and the last
     * entry is the innermost.
     */
    private final Map<String, EventStack> stacks = new HashMap<>();

    private TraceRecorder() {
        super(false);
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static TraceRecorder getInstance() {
        if (instance == null) {
            synchronized (TraceRecorder.class) {
                if (instance == null) {
                    instance = new TraceRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * An empty or null name stores nothing and returns null. A repeated name first drops the old
     * session and its span stack, so spans left open from the earlier run cannot become parents
     * here.
     */
    private BaseEvent startSession(String traceName, Map<String, Object> params) {
        if (TextUtils.isEmpty(traceName)) {
            return null;
        }
        removeSession(traceName);
        BaseEvent session = new BaseEvent();
        session.type = traceName;
        session.params = params;
        sessions.put(traceName, session);
        return session;
    }

    /**
     * Creates the stack lazily on the first "gs" for a trace. Each entry keeps the event's params
     * so collectSpanAttrs can merge them into later records.
     */
    private void pushSpanRecord(String stackId, EventInfo eventInfo) {
        EventStack stack = stacks.get(stackId);
        if (stack == null) {
            stack = new EventStack();
            stacks.put(stackId, stack);
        }
        stack.addEvent(new KeyValueEvent(eventInfo.traceId, eventInfo.bizId, eventInfo.params));
    }

    /**
     * Pops up to and including the newest entry whose value equals bizId, and first emits a "gea"
     * record with code 100 for each unclosed span above it. For example, with stack [A,B,C], size
     * 3 and end time w, ending A emits C at w-3 and B at w-2 and then pops A. If bizId is not on
     * the stack, every entry gets a fake end, and the final removeLast on the now empty stack
     * returns null.
     */
    private void endSpan(String stackId, EventInfo eventInfo) {
        EventStack stack = stacks.get(stackId);
        if (stack == null) {
            return;
        }
        int virtualTimeDiff = stack.size();
        KeyValueEvent event;
        while ((event = stack.peekLast()) != null && !event.value.equals(eventInfo.bizId)) {
            //需要对多余的事件伪造结束事件
            EventInfo fakeEventInfo = new EventInfo.Builder()
                    .setBizId(event.value)
                    .setParams(event.params)
                    .setMessage("gea")
                    .setCode(100)
                    .build();
            fakeEventInfo.wallTime = eventInfo.wallTime - virtualTimeDiff;
            virtualTimeDiff--;
            // processRecord runs before removeLast so that findParentId and collectSpanAttrs still
            // find the entry being closed.
            processRecord(stackId, fakeEventInfo, null);
            stack.removeLast();
        }
        stack.removeLast();
    }

    private void removeSession(String traceName) {
        sessions.remove(traceName);
        stacks.remove(traceName);
    }

    /**
     * Maps the record message to a bt name, and anything unlisted falls back to lambo_trace_bt. A
     * null message makes the String switch throw NullPointerException. With message "net" and
     * currentTraceName "x", the result is "x_lambo_network_bt".
     */
    private String resolveBtName(String type) {
        String btName;
        switch (type) {
            case "net":
                btName = "lambo_network_bt";
                break;
            case "blank":
                btName = "lambo_blank_monitor_bt";
                break;
            case "fusion":
                btName = "lambo_fusion_monitor_bt";
                break;
            case "error_scene":
                btName = "lambo_error_scene_bt";
                break;
            default:
                btName = "lambo_trace_bt";
                break;
        }
        String traceName = TraceConfig.currentTraceName;
        if (!TextUtils.isEmpty(traceName)) {
            return traceName + "_" + btName;
        }
        return btName;
    }

    /**
     * Puts the full trace info as a JSON string under "pub_trace" and copies the event params flat
     * beside it, so a param named "pub_trace" would replace the JSON.
     */
    private Map<String, Object> buildPubTrace(String traceName, BaseEvent session, EventInfo eventInfo) {
        Map<String, Object> pubTrace = new HashMap<>();
        pubTrace.put("pub_trace", JsonUtils.toJson(buildTraceInfo(traceName, session, eventInfo)));
        if (eventInfo.params != null) {
            pubTrace.putAll(eventInfo.params);
        }
        return pubTrace;
    }

    /**
     * Builds the flat payload: lm_tinfo holds timing, ids and parent in JSON, lm_lv and lm_ty
     * carry code and message, and lm_att carries merged attributes in JSON. Without a session,
     * only the trace name is kept, as stnm.
     */
    private Map<String, Object> buildTraceInfo(String traceName, BaseEvent session, EventInfo eventInfo) {
        Map<String, Object> eventMap = new HashMap<>();
        Map<String, Object> lmTinfoMap = new HashMap<>();
        lmTinfoMap.put("sid", eventInfo.traceId);
        lmTinfoMap.put("sna", eventInfo.bizId);
        lmTinfoMap.put("sdesc", eventInfo.channel);
        lmTinfoMap.put("sst", eventInfo.wallTime);
        long now = MonotonicClock.elapsedMicros();
        // now and wallTime are both taken in micros from the local clock (elapsedMicros), so
        // dividing by 1000 gives the duration in milliseconds; snst and snet both come from
        // currentMicros, which follows TraceConfig's time source when one is set.
        long duration = (now - eventInfo.wallTime) / 1000;
        lmTinfoMap.put("set", now);
        lmTinfoMap.put("sdur", duration);
        lmTinfoMap.put("snst", eventInfo.uptime);
        lmTinfoMap.put("snet", MonotonicClock.currentMicros());
        lmTinfoMap.put("sfb", eventInfo.processType);
        lmTinfoMap.put("pid", eventInfo.pid);
        lmTinfoMap.put("tid", eventInfo.tid);

        // Called before pushSpanRecord and endSpan in processRecord, so for "gs" the parent is the
        // enclosing span and for "ge" the span's own entry is still present.
        if (session != null) {
            lmTinfoMap.put("stid", session.sessionId);
            lmTinfoMap.put("stnm", session.type);
            lmTinfoMap.put("spid", findParentId(session, eventInfo));
        } else if (traceName != null) {
            lmTinfoMap.put("stnm", traceName);
        }

        eventMap.put("lm_tinfo", JsonUtils.toJson(lmTinfoMap));

        if (session != null && !TextUtils.isEmpty(session.type)) {
            eventMap.put("tn", session.type);
        }
        if (!TextUtils.isEmpty(eventInfo.bizId)) {
            eventMap.put("sei", eventInfo.bizId);
        }
        eventMap.put("lm_lv", eventInfo.code);
        eventMap.put("lm_ty", eventInfo.message);

        // The later maps win on duplicate keys: global attributes come first, then session params,
        // span params and event params.
        Map<String, Object> params = mergeMaps(getCommonAttrs(), session != null ? session.params : null, collectSpanAttrs(session, eventInfo), eventInfo.params);
        ParamProcessor paramProcessor = TraceConfig.keySink;
        if (paramProcessor != null) {
            params = paramProcessor.processParams(params);
        }

        eventMap.put("lm_att", JsonUtils.toJson(params));

        return eventMap;
    }

    /**
     * Walks the stack from the outermost entry to the innermost, merging each entry's params so
     * that inner spans override outer ones. For "ge" the walk stops after the matching entry, so
     * spans opened inside it add nothing. For "gea" it takes the whole stack.
     */
    private Map<String, Object> collectSpanAttrs(BaseEvent session, EventInfo eventInfo) {
        if (session == null) {
            return null;
        }
        EventStack stack = stacks.get(session.type);
        if (stack == null) {
            return null;
        }
        List<KeyValueEvent> events = stack.getEvents();
        Map<String, Object> spanParams = new HashMap<>();
        for (KeyValueEvent keyValueEvent : events) {
            if (keyValueEvent == null) {
                continue;
            }
            if (keyValueEvent.params != null && !keyValueEvent.params.isEmpty()) {
                spanParams.putAll(keyValueEvent.params);
            }
            if (Objects.equals(eventInfo.message, "ge") && Objects.equals(keyValueEvent.value, eventInfo.bizId)) {
                break;
            }
        }
        return spanParams;
    }

    /**
     * For "ge" and "gea", searches from the top for the entry whose value matches bizId and
     * returns its name, not simply the top one, because fake ends may be pending above it. For any
     * other message, returns the top entry's name, or null on an empty stack.
     */
    public String findParentId(BaseEvent session, EventInfo eventInfo) {
        if (session == null) {
            return null;
        }
        EventStack stack = stacks.get(session.type);
        if (stack == null) {
            return null;
        }
        //需要考虑存在end丢失的情况，对于丢失的end需要伪造end(参考endSpan)
        //所以不能一味的移除栈顶
        if (Objects.equals(eventInfo.message, "ge") || Objects.equals(eventInfo.message, "gea")) {
            List<KeyValueEvent> events = stack.getEvents();
            //反向遍历context，找到end事件匹配的start事件
            for (int i = events.size() - 1; i >= 0; i--) {
                KeyValueEvent event = events.get(i);
                if (event != null && Objects.equals(event.value, eventInfo.bizId)) {
                    return event.name;
                }
            }
        } else {
            KeyValueEvent parentEvent = stack.peekLast();
            if (parentEvent != null) {
                return parentEvent.name;
            }
        }
        return null;
    }

    /**
     * Null maps are skipped and the capacity is the sum of the map sizes. An empty argument list
     * gives an empty map.
     */
    private Map<String, Object> mergeMaps(Map<String, Object>... maps) {
        int initialCapacity = 0;
        for (Map<String, Object> map : maps) {
            if (map != null) {
                initialCapacity += map.size();
            }
        }
        Map<String, Object> mergedMap = new HashMap<>(initialCapacity);
        for (Map<String, Object> map : maps) {
            if (map != null) {
                mergedMap.putAll(map);
            }
        }
        return mergedMap;
    }

    /**
     * Returns null rather than an empty map when there is no trace name, no session id and no
     * params.
     */
    private Map<String, Object> buildTags(String traceName, BaseEvent session, EventInfo eventInfo) {
        Map<String, Object> tags = new HashMap<>();
        if (!TextUtils.isEmpty(traceName)) {
            tags.put("tn", traceName);
        }
        String traceId = session != null ? session.sessionId : null;
        if (!TextUtils.isEmpty(traceId)) {
            tags.put("stid", traceId);
        }
        Map<String, Object> params = eventInfo.params;
        if (params != null && !params.isEmpty()) {
            tags.putAll(params);
        }
        return tags.isEmpty() ? null : tags;
    }

    /**
     * Starts from a copy of the global attributes, so the extras added here do not change
     * TraceConfig's map, and extras override global keys.
     */
    private Map<String, Object> getCommonAttrs() {
        Map<String, Object> mergedMap = new HashMap<>(TraceConfig.getGlobalAttrs());
        ExtraProvider extraInfo = TraceConfig.metricSink;
        if (extraInfo != null) {
            Map<String, Object> extras = extraInfo.getExtras();
            if (extras != null) {
                mergedMap.putAll(extras);
            }
        }
        return mergedMap;
    }

    /**
     * "fn" and "fe" only go to FlowManager and return early, with no stack change and no trace
     * payload. wallTime is in micros, so dividing by 1000 passes milliseconds.
     */
    private void processRecord(String traceName, EventInfo eventInfo, Object data) {
        if (Objects.equals(eventInfo.message, "fn")) {
            FlowManager.getInstance().recordNode(
                    eventInfo.wallTime / 1000,
                    eventInfo.bizId,
                    buildTags(traceName, null, eventInfo));
            return;
        }

        if (Objects.equals(eventInfo.message, "fe")) {
            FlowManager.getInstance().recordTimedEvent(eventInfo.wallTime / 1000, eventInfo.bizId, eventInfo.params);
            return;
        }

        BaseEvent session = sessions.get(traceName);
        String btName = resolveBtName(eventInfo.message);
        Map<String, Object> traceInfo = buildTraceInfo(traceName, session, eventInfo);
        // Payload is built before the stack changes; see buildTraceInfo. net and error_scene data
        // is attached only when data is non-null.
        if (Objects.equals(eventInfo.message, "gs")) {
            pushSpanRecord(traceName, eventInfo);
        } else if (Objects.equals(eventInfo.message, "ge")) {
            endSpan(traceName, eventInfo);
        } else if (Objects.equals(eventInfo.message, "net") && data != null) {
            traceInfo.put("lm_net", data.toString());
        } else if (Objects.equals(eventInfo.message, "error_scene") && data != null) {
            traceInfo.put("lm_errsc_info", data.toString());
        }

        // Fake "gea" ends and real "ge" ends add no flow node, so each span appears once in the
        // flow, at its start.
        if (!Objects.equals(eventInfo.message, "ge")
                && !Objects.equals(eventInfo.message, "gea")) {
            //ge 事件不记录流程图节点
            FlowManager.getInstance().recordNode(
                    eventInfo.wallTime / 1000,
                    eventInfo.bizId,
                    buildTags(traceName, session, eventInfo));
        }

        // When isTraced returns true for this trace and bizId, the stack and flow updates above
        // still happen but the payload is not sent.
        if (TraceConfig.isTraced(traceName, eventInfo.bizId)) {
            return;
        }

        // 自定义传输中心优先
        EventListener eventListener = TraceConfig.spanSink;
        // A configured spanSink gets the payload instead of the registered tracker.
        if (eventListener != null) {
            eventListener.onEvent(btName, traceInfo);
        } else {
            TrackerRegistry.getTracker().track(btName, eventInfo.code, eventInfo.message, traceInfo);
        }
    }

    /**
     * Every submit method skips only when FlowMonitor reports false explicitly, and a null enabled
     * state counts as enabled. The type set here selects the branch in handle.
     */
    public void submitStart(EventTracker2 tracker, EventInfo eventInfo) {
        if (FlowMonitor.getEnabled() != null && !FlowMonitor.getEnabled()) {
            return;
        }
        FlowEvent event = obtainEvent();
        event.type = 1;
        event.first = tracker;
        event.second = eventInfo;
        enqueue(event);
    }

    public void submitRecord(String traceName, EventInfo eventInfo, Object data) {
        if (FlowMonitor.getEnabled() != null && !FlowMonitor.getEnabled()) {
            return;
        }
        FlowEvent event = obtainEvent();
        event.type = 2;
        event.first = traceName;
        event.second = eventInfo;
        event.third = data;
        enqueue(event);
    }

    public void endSession(String traceName) {
        if (FlowMonitor.getEnabled() != null && !FlowMonitor.getEnabled()) {
            return;
        }
        FlowEvent event = obtainEvent();
        event.type = 3;
        event.first = traceName;
        enqueue(event);
    }

    /**
     * With monitoring off, the event still goes straight to OmegaSDKAdapter with its raw params
     * but without the pub_trace wrapper.
     */
    public void submitTrace(EventTracker2 tracker, String name, EventInfo eventInfo) {
        if (FlowMonitor.getEnabled() != null && !FlowMonitor.getEnabled()) {
            OmegaSDKAdapter.trackEvent(name, eventInfo.params);
            return;
        }
        FlowEvent event = obtainEvent();
        event.type = 4;
        event.first = tracker;
        event.second = name;
        event.third = eventInfo;
        enqueue(event);
    }

    /**
     * Merges into a new map, so a new key overrides the session's old value for that key. Nothing
     * happens when no session is open under that name.
     */
    private void updateSessionAttrs(String traceName, Map<String, Object> params) {
        BaseEvent session = sessions.get(traceName);
        if (session != null) {
            session.params = mergeMaps(session.params, params);
        }
    }

    @Override
    protected void handle(FlowEvent event) {
        super.handle(event);
        // Types 1 to 4 come from submitStart, submitRecord, endSession and submitTrace. Type 5
        // merges session attributes, and any other type is ignored after super.handle.
        switch (event.type) {
            case 1:
                handleStart((EventTracker2) event.first, (EventInfo) event.second);
                break;
            case 2:
                processRecord((String) event.first, (EventInfo) event.second, event.third);
                break;
            case 3:
                removeSession((String) event.first);
                break;
            case 4:
                reportTrace((EventTracker2) event.first, (String) event.second, (EventInfo) event.third);
                break;
            case 5:
                updateSessionAttrs((String) event.first, (Map<String, Object>) event.second);
                break;
        }
    }

    @Override
    public void flush() {
        // The queued events are drained by super.flush before the tracker is flushed.
        super.flush();
        TrackerRegistry.getTracker().flush();
    }

    /**
     * Trace name is null unless the tracker is a SpanEventSink. sessions never holds a null key,
     * so the pub_trace then has no session fields.
     */
    private void reportTrace(EventTracker2 tracker, String name, EventInfo eventInfo) {
        String traceName = null;
        if (tracker instanceof SpanEventSink) {
            traceName = ((SpanEventSink) tracker).getSpanId();
        }
        OmegaSDKAdapter.trackEvent(name, buildPubTrace(traceName, sessions.get(traceName), eventInfo));
    }

    /**
     * A start with message "rs" opens or resets the session before processRecord runs, so that
     * record already carries the new session's id and params.
     */
    private void handleStart(EventTracker2 tracker, EventInfo eventInfo) {
        String traceName = null;
        if (tracker instanceof AbstractSpanTracker) {
            traceName = ((AbstractSpanTracker) tracker).getTraceName();
        }
        if (Objects.equals(eventInfo.message, "rs")) {
            startSession(traceName, eventInfo.params);
        }
        processRecord(traceName, eventInfo, null);
    }

    /**
     * ArrayList used as a stack, so index 0 is the outermost span. peekLast and removeLast return
     * null when it is empty.
     */
    public static class EventStack {
        List<KeyValueEvent> events = new ArrayList<>();

        KeyValueEvent peekLast() {
            if (events.isEmpty()) {
                return null;
            }
            return events.get(events.size() - 1);
        }

        KeyValueEvent removeLast() {
            if (events.isEmpty()) {
                return null;
            }
            return events.remove(events.size() - 1);
        }

        /**
         * Read-only view, not a copy; it reflects later pushes and pops.
         */
        List<KeyValueEvent> getEvents() {
            return Collections.unmodifiableList(events);
        }

        void addEvent(KeyValueEvent event) {
            events.add(event);
        }

        int size() {
            return events.size();
        }
    }

}
