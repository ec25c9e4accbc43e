/*
 * Serializable payment-channel entry whose integer ID Gson reads from the JSON key channel_id.
 */
package com.didi.payment.utilities.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BoletoCashierPaymentChannelVo implements Serializable {

    /**
     * 支付渠道ID
     */
    @SerializedName("channel_id")
    public int channelId;
}
