package com.didi.payment.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts turn into whole cents, large ones too. */
public class MathUtilTest {

    @Test
    public void largeAmountsTurnIntoTheirExactCents() {
        assertEquals(20000001, MathUtil.dollarToCent(200000.01));
        assertEquals(20000001, MathUtil.dollarToCent(200000.01f));
        assertEquals(67108900, MathUtil.dollarToCent(671089));
    }
}
