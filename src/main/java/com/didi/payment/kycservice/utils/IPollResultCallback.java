/*
 * Receives a poll's outcome: onSuccess gets the PollStatusResp and onFail the base WBaseResp
 * reply, both marked non-null.
 */
package com.didi.payment.kycservice.utils;

import com.didi.payment.commonsdk.net.WBaseResp;
import com.didi.payment.pix.net.response.PollStatusResp;

import org.jetbrains.annotations.NotNull;

public interface IPollResultCallback {

    void onSuccess(@NotNull PollStatusResp resp);

    void onFail(@NotNull WBaseResp resp);

}
