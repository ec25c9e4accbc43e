/*
 * Exposes a list of TrackedItem values plus one item that the implementer treats as current.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.telemetry3.TrackedItem;

import java.util.List;

public interface RouteHolder {

  List<TrackedItem> getAll();

  TrackedItem getCurrent();
}
