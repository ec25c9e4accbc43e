package fleetapi;

import com.didiglobal.driver.gsui.fleet.model.NFleetInfoResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.net.BffClient;
import app.net.BffClient.BffParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fleet page's calls to the back end, through the Bff gateway: the driver's fleet and its
 * partners, and leaving a partner. No caller names the apis, so their names are this build's.
 */
public class FleetApi {

    static final String API_FLEET_INFO = "driver/dGetFleetInfo";
    static final String API_UNBIND = "driver/dUnbindFleetPartner";

    public void fetchFleetInfo(ResponseCallback<NFleetInfoResponse> callback) {
        BffClient.getInstance().callList(API_FLEET_INFO, callback, Collections.<BffParam>emptyList());
    }

    public void unbindPartner(String partnerId, ResponseCallback<NBaseResponse> callback) {
        List<BffParam> params = new ArrayList<>();
        params.add(new BffParam("partner_id", partnerId));
        BffClient.getInstance().callList(API_UNBIND, callback, params);
    }
}
