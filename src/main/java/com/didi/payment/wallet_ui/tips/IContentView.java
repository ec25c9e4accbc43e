/*
 * Single-method contract for building content against a given WalletTips instance.
 */
package com.didi.payment.wallet_ui.tips;

public interface IContentView {
    void build(WalletTips wallet);
}
