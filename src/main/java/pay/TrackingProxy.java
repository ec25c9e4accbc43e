package pay;

import android.content.Context;

import app.services.ServiceLocator;

/**
 * Facade singleton for opening web pages.
 * The delegate is obtained once from ServiceLocator when the instance is created.
 */
public final class TrackingProxy implements TrackingSink {
    /**
     * The delegate is obtained once. If it is absent, calls are dropped silently.
     */
    private final TrackingSink delegate = ServiceLocator.load(TrackingSink.class).get();

    private static final class Holder {
        static final TrackingProxy instance = new TrackingProxy();
    }

    private TrackingProxy() {}

    public static final TrackingProxy getInstance() {
        return Holder.instance;
    }

    @Override
    public final void openWebView(Context context, String url, boolean isNotifyBackActivity) {
        if (delegate != null) {
            delegate.openWebView(context, url, isNotifyBackActivity);
        }
    }

    @Override
    public final void openWebView(Context context, String title, String url, String params, boolean isNotifyBackActivity) {
        if (delegate != null) {
            delegate.openWebView(context, title, url, params, isNotifyBackActivity);
        }
    }
}
