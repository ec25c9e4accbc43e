/*
 * Sends a dGetIndividualBill request with the order id as oid through OneNetClient, using
 * UserInfoFacade.getLicense() as base URL, and hands the typed trip detail response to callback.
 */
package app.orderflow.net;

import com.didichuxing.driver.orderflow.common.net.model.NTripDetailResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.UserInfoFacade;

public class TripDetailApi {

    public void requestTripDetail(String orderId, ResponseCallback<NTripDetailResponse> callback) {
        NetRequest request = new NetRequest.Builder()
                .setApiName("dGetIndividualBill")
                .setBaseUrl(UserInfoFacade.getInstance().getLicense())
                .addParam("oid", orderId)
                .build();
        OneNetClient.getInstance().request(request, callback);
    }

}
