/*
 * Handles push type 160 by showing a dialog parsed from the payload, or a system notification when
 * the app is in the background. This happens only once voice is ready, no order is active and no
 * serial order id is stored. Until those hold, each attempt reschedules itself after a delay, up
 * to a retry limit. The limit and delay come from an experiment and default to 3 and 500 ms.
 */
package app.push.handler;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.support.util.NotificationHelper;
import com.didiglobal.driver.order.broad.model.SolteTixDialog;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.google.gson.Gson;

import app.driver.proxy.VoiceFacade;
import app.order.config.SolteTixConfigStore;
import app.order3.OrderCache;
import app.proxy.OrderStateManager;

import soltetix.SolteTixDialogHelper;

import driver.support.ActivityStateChecker;

import com.didiglobal.driver.util.ViewTextUtils;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

import java.util.concurrent.ConcurrentHashMap;

import registry.AutoRegistered;

import app.push2.MessageHandler;

@AutoRegistered
public class ForceOfflineHandler implements MessageHandler {

    /**
     * True when the cache is null or empty, or holds no non-null active order; a single active
     * order makes it false.
     */
    private boolean hasNoActiveOrder() {
        ConcurrentHashMap<String, NOrderInfo> orders = OrderCache.getInstance()
                .getOrders();
        if (orders != null && orders.size() > 0) {
            for (NOrderInfo order : orders.values()) {
                if (order != null && order.isActive()) {
                    return false;
                }
            }
        }

        return true;
    }

    private void handleForceOffline(String data) {
        ExperimentResult result = ExperimentManager.getExperiment("global_driver_force_offline_retry");
        int count = 3;
        int delay = 500;
        // Defaults stay when the experiment is off or has no params, and also for each key that is
        // absent.
        if (result.isEnabled()) {
            ConfigParams config = result.getParams();
            if (config != null) {
                count = config.getInt("count", 3);
                delay = config.getInt("delay", 500);
            }
        }

        tryForceOffline(data, 0, count, delay);
    }

    private void tryForceOffline(String data, int retry, int max, int delay) {
        if (VoiceFacade.getInstance().isReady()
                && isIdle()
                && ViewTextUtils.isBlank(
                SolteTixConfigStore.getInstance().getSerialOrderIdStored())) {
            // The order state is set to 0 before parsing, so it changes even if parsing or showing
            // the dialog throws.
            OrderStateManager.getInstance().setState(0);
            try {
                Gson gs = new Gson();
                final SolteTixDialog model = gs.fromJson(data, SolteTixDialog.class);
                if (ActivityStateChecker.isAppForeground(DriverApplication.getInstance().getApplication())) {
                    SolteTixDialogHelper.showSolteTixDialog(model);
                } else if (!ViewTextUtils.isBlank(model.content)) {
                    NotificationHelper.getInstance().sendMessage(model.content);
                }
            } catch (Exception s) {
                s.printStackTrace();
            }
        } else {
            // retry starts at 0, so with max 3 and delay 500 a push gets one attempt plus up to
            // three more, about 500 ms apart. When retry reaches 3 nothing is posted and the
            // message is not shown.
            if (retry < max) {
                HandlerUtils.postDelayed(() -> retryForceOffline(data, retry, max, delay), delay);
            }
        }
    }

    private boolean isIdle() {
        // Idle means no current order, or a current order while no cached order is active.
        return OrderCache.getInstance().getCurrentOrder() == null || hasNoActiveOrder();
    }

    private void retryForceOffline(String data, int retry, int max, int delay) {
        tryForceOffline(data, retry + 1, max, delay);
    }

    @Override
    public void handle(String content) {
        if (content != null) {
            handleForceOffline(content);
        }
    }

    @Override
    public int key() {
        return 160;
    }
}
