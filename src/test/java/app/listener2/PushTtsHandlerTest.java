package app.listener2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.core.app.init.base.TtsInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.push2.MessageHandler;
import app.services.ServiceLocator;
import app.tts2.Tts;
import playback.TtsEngine;

/**
 * The push handler the registry gives for spoken prompts (type 301) speaks the pushed text.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTtsHandlerTest {

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void aPushedPromptIsSpoken() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        new TtsInit().init(app);
        Object player = field(TtsEngine.getInstance(), "delegate");
        TextToSpeech engine = (TextToSpeech) field(player, "tts");
        ((TextToSpeech.OnInitListener) player).onInit(TextToSpeech.SUCCESS);

        // A prompt an earlier test left playing would hold the queue: the test engine never ends one.
        Tts.cancelAll();

        MessageHandler handler = null;
        for (MessageHandler candidate : ServiceLocator.getServices(MessageHandler.class)) {
            if (candidate.key() == 301) {
                handler = candidate;
            }
        }
        assertNotNull(handler);
        handler.handle("{\"tts_text\":\"New trip nearby\",\"msg_id\":\"m1\",\"priority\":1}");

        long deadline = System.currentTimeMillis() + 5000;
        while (!"New trip nearby".equals(shadowOf(engine).getLastSpokenText())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("New trip nearby", shadowOf(engine).getLastSpokenText());
    }
}
