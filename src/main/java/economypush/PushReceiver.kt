package economypush

import com.didiglobal.driver.core.support.model.EconomyInfoModel

/**
 * The economy push's events: a new-order notice for the order list.
 */
object PushReceiver {
    class EconomyPush(val data: EconomyInfoModel?)
}
