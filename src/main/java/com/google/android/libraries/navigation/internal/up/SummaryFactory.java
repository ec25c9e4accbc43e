package com.google.android.libraries.navigation.internal.up;

import android.app.Application;
import android.content.ComponentName;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.fk.Strings;
import com.google.android.libraries.navigation.internal.jy.ResourceFormatter;
import com.google.android.libraries.navigation.internal.tk.PersistentNotification;
import com.google.android.libraries.navigation.internal.um.NavigationUpdate;

/** Creates {@link NotificationSummary} from {@link NavigationUpdate}. */
public final class SummaryFactory {
  private final ResourceFormatter resourceStrings;
  private final PersistentNotification preferences;

  /** Constructs a {@link SummaryFactory}. */
  SummaryFactory(Application application, PersistentNotification preferences) {
    resourceStrings = new ResourceFormatter(application.getResources());
    this.preferences = preferences;
  }

  /**
   * Creates a {@link NotificationSummary} from a {@link NavigationUpdate}.
   *
   * @param travelOptionsResponse The update to summarize.
   * @return the {@link NotificationSummary} shown by a {@link NavigationNotifier}.
   */
  public NotificationSummary createSummary(NavigationUpdate travelOptionsResponse) {
    // A non-empty title in the update takes precedence.
    String title = travelOptionsResponse.title;
    // An empty or null title in the update falls through to the stored preferences; a title from
    // the update carries no resume component.
    if (!TextUtils.isEmpty(title)) {
      return NotificationSummary.create(title, null);
    }
    title = preferences.title;
    ComponentName resumeIntentComponentName = preferences.getComponentName();
    // An empty stored title is still used; only null falls back to the resource string.
    if (title != null) {
      return NotificationSummary.create(title, resumeIntentComponentName);
    }
    // The resource title is formatted with the literal "%s" as its argument.
    return NotificationSummary.create(
        resourceStrings.get(Strings.notificationTitle).format("%s"), resumeIntentComponentName);
  }
}
