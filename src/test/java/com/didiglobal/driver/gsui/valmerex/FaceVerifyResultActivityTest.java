package com.didiglobal.driver.gsui.valmerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.tracking2.ShadowMMKV;
import kotlin.Unit;

/**
 * The face-verify failure popup: the caller sets the callbacks and starts the page with the
 * failure reason; exactly one outcome is reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FaceVerifyResultActivityTest {

    private final List<String> outcomes = new ArrayList<>();

    @After
    public void tearDown() {
        FaceVerifyResultActivity.Companion.setPrimaryCallback(null);
        FaceVerifyResultActivity.Companion.setSecondaryCallback(null);
        FaceVerifyResultActivity.Companion.setDismissCallback(null);
    }

    private ActivityController<FaceVerifyResultActivity> start(String reason) {
        FaceVerifyResultActivity.Companion.setPrimaryCallback(() -> record("primary"));
        FaceVerifyResultActivity.Companion.setSecondaryCallback(() -> record("secondary"));
        FaceVerifyResultActivity.Companion.setDismissCallback(() -> record("dismiss"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceVerifyResultActivity.class)
                .putExtra("face_verify_fail_reason", reason);
        // The verifier starts the page through its manifest entry.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActivityController<FaceVerifyResultActivity> controller =
                Robolectric.buildActivity(FaceVerifyResultActivity.class, intent).setup();
        settle();
        return controller;
    }

    private Unit record(String outcome) {
        outcomes.add(outcome);
        return Unit.INSTANCE;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void failedCheckShowsItsTextsAndTheFirstButtonReportsOnceAndCloses() {
        ActivityController<FaceVerifyResultActivity> controller = start("face_verify_fail");
        FaceVerifyResultActivity activity = controller.get();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        View root = popup.getWindow().getDecorView();
        assertNotNull(findText(root, activity.getString(R.string.payment_setting_module_user_verify_fail_banner_title)));
        assertNotNull(findText(root, activity.getString(R.string.payment_setting_module_user_verify_fail_content)));

        findText(root, activity.getString(R.string.payment_setting_module_user_verify_fail_primary_btn_text)).performClick();
        settle();

        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(List.of("primary"), outcomes);
        assertNull(FaceVerifyResultActivity.Companion.getPrimaryCallback());
    }

    @Test
    public void leavingWithoutAChoiceReportsADismissal() {
        ActivityController<FaceVerifyResultActivity> controller = start("face_verify_fail_over_times");
        assertNotNull(ShadowDialog.getLatestDialog());

        controller.pause().stop().destroy();

        assertEquals(List.of("dismiss"), outcomes);
    }
}
