package privacykit;

import android.content.Context;

import app.core.log.DriverLogger;

/**
 * Hands a finished disclosure record to the app's log, the only sink for it in this program.
 */
public final class HawaiiYawHandler {

    private HawaiiYawHandler() {
    }

    public static void handle(Context context, PrivacyDialogBuilder builder) {
        DriverLogger.getInstance().infoMessage("privacy disclosure " + builder.toJson());
    }
}
