/*
 * Sends account requests: a withdrawal whose parameters are all copied into a OneNetClient
 * request, and an account creation call through BffClient. Both report their result through the
 * callback they are given.
 */
package driver.account;

import app.driver.proxy.UserInfoFacade;
import app.net.BffClient;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import java.util.Map;

/**
 * 封装账号相关请求
 */
public class AccountRequests {

    public void submitWithdraw(Map<String, Object> params, ResponseCallback<NBaseResponse> callback) {
        NetRequest.Builder builder = new NetRequest.Builder()
                .setBaseUrl(UserInfoFacade.getInstance().getCarNo())
                .setApiName("dSetWithdraw");

        // Every entry becomes one request parameter, so params must not be null.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addParam(entry.getKey(), entry.getValue());
        }
        NetRequest request = builder.build();
        OneNetClient.getInstance().request(request, callback);
    }

    public void create99Account(ResponseCallback<NBaseResponse> callback) {
        BffClient.getInstance().callVarargs("driver/create99Account", callback);
    }
}
