/*
 * Sends the user's agreement to the service terms by two routes. submitAgreement calls
 * "dSetLegalConfirm" through OneNetClient with agree=1. submitTerms calls the aggregator path
 * through BffClient with agree=1 and the confirm scene. The thread type given at construction
 * applies only to submitAgreement; the public constructor uses MAIN.
 */
package app.api;

import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.NetRequest;
import com.garvidor.didi.tnet.OneNetClient;
import com.garvidor.didi.tnet.ResponseCallback;

import app.driver.proxy.UserInfoFacade;

import app.net.BffClient;

/**
 * 和服务协议设置相关的接口
 */
public class TermsApi {
    private final ThreadType threadType;

    /**
     * This package-private constructor lets same-package code choose a different callback thread.
     */
    TermsApi(ThreadType threadType) {
        this.threadType = threadType;
    }

    public TermsApi() {
        this(ThreadType.MAIN);
    }

    public void submitAgreement(ResponseCallback<NBaseResponse> callback) {
        NetRequest request = new NetRequest.Builder()
                .setApiName("dSetLegalConfirm")
                .setBaseUrl(UserInfoFacade.getInstance().getCarNo())
                .addParam("agree", 1)
                .setThreadType(threadType)
                .build();
        OneNetClient oneNetClient = OneNetClient.getInstance();
        oneNetClient.request(request, callback);
    }

    /**
     * 提交服务协议同意
     */
    public void submitTerms(String scene, ResponseCallback<NBaseResponse> callback) {
        BffClient.getInstance().callVarargs("safety_compliance_aggregator/submitTermsOfService", callback,
                new BffClient.BffParam("agree", 1),
                new BffClient.BffParam("confirm_scene", scene));
    }



}
