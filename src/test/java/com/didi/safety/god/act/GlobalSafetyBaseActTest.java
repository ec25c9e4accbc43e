package com.didi.safety.god.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The safety screens' frame: the screen's message and content go into it, and its back button closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSafetyBaseActTest {

    public static class Screen extends GlobalSafetyBaseAct {
        @Override
        protected void initViews() {
            titleText.setText("views ready");
        }

        @Override
        protected int getMessageRes() {
            return R.string.loading;
        }

        @Override
        protected int getContentLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void fillsTheFrameAndClosesOnBack() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        assertEquals(screen.getString(R.string.loading), screen.messageText.getText().toString());
        assertEquals("views ready", screen.titleText.getText().toString());
        assertEquals(1, screen.contentContainer.getChildCount());
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
