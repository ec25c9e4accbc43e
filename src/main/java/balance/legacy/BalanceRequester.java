/*
 * Creates the balance RPC client when constructed, then sends the all-balance query with
 * parameters built from the context.
 */
package balance.legacy;

import android.content.Context;

import com.didi.sdk.global.balance.model.bean.BalancePageResponse;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;

import params.BalanceParamsBuilder;

import rpcconfig.RpcConfig;

@Deprecated
public class BalanceRequester {

    private Context context;
    private BalanceApi api;

    public BalanceRequester(Context context) {
        this.context = context;

        // The RPC config is initialised first so that baseUrl is set before the client is created
        // with it.
        RpcConfig.init();
        RpcServiceFactory helper = new RpcServiceFactory(context);
        api = helper.create(BalanceApi.class, RpcConfig.baseUrl);
    }

    public void queryBalance(final RpcCallbacks.ResponseCallback<BalancePageResponse> callback) {
        BalanceParamsBuilder bc = new BalanceParamsBuilder(context);

        // The parameters are rebuilt from the context on every query.
        HashMap<String, Object> map = bc.build();
        api.queryAllBalance(map, callback);
    }


}
