package com.didi.gsui.orderflow.tripendv2.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import formatter.DistanceFormatter;

/** The cash-back amount field keeps what the driver typed while it reformats it. */
@RunWith(RobolectricTestRunner.class)
public class AmountDecimalEditTextTest {

    @Test
    public void deletingTheLeadingZeroKeepsTheDecimals() {
        AmountDecimalEditText field = new AmountDecimalEditText(RuntimeEnvironment.getApplication());
        String separator = DistanceFormatter.Companion.getInstance().getDecimalSymbol();
        field.setText("0" + separator + "45");

        field.getText().delete(0, 1);

        assertEquals("0" + separator + "45", field.getText().toString());
    }
}
