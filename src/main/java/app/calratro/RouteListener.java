/*
 * Declares callbacks that receive a context and page URL when a page opens or closes.
 */
package app.calratro;

import android.content.Context;

public interface RouteListener {
    void onClose(Context context, String pageUrl);

    void onOpen(Context context, String pageUrl);
}
