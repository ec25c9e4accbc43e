package app.tts2;

import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;

import java.util.List;

/**
 * The player while speech is not configured: with no context there is no engine to speak with,
 * so each prompt is turned down (-1) and nothing plays.
 */
final class SilentPlayer implements TtsPlayer {

    static final SilentPlayer INSTANCE = new SilentPlayer();

    @Override
    public int speakBytes(byte[] bArr, Priority priority, TtsListener listener) {
        return -1;
    }

    @Override
    public int speak(String str, Priority priority, TtsListener listener) {
        return -1;
    }

    @Override
    public void speakResourceWithListener(int i, Priority priority, TtsListener listener) {
    }

    @Override
    public void speakResource(int i, Priority priority) {
    }

    @Override
    public int speakFiltered(String str, Priority priority, TtsListener listener) {
        return -1;
    }

    @Override
    public int speakFilteredQueued(String str, Priority priority, TtsListener listener) {
        return -1;
    }

    @Override
    public int speakQueued(String str, Priority priority, TtsListener listener) {
        return -1;
    }

    @Override
    public int speakList(List<PlayData> list, Priority priority, TtsListener listener) {
        return -1;
    }

    @Override
    public void cancelAll() {
    }

    @Override
    public void initialize2() {
    }

    @Override
    public void release() {
    }

    @Override
    public void stop(int i) {
    }
}
