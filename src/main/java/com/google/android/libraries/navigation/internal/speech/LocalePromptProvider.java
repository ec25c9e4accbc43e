/*
 * Extends alert creation with an asynchronous schedule call, which takes a play mode and signals
 * readiness through a PromptReadyListener, and with a locale setter.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.prompts.PromptRequest;
import com.google.android.libraries.navigation.internal.tts.TtsInterface;

import java.util.Locale;

public interface LocalePromptProvider extends AlertFactory {
    void schedule(PromptRequest request, PromptReadyListener listener, TtsInterface.PlayMode playMode);

    void setLocale(Locale locale);
}
