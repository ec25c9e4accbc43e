/*
 * Adapts the RPC library's response callback into two abstract hooks. Each outcome is logged
 * first, with the result written as JSON through Gson, and is then passed on to handleSuccess or
 * handleFailure.
 */
package app.rpc3;

import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didiglobal.driver.core.support.util.GsonProvider;

import app.core.log.DriverLogger;

import java.io.IOException;

public abstract class ResponseCallback<T> implements RpcCallbacks.ResponseCallback<T> {

    public ResponseCallback() {
    }

    public abstract void handleSuccess(T t);

    public abstract void handleFailure(Throwable throwable);

    @Override
    public void onSuccess(T t) {
        DriverLogger.getInstance().logWithTag("ProxyLogCallback",
                "response:onSuccess--" + GsonProvider.getGson().toJson(t));
        handleSuccess(t);
    }

    @Override
    public void onFailure(IOException e) {
        // Only the exception's cause is logged, and a null exception is logged as "null" but still
        // handed to handleFailure.
        DriverLogger.getInstance().logWithTag("ProxyLogCallback","response:onFailure--"+ (e==null?"null":e.getCause()));
        handleFailure(e);
    }
}
