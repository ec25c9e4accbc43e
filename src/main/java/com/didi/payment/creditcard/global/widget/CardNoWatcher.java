/*
 * Card-number watcher that reuses WalletCardNoWatcher's behavior unchanged for the given EditText.
 */
package com.didi.payment.creditcard.global.widget;

import android.widget.EditText;

import com.didi.payment.wallet_ui.edit.WalletCardNoWatcher;

public class CardNoWatcher extends WalletCardNoWatcher {
    public CardNoWatcher(EditText editText) {
        super(editText);
    }
}
