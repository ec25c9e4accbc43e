package com.didi.payment.base.service;

/**
 * 钱包首页类型
 */
public @interface WalletHomeType {
}
