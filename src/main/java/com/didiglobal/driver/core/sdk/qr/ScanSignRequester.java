/*
 * Sends the scan sign-in request: sendSignScan posts the scanned QR URL and the session's phone to
 * the "dSignScan" API through OneNetClient, reporting to the given callback.
 */
package com.didiglobal.driver.core.sdk.qr;

import androidx.annotation.NonNull;

import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.UserSession;

public class ScanSignRequester {

    private final ThreadType threadType;

    public ScanSignRequester() {
        this(ThreadType.MAIN);
    }

    /**
     * Package-private so the ThreadType can be chosen; the public constructor uses MAIN.
     */
    ScanSignRequester(ThreadType threadType) {
        this.threadType = threadType;
    }

    /**
     * 扫码签到接口
     */
    public void sendSignScan(@NonNull String qrUrl, ResponseCallback<NBaseResponse> callback) {
        NetRequest request = new NetRequest.Builder()
                .setApiName("dSignScan")
                .setThreadType(threadType)
                .addParam("qr_url", qrUrl)
                .addParam("phone", UserSession.getInstance().getPhone())
                .build();
        OneNetClient.getInstance().request(request, callback);
    }
}
