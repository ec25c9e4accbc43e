package request;

import app.net.BffClient;
import app.net.BffClient.BffParam;
import com.didiglobal.driver.main.solrovia.model.NSolroViaInfo;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

/**
 * The open-ride code page's request: type 1 fetches the driver's code (title, code and QR source),
 * type 2 tells the server that the driver left the page (no answer expected).
 */
public class SolroViaInfoRequest {

    public void send(int type, ResponseCallback<NSolroViaInfo> callback) {
        ResponseCallback<NSolroViaInfo> target = callback != null ? callback : new ResponseCallback<NSolroViaInfo>() {
            @Override
            public void onSuccess(String reqTag, NSolroViaInfo result) {
            }

            @Override
            public void onFailure(String reqTag, NBaseResponse t) {
            }
        };
        BffClient.getInstance().callVarargs("driver/dGetOpenRideInfo", target, new BffParam("type", type));
    }
}
