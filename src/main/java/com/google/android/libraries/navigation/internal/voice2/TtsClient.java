/*
 * Wraps a text-to-speech engine behind one interface. Callers set rate and language, check voice
 * and language support, and speak prompts with parameters, an id and a prefix. Init and progress
 * callbacks use Android TextToSpeech listener types.
 */
package com.google.android.libraries.navigation.internal.voice2;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/** Interface to text-to-speech for navigation VoicePrompts. */
public interface TtsClient {

  void setSpeechRate(float speechRate);

  Locale getLocale();

  int setLanguage(Locale locale);

  boolean isVoiceAvailable(String synthesizer);

  int checkLanguage(Locale locale);

  int speak(String prompt, com.google.android.libraries.navigation.internal.el.n_2 params, String id,
      String prefix);

  void setInitListener(TextToSpeech.OnInitListener listener);

  int getEngineState();

  int setProgressListener(UtteranceProgressListener listener);
}
