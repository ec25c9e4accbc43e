package orderaction;

import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.net.BffClient;

/**
 * The travel detail page's order action: the driver pauses (action 1) or resumes taking orders
 * for the trip. The endpoint name is the program's own; no file names it.
 */
public class OrderActionRequest {

    public void request(int action, ResponseCallback<NBaseResponse> callback) {
        BffClient.getInstance().callVarargs("driver/dPauseOrder", callback,
                new BffClient.BffParam("status", action));
    }
}
