package com.didiglobal.driver.guide;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.didiglobal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The guide's check button: its step hint stays hidden for a single step and reads "n/total"
 * otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideCheckButtonTest {

    @Test
    public void hintShowsStepOfTotalUnlessSingleStep() {
        GuideCheckButton button = new GuideCheckButton(RuntimeEnvironment.getApplication());
        View hint = button.findViewById(R.id.ll_hint);
        TextView text = button.findViewById(R.id.tv_text);
        // Without attributes both default to 1: hidden.
        assertEquals(View.GONE, hint.getVisibility());

        button.setOrderHint(2, 3);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("2/3", text.getText().toString());

        button.setOrderHint(3, 1);
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(View.GONE, text.getVisibility());
    }
}
