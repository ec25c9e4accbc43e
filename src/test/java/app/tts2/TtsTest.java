package app.tts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.didichuxing.driver.sdk.DriverApplication;
import com.didichuxing.driver.sdk.tts.Priority;
import com.didiglobal.driver.core.app.init.base.TtsInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import playback.TtsEngine;
import status.callback.StatusListener;

/**
 * The speech startup job sets speech up; a prompt is then spoken by the platform engine, off the
 * caller's thread.
 */
@RunWith(RobolectricTestRunner.class)
public class TtsTest {

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void speaksAPromptOnceTheJobHasRun() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        new TtsInit().init(app);
        // The platform engine (made once per process, maybe by an earlier test, which may have
        // spoken on it) reports that it is ready.
        Object player = field(TtsEngine.getInstance(), "delegate");
        TextToSpeech engine = (TextToSpeech) field(player, "tts");
        ((TextToSpeech.OnInitListener) player).onInit(TextToSpeech.SUCCESS);

        assertNotEquals(-1, Tts.speakText("Turn left", Priority.ORDER, null));

        long deadline = System.currentTimeMillis() + 5000;
        while (!"Turn left".equals(shadowOf(engine).getLastSpokenText())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("Turn left", shadowOf(engine).getLastSpokenText());
    }

    @Test
    public void eachQueuedPromptReportsItsOwnEnd() throws Exception {
        new TtsInit().init((DriverApplication) RuntimeEnvironment.getApplication());
        Object player = field(TtsEngine.getInstance(), "delegate");
        ((TextToSpeech.OnInitListener) player).onInit(TextToSpeech.SUCCESS);
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();

        TtsEngine.getInstance().play("Turn left", ended(first), 1);
        TtsEngine.getInstance().play("Turn right", ended(second), 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(1), first);
        assertEquals(Arrays.asList(2), second);
    }

    private static StatusListener ended(List<Integer> indexes) {
        return new StatusListener() {
            @Override public void onStatusChanged(int newStatus) { }
            @Override public void onProgressChanged(int progress) { indexes.add(progress); }
            @Override public void onErrorCode(int errcode) { }
        };
    }

    @Test
    public void aWorkerThatIsShutDownEnds() throws Exception {
        WorkThread worker = new WorkThread();
        worker.start();
        worker.shutdown();
        worker.join(2000);
        assertFalse(worker.isAlive());
    }
}
