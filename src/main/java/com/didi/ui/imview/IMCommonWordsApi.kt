/*
 * Fetches the common phrases for one order by calling the driver/dGetIMCommonWords endpoint with
 * the order id, and delivers the result through the callback.
 */
package com.didi.ui.imview

import com.didi.nmodel.IMCommonWords
import com.garvidor.didi.tnet.ResponseCallback
import app.net.BffClient

class IMCommonWordsApi {

    companion object {
        /**
         * @param oid 订单唯一id
         * @param callback 回调，返回常用话术信息实体 IMCommonWords
         */
        fun fetchCommonWords(oid: String, callback: ResponseCallback<IMCommonWords>) {
            BffClient.getInstance().callVarargs("driver/dGetIMCommonWords", callback, BffClient.BffParam("oid", oid))
        }
    }
}
