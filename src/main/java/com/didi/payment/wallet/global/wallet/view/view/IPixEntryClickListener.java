package com.didi.payment.wallet.global.wallet.view.view;

import android.os.Bundle;

/**
 * Pix entry click callback.
 */
public interface IPixEntryClickListener {
    /**
     * Receives the Pix entry click; the shape of the Bundle is set by the caller.
     */
    void onPixEntryClick(Bundle data);
}
