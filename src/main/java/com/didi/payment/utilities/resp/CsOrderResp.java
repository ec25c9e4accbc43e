package com.didi.payment.utilities.resp;

import com.didi.payment.commonsdk.net.WBaseResp;

import java.io.Serializable;

/**
 * The bill payment order that the wallet server created: its ids and the signed content that the
 * cashier takes, and the account's state for paying it.
 */
public class CsOrderResp extends WBaseResp {

    public OrderBean data;

    public static class OrderBean implements Serializable {
        public String orderId;
        public String outTradeId;
        public String sign;
        public String signType;
        public String bizContent;
        public ExtraInfo extraInfo;
    }

    public static class ExtraInfo implements Serializable {
        /** 1 may pay; 2 must verify the account before paying. */
        public Integer accountStatus;
        /** The page where the account is verified. */
        public String verifyUrl;
    }
}
