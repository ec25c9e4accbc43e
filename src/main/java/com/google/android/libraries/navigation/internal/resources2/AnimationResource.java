package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;

/** An {@link AnimationSpec} that loads the given animation resource from Android. */
public final class AnimationResource extends AbstractStringResource implements AnimationSpec {
  public AnimationResource(@AnimRes int resId) {
    super(resId);
  }

  @Override
  public Animation resolveAnimation(Context c) {
    // Each call inflates a new Animation, so callers can start or change it independently.
    return AnimationUtils.loadAnimation(c, resId);
  }
}
