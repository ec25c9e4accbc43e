/*
 * Final class with no declared fields or methods, so it holds no state or behaviour.
 */
package com.didi.payment.wallet.global.riskcontrol;

public final class SmsVerify {
}
