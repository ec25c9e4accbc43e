package uicore;

import android.app.Activity;

import pay.ActivityRouterProxy;

/**
 * Loads and initialises the class of the page that the splash opens next (the main page) off the
 * main thread, so that its start does not wait on class loading.
 */
public final class UiPreloader {

    private static final UiPreloader INSTANCE = new UiPreloader();

    private UiPreloader() {
    }

    public static UiPreloader getInstance() {
        return INSTANCE;
    }

    public void preload() {
        Class<? extends Activity> main = ActivityRouterProxy.getInstance().getMainActivity();
        if (main == null) {
            return;
        }
        try {
            Class.forName(main.getName(), true, main.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            // The page then loads on first use, as without the preload.
        }
    }
}
