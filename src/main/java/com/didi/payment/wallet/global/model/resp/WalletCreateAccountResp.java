/*
 * Account-creation response whose data exposes the resulting account status as the wallet
 * service's AccountInfo.
 */
package com.didi.payment.wallet.global.model.resp;

import com.didi.payment.base.service.IWalletService;
import com.didi.payment.commonsdk.net.WBaseResp;

public class WalletCreateAccountResp extends WBaseResp {
    public DataBean data;

    public static class DataBean {
        public IWalletService.AccountInfo accountStatus;
    }
}
