package com.didi.gsui.economy.brarinor.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The passenger tags of a trip card flow into rows. */
@RunWith(RobolectricTestRunner.class)
public class PassengerFlowLayoutTest {

    private static View child(PassengerFlowLayout parent, int width, int height) {
        View view = new View(parent.getContext());
        parent.addView(view, new ViewGroup.MarginLayoutParams(width, height));
        return view;
    }

    @Test
    public void aTallerTagInTheSecondRowFitsInTheHeight() {
        PassengerFlowLayout layout = new PassengerFlowLayout(RuntimeEnvironment.getApplication());
        child(layout, 60, 10);
        child(layout, 60, 10);
        child(layout, 30, 30);
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));

        // Row one holds the first tag (10 high); row two the other two, the taller one 30 high.
        assertEquals(40, layout.getMeasuredHeight());
    }
}
