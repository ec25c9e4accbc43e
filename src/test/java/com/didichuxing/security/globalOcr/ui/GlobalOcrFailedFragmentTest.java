package com.didichuxing.security.globalOcr.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didiglobal.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The OCR collection's failure page: it shows the title and the server's message (line breaks
 * written as "\n" broken), in the card's colours; its two buttons are the only way out.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalOcrFailedFragmentTest {

    @Test
    public void showsTheFailureAndLeavesOnlyThroughItsButtons() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GuideResponseResult.ViewColor colors = new GuideResponseResult.ViewColor();
        colors.themeColor = "#FF7E33";
        colors.gradientStartColor = "#FF5303";
        colors.gradientEndColor = "#FF9143";
        GlobalOcrFailedFragment page = GlobalOcrFailedFragment.newInstance("Upload failed", "Check the card\\nand try again", colors);
        List<String> clicks = new ArrayList<>();
        page.listener = new GlobalOcrFailedFragment.FailedListener() {
            @Override
            public void onPrimaryClick() {
                clicks.add("retry");
            }

            @Override
            public void onSecondaryClick() {
                clicks.add("exit");
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        View root = page.requireView();

        assertEquals("Upload failed", ((TextView) root.findViewById(R.id.globalocr_failed_tv_title)).getText().toString());
        assertEquals("Check the card\nand try again", ((TextView) root.findViewById(R.id.globalocr_failed_tv_message)).getText().toString());
        assertEquals(0xFFFF7E33, ((TextView) root.findViewById(R.id.globalocr_failed_btn_primary)).getCurrentTextColor());
        assertTrue(root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        root.findViewById(R.id.globalocr_failed_btn_primary).performClick();
        root.findViewById(R.id.globalocr_failed_btn_secondary).performClick();
        assertEquals(List.of("retry", "exit"), clicks);
    }
}
