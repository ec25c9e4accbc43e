/*
 * Forwards ServiceLifecycle calls from one singleton to the implementation ServiceLocator supplies
 * when the instance is built. Holder is initialized on the first getInstance call, so that lookup
 * runs once, under the JVM's class-initialization lock. With no implementation, attachActivity
 * does nothing and getServiceName returns null.
 */
package pay;

import android.app.Activity;

import app.services.ServiceLocator;

/**
 * Facade singleton for Activity awareness.
 */
public final class ActivityAwareProxy implements ServiceLifecycle {
    private final ServiceLifecycle delegate = ServiceLocator.load(ServiceLifecycle.class).get();

    private static final class Holder {
        static final ActivityAwareProxy instance = new ActivityAwareProxy();
    }

    private ActivityAwareProxy() {}

    public static final ActivityAwareProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void attachActivity(Activity activity) {
        if (delegate != null) {
            delegate.attachActivity(activity);
        }
    }

    @Override
    public final String getServiceName() {
        if (delegate != null) {
            return delegate.getServiceName();
        }
        return null;
    }
}
