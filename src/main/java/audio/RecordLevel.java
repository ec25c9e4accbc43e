package audio;

import com.didi.beatles.im.access.recorder.IMOpenRecorder;

/** The loudness of the voice recording in progress as a level from 0 (silent or none) to 7. */
public final class RecordLevel {

    private RecordLevel() {
    }

    public static int current() {
        return IMOpenRecorder.maxAmplitude() * 8 / 32768;
    }
}
