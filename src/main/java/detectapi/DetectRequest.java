package detectapi;

import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.UserInfoFacade;

/**
 * Asks the back end to check the driver's state (why no orders come). The answer only says that
 * the check started; its result comes later by push.
 */
public class DetectRequest {

    public void execute(ResponseCallback<NBaseResponse> callback) {
        NetRequest request = new NetRequest.Builder()
                .setApiName("dStateDetect")
                .setBaseUrl(UserInfoFacade.getInstance().getCarNo())
                .build();
        OneNetClient.getInstance().request(request, callback);
    }
}
