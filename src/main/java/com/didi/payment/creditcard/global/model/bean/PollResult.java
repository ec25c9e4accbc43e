package com.didi.payment.creditcard.global.model.bean;

import com.didi.payment.creditcard.nubank.bean.VerifyResultExt;
import com.google.gson.annotations.SerializedName;

/**
 * One answer to the signing result query: sign_status 0 still waiting, 1 signed (with the hint to
 * show and the card's funding sources), any other value failed (with the layer's message, the
 * error's message when error_no_msg is set, and a new signing url).
 */
public class PollResult extends SignCardResult {
    public int sign_status;
    public String hint_msg;
    public String layer_msg;
    public int error_no_msg;
    @SerializedName("new_sign_url")
    public String newSginUrl;
    @SerializedName("verify_result_ext")
    public VerifyResultExt verifyResultExt;
}
