package com.didi.payment.wallet.global.wallet.view.view.home.version;

/** The wallet home of version 3: its page of its own. */
public final class V3Home extends HomeVersion {
    public V3Home() {
        super("com.didi.payment.wallet.global.wallet.view.view.home.v3.WalletSideV3Activity");
    }
}
