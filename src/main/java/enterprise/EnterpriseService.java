/*
 * Declares three remote calls that differ only in their Path2 route. Each call takes a parameter
 * map marked with Body and a callback for the raw response string, which StringDeserializer
 * converts and which CallbackThread marks for delivery on the main thread. EnterpriseListApi
 * obtains an implementation from RpcServiceFactory and parses the strings itself.
 */
package enterprise;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcCallbacks;

import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Named;
import rpcannotation.Path2;
import rpcannotation.ContentType;

import java.util.Map;

/**
 * Placed on the interface, this interceptor applies to all three calls, not to one method.
 */
@Interceptor(RequestMonitorInterceptor.class)
@Deprecated
public interface EnterpriseService extends RpcCallbacks {

    @ContentType
    @Converter(StringDeserializer.class)
    @Path2("crius/api/Brazil/getProjectList")
    void fetchProjectList(@Named("") @Body("") Map<String, Object> params,
                          @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<String> callback);

    @ContentType
    @Converter(StringDeserializer.class)
    @Path2("crius/api/Brazil/getCostCenterList")
    void fetchCostCenterList(@Named("") @Body("") Map<String, Object> params,
                             @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<String> callback);

    @ContentType
    @Converter(StringDeserializer.class)
    @Path2("crius/api/Brazil/getCompanyList")
    void fetchCompanyList(@Named("") @Body("") Map<String, Object> params,
                          @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<String> callback);
}
