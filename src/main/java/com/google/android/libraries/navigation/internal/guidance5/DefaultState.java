/*
 * Fixed camera state whose only inputs are the satellite flag and the priority from construction.
 * a() returns the priority, e() returns the flag and b(other, oldState) always returns true. Every
 * other method returns zero, false or null, or does nothing, which lets it be pushed as a
 * placeholder state.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.pv.d_2;

final class DefaultState implements d_2 {

  private final boolean showSatellite;
  private final int priority;

  DefaultState(boolean showSatellite, int priority) {
    this.showSatellite = showSatellite;
    this.priority = priority;
  }

  @Override
  public int a() {
    return priority;
  }

  @Override
  public int a(long lastFrameTimeMs) {
    return 0;
  }

  @Override
  public boolean d() {
    return false;
  }

  @Override
  public boolean e() {
    return showSatellite;
  }

  @Override
  public void a(d_2 other, com.google.android.libraries.navigation.internal.pw.d_2 oldState) {}

  @Override
  public boolean b(d_2 other, com.google.android.libraries.navigation.internal.pw.d_2 oldState) {
    return true;
  }

  @Override
  public void a(int screenHeight) {}

  @Override
  public void c() {}

  @Override
  public Object a(com.google.android.libraries.navigation.internal.pw.d_2 oldState) {
    return null;
  }

  @Override
  public long b() {
    return 0;
  }

  @Override
  public Object b(com.google.android.libraries.navigation.internal.pw.d_2 oldState) {
    return null;
  }
}
