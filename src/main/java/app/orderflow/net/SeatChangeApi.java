/*
 * Seat change calls to two BFF endpoints through the BffClient singleton. save sends oid and
 * passenger_count, check sends only oid, and each typed response goes to the given callback.
 */
package app.orderflow.net;

import com.didichuxing.driver.orderflow.common.net.model.NChangeSeatCheckResponse;
import com.didichuxing.driver.orderflow.common.net.model.NChangeSeatSaveResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.net.BffClient;

public class SeatChangeApi {

    public static void saveSeatChange(String orderId, int passengerCount, ResponseCallback<NChangeSeatSaveResponse> callback) {
        BffClient.getInstance().callVarargs("dChangeSeatCarpool/save",
                callback,
                new BffClient.BffParam("oid", orderId),
                new BffClient.BffParam("passenger_count", passengerCount));
    }

    public static void checkSeatChange(String orderId, ResponseCallback<NChangeSeatCheckResponse> callback) {
        BffClient.getInstance().callVarargs("dChangeSeatCarpool/check",
                callback,
                new BffClient.BffParam("oid", orderId));
    }

}
