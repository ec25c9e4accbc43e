/*
 * Wraps an order card as a list item with view type 7 and id 0. getData returns the card
 * unchanged.
 */
package app.norvivex

import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import listitem.ListItem

class BrariNorAltOrderItem(private val item: NPullOrdersResponse.OrderCard,): ListItem<NPullOrdersResponse.OrderCard> {
    override fun getViewType(): Int {
        return 7
    }

    override fun getId(): Int {
        return 0
    }

    override fun getData(): NPullOrdersResponse.OrderCard {
        return item
    }

}
