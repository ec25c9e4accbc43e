/*
 * Gson-mapped reply to an address submission; the presenter treats errno 0 as success and
 * otherwise shows errmsg.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressPatchResp implements Serializable {
    @SerializedName("errno")
    public int errno;

    @SerializedName("errmsg")
    public String errmsg;
}
