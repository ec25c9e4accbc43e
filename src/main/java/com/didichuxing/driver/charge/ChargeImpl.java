/*
 * Collects location track points for the order being served and queues them for upload.
 * startCharge resolves the order either from the local repository or, in offline mode, through a
 * detail request. The shared callback turns that order into a ChargeParam and registers this
 * object as a location listener. Each location fix may then store a point through PointUploader
 * and may enqueue an upload, each gated by its own interval. stop unregisters the listener and
 * deletes the stored points for the current id, and the two flags decide whether a later
 * startCharge reloads the order.
 */
package com.didichuxing.driver.charge;

import android.os.Bundle;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.LocationListener;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.didiglobal.driver.util.ViewTextUtils;

import driver.support.TimeUtils;

import app.core.log.DriverLogger;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserSession;
import driver.upload.OrderTrackLog;
import driver.upload.UploadDispatcher;
import order.serving2.OrderRepository;
import app.order4.ArriveRequest;
import order.OrderDetailCallback;
import pay.TimingStoreProxy;

class ChargeImpl implements ChargeController, LocationListener {

    /**
     * True once an order was resolved and the listener registered; reset only by stop.
     */
    private boolean started = false;
    /**
     * Whether the active order came from the offline path; an online result may replace it, but an
     * offline result never replaces an online one.
     */
    private boolean startedFromOffline = false;
    private final PointUploader uploader = new PointUploader();
    /**
     * Starting at 0 means the first location fix normally triggers an upload.
     */
    private long lastUploadTime = 0;
    private ChargeParam param = null;

    /**
     * Receives the resolved order from both loading paths and is the one place that registers the
     * location listener and sets the flags.
     */
    private final OrderCallback callback = new OrderCallback() {
        @Override
        public void onOrderResult(boolean isFromOffline, final NOrderInfo order) {
            String oid = null;
            if ( order != null ) {
                oid = order.mOrderId;
            }
            OrderTrackLog.log(">>>mCallback ChargeImpl isOffline:" + isFromOffline + " mIsStartFromOffline:" + startedFromOffline + " oid:" + oid);
            // Drops an offline result while an online-started session is running, so online data
            // is not overwritten by offline data.
            if (isFromOffline && started && !startedFromOffline) {
                return;
            }

            // A null order leaves the flags untouched, so a later startCharge tries again.
            if (!buildParam(order)) {
                return;
            }
            LocationFacade.getInstance().addLocationListener(ChargeImpl.this);
            OrderTrackLog.log("ChargeImpl get order success " + order.mOrderId);
            started = true;
            startedFromOffline = isFromOffline;
        }

        @Override
        public void failed() {
            DriverLogger.getInstance().logWithDefaultTag("ChargeImpl get order failed");
        }
    };

    private void requestCurrentOrder() {
        // The serving status value is used directly as the order id for the detail query; a blank
        // value reports failure instead.
        final String currentOrderId = OrderRepository.getServingStatus();
        if (!ViewTextUtils.isBlank(currentOrderId)) {
            new ArriveRequest().queryOrderDetail(
                    currentOrderId, new OrderDetailCallback<OrderDetailResponse>(currentOrderId, 0) {
                        /**
                         * 监听请求数据返回
                         */
                        @Override
                        public void onDetailReceived(OrderDetailResponse response) {
                            // Only a successful response (errno 0) with a current order reaches
                            // the callback, flagged as offline; other responses are dropped
                            // silently.
                            if (response != null && response.getErrno() == 0) {
                                NOrderInfo curOrder = response.mCurOrder;
                                if (curOrder != null) {
                                    if (callback != null){
                                        callback.onOrderResult(true, curOrder);
                                    }
                                }
                            }
                        }
                    });
        } else {
            callback.failed();
        }
    }

