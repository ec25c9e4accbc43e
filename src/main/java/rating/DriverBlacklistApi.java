/*
 * Posts the order id with a fixed type of 1 to the "driver/dPutBlackList" backend call and hands
 * the NBlackPassengerResponse result to the callback passed in.
 */
package rating;

import androidx.annotation.NonNull;

import com.didi.gsui.orderflow.rating.net.entity.NBlackPassengerResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.net.BffClient;

public final class DriverBlacklistApi {
    public void addToBlackList(@NonNull String orderId,
                               ResponseCallback<NBlackPassengerResponse> responseCallback) {
        BffClient.getInstance().callVarargs("driver/dPutBlackList", responseCallback,
                new BffClient.BffParam("oid", orderId),
                new BffClient.BffParam("type", 1));
    }
}
