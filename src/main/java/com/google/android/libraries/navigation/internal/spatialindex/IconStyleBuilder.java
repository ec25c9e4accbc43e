/*
 * Collects icon rule properties through chained setters and builds a StyleRuleImpl only when url,
 * padding and all four int properties are present. Object properties count as set when non-null,
 * while int properties are tracked through bits in bitField0_, since an int cannot signal absence.
 * When anything is missing, build reports every missing name at once rather than only the first.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import java.util.Objects;

/** Builder for {@link StyleRule} that reports every required property left unset. */
final class IconStyleBuilder extends StyleRuleBuilder {
  private String url;
  private Padding padding;
  /** Bits 1, 2, 4 and 8 record which of the int properties have been set. */
  private byte bitField0_;
  /**
   * Optional: build never checks it, and setUrlData stores the array as given without copying it.
   */
  private byte[] urlData;
  private int urlDataBindingKey;
  private int highlightColorRgb;
  private int highlightColorDataBindingKey;
  private int colorFilterArgb;

  @Override
  public final StyleRuleBuilder setUrl(String url) {
    this.url = Objects.requireNonNull(url, "Null url");
    return this;
  }

  @Override
  public final StyleRuleBuilder setUrlDataBindingKey(int urlDataBindingKey) {
    this.urlDataBindingKey = urlDataBindingKey;
    // OR-ing makes repeat calls harmless: the value is overwritten and the bit stays set.
    this.bitField0_ |= 1;
    return this;
  }

  @Override
  public final StyleRuleBuilder setUrlData(byte[] urlData) {
    this.urlData = urlData;
    return this;
  }

  @Override
  public final StyleRuleBuilder setHighlightColorRgb(int highlightColorRgb) {
    this.highlightColorRgb = highlightColorRgb;
    this.bitField0_ |= 2;
    return this;
  }

  @Override
  public final StyleRuleBuilder setHighlightColorDataBindingKey(int highlightColorDataBindingKey) {
    this.highlightColorDataBindingKey = highlightColorDataBindingKey;
    this.bitField0_ |= 4;
    return this;
  }

  @Override
  public final StyleRuleBuilder setColorFilterArgb(int colorFilterArgb) {
    this.colorFilterArgb = colorFilterArgb;
    this.bitField0_ |= 8;
    return this;
  }

  @Override
  public final StyleRuleBuilder setPadding(Padding padding) {
    this.padding = Objects.requireNonNull(padding, "Null padding");
    return this;
  }

  @Override
  public final StyleRule build() {
    // 15 is all four bits (1|2|4|8), so this branch needs every int setter to have been called at
    // least once.
    if (this.bitField0_ == 15 && this.url != null && this.padding != null) {
      return new StyleRuleImpl(
          this.url, this.urlData, this.urlDataBindingKey, this.highlightColorRgb, this.highlightColorDataBindingKey, this.colorFilterArgb, this.padding, (byte) 0);
    } else {
      // Example: with only url, padding and highlightColorRgb set, bitField0_ is 2 and the message
      // reads "Missing required properties: urlDataBindingKey highlightColorDataBindingKey
      // colorFilterArgb".
      StringBuilder sb = new StringBuilder();
      if (this.url == null) {
        sb.append(" url");
      }

      if ((this.bitField0_ & 1) == 0) {
        sb.append(" urlDataBindingKey");
      }

      if ((this.bitField0_ & 2) == 0) {
        sb.append(" highlightColorRgb");
      }

      if ((this.bitField0_ & 4) == 0) {
        sb.append(" highlightColorDataBindingKey");
      }

      if ((this.bitField0_ & 8) == 0) {
        sb.append(" colorFilterArgb");
      }

      if (this.padding == null) {
        sb.append(" padding");
      }

      throw new IllegalStateException("Missing required properties:" + sb);
    }
  }
}
