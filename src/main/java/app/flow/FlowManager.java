/*
 * Routes flow-tracking work through one shared event handler. Callers build events with numeric
 * types and hand them to sendEvent: type 2 carries flow JSON from setFlow, type 1 a node key from
 * recordNode, and type 3 a named event from recordEvent or recordTimedEvent. onEvent then sends
 * each type to its own handler. Loaded flows are parsed with Gson, registered in FlowRegistry, and
 * reported to a LoadCallback. Node events go to the handlers of the flows FlowRegistry lists for
 * the key, named events go to every tracer it reports active, and both are then stored with
 * addEvent.
 */
package app.flow;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import app.context.FlowMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.flow2.FlowData;
import app.flow2.UnmodifiableMapAdapterFactory;
import app.flowevent.BaseEventHandler;
import app.flowevent.FlowEvent;

public class FlowManager extends BaseEventHandler {
    private Context context;
    private static FlowManager instance;
    protected FlowListener listener;

    /**
     * Lazily creates the one shared manager; the second null check inside the lock stops two
     * threads that both saw null from each constructing one.
     */
    public static FlowManager getInstance() {
        if (instance == null) {
            synchronized (FlowManager.class) {
                if (instance == null) {
                    instance = new FlowManager();
                }
            }
        }
        return instance;
    }

    private FlowManager() {
        super(false);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(FlowListener listener) {
        this.listener = listener;
    }

    /**
     * Posts a node event to the handler of each flow that FlowRegistry lists for the key, skipping
     * flows with no handler. The event is stored with addEvent even when no flow matched or the
     * lookup returned null.
     */
    private void dispatchToFlows(FlowEvent event) {
        String key = (String) event.key;
        FlowData[] flows = FlowRegistry.getInstance().getFlowsForNodeKey(key);
        if (flows != null) {
            for (FlowData flowData : flows) {
                BaseEventHandler handler = FlowRegistry.getInstance().getFlow(flowData.flowId);
                if (handler != null) {
                    handler.postEvent(event);
                }
            }
        }
        FlowRegistry.getInstance().addEvent(event);
    }

    /**
     * Named events are not matched by key: every active tracer receives them, and FlowTracer keeps
     * one only while it has a trace under way.
     */
    private void notifyTrackers(FlowEvent event) {
        for (FlowTracer tracer : FlowRegistry.getInstance().getActiveFlows()) {
            tracer.postEvent(event);
        }
        FlowRegistry.getInstance().addEvent(event);
    }

    /**
     * The JSON travels in the event key and the callback in event.callback. An object registers
     * one flow, and an array registers each element in order, calling onSuccess once per flow; any
     * other JSON value registers nothing and calls neither method. An exception while registering
     * or reporting one array element leaves the earlier elements registered and already reported
     * to onSuccess before onFailure runs.
     */
    private void parseFlows(FlowEvent event) {
        String json = (String) event.key;
        LoadCallback callback = (LoadCallback) event.callback;
        try {
            JsonElement element = JsonParser.parseString(json);
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new UnmodifiableMapAdapterFactory()).create();
            if (element.isJsonObject()) {
                FlowData flowData = gson.fromJson(element, FlowData.class);
                FlowRegistry.getInstance().registerFlow(flowData);
                if (callback != null) {
                    callback.onSuccess(flowData.flowId);
                }
            } else if (element.isJsonArray()) {
                List<FlowData> saveItem = gson.fromJson(element, new TypeToken<ArrayList<FlowData>>() {
                }.getType());
                for (FlowData flowData : saveItem) {
                    FlowRegistry.getInstance().registerFlow(flowData);
                    if (callback != null) {
                        callback.onSuccess(flowData.flowId);
                    }
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    /**
     * Base handling runs first; types other than 1, 2 and 3 get only that.
     */
    @Override
    protected void onEvent(FlowEvent event) {
        super.onEvent(event);
        int type = event.type;
        if (type == 1) {
            dispatchToFlows(event);
        } else if (type == 2) {
            parseFlows(event);
        } else if (type == 3) {
            notifyTrackers(event);
        }
    }

    /**
     * Nothing is parsed here: parseFlows does the work when this type 2 event reaches onEvent, and
     * the outcome arrives only through the callback.
     */
    public void setFlow(String flowJson, LoadCallback callback) {
        FlowEvent event = obtainEvent();
        event.type = 2;
        event.key = flowJson;
        event.callback = callback;
        sendEvent(event);
    }

    /**
     * Waits until the flows whose loads were queued before it are registered.
     */
    public void refresh() {
        flush();
    }

    public void recordNode(long when,String nodeKey, Map<String, Object> data) {
        // Recording is skipped only when the monitor's enabled flag is set and either it or
        // isFlowEnabled is false; a null flag lets every call through. For example, enabled true
        // with flow disabled drops the event.
        if (FlowMonitor.getEnabled()!=null&&(!FlowMonitor.getEnabled()||!FlowMonitor.isFlowEnabled())) {
            return;
        }
        FlowEvent event = obtainEvent();
        event.when = when;
        event.type = 1;
        event.key = nodeKey;
        event.data = data;
        sendEvent(event);
    }

    public void recordTimedEvent(long when,String eventName, Map<String, Object> data) {
        if (FlowMonitor.getEnabled()!=null&&(!FlowMonitor.getEnabled()||!FlowMonitor.isFlowEnabled())) {
            return;
        }
        FlowEvent event = obtainEvent();
        event.when = when;
        event.type = 3;
        event.key = eventName;
        event.data = data;
        sendEvent(event);
    }

    /**
     * Unlike recordTimedEvent, the event's when is not set here, so it keeps whatever obtainEvent
     * returned it with.
     */
    public void recordEvent(String eventName, Map<String, Object> data) {
        if (FlowMonitor.getEnabled()!=null&&(!FlowMonitor.getEnabled()||!FlowMonitor.isFlowEnabled())) {
            return;
        }
        FlowEvent fEvent = obtainEvent();
        fEvent.type = 3;
        fEvent.key = eventName;
        fEvent.data = data;
        sendEvent(fEvent);
    }

    public void recordEventByName(String eventName) {
        this.recordEvent(eventName, null);
    }
}
