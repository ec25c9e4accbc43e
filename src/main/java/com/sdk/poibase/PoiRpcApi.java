/*
 * Empty RPC interface whose annotations attach an interceptor and the /mapapi path prefix.
 */
package com.sdk.poibase;

import annotation.Interceptor;
import annotation.Path2;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.rpc.RpcCallbacks;

@Interceptor(UrlRpcInterceptorV2.class)
@Path2("/mapapi")
interface PoiRpcApi extends RpcCallbacks {
    
}
