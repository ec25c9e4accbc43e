/*
 * Writes semicolon-delimited diagnostic lines about serving-order updates and finishes through
 * DriverLogger. Each log method appends a scene tag and the ids and status it was given. It then
 * adds the order that OrderCache.getRunningOrder reports, followed by the top activity's screen
 * name. Order ids pass through normalizeOrderId first. Separately, the singleton holds a
 * servingOrder reference under its own lock, which clearServingOrder resets only when the
 * experiment strategy read at construction equals 2.
 */
package app.order3;

import android.util.Base64;

import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.order.model.NOrderInfo;

import app.core.log.DriverLogger;

import app.activityname.PageNameResolver;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ServingOrderTracker {
    private static class InstanceHolder {
        private static final ServingOrderTracker instance = new ServingOrderTracker();

    }

    private final Object lock = new Object();


    public static ServingOrderTracker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Read once when the singleton is built, so later experiment changes in the process are not
     * seen. It is -1 when the toggle is off.
     */
    private final int orderStrategy = readOrderStrategy();
    private final ConcurrentHashMap<String, NOrderInfo> orders = new ConcurrentHashMap<>();
    private NOrderInfo servingOrder;

    private int readOrderStrategy() {
        ExperimentResult expResult = ExperimentManager.getToggle("global_driver_track_order_strategy", false);
        if (expResult.isAllowed()) {
            return expResult.getExperiment().getParam("orderStrategy", -1);
        }
        return -1;
    }


    /**
     * 记录行程中订单的更新
     */
    public void logUpdateServingOrder(int scene, NOrderInfo orderInfo) {
        // Produces, for example,
        // ";scene:updateServingOrder_14;update_order_id:<id>;update_serving_status:<status>", then
        // the running-order fields. Last comes ";page" with the screen name appended without a
        // colon.
        StringBuilder sb = new StringBuilder()
                .append(";scene:").append("updateServingOrder_").append(scene);

        if (orderInfo != null) {
            sb.append(";update_order_id:").append(normalizeOrderId(orderInfo.mOrderId))
                    .append(";update_serving_status:").append(orderInfo.mStatus);
        }

        NOrderInfo servingOrder = OrderCache.getInstance().getRunningOrder();
        if (servingOrder != null) {
            sb.append(";current_serving_oid:").append(normalizeOrderId(servingOrder.mOrderId))
                    .append(";current_serving_carpool_oid:").append(normalizeOrderId(servingOrder.mTravelId))
                    .append(";current_serving_status:").append(servingOrder.mStatus);
        }

        sb.append(";page").append(PageNameResolver.getScreenName(BaseRawActivity.getTopActivity()));
        DriverLogger.getInstance().logWithDefaultTag(sb.toString());
    }

    /**
     * 记录指定订单状态的更新
     */
    public void logUpdateServingOrderStatus(int scene, String orderId, int status) {
        // Same layout as logUpdateServingOrder, but the id and status arrive as separate
        // arguments.
        StringBuilder sb = new StringBuilder()
                .append(";scene:").append("updateServingOrder_").append(scene)
                .append(";update_order_id:").append(normalizeOrderId(orderId))
                .append(";update_serving_status:").append(status);

        NOrderInfo servingOrder = OrderCache.getInstance().getRunningOrder();
        if (servingOrder != null) {
            sb.append(";current_serving_oid:").append(normalizeOrderId(servingOrder.mOrderId))
                    .append(";current_serving_carpool_oid:").append(normalizeOrderId(servingOrder.mTravelId))
                    .append(";current_serving_status:").append(servingOrder.mStatus);
        }

        sb.append(";page").append(PageNameResolver.getScreenName(BaseRawActivity.getTopActivity()));
        DriverLogger.getInstance().logWithDefaultTag(sb.toString());
    }


    public void setServingOrder(NOrderInfo servingOrder) {
        synchronized (lock) {
            this.servingOrder = servingOrder;
        }
    }

    public void clearServingOrder() {
        // Under any other strategy, the serving order is left unchanged.
        if (orderStrategy != 2) {
            return;
        }
        setServingOrder(null);
    }

    /**
     * 记录一组行程中订单的更新
     */
    public void logUpdateServingOrders(int method, ArrayList<NOrderInfo> orderInfos) {
        StringBuilder sb = new StringBuilder()
                .append(";scene:").append("updateServingOrder_").append(method);

        // Each order adds its own id and status pair, in list order.
        if (orderInfos != null && !orderInfos.isEmpty()) {
            for (NOrderInfo oInfo : orderInfos) {
                String orderId = oInfo.mOrderId;
                String toBusinessState = String.valueOf(oInfo.mStatus);
                sb.append(";update_order_id:").append(normalizeOrderId(orderId))
                        .append(";update_serving_status:").append(toBusinessState);
            }
        }

        NOrderInfo servingOrder = OrderCache.getInstance().getRunningOrder();
        if (servingOrder != null) {
            sb.append(";current_serving_oid:").append(normalizeOrderId(servingOrder.mOrderId))
                    .append(";current_serving_carpool_oid:").append(normalizeOrderId(servingOrder.mTravelId))
                    .append(";current_serving_status:").append(servingOrder.mStatus);
        }

        sb.append(";page").append(PageNameResolver.getScreenName(BaseRawActivity.getTopActivity()));
        DriverLogger.getInstance().logWithDefaultTag(sb.toString());
    }

    /**
     * 记录订单结束
     */
    public void logFinishOrder(String orderId) {
        StringBuilder builder = new StringBuilder();
        // Finish lines use scene serving_order_finish and a finish_order_id key instead of the
        // update fields.
        builder.append(";scene:").append("serving_order_finish")
                .append(";finish_order_id:").append(normalizeOrderId(orderId));
        NOrderInfo currentOrder = OrderCache.getInstance().getRunningOrder();
        if (currentOrder != null) {
            builder.append(";current_serving_oid:").append(normalizeOrderId(currentOrder.mOrderId))
                    .append(";current_serving_carpool_oid:").append(normalizeOrderId(currentOrder.mTravelId))
                    .append(";current_serving_status:").append(currentOrder.mStatus);
        }
        builder.append(";page").append(PageNameResolver.getScreenName(BaseRawActivity.getTopActivity()));
        DriverLogger.getInstance().logWithDefaultTag(builder.toString());
    }


    public void logFinishOrderResponse(String orderId, int errorCode) {
        StringBuilder sb = new StringBuilder()
                .append(";scene:").append("serving_order_finish_response")
                .append(";finish_order_id:").append(normalizeOrderId(orderId));


        NOrderInfo servingOrder = OrderCache.getInstance().getRunningOrder();
        if (servingOrder != null) {
            sb.append(";current_serving_oid:").append(normalizeOrderId(servingOrder.mOrderId))
                    .append(";current_serving_carpool_oid:").append(normalizeOrderId(servingOrder.mTravelId))
                    .append(";current_serving_status:").append(servingOrder.mStatus);
        }
        // The error code follows ";errno" with no colon.
        sb.append(";errno").append(errorCode);
        sb.append(";page").append(PageNameResolver.getScreenName(BaseRawActivity.getTopActivity()));

        DriverLogger.getInstance().logWithDefaultTag(sb.toString());
    }


    /**
     * 将双重Base64编码的64位订单号还原为数字订单号，失败时原样返回
     */
    private static String normalizeOrderId(String oid) {
        try {
            // Flag 2 is Base64.NO_WRAP. The id is decoded twice, parsed as a decimal long, then
            // padded with leading zeros to a 64-character binary string.
            String number = new String(Base64.decode(Base64.decode(oid.getBytes(), 2), 2));
            String bin = Long.toBinaryString(Long.parseLong(number));
            if (bin.length() <= 64) {
                while (bin.length() != 64) {
                    bin = '0' + bin;
                }
                // Keeps the top 18 bits and the low 32 bits; the 14 bits between them are dropped.
                String sub1 = bin.substring(0, 18);
                String sub2 = bin.substring(32, 64);

                String sub1Bin = Long.valueOf(sub1, 2).toString();
                String sub2Bin = Long.valueOf(sub2, 2).toString();

                // The high part is shifted to start at bit 32 and ORed with the low part. Example:
                // (3 << 46) | (7 << 32) | 9 gives high 3 and low 9, so the result is (3 << 32) | 9
                // = 12884901897.
                Long newLS2 = (Long.parseLong(sub2Bin) | (Long.parseLong(sub1Bin) & ((1L << 32) - 1)) << 32);
                return newLS2.toString();
            }
            return oid;
        } catch (Exception e) {
            // Any failure, such as a null id, invalid Base64 or a non-numeric string, returns the
            // id unchanged.
            DriverLogger.getInstance().debugMessage("反解64位订单号异常\n" + e);
            return oid;
        }
    }
}
