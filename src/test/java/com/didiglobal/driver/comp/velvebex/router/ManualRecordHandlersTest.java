package com.didiglobal.driver.comp.velvebex.router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.velvebex.business.triprecording.TripRecordingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.RouterFacade;

/**
 * The links "unidriver://record/startAudioRec" and "unidriver://record/stopAudioRec" start and
 * stop the driver's manual trip recording.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualRecordHandlersTest {

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("experiment_results", Context.MODE_PRIVATE).edit()
                .putString("global_driver_audio_recording_toggle_v2", "{\"allow\":true,\"params\":{\"enable\":1}}")
                .commit();
    }

    @After
    public void tearDown() {
        TripRecordingManager.Companion.getInstance().stop();
    }

    @Test
    public void theLinksStartAndStopTheManualRecording() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(TripRecordingManager.Companion.getInstance().isRecording());

        RouterFacade.build("unidriver://record/startAudioRec").start(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TripRecordingManager.Companion.getInstance().isRecording());

        RouterFacade.build("unidriver://record/stopAudioRec").start(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TripRecordingManager.Companion.getInstance().isRecording());
    }
}
