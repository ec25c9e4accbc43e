package trips

import economy.bargain.GrabOrderManager

/**
 * The trips the driver holds in the trip picker: the waiting count that the grab history and the
 * order list put into GrabOrderManager.status.
 */
object HoldTripsHelper {
    @JvmStatic
    fun getHoldTrips(): Int = GrabOrderManager.status
}
