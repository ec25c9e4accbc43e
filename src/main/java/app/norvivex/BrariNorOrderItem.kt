/*
 * Wraps an order item as a list item with view type 0, apart from the card wrapper's 7. Every
 * instance has id 0.
 */
package app.norvivex

import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import listitem.ListItem

class BrariNorOrderItem(private val item: NPullOrdersResponse.OrderItem): ListItem<NPullOrdersResponse.OrderItem> {
    override fun getViewType(): Int {
        return 0
    }

    override fun getId(): Int {
        return 0
    }

    override fun getData(): NPullOrdersResponse.OrderItem {
        return item
    }

}
