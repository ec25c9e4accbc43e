/*
 * Builds a RemoteViews tree from layout f.b in the application's package. Each chained setter
 * fills one view and returns the builder, and the result is read from remoteViews. Unlike the
 * compact builder, setTitle here changes no view's visibility.
 */
package com.google.android.libraries.navigation.internal.ut;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;

import com.google.android.libraries.navigation.internal.fk.c_2;
import com.google.android.libraries.navigation.internal.fk.f;

public final class LargeLayoutBuilder {
  public final RemoteViews remoteViews;

  public LargeLayoutBuilder(Context context) {
    this.remoteViews =
        new RemoteViews(context.getApplicationContext().getPackageName(), f.b);
  }

  public final LargeLayoutBuilder setTitle(CharSequence title) {
    remoteViews.setTextViewText(c_2.b, title);
    return this;
  }

  public final LargeLayoutBuilder setColor(@ColorInt int color) {
    RemoteViewsUpdater.setViewColor(remoteViews, c_2.d, color);
    return this;
  }

  public final LargeLayoutBuilder setIcon(Bitmap bitmap) {
    // A null bitmap shows the default image resource d_2.p instead, through
    // RemoteViewsUpdater.setViewBitmap.
    RemoteViewsUpdater.setViewBitmap(remoteViews, c_2.e, bitmap);
    return this;
  }

  public final LargeLayoutBuilder setText(CharSequence text) {
    remoteViews.setTextViewText(c_2.c, text);
    return this;
  }
}
