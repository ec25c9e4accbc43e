/*
 * Turns a cancel item's type string into a numeric RecyclerView view type, and returns -1 for a
 * null item, an empty type or an unknown string.
 */
package com.didi.gsui.orderflow.multiple;

import android.text.TextUtils;

import cancel.CancelItem;

public class CancelViewTypeResolver {
    public static int resolveViewType(CancelItem item) {
        if (item == null) {
            return -1;
        }
        String type = item.type;
        if (!TextUtils.isEmpty(type)) {
            // Codes 10 to 13 must match the keys that MultipleCancelHolderFactory registers; for
            // example "item_cancel_desc" gives 12.
            switch (type) {
                case "title":
                    return 10;
                case "item_rate_desc":
                    return 11;
                case "item_cancel_desc":
                    return 12;
                case "item_list_title":
                    return 13;
                default:
                    return -1;
            }
        }
        return -1;
    }
}
