package global.didi.pay.threeds.contract

import global.didi.pay.threeds.method.cybs.ICybs3DSListener
import global.didi.pay.threeds.model.Cybs3DSModel

/**
 * A Cybs 3DS flow: each handled model runs one verification of its session, whose outcome goes
 * to the registered listener.
 */
interface ICybs3DS {
    fun registerListener(listener: ICybs3DSListener)

    fun unregisterListener()

    fun handleModel(model: Cybs3DSModel)
}
