/*
 * Immutable destination holding one text value. Equality compares its text with that of any
 * Destination, not only this class, and the hash mixes a fixed multiplier with the text's hash.
 */
package com.google.android.libraries.navigation.internal.sv;

final class DestinationImpl extends Destination {
  private final String text;
  DestinationImpl(String text) {
    this.text = text;
  }
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Destination) {
      Destination that = (Destination) o;
      return this.text.equals(that.getText());
    }
    return false;
  }
  @Override
  public final String getText() {
    return text;
  }
  @Override
  public final int hashCode() {
    // For text whose hash is 0, the result is 1 times 1000003 XOR 0, which is 1000003.
    int h = 1;
    h *= 1000003;
    h ^= this.text.hashCode();
    return h;
  }
  @Override
  public final java.lang.String toString() {
    return "Destination{" +
        "text=" + text +
        "}";
  }
}
