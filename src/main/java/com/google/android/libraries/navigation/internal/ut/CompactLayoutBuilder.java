/*
 * Builds a RemoteViews tree from layout f.c in the application's own package. Each chained setter
 * fills one view and returns the builder, and the caller reads the finished tree from the public
 * remoteViews field.
 */
package com.google.android.libraries.navigation.internal.ut;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;

import com.google.android.libraries.navigation.internal.fk.c_2;
import com.google.android.libraries.navigation.internal.fk.f;

public final class CompactLayoutBuilder {
  public final RemoteViews remoteViews;

  public CompactLayoutBuilder(Context context) {
    this.remoteViews =
        new RemoteViews(context.getApplicationContext().getPackageName(), f.c);
  }

  public final CompactLayoutBuilder setColor(@ColorInt int color) {
    RemoteViewsUpdater.setViewColor(remoteViews, c_2.h, color);
    return this;
  }

  public final CompactLayoutBuilder setTitle(CharSequence title) {
    remoteViews.setTextViewText(c_2.j, title);
    // Setting a title hides c_2.f and c_2.g (visibility 8 is View.GONE) and shows c_2.j (0 is
    // View.VISIBLE). Text passed to setText or setSubtitle therefore lands in views that stay
    // hidden once setTitle has run, whichever order the calls come in.
    remoteViews.setViewVisibility(c_2.f, 8);
    remoteViews.setViewVisibility(c_2.g, 8);
    remoteViews.setViewVisibility(c_2.j, 0);
    return this;
  }

  public final CompactLayoutBuilder setIcon(Bitmap bitmap) {
    RemoteViewsUpdater.setViewBitmap(remoteViews, c_2.i, bitmap);
    return this;
  }

  public final CompactLayoutBuilder setSubtitle(CharSequence subtitle) {
    remoteViews.setTextViewText(c_2.g, subtitle);
    return this;
  }

  public final CompactLayoutBuilder setText(CharSequence text) {
    remoteViews.setTextViewText(c_2.f, text);
    return this;
  }
}
