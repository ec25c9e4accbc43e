/*
 * Sends an H5 request to one of three CertManager flows, chosen by type. Each request carries a
 * map with pub_uid, which is empty when no user id is known, and product_id, which is added only
 * when it is given. Types 1, 2 and 3 use the OrderCallback adapter. Type 4 uses the TokenCallback
 * adapter, with the arguments in a different order. Any other type does nothing, and h5Callback is
 * never called.
 */
package com.didiglobal.driver.gsui.valmerex

import pay.ReportSender
import login.sdk.CertManager
import app.jsbridge2.JsCallback
import app.driver.proxy.UserSession
import registry.AutoRegistered

@AutoRegistered
class ValmeRexRouter : ReportSender {
    override fun send(
        type: Int,
        scene: String,
        userId: String?,
        source: String?,
        productId: String?,
        h5Callback: JsCallback?
    ) {
        val uid = UserSession.getInstance().userId
        // The map is mutable so that product_id can be added after it is created.
        val map: MutableMap<String, Any> = mutableMapOf("pub_uid" to (uid ?: ""))
        productId?.let {
            map["product_id"] = it
        }
        when (type) {
            1 -> {  //开通无密支付
                CertManager.openNoAuth(
                    scene, map,
                    DriverOpenCertificationListener(),
                    ValmeRexDescCallbackAdapter(type, h5Callback))
            }
            // Both types go through the same call, and the adapter echoes back whichever type the
            // caller passed.
            3, 2 -> {  //关闭自动扣款开关 二次确认
                CertManager.noAuthControl(
                    scene, map,
                    DriverOpenCertificationListener(),
                    ValmeRexDescCallbackAdapter(type, h5Callback))
            }
            4 -> { //开通 zerodeposit
                CertManager.zeroDeposit(
                    scene, userId?:"", source?:"", map,
                    ValmeRexCallbackAdapter(type, h5Callback),
                    DriverOpenCertificationListener())
            }
        }
    }
}
