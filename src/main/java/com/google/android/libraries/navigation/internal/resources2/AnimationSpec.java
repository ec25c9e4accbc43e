package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.view.animation.Animation;

/** Provider of an {@link Animation} value at runtime. **/
public interface AnimationSpec {
  /** Returns the current animation value for the given Android context. */
  Animation resolveAnimation(Context c);
}
