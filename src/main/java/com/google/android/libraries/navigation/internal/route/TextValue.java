/*
 * Serializable holder of one possibly null string. Equality, hash and string form all go through
 * Optional.fromNullable, so null text needs no separate check and two null texts compare equal.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.base.Optional;

import java.io.Serializable;

public class TextValue implements Serializable {
  public final String text;

  TextValue(String text) {
    this.text = text;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // The check uses instanceof rather than an exact class match, so instances of different
    // subclasses, such as FrameworkTextKey and LabelKey, are equal when their text matches.
    if (!(object instanceof TextValue)) {
      return false;
    }
    TextValue that = (TextValue) object;
    return Optional.fromNullable(this.text).equals(Optional.fromNullable(that.text));
  }

  @Override
  public int hashCode() {
    return Optional.fromNullable(text).hashCode();
  }

  @Override
  public String toString() {
    return Optional.fromNullable(text).toString();
  }
}
