package com.didi.jalvalio.webview.container;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.container.HybridContainer;
import com.didi.onehybrid.container.UpdateUIHandler;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.jsbridge2.CallbackData;
import app.jsbridge2.JsBridgeHost;
import app.jsbridge2.JsBridgeMethods;
import app.jsbridge2.JsCallback;
import app.jsbridge2.ScriptCallback;

/**
 * The web container's view: pages run with JavaScript and DOM storage on, links open in the same
 * view, and the page is paused while its activity is stopped. A page calls the modules exported
 * to {@link FusionEngine} through the "DidiJSBridgeNative" object; each module is made once per
 * view, for the container (the activity) that hosts it, and answers through the page's
 * DidiJSBridge.callback.
 */
public class FusionWebView extends WebView implements JsBridgeHost {
    private final Map<Class<?>, Object> moduleInstances = new HashMap<>();
    private final FusionRuntimeInfo runtimeInfo = new FusionRuntimeInfo();
    private UpdateUIHandler updateUIHandler;

    public FusionWebView(Context context) {
        this(context, null);
    }

    public FusionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FusionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new NativeBridge(), "DidiJSBridgeNative");
    }

    public void onActivityStart() {
        onResume();
    }

    public void onActivityStop() {
        onPause();
    }

    /**
     * Sets the page that applies the modules' UI changes; a page that is a container (a fragment)
     * hosts the view's modules in place of its activity.
     */
    public void setUpdateUIHandler(UpdateUIHandler handler) {
        this.updateUIHandler = handler;
    }

    /**
     * The view's instance of the module class, made on first use for the hosting container; null
     * when the view has no container or the module can't be made for it.
     */
    public synchronized Object getModuleInstance(Class<?> moduleClass) {
        Object module = moduleInstances.get(moduleClass);
        Object container = updateUIHandler instanceof HybridContainer ? updateUIHandler : getContext();
        if (module == null && container instanceof HybridContainer) {
            try {
                module = moduleClass.getConstructor(HybridContainer.class).newInstance(container);
                moduleInstances.put(moduleClass, module);
            } catch (ReflectiveOperationException e) {
                Log.e("FusionWebView", "can't make module " + moduleClass.getName(), e);
            }
        }
        return module;
    }

    /**
     * Calls the exported module's method that answers the action, with the page's parameters and
     * a callback that answers under the page's callback id. An unknown module or action is not
     * answered.
     */
    void callModule(String moduleName, String action, String params, int callbackId) {
        JsBridgeMethods methods = FusionEngine.getExportedModules().get(moduleName);
        Method method = methods == null ? null : methods.findMethod(action);
        if (method == null) {
            Log.w("FusionWebView", "no bridge method " + moduleName + "." + action);
            return;
        }
        Object module = getModuleInstance(methods.getTargetClass());
        if (module == null) {
            return;
        }
        JSONObject json;
        try {
            json = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        JsCallback callback = new ScriptCallback(this, callbackId, moduleName + "." + action);
        Class<?>[] types = method.getParameterTypes();
        try {
            Object result;
            if (types.length == 0) {
                result = method.invoke(module);
            } else if (types.length == 1 && types[0] == JSONObject.class) {
                result = method.invoke(module, json);
            } else if (types.length == 1 && types[0] == JsCallback.class) {
                method.invoke(module, callback);
                return;
            } else if (types.length == 2 && types[0] == JSONObject.class && types[1] == JsCallback.class) {
                method.invoke(module, json, callback);
                return;
            } else {
                Log.w("FusionWebView", "unsupported bridge method " + method);
                return;
            }
            // a method without a callback answers with what it returns
            if (result != null) {
                callback.callback(result);
            }
        } catch (ReflectiveOperationException e) {
            Log.e("FusionWebView", "bridge method failed: " + method, e);
        }
    }

    @Override
    public void evaluateScript(String script) {
        loadUrl(script);
    }

    @Override
    public void sendCallback(CallbackData callbackData) {
        JSONArray args = callbackData.toJsonArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length(); i++) {
            Object arg = args.opt(i);
            sb.append(',').append(arg instanceof String ? JSONObject.quote((String) arg) : arg);
        }
        evaluateScript("javascript:DidiJSBridge.callback(" + JSONObject.quote(callbackData.getCallbackId())
                + ", 0" + sb + ");");
    }

    @Override
    public FusionRuntimeInfo getRuntimeInfo() {
        return runtimeInfo;
    }

    /**
     * The object that pages call; calls come on the bridge's thread and run on the view's.
     */
    private final class NativeBridge {
        @JavascriptInterface
        public void invoke(final String moduleName, final String action, final String params,
                           final int callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    callModule(moduleName, action, params, callbackId);
                }
            });
        }
    }
}
