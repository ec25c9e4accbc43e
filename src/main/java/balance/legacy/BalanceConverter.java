/*
 * Maps one top-up channel's name, icon and discount texts onto a balance list item.
 */
package balance.legacy;

import android.util.Log;

import com.didi.sdk.global.balance.model.bean.TopUpMethodDetail;

@Deprecated
public class BalanceConverter {

    public static BalanceItem toBalanceItem(TopUpMethodDetail data) {
        BalanceItem ret = new BalanceItem();
        // Null input still yields an item with default fields after logging, so callers never get
        // null.
        if (data == null) {
            Log.e("Balance", "Trying to convert from null");
            return ret;
        }

        ret.type = 120;
        ret.name = data.channelName;
        ret.icon = data.channelIcon;
        ret.extraText = "";
        ret.mainDesc = data.discountMainDesc;
        ret.subDesc = data.discountSubDesc;

        return ret;
    }
}
