package com.google.android.libraries.navigation.internal.up;

import android.app.PendingIntent;

import androidx.annotation.UiThread;

import com.google.android.libraries.navigation.internal.um.NavigationUpdate;
import com.google.android.libraries.navigation.internal.ut.NotificationController;
import com.google.android.libraries.navigation.internal.wn.UpdateTracker;

/**
 * Encapsulates the controller logic to create and update {@link NavigationNotifier}.
 *
 * <p>Expect most methods to be called on the main thread.
 */
public final class NotificationSession implements NotificationController {
  /**
   * Null when no session is active; a non-null notifier means show may be called again.
   */
  private NavigationNotifier notifier = null;
  private final NotificationControllerFactory factory;
  private final UpdateTracker tracker;
  /**
   * Constructs a {@link NotificationSession}.
   *
   * @param factory A general factory for creating {@link NavigationNotifier}.
   * @param tracker Reset before each notification update.
   */
  NotificationSession(NotificationControllerFactory factory, UpdateTracker tracker) {
    this.factory = factory;
    this.tracker = tracker;
  }

  /**
   * Before a new navigation session, starts over by evicting the previous navigation notification.
   */
  @Override
  @UiThread
  public void start() {
    // The tracker is reset even when there is no notifier to evict.
    tracker.reset();
    if (notifier != null) {
      notifier.hide();
      notifier = null;
    }
  }

  /** After a navigation session stopped, drops the {@link NavigationNotifier}. */
  @Override
  public void stop() {
    // The notification is not dismissed here; only the reference is dropped, so a later start with
    // an update creates a new notifier.
    notifier = null;
  }

  /** Shows the current {@link NavigationNotifier} again, if there is one. */
  @Override
  @UiThread
  public void update(
      boolean positionIsMoving,
      long refreshTimeMillis,
      boolean showTta,
      PendingIntent resumeFreeNavigationIntentComponentName) {
    // Before the first start with an update there is no notifier, so this does nothing.
    if (notifier != null) {
      notifier.show(resumeFreeNavigationIntentComponentName);
    }
  }

  /**
   * Shows a notification for the given update, creating a {@link NavigationNotifier} if none
   * exists; an existing one is shown again only when its summary changed.
   *
   * @param navigation The update to summarize.
   * @param resumeFreeNavigationIntentComponentName The {@link PendingIntent} set as the content
   *     intent, if not null.
   */
  @UiThread
  public void start(
      NavigationUpdate navigation, PendingIntent resumeFreeNavigationIntentComponentName) {
    tracker.reset();

    // An existing notifier is reused; an unchanged summary skips showing to avoid redundant posts.
    if (notifier != null) {
      if (notifier.updateSummary(navigation)) {
        notifier.show(resumeFreeNavigationIntentComponentName);
      }
      return;
    }

    // The first update creates the notifier and always shows it once.
    notifier = factory.create(navigation);
    notifier.show(resumeFreeNavigationIntentComponentName);
  }
}
