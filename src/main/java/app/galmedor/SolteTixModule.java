/*
 * Startup job named "SolteTix" that initialises SolteTixManager and registers an app-state
 * listener. Each state change stores whether OrderCache has a current order; foreground clears the
 * background flag and may reopen a pending broadcast order through SolteTixResumer, and background
 * sets the flag. Its restore logic repeats that of SolteTixAppListener in the same package.
 */
package app.galmedor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import appstate.AppStateMonitor;
import registry.AutoRegistered;
import driver.order.broadcast.OrderBroadcastModel;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.LauncherActivity;
import com.didiglobal.driver.core.gsui.main.SplashActivity;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import app.driver.proxy.ActivityRouter;
import app.startup3.InitJob;
import app.order3.OrderCache;
import soltetix.parser.SolteTixManager;
import driver.soltetix.SerialOrderManager;

@AutoRegistered
public class SolteTixModule extends InitJob {

    private void restoreOrderIfNeeded(Activity activity) {
        Intent intent = ActivityRouter.getInstance().resolveIntent(activity);
        // Entry screens are excluded, e.g. a SplashActivity never triggers a resume, and neither
        // does an activity whose own component equals its resolved intent's.
        final boolean isSkipped = (activity instanceof LauncherActivity)
                || (activity instanceof StartActivity)
                || (activity instanceof SplashActivity)
                || (new ComponentName(activity, activity.getClass()).equals(intent.getComponent()));
        if (!isSkipped && SolteTixResumer.getInstance().canResumeOrder()) {
            final OrderBroadcastModel model = SolteTixResumer.getInstance().getPendingModel();
            if (model == null || model.order == null || !SerialOrderManager.Companion.getInstance().containsOrderId(model.order.mOid)) {
                SolteTixResumer.getInstance().resumeOrder();
            }
        }
    }

    @Override
    public String getName() {
        return "SolteTix";
    }

    @Override
    public void init(ApplicationHost application) {
        SolteTixManager.getInstance().init();

        // state: 1 = foreground, 2 = background
        AppStateMonitor.getInstance().addListener((state, activity) -> {
            // Runs before the state check, so both foreground and background transitions refresh
            // the last-order preference.
            ImConfigPreferences.getInstance().setLastOrder(OrderCache.getInstance().getCurrentOrder() != null);
            if (state == 1) {
                ImConfigPreferences.getInstance().setAppBackground(false);
                restoreOrderIfNeeded(activity);
            } else if (state == 2) {
                ImConfigPreferences.getInstance().setAppBackground(true);
            }
        });
    }
}
