/*
 * Gives float controllers shared helpers that act on DriverFloatViewManager through the base
 * context of DriverApplication, plus a default onStop that shows the float view again.
 */
package app.floating;

import android.content.Context;

import com.didichuxing.driver.sdk.DriverApplication;

import floatwindow.DriverFloatViewManager;

public abstract class BaseFloatController implements FloatController {
    /**
     * Releases the float view manager; skipped while the base context is not yet available.
     */
    protected final void hideFloatWindow() {
        Context context = DriverApplication.getInstance().getBaseContext();
        if (context == null) {
            return;
        }

        DriverFloatViewManager.getInstance(context).release();
    }

    /**
     * Shows the float view through the manager, but only when the overlay permission is granted;
     * does nothing when the base context is null.
     */
    protected final void dismissFloatWindowIfShown() {
        Context context = DriverApplication.getInstance().getBaseContext();
        if (context == null) {
            return;
        }

        if (DriverFloatViewManager.checkOverlayPermission(context)) {
            DriverFloatViewManager.getInstance(context).showFloatView();
        }
    }

    public void onStop() {
        dismissFloatWindowIfShown();
    }

    /**
     * Empty by default; AppStateUtil calls it before dropping a controller on reset.
     */
    public void onDismissed() {
    }
}
