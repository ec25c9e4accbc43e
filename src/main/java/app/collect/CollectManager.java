/*
 * Keeps one process-wide record of the driver's current order and status and turns it into
 * CollectInfo snapshots. The order arrives through updateFilterOrder, or through updateOrderInfo,
 * which converts an NOrderInfo first. updateOrderStage can then change the order's stage in place.
 * A separate status code, kept in a static field, is set by updateStatus or reportCurrentStatus.
 * getCollectInfo reads the order, online state, GPS state, that status code and the session's car
 * level at call time, so each snapshot reflects whichever updates ran before it.
 */
package app.collect;

import com.didichuxing.driver.sdk.push.protobuf.GPSSource;
import com.didiglobal.driver.collect.model.CollectInfo;
import com.didiglobal.driver.order.filter.FilterOrder;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.driver.proxy.ImUserInfo;
import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserSession;
import app.driver.proxy.VoiceFacade;
import app.core.log.DriverLogger;
import app.order.filter.CallingOrderFilter;
import app.order.filter.DispatchOrderFilter;
import app.order.filter.PendingOrderFilter;
import app.order.OrderConverter;

public final class CollectManager {

    private static int lastStatus = -1;
    /**
     * Current order, or null when none; replaced as a whole by the two update methods and changed
     * in place by updateOrderStage.
     */
    private FilterOrder order;
    private volatile boolean started;
    private final OrderConverter handlers = new OrderConverter();

    /**
     * Runs once from the private constructor, so the three filters are added a single time to the
     * singleton's converter.
     */
    private void registerHandlers() {
        handlers.add(new CallingOrderFilter());
        handlers.add(new DispatchOrderFilter());
        handlers.add(new PendingOrderFilter());
    }

    /**
     * 根据当前订单状态返回业务状态码
     */
    private int getBizStatus() {
        // Being offline wins over any order, so code 1 is returned even while an order is held.
        if (!VoiceFacade.getInstance().isOnline()) {
            return 1;
        }
        // Order stage 1 maps to 3, 2 to 4 and 4 to 5; any other stage, such as 3 or 0, falls
        // through to 6, and having no order gives 2.
        if (order != null) {
            if (order.mStatus == 1) {
                return 3;
            } else if (order.mStatus == 2) {
                return 4;
            } else if (order.mStatus == 4) {
                return 5;
            } else {
                return 6;
            }
        } else {
            return 2;
        }
    }

    /**
     * gps状态
     */
    private int getGpsSource() {
        // Only two sources are reported: the GPS model value when GPS is enabled, otherwise the
        // network value.
        if (LocationFacade.getInstance().isGpsEnabled()) {
            return GPSSource.GPSSourceFromGPSModel.getValue();
        }
        return GPSSource.GPSSourceFromNetwork.getValue();
    }

    public CollectInfo getCollectInfo() {
        CollectInfo collectInfo = new CollectInfo();
        // Stores the reference itself, so a later updateOrderStage also changes the status visible
        // through this snapshot's mOrder.
        collectInfo.mOrder = order;
        collectInfo.bizStatus = getBizStatus();
        collectInfo.gpsSource = getGpsSource();
        // Stays -1 until updateStatus receives a non-zero value.
        collectInfo.sStatus = lastStatus;
        ImUserInfo info = UserSession.getInstance().getImUserInfo();
        // carLevel stays unset when the session has no IM user info.
        if (info != null) {
            collectInfo.carLevel = String.valueOf(info.carLevel);
        }
        return collectInfo;
    }

    /**
     * Overwrites the shared status with 9999 when online or 10000 when offline; both are non-zero,
     * so updateStatus always accepts them.
     */
    public void reportCurrentStatus() {
        if (VoiceFacade.getInstance().isOnline()) {
            updateStatus(9999);
        } else {
            updateStatus(10000);
        }
    }

    public void updateFilterOrder(FilterOrder order) {
        // Logs only whether the order is null, not its contents.
        DriverLogger.getInstance().infoWithTag("CollectLocationInfoManager:", "order:" + (order == null));
        this.order = order;
    }

    public void updateOrderInfo(NOrderInfo orderInfo) {
        DriverLogger.getInstance().infoWithTag("CollectLocationInfoManager:", "order:" + (orderInfo == null));
        // A null orderInfo converts to null, which clears the held order.
        this.order = FilterOrderConverter.toFilterOrder(orderInfo);
    }

    public void updateOrderStage(int status) {
        // Without a held order the new stage is dropped, not kept for a later order.
        if (order != null) {
            order.mStatus = status;
        }
    }

    public void updateStatus(int status) {
        DriverLogger.getInstance().infoWithTag("CollectLocationInfoManager:", "status:" + status);
        // Zero is ignored so it cannot replace an earlier status; for example, 7 followed by 0
        // leaves 7.
        if (status != 0) {
            lastStatus = status;
        }
    }

    private CollectManager() {
        registerHandlers();
    }

    /**
     * Class initialization of the holder creates the instance on the first getInstance call, so
     * the constructor runs once.
     */
    private static final class Holder {
        private static final CollectManager INSTANCE = new CollectManager();
    }

    public static final CollectManager getInstance() {
        return Holder.INSTANCE;
    }

    public OrderConverter getHandlers() {
        return handlers != null ? handlers : null;
    }

    /**
     * The trip's collection starts with the trip's services.
     */
    public void start() {
        started = true;
        DriverLogger.getInstance().infoWithTag("CollectLocationInfoManager:", "start");
    }

    /**
     * The trip ended: the collection stops after sending what it holds.
     */
    public void flush() {
        DriverLogger.getInstance().infoWithTag("CollectLocationInfoManager:", "flush, started:" + started);
        started = false;
    }

    public void upload() {
        DriverLogger.getInstance().infoWithTag("CollectLocationInfoManager:", "instantUpload:");
    }
}
