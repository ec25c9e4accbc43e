/*
 * Passes show and isShowing through to the DialogHost that ServiceLocator returns, resolved once
 * on the first getInstance via the nested holder; without one, show is ignored and isShowing is
 * false.
 */
package app.proxy;

import android.os.Bundle;

import app.services.ServiceLocator;

public final class DialogHostProxy implements DialogHost {
    private final DialogHost delegate;

    private DialogHostProxy() {
        this.delegate = ServiceLocator.lookup(DialogHost.class).get();
    }

    public static DialogHostProxy getInstance() { return Holder.INSTANCE; }

    @Override
    public final void show(Bundle config) {
        if (delegate != null) {
            delegate.show(config);
        }
    }

    @Override
    public final boolean isShowing() {
        return delegate != null && delegate.isShowing();
    }

    private static final class Holder {
        static final DialogHostProxy INSTANCE = new DialogHostProxy();
    }
}
