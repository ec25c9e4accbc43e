package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.model;

import java.io.Serializable;
import java.util.List;

/** The driver's top-up boletos; errno 0 when the list is given. */
public class WalletBoletoHistoryResp implements Serializable {
    public int errno;
    public String errmsg;
    public List<WalletBoletoResp> data;
}
