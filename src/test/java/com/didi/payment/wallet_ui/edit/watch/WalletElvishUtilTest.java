package com.didi.payment.wallet_ui.edit.watch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Typed amounts turn into whole cents, large ones too. */
public class WalletElvishUtilTest {

    @Test
    public void aLargeAmountTurnsIntoItsExactCents() {
        assertEquals(20000001, WalletElvishUtil.Companion.dollarToCent(200000.01));
    }
}
