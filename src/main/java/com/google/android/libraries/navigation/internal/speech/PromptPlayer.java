/*
 * Plays one PromptRequest. requestPlay tries to build the prompt and, if that fails, arms a timed
 * retry. The retry, or the queue's onReady, calls playNow for a final attempt, which reports
 * failure through scheduleFallback if no prompt results. Once a prompt exists, startPlayback posts
 * PlaybackCheckTask to the executor. Every change to pendingRetry, currentPrompt, started and
 * cancelled happens under the lock on the shared PromptPlayer2 state, the lock PlaybackCheckTask
 * and PlayerListener.onComplete also take.
 */
package com.google.android.libraries.navigation.internal.speech;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.prompts.PromptRequest;
import com.google.android.libraries.navigation.internal.prompts.PromptType;
import com.google.android.libraries.navigation.internal.guidance2.WaypointPlan;
import com.google.android.libraries.navigation.internal.routing.RouteResult;
import com.google.android.libraries.navigation.internal.sounds.SoundResource;
import com.google.android.libraries.navigation.internal.voice2.PromptSource;
import com.google.android.libraries.navigation.internal.voice2.SpeechController;
import com.google.android.libraries.navigation.internal.voice2.SpeechVolume;
import com.google.android.libraries.navigation.internal.voice2.TrafficSource;
import com.google.android.libraries.navigation.internal.tts.TtsInterface;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Prepares and plays a single navigation prompt.
 */
class PromptPlayer implements PromptReadyListener, SpeechController.PlaybackHandle {
  private static final Logger2 logger =
    Logger2.create("com/google/android/libraries/navigation/internal/tn/bi");

  /**
   * One listener per player; PlaybackCheckTask attaches it to the current prompt so the callback
   * hears start and finish.
   */
  public final PromptListener playerListener = new PlayerListener(this);

  public final VolumeController strategy;
  private final Context context;
  public final PromptRequest request;
  public final SpeechController.PlaybackListener callback;
  public final PromptSource options;
  public final PromptPlayer2 state;
  private final Executor executor;
  private final ScheduledExecutor scheduler;
  private final TrafficSource ttsPolicy;
  private final PromptResources promptFactory;
  private final Resources resources;
  /**
   * Non-null while a retry is outstanding. The timer and onReady each clear it before calling
   * playNow, so whichever runs second finds null and does nothing.
   */
  private Runnable pendingRetry;
  private boolean started;
  public Prompt currentPrompt;
  public boolean cancelled;
  private final Runnable playbackCheck = new PlaybackCheckTask(this);

  // Schedules another attempt after the configured retry delay.
  private final void scheduleRetry() {
    synchronized(this.state) {
        this.pendingRetry = () -> {
          synchronized (this.state) {
            if (this.pendingRetry != null) {
              this.pendingRetry = null;
              this.playNow();
            }
          }
        };
        this.scheduler.schedule(this.pendingRetry, this.options.playback.retryDelayMs, TimeUnit.MILLISECONDS);
    }
  }

  private void startPlayback() {
    if (this.currentPrompt == null) {
      scheduleFallback();
    } else {
      if (!started) {
        started = true;
        // The readiness check runs only on the first start; a prompt that is not ready then fails
        // at once through the fallback instead of waiting.
        if (!this.currentPrompt.isReady()) {
          this.currentPrompt.getSource();
          scheduleFallback();
          return;
        }
      }
      this.executor.execute(playbackCheck);
    }
  }

  /**
   * Example: a request whose type is in ANNOUNCEMENT_TYPES, with allowAllTypes off and
   * allowsAllPrompts false, is refused, as is any request while playback is blocked. In that case
   * preparePrompt skips the queue and asks the renderer.
   */
  private final boolean isPlaybackAllowed() {
    return (this.options.playback.allowAllTypes
            || this.state.allowsAllPrompts()
            || !PromptPlayer2.ANNOUNCEMENT_TYPES.contains(this.request.type))
        && !this.state.isPlaybackBlocked();
  }

  PromptPlayer(
      Executor executor,
      ScheduledExecutor scheduler,
      PromptPlayer2 state,
      TrafficSource ttsPolicy,
      PromptRequest request,
      PromptSource options,
      SpeechController.PlaybackListener callback,
      Context context,
      Resources resources,
      PromptResources promptFactory) {
    this.executor = executor;
    this.scheduler = scheduler;
    this.state = state;
    this.ttsPolicy = ttsPolicy;
    this.request = request;
    this.options = options;
    this.callback = callback;
    this.context = context;
    this.resources = resources;
    this.promptFactory = promptFactory;
    this.strategy = state.getSession();
  }

