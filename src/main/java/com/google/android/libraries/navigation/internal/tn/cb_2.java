/*
 * Listens for the text-to-speech engine's start-up and hands its status to the player.
 */
package com.google.android.libraries.navigation.internal.tn;

import android.speech.tts.TextToSpeech;

import com.google.android.libraries.navigation.internal.voice2.j_2;

import java.util.Locale;

/**
 * callback when init
 */
final class cb_2 implements TextToSpeech.OnInitListener {
    private final by_2 b;
  private final j_2 a;

    cb_2(by_2 player,j_2 settings) {
    this.b = player;
    this.a = settings;
  }

  @Override
  public final void onInit(int result) {
    // The status is stored on the player before by_2.a runs with the default locale.
    this.b.a = result;
    by_2.a(this.b, result, Locale.getDefault(), this.a);
  }
}
