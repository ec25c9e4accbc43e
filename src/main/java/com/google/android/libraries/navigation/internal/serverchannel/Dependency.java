package com.google.android.libraries.navigation.internal.serverchannel;

import android.content.SharedPreferences;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.abn.bu_2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.navstate2.ParamsChangedEvent;
import com.google.android.libraries.navigation.internal.navstate2.Subscribable;
import com.google.android.libraries.navigation.internal.navstate2.TripInfo;

import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the current {@link ServerChannel} and recreates it when the server URL supplied by the
 * {@link UrlProvider} changes.
 */
public class Dependency implements SharedPreferences.OnSharedPreferenceChangeListener {

  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a(
          "com/google/android/libraries/navigation/internal/hx/i");

  /** Set once {@link #start()} has run. */
  private final AtomicBoolean started = new AtomicBoolean(false);

  /** Set once this object has been registered with the event bus. */
  private final AtomicBoolean scheduled = new AtomicBoolean(false);

  /** Completed once the server channel has been set up. */
  public final bu_2<Void> readySignal;

  private final EventBus eventBus;

  /** Builds {@link ServerChannel}s */
  private final ChannelFactory channelFactory;

  private final ClientSettings settings;

  private final Runnable onUpdate;
  private final UrlProvider urlProvider;

  private final Subscribable<TripInfo> channelFuture;

  private final Executor callbackExecutor;

  /** The server channel built for the configured server. */
  private ServerChannel channel = null;

  /** The server URL we are currently configured to connect to. */
  private URL serverUrl;

  /**
   * Creates a new holder for the server channel.
   *
   * @param serverUrl the URL we want to communicate with.
   */
  public Dependency(
      final URL serverUrl,
      final ChannelFactory channelFactory,
      final EventBus eventBus,
      final ClientSettings settings,
      final Runnable onUpdate,
      final UrlProvider urlProvider,
      final Subscribable<TripInfo> channelFuture,
      final Executor callbackExecutor) {
    this.readySignal = new bu_2<>();
    // This URL is used until the provider returns a different non-null one.
    this.serverUrl = serverUrl;
    this.channelFactory = channelFactory;
    this.eventBus = eventBus;
    this.settings = settings;

    this.onUpdate = onUpdate;
    this.urlProvider = urlProvider;
    this.channelFuture = channelFuture;
    this.callbackExecutor = callbackExecutor;
  }

  /** Called when the server might have changed. */
  private void onServerChanged() {
    // Update the URL first
    refreshUrl();

    // Then signal that the channel is ready to be used.
    readySignal.a((Void) null);

    // Read under the lock because refreshUrl and getChannel replace the field while holding it.
    synchronized (this) {
      av_2.a(this.channel);
    }

    // Only the first server change registers with the bus; later calls skip it.
    if (!scheduled.getAndSet(true)) {
      eventBus.register(this);
    }
  }

  private void refreshUrl() {
    // Queried before taking the lock, so the provider never runs while this monitor is held.
    URL newUrl = urlProvider.getUrl();
    synchronized (this) {
      // Rebuild when no channel exists yet, or the provider gives a new non-null URL. A null URL
      // keeps the old one but still builds a missing channel.
      if (this.channel == null || (newUrl != null && !newUrl.equals(this.serverUrl))) {
        if (newUrl != null) {
          this.serverUrl = newUrl;
        }
        recreateChannel();
      }
    }
  }

  /** Closes the current channel, if any, and builds a new one; returns whether one was closed. */
  private boolean recreateChannel() {
    // The monitor is reentrant; both callers already hold it.
    synchronized (this) {
      boolean updated = false;
      if (this.channel != null) {
        this.channel.close();
        this.channel = null;

        updated = true;
      }
      // The message is chosen before the assignment, so it reads "Updating" whenever an old
      // channel existed.
      com.google.android.libraries.navigation.internal.aao.g_2.b.a(
          "%s current server channel", updated ? "Updating" : "Initializing");
      // If create throws, the field stays null, so the next refresh or getChannel rebuilds it.
      av_2.a(this.channel = this.channelFactory.create(serverUrl));
      return updated;
    }
  }

  /** Returns the current channel, creating it first if there is none yet. */
  public final synchronized ServerChannel getChannel() {
    // Builds from the stored URL without consulting the provider.
    if (channel == null) {
      recreateChannel();
    }
    return av_2.a(channel);
  }

  public final void start() {
    // Only the first call subscribes; later calls do nothing.
    if (!started.getAndSet(true)) {
      ServerChannelSubscriber.subscribe(eventBus, this);
      // onServerChanged runs on callbackExecutor once the trip future completes.
      channelFuture
          .getFuture()
          .addListener(
              com.google.android.libraries.navigation.internal.aad.b_2.a(
                  () -> {
                    onServerChanged();
                  }),
              callbackExecutor);
    }
  }

  /**
   * Preference changes are ignored; refreshes come from ParamsChangedEvent and the trip future.
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {}

  /**
   * Refreshes the channel when the parameters have changed.
   *
   * @param event the event that was received.
   */
  void onChange(ParamsChangedEvent event) {
    onServerChanged();
  }

  /**
   * Get the server url for the current channel
   *
   * @return the server url.
   */
  public final synchronized URL getServerUrl() {
    return serverUrl;
  }
}
