/*
 * Routes show, dismiss and isShowing to the DialogController that ServiceLocator returns, looked
 * up a single time when the nested holder class is first initialised; with no implementation the
 * calls do nothing and isShowing reads false.
 */
package app.proxy;

import android.os.Bundle;

import app.services.ServiceLocator;

// Lazily created singleton that forwards to the registered implementation, if any:
// DialogControllerProxy.getInstance().show(params)
public final class DialogControllerProxy implements DialogController {
    private final DialogController delegate;

    private DialogControllerProxy() {
        // The field is final, so an implementation registered after the first getInstance call is
        // never seen by this proxy.
        this.delegate = ServiceLocator.lookup(DialogController.class).get();
    }

    public static DialogControllerProxy getInstance() { return Holder.INSTANCE; }

    @Override
    public final void show(Bundle params) {
        if (delegate != null) {
            delegate.show(params);
        }
    }

    @Override
    public final void dismiss() {
        if (delegate != null) {
            delegate.dismiss();
        }
    }

    @Override
    public final boolean isShowing() {
        return delegate != null && delegate.isShowing();
    }

    private static final class Holder {
        static final DialogControllerProxy INSTANCE = new DialogControllerProxy();
    }
}
