/*
 * Handles each NaviEvent by calling update on the AppSession given at construction, whatever the
 * event holds.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.appservices.AppSession;
import com.google.android.libraries.navigation.internal.navi.NaviController;
import com.google.android.libraries.navigation.internal.navi.NaviEvent;

public final class GenericNaviController implements NaviController {
  private TimeFormatter owner;

  private AppSession session;

  @Override
  public final void onEvent(NaviEvent event) {
    // A null session passed to the constructor makes this throw NullPointerException on the first
    // event.
    this.session.update();
  }

  public GenericNaviController(TimeFormatter owner, AppSession session) {
    this.owner = owner;
    this.session = session;
  }
}
