package push.zeus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import activity.ActivityManager2;
import app.push2.MessageHandler;
import app.services.ServiceLocator;

/** The Zeus push (key 7997), as the registry hands it to the push parser: its instructions run on the screen on top. */
@RunWith(RobolectricTestRunner.class)
public class ZeusPushHandlerTest {

    @Test
    public void aDialogInstructionShowsAndItsButtonRunsItsOwnInstruction() {
        // The stack attaches to one application a process; an earlier test's start-up jobs may have
        // attached it to theirs.
        ReflectionHelpers.setStaticField(ActivityManager2.class, "registered", false);
        ActivityManager2.getInstance().register((Application) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();

        MessageHandler handler = null;
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 7997) {
                handler = each;
            }
        }
        assertNotNull(handler);
        handler.handle("[{\"id\":\"z1\",\"type\":\"dialog\",\"data\":{\"title\":\"Heads up\",\"content\":\"Check the route\","
                + "\"buttons\":[{\"text\":\"OK\",\"actions\":[{\"id\":\"z2\",\"type\":\"toast\",\"data\":{\"text\":\"Thanks\"}}]}]}}]");
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Thanks", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
