package global.didi.pay.threeds

import androidx.fragment.app.FragmentActivity
import global.didi.pay.threeds.config.Cybs3DSConfig
import global.didi.pay.threeds.contract.ICybs3DS
import global.didi.pay.threeds.method.cybs.Cybs3DS

/**
 * Makes the 3DS flows that the cashier runs.
 */
object ThreeDSFactory {

    /**
     * The channel of a 3DS flow; NULL stands for a step that had none (such as a CVV check).
     */
    enum class ThreeDSModel {
        Cybs,
        NULL
    }

    @JvmStatic
    fun getCybs3DS(config: Cybs3DSConfig, activity: FragmentActivity): ICybs3DS = Cybs3DS(config, activity)
}
