// Stand-in for Flutter's embedding (io.flutter, not served by a registry): view helpers.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** A fresh view id, or the given one where the platform gives none. */
    public static int generateViewId(int fallbackId) {
        int id = View.generateViewId();
        return id != View.NO_ID ? id : fallbackId;
    }
}
