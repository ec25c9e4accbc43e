/*
 * Collects the single text property and checks it at build time. setText rejects null at once, and
 * build fails with the names of missing properties if text was never set.
 */
package com.google.android.libraries.navigation.internal.sv;

final class DestinationBuilderImpl extends DestinationBuilder {
  private String text;
  @Override
  public final DestinationBuilder setText(String text) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    return this;
  }
  @Override
  public final Destination build() {
    String missing = "";
    if (text == null) {
      missing += " text";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new DestinationImpl(text);
  }
}
