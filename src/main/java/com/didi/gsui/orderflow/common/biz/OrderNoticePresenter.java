/*
 * Fetches an order's detail and replays its way points through the same handler that applies
 * way-point change pushes. It builds a push model by hand, with localized title, detail and speech
 * text, and sets the oid from the fetched order. A null response or a nonzero errno ends with no
 * action, and so does a failure callback. Any exception while the model is built or applied is
 * printed and swallowed.
 */
package com.didi.gsui.orderflow.common.biz;

import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.core.log.DriverLogger;
import com.didi.protobuf.WayPointChangePushHandler;
import waypoint.WayPointChangeModel;
import app.order4.ArriveRequest;

public class OrderNoticePresenter {

    /**
     * 查询详情
     * @param orderId 订单id
     */
    public void fetchOrderDetail(String orderId){
        DriverLogger.getInstance().infoDefault("mapPresenter callback order id = " + orderId);
        ArriveRequest arriveRequest = new ArriveRequest();
        arriveRequest.queryOrderDetail(orderId, new ResponseCallback<OrderDetailResponse>(){
            @Override
            public void onSuccess(String reqTag, OrderDetailResponse orderDetailResponse) {
                // A null response or any nonzero errno ends here without notifying anyone.
                if (orderDetailResponse == null || orderDetailResponse.getErrno() != 0) {
                    return;
                }
                try {
                    NOrderInfo info = orderDetailResponse.mCurOrder;
                    WayPointChangeModel
                            model = new WayPointChangeModel();//构造一个通知，使用push的中途点变更逻辑
                    // detail and tts share one string resource, and oid is taken from the fetched
                    // order, not from the orderId argument.
                    model.way_point_info = info.way_point_info;
                    model.title = ViewTextUtils.getStringRes(R.string.g_wp_change_located_update);
                    model.detail = ViewTextUtils.getStringRes(R.string.g_title_add_wp);
                    model.tts = ViewTextUtils.getStringRes(R.string.g_title_add_wp);
                    model.oid = info.mOrderId;
                    WayPointChangePushHandler handler = new WayPointChangePushHandler();
                    handler.applyWayPointChange(model);
                }catch (Exception e){
                    e.printStackTrace();
                }
               
            }
    
            @Override
            public void onFailure(String reqTag, NBaseResponse nBaseResponse) {
            
            }
        });
    }
}
