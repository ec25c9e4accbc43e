/*
 * Dispatches bridge calls, each identified by a string key, to Java methods found among the
 * modules that FusionEngine exports. A method is accepted only if its JsBridgeMethod annotation
 * lists that key. Each resolved method and its declaring class are cached in two static maps
 * shared by every instance, so the search runs only once per key. The call itself goes to the
 * module instance held by this module's WebView, with arguments chosen by the method's parameter
 * list. The constructor resolves a HybridView from the container; when none is available it
 * substitutes a no-op wrapper, so that later calls always have a container to use.
 */
package com.didiglobal.api.hybrid;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.FusionEngine;
import com.didi.jalvalio.webview.container.FusionWebView;
import com.didi.onehybrid.container.HybridContainer;
import com.didi.onehybrid.container.UpdateUIHandler;
import com.didiglobal.api.share.ShareModel;

import app.jsbridge2.JsBridgeMethod;
import app.jsbridge2.JsBridgeMethods;
import app.jsbridge2.JsCallback;

import app.core.log.DriverLogger;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public abstract class AbstractHybridModule extends BaseHybridModule
{
    /**
     * The map is keyed by bridge key and shared by all instances and threads, which is why it is a
     * ConcurrentHashMap.
     */
    private static final Map<String, Method> EXPORTED_INTERFACES;
    /**
     * This map holds the class that receives the call for the same key. It is always written
     * together with EXPORTED_INTERFACES, after it.
     */
    private static final Map<String, Class<?>> EXPORTED_MODULES;
    private final Activity mActivity;
    /**
     * This field is never null, because asHybridContainer always returns something.
     */
    private final HybridView mHybridContainer;
    
    static {
        EXPORTED_INTERFACES = new ConcurrentHashMap<String, Method>();
        EXPORTED_MODULES = new ConcurrentHashMap<String, Class<?>>();
    }
    
    public AbstractHybridModule(final HybridContainer container) {
        super(container);
        this.mActivity = container.getActivity();
        this.mHybridContainer = asHybridContainer(container);
    }
    
    /**
     * The checks run in order and the first match wins: the container itself, then its activity,
     * then its UI handler. For example, a plain container whose activity implements HybridView
     * yields that activity. If none of them matches, the result is a FallbackHybridContainer.
     */
    private static final HybridView asHybridContainer(final HybridContainer container) {
        if (container instanceof HybridView) {
            return (HybridView)container;
        }
        if (container.getActivity() instanceof HybridView) {
            return (HybridView)container.getActivity();
        }
        if (container.getUpdateUIHandler() instanceof HybridView) {
            return (HybridView)container.getUpdateUIHandler();
        }
        return new FallbackHybridContainer(container);
    }
    
    /**
     * Returns the bridge method's return value, or null in two cases: when no exported module has
     * an annotated method for the key, or when the invocation fails.
     */
    protected final Object invoke(final String key, final JSONObject jsonObject, final JsCallback jsCallback) {
        // Both maps must contain the key, because the two puts below are separate steps. A caller
        // that sees only one of them simply repeats the search and stores the same values again.
        if (AbstractHybridModule.EXPORTED_INTERFACES.containsKey(key) && AbstractHybridModule.EXPORTED_MODULES.containsKey(key)) {
            return this.invoke(AbstractHybridModule.EXPORTED_MODULES.get(key), AbstractHybridModule.EXPORTED_INTERFACES.get(key), jsonObject, jsCallback);
        }
        // Not cached yet: search the registered modules and remember the match
        for (final Map.Entry<String, JsBridgeMethods> entry : FusionEngine.getExportedModules().entrySet()) {
            final JsBridgeMethods jsBridgeMethods = entry.getValue();
            final Method e = jsBridgeMethods.findMethod(key);
            if (e != null) {
                final JsBridgeMethod annotation = e.getAnnotation(JsBridgeMethod.class);
                // findMethod may return a method whose annotation does not list this key. Such a
                // method is skipped, and the search moves on to the next module instead of
                // returning.
                if (annotation == null || !Arrays.asList(annotation.value()).contains(key)) {
                    continue;
                }
                final Class<?> b = jsBridgeMethods.getTargetClass();
                // The cache is filled before the call is made, so the next lookup for this key
                // skips the loop even if this call fails.
                AbstractHybridModule.EXPORTED_INTERFACES.put(key, e);
                AbstractHybridModule.EXPORTED_MODULES.put(key, b);
                return this.invoke(b, e, jsonObject, jsCallback);
            }
        }
        return null;
    }
    
    protected final Object invoke(final Class<?> clazz, final Method method, final JSONObject jsonObject, final JsCallback jsCallback) {
        // The Method is cached statically, but the target object comes from this module's WebView.
        // As a result, each WebView runs the same method on its own module instance.
        final Object n = this.mHybridContainer.getWebView().getModuleInstance(clazz);
        final Class[] parameterTypes = method.getParameterTypes();
        try {
            if (parameterTypes == null || parameterTypes.length == 0) {
                return method.invoke(n, new Object[0]);
            }
            // A method with one parameter accepts only a JSONObject or a JsCallback, and is passed
            // the matching argument.
            if (parameterTypes.length == 1) {
                if (JSONObject.class.equals(parameterTypes[0])) {
                    return method.invoke(n, jsonObject);
                }
                if (JsCallback.class.equals(parameterTypes[0])) {
                    return method.invoke(n, jsCallback);
                }
                // The NoSuchMethodException is caught below, so an unsupported signature is logged
                // and the call returns null.
                throw new NoSuchMethodException(method.toString());
            }
            else {
                // A method with two parameters must take them in the exact order (JSONObject,
                // JsCallback). A method declared as (JsCallback, JSONObject), or one with three or
                // more parameters, is rejected.
                if (parameterTypes.length != 2 || !JSONObject.class.equals(parameterTypes[0]) || !JsCallback.class.equals(parameterTypes[1])) {
                    throw new NoSuchMethodException(method.toString());
                }
                return method.invoke(n, jsonObject, jsCallback);
            }
        }
        catch (final Throwable t) {
            // Catching Throwable also covers InvocationTargetException, which wraps anything
            // thrown inside the bridge method. Every failure is logged with its stack trace and
            // turned into a null result.
            DriverLogger.getInstance().error(Log.getStackTraceString(t));
            return null;
        }
    }
    
    public Activity getActivity() {
        return this.mActivity;
    }
    
    public HybridView getHybridContainer() {
        return this.mHybridContainer;
    }
    
    /**
     * Looks up the module instance that this module's WebView holds for the given class. The cast
     * is unchecked.
     */
    protected final <T extends BaseHybridModule> T require(final Class<T> clazz) {
        return (T) this.mHybridContainer.getWebView().getModuleInstance(clazz);
    }
    
    // No-op container used when neither the container, its activity nor its UI handler is a HybridView
    private static final class FallbackHybridContainer implements ChooserLauncher, HybridView
    {
        final HybridContainer container;
        final HybridModel model;
        
        public FallbackHybridContainer(final HybridContainer container) {
            this.container = container;
            this.model = new HybridModel.Builder().build();
        }
        
        @Override
        public void closePage() {
        }
        
        @Override
        public void reloadPage() {
        }
        
        @Override
        public boolean isExternalUrl(final String url) {
            // Reports every URL as not external.
            return false;
        }
        
        @Override
        public void callJsFunction(final JSONObject jsonObject, final JsCallback jsCallback) {
        }
        
        @Override
        public void share(final ShareModel shareModel, final JsCallback jsCallback) {
        }
        
        @Override
        public void setPageTitle(final String title) {
        }
        
        @Override
        public FileChooserHandler getFileChooser() {
            // Builds a new handler on each call and passes it this object. This object's launch()
            // does nothing.
            return new FileChooserHandler(this.getWebView(), this);
        }
        
        @Override
        public void setBackPressedListener(final BackPressedListener backPressedListener) {
        }
        
        @Override
        public void setHybridParams(final JSONObject jsonObject) {
        }
        
        @Override
        public void loadUrl2(final String url) {
        }
        
        @Override
        public void sendJsEvent(final JSONObject jsonObject) {
        }
        
        @Override
        public void setShareModel(final ShareModel shareModel) {
        }
        
        @Override
        public Activity getActivity() {
            // The accessors delegate to the wrapped container, so activity, UI handler and WebView
            // lookups still reach real objects.
            return this.container.getActivity();
        }
        
        @Override
        public UpdateUIHandler getUpdateUIHandler() {
            return this.container.getUpdateUIHandler();
        }
        
        @Override
        public FusionWebView getWebView() {
            return this.container.getWebView();
        }
        
        @Override
        public void notifyJs(final String s, final int n, final String s2) {
        }
        
        /**
         * This is a no-op, so the value callback passed in is never called.
         */
        @Override
        public void launch(final WebView webView, final ValueCallback<Uri[]> valueCallback, final FileChooserAction fileChooserAction) {
        }
        
        @Override
        public void showShareEntrance() {
        }
        
        @Override
        public void setRightMenuText(final String text) {
        }
    }
}
