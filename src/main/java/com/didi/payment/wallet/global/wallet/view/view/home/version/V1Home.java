package com.didi.payment.wallet.global.wallet.view.view.home.version;

/** The wallet home of version 1: the wallet's main list page. */
public final class V1Home extends HomeVersion {
    public V1Home() {
        super("com.didi.payment.wallet.global.wallet.view.activity.WalletMainListActivity");
    }
}
