/*
 * Singleton, built on the first getInstance call through a holder class, that passes context
 * changes to the first ContextListener found through ServiceLocator and ignores them when none
 * exists.
 */
package proxy;

import android.content.Context;

import app.services.ServiceLocator;

public final class ContextProxy implements ContextListener {

    private static final class InstanceHolder {
        static final ContextProxy instance = new ContextProxy();
    }

    private final ContextListener delegate = ServiceLocator.of(ContextListener.class).getFirst();

    private ContextProxy() {
    }

    public static final ContextProxy getInstance() {
        return ContextProxy.InstanceHolder.instance;
    }

    @Override
    public final void onContextChanged(Context context, boolean create) {
        if (delegate != null) {
            delegate.onContextChanged(context, create);
        }
    }

}
