/*
 * Keeps a current NotificationSummary and shows an ongoing navigation notification built from it.
 * The summary comes from the initial update in the constructor, and updateSummary replaces it only
 * when a new update yields an unequal summary. Each call to show builds a fresh notification from
 * the summary and the style, then hands it to the sink. hide dismisses it through the same sink,
 * and show can post it again later.
 */
package com.google.android.libraries.navigation.internal.up;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.libraries.navigation.internal.aak.Checks;
import com.google.android.libraries.navigation.internal.bp.NavigationSession;
import com.google.android.libraries.navigation.internal.fk.Drawables;
import com.google.android.libraries.navigation.internal.um.NavigationUpdate;
import com.google.android.libraries.navigation.internal.ut.CompactLayoutBuilder;
import com.google.android.libraries.navigation.internal.ut.NavigationNotificationBuilder;
import com.google.android.libraries.navigation.internal.ut.NotificationChannelSelector;
import com.google.android.libraries.navigation.internal.ut.NotificationSink;
import com.google.android.libraries.navigation.internal.yt.PendingIntents;

/** Displays an ongoing navigation notification, and updates it as requested. */
public final class NavigationNotifier {

  private final NotificationSink sink;
  private final PendingIntent contentIntent;
  private final SummaryFactory summaryFactory;
  private final NotificationStyle style;
  private final NotificationChannelSelector compat;
  private final NavigationSession settings;
  private final Service service;

  /**
   * This is the only mutable field. updateSummary writes it and show reads it, so show always
   * renders the most recent distinct summary.
   */
  private NotificationSummary summary;

  public NavigationNotifier(
      Intent contentIntent,
      SummaryFactory summaryFactory,
      NotificationStyle style,
      NotificationChannelSelector compat,
      NotificationSink sink,
      NavigationSession settings,
      Service service,
      NavigationUpdate travelOptionsResponse) {
    this.summaryFactory = summaryFactory;
    this.style = style;
    this.summary = summaryFactory.createSummary(travelOptionsResponse);
    this.compat = compat;
    this.sink = sink;
    this.settings = settings;
    this.service = service;
    this.contentIntent =
        Checks.checkNotNull(
            PendingIntents.create(
                service,
                0,
                contentIntent,
                PendingIntents.DEFAULT_FLAGS | PendingIntent.FLAG_UPDATE_CURRENT));
  }

  /**
   * Hides the current ongoing notification. Note that the notification may be shown again via
   * {@link #show}.
   */
  public void hide() {
    sink.dismiss();
  }

  /**
   * Shows the ongoing navigation notification.
   *
   * @param resumeFreeNavigationIntent the {@link android.app.PendingIntent} set as the content
   *     intent, if not null.
   */
  public void show(PendingIntent resumeFreeNavigationIntent) {
    // A new builder is made on every call, so no settings carry over from an earlier show except
    // what the sink itself keeps.
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(service.getApplicationContext())
            .setSmallIcon(Drawables.navigationNotificationIcon)
            .setOngoing(true)
            .setLocalOnly(true);

    // Navigation notification category.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // CATEGORY_NAVIGATION exists only from API 28, which is why this call is guarded.
      builder.setCategory(Notification.CATEGORY_NAVIGATION);
    }

    // A null argument leaves the content intent unset here. On API 26 and later, a non-null intent
    // from the style later in this method replaces this one, because the last setContentIntent
    // call wins.
    if (resumeFreeNavigationIntent != null) {
      builder.setContentIntent(resumeFreeNavigationIntent);
    }

    builder.setPriority(NotificationCompat.PRIORITY_MAX);

    builder.setGroup("navigation_status_notification_group");

    // After the first alert, don't beep/buzz again.
    builder.setOnlyAlertOnce(true);

    // Show on lockscreen.
    builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

    // On API 26 and later, the channel is applied first. If applyChannel reports failure, show
    // returns without posting anything, so any notification already shown stays unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (!compat.applyChannel(builder, 0)) {
        return;
      }
      builder
          .setContentTitle(summary.getTitleText())
          .setColor(style.getColor())
          .setColorized(true);
      // The style derives the resume intent from the summary's component, which may be null, and
      // may return null, in which case the earlier content intent stays.
      PendingIntent intent = style.getResumeIntent(summary.getResumeComponent());
      if (intent != null) {
        builder.setContentIntent(intent);
      }
      // The color and intent were already read above, so anything refresh changes in the style
      // only shows up on a later call to show.
      style.refresh();
    }

    Notification notification = builder.build();

    // Before API 26, custom RemoteViews replace the collapsed view, and the expanded view is
    // replaced only while the session state is not enabled.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      notification.contentView =
          new CompactLayoutBuilder(service)
              .setColor(style.getColor())
              .setTitle(summary.getTitleText())
              .setIcon((Bitmap) null)
              .remoteViews;

      if (!settings.getState().isEnabled()) {
        notification.bigContentView =
            new NavigationNotificationBuilder(service)
                .setText(summary.getTitleText())
                .hideBadge()
                .remoteViews;
      }
    }

    sink.show(notification);
  }

  /**
   * Updates the summary based on the passed in update.
   *
   * @return true if the summary changed
   */
  public boolean updateSummary(NavigationUpdate travelOptionsResponse) {
    // A new summary is built and compared by value. When it is equal, the old instance is kept and
    // false tells the caller it does not need to show again.
    NotificationSummary newSummary = summaryFactory.createSummary(travelOptionsResponse);
    if (newSummary.equals(summary)) {
      return false; // No change.
    }

    summary = newSummary;
    return true;
  }
}