    /**
     * Online mode reads the order already held by OrderRepository synchronously; offline mode
     * requests it and completes later through the callback.
     */
    private void loadOrder(boolean isFromOffline) {
        if (isFromOffline) {
            requestCurrentOrder();
        } else {
            // Any exception from the repository or the callback is printed and swallowed; if it
            // occurs before started is set, the next startCharge loads again.
            try {
                callback.onOrderResult(isFromOffline, OrderRepository.getCurrentServingOrder());
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Carpool orders are tracked under their travel id, others under their order id; this id
     * becomes the track id of stored points and the key used by stop to delete them. Returns false
     * only for a null order.
     */
    private boolean buildParam(NOrderInfo order){
        if ( order == null ) {
            return false;
        }

        final ChargeParam.Builder builder = new ChargeParam.Builder();
        if ( order.isCarPool() ){
            builder.setId(order.mTravelId);
            builder.setCarPool(true);
        } else {
            builder.setId(order.mOrderId);
            builder.setCarPool(false);
        }

        builder.setPhone(UserSession.getInstance().getPhone());
        builder.setToken(UserSession.getInstance().getToken());
        final ChargeParam param = builder.build();
        setParam(param);

        return true;
    }

    /**
     * Hands the current param to the upload dispatcher under an action name and restarts the
     * upload interval, whether triggered by a fix or manually.
     */
    private void uploadTrack(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_upload",param);
        UploadDispatcher.enqueueUpload("ACTION_UPLOAD_ORDER_TRACK",bundle);
        lastUploadTime = TimeUtils.now();
    }

    @Override
    public void onLocationChanged(DIDILocation didiLocation) {
        // A null fix is logged as 0,0; PointUploader rejects it, but the upload check below still
        // runs.
        double latitude = 0.0;
        double longitude = 0.0;
        if (null != didiLocation) {
            latitude = didiLocation.getLatitude();
            longitude = didiLocation.getLongitude();
        }

        OrderTrackLog.log("ChargeImpl onLocationChanged : " + longitude + "," + latitude);
        // Stores a point only when at least the expiry interval has passed since PointUploader
        // last built one and a param exists. Example in TimeUtils units: expiry 5000 and last
        // point at 10000, so a fix at 14000 is skipped and one at 15000 is stored.
        if (uploader != null && TimeUtils.now() - uploader.getLastUploadTime() >= TimingStoreProxy.getInstance().getExpiry()) {
            // Reads the field once into a local so the null check and the use see the same value.
            final ChargeParam param = this.param;
            if (param != null){
                uploader.savePoint(didiLocation, param.id);
                OrderTrackLog.log("ChargeImpl SavePoints");
            }
        }
        // Separately enqueues an upload once the end-time interval has passed since the last one;
        // this check does not look at param.
        if (TimeUtils.now() - lastUploadTime >= TimingStoreProxy.getInstance().getEndTime()) {
            OrderTrackLog.log("ChargeImpl uploadPoints");
            uploadTrack();
        }
    }

    @Override
    public void onLocationError(int i, LocationError locationError) {

    }

    @Override
    public void uploadManual() {
        OrderTrackLog.log("ChargeImpl uploadManual");
        uploadTrack();
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void stop() {
        // Clearing both flags lets the next startCharge reload the order on either path.
        started = false;
        startedFromOffline = false;
        LocationFacade.getInstance().removeLocationListener(this);
        DriverLogger.getInstance().logWithDefaultTag("ChargeImpl LocationService unregisterLocateListener");
        // Deletes the stored points for the active id; the param field itself is kept.
        final ChargeParam param = this.param;
        if (param != null){
            cancelOrder(param.id);
        }
    }

    @Override
    public void cancelOrder(String id) {
        if (uploader != null) {
            uploader.cancel(id);
        }
    }

    @Override
    public void startCharge(boolean isOffline) {
        OrderTrackLog.log(">>> startCharge isOffline:" + isOffline + " mIsStart:" + started + " mIsStartFromOffline:" + startedFromOffline);
        // Loads when nothing is running, or upgrades an offline-started session when an online
        // start arrives. Example: started online, startCharge(true) does nothing; started offline,
        // startCharge(false) reloads from the repository.
        if (!started || (startedFromOffline && !isOffline)) {
            loadOrder(isOffline);
        }
    }

    @Override
    public void flush() {
        // Deletes every stored point, not only those of the current order.
        if (uploader != null) {
            uploader.flush();
        }
    }

    public void setParam(ChargeParam param) {
        this.param = param;
    }

    /**
     * The boolean passed to onOrderResult is the isFromOffline flag, not a success value.
     */
    private interface OrderCallback {
        void onOrderResult(boolean result, NOrderInfo order);
        void failed();
    }

}
