/*
 * Fixed cj.a_2 implementation: b, c, d, f and h answer false, i answers true, and a returns the
 * set from n0_2.d(). e and g defer to the static helpers in cj.b_2, passing this object.
 */
package com.google.android.libraries.navigation.environment;

import java.util.Set;

import kotlin.collections.n0_2;

public final class bp_2 implements com.google.android.libraries.navigation.internal.cj.a_2 {
  bp_2() {}

  @Override
  public boolean b() {
    return false;
  }

  @Override
  public boolean c() {
    return false;
  }

  @Override
  public boolean d() {
    return false;
  }

  @Override
  public boolean e() {
    return com.google.android.libraries.navigation.internal.cj.b_2.a(this);
  }

  @Override
  public boolean f() {
    return false;
  }

  @Override
  public boolean g() {
    return com.google.android.libraries.navigation.internal.cj.b_2.b(this);
  }

  @Override
  public boolean h() {
    return false;
  }

  @Override
  public boolean i() {
    return true;
  }

  @Override
  public Set a() {
    return n0_2.d();
  }
}
