package order.invalid

import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse

/**
 * The sort picked in the order list's sort popup; the list's presenter keeps it and reloads.
 */
class SortDataHolder(val sortData: NPullOrdersResponse.SortData?)
