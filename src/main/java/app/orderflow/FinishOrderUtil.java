/*
 * Drives the finish flow for one order. start loads the order, fixes its end location and time,
 * and flushes charge and collection data. It then calls submitFinish, which sends
 * driver/dFinishOrder through BffClient with a FinishOrderCallback. That callback comes back into
 * confirmFinish, showServingControl or handleFinishOrderFail. Resubmits go through submitFinish
 * again, either with a typed code or, after the serving alert, with needControl 0 through
 * abortFinish. confirmFinish waits on RoutePermissionGate, then marks the order finished,
 * broadcasts it, drops it from the cache and reports to the ITripEndCallback; start must run
 * first, because the later steps read the order it sets.
 */
package app.orderflow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.dialog.CodeInputDialog;
import app.dialog.OptionClickListener;
import app.driver.proxy.ActivityRouter;
import app.driver.proxy.LocationFacade;
import app.listen.OrderSettings;
import app.net.BffClient;
import app.net.BffRequest;
import app.order.filter.PendingOrderFilter;
import app.order.phoneprotect.DriverTracker;
import app.order.phoneprotect.ForwardHelper;
import app.order3.OrderCache;
import app.order3.ServingOrderTracker;
import app.tracking2.ActionConstants;
import app.tracking3.BroadcastAnalysisTracker;

import com.didichuxing.driver.charge.ChargeManager;
import com.didichuxing.driver.model.ServingControl;
import com.didichuxing.driver.model.StringPair;
import com.didichuxing.driver.orderflow.IOrderServingCallbacks;
import com.didichuxing.driver.orderflow.common.net.model.NFinishOrderResponse;
import com.didichuxing.driver.orderflow.common.net.model.NOrderEndChargeResponse;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.util.CollectionUtils;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import serving.ServingPreferences;

import driver.support.ActivityStateChecker;
import driver.support.GeoUtils;
import driver.support.TimeUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.collect.CollectManager;
import order.serving2.OrderRepository;

public class FinishOrderUtil {

    /**
     * Set by start from OrderRepository and read by the later steps and by FinishOrderCallback
     * through its util reference.
     */
    protected NOrderInfo order;
    /**
     * Receives onFinishFailure, onFinishCancelled or onFinishSuccess; it may be null, and each
     * call site checks for that.
     */
    IOrderServingCallbacks.ITripEndCallback callback;
    /**
     * Bill taken from start's Bundle; each non-null bill_info entry becomes one extra request
     * parameter.
     */
    private NOrderEndChargeResponse endChargeResponse;
    /**
     * Sent as is_offline_paid, 1 for true and 0 for false.
     */
    private boolean offlinePaid = false;

    /**
     * Ties a typed code to the order id it was entered for, so it cannot be sent with another
     * order.
     */
    static class OrderCode{
        public OrderCode(String orderId, String code){
            this.orderId = orderId;
            this.code = code;
        }
        public String orderId;
        public String code;
    }

    /**
     * Static, so it is shared by every FinishOrderUtil; ExpressCodeListener sets it, and replies
     * with errno 0, 5033 or 5034 clear it.
     */
    static OrderCode pendingCode = null;

    /**
     * The current code dialog; FinishOrderCallback creates, clears and dismisses it.
     */
    CodeInputDialog dialog = null;

    /**
     * Extra parameters from start's Bundle, plus scene when the nested serving alert continues;
     * blank keys and null values are skipped when the request is built.
     */
    protected HashMap<String, Object> extras;

    /**
     * Returns null when no order is loaded; submitFinish then hides the loading indicator and
     * sends nothing.
     */
    private BffRequest<NFinishOrderResponse> buildFinishRequest(int needControl, String code, ResponseCallback<NFinishOrderResponse> callback) {
        if (order == null) {
            return null;
        }
        BffRequest<NFinishOrderResponse> request = new BffRequest<>("driver/dFinishOrder", callback);
        // dest_timestamp uses integer division by 1000, e.g. an mEndTime of 90500 is sent as 90.
        request.addParam("oid", order.mOrderId)
                .addParam("dest_lng", order.mLocalOrderData.mEndLng)
                .addParam("dest_lat", order.mLocalOrderData.mEndLat)
                .addParam("new_price_conf", 1)
                .addParam("dest_timestamp", order.mLocalOrderData.mEndTime / 1000L)
                .addParam("plutus_data", OrderCache.getInstance().getPlusData(order.mOrderId))
                .addParam("is_offline_paid", offlinePaid ? 1 : 0)
                .addParam("needControl", needControl);
        // A blank or null code adds no code parameter, so a plain submit carries none.
        if(!ViewTextUtils.isBlank(code)) request.addParam("code", code);

        // Each non-null entry becomes one parameter named by its fee_key; a null or empty list
        // adds nothing.
        if(endChargeResponse != null
                && endChargeResponse.bill_info != null){
            int count = endChargeResponse.bill_info.size();
            if (count>0){
                for (int i = 0; i < count; i ++){
                    NOrderEndChargeResponse.OrderFeeInfo info = endChargeResponse.bill_info.get(i);
                    if (info != null){
                        request.addParam(info.fee_key, info.fee_value);
                    }
                }
            }
        }
        if(extras != null && extras.keySet().size() > 0){
            for(String key : extras.keySet()){
                if(!ViewTextUtils.isBlank(key) && extras.get(key) != null)
                    request.addParam(key, extras.get(key));
            }
        }

        return request;
    }

