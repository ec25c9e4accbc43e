/*
 * Installs a process-wide uncaught exception handler that forwards every crash to SafeModeManager;
 * before doing so it saves the previous default handler and gives it to SafeModeController.
 */
package app.safemode;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zaldanix.safemodesdk.SafeModeManager;

import safemode.strategy.SafeModeController;

public class SafeModeInitializer implements Thread.UncaughtExceptionHandler {

    private Context context;
    private static SafeModeInitializer instance;

    public static Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Only the first call creates the instance and installs the handler; later calls do nothing,
     * even when they pass a different context.
     */
    public static void install(Context context) {
        if (instance == null) {
            instance = new SafeModeInitializer(context);
        }
    }

    private SafeModeInitializer(Context context) {
        this.context = context;
        // Read before setDefaultUncaughtExceptionHandler(this) below, otherwise it would capture
        // this handler itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        SafeModeController.getInstance().setDefaultHandler(defaultHandler);
        Thread.setDefaultUncaughtExceptionHandler(this);
        Log.e("SafeModeDebug", "setHandler " + Thread.getDefaultUncaughtExceptionHandler());
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // The saved defaultHandler is not called here; it reaches other code only through
        // SafeModeController.
        SafeModeManager.INSTANCE.onCrash(t, e, 1);
    }
}
