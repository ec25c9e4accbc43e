/*
 * Lets a player ask whether a request can be built at once with canPlay, or register a
 * PromptReadyListener for it with a play mode and options through playScheduled.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.prompts.PromptRequest;
import com.google.android.libraries.navigation.internal.voice2.PromptSource;
import com.google.android.libraries.navigation.internal.tts.TtsInterface;

public interface PromptScheduler extends LocalePromptProvider {
    void playScheduled(PromptRequest request, PromptReadyListener listener, TtsInterface.PlayMode playMode, PromptSource options);

    boolean canPlay(PromptRequest request);
}