    /**
     * Forwards event_stop_charge for the order; a blank id sends nothing.
     */
    private void reportStopCharge(String orderId){
        if (ViewTextUtils.isBlank(orderId)) {
            return;
        }

        ForwardHelper.send("event_stop_charge", orderId);
    }

    /**
     * Resubmit path for option 1 of the serving alert; it repeats start's preparation, then
     * submits with needControl 0 instead of start's value.
     */
    private void abortFinish(){
        updateEndLocation();
        //行程结束！！！
        ChargeManager.getInstance().uploadManual();

        CollectManager.getInstance().flush();
        submitFinish(0);
    }
    /**
     * 处理完成订单失败
     *
     * @param response response
     */
    final void handleFinishOrderFail(NBaseResponse response, boolean errNoNotZero) {
        String errMsg;
        // Logs errno and errmsg, hides the loading shown by submitFinish and passes the response,
        // which may be null, to callback.onFinishFailure.
        DriverLogger.getInstance().logWithDefaultTag("FinishOrderUtil handleFinishOrderFail " + (response != null ? (response.getErrno() + "|" + response.getErrmsg()) : "NULL"
                + "isErrNoNotEqualsZero:" + errNoNotZero));
        Context context = DriverApplication.getInstance();
        errMsg = ViewTextUtils.getStringFromContext(context, R.string.driver_toast_csom_order_finish_fail);
        CarpoolStationHelper.hideGlobalLoading();
        showFinishFailure(response, errNoNotZero);
    }
    /**
     * errNoNotZero is not read here; with no callback the failure is only logged.
     */
    private void showFinishFailure(NBaseResponse response, boolean errNoNotZero) {
        if (this.callback != null) {
            callback.onFinishFailure(response);
        }
    }

    /**
     * Called by start, abortFinish and ExpressCodeListener, each with its own needControl.
     */
    final void submitFinish(int needControl){
        String code = null;
        // A code left pending for order A is not sent while finishing order B, because the ids
        // must match.
        if(pendingCode != null && order != null && ViewTextUtils.equalsNullSafe(pendingCode.orderId, order.mOrderId)){
            code = pendingCode.code;
        }
        Activity activity = DriverApplication.getInstance().getCurrentActivity();
        DriverLogger.getInstance().infoDefault("showLoadingDialog hashCode = " + (activity == null ? 0 : activity.hashCode()));
        CarpoolStationHelper.showGlobalLoading(activity);
        // A new callback for each request carries this needControl forward to any code dialog it
        // opens.
        final FinishOrderCallback callback= new FinishOrderCallback(this, needControl);
        BffRequest<NFinishOrderResponse> request = buildFinishRequest(needControl, code, callback);
        if(request == null){
            CarpoolStationHelper.hideGlobalLoading();
            return;
        }

        BffClient.getInstance().callRequest(request);

        ServingOrderTracker.getInstance().logFinishOrder(order == null ? "" : order.mOrderId);
    }

    /**
     * Fills the end point from the current location only when the stored pair fails
     * isValidCoordinate, always stamps the end time, and writes the order back to OrderCache.
     */
    private void updateEndLocation() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("finish order clicked");
        if (!GeoUtils.isValidCoordinate(order.mLocalOrderData.mEndLat, order.mLocalOrderData.mEndLng)) {
            stringBuilder.append("end latLng is invalid, try to update");
            order.mLocalOrderData.mEndLat = LocationFacade.getInstance().getLatitude();
            order.mLocalOrderData.mEndLng = LocationFacade.getInstance().getLongitude();
        } else {
            stringBuilder.append("end lat lng is ok");
        }
        order.mLocalOrderData.mEndTime = TimeUtils.now();
        DriverLogger.getInstance().logWithDefaultTag("end lat/lng = " + order.mLocalOrderData.mEndLat + "/" + order.mLocalOrderData.mEndLng);
        OrderCache.getInstance().addOrder(order);
        ServingOrderTracker.getInstance().logUpdateServingOrder(8, order);
        DriverLogger.getInstance().logWithDefaultTag(stringBuilder.toString());
        DriverLogger.getInstance().logWithDefaultTag(">>order done, try to send finish order");

