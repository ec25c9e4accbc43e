/*
 * Clickable text span for the legal links in the terms message: it draws without underline in the
 * linkColor resource color, and a click opens its URL in whatever activity handles ACTION_VIEW.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.libraries.navigation.internal.ui.ResourceIds;

/** A ClickableSpan instance for Terms, Conditions, and Privacy links. */
final class LinkSpan extends ClickableSpan {

  private final Activity activity;
  private final String url;

  @Override
  public final void updateDrawState(TextPaint ds) {
    // The super call applies the default link color and underline first, which the next lines then
    // override.
    super.updateDrawState(ds);
    ds.setUnderlineText(false);
    int linkColor = activity.getResources().getColor(ResourceIds.linkColor);
    ds.setColor(linkColor);
  }

  LinkSpan(Activity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public final void onClick(View widget) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
