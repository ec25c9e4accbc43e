/*
 * Builds a RemoteViews tree from layout f.a, with chained setters that fill views and return the
 * builder; callers read remoteViews when done. The three text setters go through
 * RemoteViewsUpdater.setViewText, so each text view is hidden when its text is null or empty and
 * shown otherwise.
 */
package com.google.android.libraries.navigation.internal.ut;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;

import com.google.android.libraries.navigation.internal.fk.c_2;
import com.google.android.libraries.navigation.internal.fk.f;

public final class NavigationNotificationBuilder {
  public final RemoteViews remoteViews;

  public NavigationNotificationBuilder(Context context) {
    this.remoteViews =
        new RemoteViews(context.getApplicationContext().getPackageName(), f.a);
  }

  public final NavigationNotificationBuilder hideActions() {
    // Visibility 8 is View.GONE, so both views take no space in the layout.
    remoteViews.setViewVisibility(c_2.w, 8);
    remoteViews.setViewVisibility(c_2.u, 8);
    return this;
  }

  public final NavigationNotificationBuilder hideTitle() {
    // A later setTitle with non-empty text makes c_2.m visible again, so the order of calls
    // decides the final state.
    remoteViews.setViewVisibility(c_2.m, 8);
    return this;
  }

  public final NavigationNotificationBuilder setText(CharSequence text) {
    RemoteViewsUpdater.setViewText(remoteViews, c_2.n, text);
    return this;
  }

  public final NavigationNotificationBuilder setSubtitle(CharSequence subtitle) {
    RemoteViewsUpdater.setViewText(remoteViews, c_2.k, subtitle);
    return this;
  }

  public final NavigationNotificationBuilder setColor(@ColorInt int color) {
    RemoteViewsUpdater.setViewColor(remoteViews, c_2.v, color);
    return this;
  }

  public final NavigationNotificationBuilder setTitle(CharSequence title) {
    RemoteViewsUpdater.setViewText(remoteViews, c_2.m, title);
    return this;
  }

  public final NavigationNotificationBuilder setIcon(Bitmap bitmap) {
    RemoteViewsUpdater.setViewBitmap(remoteViews, c_2.l, bitmap);
    return this;
  }
}
