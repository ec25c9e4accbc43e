/*
 * Declares an RPC endpoint that queries all wallet balances. Gson serializes the parameter map
 * into the request body and parses the reply into a BalancePageResponse, and the callback runs on
 * the main thread. Every request passes through the request monitoring interceptor before it is
 * sent.
 */
package balance.legacy;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.sdk.global.balance.model.bean.BalancePageResponse;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import rpcannotation.ContentType;

import rpcannotation.Body;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Named;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;
import rpcannotation.CallbackThread;

import java.util.Map;

@Interceptor(RequestMonitorInterceptor.class)
@Deprecated
public interface BalanceApi extends RpcCallbacks {

    /**
     * 查询所有余额
     */
    @ContentType
    @Converter(GsonSerializer.class)
    @ResponseParser(GsonDeserializer.class)
    @Path2("/web_wallet/international/external/wallet/all_balance/query")
    void queryAllBalance(@Named("") @Body("") Map<String, Object> params,
                         @CallbackThread(ThreadType.MAIN) ResponseCallback<BalancePageResponse> callback);
}
