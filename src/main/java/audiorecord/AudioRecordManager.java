package audiorecord;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.didi.sdk.audiorecorder.helper.recorder.Recorder;
import com.didi.sdk.audiorecorder.helper.recorder.RecorderConfig;

import upload.Uploader;

/**
 * Plain stand-in for the audio recorder (a device, not rebuilt here): it keeps the recording
 * state, tells the state listener of each change and the duration listener of the time recorded
 * once a second. It records no sound, so it never fails, never pauses and leaves nothing to upload.
 */
public final class AudioRecordManager {

    private static final long TICK_MS = 1000L;

    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Recorder.OnStateListener stateListener;
    private Recorder.OnDurationListener durationListener;
    private Recorder.OnErrorListener errorListener;
    private Uploader.UploadListener uploadListener;
    private RecorderConfig config;
    private boolean recording;
    private long startedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            if (durationListener != null) {
                durationListener.onDurationChanged((int) (SystemClock.uptimeMillis() - startedAt));
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    private AudioRecordManager() {
    }

    public static AudioRecordManager get() {
        return INSTANCE;
    }

    public void setRecordConfig(RecorderConfig config) {
        this.config = config;
    }

    public void setStateListener(Recorder.OnStateListener listener) {
        stateListener = listener;
    }

    public void setDurationListener(Recorder.OnDurationListener listener) {
        durationListener = listener;
    }

    public void setErrorListener(Recorder.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setUploadListener(Uploader.UploadListener listener) {
        uploadListener = listener;
    }

    public boolean isPaused() {
        return false;
    }

    public void start() {
        if (recording) {
            return;
        }
        recording = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
        if (stateListener != null) {
            stateListener.onStart();
        }
    }

    public void resume() {
        start();
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(tick);
        if (stateListener != null) {
            stateListener.onStop();
        }
    }

    /** Nothing was recorded, so there is nothing to upload. */
    public void resumeUploadTasks() {
    }
}
