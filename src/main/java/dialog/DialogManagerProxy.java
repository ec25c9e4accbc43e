/*
 * Singleton DialogManager that forwards each call to one implementation found through
 * ServiceLocator. The delegate is resolved once, when getInstance is first called, because the
 * holder class builds the instance lazily; implementations registered later are not seen. If the
 * lookup yields null, every void method becomes a no-op and getContext returns null, so callers
 * need no null checks of their own but must accept silently dropped calls.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;

import app.services.ServiceLocator;

import com.didiglobal.driver.core.support.util.dialog.model.ComponentResponse;
import com.didiglobal.driver.core.support.util.dialog.model.DialogModel;

import json.JsonUtils;

import java.util.List;

public final class DialogManagerProxy implements DialogManager {

    /**
     * Final, so the lookup result stays fixed for the life of the instance.
     */
    private final DialogManager delegate;
    
    private DialogManagerProxy() {
        delegate = ServiceLocator.of(DialogManager.class).getFirst();
    }
    
    private static final class InstanceHolder {
        static final DialogManagerProxy INSTANCE = new DialogManagerProxy();
    }

    public static final DialogManagerProxy getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final void show(Context context, String name, Bundle bundle, DialogModel model) {
        if (null != delegate) {
            delegate.show(context, name, bundle, model);
        }
    }

    @Override
    public final void bindArguments(Bundle bundle, JsonUtils.Serializer provider) {
        if (null != delegate) {
            delegate.bindArguments(bundle, provider);
        }
    }

    @Override
    public final void fetchItems(String key, List<String> items, DialogEventListener<ComponentResponse> listener) {
        if (null != delegate) {
            delegate.fetchItems(key, items, listener);
        }
    }

    @Override
    public final void enqueue(DialogModel mDialogModel) {
        if (null != delegate) {
            delegate.enqueue(mDialogModel);
        }
    }

    @Override
    public final void cancel(DialogModel mDialogModel) {
        if (null != delegate) {
            delegate.cancel(mDialogModel);
        }
    }

    @Override
    public final Context getContext() {
        // Null when no delegate exists, so callers must handle a null Context.
        return null == delegate ? null : delegate.getContext();
    }
}
