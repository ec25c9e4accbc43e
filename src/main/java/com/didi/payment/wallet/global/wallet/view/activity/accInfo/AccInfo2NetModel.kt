package com.didi.payment.wallet.global.wallet.view.activity.accInfo

import android.content.Context
import com.didi.payment.base.interceptor.RequestMonitorInterceptor
import com.didi.payment.base.utils.PayBaseParamUtil
import com.didichuxing.foundation.gson.c_2
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.RpcCallbacks
import com.didichuxing.foundation.rpc.RpcServiceFactory
import app.net.config.WalletConfig2
import h10.e_2
import h10.f
import h10.h
import h10.j_2
import h10.k_2
import java.util.HashMap

/**
 * Builds the RPC service once per instance against the wallet base URL.
 */
class AccInfo2NetModel(context: Context) {

    private var mService: AccInfoService? = null
    /**
     * Nullable context is passed through to getHttpBaseParams unchanged.
     */
    private var mContext: Context? = context
    init {
        mService = RpcServiceFactory(context)
            .d(
                AccInfoService::class.java,
                WalletConfig2.instance.baseUrl
            )
    }

    //账户详情
    fun getAccInfo(callBack: RpcCallbacks.ResponseCallback<AccInfoModel>) {
        // If service creation left mService null, the call is skipped and the callback never
        // fires.
        mService?.getAccInfo(
            commonParam = getCommonParam(mContext),
            callBack = callBack
        )
    }

    private fun getCommonParam(context: Context?): HashMap<String, Any?> {
        return PayBaseParamUtil.getHttpBaseParams(context)
    }

    /**
     * 30000 ms connect timeout for this service.
     */
    @h10.l_2(connectTimeout = 30000L)
    @e_2(RequestMonitorInterceptor::class)
    interface AccInfoService : RpcCallbacks {
        @g10.b_2
        @h10.b_2(com.didichuxing.foundation.gson.a_2::class)
        @j_2(c_2::class)
        @f("/api/v0/account/bank/info")
        fun getAccInfo(
            @h("") commonParam: HashMap<String, Any?>,
            @k_2(ThreadType.MAIN) callBack: RpcCallbacks.ResponseCallback<AccInfoModel>
        ): Any?

    }

}
