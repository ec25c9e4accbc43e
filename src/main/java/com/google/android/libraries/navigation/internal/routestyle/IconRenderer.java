package com.google.android.libraries.navigation.internal.routestyle;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.resources2.ChipIcon;
import com.google.android.libraries.navigation.internal.imagecache.ImageOptions;
import com.google.android.libraries.navigation.internal.messages6.RoutingMessages;

import java.io.File;
import java.util.Collection;

/** Loads and caches marker icons. */
public interface IconRenderer {
  /** Provides the icon cache. */
  interface Source extends com.google.android.libraries.navigation.internal.service.ServiceBase {
    /** Returns the underlying icon cache. */
    com.google.android.libraries.navigation.internal.routestyle.IconRenderer getCache();
  }

  /** The transit mode to load an icon for. */
  enum TransitMode {
    /**
     * Passed to loadIcon, loadTile and resolveKey. Reordering the constants changes ordinal() and
     * the order of values().
     */
    TRANSIT_AUTO,
    TRANSIT_LIGHT,
    TRANSIT_DARK,
    INCIDENT_LIGHT;
  }

  /** A token passed along with prefetched keys. */
  interface Token {}

  /** Completion listener for icon loads. */
  interface Completion {
    /** Receives a callback on completion of the icon. */
    void onComplete();
  }

  /** Import a file into the icon cache. */
  void importFile(File file);

  /** Sets the collection of icon sources the cache should query from. */
  void setSources(Collection<RoutingMessages.ClientInfo> sources);

  /** Marks the keys that should be loaded and held in cache. */
  void prefetch(Collection<String> keys, Token token);

  /** Returns an icon for the given key. */
  Drawable loadIcon(String key, TransitMode mode, boolean synchronous, Completion completion);

  /** Returns an icon for the given key. */
  ChipIcon loadTile(String key, TransitMode mode, boolean synchronous, ImageOptions options);

  /** Returns an icon for the given key. */
  ChipIcon loadTileWithCallback(String key, ImageOptions options, ResultCallback callback);

  /** A callback for when an icon is available. */
  interface ResultCallback {
    /** Called when an icon is available. */
    void onTileReady(ChipIcon icon);
  }

  /** Returns an icon for the given key. */
  ChipIcon fetchTile(String key, ImageOptions options);

  /** Returns an icon for the given key. */
  Drawable loadMarkerIcon(String key, ImageOptions options);

  /** Resolves a key for the given mode. */
  String resolveKey(String key, TransitMode mode, boolean light);
}
