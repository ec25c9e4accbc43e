/*
 * Registered entry point for the update-check service. Each call starts the singleton manager's
 * check and ignores the given context.
 */
package app.update;

import android.content.Context;

import updatecheck.UpdateCheckService;

@registry.AutoRegistered
public class AppUpdateStarter implements UpdateCheckService {
    @Override
    public void checkForUpdate(Context context, boolean showDialog) {
        AppUpdateManager.getInstance().start(showDialog);
    }
}
