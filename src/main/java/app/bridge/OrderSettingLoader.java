/*
 * Refreshes the go-home-if-nearby setting and turns the reply into the subscriber's success or
 * failure callback.
 */
package app.bridge;

import app.proxy.ResultCallback;
import app.proxy.Subscriber;
import registry.AutoRegistered;
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

@AutoRegistered
public class OrderSettingLoader implements Subscriber {
    @Override
    public void onEvent(final ResultCallback callback) {
        OrderSettingRepository.Companion.getInstance().refreshGoHomeIfNearby(new ResponseCallback<NBaseResponse>() {
            @Override
            public void onSuccess(String msg, NBaseResponse evt) {
                // A success reply still counts as failure when the response is null or its errno
                // is non-zero; only errno 0 reaches onSuccess.
                if (evt == null || evt.getErrno() != 0) {
                    callback.onFailed();
                } else {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String msg, NBaseResponse evt) {
                callback.onFailed();
            }
        });
    }
}
