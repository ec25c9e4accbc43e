package com.didi.beatles.im.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.beatles.im.common.IMLifecycleHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import im.dialog.IMDialogManager;

/**
 * The chat page's location dialog: it waits until the page is resumed, then shows, and its confirm
 * button reaches the presenter's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest {

    private final StringBuilder pressed = new StringBuilder();

    @Test
    public void showsOnResumeAndConfirms() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = page.get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        IMDialogManager dialog = DialogFactory.create(activity, 0, "Send my location?", "Send", "Cancel",
                new IMDialogManager.DialogCallback() {
                    @Override public void onConfirm() { pressed.append("confirm"); }
                    @Override public void onCancel() { pressed.append("cancel"); }
                });
        dialog.showWhenReady(IMLifecycleHandler.bind(activity), fragments, "show_location");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragments.findFragmentByTag("show_location"));

        page.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shown = (DialogFragment) fragments.findFragmentByTag("show_location");
        assertNotNull(shown);
        AlertDialog alert = (AlertDialog) shown.getDialog();
        assertNotNull(alert);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("confirm", pressed.toString());
    }
}