  /**
   * Returns true once currentPrompt is set, and reuses an existing prompt. It returns false on a
   * first attempt while a retry is pending, and on any attempt after cancel. False makes
   * requestPlay arm a retry, or makes playNow report failure.
   */
  private boolean preparePrompt(boolean isRetry) {
    this.request.content.getText();
    if (this.currentPrompt != null) {
      return true;
    } else if (!isRetry && this.pendingRetry != null) {
      return false;
    } else if (this.cancelled) {
      return false;
    } else {
      PlaybackBuilder builder = new PlaybackBuilder();
      if (this.request.type == PromptType.SILENT) {
        this.currentPrompt = this.promptFactory.createPrompt(this.resources, SoundResource.SILENCE, SpeechVolume.NORMAL);
        return true;
      } else if (this.request.type == PromptType.DELAY) {
        this.currentPrompt = new DelayPrompt(Long.parseLong(this.request.content.getText()));
        return true;
      } else if (this.request.type == PromptType.URI) {
        this.currentPrompt = this.promptFactory.createPrompt(this.context, Checks.checkNotNull(this.request.uri));
        return true;
      } else if (this.request.type == PromptType.PREROLL_SOUND_ONLY) {
        // When the policy skips the preroll no prompt is built, so a skip that persists into
        // playNow ends in the failure fallback.
        if (!this.ttsPolicy.shouldSkipPreroll(this.options)) {
          this.currentPrompt = this.state.secondPlayer.create(this.request);
          return true;
        } else {
          return false;
        }
      } else {
        // Parts are added in this order: the optional preroll, the primary or default text prompt,
        // and then, when speaking, the secondPlayer prompt, a firstPlayer prompt when a retry
        // finds no TTS prompt, and the TTS prompt.
        if (this.state.shouldPlayPreroll(this.options)) {
          builder.add(this.state.thirdPlayer.create(this.request));
        }

        builder.add(
            (this.state.shouldUsePrimaryText(this.options)
                ? this.state.textPrompts.create(this.request)
                : this.state.textPrompts.createDefaultPrompt(this.request)));
        if (this.state.shouldSpeak(this.options)) {
          builder.add(this.state.secondPlayer.create(this.request));
          Prompt ttsPrompt = null;
          PromptScheduler queue = this.state.getQueue();
          if (this.isPlaybackAllowed()) {
            if (queue.canPlay(this.request)) {
              ttsPrompt = queue.create(this.request);
            } else {
              // On a first attempt the queue is asked to call onReady for this request, and
              // returning false also arms a timed retry. pendingRetry lets only one of the two
              // play.
              if (!isRetry) {
                // Ask the queue to notify this player once the prompt can be played.
                queue.playScheduled(
                    this.request, this, TtsInterface.PlayMode.NOW, this.options);
                this.state.getRenderer().create(this.request);
                return false;
              }

              // On a retry the queue is asked anyway, and a null result is counted as a queue
              // miss.
              ttsPrompt = queue.create(this.request);
              if (ttsPrompt == null) {
                this.state.eventRecorder.recordQueueMiss();
              }
            }
          }

          if (ttsPrompt == null) {
            ttsPrompt = this.state.getRenderer().create(this.request);
          }

          if (ttsPrompt == null) {
            // A first attempt without a TTS prompt returns false and waits for the retry instead
            // of playing the text parts alone.
            if (!isRetry) {
              return false;
            }

            builder.add(this.state.firstPlayer.create(this.request));
          }

          builder.add(ttsPrompt);
        }

        this.currentPrompt = builder.build();
        return true;
      }
    }
  }

  /**
   * Besides stopping the current prompt, the flag makes later preparePrompt calls return false and
   * makes PlayerListener report CANCELLED.
   */
  final void cancel() {
    synchronized(this.state) {
      if (this.currentPrompt != null) {
        this.currentPrompt.cancel();
      }

      this.cancelled = true;
    }
  }

  /**
   * Runs on the executor without taking the state lock; it marks playback finished and reports
   * failure to the callback.
   */
  final void scheduleFallback() {
    this.executor.execute(() -> {
      this.state.finishPlayback();
      PromptPlayer2.reportFailure(this.callback);
    });
  }

  final void playNow() {
    synchronized(this.state) {
      if (this.preparePrompt(true)) {
        this.startPlayback();
      } else {
        this.scheduleFallback();
      }

    }
  }

  /**
   * Hops to the scheduler and plays only if a retry is still pending, so a timed retry that has
   * already run is not repeated.
   */
  @Override
  public final void onReady() {
    this.scheduler.execute(() -> {
      synchronized(this.state) {
        if (this.pendingRetry != null) {
          this.pendingRetry = null;
          this.playNow();
        }

      }
    });
  }

  /**
   * Returns false only when both requests carry routes in the same non-SUCCESS phase, the requests
   * are equal and the plan origins match; in that case it also cancels this request's route. A
   * null route on either side gives true.
   */
  boolean isNewRequest(PromptRequest other) {
    RouteResult route = this.request.route;
    RouteResult otherRoute = other.route;
    if (route != null && otherRoute != null) {
      WaypointPlan.Phase phase = route.phase;
      if (phase != WaypointPlan.Phase.SUCCESS
          && phase == otherRoute.phase
          && this.request.equals(other)
          && route.getPlan().origin.equals(otherRoute.getPlan().origin)) {
        route.cancel();
        IntPoint3 origin = route.getPlan().origin;
        return false;
      }
    }
    return true;
  }

  void requestPlay() {
    this.request.content.getText();
    synchronized(this.state) {
      if (this.preparePrompt(false)) {
        startPlayback();
      } else {
        scheduleRetry();
      }
    }
  }
}
