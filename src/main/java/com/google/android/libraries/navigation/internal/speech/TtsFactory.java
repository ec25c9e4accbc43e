/*
 * Builds an Android TextToSpeech from a context, an init listener and an engine package name.
 */
package com.google.android.libraries.navigation.internal.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Builds TextToSpeech objects.
 */
public interface TtsFactory {
    TextToSpeech createTextToSpeech(Context context, TextToSpeech.OnInitListener listener, String enginePackageName);
}
