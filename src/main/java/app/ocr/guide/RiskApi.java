/*
 * Declares one RPC call for a global risk check, sent as JSON to a risk-gateway path, with
 * BizAccessInterceptor applied to its requests. Callers pass an id, a business code, a token, a
 * data JSON string and a body map, and receive a string response through a callback.
 */
package app.ocr.guide;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import app.request.JsonSerializer;

import rpcannotation.ContentType;

import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Named;
import rpcannotation.Path;
import rpcannotation.ResponseParser;

import java.util.Map;

@Interceptor({BizAccessInterceptor.class})
public interface RiskApi extends RpcCallbacks {
    // The four @Named values and the @Body map make up the request, and the callback is delivered
    // on the main thread as its CallbackThread annotation states.
    @ContentType(contentType = "application/json")
    @Converter(StringDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_global_check_onesdk")
    @ResponseParser(JsonSerializer.class)
    Object globalRiskCheck(@Named("oneId") String oneId, @Named("bizCode") int bizCode, @Named("token") String token, @Named("dataJson") String dataJson, @Body("") Map<String, Object> params, @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<String> callback);
}
