package com.didi.global.fintech.cashier.ui.viewholder

import java.io.Serializable

/**
 * One row of fast pay's payment order list (ItemViewFactory): a title, the add-card row, a note or
 * a payment channel (its icon and name) that the user may drag to change the order in which
 * channels are charged.
 */
class FastPayOrderItem : Serializable {
    var content: String? = null

    var subContent: String? = null

    var icon: String? = null

    var dragable: Boolean = false

    var orderType: OrderType? = null

    var available: Boolean? = null
}
