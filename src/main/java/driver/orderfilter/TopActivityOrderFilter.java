/*
 * Decides whether an incoming broadcast order must be dropped because of the pages currently open.
 * matches runs its checks in order, and any of them may end the call. They cover a serial-order
 * toggle, an experiment-guarded walk of the activity stack, and the settle page or main page
 * refusing orders. Last comes the top page's handler, which may compare the new order against the
 * driver's current order. Each discard path except the stack walk stores a filter type for getType
 * and sends a report through OrderTrackingReporter.
 */
package driver.orderfilter;

import android.app.Activity;
import android.os.Bundle;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.push.protobuf.DriverOrderFilterType;
import com.didiglobal.driver.core.sdk.hybrid.HybridActivity;
import com.didiglobal.driver.order.broad.model.SolteTix;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter;

import app.driver.proxy.ActivityHandlerFacade;
import app.driver.proxy.UserSession;
import app.order3.OrderCache;
import app.driverconfig.ToggleConfig;
import app.core.log.DriverLogger;
import activity.ActivityManager2;
import app.activityname.PageNameResolver;
import pay.ActivityRouterProxy;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import activity.FilterAwareActivity;
import orderfilter.OrderFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据当前页面状态过滤播单
 */
public class TopActivityOrderFilter implements OrderFilter<SolteTix, Object> {

    /**
     * Reset at the start of matches and set only by discard branches, so getType returns null
     * after an allowed order.
     */
    private DriverOrderFilterType filterType;

    // 可与当前拼车单合并的播单类型
    private boolean isCarpoolCompatible(int isCarpool) {
        // Only the values 1, 2 and 4 pass; matches also requires the new order's value to equal
        // the current order's.
        return isCarpool == 1 || isCarpool == 2 || isCarpool == 4;
    }

    @Override
    public boolean matches(SolteTix order) {
        String topH5Name = null;
        filterType = null;
        // A null order is let through without any report.
        if (order == null) {
            return false;
        }

        BaseRawActivity topActivity = BaseRawActivity.getTopActivity();
        String currentPageName = PageNameResolver.resolveScreenName(topActivity, ActivityManager2.getInstance().getCurrentActivity());

        // Serial orders skip every page check unless the toggle enables filtering them; the skip
        // is reported with ab value 0.
        if (order.mSerialOrder == 1 && !ToggleConfig.Companion.getInstance().isSerialOrderFilterInEndActivity()) {
            OrderTrackingReporter.trackTopActivityNotFilter(order.mOid, currentPageName, 0);
            return false;
        }

        // The stack walk runs only when the experiment exists and is enabled; otherwise matching
        // goes straight to the settle-page check.
        ExperimentResult experimentResult = ExperimentManager.getExperiment("global_driver_top_activity_order_filter");
        if (experimentResult != null && experimentResult.isEnabled()) {
            Class<?> endActivity = ActivityRouterProxy.getInstance().getTertiaryActivity();
            List<BaseRawActivity> activities = BaseRawActivity.getActivities();
            String filterActivityName = null;
            // Walks from the last list entry backwards. topH5Name and filterActivityName track
            // entries already passed, so a refusal's event names the most recent HybridActivity
            // URL and the entry visited just before the refusing one.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                // Exact class comparison: a subclass of the settle activity does not stop the
                // walk.
                if (activity != null && activity.getClass() == endActivity) {
                    // 到达结算页即停止向下查找
                    break;
                }

                if (activity instanceof FilterAwareActivity) {
                    if (!((FilterAwareActivity) activity).allowOrder()) {
                        Map<String, Object> param = new HashMap<>(1);
                        param.put("url", topH5Name);
                        param.put("top_activity", filterActivityName);
                        param.put("filter_activity", activity.getClass().getName());
                        OmegaSDKAdapter.trackEvent("ibt_global_driver_filter_order_when_trip_end_open_h5_sw", param);
                        // This return leaves filterType null and sends no OrderTrackingReporter
                        // event.
                        return true;
                    }
                }

                if (activity instanceof HybridActivity) {
                    HybridActivity hybridActivity = (HybridActivity) activity;
                    if (hybridActivity.getModel() != null) {
                        topH5Name = hybridActivity.getModel().getUrl();
                        filterActivityName = activity.getClass().getName();
                    }
                } else {
                    filterActivityName = activity.getClass().getName();
                }
            }
        }

        // If the found activity isn't a FilterAwareActivity (null included), this check is skipped
        // with no report.
        Class<? extends Activity> tripEndActivity = ActivityRouterProxy.getInstance().getTertiaryActivity();
        Activity settleBaseActivity = ActivityManager2.getInstance().findActivity(tripEndActivity);
        if (settleBaseActivity instanceof FilterAwareActivity) {
            boolean filter = !((FilterAwareActivity) settleBaseActivity).allowOrder();
            if (filter) {
                filterType = DriverOrderFilterType.DriverOrderFilterType_IsServerCanNotShowOrder;
                OrderTrackingReporter.trackNonbroadcastReport(currentPageName, order.mOid, order.mSerialOrder, order.mIsCarpoll, 5);
                return filter;
            }
            // An allow here is reported, yet matching continues, so one order can produce several
            // allow events followed by a later discard.
            OrderTrackingReporter.trackAllowed(order.mOid, order.mSerialOrder, order.mIsCarpoll);
        }

