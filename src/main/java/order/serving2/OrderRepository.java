/*
 * Gathers entry points for a driver's in-service order flow: reading and updating the order cache,
 * fetching order details, ending trips and broadcasting a loading state. Most methods hand off
 * directly to singletons such as OrderCache, OrderPersistence and LocalOrderNotifier, so the class
 * keeps little state of its own. Its one instance field is the serving controller. attachToWindow
 * creates it according to whether the current order is a carpool, and releaseController stops it.
 * prepareOrderServing resolves the current order from an Intent's order id and then publishes it
 * through LocalOrderNotifier.
 */
package order.serving2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.driver.orderflow.IOrderServingCallbacks;
import com.didichuxing.driver.orderflow.common.OrderNULLException;
import com.didichuxing.driver.orderflow.common.net.model.NRoutePlanData;
import com.didichuxing.driver.orderflow.ordercontrol.servingcontroller.impl.CarpoolServingController;
import com.didichuxing.driver.orderflow.ordercontrol.servingcontroller.impl.NormalServingController;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.ActionCallback;
import app.core.log.DriverLogger;
import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.order3.ServingOrderTracker;
import orderdetail.OrderDetailCallback;
import app.order4.ArriveRequest;
import app.orderflow.CarPoolFinishFlow;
import app.orderflow.CarpoolStationHelper;
import app.orderflow.EndChargeFlow;
import app.orderflow.FinishOrderUtil;
import app.orderflow.OrderDetailFetcher;
import app.orderflow.RoutePlanUtil;
import app.proxy.LocalOrderNotifier;
import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;
import serving.ServingPreferences;
import serving.ServingController;

import java.util.ArrayList;
import java.util.List;

public class OrderRepository {

    /**
     * Created lazily by startServingController and never reset in this class, so each repository
     * instance builds and starts a controller at most once.
     */
    private ServingController servingController;

