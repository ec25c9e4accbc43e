/*
 * Asks the backend for the driver's running order and turns the answer into a local broadcast with
 * result 1 (current order), 0 (none) or -1 (error, failure or bargaining order). checkRunningOrder
 * is the entry point. It applies the retry settings and then uses an experiment to pick the cached
 * or the plain request path. Both paths feed updateTravelMode, order persistence and
 * handleOrderDetail. The singleton's fields are shared by every call, sendResultBroadcast always
 * ends in markHandled, and a retry re-enters after 3 seconds with scene "retry".
 */
package app.order.running;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analysis.TraceExtras;
import app.order3.OrderPersistence;
import app.order3.ServingOrderTracker;
import app.proxy.OrderNavigator;
import app.net.BffClient;
import app.tracking.TrackerProxy;
import app.tracking3.FlexOrderAnalytics;
import app.tracking3.OrderStateHolder;

import com.didi.sdk.util.HandlerUtils;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.didiglobal.driver.util.CollectionUtils;
import com.garvidor.didi.tnet.CachedCallback;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import map.nav.NavSetter;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import omega.KeyValueStore;

import orderevent.RebootRunningOrderRetryEvent;

public final class RunningOrderChecker {
    /**
     * Set once a result other than a retriable -1 is broadcast, or once TrackerProxy is stopped.
     * Only a retrying applyRetryConfig clears it. It gates the one-time stop and shouldRetry.
     */
    private boolean orderHandled = false;
    /**
     * Scene of the last non-retry check. It is sent in every broadcast and analytics event, and
     * retries keep it.
     */
    private String checkScene = "empty";
    /**
     * Limit used by shouldRetry once a result is handled. Retrying checks may replace it from
     * experiment config; the default is 10.
     */
    private int maxRetryTime = 10;
    private int retryCount = 0;
    // Coordinates pending-order verification work and notifies interested components via broadcasts.

    private static class InstanceHolder {
        /**
         * Holder idiom: the instance is created once, when getInstance first loads this class.
         */
        private static final RunningOrderChecker INSTANCE = new RunningOrderChecker();
    }

    public static RunningOrderChecker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Only a -1 with retry true leaves the flag clear. For example, (-1, true) stays unhandled,
     * while (-1, false) or (1, false) mark the check handled. An already set flag is left alone.
     */
    private void markHandled(int resultCode, boolean retry) {
        if (orderHandled) {
            return;
        }
        if (resultCode != -1 || !retry) {
            orderHandled = true;
        }
    }

    /**
     * Voice mode falls back to -2. Without retry, -1 is broadcast with the retry extra true, so
     * the check stays unhandled. With retry, a retry event is posted and a follow-up check is
     * scheduled.
     */
    private void onCheckFailed(boolean retry) {
        updateTravelMode(null);
        if (!retry) {
            sendResultBroadcast(-1, true);
            return;
        }
        EventBus.getDefault().post(new RebootRunningOrderRetryEvent());
        // retryOnce passes false as the first argument, which the fetch path uses as its retry
        // flag. If that follow-up fails too, it broadcasts -1 instead of scheduling another retry.
        HandlerUtils.postDelayed(this::retryOnce, 3000L);
    }

    /**
     * Picks the result in priority order: current order, then pending bargaining order, then none.
     */
    private void handleOrderDetail(boolean retry, OrderDetailResponse response) {
        NOrderInfo curOrder = response.mCurOrder;
        // The business id is stored globally and the order state is reset. The status and order id
        // go to OrderNavigator before 1 is broadcast, which marks the check handled.
        if (curOrder != null) {
            KeyValueStore.putGlobalKV("pub_bizid", curOrder.business_id);
            OrderStateHolder.getInstance().reset();
            Intent intent = new Intent();
            intent.putExtra("params_oid", curOrder.mOrderId);
            OrderNavigator.getInstance().onActivityResult(curOrder.mStatus, intent);
            sendResult(1);
            return;
        }

        OrderDetailResponse.BargainInfo bargainInfo = response.bargainInfo;
        // A bargaining order is reported with the retry flag, order id, remaining expiry, scene
        // and retry count. It is then treated like a failure: -1 without retry, otherwise a
        // delayed follow-up.
        if (bargainInfo != null && bargainInfo.hasBargainingOrder) {
            FlexOrderAnalytics.getInstance().sendFlexOrderMessage(
                    true,
                    true,
                    null,
                    "has_bargaining_o",
                    new TraceExtras(
                            String.valueOf(retry),
                            response.bargainInfo.bargainingOid,
                            String.valueOf(response.bargainInfo.expireLeftTime),
                            checkScene,
                            String.valueOf(retryCount)
                    )
            );
            if (!retry) {
                sendResultBroadcast(-1, true);
                return;
            }
            EventBus.getDefault().post(new RebootRunningOrderRetryEvent());
            HandlerUtils.postDelayed(this::retryLater, 3000L);
            return;
        }

        // No order: TrackerProxy is stopped only on the first such result since the last reset,
        // then 0 is broadcast.
        if (!orderHandled) {
            TrackerProxy.getInstance().stop();
            orderHandled = true;
        }
        sendResult(0);
    }

    /**
     * Saves the travel list when it is non-empty and the current order when present. With no
     * current order, the serving order is cleared.
     */
    private void dispatchOrderInfo(OrderDetailResponse response) {
        if (CollectionUtils.isListNotEmpty(response.mTravelList)) {
            OrderPersistence.getInstance().saveTravelListAndCache(response.mTravelList);
            ServingOrderTracker.getInstance().logUpdateServingOrders(18, response.mTravelList);
        }

        if (response.mCurOrder != null) {
            OrderPersistence.getInstance().saveOrderAndCache(response.mCurOrder);
            ServingOrderTracker.getInstance().logUpdateServingOrder(14, response.mCurOrder);
        } else {
            ServingOrderTracker.getInstance().clearServingOrder();
        }
    }

