/*
 * Holds the process's Application in one lazily created instance shared across threads, so code
 * without a Context can reach it; getApplication returns null until setApplication has run.
 */
package compass;

import android.app.Application;

public class AppHolder {
    private Application application;

    private static volatile AppHolder instance = null;

    public static AppHolder getInstance() {
        if (instance == null) {
            synchronized (AppHolder.class) {
                if (instance == null) {
                    instance = new AppHolder();
                }
            }
        }

        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
