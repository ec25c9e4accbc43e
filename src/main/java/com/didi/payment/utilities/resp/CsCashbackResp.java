package com.didi.payment.utilities.resp;

import com.didi.payment.commonsdk.net.WBaseResp;

import java.io.Serializable;

/**
 * The server's coupon and cashback answer for a bill amount: the best coupon, the amounts before and
 * after it (in cents and formatted), and the cashback the payment earns.
 */
public class CsCashbackResp extends WBaseResp {

    public DataBean data;

    public static class DataBean implements Serializable {
        public CouponData couponData;
        public CashBackData cashbackData;
        public FormattedAmount totalAmountFormatted;
        public int totalAmountFen;
        public int payAmountFen;
        public String couponLinkUrl;
    }

    public static class CouponData implements Serializable {
        public String couponId;
        public String batchNo;
        public int couponAmount;
        public int utcOffset;
        public FormattedAmount couponAmountFormatted;
        public FormattedAmount afterCouponAmountFormatted;
    }

    public static class CashBackData implements Serializable {
        public Integer activityId;
        public int cashbackAmount;
        public FormattedAmount cashbackAmountFormatted;
    }

    /** An amount as shown: its currency symbol, its number and both together. */
    public static class FormattedAmount implements Serializable {
        public String symbol;
        public String value;
        public String assembled;
    }
}
