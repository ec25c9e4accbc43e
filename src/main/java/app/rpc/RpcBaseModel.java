/*
 * Base for models that need RPC services. The constructor builds one RpcServiceFactory from a
 * non-null Context, and createService asks that factory for a typed service bound to a host.
 */
package app.rpc;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

public class RpcBaseModel {

    protected RpcServiceFactory rpcClient;


    public RpcBaseModel(Context context) {
        rpcClient = null;

        // A null context is rejected with IllegalArgumentException before any factory is built.
        if (context == null) {
            throw new IllegalArgumentException("baseModel:context空");
        }
        rpcClient = new RpcServiceFactory(context);
    }

    public <T extends RpcCallbacks> T createService(Class<T> cls, String host) {
        return rpcClient.create(cls, host);
    }
}
