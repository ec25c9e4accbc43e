/*
 * Routes a call either to BffClient as a list of name-value pairs, or to OneNetClient through a
 * NetRequest built from the arguments. It is reached through the single instance held in Holder.
 */
package com.garvidor.didi.tnet;

import com.didichuxing.foundation.rpc.annotation.ThreadType;

import app.driver.proxy.UserInfoFacade;

import app.net.BffClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetSender {

    /**
     * The BFF path ignores baseUrl, requestType and threadType and passes every entry, null values
     * included. The other path goes through addParam, which drops null, empty and "null" values,
     * and keeps the Builder defaults for ticket and common parameters. A null params map sends no
     * parameters.
     */
    public void dispatch(
            boolean useBff, String baseUrl, String apiName, RequestType requestType,
            HashMap<String, Object> params, ThreadType threadType,
            ResponseCallback<? extends NBaseResponse> callback
    ) {
        if (useBff) {
            List<BffClient.BffParam> bffParams = new ArrayList<>();

            if (params != null) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    bffParams.add(new BffClient.BffParam(param.getKey(), param.getValue()));
                }
            }

            BffClient.getInstance().callList(apiName, callback, bffParams);
        } else {
            NetRequest.Builder builder = new NetRequest.Builder()
                    .setBaseUrl(baseUrl)
                    .setApiName(apiName)
                    .setRequestType(requestType)
                    .setThreadType(threadType);

            if (params != null) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    builder.addParam(param.getKey(), param.getValue());
                }
            }

            NetRequest request = builder.build();
            OneNetClient.getInstance().request(request, callback);
        }
    }

    public static NetSender getInstance() {
        return NetSender.Holder.INSTANCE;
    }

    /**
     * Uses the user-name value as the base URL, POST, and the MAIN thread.
     */
    public void post(boolean isUseBff, String url,
                     HashMap<String, Object> param, ResponseCallback<? extends NBaseResponse> model) {
        dispatch(isUseBff, UserInfoFacade.getInstance().getUserName(), url,
                RequestType.REQUEST_TYPE_POST, param, ThreadType.MAIN, model);
    }

    private NetSender() {
    }

    public static class Holder {

        public static NetSender INSTANCE = new NetSender();
    }
}
