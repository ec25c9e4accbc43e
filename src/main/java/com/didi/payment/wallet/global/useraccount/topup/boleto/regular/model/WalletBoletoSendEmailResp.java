/*
 * Gson-mapped reply to the send-email request, carrying an error number and message.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletBoletoSendEmailResp implements Serializable {
    @SerializedName("errno")
    public int errno;
    @SerializedName("errmsg")
    public String errmsg;
}
