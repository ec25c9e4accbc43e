/*
 * An immutable value of three ints, all zero from the only constructor, compared and hashed by
 * those values.
 */
package com.google.android.libraries.navigation.internal.bi;

import java.util.Arrays;

public final class a_2 {
  public final int a;

  public final int b;

  public final int c;

  public a_2() {
    this.a = 0;
    this.b = 0;
    this.c = 0;
  }

  @Override
  public final int hashCode() {
    // Boxes the three fields into one array so that instances that are equal under equals also
    // hash alike.
    return Arrays.hashCode(new Object[] {this.a, this.b, this.c});
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this)
      return true;
    if (!(o instanceof a_2))
      return false;
    a_2 that = (a_2) o;
    return this.a == that.a && this.b == that.b && this.c == that.c;
  }
}
