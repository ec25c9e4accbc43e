/*
 * Singleton front for UniPayApi that forwards each call to the implementation from
 * ComponentRegistry, unless the registry says to intercept that method name under this alias.
 * Intercepted launch calls show a component error and do nothing else. Intercepted initSDK and
 * handleActivityResult calls are dropped silently, and a null implementation turns every call into
 * a no-op.
 */
package unipay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.intercept.ComponentRegistry;

import app.alias.Alias;

import app.jsbridge2.JsCallback;

import org.json.JSONObject;

public final class UniPayApiProxy implements UniPayApi {
    /**
     * Looked up once, when the singleton is built; it may be null, which every method checks
     * before forwarding.
     */
    private final UniPayApi delegate = ComponentRegistry.INSTANCE.getService(UniPayApi.class);
    /**
     * Reads the Alias annotation on UniPayApi, so construction throws NullPointerException if that
     * annotation is absent.
     */
    private final String alias = UniPayApi.class.getAnnotation(Alias.class).alias();

    @Override
    public final void startWalletActivity(Activity activity) {
        boolean interceptMethod = isFeatureDisabled("startWalletActivity");
        // The error is shown whenever the method is intercepted, even if delegate is null.
        if(interceptMethod) {
            ComponentRegistry.INSTANCE.showComponentError(alias);
        }
        if (delegate != null && !interceptMethod) {
            delegate.startWalletActivity(activity);
        }
    }

    @Override
    public final void gotoCreditCardActivity(Activity activity, JSONObject sign, JsCallback jsCallback) {
        boolean interceptMethod = isFeatureDisabled("gotoCreditCardActivity");
        if(interceptMethod) {
            ComponentRegistry.INSTANCE.showComponentError(alias);
        }
        if (delegate != null && !interceptMethod) {
            delegate.gotoCreditCardActivity(activity, sign, jsCallback);
        }
    }

    @Override
    public final void startUniPayActivity(Activity activity, JSONObject originDea, JsCallback jsCallback) {
        boolean interceptMethod = isFeatureDisabled("startUniPayActivity");
        if(interceptMethod) {
            ComponentRegistry.INSTANCE.showComponentError(alias);
        }
        if (delegate != null && !interceptMethod) {
            delegate.startUniPayActivity(activity, originDea, jsCallback);
        }
    }

    @Override
    public final void initSDK(Application application) {
        // No showComponentError call here: an intercepted or unregistered initSDK just returns.
        boolean interceptMethod = isFeatureDisabled("initSDK");
        if (delegate != null && !interceptMethod) {
            delegate.initSDK(application);
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean interceptMethod = isFeatureDisabled("handleActivityResult");
        if (delegate != null && !interceptMethod) {
            delegate.handleActivityResult(requestCode, resultCode, data);
        }
    }

    private UniPayApiProxy() {}

    public static final UniPayApiProxy getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class delays creating the instance until getInstance first runs, and JVM class
     * initialisation makes that happen only once.
     */
    private static final class SingletonHolder {
        static final UniPayApiProxy instance = new UniPayApiProxy();
    }

    /**
     * Passes the alias and the literal method name to the registry, so each string must match the
     * name the registry was configured with.
     */
    private boolean isFeatureDisabled(String method) {
        return ComponentRegistry.INSTANCE.shouldInterceptMethod(alias, method);
    }
}
