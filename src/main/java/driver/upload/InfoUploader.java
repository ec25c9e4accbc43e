package driver.upload;

import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import app.net.BffClient;
import app.net.BffClient.BffParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends one log record, its parameters as given, to the back end through the Bff gateway. No
 * caller names the api, so its name is this build's.
 */
public final class InfoUploader {

    static final String API = "driver/dUploadLog";

    /**
     * A null callback leaves the answer unread.
     */
    public void uploadLog(Map<String, String> params, ResponseCallback<NBaseResponse> callback) {
        List<BffParam> paramList = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            paramList.add(new BffParam(entry.getKey(), entry.getValue()));
        }
        if (callback == null) {
            callback = new ResponseCallback<NBaseResponse>() {
                @Override
                public void onSuccess(String reqTag, NBaseResponse result) {
                }

                @Override
                public void onFailure(String reqTag, NBaseResponse t) {
                }
            };
        }
        BffClient.getInstance().callList(API, callback, paramList);
    }
}
