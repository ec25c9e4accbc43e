package com.didi.payment.wallet.global.wallet.view.view.home.version;

/** The wallet home of version 4: its page of its own. */
public final class V4Home extends HomeVersion {
    public V4Home() {
        super("com.didi.payment.wallet.global.wallet.view.view.home.v4.WalletSideV4Activity");
    }
}
