package com.didi.payment.creditcard.open;

import java.io.Serializable;

/**
 * 绑卡Model
 */

public class DidiGlobalAddCardData {

    /**
     * Parameters for adding (binding) a card; Serializable so it can be passed between screens.
     */
    public static class AddCardParam implements Serializable {
        public String resourceId;
        /**
         * 1 adds a new card, 4 edits an existing one.
         */
        public int bindType = 1;
        public boolean isSignAfterOrder;
        public boolean isShowLoading;
        public String productLine;
        public String orderId;
        public String cardIndex;
        public String cardNo;
        public String discountContent;
        public String extOmegaAttrs;
        public String utmSource;
        public String sid;
        public String market_ext;

        /**
         * Copies the caller's template into this param and takes the market fields of the chosen
         * pay method.
         */
        public void fillAddCardParam(AddCardParam template, String marketExt) {
            if (template != null) {
                resourceId = template.resourceId;
                bindType = template.bindType;
                isSignAfterOrder = template.isSignAfterOrder;
                isShowLoading = template.isShowLoading;
                productLine = template.productLine;
                orderId = template.orderId;
                cardIndex = template.cardIndex;
                cardNo = template.cardNo;
                discountContent = template.discountContent;
                extOmegaAttrs = template.extOmegaAttrs;
                utmSource = template.utmSource;
                sid = template.sid;
            }
            market_ext = marketExt;
        }
    }
}
