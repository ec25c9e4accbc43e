/*
 * Wraps an RpcServiceFactory created from a required Context and hands out RPC service proxies of
 * a given interface type, each bound to an endpoint; subclasses can also use the factory directly.
 */
package app.rpc3;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

public class BaseApi {

    protected RpcServiceFactory model = null;

    public BaseApi(Context context) {
        if (context  == null) {
            throw new IllegalArgumentException("baseModel:context空");
        }
        model = new RpcServiceFactory(context);
    }

    public <T extends RpcCallbacks> T createService(Class<T> cls, String endpoint){
        return model.newRpcService(cls, endpoint);
    }

}
