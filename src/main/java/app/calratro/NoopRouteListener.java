package app.calratro;

import android.content.Context;

/**
 * Route listener that ignores every open and close event.
 */
public class NoopRouteListener implements RouteListener {
    public void onOpen(Context activity, String str) {
    }

    public void onClose(Context activity, String str) {
    }
}
