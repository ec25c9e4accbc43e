/*
 * Operations the Tts facade forwards to, implemented by the real player and a silent fallback. In
 * TtsPlayerImpl, int results are task hash codes that stop accepts, or -1 when no task was
 * created.
 */
package app.tts2;

import com.didichuxing.driver.sdk.tts.PlayData;
import com.didichuxing.driver.sdk.tts.Priority;

import java.util.List;

interface TtsPlayer {

    int speakBytes(byte[] bytes, Priority priority, TtsListener listener);

    int speak(String text, Priority priority, TtsListener listener);

    void speakResourceWithListener(int resId, Priority priority, TtsListener listener);

    void speakResource(int resId, Priority priority);

    @Deprecated
    int speakFiltered(String text, Priority priority, TtsListener listener);

    @Deprecated
    int speakFilteredQueued(String text, Priority priority, TtsListener listener);

    int speakQueued(String text, Priority priority, TtsListener listener);

    int speakList(List<PlayData> list, Priority priority, TtsListener listener);

    void cancelAll();

    void initialize2();

    void release();

    void stop(int tag);
}
