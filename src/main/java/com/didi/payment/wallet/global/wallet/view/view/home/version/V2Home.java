package com.didi.payment.wallet.global.wallet.view.view.home.version;

/** The wallet home of version 2: the wallet's main list page. */
public final class V2Home extends HomeVersion {
    public V2Home() {
        super("com.didi.payment.wallet.global.wallet.view.activity.WalletMainListActivity");
    }
}
