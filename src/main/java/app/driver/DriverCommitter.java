/*
 * Sends the given accept status, with a fixed source of 1002, to the driver/dCommonCommit endpoint
 * through BffClient. Both callbacks are empty, so success and failure are ignored.
 */
package app.driver;

import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.net.BffClient;

public class DriverCommitter {
    public void commitAccept(int acceptStatus) {
        BffClient.getInstance().callVarargs("driver/dCommonCommit", new ResponseCallback<NBaseResponse>() {
            @Override
            public void onSuccess(String s, NBaseResponse nBaseResponse) {
            }

            @Override
            public void onFailure(String s, NBaseResponse nBaseResponse) {
            }
        }, new BffClient.BffParam("accept", Integer.valueOf(acceptStatus)), new BffClient.BffParam("source", 1002));
    }
}
