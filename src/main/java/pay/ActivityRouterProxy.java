/*
 * Exposes one ActivityRouter singleton that passes each call to the implementation ServiceLocator
 * supplies, and returns null from every method when none was supplied.
 */
package pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.services.ServiceLocator;

/**
 * Facade singleton forwarding ActivityRouter calls to the implementation
 * obtained from ServiceLocator.
 */
public final class ActivityRouterProxy implements ActivityRouter {
    /**
     * Looked up once, when Holder creates the instance; being final, it is never refreshed, so
     * whatever the lookup gave is what this proxy uses from then on.
     */
    private final ActivityRouter delegate = ServiceLocator.load(ActivityRouter.class).get();

    /**
     * Lazy holder: the JVM initializes this class, and so builds the instance, on the first
     * getInstance call, under its class-initialization lock.
     */
    private static final class Holder {
        static final ActivityRouterProxy instance = new ActivityRouterProxy();
    }

    private ActivityRouterProxy() {}

    public static final ActivityRouterProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final Intent createIntent(Context context) {
        if (delegate != null) {
            return delegate.createIntent(context);
        }
        // Callers must null-check the result, since both intent methods and all four class getters
        // return null without an implementation.
        return null;
    }

    @Override
    public final Class<? extends Activity> getMainActivity() {
        if (delegate != null) {
            return delegate.getMainActivity();
        }
        return null;
    }

    @Override
    public final Intent createIntentWithArgs(Context context) {
        if (delegate != null) {
            return delegate.createIntentWithArgs(context);
        }
        return null;
    }

    @Override
    public final Class getRawClass() {
        if (delegate != null) {
            return delegate.getRawClass();
        }
        return null;
    }

    @Override
    public final Class<? extends Activity> getSecondaryActivity() {
        if (delegate != null) {
            return delegate.getSecondaryActivity();
        }
        return null;
    }

    @Override
    public final Class<? extends Activity> getTertiaryActivity() {
        if (delegate != null) {
            return delegate.getTertiaryActivity();
        }
        return null;
    }
}
