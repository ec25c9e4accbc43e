/*
 * Implements the r_2 callbacks that AudioFocusController registers with its audio policy. Each
 * callback holds the SpeechController monitor and changes the controller's private state through
 * its static accessors. a() restores any saved duck offset to the music stream, sets the state to
 * u_2.a and resumes speech; b() abandons focus and pauses speech.
 */
package com.google.android.libraries.navigation.internal.speech;

import android.media.AudioManager;

import com.google.android.libraries.navigation.internal.speech.r_2;
import com.google.android.libraries.navigation.internal.speech.u_2;

final class VolumeDuckingCallback implements r_2 {
  private final AudioFocusController outer;

  @Override
  public final void a() {
    synchronized (AudioFocusController.getSpeechController(outer)) {
      if (AudioFocusController.getDuckDelta(outer) != 0) {
        int volume = AudioFocusController.getAudioManager(outer)
            .getStreamVolume(AudioManager.STREAM_MUSIC)
            + AudioFocusController.getDuckDelta(outer);
        int maxVolume = AudioFocusController.getAudioManager(outer)
            .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The volume is clamped to 0..max: a volume of 3 with delta -5 gives 0, and with a max of
        // 15, 14 + 3 gives 15.
        int targetVolume = Math.min(Math.max(volume, 0), maxVolume);
        AudioFocusController.getAudioManager(outer)
            .setStreamVolume(
              AudioManager.STREAM_MUSIC,
              targetVolume,
              AudioManager.FLAG_SHOW_UI);
        AudioFocusController.resetDuckDelta(outer, 0);
      }
      AudioFocusController.setCurrentState(outer, u_2.a);
      AudioFocusController.getSpeechController(outer).resume();
    }
  }

  @Override
  public final void b() {
    synchronized (AudioFocusController.getSpeechController(outer)) {
      outer.abandonFocus();
      AudioFocusController.getSpeechController(outer).pause();
    }
  }

  VolumeDuckingCallback(AudioFocusController outer) {
    this.outer = outer;
  }
}
