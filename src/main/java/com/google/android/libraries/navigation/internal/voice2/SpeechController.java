package com.google.android.libraries.navigation.internal.voice2;

import com.google.android.libraries.navigation.internal.voice2.d_2;
import com.google.android.libraries.navigation.internal.tq.f;
import com.google.android.libraries.navigation.internal.tr.a_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Interface for controlling the speech playback.
 */
public interface SpeechController {

  /** A callback for receiving events of (speech) audio playback. */
  interface PlaybackListener {

    /** Progress during an audio playback. */
    void onProgress(long progress);

    /** Called when speech playback ends. */
    void onComplete(AudioEventType type);
  }

  /**
   * Opaque token from startPlayback; it means something only when passed to cancelPlayback.
   */
  interface PlaybackHandle {}

  /** Default timeout in milliseconds. */
  int DEFAULT_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(2L);

  /** Requests playback of a prompt and returns a handle for it. */
  PlaybackHandle startPlayback(a_2 request, d_2 subsystem,
      PlaybackListener listener);

  /** Cancels the playback identified by the handle. */
  void cancelPlayback(PlaybackHandle handle);

  /** Adds the prompts to the queue. */
  void enqueue(List<a_2> prompt);

  /** Stops playback. */
  void stop();

  /** Pauses playback. */
  void pause();

  /** Resumes playback. */
  void resume();

  void release();

  void cancel();

  f getAudioSession();

  /**
   * AudioFocusController compares this with the RESPONSE outcomes to let response prompts bypass
   * the grace window.
   */
  d_2 getPlaybackOutcome();

  void setMuted(boolean isMuted);
}
