package com.didi.payment.wallet_ui.bulletin;

/**
 * <p>
 *
 *     顶部公告类型
 *
 *
 */
public @interface WalletBulletinType {
}
