package tripstate

/**
 * Whether the order list's last page came as cards (card_list) rather than rows (list).
 */
object CardModeHolder {
    private var cardMode: Boolean = false

    fun setCardMode(cardMode: Boolean) {
        this.cardMode = cardMode
    }
}
