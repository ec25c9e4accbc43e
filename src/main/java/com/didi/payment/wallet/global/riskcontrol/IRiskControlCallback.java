/*
 * Callback contract through which a risk-control step reports its outcome as an integer result
 * type.
 */
package com.didi.payment.wallet.global.riskcontrol;

/**
 * 风控回调接口
 */
public interface IRiskControlCallback {
    void onResult(int resultType);
}
