package app.driver2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didiglobal.driver.core.sdk.hybrid.GlobalHybridActivity;

import im2.DriverImContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web link tapped in a chat message opens in the app's web page, through the registry's
 * tracking sink (the web opener).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewOpenerTest {

    @Test
    public void aChatMessagesWebLinkOpensInTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        DriverImContext chat = new DriverImContext() {
        };

        assertTrue(chat.handLink(app, "https://help.example/chat"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GlobalHybridActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(String.valueOf(started.getExtras()).contains("https://help.example/chat"));
    }
}
