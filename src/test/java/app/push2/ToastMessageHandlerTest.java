package app.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.media.MediaPlayer;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.app.init.base.TtsInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import app.services.ServiceLocator;
import app.tts2.Tts;

/** The push message handler for key 245, as the registry hands it to the push parser: it plays its prompt. */
@RunWith(RobolectricTestRunner.class)
public class ToastMessageHandlerTest {

    @After
    public void reset() {
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void theHandlerForKey245PlaysThePushPrompt() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        new TtsInit().init(app);
        // A prompt left by an earlier test in this process would keep the queued one waiting.
        Tts.cancelAll();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        MessageHandler handler = null;
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 245) {
                handler = each;
            }
        }
        assertNotNull(handler);
        handler.handle("ignored");

        long deadline = System.currentTimeMillis() + 5000;
        while ((players.isEmpty() || players.get(0).getState() != ShadowMediaPlayer.State.STARTED)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
