/*
 * Records timestamped order-stage points during navigation and reports them as one tracking event.
 * Callers set the order with setOrderInfo and turn recording on with setRecording. Each
 * tryAppendData call then appends a point while the order is in stage 1 or 4. reportData
 * serializes the list to JSON together with the driver and order IDs, and clearData resets the
 * order, the list and the multi-SCTX flag. clearData, reportData and tryAppendData all do nothing
 * unless canReport holds, and all state lives in one process-wide instance.
 */
package app.navi.track;

import com.didi.map.sdk.quarovan.MapNavModel;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.nav.car.driver.AnimConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import session.DriverSession;
import map.nav.NavModelChecker;
import app.map.track.EventLogger;

public class LightNavPackHelper {
    private boolean recording;
    private OrderInfo orderInfo;
    /**
     * Created on the first appended point, so it stays null until then; clearData empties it but
     * keeps the list object.
     */
    private List<NavStagePoint> stageRecords;
    private boolean multiSctxStatus = false;

    public void clearData() {
        if (!canReport()) {
            return;
        }

        orderInfo = null;
        if (stageRecords != null) {
            stageRecords.clear();
        }
        multiSctxStatus = false;
        MapUtils.logDebug("LightNavPackHelper", "data cleared");
    }

    public void reportData() {
        if (!canReport()) {
            return;
        }

        // Without an order there is no order ID to send, so nothing is reported; a still-null
        // stageRecords serializes through Gson as the JSON text null.
        if (orderInfo == null) {
            return;
        }
        // Any exception while building or sending the event is only logged, so reportData never
        // throws to its caller.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("driver_id", String.valueOf(DriverSession.getInstance().getDriverId()));
            params.put("order_id", orderInfo.getOrderId());
            params.put("list", new Gson().toJson(stageRecords));
            EventLogger.sendTrack("map_navi_light_sw", params, "");
        } catch (Exception e) {
            MapUtils.logDebug("LightNavPackHelper", "report: " + e.getMessage());
        }
    }

    /**
     * True when the nav model is GMapGNav, DMapGNav or HMap_NullNav and AnimConfig is also
     * enabled; every data-changing method here except updateMultiSctxStatus is gated on it.
     */
    public boolean canReport() {
        return (NavModelChecker.isGMapGNav() || NavModelChecker.isDMapGNav() || DriverSession.getInstance().getNavModel() == MapNavModel.HMap_NullNav) && AnimConfig.INSTANCE.isEnabled();
    }

    public void tryAppendData() {
        if (!canReport()) {
            return;
        }

        if (orderInfo == null || !recording) {
            MapUtils.logDebug("LightNavPackHelper", "tryAppendData null: " + recording);
            return;
        }
        // Only stages 1 and 4 are recorded, so an order in stage 2 adds nothing. Repeated calls in
        // the same stage each append a new point with a new timestamp.
        if (orderInfo.getOrderStage() == 1 || orderInfo.getOrderStage() == 4) {
            NavStagePoint stagePoint = new NavStagePoint();
            stagePoint.orderStage = orderInfo.getOrderStage();
            stagePoint.time = System.currentTimeMillis();

            if (stageRecords == null) {
                stageRecords = new ArrayList<>();
            }
            stageRecords.add(stagePoint);

            MapUtils.logDebug("LightNavPackHelper", "tryAppendData: stage: " + stagePoint.orderStage + ", time: " + stagePoint.time);
        }
    }

    public void updateMultiSctxStatus(boolean status) {
        this.multiSctxStatus = status;
        MapUtils.logDebug("LightNavPackHelper", "updateMultiSctxStatus: " + status);
    }

    public static LightNavPackHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and class
     * initialization guarantees it is created only once.
     */
    private static class InstanceHolder {
        private static final LightNavPackHelper instance = new LightNavPackHelper();
    }

    public boolean isMultiSctxStatus() {
        return multiSctxStatus;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Gson writes each point with the keys order_stage and time, where time is in epoch
     * milliseconds.
     */
    private static class NavStagePoint {
        @SerializedName("order_stage")
        public int orderStage;
        @SerializedName("time")
        public long time;
    }
}
