/*
 * Value whose identity is a key built from its runtime class and constructor arguments; equals and
 * hashCode delegate wholly to that key.
 */
package com.google.android.libraries.navigation.internal.resources2;

import com.google.android.libraries.navigation.SubclassesAreGetClassed;
import com.google.android.libraries.navigation.internal.bindings.ArgsKey;
import com.google.android.libraries.navigation.internal.bindings.AttributeName;

@SubclassesAreGetClassed
public class KeyedValue implements AttributeName, DynamicState {

  public KeyedValue(Object[] keyArgs) {
    this.key = new ArgsKey(this.getClass(), keyArgs);
    // Fixed at construction: true when any argument is a DynamicState reporting itself dynamic, or
    // otherwise implements Dynamic.
    this.dynamic = DynamicValues.anyDynamic(keyArgs);
  }

  @Override
  public boolean isDynamic() {
    return dynamic;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof KeyedValue && sameKey(this, (KeyedValue) obj);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  private static boolean sameKey(KeyedValue a, KeyedValue b) {
    return a.key.equals(b.key);
  }

  private final ArgsKey key;
  private final boolean dynamic;
}
