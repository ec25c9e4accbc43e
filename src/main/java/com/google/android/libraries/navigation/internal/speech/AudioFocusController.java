/*
 * Decides whether a voice prompt may play by asking Android for audio focus, and posts focus
 * changes to an event bus. The create factory builds a q_2 policy from the flags and the
 * MediaRouter. It then runs initialize, so the controller is subscribed and its ducking callback
 * is registered before create returns. Callers get a playback state from a(d_2) and release focus
 * through a(); system focus loss and VolumeDuckingCallback also abandon focus. Methods that change
 * state synchronize on the SpeechController instance, the same monitor that VolumeDuckingCallback
 * and the delayed task in scheduleFocusUpdate take.
 */
package com.google.android.libraries.navigation.internal.speech;

import android.app.Application;
import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.abn.bf_2;
import com.google.android.libraries.navigation.internal.hl.b_2;
import com.google.android.libraries.navigation.internal.flags6.s_2;
import com.google.android.libraries.navigation.internal.route.h;
import com.google.android.libraries.navigation.internal.route.l_2;
import com.google.android.libraries.navigation.internal.guidance6.j_2;
import com.google.android.libraries.navigation.internal.speech.o_2;
import com.google.android.libraries.navigation.internal.speech.q_2;
import com.google.android.libraries.navigation.internal.speech.r_2;
import com.google.android.libraries.navigation.internal.speech.u_2;
import com.google.android.libraries.navigation.internal.speech.v_2;
import com.google.android.libraries.navigation.internal.voice2.d_2;
import com.google.android.libraries.navigation.internal.tp.a_2;
import com.google.android.libraries.navigation.internal.voice2.SpeechController;
import com.google.android.libraries.navigation.internal.zu.a_2.a_3.a_4;

import java.util.concurrent.TimeUnit;

/**
 * Coordinates audio focus and audio routing for voice prompts.
 *
 * <p>Focus is requested from the {@link AudioManager} before speech is played and is abandoned
 * again when focus is lost or the route transfer ends.
 */
