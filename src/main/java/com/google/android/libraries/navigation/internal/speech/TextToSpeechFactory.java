package com.google.android.libraries.navigation.internal.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Default implementation of {@link TtsFactory}.
 */
public final class TextToSpeechFactory implements TtsFactory {

  /**
   * Creates a instance of {@link TextToSpeechFactory}.
   */
  TextToSpeechFactory() {}

  @Override
  public final TextToSpeech createTextToSpeech(Context context, TextToSpeech.OnInitListener callback, String enginePackageName) {
    // The TextToSpeech constructor starts initialization asynchronously, and the listener reports
    // its result later.
    return new TextToSpeech(context, callback, enginePackageName);
  }
}