        // Checked again after the fallback, so the event fires only when the current location was
        // invalid as well.
        if(!GeoUtils.isValidCoordinate(order.mLocalOrderData.mEndLat, order.mLocalOrderData.mEndLng)){
            DriverTracker.trackChargeEndLatlngZero();
        }
    }

    /**
     * 订单清除
     */
    protected void clearOrder2(List<NOrderInfo> orderList) {
        DriverLogger.getInstance().logWithDefaultTag("FinishOrderUtil clearOrder() orderList Size = " + orderList.size());
        // Runs only when no orders of the travel remain: it removes the travel's orders from the
        // cache, sets pendingStatus to 1 and flushes collection.
        if (!CollectionUtils.isListNotEmpty(orderList)) {
            // 从cache里面删除订单
            OrderCache.getInstance().removeOrdersOfTravel(order.mTravelId);

            PendingOrderFilter.pendingStatus = 1;

            CollectManager.getInstance().flush();
        }
    }

    public void start(String orderId, IOrderServingCallbacks.ITripEndCallback listener, Bundle args){
        order = OrderRepository.getOrderById(orderId);
        // An unknown id leaves callback unset and sends no request.
        if(order == null){
            return;
        }
        callback = listener;
        if (args != null) {
            // The Bundle flag defaults to the order's mIsOfflinePay, but when the Bundle holds no
            // bill, the else branch below resets it to the order's flag.
            offlinePaid = args.getBoolean("extra_data_order_offline_pay_key", order.mIsOfflinePay == 1);
            if(args.getSerializable("extra_data_order_bill_key") != null){
                Serializable serializable = args.getSerializable("extra_data_order_bill_key");
                endChargeResponse = (NOrderEndChargeResponse) serializable;
            }else{
                offlinePaid = order.mIsOfflinePay == 1;
            }
            Serializable data = args.getSerializable("parameter_finish_order_bundle");
            if (data != null) {
                extras = (HashMap<String, Object>) data;
                // needControl is read separately through readNeedControl, so it is removed here to
                // keep it out of the generic parameters.
                extras.remove("key_finish_is_need_control");
            }
        }else{
            offlinePaid = order.mIsOfflinePay == 1;
        }
        updateEndLocation();
        //行程结束！！！
        ChargeManager.getInstance().uploadManual();

        CollectManager.getInstance().flush();
        // A missing Bundle or key gives -1, which becomes 1; an explicit 0 is kept and sent as 0.
        int needControl = readNeedControl(args);
        if(needControl == -1)
            needControl = 1;
        submitFinish(needControl);
    }

    /**
     * 订单支付完成跳转到订单详情页
     */
    protected void gotoOrderDetailPage2(NFinishOrderResponse response) {
        BroadcastAnalysisTracker.getInstance().trackBroadcastCoverFinish();

        // sendFinishBroadcast has already removed this order from the cache, so the list holds
        // only other orders of the travel; any left means onFinishCancelled, none means
        // onFinishSuccess and clearOrder2.
        List<NOrderInfo> orderList = OrderCache.getInstance().getOrdersByTravelId(order.mTravelId);
        DriverLogger.getInstance().logWithDefaultTag("FinishOrderUtil gotoOrderDetailPage() orderList Size = " + orderList.size());

        // -1 and below leave the stored count alone; 0 or more is stored, e.g. 0 is written.
        if (response.getDestRemainingNum() > -1) {
            OrderSettings.getInstance().setDestRemainingNumNow(response.getDestRemainingNum());
        }

        if (CollectionUtils.isListNotEmpty(orderList)) {
            if (this.callback != null) callback.onFinishCancelled();
        } else {
            if(callback != null) callback.onFinishSuccess(response);
            else DriverLogger.getInstance().infoDefault("FinishOrderUtil CallBack NULL  mCallBack = " + callback);
            clearOrder2(orderList);

            if (ActionConstants.getEnabled()) {
                CarpoolStationHelper.stopOrderServicesIfIdle();
            }
        }
        DriverLogger.getInstance().logWithDefaultTag("dFinishOrder  handleFinishOrderResultSuccess");
    }

    protected void confirmFinish(NFinishOrderResponse response){
        Activity currentActivity = null;
        // An exception while fetching the activity or showing loading is swallowed, so the gate
        // still starts.
        try {
            currentActivity = DriverApplication.getInstance().getCurrentActivity();
            CarpoolStationHelper.showGlobalLoading(currentActivity);
        } catch (Exception e) {
            //ignore
        }
        RoutePermissionGate routePermissionGate = new RoutePermissionGate();
        // The finish steps run only when RoutePermissionGate calls onFinish, which first hides the
        // loading shown above.
        routePermissionGate.start(order.mOrderId, new RoutePermissionGate.OnFinishListener() {
            @Override
            public void onFinish() {
                CarpoolStationHelper.hideGlobalLoading();

                //这里的处理要在订单从缓存删除之前，所以先放这里
                resetOrderStatus();

                //发一个全局广播，提醒别人订单结束了
                reportStopCharge(order.mOrderId);
                sendFinishBroadcast();

                // Runs after sendFinishBroadcast, so its travel query no longer sees this order.
                gotoOrderDetailPage2(response);
            }
        });
    }

    /**
     * 发送一个订单完成的广播
     */
    public void sendFinishBroadcast() {
        DriverLogger.getInstance().logWithDefaultTag("FinishOrderUtil ------ sendFinishOrderBroadcast()");
        Application ctx = DriverApplication.getInstance().getApplication();
        Intent updateDayInfoIntent = new Intent("action.get.dayinfo");
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(updateDayInfoIntent);
        Intent intent = new Intent("action_order_finish_success");
        // For example, im_business_id 0 with business_id 260 sends 260; any positive
        // im_business_id is used instead.
        intent.putExtra("order_business_id", order.im_business_id > 0 ? order.im_business_id : order.business_id);
        intent.putExtra("order_passenger_id", order.passenger_id);
        intent.putExtra("params_oid", order.mOrderId);
        // Sent synchronously, so receivers run while the order is still in the cache, before
        // removeOrder below.
        LocalBroadcastManager.getInstance(ctx).sendBroadcastSync(intent);

        OrderCache.getInstance().removeOrder(order.mOrderId);
    }

    /**
     * 将订单状态置为结束，并重置服务中的提示标记
     */
    protected void resetOrderStatus() {
        if (order == null) {
            return;
        }
        // Status 5 goes to both the order object and OrderCache; the serving prompt flags below
        // are all reset to false.
        order.mStatus = 5;
        OrderCache.getInstance().setStatus(order.mOrderId, order.mStatus);
        ServingOrderTracker.getInstance().logUpdateServingOrderStatus(2, order.mOrderId, order.mStatus);
        ServingPreferences.getInstance().setBroadcastTts(false);
        ServingPreferences.getInstance().setArriveFromStationPlay(false);
        ServingPreferences.getInstance().setNotifyApi(false);
        ServingPreferences.getInstance().setHasCashPayNotify(false);
        ServingPreferences.getInstance().setHasDestOneMinNotify(false);
        ServingPreferences.getInstance().setHasPlayPaymentChangeVoice(false);
        ServingPreferences.getInstance().setBroadcastLostAndFound(false);
    }

    private int readNeedControl(Bundle bundle){
        if(bundle == null)
            return -1;
        // Returns -1 for a null Bundle or an absent key; start maps -1 to 1.
        return bundle.getInt("key_finish_is_need_control", -1);
    }

    /**
     * 显示服务管控弹窗，nested 为 true 时显示二级弹窗内容
     */
    final void showServingControl(final NFinishOrderResponse response, final String key, final boolean nested){
        // Expects non-null response.data; FinishOrderCallback checks data and alertInfo before the
        // first call.
        ServingControl model = response.data;
        // nested selects nestedAlertInfo instead of alertInfo; key is only used for the EventBus
        // post.
        CarpoolStationHelper.showServingAlert(model.scene, nested ? model.nestedAlertInfo : model.alertInfo, new OptionClickListener() {

            @Override
            public void onClick(int option) {
                switch (option) {
                    // Posts a StringPair of key and finish_serving_control on the default
                    // EventBus.
                    case 3:
                        EventBus.getDefault().post(new StringPair(key, "finish_serving_control"));
                        break;
                    // Only broadcasts the loading extra as false; nothing is resubmitted.
                    case 2:
                        Intent endIntent = new Intent("action_order_state_loading");
                        endIntent.putExtra("parameter_order_state_loading_bundle", false);
                        LocalBroadcastManager.getInstance(DriverApplication.getInstance()).sendBroadcast(endIntent);
                        break;
                    case 1: // 继续提交
                        // From the nested alert, scene is added to extras so that the resubmit
                        // sends it as a parameter.
                        if(nested){
                            if(extras == null)
                                extras = new HashMap<>();
                            extras.put("scene", response.data.scene);
                        }
                        abortFinish();
                        break;
                    // Reopens the same response as the nested alert, whose options are handled by
                    // this switch with nested set to true.
                    case 5:
                        showServingControl(response, key, true);
                        break;
                    case 4: // 查看详情
                        ActivityRouter.getInstance().navigateToDetail(order.mOrderId, response.data.scene);
                        break;
                    // Dials order.mPhone from the top activity.
                    case 6:
                        ActivityStateChecker.dialPhone(BaseRawActivity.getTopActivity(), order.mPhone);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
