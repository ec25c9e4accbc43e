/*
 * Decides, when an activity is created, whether it should take the incoming order described by the
 * saved-state bundle; false means the order is filtered out. Checks run in a fixed order and the
 * first match wins: the activity's own answer, its order-filter annotation, scene and dialog
 * state, a flag, then a default keyed on order_combo_type. Some rejections also report diagnostics
 * or analytics with the order id and push token. interceptBack reports true for immersive or
 * landscape-locked activities.
 */
package app.driver2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analysis.TraceExtras;
import app.core.log.DriverLogger;
import app.driver.proxy.ActivityHandlerApi;
import app.proxy.ConnectionState;
import app.proxy.DialogControllerProxy;
import app.proxy.DialogHostProxy;
import app.proxy.FlagReaderProxy;
import app.order.filter2.OrderFilterPolicy;
import app.tracking3.FlexOrderAnalytics;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.order.filter.annotation.OrderFilteringPolicy;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import activity.FilterAwareActivity;

import scenehost.SceneHost;

import registry.AutoRegistered;

import java.util.Objects;

@AutoRegistered
public final class ActivityOrderFilter implements ActivityHandlerApi {
    @Override
    public boolean interceptCreate(@NonNull BaseRawActivity activity, @Nullable Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        if (null == activity) {
            // With no activity only the bundle matters: combo type 500 is refused and anything
            // else is accepted, including a null bundle or a missing key, for which getInt gives
            // 0.
            return !(null != bundle && bundle.getInt("order_combo_type") == 500);
        }

        // An activity that implements the filter-aware interface overrides every later rule.
        if (activity instanceof FilterAwareActivity) {
            DriverLogger.getInstance().debugMessageWithTag("Test", "shouldListenToNewOrder activity= " + ((FilterAwareActivity) activity).shouldListenToNewOrder() + activity.getClass().getSimpleName());
            return ((FilterAwareActivity) activity).shouldListenToNewOrder();
        }


        if (activity.getClass().isAnnotationPresent(OrderFilterPolicy.class)) {
            OrderFilterPolicy policy = activity.getClass().getAnnotation(OrderFilterPolicy.class);
            if (OrderFilteringPolicy.DISCARD == policy.value()) {
                DriverLogger.getInstance().debugMessageWithTag("Test", "OrderFilteringPolicy.DISCARD  = " + activity.getClass().getSimpleName());
                return false;
            }
            if (OrderFilteringPolicy.OPEN_RIDE == policy.value()) {
                // OPEN_RIDE inverts the default: only an order with combo type 500 is taken, and a
                // null bundle compares null with 500 and gives false.
                return Objects.equals(bundle != null ? bundle.getInt("order_combo_type") : null, 500);
            }
            // GOVERNMENT rejects only when the connection count is exactly 1; with any other count
            // the checks continue below.
            if (OrderFilteringPolicy.GOVERNMENT == policy.value() && ConnectionState.getInstance().getCount() == 1) {
                DriverLogger.getInstance().debugMessageWithTag("Test", "OrderFilteringPolicy.GOVERNMENT  = " + activity.getClass().getSimpleName());
                return false;
            }

        }

        if (activity instanceof SceneHost && ((SceneHost) activity).isSolteTixScene()) {
            DriverLogger.getInstance().debugMessageWithTag("OrderFilter_Tag", "mapopt 播单过滤:当前在播单场景");
            return false;
        }

        // Either dialog being visible rejects the order; the diagnose report is sent only when the
        // experiment allows it and a bundle exists.
        if (DialogHostProxy.getInstance().isShowing() || DialogControllerProxy.getInstance().isShowing()) {
            DriverLogger.getInstance().debugMessageWithTag("OrderFilter_Tag", "播单浮窗显示，需要过滤");
            if (isOrderLogEnabled() && bundle != null) {
                DriverLogger.getInstance().reportDiagnose(buildLogMessage("OrderFilter_Tag 播单浮窗显示，需要过滤", bundle.getString("order_oid"), bundle.getString("order_push_token")));
            }
            return false;
        }
        // When the flag is on the order is always rejected; tracking and the diagnose report
        // happen only if a bundle carries the ids.
        if (FlagReaderProxy.getInstance().isEnabled()) {
            if (bundle != null) {
                String orderId = bundle.getString("order_oid");
                String pushToken = bundle.getString("order_push_token");
                FlexOrderAnalytics.getInstance().sendFlexOrderMessage(true, true, null, "wait_filtered_2", new TraceExtras(orderId, pushToken));
                DriverLogger.getInstance().reportDiagnose(buildLogMessage("Flex连环单溢价等待中，需过滤", orderId, pushToken));
            }
            return false;
        }

        // Default for activities that no earlier rule caught: combo type 500 is refused and
        // everything else is accepted.
        return !(null != bundle && bundle.getInt("order_combo_type") == 500);
    }

    @Override
    public boolean interceptBack(@NonNull BaseRawActivity activity) {
        if (null == activity) {
            return false;
        }
        // Reports true for immersive or landscape-locked activities and false otherwise, including
        // for a null activity.
        if (activity.isImmersive() || activity.isLandscapeLocked()) {
            return true;
        }
        return false;
    }

    private boolean isOrderLogEnabled() {
        // A missing experiment counts as disabled.
        ExperimentResult result = ExperimentManager.getExperiment("global_driver_serial_order_filter_log_control");
        return null != result && result.isEnabled();
    }


    protected String buildLogMessage(String extraMsg, String orderId, String pushToken) {
        return "msg : " +
                extraMsg +
                "orderId = " + orderId +
                ", pushToke = " +
                pushToken;

    }
}