    /**
     * Runs before every fetch. A retrying call clears orderHandled and may take max_retry_time
     * from the experiment, keeping the old value when the experiment is off. Any scene other than
     * "retry" becomes checkScene and resets retryCount to 0, so follow-ups stay attributed to the
     * scene that started them.
     */
    private void applyRetryConfig(boolean retry, String scene) {
        if (retry) {
            orderHandled = false;
            ExperimentResult experiment = ExperimentManager.getExperiment("gd_get_running_order_max_retry_time", false);
            if (experiment != null && experiment.isEnabled()) {
                maxRetryTime = experiment.getConfig().getInt("max_retry_time", 10);
            }
        }

        if (!"retry".equals(scene)) {
            checkScene = scene;
            retryCount = 0;
        }
    }

    private void sendResultBroadcast(int resultCode, boolean retry) {
        Intent result = new Intent("action_running_order_result");
        result.putExtra("param_running_order_result", resultCode);
        result.putExtra("param_running_order_result_retry", retry);
        result.putExtra("check_pending_order_scene", checkScene);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplicationContext()).sendBroadcast(result);
        markHandled(resultCode, retry);
    }

    /**
     * Uses the current order's travelMode, or -2 when there is no response or no current order.
     */
    private void updateTravelMode(OrderDetailResponse response) {
        int travelMode = -2;
        if (response != null && response.mCurOrder != null) {
            travelMode = response.mCurOrder.travelMode;
        }
        NavSetter.setVoiceMode(travelMode);
    }

    /**
     * includeSelf is what the fetch methods receive as their retry flag; retry and scene only
     * reach applyRetryConfig.
     */
    public void checkRunningOrder(boolean includeSelf, boolean retry, String scene) {
        applyRetryConfig(retry, scene);
        ExperimentResult experiment = ExperimentManager.getExperiment("gd_running_order_opt", false);
        boolean optimized = experiment != null && experiment.isEnabled();
        if (optimized) {
            fetchRunningOrderV2(includeSelf);
        } else {
            fetchRunningOrderV1(includeSelf);
        }
    }

    /**
     * When the downgrade experiment is enabled, no check happens at all.
     */
    public void checkRunningOrderDelayed(boolean includeSelf, boolean retry, String scene, long delayMs) {
        ExperimentResult experiment = ExperimentManager.getExperiment("gd_trip_end_check_pending_order_downgrade", false);
        if (experiment == null || !experiment.isEnabled()) {
            HandlerUtils.postDelayed(() -> retryCheck(includeSelf, retry, scene), delayMs);
        }
    }

    /**
     * Stores count, then always allows a retry while nothing is handled. Once handled, with
     * maxRetryTime 10, count 9 returns true and 10 returns false.
     */
    public boolean shouldRetry(int count) {
        retryCount = count;
        if (!orderHandled) {
            return true;
        }

        return retryCount < maxRetryTime;
    }

    private void retryCheck(boolean includeSelf, boolean failed, String reason) {
        checkRunningOrder(includeSelf, failed, reason);
    }

    private void retryOnce() {
        checkRunningOrder(false, false, "retry");
    }

    private void retryLater() {
        checkRunningOrder(false, false, "retry");
    }

    private void sendResult(int resultCode) {
        sendResultBroadcast(resultCode, false);
    }

    /**
     * A null response or non-zero errno broadcasts -1 without retry. A transport failure goes to
     * onCheckFailed.
     */
    private void fetchRunningOrderV1(boolean retry) {
        BffClient client = new BffClient();
        client.callVarargs("driver/dGetRunningOrderInfoV2", new ResponseCallback<OrderDetailResponse>() {
            @Override
            public void onSuccess(String path, OrderDetailResponse response) {
                if (response == null || response.getErrno() != 0) {
                    updateTravelMode(null);
                    sendResult(-1);
                    return;
                }

                updateTravelMode(response);
                dispatchOrderInfo(response);
                handleOrderDetail(retry, response);
            }

            @Override
            public void onFailure(String path, NBaseResponse response) {
                onCheckFailed(retry);
            }
        });
    }

    /**
     * Only onCachedSuccess and onCachedFailure act; onSuccess and onFailure do nothing.
     */
    private void fetchRunningOrderV2(boolean retry) {
        BffClient client = new BffClient();
        client.callVarargs("driver/dGetRunningOrderInfoV2", new CachedCallback<OrderDetailResponse>() {
            @Override
            public void onCachedSuccess(String path, OrderDetailResponse response, String rawJson) {
                if (response == null || response.getErrno() != 0) {
                    updateTravelMode(null);
                    sendResult(-1);
                    return;
                }

                updateTravelMode(response);
                String dataJson = null;
                // A parse error leaves dataJson null, and optString yields "" when the field is
                // absent. Both cases fall back to dispatchOrderInfo.
                try {
                    dataJson = new JSONObject(rawJson).optString("data");
                } catch (JSONException ignored) {
                }

                if (TextUtils.isEmpty(dataJson)) {
                    dispatchOrderInfo(response);
                } else {
                    OrderPersistence.getInstance().handleOrderDetailResponse(response, dataJson);
                }
                handleOrderDetail(retry, response);
            }

            @Override
            public void onCachedFailure(String path, NBaseResponse response, String error) {
                onCheckFailed(retry);
            }

            @Override
            public void onFailure(String path, NBaseResponse response) {
                // Intentionally left empty; failure is handled in onCachedFailure.
            }

            @Override
            public void onSuccess(String path, OrderDetailResponse response) {
            }
        });
    }
}