        // Same pattern for the main page, but a refusal reports ViewCanNotShowOrder with from=4.
        Class<? extends Activity> brariNorActivity = ActivityRouterProxy.getInstance().getMainActivity();
        Activity brariNorBaseActivity = ActivityManager2.getInstance().findActivity(brariNorActivity);
        if (brariNorBaseActivity instanceof FilterAwareActivity) {
            boolean filter = !((FilterAwareActivity) brariNorBaseActivity).allowOrder();
            if (filter) {
                DriverLogger.getInstance().debugMessageWithTag("hahhahkk_tag", "播单过滤 2");
                DriverLogger.getInstance().logWithDefaultTag("brariNorFlutterActivity 当前正在进行自由议价，不允许接收新订单，丢弃该订单");
                filterType = DriverOrderFilterType.DriverOrderFilterType_ViewCanNotShowOrder;
                OrderTrackingReporter.trackNonbroadcastReport(currentPageName, order.mOid, order.mSerialOrder, order.mIsCarpoll, 4);
                return filter;
            }
            OrderTrackingReporter.trackAllowed(order.mOid, order.mSerialOrder, order.mIsCarpoll);
        }

        // A null top activity skips the handler checks, logs and reports a bad case, and lets the
        // order through.
        if (topActivity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("order_oid", order.mOid);
            bundle.putString("order_push_token", order.mPushToken);
            bundle.putInt("order_combo_type", order.mComboType);
            // The handler gets the order id, push token and combo type in a Bundle; a false answer
            // discards with from=4.
            if (!ActivityHandlerFacade.getInstance().interceptCreate(topActivity, bundle)) {
                DriverLogger.getInstance().logWithDefaultTag("OrderComing BaseRawActivity discard order" + topActivity.getClass().getName());
                filterType = DriverOrderFilterType.DriverOrderFilterType_ViewCanNotShowOrder;
                OrderTrackingReporter.trackNonbroadcastReport(currentPageName, order.mOid, order.mSerialOrder, order.mIsCarpoll, 4);
                return true;
            }
            // When interceptBack holds, the new order is judged against the driver's current order
            // from OrderCache; a missing cached order discards with from=1.
            if (ActivityHandlerFacade.getInstance().interceptBack(topActivity)) {
                String orderId = UserSession.getInstance().getOrderId();
                NOrderInfo orderInfo = OrderCache.getInstance().getOrder(orderId);
                if (orderInfo == null) {
                    filterType = DriverOrderFilterType.DriverOrderFilterType_IsServerCanNotShowOrder;
                    OrderTrackingReporter.trackNonbroadcastReport(currentPageName, order.mOid, order.mSerialOrder, order.mIsCarpoll, 1);
                    return true;
                }
                // Serial orders reach this point only when the toggle enabled page filtering; here
                // they pass and are reported with ab value 1.
                if (order.mSerialOrder == 1) {
                    OrderTrackingReporter.trackTopActivityNotFilter(order.mOid, currentPageName, 1);
                    return false;
                }
                if (orderInfo.mIsCarPool == 0) {
                    // 当前订单不是拼车单
                    filterType = DriverOrderFilterType.DriverOrderFilterType_IsServerCanNotShowOrder;
                    OrderTrackingReporter.trackNonbroadcastReport(currentPageName, order.mOid, order.mSerialOrder, order.mIsCarpoll, 2);
                    return true;
                }
                // Example: current mIsCarPool 2 with new mIsCarpoll 2 passes; new 4 against
                // current 2, or 3 against 3, discards with from=3.
                if (isCarpoolCompatible(order.mIsCarpoll) && order.mIsCarpoll == orderInfo.mIsCarPool) {
                    return false;
                }
                filterType = DriverOrderFilterType.DriverOrderFilterType_IsServerCanNotShowOrder;
                OrderTrackingReporter.trackNonbroadcastReport(currentPageName, order.mOid, order.mSerialOrder, order.mIsCarpoll, 3);
                return true;
            }
        } else {
            DriverLogger.getInstance().logWithDefaultTag("OrderComing Should not be reached");
            OrderTrackingReporter.trackTopActivityBadCase(order.mOid, order.mSerialOrder, order.mIsCarpoll);
        }

        // Reached when no check discarded, including when the top page's handler accepts creation
        // and doesn't intercept back.
        return false;
    }

    @Override
    public DriverOrderFilterType getType() {
        return filterType;
    }

    @Override
    public Object getResult() {
        return null;
    }
}
