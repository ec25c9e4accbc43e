package com.google.android.libraries.navigation.internal.bc;

import com.google.android.libraries.navigation.internal.labels5.a_2;

/**
 * Default implementation of {@link a_2} backed by a
 * {@code CharSequence}.
 */
public class TextValue implements a_2 {

  private final CharSequence text;

  /**
   * Constructs a new {@link TextValue} backed by the given
   * {@code CharSequence}.
   */
  public TextValue(CharSequence text) {
    this.text = text;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TextValue)) {
      return false;
    }
    TextValue otherTextValue = (TextValue) obj;
    // Equality compares characters only. A String and a styled CharSequence with the same text are
    // equal, and spans are ignored. A null text throws NullPointerException here.
    return text.toString().contentEquals(otherTextValue.text);
  }

  @Override
  public CharSequence a() {
    return text;
  }

  @Override
  public int hashCode() {
    // The hash is taken from the same string form as equals, which keeps the two consistent.
    return text.toString().hashCode();
  }
}
