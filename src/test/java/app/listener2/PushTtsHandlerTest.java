package app.listener2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.app.init.base.TtsInit;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.push2.MessageHandler;
import app.services.ServiceLocator;

import app.tts2.Tts;
import playback.TtsEngine;

/**
 * The voice broadcast push (301), as the registry hands it to the push parser: its text is spoken
 * by the platform engine.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTtsHandlerTest {

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void theVoiceBroadcastPushSpeaksItsText() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        new TtsInit().init(app);
        Tts.cancelAll();
        Object player = field(TtsEngine.getInstance(), "delegate");
        TextToSpeech engine = (TextToSpeech) field(player, "tts");
        ((TextToSpeech.OnInitListener) player).onInit(TextToSpeech.SUCCESS);

        MessageHandler handler = null;
        for (MessageHandler each : ServiceLocator.loadServices(MessageHandler.class)) {
            if (each.key() == 301) {
                handler = each;
            }
        }
        assertNotNull(handler);
        handler.handle("{\"tts_text\":\"Your passenger is waiting at gate 3\",\"msg_id\":\"m1\","
                + "\"template_id\":\"t1\",\"priority\":1}");

        long deadline = System.currentTimeMillis() + 5000;
        while (!"Your passenger is waiting at gate 3".equals(shadowOf(engine).getLastSpokenText())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("Your passenger is waiting at gate 3", shadowOf(engine).getLastSpokenText());
    }
}
