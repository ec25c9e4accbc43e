/*
 * Builds coordinate upload requests. getIntervalSeconds picks the collection interval from the
 * order's pay type. fillRequest fills a protobuf builder from the shared CollectInfo, the order
 * converter and the route configuration, then logs a summary. fillOrder applies order fields
 * either from a CollectInfoExtra produced by the converter or from the raw filter order.
 */
package app.track;

import com.didichuxing.driver.sdk.push.protobuf.CollectSvrCoordinateReq;
import com.didichuxing.driver.sdk.push.protobuf.VehicleType;
import com.didiglobal.driver.collect.model.CollectInfo;
import com.didiglobal.driver.order.filter.FilterOrder;

import pay.CoordinateCollector;

import app.proxy.MapRouteConfig;
import app.proxy.StatusProxy;
import app.tracking.TrackerProxy;
import app.driver.proxy.OrderFacade;
import app.core.log.DriverLogger;
import app.driverconfig.ToggleConfig;

import app.collect.CollectInfoExtra;
import app.collect.CollectManager;

import app.order.OrderConverter;

import registry.AutoRegistered;

/**
 * 坐标收集器
 */
@AutoRegistered
public class TrackUploader implements CoordinateCollector {

    /**
     * 根据订单信息填充请求字段
     */
    private static void fillOrder(CollectSvrCoordinateReq.Builder builder, OrderConverter bConverter, FilterOrder filterOrder) {
        if (builder == null) {
            return;
        }

        // The converter's output picks the branch. Only non-null fields of a CollectInfoExtra are
        // copied, so unset ones keep whatever the builder already held.
        Object extra = bConverter.convert(filterOrder);
        if (extra instanceof CollectInfoExtra) {
            CollectInfoExtra cExtra = (CollectInfoExtra) extra;
            // 派单状态
            if (cExtra.listenStatus != null) {
                builder.listen_status(cExtra.listenStatus);
            }
            // 是否为拼单
            if (cExtra.carpool != null) {
                builder.carpool(cExtra.carpool);
            }
            // rt_status 优先取 CollectInfoExtra 中的值，否则依次判断 2001、2002
            if (cExtra.rtStatus != null) {
                // Without an explicit value, rt_status is 2001 while the tracker runs, otherwise
                // 2002 when the status has failed; in any other case it is left unset.
                builder.rt_status(cExtra.rtStatus);
            } else if (TrackerProxy.getInstance().isRunning()) {
                builder.rt_status(2001);
            } else if (StatusProxy.getInstance().isFailed()) {
                builder.rt_status(2002);
            }
            // 乘客订单的类型
            if (cExtra.orderBizType != null) {
                builder.order_biztype(cExtra.orderBizType);
            }
        } else {
            // rt_status 依次判断 2001、2002
            if (TrackerProxy.getInstance().isRunning()) {
                builder.rt_status(2001);
            } else if (StatusProxy.getInstance().isFailed()) {
                builder.rt_status(2002);
            }

            // Without an extra, listen_status is always 2. A null order leaves biztype and carpool
            // unset, and carpool is set to 2 only for a nonzero mIsCarPool.
            builder.listen_status(2);

            if (filterOrder != null) {
                builder.order_biztype(filterOrder.mSid);
                if (filterOrder.mIsCarPool != 0) {
                    builder.carpool(2);
                }
            }
        }
    }

    /**
     * 根据当前模式读取坐标采集间隔
     */
    @Override
    public int getIntervalSeconds() {
        int payType = OrderFacade.getInstance().getPayType();
        // Pay types 1024, 1 and 2 map to the pick-up key and 4 maps to the send key. Any other
        // type passes a null key to getTrackGatherInterval.
        String payTypeKey = null;
        // 取pay_type
        if (payType == 1024
                || payType == 1
                || payType == 2) {
            payTypeKey = "pickUpGatherIntervalMode";
        } else if (payType == 4) {
            payTypeKey = "sendGatherIntervalMode";
        }

        return ToggleConfig.Companion.getInstance().getTrackGatherInterval(payTypeKey);
    }

    /**
     * 填充请求信息
     */
    @Override
    public void fillRequest(CollectSvrCoordinateReq.Builder builder) {
        if (builder == null) {
            return;
        }

        CollectInfo collectInfo = CollectManager.getInstance().getCollectInfo();
        // The shared CollectInfo is modified in place, so every call refreshes isBilling from the
        // current pooling state.
        collectInfo.isBilling = OrderFacade.getInstance().isPooling();

        // plutus_data is sent only while billing; otherwise it is set to null.
        builder.car_levels(collectInfo.carLevel)
                // 添加坐标状态
                .state(collectInfo.sStatus)
                // 添加业务层面的聚合状态
                .bizstatus(collectInfo.bizStatus)
                // 是否计费中
                .is_billing(collectInfo.isBilling)
                // 计价信息
                .plutus_data(collectInfo.isBilling ? OrderFacade.getInstance().getMoneyInfo() : null)
                // 订单状态
                .order_status(collectInfo.orderStatus);

        // 订单信息
        OrderConverter bConverter = CollectManager.getInstance().getHandlers();
        // Without a converter, no order fields are written, including rt_status.
        if (bConverter != null) {
            fillOrder(builder, bConverter, collectInfo.mOrder);
        }

        builder.state_ext(MapRouteConfig.getInstance().getStateExt());
        builder.require_levels(MapRouteConfig.getInstance().getRequireLevels());

        int carType = MapRouteConfig.getInstance().getVehicleType();
        // 1 maps to two wheelers, 2 to four wheelers, and any other value to unknown.
        if (carType == 1) {
            builder.vehicle_type(VehicleType.kTwoWheelers);
        } else if (carType == 2) {
            builder.vehicle_type(VehicleType.kFourWheelers);
        } else {
            builder.vehicle_type(VehicleType.kUnknownWheelers);
        }

        // log: Upload CollectInfo by track
        StringBuilder sb = new StringBuilder("{");
        // The log shows the plutus_data fields except the token, which appears as *** or null, and
        // adds the order id.
        sb.append(builder.plutus_data == null ? "plutus_data=null"
                : ("plutus_data_id="
                + builder.plutus_data.id + "; plutus_data_phone="
                + builder.plutus_data.phone + "; plutus_data_plutus_data="
                + builder.plutus_data.plutus_data + "; plutus_data_token="
                + (builder.plutus_data.token == null ? "null" : "***") + "; plutus_data_info="
                + builder.plutus_data.info + "; plutus_data_order_type="
                + builder.plutus_data.order_type));
        sb.append("; order=" + (collectInfo.mOrder == null ? "null" : collectInfo.mOrder.mOid));
        sb.append("}");

        DriverLogger.getInstance().logPush("TrackDataServiceImpl >>>Upload CollectInfo by track: " + sb.toString());
    }

}
