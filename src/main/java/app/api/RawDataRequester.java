/*
 * Sends a simple GET for raw bytes through OneNetClient and delivers the result to the callback. A
 * blank path returns at once, and the callback is never called.
 */
package app.api;

import android.text.TextUtils;

import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.RequestType;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.UserInfoFacade;

public class RawDataRequester {

    public void requestData(ResponseCallback<byte[]> responseCallback, String urlPath) {
        if (TextUtils.isEmpty(urlPath)) {
            return;
        }
        // A path that is already an http URL is used as is. Otherwise it is appended to the value
        // of UserInfoFacade.getUserName(). The path also serves as the request tag.
        NetRequest request = new NetRequest.Builder().setRequestType(RequestType.REQUEST_TYPE_SIMPLE_GET_DATA)
                .setBaseUrl(SystemUtil2.isHttpUrl(urlPath) ? urlPath : UserInfoFacade.getInstance().getUserName() + urlPath)
                .setNeedTicket(false)
                .setTag(urlPath)
                .build();

        OneNetClient oneNetClient = OneNetClient.getInstance();
        oneNetClient.request(request, responseCallback);
    }
}
