/*
 * Creates and initializes the TTS client. initEngine stores a new TtsProxy and installs a
 * TtsInitListener on it. An init status reaching onInitComplete then selects a language, sets the
 * speech rate and reports a result code to the InitCallback. The synchronized methods share this
 * object's lock, and onInitComplete wakes any thread waiting on it.
 */
package com.google.android.libraries.navigation.internal.speech;

import android.app.Application;

import com.google.android.libraries.navigation.internal.audio.AudioConfig;
import com.google.android.libraries.navigation.internal.messages6.MapConfig;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.hz.Provider2;
import com.google.android.libraries.navigation.internal.voice2.ClientFactory;
import com.google.android.libraries.navigation.internal.voice2.InitCallback;
import com.google.android.libraries.navigation.internal.voice2.TtsClient;

import java.util.Locale;
import java.util.concurrent.Executor;

final class TtsInitializer implements ClientFactory {
  private static final Logger2 logger =
    Logger2.create("com/google/android/libraries/navigation/internal/tn/by");
  private final Application application;
  private final Executor executor;
  private final Provider2<MapConfig> eventSink;
  private final TtsFactory ttsFactory;
  /**
   * Null until initEngine runs, so getEngine returns null before then.
   */
  private TtsClient engine;
  public volatile int initStatus;
  private volatile boolean initialized;

  TtsInitializer(Application app, Executor executor, Provider2<MapConfig> providerEventSink, TtsFactory factory) {
    this.application = app;
    this.executor = executor;
    this.eventSink = providerEventSink;
    this.ttsFactory = factory;
    this.engine = null;
  }

  @Override
  public final TtsClient getEngine() {
    return this.engine;
  }

  /**
   * Re-applies the client's current locale, with -2 as the result when it has none. If the
   * requested locale does not match per TtsProxy.matchesLocale, the result becomes
   * checkLanguage(locale).
   */
  private final int selectLanguage(Locale locale, TtsClient ttsClient) {
    Locale current = ttsClient.getLocale();
    var result = current != null ? ttsClient.setLanguage(current) : -2;
    if (!TtsProxy.matchesLocale(locale, current)) {
      result = ttsClient.checkLanguage(locale);
      ttsClient.getLocale();
    }

    return result;
  }

  private final synchronized void onInitComplete(int status, Locale locale, InitCallback callback) {
    var result = -2;
    var ready = false;
    if (status == 0 && this.engine != null) {
      result = selectLanguage(locale, this.engine);
      // Only -1 and -2 count as failures; any other result marks the engine ready.
      if (result != -2 && result != -1) {
        this.engine.setSpeechRate(1.0F);
        ready = true;
      }
    }
    this.initialized = true;

    Object locale2 = status == 0 && this.engine != null ? this.engine.getLocale() : "";
    Logger2.INFO.log("TTS Initialized: status:%d supported:%b locale:%s", status, ready, locale2);
    // Ready gives code 0, a result of -1 gives 1, and anything else gives 2. That includes a
    // nonzero status or a missing engine, where the result stays -2.
    if (callback != null) {
      if (ready) {
        callback.onInitResult(0);
      } else if (result == -1) {
        callback.onInitResult(1);
      } else {
        callback.onInitResult(2);
      }
    }
    this.notifyAll();
  }

  @Override
  public final void initEngine(InitCallback callback, AudioConfig config) {
    attachEngine(callback, new TtsProxy(this.application, this.executor, this.eventSink, config, this.ttsFactory));
  }

  private final synchronized void attachEngine(final InitCallback callback, final TtsClient ttsClient) {
    this.engine = ttsClient;
    ttsClient.setInitListener(new TtsInitListener(this, callback));
  }

  /**
   * Returns false until a first completion sets initialized. After that it reruns onInitComplete
   * with the stored initStatus for the new locale, which sets initialized back to true, so later
   * calls also return true.
   */
  @Override
  public final synchronized boolean isLocaleSupported(final Locale locale, final InitCallback callback) {
    if (this.initialized) {
      this.initialized = false;
      onInitComplete(this.initStatus, locale, callback);
      return true;
    } else {
      return false;
    }
  }

  static void onInitStatus(final TtsInitializer initializer, final int status, final Locale locale, final InitCallback callback) {
    initializer.onInitComplete(status, locale, callback);
  }
}
