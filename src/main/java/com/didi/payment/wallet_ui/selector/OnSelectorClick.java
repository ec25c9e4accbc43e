/*
 * Callback that receives a WalletSelector and returns a boolean result.
 */
package com.didi.payment.wallet_ui.selector;

/**
 * Description: 选择器点击事件回调定义
 */

public interface OnSelectorClick {
    boolean onClick(WalletSelector selector);
}
