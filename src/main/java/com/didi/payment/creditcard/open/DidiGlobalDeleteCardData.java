/*
 * Carries delete-card request fields in a Serializable nested parameter class. showZipCode starts
 * false, channelId starts at 150 and expired starts at 0 unless a caller assigns other values.
 */
package com.didi.payment.creditcard.open;

import com.didi.payment.creditcard.global.model.ZipCodeInfo;

import java.io.Serializable;

/**
 * 删卡Model
 */

public class DidiGlobalDeleteCardData {

    // 删卡参数
    public static class DeleteCardParam implements Serializable {
        public String cardNo;
        public String cardType;
        public String resourceId;
        public String cardIndex;
        public String expiryDate;
        public int expired;
        public boolean showZipCode = false;

        public ZipCodeInfo zipCodeInfo;

        public int channelId = 150;
    }
}
