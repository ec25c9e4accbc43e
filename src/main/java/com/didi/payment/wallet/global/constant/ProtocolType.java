/*
 * Protocol kinds, with top-up as the only constant.
 */
package com.didi.payment.wallet.global.constant;

public enum ProtocolType {
    TOP_UP
}
