package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import dialog.DialogManagerProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A dialog's action goes through the registered dialog manager (DialogRepository), which opens
 * the routed page with the dialog's arguments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogRepositoryTest {

    @Test
    public void aDialogsActionOpensItsRoutedPageWithTheDialogsId() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle arguments = new Bundle();
        arguments.putString("id", "popup-7");

        DialogManagerProxy.getInstance().show(activity, "/main/homePageActivity", arguments, null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.didiglobal.driver.main.HomePageActivity", started.getComponent().getClassName());
        assertEquals("popup-7", started.getStringExtra("id"));
    }
}
