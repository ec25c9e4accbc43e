package com.didiglobal.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.didiglobal.R;
import com.didiglobal.ui.widget.GlobalButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The kit's dialog: each action becomes a button under the message; a click runs the action's
 * listener, and closes the dialog (after its fade) unless the action keeps it open.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalDialogTest {

    @Test
    public void actionsRunAndOnlyTheClosingOneDismisses() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = page.get();
        List<String> clicks = new ArrayList<>();
        GlobalDialog dialog = new GlobalDialog(activity);
        dialog.setTitle("Title");
        dialog.setMessage("Message");
        dialog.setActions(new GlobalDialogAction("Stay", v -> clicks.add("stay"), false),
                new GlobalDialogAction("Close", v -> clicks.add("close")));
        dialog.show();
        idle();

        List<GlobalButton> buttons = buttons(dialog.findViewById(R.id.container_ll));
        assertEquals(2, buttons.size());
        assertEquals("Stay", buttons.get(0).getText().toString());

        buttons.get(0).performClick();
        idle();
        assertTrue(dialog.isShowing());

        buttons.get(1).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("stay", "close"), clicks);
        page.pause().stop().destroy();
    }

    @Test
    public void showsAgainAfterClosing() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        GlobalDialog dialog = new GlobalDialog(page.get());
        dialog.setTitle("Title");
        dialog.setMessage("Message");
        dialog.setActions(new GlobalDialogAction("Close", null));
        dialog.show();
        idle();
        dialog.dismiss();
        idle();

        dialog.show();
        idle();
        assertTrue(dialog.isShowing());
        assertEquals(1, buttons(dialog.findViewById(R.id.container_ll)).size());
        page.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<GlobalButton> buttons(ViewGroup container) {
        List<GlobalButton> found = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof GlobalButton) {
                found.add((GlobalButton) container.getChildAt(i));
            }
        }
        return found;
    }
}
