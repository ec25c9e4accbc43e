/*
 * Single callback that receives the email address entered for sending.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.contract;

public interface WalletSendEmailContract {
    void onSendClick(String email);
}
