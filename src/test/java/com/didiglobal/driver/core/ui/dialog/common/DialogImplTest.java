package com.didiglobal.driver.core.ui.dialog.common;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogImplTest {

    @Test
    public void aCheckRowWithoutAFirstButtonStillShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogDriver dialog = new DialogDriver.Builder(activity)
                .setTitle("Terms changed")
                .setCheckText("I have read the terms")
                .setSecondButtonText("Close")
                .create();
        dialog.setCancelable(false);
        assertTrue(dialog.isShowing());
    }
}
