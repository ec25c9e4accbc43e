/*
 * Adapts a NavigationSession to the ff_2 interface by forwarding each call to one session member.
 * a() deactivates, b() activates, d() reads active and c(flag) sets navigating, while the location
 * callback and c() do nothing.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.location.Location;

import androidx.annotation.Nullable;

public final class SessionAdapter
    implements com.google.android.libraries.navigation.internal.add.ff_2 {
  private final NavigationSession session;

  public SessionAdapter(NavigationSession session) {
    this.session = session;
  }

  @Override
  public void a() {
    session.deactivate();
  }

  @Override
  public void b() {
    session.activate();
  }

  @Override
  public boolean d() {
    return session.active;
  }

  @Override
  public void a(boolean isVisible) {
    // The flag becomes the satellite flag of the placeholder DefaultState that requestEvent
    // pushes.
    session.requestEvent(isVisible);
  }

  @Override
  public void b(boolean isVisible) {
    session.setListening(isVisible);
  }

  @Override
  public void a(@Nullable com.google.android.libraries.navigation.internal.add.fe_2 navigator) {
    session.navigator = navigator;
  }

  @Override
  public void a(Location location) {
  }

  @Override
  public void c() {
    return;
  }

  @Override
  public void c(boolean isActive){
    session.setNavigating(isActive);
  }
}
