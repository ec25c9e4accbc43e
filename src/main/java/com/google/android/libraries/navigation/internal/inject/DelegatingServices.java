/*
 * Adapts a ServiceProvider to the ComponentProvider interface by forwarding each getter to the
 * wrapped delegate. No state is kept besides that delegate. Most getters pass the delegate's
 * result straight through. The tile source is instead read through the delegate's map context, and
 * the style provider is a deferred task.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.add.ComponentProvider;
import com.google.android.libraries.navigation.internal.add.RunnableTask;
import com.google.android.libraries.navigation.internal.cache.CacheManager;
import com.google.android.libraries.navigation.internal.mapevents.MapTapDispatcher;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.env.ServiceProvider;
import com.google.android.libraries.navigation.internal.markers.MarkerSet;
import com.google.android.libraries.navigation.internal.renderer.RendererComponent;
import com.google.android.libraries.navigation.internal.settings.Settings;

/** Implementation of ComponentProvider that delegates to the legacy services interface. */
public final class DelegatingServices implements ComponentProvider {

  /**
   * Every getter reads from this delegate. It is not null-checked, so a null delegate fails on
   * first use.
   */
  private final ServiceProvider delegate;

  public DelegatingServices(ServiceProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final ConfigHolder getLayerSource() {
    return delegate.getLayerSource();
  }

  @Override
  public final RendererComponent getRenderer() {
    return delegate.getRenderer();
  }

  @Override
  public final MapTapDispatcher getCameraController() {
    return delegate.getCameraController();
  }

  @Override
  public final CacheManager getResourceLoader() {
    return delegate.getResourceLoader();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.hh.MemoryManager getTileSource() {
    // Goes through the delegate's map context, so a null map context here throws
    // NullPointerException.
    return delegate.getMapContext().getMemoryManager();
  }

  @Override
  public final Settings getClientConfig() {
    return delegate.getClientConfig();
  }

  @Override
  public final RunnableTask getStyleProvider() {
    // Returns a method reference, so updateStyle runs only when the returned task is run, not when
    // this getter is called.
    return delegate::updateStyle;
  }

  @Override
  public final MarkerSet getGestureHandler() {
    return delegate.getGestureHandler();
  }
}
