package driver.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.upload.UploadReceiver;

import app.concurrent.BackgroundExecutor;
import app.services.ServiceLocator;

/**
 * Runs the upload tasks registered for an action. Broadcasts and alarms reach UploadReceiver,
 * which hands the action back here.
 */
public final class UploadDispatcher {

    private static volatile Context appContext;

    private UploadDispatcher() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static Intent uploadIntent(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(context, UploadReceiver.class);
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * Sends the action to UploadReceiver now. The request code tells the kinds of upload apart
     * when one is scheduled.
     */
    public static void broadcastUpload(Context context, String action, Bundle bundle, int requestCode) {
        init(context);
        context.sendBroadcast(uploadIntent(context, action, bundle));
    }

    /**
     * Sends the action to UploadReceiver after the delay; a later schedule with the same request
     * code replaces an earlier one.
     */
    public static void scheduleUpload(Context context, String action, Bundle bundle, int requestCode, long delay) {
        init(context);
        PendingIntent pending = PendingIntent.getBroadcast(context, requestCode,
                uploadIntent(context, action, bundle),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pending);
        }
    }

    /**
     * Runs every task registered under the action on the background executor. An action with no
     * task does nothing.
     */
    public static void enqueueUpload(String action, final Bundle bundle) {
        final Context context = appContext != null ? appContext : DriverApplication.getInstance();
        if (action == null || context == null) {
            return;
        }
        for (final UploadTask task : ServiceLocator.ofAlias(UploadTask.class, action)) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    task.execute(context, bundle);
                }
            });
        }
    }
}
