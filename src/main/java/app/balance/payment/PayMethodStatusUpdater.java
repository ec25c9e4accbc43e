/*
 * Updates the first item in a pay-method result that matches a channel and card index, recomputing
 * its style through PayMethodListAssembler.calcPayStatus. Only channel 121 is changed, and only
 * for enterprise users. The return value tells the caller whether an item changed.
 */
package app.balance.payment;

import app.balance.model.PayMethodResult;
import app.enterprise.EnterpriseHelper;

import com.didi.sdk.global.sign.model.local.PayMethodItemInfo;
import com.didi.sdk.util.StringUtils2;

import java.util.List;

public class PayMethodStatusUpdater {

    /**
     * Null and empty count as equal: two empty values match, exactly one empty value does not, and
     * anything else compares case-insensitively.
     */
    private static boolean equalsIgnoreEmpty(String a, String b) {
        if (StringUtils2.isEmpty(a))
            return StringUtils2.isEmpty(b);
        if (StringUtils2.isEmpty(b))
            return false;
        return a.equalsIgnoreCase(b);// String:equalsIgnoreCase is case insensitive
    }

    public static boolean updateCardStatus(PayMethodResult payMethodResult, int channelId, String cardIndex) {
        List<PayMethodItemInfo> items = payMethodResult.items;
        for (PayMethodItemInfo item : items) {
            if (item.channelId == channelId && equalsIgnoreEmpty(cardIndex, item.cardIndex)) {
                // Only channel 121 is revalidated, and only for enterprise users
                switch (channelId) {
                    case 121:
                        if (EnterpriseHelper.isEnterprise()) {
                            item.status = 1;
                            item.style = PayMethodListAssembler.calcPayStatus(item);
                            return true;
                        }
                }
                // Any matching item ends the search, so later items with the same channel and
                // index are never examined.
                break;
            }
        }
        return false;
    }
}
