/*
 * Groups event listeners in a static sparse array, first by context id and then by event name.
 * Registration takes the id from the callback itself and drops callbacks that have none.
 * triggerEvent calls every listener of an event name, across all contexts, with a single
 * parameter. Removal targets either one event in one context or a whole context, and JsEngineHost
 * callbacks are released first. Every public method is synchronized on the class.
 */
package app.hummer.notify;

import android.content.Context;

import androidx.collection.LongSparseArray;

import com.didi.hummer.annotation.JsMethod;

import app.jsbridge.JsContext;
import app.jsbridge.JsEngineHost;

import jscontext.HummerContext;

import jscallback.ListenerCallback;
import jscallback.ScriptContext;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按 Context 标识分组管理事件监听。
 */
public class EventListenerRegistry {

    /**
     * contextId -- eventName -- event callbacks map
     */
    private static LongSparseArray<Map<String, List<ListenerCallback>>> callbacksByContext = new LongSparseArray<>();

    @JsMethod
    synchronized public static void addListener(final String event, final JsEngineHost callback) {
        register(event, callback);
    }

    /**
     * 注册事件
     *
     * @param event   事件名
     * @param callback 回调函数
     */
    synchronized private static void register(String event, final ListenerCallback callback) {
        if (callback == null) {
            return;
        }
        long contextId = resolveContextId(callback);
        // 无法取得 contextId 时忽略
        if (contextId < 0) {
            return;
        }

        // The per-context map and the per-event list are created on first registration. Because
        // these maps are ConcurrentHashMaps, a null event name throws NullPointerException in
        // these lookups.
        Map<String, List<ListenerCallback>> listenersMap = callbacksByContext
                .get(contextId);
        if (listenersMap == null) {
            listenersMap = new ConcurrentHashMap<>();
            callbacksByContext.put(contextId, listenersMap);
        }
        List<ListenerCallback> callbacks = listenersMap.get(event);
        if (callbacks == null) {
            // Copy-on-write lets a listener add or remove listeners on the same thread during
            // triggerEvent without breaking the iteration already in progress.
            callbacks = new CopyOnWriteArrayList<>();
            listenersMap.put(event, callbacks);
        }
        // Duplicates are detected by equals, so two IdentifiedCallback instances with the same
        // identify and contextId are registered once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * An IdentifiedCallback supplies its identify value and a JsEngineHost supplies the identify
     * of its script context. Any other type, a null callback or a missing context yields -1, which
     * callers treat as no id.
     */
    private static long resolveContextId(ListenerCallback callback) {
        if (callback == null) {
            return -1;
        }
        long contextId = -1;
        if (callback instanceof IdentifiedCallback) {
            contextId = ((IdentifiedCallback) callback).getIdentify();
        } else if (callback instanceof JsEngineHost) {
            ScriptContext jsContext = ((JsEngineHost) callback).getJSContext();
            if (jsContext != null) {
                contextId = jsContext.getIdentify();
            }
        }
        return contextId;
    }

    /**
     * 在某个Context释放前需要调用。
     */
    synchronized private static void releaseContext(long contextId) {
        // Releases every JsEngineHost under every event of the context, empties each list and the
        // map, then removes the context entry. For an unknown id, only the final remove runs.
        Map<String, List<ListenerCallback>> contextListenersMap = callbacksByContext
                .get(contextId);
        if (contextListenersMap != null) {
            Set<String> keySet = contextListenersMap.keySet();
            for (String key : keySet) {
                List<ListenerCallback> listeners = contextListenersMap.get(key);
                if (listeners != null && !listeners.isEmpty()) {
                    for (ListenerCallback callback : listeners) {
                        // 仅释放 JS 回调
                        if (callback instanceof JsEngineHost) {
                            ((JsEngineHost) callback).release();
                        }
                    }
                    listeners.clear();
                }
            }
            contextListenersMap.clear();
        }
        callbacksByContext.remove(contextId);
    }

    synchronized public static void releaseForContext(Context context) {
        // The Android Context's hashCode is used as the id, so this clears only registrations
        // whose resolved id equals that number.
        releaseContext(context.hashCode());
    }

    synchronized public static void releaseByEngine(JsContext engine) {
        releaseContext(engine.getIdentify());
    }

    /**
     * 移除事件
     *
     * @param event 事件名
     */
    synchronized private static void removeListener(long contextId, String event, ListenerCallback callback) {
        if (contextId < 0) {
            return;
        }
        Map<String, List<ListenerCallback>> contextListenersMap = callbacksByContext
                .get(contextId);
        if (contextListenersMap != null) {
            List<ListenerCallback> listeners = contextListenersMap.get(event);
            if (listeners != null && !listeners.isEmpty()) {
                // When a callback is given, the first equal listener is looked up. It is released
                // and removed only when it is a JsEngineHost, so a matching listener of another
                // type stays registered.
                if (callback != null) {
                    // 移除指定的 callback
                    ListenerCallback lct = null;
                    for (ListenerCallback listener : listeners) {
                        if (listener != null && listener.equals(callback)) {
                            lct = listener;
                            break;
                        }
                    }
                    if (lct instanceof JsEngineHost) {
                        ((JsEngineHost) lct).release();
                        listeners.remove(lct);
                    }
                } else {
                    // A null callback releases this event's JS listeners and empties its list;
                    // other events of the same context stay registered.
                    for (ListenerCallback listener : listeners) {
                        if (listener instanceof JsEngineHost) {
                            ((JsEngineHost) listener).release();
                        }
                    }
                    listeners.clear();
                }
            }
        }
    }

    /**
     * JS移除事件；callback 取不到 contextId 时使用 jsContext 的标识。
     *
     * @param event 事件名
     */
    @JsMethod
    synchronized public static void removeEventListener(HummerContext jsContext, String event, JsEngineHost callback) {
        // A callback without its own id, including a null one, falls back to the engine id of
        // jsContext. With a null callback, that context's whole list for the event is then
        // cleared.
        long contextId = resolveContextId(callback);
        if (contextId < 0 && jsContext != null) {
            contextId = jsContext.getJsContext().getIdentify();
        }
        removeListener(contextId, event, callback);
    }

    /**
     * 发送事件
     *
     * @param event 发送自定义事件
     */
    @JsMethod
    synchronized public static void triggerEvent(final String event, final Object paramInfo) {
        // Dispatch ignores the sender's context: every context with listeners for the name is
        // called, synchronously, while the class lock is held.
        for (int index = 0; index < callbacksByContext.size(); index++) {
            Map<String, List<ListenerCallback>> contextListenersMap = callbacksByContext
                    .valueAt(index);
            if (contextListenersMap == null) {
                continue;
            }
            List<ListenerCallback> listeners = contextListenersMap.get(event);
            if (listeners != null) {
                for (ListenerCallback listener : listeners) {
                    listener.call(paramInfo);
                }
            }
        }
    }
}
