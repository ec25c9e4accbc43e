package com.didi.payment.creditcard.global.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a card signing request: the signed card's index, the next step of the signing (a
 * verification or a redirect to the bank's app), or, while the bank decides, how often and how many
 * times to ask for the result.
 */
public class SignResult extends SignCardResult {
    @SerializedName("card_index")
    public String cardIndex;
    @SerializedName("next_step")
    public NextStepActionData nextStep;
    @SerializedName("polling_times")
    public int pollingTimes;
    @SerializedName("polling_frequency")
    public int pollingFrequency;
    @SerializedName("origin_trace_id")
    public String originTraceId;
}
