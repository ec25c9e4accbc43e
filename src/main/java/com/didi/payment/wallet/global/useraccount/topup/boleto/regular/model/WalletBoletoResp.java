package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model;

import com.didi.payment.base.view.PayEvleDex;

import java.io.Serializable;

/** A boleto that tops up the wallet, as the wallet server gives it. */
public class WalletBoletoResp implements Serializable {
    public String currency;
    public PayEvleDex amount;
    /** The boleto's document. */
    public String url;
    public String typeableLine;
    /** PAID, UNPAID, EXPIRED... */
    public String status;
    public String expiryTime;
    public String accountEmail;
    public String receiverEmail;
}
