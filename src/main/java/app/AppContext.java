package app;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;

/**
 * The application's context for code that has none at hand.
 */
public final class AppContext {

    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return DriverApplication.getInstance();
    }
}
