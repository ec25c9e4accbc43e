/*
 * Declares two RPC endpoints under /web_wallet/passenger: withholdCancel and withholdSign. Each
 * sends the params map as a Gson-serialized body and parses the reply with GsonDeserializer into
 * its result bean. Callbacks are delivered on the main thread, and RequestMonitorInterceptor
 * applies to both calls.
 */
package app.wallet.paypal;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.sdk.global.paypal.model.bean.PayPalSignCancelResult;
import com.didi.sdk.global.paypal.model.bean.PayPalSignResult;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import rpcannotation.ContentType;

import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Named;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;

import java.util.Map;

@Interceptor(RequestMonitorInterceptor.class)
public interface PayPalSignApi extends RpcCallbacks {

    /**
     * ResponseCallback resolves to RpcCallbacks.ResponseCallback, which is inherited as a member
     * type of the extended interface.
     */
    @Converter(GsonSerializer.class)
    @Path2("/web_wallet/passenger/withholdCancel")
    @ResponseParser(GsonDeserializer.class)
    Object cancelSign(@Named("") @Body("") Map<String, Object> params, @CallbackThread(ThreadType.MAIN) ResponseCallback<PayPalSignCancelResult> callback);

    @ContentType
    @Converter(GsonSerializer.class)
    @Path2("/web_wallet/passenger/withholdSign")
    @ResponseParser(GsonDeserializer.class)
    void withholdSign(@Named("") @Body("") Map<String, Object> params, @CallbackThread(ThreadType.MAIN) ResponseCallback<PayPalSignResult> callback);
}
