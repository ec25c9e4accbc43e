package com.didiglobal.privacysdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The privacy SDK's bottom dialog: shown with its builder's texts and buttons. */
@RunWith(RobolectricTestRunner.class)
public class GlobalDialogTest {

    private static GlobalDialog.IButtonAction button(GlobalDialog.IButtonAction.ButtonType type, String name, Runnable action) {
        return new GlobalDialog.IButtonAction() {
            @Override
            public ButtonType getType() {
                return type;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public Runnable getAction() {
                return action;
            }
        };
    }

    @Test
    public void showsTheBuildersTextsAndButtonsAndRunsTheButtonsAction() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] agreed = new boolean[1];
        GlobalDialog dialog = new GlobalDialog();
        dialog.createBuilder()
                .setTitle("Location access")
                .setButtons(new GlobalDialog.IButtonAction[]{
                        button(GlobalDialog.IButtonAction.ButtonType.POSITIVE, "Agree", () -> agreed[0] = true)})
                .show(activity.getSupportFragmentManager(), "privacy");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(dialog.isAdded());
        View root = dialog.getView();
        assertEquals("Location access", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.message).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_negative).getVisibility());
        TextView positive = root.findViewById(R.id.btn_positive);
        assertEquals("Agree", positive.getText().toString());

        positive.performClick();
        assertTrue(agreed[0]);
        assertFalse(dialog.isDismissing());
    }
}
