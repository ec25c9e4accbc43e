/*
 * Application lifecycle listener that, on create, initialises SolteTixManager and registers an
 * app-state listener. On every state change it records whether OrderCache holds a current order;
 * on foreground it clears the background flag and may restart a pending broadcast order through
 * SolteTixResumer, and on background it sets the flag. The onCreate body is bracketed by
 * TraceLogger begin and end calls under the same tag.
 */
package app.galmedor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import appstate.AppStateMonitor;
import registry.AutoRegistered;
import driver.order.broadcast.OrderBroadcastModel;
import com.didichuxing.driver.sdk.ApplicationHost;
import com.didichuxing.driver.sdk.ApplicationLifecycleAdapter;
import com.didichuxing.driver.sdk.LauncherActivity;
import com.didiglobal.driver.core.gsui.main.SplashActivity;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import app.driver.proxy.ActivityRouter;
import app.order3.OrderCache;
import soltetix.parser.SolteTixManager;
import driver.soltetix.SerialOrderManager;
import trace.TraceLogger;

@AutoRegistered
public class SolteTixAppListener extends ApplicationLifecycleAdapter {

    private void restoreOrderIfNeeded(Activity activity) {
        Intent intent = ActivityRouter.getInstance().resolveIntent(activity);
        // Launcher, start and splash screens are skipped, as is an activity whose component equals
        // the one in the intent ActivityRouter resolves for it.
        final boolean isSkipped = (activity instanceof LauncherActivity)
                || (activity instanceof StartActivity)
                || (activity instanceof SplashActivity)
                || (new ComponentName(activity, activity.getClass()).equals(intent.getComponent()));
        if (!isSkipped && SolteTixResumer.getInstance().canResumeOrder()) {
            final OrderBroadcastModel model = SolteTixResumer.getInstance().getPendingModel();
            // Resumes when the pending model or its order is missing, or when SerialOrderManager
            // does not list its order id; listed serial orders are left alone.
            if (model == null || model.order == null || !SerialOrderManager.Companion.getInstance().containsOrderId(model.order.mOid)) {
                SolteTixResumer.getInstance().resumeOrder();
            }
        }
    }

    @Override
    public void onCreate(ApplicationHost application) {
        TraceLogger.begin("com.didiglobal.biz.soltetix.BroadApplicationLifecycleListener", "onCreate");
        SolteTixManager.getInstance().init();

        // state: 1 = foreground, 2 = background
        AppStateMonitor.getInstance().addListener((state, activity) -> {
            ImConfigPreferences.getInstance().setLastOrder(OrderCache.getInstance().getCurrentOrder() != null);
            if (state == 1) {
                ImConfigPreferences.getInstance().setAppBackground(false);
                restoreOrderIfNeeded(activity);
            } else if (state == 2) {
                ImConfigPreferences.getInstance().setAppBackground(true);
            }
        });

        TraceLogger.end("com.didiglobal.biz.soltetix.BroadApplicationLifecycleListener", "onCreate");
    }
}
