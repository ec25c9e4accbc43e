package com.didi.payment.utilities.resp;

import com.didi.payment.commonsdk.net.WBaseResp;

import java.io.Serializable;

/**
 * The coupon picked on the coupon page (sent back as JSON), or the coupon that the bill detail page
 * shows; amounts are in cents, the formatted ones ready to show.
 */
public class CsCouponResp extends WBaseResp {

    public CsCouponData data;

    public static class CsCouponData implements Serializable {
        public String couponId;
        public String batchNo;
        public int couponAmount;
        public int originalAmount;
        public int afterCouponAmount;
        public int utcOffset;
        public boolean hasCoupons;
        public String currencySymbol;
        public String formattedCouponAmount;
        public String formattedOriginalAmount;
        public String formattedAfterCouponAmount;
        public String couponLinkUrl;
    }
}
