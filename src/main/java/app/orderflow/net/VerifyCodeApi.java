/*
 * Checks a verification code by sending oid and verify_code to a BFF endpoint, with the typed
 * result going to a CurrentOrderCallback.
 */
package app.orderflow.net;

import com.didichuxing.driver.orderflow.common.net.model.NCheckVerifyCodeResponse;

import app.net.BffClient;
import order.CurrentOrderCallback;

public class VerifyCodeApi {

    public static void checkVerifyCode(String orderId, String code, CurrentOrderCallback<NCheckVerifyCodeResponse> callback) {
        BffClient.getInstance().callVarargs("zarya_driver_deal/check-code", callback,
                new BffClient.BffParam("oid", orderId),
                new BffClient.BffParam("verify_code", code));
    }

}
