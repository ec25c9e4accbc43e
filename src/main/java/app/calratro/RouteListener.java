package app.calratro;

import android.content.Context;

/**
 * Callbacks for route open and close events.
 */
public interface RouteListener {
    void onClose(Context activity, String str);

    void onOpen(Context activity, String str);
}
