package com.google.android.libraries.navigation.internal.linegroup;

import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.icons.BitmapSource;

/** Associates a {@link ShaderContext} with a {@link GlEnvironment} to bind to. */
public final class ShaderBinding implements BitmapSource.Listener {

  private ShaderContext target;
  private GlEnvironment binding;

  /** Binds the target to the environment. */
  @Override
  public final void apply(BitmapSource source) {
    // The source argument is ignored; every notification rebinds the same target to the
    // environment given at construction.
    target.bind(binding);
  }

  /** Binds the given {@link ShaderContext} and {@link GlEnvironment}. */
  public ShaderBinding(ShaderContext target, GlEnvironment binding) {
    this.target = target;
    this.binding = binding;
  }
}
