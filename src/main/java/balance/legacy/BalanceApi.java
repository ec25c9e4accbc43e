package balance.legacy;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.sdk.global.balance.model.bean.BalancePageResponse;
import com.didichuxing.foundation.gson.GsonRequestConverter;
import com.didichuxing.foundation.gson.GsonResponseParser;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import rpcformat.ContentType;

import rpcannotations.Body;
import rpcannotations.Converter;
import rpcannotations.Interceptor;
import rpcannotations.Named;
import rpcannotations.Path2;
import rpcannotations.ResponseParser;
import rpcannotations.CallbackThread;

import java.util.Map;

/**
 * Every call passes through RequestMonitorInterceptor. The params map is sent as a Gson-serialised
 * body and the response is parsed with Gson.
 */
@Interceptor(RequestMonitorInterceptor.class)
@Deprecated
public interface BalanceApi extends RpcCallbacks {

    /**
     * 查询所有余额
     */
    @ContentType
    @Converter(GsonRequestConverter.class)
    @ResponseParser(GsonResponseParser.class)
    @Path2("/web_wallet/international/external/wallet/all_balance/query")
    void queryAllBalance(@Named("") @Body("") Map<String, Object> params,
                         @CallbackThread(ThreadType.MAIN) ResponseCallback<BalancePageResponse> callback);
}
