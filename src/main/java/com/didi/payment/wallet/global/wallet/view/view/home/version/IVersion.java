package com.didi.payment.wallet.global.wallet.view.view.home.version;

import android.content.Context;

/** One version of the wallet home: opens its page. */
public interface IVersion {
    /** Opens the home page for a result under requestCode (when above 0), with the caller's ext and source. */
    void call(Context context, int requestCode, String ext, String source);
}
