/*
 * Sends a config request and passes its outcome to an optional caller callback. request builds its
 * parameters from the current config version and the session phone, sends them through the shared
 * network client, and hands the response to ConfigCallback. ConfigCallback lets the
 * ServerConfigCallback base handle the response first and only then notifies the caller.
 */
package app.bridge;

import app.driver.proxy.UserSession;
import registry.AutoRegistered;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didiglobal.driver.core.support.config.ServerConfig;
import com.didiglobal.driver.core.support.config.ServerConfigCallback;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;
import org.jetbrains.annotations.Nullable;
import pay.StringRequestApi;

@AutoRegistered
public final class ConfigFetcher implements StringRequestApi {

    @Override
    public void request(@Nullable ResponseCallback<String> callback) {
        // The same constant 2 is sent as both apptype and ostype.
        final int TYPE_DRIVER = 2;
        NetRequest request = new NetRequest.Builder()
                .setApiName("dGetConfig")
                .addParam("version", ServerConfig.getInstance().getCurrentVersion())
                .addParam("apptype", TYPE_DRIVER)
                .addParam("phone", UserSession.getInstance().getPhone())
                .addParam("ostype", TYPE_DRIVER)
                .setThreadType(ThreadType.MAIN)
                .build();
        OneNetClient.getInstance().request(request, new ConfigCallback(callback));
    }

    static final class ConfigCallback extends ServerConfigCallback<String> {

        /**
         * May be null, since request accepts a nullable callback; both handlers check it before
         * forwarding.
         */
        final ResponseCallback<String> callback;

        @Override
        public void onFailure(@Nullable String tag, @Nullable NBaseResponse evt) {
            // The base handler runs before the caller's, so the caller sees the response only
            // after the base class has processed it; success follows the same order.
            super.onFailure(tag, evt);
            ResponseCallback<String> callback = this.callback;
            if (callback != null) {
                callback.onFailure(tag, evt);
            }
        }

        @Override
        public void onSuccess(@Nullable String tag, @Nullable String data) {
            super.onSuccess(tag, data);
            ResponseCallback<String> callback = this.callback;
            if (callback != null) {
                callback.onSuccess(tag, data);
            }
        }

        ConfigCallback(ResponseCallback<String> callback) {
            this.callback = callback;
        }
    }
}
