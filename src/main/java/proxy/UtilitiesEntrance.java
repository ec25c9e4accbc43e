/*
 * Lazily built singleton that forwards page events and activity resumes to the first PageListener
 * from ServiceLocator, dropping each call when none was found.
 */
package proxy;

import android.app.Activity;
import android.content.Context;

import app.services.ServiceLocator;

public final class UtilitiesEntrance implements PageListener {

    private static final class InstanceHolder {
        static final UtilitiesEntrance instance = new UtilitiesEntrance();
    }

    /**
     * Resolved once at construction and final, so the listener in use never changes after the
     * singleton is created.
     */
    private final PageListener delegate = ServiceLocator.of(PageListener.class).getFirst();

    private UtilitiesEntrance() {
    }

    public static final UtilitiesEntrance getInstance() {
        return UtilitiesEntrance.InstanceHolder.instance;
    }

    @Override
    public final void onPageEvent(Context context, String page, String stepInfo) {
        if (delegate != null) {
            delegate.onPageEvent(context, page, stepInfo);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (delegate != null) {
            delegate.onActivityResumed(activity);
        }
    }

}
