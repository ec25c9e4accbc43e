/*
 * Singleton AppInfo2 that forwards each query to the ServiceLocator-supplied implementation,
 * loaded once when Holder first builds the instance.
 */
package pay;

import app.services.ServiceLocator;

public final class AppInfoProxy implements AppInfo2 {
    private final AppInfo2 delegate = ServiceLocator.load(AppInfo2.class).get();

    private static final class Holder {
        static final AppInfoProxy instance = new AppInfoProxy();
    }

    private AppInfoProxy() {}

    public static final AppInfoProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final String getChannel() {
        if (delegate != null) {
            return delegate.getChannel();
        }
        // Without an implementation the two string getters return null and isDebugBuild returns
        // false, so callers must handle null here even though AppInfo2 declares these strings
        // non-null.
        return null;
    }

    @Override
    public final boolean isDebugBuild() {
        if (delegate != null) {
            return delegate.isDebugBuild();
        }
        return false;
    }

    @Override
    public final String getVersionName() {
        if (delegate != null) {
            return delegate.getVersionName();
        }
        return null;
    }
}
