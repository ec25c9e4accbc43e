/*
 * Sends a dConfirmBoard request with the order id as oid through the OneNetClient singleton, using
 * the base URL returned by UserInfoFacade.getLicense(), and hands the response to callback.
 */
package app.orderflow.net;

import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.UserInfoFacade;

public class BoardConfirmApi {

    public void confirmBoard(String orderId, ResponseCallback<NBaseResponse> callback) {
        NetRequest request = new NetRequest.Builder()
                .setApiName("dConfirmBoard")
                .setBaseUrl(UserInfoFacade.getInstance().getLicense())
                .addParam("oid", orderId)
                .build();
        OneNetClient.getInstance().request(request, callback);
    }

}
