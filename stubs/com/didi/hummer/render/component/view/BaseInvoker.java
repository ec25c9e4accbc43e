package com.didi.hummer.render.component.view;

import java.util.HashMap;
import java.util.Map;

import app.jsbridge.JsEngine;
import hummer.factory.HummerContext;

/**
 * Stand-in for the Hummer engine's component invoker (the engine itself is not rebuilt): a script
 * call on a component named getName() reaches onInvoke, which creates the instance for "constructor"
 * and hands other methods to invoke with the instance of that object id (null when there is none,
 * as for static services called with id 0).
 */
public abstract class BaseInvoker<T> {
    protected HummerContext mHummerContext;
    private final Map<Long, T> instances = new HashMap<>();

    public abstract String getName();

    protected abstract T createInstance(JsEngine jsEngine, Object[] args);

    protected abstract Object invoke(T instance, String method, Object[] args);

    public Object onInvoke(HummerContext context, JsEngine jsEngine, long objId, String method, Object[] args) {
        mHummerContext = context;
        if ("constructor".equals(method)) {
            instances.put(objId, createInstance(jsEngine, args));
            return null;
        }
        return invoke(instances.get(objId), method, args);
    }
}
