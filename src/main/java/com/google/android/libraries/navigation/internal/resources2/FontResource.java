package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;

/** Defines a resource that contains res/font linked. */
public final class FontResource extends ColorApplier implements TypefaceSpec {
  /** Holds the fallback typeface. */
  private final Typeface fallback;

  /** Initializes a new instance of the {@link FontResource} class for a given id. */
  public FontResource(@FontRes int id, Typeface fallback) {
    super(id);
    this.fallback = fallback;
  }

  @Override
  public Typeface resolveTypeface(Context target) {
    try {
      // The fallback is returned both when no typeface is produced and when the font resource
      // cannot be found.
      Typeface typeface = ResourcesCompat.getFont(target, id);
      return typeface != null ? typeface : fallback;
    } catch (Resources.NotFoundException e) {
      // Sometimes requested font is not available.
      return fallback;
    }
  }
}
