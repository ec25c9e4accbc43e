package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model;

import android.content.Context;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didichuxing.foundation.gson.c_2;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import h10.e_2;
import h10.f;
import h10.h;
import h10.j_2;
import h10.k_2;

import java.util.HashMap;
import java.util.Map;

public class WalletBoletoHistoryModel {

    private Context mContext;
    private WalletBoletoHistoryRpcService mService;

    public WalletBoletoHistoryModel(Context context) {
        this.mContext = context;
        // The service proxy is built once per model and reused for every request.
        mService = new RpcServiceFactory(mContext).d(WalletBoletoHistoryRpcService.class, n9.b_2.a.b());
    }

    public void requestBoletoHistory(RpcCallbacks.ResponseCallback<WalletBoletoHistoryResp> callback) {
        HashMap<String, Object> params = getCommonParam(mContext);
        // Sends only the common base parameters; the history request has no extra fields.
        mService.requestBoletoHistory(params, callback);
    }

    private HashMap<String, Object> getCommonParam(Context context) {
        HashMap<String, Object> params = PayBaseParamUtil.getHttpBaseParams(context);
        return params;
    }

    @e_2(RequestMonitorInterceptor.class)
    @h10.l_2(connectTimeout = 30000)
    interface WalletBoletoHistoryRpcService extends RpcCallbacks {
        @h10.b_2(com.didichuxing.foundation.gson.a_2.class)
        @j_2(c_2.class)
        @f("/api/v0/cashin/boleto/history")
        @g10.b_2
        Object requestBoletoHistory(@h("") Map<String, Object> p, @k_2(ThreadType.MAIN) RpcCallbacks.ResponseCallback<WalletBoletoHistoryResp> callback);
    }
}
