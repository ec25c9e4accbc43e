/*
 * Static holder for the application context. setAppContext keeps context.getApplicationContext()
 * rather than the context passed in, and getAppContext returns null until setAppContext has been
 * called.
 */
package appconfig;

import android.content.Context;

import androidx.annotation.NonNull;

public class AppContextHolder {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(@NonNull Context context) {
        appContext = context.getApplicationContext();
    }
}
