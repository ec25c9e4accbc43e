/*
 * Event carrying a flag for showing or hiding the balance loading state.
 */
package com.didi.payment.wallet.global.model.event;

public class WalletNewBalanceLoadingEvent {
    public boolean showLoading;
}