    /**
     * Hides the global loading indicator first, then sends the broadcast only inside this app
     * process through LocalBroadcastManager.
     */
    public static void notifyOrderStateLoading() {
        CarpoolStationHelper.hideGlobalLoading();
        Intent intent = new Intent("action_order_state_loading");
        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Returns silently when activity or order is null. Orders with mIsIgnoreEndCharge equal to 1
     * skip the pre-end check and finish at once through endTripWithCharge. tripEndCallback and
     * bundle are used only on that path; the checked path reports through callback instead.
     */
    public static void finishOrder(final FragmentActivity activity, final NOrderInfo order, OrderServingCallback callback, final IOrderServingCallbacks.ITripEndCallback tripEndCallback, final Bundle bundle) {
        if (activity == null || order == null) {
            return;
        }
        if (order.mIsIgnoreEndCharge == 1) {
            //跳过行程结束前校验接口
            endTripWithCharge(order, tripEndCallback, bundle);
            return;
        }
        //行中结束订单接口、行程结束前检验接口
        new EndChargeFlow(activity, callback).startEndCharge(order.mOrderId);
    }


    /**
     * Unlike getCurrentOrder, this throws OrderNULLException when the cache has no current order,
     * so callers never receive null.
     */
    public static NOrderInfo getCurrentServingOrder() throws Exception {
        final NOrderInfo current = OrderCache.getInstance().getCurrentOrder();
        if (current == null) {
            throw new OrderNULLException("getCurrentServingOrder can not be null");
        }
        return current;
    }

    /**
     * Switches the current order when none is cached, or when the Intent carries a non-blank
     * params_oid that differs from the current id. For example, current A with extra B makes B
     * current, persists it and logs it with code 19. A blank or missing extra keeps an existing
     * current order.
     */
    private NOrderInfo getOrderFromIntent(Intent intent) {
        NOrderInfo cur = OrderCache.getInstance().getCurrentOrder();
        final String oid = intent != null ? intent.getStringExtra("params_oid") : null;
        if (cur == null || (!ViewTextUtils.isBlank(oid) && !oid.equals(cur.mOrderId))) {
            cur = OrderCache.getInstance().getOrder(oid);
            OrderPersistence.getInstance().updateCurrentOrderAndCache(cur);
            ServingOrderTracker.getInstance().logUpdateServingOrder(19, cur);
        }
        return cur;
    }

    public void onPause() {

    }

    /**
     * 获取实验开关状态
     */
    public static boolean isOrderDerailRetryEnabled() {
        boolean result = false;
        ExperimentResult experimentResult = ExperimentManager.getToggle("global_driver_optimization_type", false);

        // Enabled only when the toggle exists, is allowed, has params and its is_orderDerail_retry
        // value is 1. The param defaults to 0, so any missing piece leaves the retry off.
        if (experimentResult != null && experimentResult.isAllowed()) {
            ConfigParams configParams = experimentResult.getParams();
            if (configParams != null) {
                int isOrderDerailRetry = (int) configParams.getParam("is_orderDerail_retry", 0);
                if (isOrderDerailRetry == 1) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Does nothing when no order is cached. The controller type follows isCarPool at creation
     * time, and startServing runs only on that first creation. Later calls keep the existing
     * controller even if the current order has changed.
     */
    private void startServingController(Intent intent, FragmentActivity activity) {
        NOrderInfo currentOrder = OrderCache.getInstance().getCurrentOrder();

        if (null == currentOrder) {
            DriverLogger.getInstance().logWithDefaultTag("[mapopt-OrderServingClient]OrderServing onAttachedToWindow But OrderCache = null");
            return;
        }

        if (servingController == null) {
            DriverLogger.getInstance().logWithDefaultTag("[mapopt-OrderServingClient]OrderServing onAttachedToWindow");
            if (currentOrder.isCarPool()) {
                servingController = new CarpoolServingController(activity);
            } else {
                servingController = new NormalServingController(activity);
            }

            servingController.startServing(intent);
        }
    }

    public void attachToWindow(Intent intent, FragmentActivity activity) {
        startServingController(intent, activity);
    }

    /**
     * Sets the current order to null, drops the route plan list, then clears the local notifier's
     * result and finishes it.
     */
    public void clearServingState() {
        OrderPersistence.getInstance().updateCurrentOrderAndCache(null);
        RoutePlanUtil.setRoutePlanList(null);
        LocalOrderNotifier.getInstance().setResult(null);
        LocalOrderNotifier.getInstance().finish();
    }

    /**
     * When the retry experiment is on, this calls the stats variant with true and 3; otherwise it
     * does a plain fetch. requestOrderDetailCallback makes the same choice for ActionCallback
     * listeners.
     */
    public static void requestOrderDetail(Intent intent, OrderDetailCallback callback) {
        if (isOrderDerailRetryEnabled()) {
            DriverLogger.getInstance().logWithDefaultTag("If interface dOrderDetailV2 request fails, a retry pop-up window will be displayed");
            OrderDetailFetcher.fetchOrderFromIntentWithStats(intent, true, 3, callback);
        } else {
            OrderDetailFetcher.fetchOrderFromIntent(intent, callback);
        }
    }

    public static void requestOrderDetailCallback(Intent intent, ActionCallback callback) {
        if (isOrderDerailRetryEnabled()) {
            DriverLogger.getInstance().logWithDefaultTag("If interface dOrderDetailV2 request fails, a retry pop-up window will be displayed");
            OrderDetailFetcher.fetchOrderWithTraceName(intent, true, 3, callback);
        } else {
            OrderDetailFetcher.fetchOrderForListener(intent, callback);
        }
    }

    public static void bindActivity(final Activity activity) {
        CarpoolStationHelper.showGlobalLoading(activity);
    }

    /**
     * Throws when no order can be resolved from the Intent. Otherwise it publishes the order
     * OrderCache now reports as current, not the local value, and finishes the notifier with code
     * 1.
     */
    public void prepareOrderServing(Intent intent) throws Exception {
        NOrderInfo currentOrder = getOrderFromIntent(intent);
        if (currentOrder == null) {
            throw new Exception("orde can not be null");
        }
        LocalOrderNotifier.getInstance().setResult(OrderCache.getInstance().getCurrentOrder());
        LocalOrderNotifier.getInstance().finishWithCode(1);
    }

    /**
     * Calls exitServing but keeps the reference, so a later attachToWindow neither creates nor
     * starts another controller.
     */
    public void releaseController() {
        if (servingController != null) {
            servingController.exitServing();
        }
    }

    public static void clear() {
        CarpoolStationHelper.hideGlobalLoading();
    }


    /**
     * 设置缓存状态
     */
    public static void updateOrderState(String oid, int status) {
        OrderCache.getInstance().setStatus(oid, status);
    }

    public static void deleteOrder(String oid) {
        OrderCache.getInstance().removeOrder(oid);
    }

    /**
     * Ends a trip by id through the carpool finish flow, unlike endTripWithCharge, which goes
     * through FinishOrderUtil.
     */
    public static void endTripById(String orderId, IOrderServingCallbacks.ITripEndCallback callback, Bundle bundle) {
        new CarPoolFinishFlow().start(orderId, callback, bundle);
    }

    /**
     * order must be non-null because its id is read directly; finishOrder reaches here only after
     * its own null check.
     */
    public static void endTripWithCharge(NOrderInfo order, IOrderServingCallbacks.ITripEndCallback callback, Bundle bundle) {
        new FinishOrderUtil().start(order.mOrderId, callback, bundle);
    }

    /**
     * Returns the charging order id kept by ServingPreferences.
     */
    public static String getServingStatus() {
        return ServingPreferences.getInstance().getChargingOid();
    }

    /**
     * The cached current order, or null when there is none (unlike getCurrentServingOrder).
     */
    public static NOrderInfo getCurrentOrder() {
        return OrderCache.getInstance().getCurrentOrder();
    }

    public static NOrderInfo getOrderById(String oid) {
        return OrderCache.getInstance().getOrder(oid);
    }

    public static void loadOrderDetail(String oid, ResponseCallback<OrderDetailResponse> callback) {
        new ArriveRequest().queryOrderDetailWithLambo(oid, null, callback);
    }

    /**
     * Same request as loadOrderDetail, but it passes a guide id where that method passes null.
     */
    public static void loadOrderDetailWithId(String oid, String guideId, ResponseCallback<OrderDetailResponse> callback) {
        new ArriveRequest().queryOrderDetailWithLambo(oid, guideId, callback);
    }

    public static List<NRoutePlanData> getRoutePlans() {
        return RoutePlanUtil.getRoutePlanList();
    }

    public static ArrayList<NOrderInfo> getOrdersFor(String travelId) {
       return OrderCache.getInstance().getOrdersByTravelId(travelId);
    }

    public static void dismissOrder(String oid) {
        new CarPoolFinishFlow().goTravelNext2(oid);
    }

    public static void requestEndOrder(Intent intent, boolean needLoading, ActionCallback callback) {
        OrderDetailFetcher.fetchOrderForH5TripList(intent, needLoading, callback);
    }

    public static void clearRoutePlan() {
        RoutePlanUtil.setRoutePlanList(null);
    }
}
