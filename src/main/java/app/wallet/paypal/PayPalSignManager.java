/*
 * Builds PayPal withholding sign and cancel requests from the payment base parameters and sends
 * them through PayPalSignApi. The caller's callback receives the parsed result.
 */
package app.wallet.paypal;

import android.content.Context;

import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.sdk.global.paypal.model.bean.PayPalSignCancelResult;
import com.didi.sdk.global.paypal.model.bean.PayPalSignResult;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;

import paymentrpc.RpcConfig;

public class PayPalSignManager {

    private Context context;
    private PayPalSignApi api;

    public PayPalSignManager(Context context) {
        this.context = context;
        // Must run before createService, which reads RpcConfig.config.
        RpcConfig.init();
        api = new RpcServiceFactory(context).createService(PayPalSignApi.class, RpcConfig.config);
    }

    public void cancelSign(int channelId, RpcCallbacks.ResponseCallback<PayPalSignCancelResult> callback) {
        HashMap<String, Object> params = buildParams(context);
        params.put("channel_id", channelId);
        api.cancelSign(params, callback);
    }

    /**
     * Sign requests always use bind_type 1 and channel_id 152; cancel takes its channel id from
     * the caller.
     */
    public void signWithhold(RpcCallbacks.ResponseCallback<PayPalSignResult> callback) {
        HashMap<String, Object> params = buildParams(context);
        params.put("bind_type", 1);
        params.put("channel_id", 152);
        api.withholdSign(params, callback);
    }

    /**
     * Base HTTP parameters come from PayBaseParamUtil, and each request then adds its own keys.
     */
    private HashMap<String, Object> buildParams(Context context) {
        return PayBaseParamUtil.getHttpBaseParams(context);
    }

}
