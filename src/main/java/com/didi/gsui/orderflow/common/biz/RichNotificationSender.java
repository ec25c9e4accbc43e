/*
 * Sends a rich notification request for an order through the shared network client, and leaves all
 * response handling to the caller's callback.
 */
package com.didi.gsui.orderflow.common.biz;

import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.UserInfoFacade;

public class RichNotificationSender {
    
    /** 司机端发送通知
     * @param orderId 订单id
     * @param notifyType 通知类型
     * @param callback 回调
     */
    public void sendNotification(String orderId, int notifyType, ResponseCallback<? extends NBaseResponse> callback){
        // The base URL is the value of getCarNo(); oid and notify_type are the only parameters
        // sent to dRichNotification.
        NetRequest request = new NetRequest.Builder()
                .setBaseUrl(UserInfoFacade.getInstance().getCarNo())
                .setApiName("dRichNotification")
                .addParam("oid", orderId)
                .addParam("notify_type", notifyType)
                .build();
        OneNetClient.getInstance().request(request, callback);
    }
}
