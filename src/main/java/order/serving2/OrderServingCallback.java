/*
 * Callback receiving a network response body and, separately, a result Bundle.
 */
package order.serving2;

import android.os.Bundle;

import com.garvidor.didi.tnet.NBaseResponse;

public interface OrderServingCallback {

    /**
     * 接口返回消息体.
     */
    void onResponse(NBaseResponse result);

    void onBundleReceived(Bundle result);
}
