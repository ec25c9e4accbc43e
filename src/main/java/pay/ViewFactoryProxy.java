/*
 * Singleton ViewFactory delegating view creation to the implementation ServiceLocator supplied at
 * construction.
 */
package pay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.services.ServiceLocator;

public final class ViewFactoryProxy implements ViewFactory {
    private final ViewFactory delegate = ServiceLocator.load(ViewFactory.class).get();

    private static final class Holder {
        static final ViewFactoryProxy instance = new ViewFactoryProxy();
    }

    private ViewFactoryProxy() {}

    public static final ViewFactoryProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final View createView(Context context, ViewGroup viewGroup, int layoutId, boolean addToParent) {
        if (delegate != null) {
            return delegate.createView(context, viewGroup, layoutId, addToParent);
        }
        // Without an implementation both methods return null, and with addToParent true nothing is
        // added to viewGroup either, so callers must check the result before using it.
        return null;
    }

    @Override
    public final View createViewNoAttach(Context context, ViewGroup viewGroup, int layoutId) {
        if (delegate != null) {
            return delegate.createViewNoAttach(context, viewGroup, layoutId);
        }
        return null;
    }
}
