package com.didiglobal.driver.main.solrovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.tracking2.ShadowMMKV;

/** The open-ride guide: its confirm button shows, and a tap opens the code page in its place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SolroViaGuideActivityTest {

    @Test
    public void confirmOpensTheCodePageAndLeavesTheGuide() {
        SolroViaGuideActivity guide = Robolectric.buildActivity(SolroViaGuideActivity.class).setup().get();

        View confirm = guide.findViewById(R.id.btn_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();

        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(SolroViaInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
