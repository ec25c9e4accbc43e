/*
 * Tracker that holds an Activity reference, a set of views and a stack of windows. The view set is
 * backed by a WeakHashMap, and the constructor takes a ClientSettings DataProvider.
 */
package com.google.android.libraries.navigation.internal.tracking;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Set;
import java.util.WeakHashMap;

public final class WindowTracker {

  private Activity activity = null;

  /** Views are held weakly. */
  private final Set<View> viewSet = Collections.newSetFromMap(new WeakHashMap<>());
  /**
   * ArrayDeque rejects null elements, so any window pushed here must be non-null.
   */
  private final Deque<Window> windowStack = new ArrayDeque<>();

  WindowTracker(DataProvider<ClientSettings> clientSettingsDataProvider) {
  }

}
