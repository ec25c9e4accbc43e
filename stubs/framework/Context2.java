package framework;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the plug-in framework that the app starts with its bundles (the host framework
 * is not rebuilt): start keeps the application and the app's activator and installs no bundle.
 */
public final class Context2 {

    private static final Context2 INSTANCE = new Context2();

    private Application application;
    private Object activator;

    private Context2() {
    }

    public static Context2 getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Application application, Object activator, String... bundles) {
        this.application = application;
        this.activator = activator;
        Log.i("Context2", "plug-in framework not rebuilt: " + bundles.length + " bundles not installed");
    }
}
