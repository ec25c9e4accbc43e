/*
 * Sends order-related requests. Each method builds a NetRequest from an API name, the thread type
 * fixed at construction and its own parameters, then hands it to the shared OneNetClient, which
 * reports a typed response to the given callback. The two reassign methods use one API name and
 * also attach the session ticket and the current latitude and longitude, all read when the request
 * is built. Nothing is cached between calls.
 */
package order.api;

import androidx.annotation.NonNull;

import com.didichuxing.driver.orderflow.common.net.model.MsgBoxData;
import com.didichuxing.driver.orderflow.common.net.model.NOrderCardResponse;
import com.didichuxing.driver.orderflow.common.net.model.NOrderDispatchResponse;
import com.didichuxing.driver.orderflow.common.net.model.NSeriesOrderCancelResponse;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.LocationFacade;
import app.driver.proxy.UserInfoFacade;
import app.driver.proxy.UserSession;

public class CancelOrderRequest {

    /**
     * Applied to every request built by this instance, and final, so one instance always uses a
     * single thread type.
     */
    private final ThreadType threadType;

    /**
     * Uses ThreadType.MAIN. Other thread types can be chosen only through the package-private
     * constructor.
     */
    public CancelOrderRequest() {
        this(ThreadType.MAIN);
    }

    /**
     * 拉取订单卡片数据
     *
     * @param orderId   订单号
     * @param pullType  拉取类型
     * @param pushToken driver获取到pushtoken
     */
    public void orderCard(@NonNull String orderId, int pullType, @NonNull String pushToken
            , ResponseCallback<NOrderCardResponse> listener) {

        // Sends the order id as oid, together with pull_type and push_token. No ticket or location
        // is added, unlike the reassign calls.
        NetRequest request = new NetRequest.Builder()
                .setApiName("dOrderCard")
                .setThreadType(threadType)
                .addParam("oid", orderId)
                .addParam("pull_type", pullType)
                .addParam("push_token", pushToken)
                .build();
        OneNetClient.getInstance().request(request, listener);
    }

    /**
     * 车主重新分单
     *
     * @param orderId          订单号
     * @param interventionType 取消类型
     */
    public void reassignOrder(@NonNull String orderId, String interventionType
            , ResponseCallback<NSeriesOrderCancelResponse> listener) {

        // The ticket, latitude and longitude are read at this moment, so each call sends whatever
        // UserSession and LocationFacade return when it is made.
        NetRequest request = new NetRequest.Builder()
                .setApiName("dReassignOrder")
                .setThreadType(threadType)
                .addParam("oid", orderId)
                .addParam("intervention_type", interventionType)
                .addParam("ticket", UserSession.getInstance().getTicket())
                .addParam("lat", LocationFacade.getInstance().getLatitude())
                .addParam("lng", LocationFacade.getInstance().getLongitude())
                .build();
        OneNetClient.getInstance().request(request, listener);
    }

    /**
     * 车主重新分单 附加取消原因
     *
     * @param orderId          订单号
     * @param cancelReason     取消原因
     * @param interventionType 取消类型
     */
    public void reassignOrderWithReason(String orderId, String cancelReason, String interventionType
            , ResponseCallback<NSeriesOrderCancelResponse> listener) {
        // Same API name and parameters as reassignOrder, with cancel_reason added. orderId carries
        // no non-null annotation here.
        NetRequest request = new NetRequest.Builder()
                .setApiName("dReassignOrder")
                .setThreadType(threadType)
                .addParam("oid", orderId)
                .addParam("cancel_reason", cancelReason)
                .addParam("intervention_type", interventionType)
                .addParam("ticket", UserSession.getInstance().getTicket())
                .addParam("lat", LocationFacade.getInstance().getLatitude())
                .addParam("lng", LocationFacade.getInstance().getLongitude())
                .build();
        OneNetClient.getInstance().request(request, listener);
    }

    /**
     * 获取场景消息
     */
    public void getSceneMsg(int type, @NonNull String travelId, @NonNull String oid, String stationOids
            , ResponseCallback<MsgBoxData> listener) {

        // Sends oid, station_oids, travel_id and the int type. The callback receives MsgBoxData.
        NetRequest request = new NetRequest.Builder()
                .setBaseUrl(UserInfoFacade.getInstance().getCarNo())
                .setApiName("dGetSceneMsg")
                .setThreadType(threadType)
                .addParam("oid", oid)
                .addParam("station_oids", stationOids)
                .addParam("travel_id", travelId)
                .addParam("type", type)
                .build();
        OneNetClient.getInstance().request(request, listener);
    }

    /**
     * 重新下单结果
     */
    public void getResendResult(@NonNull String oid
            , ResponseCallback<NOrderDispatchResponse> listener) {

        // Needs only the order id, sent as oid. The callback receives an NOrderDispatchResponse.
        NetRequest request = new NetRequest.Builder()
                .setApiName("dGetResendResult")
                .setThreadType(threadType)
                .addParam("oid", oid)
                .build();
        OneNetClient.getInstance().request(request, listener);
    }

    /**
     * Package-private, so code in this package can choose a thread type other than MAIN for every
     * call on the instance.
     */
    CancelOrderRequest(ThreadType threadType) {
        this.threadType = threadType;
    }
}
