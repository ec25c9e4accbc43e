package com.google.android.libraries.navigation.internal.ut;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;

import com.google.android.libraries.navigation.internal.fk.d_2;

public final class RemoteViewsUpdater {
  static void setViewColor(RemoteViews views, @IdRes int viewId, @ColorInt int color) {
    // Applies the colour through setBackgroundColor, because RemoteViews can only reach the view
    // by method name.
    views.setInt(viewId, "setBackgroundColor", color);
  }

  /** Shows the bitmap, or the default image resource when there is none. */
  static void setViewBitmap(RemoteViews views, @IdRes int viewId, Bitmap bitmap) {
    if (bitmap != null) {
      views.setImageViewBitmap(viewId, bitmap);
    } else {
      views.setImageViewResource(viewId, d_2.p);
    }
  }

  /** Sets the text and hides the view when the text is empty. */
  static void setViewText(RemoteViews views, @IdRes int viewId, CharSequence text) {
    views.setTextViewText(viewId, text);
    // Visibility 8 is GONE and 0 is VISIBLE, so null or empty text collapses the view.
    views.setViewVisibility(viewId, TextUtils.isEmpty(text) ? 8 : 0);
  }
}
