package com.didi.payment.wallet_ui.selector;

/**
 * Description: 选择器选择类型
 */

public @interface WalletSelectorType {
}
