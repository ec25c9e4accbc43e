/*
 * Keeps the application context in a static field so code without its own Context can reach it; a
 * null app is ignored and getContext returns null until init runs.
 */
package appcontext;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    private static Context sInstance;

    public static void init(Application app) {
        if (app != null) {
            sInstance = app.getApplicationContext();
        }
    }

    public static Context getContext() {
        return sInstance;
    }
}
