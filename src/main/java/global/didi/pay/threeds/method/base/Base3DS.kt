/*
 * Serves as the base for 3DS flows that use a typed config. Construction records tracking
 * attributes, passes identifiers to ThreeDSUT, and writes a title, detail text and button into the
 * shared ThreedsError entries based on the scene. Because those entries are shared objects, the
 * most recently constructed instance sets the texts that every later error shows. Later calls only
 * write a version or session id back into the config.
 */
package global.didi.pay.threeds.method.base

import android.app.Activity

import global.didi.pay.threeds.config.Base3DSConfig
import global.didi.pay.threeds.config.ThreeDSScene
import global.didi.pay.threeds.network.model.ThreedsError
import global.didi.pay.threeds.ut.ThreeDSUT

open class Base3DS<out T : Base3DSConfig>(protected val config: T, val context: Activity) {

    /**
     * Filled once at construction; null config values are stored as empty strings.
     */
    private val omegaAttr = mutableMapOf<String, String>()

    init {
        omegaAttr["uid"] = config.uid ?: ""
        omegaAttr["order_id"] = config.orderId ?: ""
        omegaAttr["scene"] = config.scene?.value ?: ""

        ThreeDSUT.update(
            config.uid ?: "",
            config.scene?.value ?: "",
            config.orderId,
            config.outTradeId
        )
        var errorTitle: String? = null
        var errorContent: String? = null
        // The when yields the error button: Card gets a Retry button and Trade an Ok button; any
        // other scene, or a null one, leaves no button and a null title and detail.
        when (config.scene) {
            ThreeDSScene.Card -> {
                errorTitle = context.getString(R.string.GRGS_3DS_362)
                errorContent = context.getString(R.string.GRGS_3DS_360)
                ThreedsError.ThreedsErrorBtn().apply {
                    type = "Retry"
                    content = context.getString(R.string.GRGS_Onkc_393)
                }
            }
            ThreeDSScene.Trade -> {
                errorTitle = context.getString(R.string.GRGS_frrq_393)
                errorContent = context.getString(R.string.GRGS_463_002)
                ThreedsError.ThreedsErrorBtn().apply {
                    type = "Ok"
                    content = context.getString(R.string.GRGS_Onkc_393)
                }
            }
            else -> null
        }.also { errorBtn ->
            ThreedsError.INIT_ERROR.apply {
                errTitle = errorTitle
                errDetail = errorContent
                errBtn = errorBtn
            }
            ThreedsError.SDK_ERROR.apply {
                errTitle = errorTitle
                errDetail = errorContent
                errBtn = errorBtn
            }
            ThreedsError.UNKNOWN_ERROR.apply {
                errTitle = errorTitle
                errDetail = errorContent
                errBtn = errorBtn
            }
            // The user-cancel entries choose their detail text by scene: Trade gets its own
            // string, and every other scene, including null, gets the alternative.
            ThreedsError.THREE_DS_USER_CANCEL.apply {
                errTitle = errorTitle
                errDetail =
                    if (config.scene == ThreeDSScene.Trade) context.getString(R.string.GRGS_3DS_225)
                    else context.getString(R.string.GRGS_3DS_226)
                errBtn = errorBtn
            }
            ThreedsError.CVV_USER_CANCEL.apply {
                errTitle = errorTitle
                errDetail =
                    if (config.scene == ThreeDSScene.Trade) context.getString(R.string.GRGS_3DS_228)
                    else context.getString(R.string.GRGS_3DS_229)
                errBtn = errorBtn
            }
        }
    }

    /**
     * Returns an empty string for keys that were never recorded, so only uid, order_id and scene
     * give values.
     */
    fun getOmega(key: String) = omegaAttr[key] ?: ""

    /**
     * Writes into the config object passed to the constructor, so the caller's config sees the
     * change.
     */
    fun set3dsVersion(version: String?) {
        config.tdsVersion = version
    }

    fun updateSessionId(sessionId: String) {
        config.sessionId = sessionId
    }
}
