package tripstate

/**
 * Whether the order list's last page had trips waiting (waiting_trip_num above 0). The waiting
 * count and the trip limit themselves stand in economy.bargain.GrabOrderManager.
 */
object EventParamsFactory {
    var isWaitingShown: Boolean = false

    fun clearWaitingShown() {
        isWaitingShown = false
    }
}
