/*
 * Wraps a lazily created Cybs 3DS instance. The first startup stamps the app version into the
 * config, builds the instance from ThreeDSFactory and registers the listener. Every startup sends
 * a model carrying the session id and 3DS channel name. onDestroy unregisters the listener and
 * drops the instance, so a later startup builds a new one.
 */
package com.didi.global.fintech.cashier.base.common.verifyaction.handler

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.util.SystemUtil

import global.didi.pay.threeds.ThreeDSFactory
import global.didi.pay.threeds.config.Cybs3DSConfig
import global.didi.pay.threeds.contract.ICybs3DS
import global.didi.pay.threeds.method.cybs.ICybs3DSListener
import global.didi.pay.threeds.model.Cybs3DSModel

class CybsLauncher(private val cybs3DSListener: ICybs3DSListener) {

    private var mCybs3DS: ICybs3DS? = null

    fun onDestroy() {
        mCybs3DS?.unregisterListener()
        mCybs3DS = null
    }

    fun startup(
            activity: FragmentActivity,
            cybsConfig:Cybs3DSConfig,
            sessionId: String?,
            channelNameOf3ds: String?
    ) {
        // Once an instance exists, later calls reuse it and ignore the config argument.
        if (mCybs3DS == null) {
            cybsConfig.appVersion = SystemUtil.getVersionName(activity)
            mCybs3DS = ThreeDSFactory.getCybs3DS(cybsConfig, activity)
            mCybs3DS?.registerListener(cybs3DSListener)
        }

        mCybs3DS?.apply {
            val model = Cybs3DSModel()
            model.sessionId = sessionId
            model.channelNameOf3ds = channelNameOf3ds
            handleModel(model)
        }
    }

}