final class AudioFocusController implements AudioManager.OnAudioFocusChangeListener,
    v_2 {

  private final Application application;
  private final SpeechController speechController;
  private final b_2 eventBus;
  private final com.google.android.libraries.navigation.internal.ob.a_2 clock;
  private final o_2 audioPolicy;
  private final com.google.android.libraries.navigation.internal.je.d_2 flags;
  private final j_2 settings;
  private final AudioManager audioManager;
  private final bf_2 executor;
  private final l_2 config;
  private final h navigationStats;

  private AudioFocusRequest focusRequest; // null until focus is first requested
  /**
   * Last gain posted to the event bus. updateFocusState compares new values against it so that
   * unchanged gains are not posted again; it starts at 0.
   */
  private int focusGain;
  /**
   * Reason sent to the bus together with focusGain.
   */
  private int focusReason;

  /**
   * Result cached by a(d_2). Only u_2.b lets a new focus request be made, and abandonFocus puts it
   * back to u_2.b.
   */
  private int currentState;
  /**
   * Latest priority passed to a(int), kept so it can be applied when playback returns to IDLE.
   */
  private int pendingFocus;
  private a_4 playbackState; // null until the first state change
  /**
   * Clock reading taken in setPlaybackState, which isWithinGrace measures against
   * FOCUS_TIMEOUT_MILLIS.
   */
  private long lastStateChangeTime;
  /**
   * Volume offset that VolumeDuckingCallback.a adds to STREAM_MUSIC and then clears. When
   * audioPolicy.d() holds and both it and audioPolicy.a() are zero, a(d_2) returns u_2.b without
   * requesting focus.
   */
  private int duckDelta;

  /** Builds a new instance of {@link v_2}. */
  public static v_2 create(
      Application application,
      j_2 settings,
      SpeechController speechController,
      com.google.android.libraries.navigation.internal.je.d_2 flags,
      b_2 eventBus,
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      l_2 config,
      h navigationStats,
      bf_2 executor) {
    q_2 audioPolicy = new q_2(flags,
        MediaRouter.getInstance(application));
    AudioFocusController ctrl = new AudioFocusController(
        application, settings, speechController, flags, eventBus, clock, audioPolicy, config,
        navigationStats, executor);
    // Runs after the constructor, so the bus subscription, which passes this, happens only once
    // every final field is set.
    ctrl.initialize();
    return ctrl;
  }

  private AudioFocusController(
      Application application,
      j_2 settings,
      SpeechController speechController,
      com.google.android.libraries.navigation.internal.je.d_2 flags,
      b_2 eventBus,
      com.google.android.libraries.navigation.internal.ob.a_2 clock,
      o_2 audioPolicy,
      l_2 config,
      h navigationStats,
      bf_2 executor) {
    this.application = application;
    this.speechController = speechController;
    this.flags = flags;
    this.eventBus = eventBus;
    this.clock = clock;
    this.audioPolicy = audioPolicy;
    this.settings = settings;
    this.audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    this.config = config;
    this.navigationStats = navigationStats;
    this.executor = executor;

    // Starting at u_2.b means the first a(d_2) call goes on to request focus.
    currentState = u_2.b;
    pendingFocus = com.google.android.libraries.navigation.internal.to.h.a;
  }

  private void initialize() {
    // Subscribes this controller for hc.a_2 events through the subscriber wrapper.
    AudioFocusSubscriber.subscribe(eventBus, this);

    // Sends the initial priority through the normal path; it is posted only if it differs from
    // focusGain, which starts at 0.
    a(com.google.android.libraries.navigation.internal.to.h.a);
    // volumeCallback is a field initializer, so it is already built when this runs.
    audioPolicy.a(volumeCallback);
  }

  /** Returns true if there is an active telephony call in progress. */
  private boolean isCallActive() {
    // From Android 12 the audio mode is checked, and MODE_IN_COMMUNICATION counts as a call just
    // like MODE_IN_CALL.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      int mode = audioManager.getMode();
      return (mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION);
    } else {
      // Before Android 12 the telephony call state is read; if there is no TelephonyManager, the
      // method reports no call.
      TelephonyManager telephonyManager = (TelephonyManager) application
          .getSystemService(Context.TELEPHONY_SERVICE);
      return telephonyManager != null
          && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }
  }

  /** Returns true if a response prompt is currently being processed. */
  private boolean isResponsePlaying() {
    return a_4.PROCESSING == playbackState
        && (d_2.RESPONSE == speechController.getPlaybackOutcome()
            || d_2.RESPONSE_KEEP_PLAYING_ON_STOP_NAVIGATION
                == speechController.getPlaybackOutcome());
  }

  /** Returns true if the playback state is not idle and changed within the timeout. */
  private boolean isWithinGrace() {
    if (playbackState != null && playbackState != a_4.IDLE) {
      // Example: a state set at 10,000 ms and checked at 50,000 ms gives 40,000 < 60,000, so the
      // method returns true. Checked at 75,000 ms, the state is forced to IDLE instead, which also
      // applies the pending focus.
      if ((clock.c() - lastStateChangeTime) < FOCUS_TIMEOUT_MILLIS) {
        return true;
      } else {
        // Assume after a reasonable duration, the playback has stopped.
        setPlaybackState(a_4.IDLE);
      }
    }
    return false;
  }

  /**
   * While a non-response playback is still within grace, returns u_2.b at once; a cached state
   * other than u_2.b is returned with no new request. Otherwise, when audioPolicy.d() holds,
   * exclusive transient focus is requested, and a grant calls audioPolicy.b() and yields u_2.c. If
   * audioPolicy.d() does not hold, source.i.d chooses ducking or exclusive focus, and a grant
   * yields u_2.a.
   */
  @Override
  public int a(d_2 source) {
    synchronized (speechController) {
      if (isWithinGrace() && !isResponsePlaying()) {
        currentState = u_2.b;
        return currentState;
      }

      if (currentState != u_2.b) {
        return currentState;
      }

      if (audioPolicy.d()) {
        if (audioPolicy.a() == 0 && duckDelta == 0) {
          currentState = u_2.b;
          return currentState;
        }
        if (requestAudioFocus(source, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)) {
          audioPolicy.b();
          currentState = u_2.c;
        } else {
          currentState = u_2.b;
        }
      } else {
        currentState = requestAudioFocus(
            source, source.i.d
                ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
                : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                    ? u_2.a : u_2.b;
      }

      // During a call, the s_2.ba flag (passed true as default) makes the method return u_2.a even
      // when focus was refused; the cached currentState is not changed.
      if (isCallActive()) {
        return flags.b(s_2.ba, true) ? u_2.a : currentState;
      }

      return currentState;
    }
  }

  /**
   * On API 26 and above the request is kept in focusRequest so abandonFocus can release that same
   * object; older APIs use the listener form on STREAM_MUSIC. A delayed grant returns false,
   * because only AUDIOFOCUS_REQUEST_GRANTED counts.
   */
  private boolean requestAudioFocus(d_2 source, int focusGain) {
    int result;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      focusRequest = new AudioFocusRequest.Builder(focusGain)
          .setAudioAttributes(source.a()).setOnAudioFocusChangeListener(this).build();
      result = audioManager.requestAudioFocus(focusRequest);
    } else {
      result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, focusGain);
    }
    return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
  }

  /**
   * Uses the listener form when no request object has been built yet. Resetting currentState makes
   * the next a(d_2) call request focus again; every caller shown holds the SpeechController
   * monitor.
   */
  void abandonFocus() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null) {
      audioManager.abandonAudioFocusRequest(focusRequest);
    } else {
      audioManager.abandonAudioFocus(this);
    }
    currentState = u_2.b;
  }

  /**
   * Abandons focus unless audioPolicy.c() holds, and returns whether focus was abandoned.
   */
  @Override
  public boolean a() {
    synchronized (speechController) {
      boolean retVal = !audioPolicy.c();
      if (retVal) {
        abandonFocus();
      }
      return retVal;
    }
  }

  /**
   * Only full or transient loss stops speech; LOSS_TRANSIENT_CAN_DUCK and gains are ignored.
   * stop() runs before the monitor is taken.
   */
  @Override
  public void onAudioFocusChange(int focusChange) {
    if ((focusChange == AudioManager.AUDIOFOCUS_LOSS)
        || (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)) {
      speechController.stop();
      synchronized (speechController) {
        abandonFocus();
      }
    }
  }

  /**
   * Receives the policy's r_2 callbacks once initialize registers it.
   */
  private final r_2 volumeCallback = new VolumeDuckingCallback(this);

  void onEvent(com.google.android.libraries.navigation.internal.hc.a_2 event) {
    synchronized (speechController) {
      throw new NoSuchMethodError();
    }
  }

  /**
   * Stores the priority first so it is kept even when applying it is deferred. While deferred,
   * setPlaybackState applies it on the return to IDLE.
   */
  @Override
  public void a(int promptPriority) {
    synchronized (speechController) {
      this.pendingFocus = promptPriority;
      if (isWithinGrace() && !isResponsePlaying()) {
        return; // delay focus change until speech playback completes
      }
      updateFocusState(pendingFocus, a_2.a_3.a);
    }
  }

  /**
   * Every change is timestamped for isWithinGrace. Going IDLE applies pendingFocus: it is delayed
   * through scheduleFocusUpdate when the current gain equals to.h.b, and posted at once otherwise.
   * Any other state stops speech and posts the gain mapped from that state, with reason a_2.a_3.b.
   */
  private void setPlaybackState(a_4 newState) {
    this.playbackState = newState;
    this.lastStateChangeTime = clock.c();
    if (newState == a_4.IDLE) {
      if (focusGain == com.google.android.libraries.navigation.internal.to.h.b) {
        scheduleFocusUpdate(pendingFocus);
      } else {
        updateFocusState(pendingFocus, a_2.a_3.a);
      }
    } else {
      speechController.stop();
      updateFocusState(com.google.android.libraries.navigation.internal.to.h.a(newState), a_2.a_3.b);
    }
  }

  /** Stores the new focus and posts the focus event after a short delay. */
  private void scheduleFocusUpdate(final int newFocusGain) {
    // The fields are set now, so an updateFocusState call within the next 100 ms compares against
    // the new gain.
    focusGain = newFocusGain;
    focusReason = a_2.a_3.a;
    executor.a(() -> {
      synchronized (speechController) {
        // The task reads the fields when it runs, so it posts whatever gain and reason are current
        // then; it posts nothing if either is zero.
        if (focusGain != 0 && focusReason != 0) {
          eventBus.a(new a_2(focusGain, focusReason));
        }
      }
    }, 100L, TimeUnit.MILLISECONDS);
  }

  /**
   * Posts only when the gain changes; the same gain with a different reason is dropped.
   */
  private void updateFocusState(int newGain, int newReason) {
    if (newGain != focusGain) {
      focusGain = newGain;
      focusReason = newReason;
      eventBus.a(new a_2(focusGain, focusReason));
    }
  }

  /**
   * These static accessors let VolumeDuckingCallback read and change private state; its callers
   * hold the SpeechController monitor.
   */
  static int getDuckDelta(AudioFocusController controller) {
    return controller.duckDelta;
  }

  static void setCurrentState(AudioFocusController controller, int state) {
    controller.currentState = state;
  }

  static AudioManager getAudioManager(AudioFocusController controller) {
    return controller.audioManager;
  }

  /** Clears the duck delta; the given value is ignored. */
  static void resetDuckDelta(AudioFocusController controller, int value) {
    controller.duckDelta = 0;
  }

  static SpeechController getSpeechController(AudioFocusController controller) {
    return controller.speechController;
  }

  private static final g_2 logger =
      g_2.a("com/google/android/libraries/navigation/internal/tn/x");

  // Timeout to wait after a playback state change before transitioning back to IDLE.
  private static final long FOCUS_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1L);
}
