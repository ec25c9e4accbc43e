package com.didi.payment.transfer.channels;

import com.didi.payment.commonsdk.net.WBaseResp;

import java.io.Serializable;

/**
 * The transfer channels' answer: each channel (its product line) and, for a channel that can't be
 * used, the tips that its guide page shows.
 */
public class TransChannelResp extends WBaseResp {

    /** One transfer channel. */
    public static class ChannelBean implements Serializable {
        public int productLine;
    }

    /** The guide page's tips: title, content, the two buttons (the first one's link) and the driver's KYC status. */
    public static class DisableTips implements Serializable {
        public String title;
        public String content;
        public String confirmButton;
        public String confirmLink;
        public String cancelButton;
        public String kycStatus;
    }
}
