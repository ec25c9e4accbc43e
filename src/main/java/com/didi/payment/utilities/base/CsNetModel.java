package com.didi.payment.utilities.base;

import android.content.Context;

import app.net.config.WalletConfig2;

import com.didi.payment.base.interceptor.RequestMonitorInterceptor;
import com.didi.payment.base.utils.PayBaseParamUtil;
import com.didi.payment.utilities.resp.CsAccountStatus;
import com.didi.payment.utilities.resp.CsCashbackResp;
import com.didi.payment.utilities.resp.CsOrderResp;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcCallbacks;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.HashMap;
import java.util.Map;

import rpcannotation.Body;
import rpcannotation.CallbackThread;
import rpcannotation.Converter;
import rpcannotation.Interceptor;
import rpcannotation.Path2;
import rpcannotation.ResponseParser;
import rpcannotation.Timeout;
import rpcannotation.Post;

/**
 * The bill payment requests of the wallet server: the coupon and cashback of a bill amount, the
 * account's status before paying and the payment order. One instance for the app; answers arrive on the main thread.
 */
public class CsNetModel {

    private static volatile CsNetModel sIns;

    private final Context mContext;
    private final CsService mService;

    private CsNetModel(Context context) {
        mContext = context.getApplicationContext();
        mService = new RpcServiceFactory(mContext).newRpcService(CsService.class, WalletConfig2.INSTANCE.getBaseUrl());
    }

    public static CsNetModel getIns(Context context) {
        if (sIns == null) {
            synchronized (CsNetModel.class) {
                if (sIns == null) {
                    sIns = new CsNetModel(context);
                }
            }
        }
        return sIns;
    }

    /**
     * The best coupon and the cashback for paying amount (in the currency's units) on a product line;
     * couponId asks for that coupon, excludeCoupon "1" for none.
     */
    public void getCouponData(int productLine, String amount, String couponId, String excludeCoupon,
                              RpcCallbacks.ResponseCallback<CsCashbackResp> callback) {
        HashMap<String, Object> param = PayBaseParamUtil.getHttpBaseParams(mContext);
        param.put("productLine", productLine);
        param.put("amount", amount);
        param.put("couponId", couponId);
        param.put("excludeCoupon", excludeCoupon);
        mService.getCouponData(param, callback);
    }

    /** The account's status: 1 may pay, 0, 2 and 3 are shown the pre-pay notice first. */
    public void checkAccountStatus(RpcCallbacks.ResponseCallback<CsAccountStatus> callback) {
        mService.checkAccountStatus(PayBaseParamUtil.getHttpBaseParams(mContext), callback);
    }

    /** Creates the payment order of a bill; order holds its fields (see BoletoPayElement). */
    public void createOrder(Map<String, Object> order, RpcCallbacks.ResponseCallback<CsOrderResp> callback) {
        HashMap<String, Object> param = PayBaseParamUtil.getHttpBaseParams(mContext);
        param.putAll(order);
        mService.createOrder(param, callback);
    }

    @Interceptor(RequestMonitorInterceptor.class)
    @Timeout(connectTimeout = 30000L)
    interface CsService extends RpcCallbacks {
        @Converter(GsonSerializer.class)
        @Post
        @ResponseParser(GsonDeserializer.class)
        @Path2("/api/v0/didipay/coupon/cashback")
        void getCouponData(@Body("") Map<String, Object> param, @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<CsCashbackResp> callback);

        @Converter(GsonSerializer.class)
        @Post
        @ResponseParser(GsonDeserializer.class)
        @Path2("/api/v0/didipay/account/status")
        void checkAccountStatus(@Body("") Map<String, Object> param, @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<CsAccountStatus> callback);

        @Converter(GsonSerializer.class)
        @Post
        @ResponseParser(GsonDeserializer.class)
        @Path2("/api/v0/didipay/order/create")
        void createOrder(@Body("") Map<String, Object> param, @CallbackThread(ThreadType.MAIN) RpcCallbacks.ResponseCallback<CsOrderResp> callback);
    }
}
