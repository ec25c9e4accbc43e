/*
 * An immutable value holding one icon style rule: a URL, optional raw bytes, two data binding
 * keys, a highlight RGB color, an ARGB color filter and a padding. The constructors store each
 * argument as given, and the getters return the stored fields directly. Equality, hashing and the
 * string form cover all seven fields. Equality compares against any StyleRule through its getters,
 * so it does not require the other object to be an IconLayer.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import java.util.Arrays;

final class IconLayer extends StyleRule {
  private final String url;
  private final byte[] binaryData;
  private final int urlDataBindingKey;
  private final int highlightColorRgb;
  private final int highlightColorDataBindingKey;
  private final int colorFilterArgb;
  private final Padding padding;

  /**
   * No argument is checked. equals and hashCode dereference url and padding, so both must be
   * non-null for those methods to work.
   */
  private IconLayer(
      String url,
      byte[] binaryData,
      int urlDataBindingKey,
      int highlightColorRgb,
      int highlightColorDataBindingKey,
      int colorFilterArgb,
      Padding padding) {
    this.url = url;
    this.binaryData = binaryData;
    this.urlDataBindingKey = urlDataBindingKey;
    this.highlightColorRgb = highlightColorRgb;
    this.highlightColorDataBindingKey = highlightColorDataBindingKey;
    this.colorFilterArgb = colorFilterArgb;
    this.padding = padding;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // For another IconLayer the byte array is read from the field rather than through the getter.
    // Every other value comes through the StyleRule getters.
    if (o instanceof StyleRule) {
      StyleRule that = (StyleRule) o;
      // Arrays.equals compares the bytes element by element. Two distinct arrays with the same
      // contents match, and two null arrays also match.
      return this.url.equals(that.getUrl())
          && Arrays.equals(
              this.binaryData,
              (that instanceof IconLayer)
                  ? ((IconLayer) that).binaryData
                  : that.getBinaryData())
          && this.urlDataBindingKey == that.getUrlDataBindingKey()
          && this.highlightColorRgb == that.getHighlightColorRgb()
          && this.highlightColorDataBindingKey == that.getHighlightColorDataBindingKey()
          && this.colorFilterArgb == that.getColorFilterArgb()
          && this.padding.equals(that.getPadding());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starting from 1, each field in declaration order is folded in by multiplying by 1000003 and
    // then XOR-ing the field's hash. Arrays.hashCode hashes by content, which keeps the result
    // consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.url.hashCode();
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(this.binaryData);
    h$ *= 1000003;
    h$ ^= this.urlDataBindingKey;
    h$ *= 1000003;
    h$ ^= this.highlightColorRgb;
    h$ *= 1000003;
    h$ ^= this.highlightColorDataBindingKey;
    h$ *= 1000003;
    h$ ^= this.colorFilterArgb;
    h$ *= 1000003;
    h$ ^= this.padding.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // Arrays.toString prints the bytes as a list such as "[1, 2]", or "null" for a null array.
    return "IconLayer{"
        + "url="
        + this.url
        + ", "
        + "binaryData="
        + Arrays.toString(this.binaryData)
        + ", "
        + "urlDataBindingKey="
        + this.urlDataBindingKey
        + ", "
        + "highlightColorRgb="
        + this.highlightColorRgb
        + ", "
        + "highlightColorDataBindingKey="
        + this.highlightColorDataBindingKey
        + ", "
        + "colorFilterArgb="
        + this.colorFilterArgb
        + ", "
        + "padding="
        + this.padding
        + "}";
  }

  // Package-private entry point; the trailing byte only distinguishes the signature.
  IconLayer(
      String url,
      byte[] binaryData,
      int urlDataBindingKey,
      int highlightColorRgb,
      int highlightColorDataBindingKey,
      int colorFilterArgb,
      Padding padding,
      byte unused) {
    // The trailing byte is ignored, and all other arguments pass through unchanged.
    this(
        url,
        binaryData,
        urlDataBindingKey,
        highlightColorRgb,
        highlightColorDataBindingKey,
        colorFilterArgb,
        padding);
  }

  @Override
  public final int getColorFilterArgb() {
    return this.colorFilterArgb;
  }

  @Override
  public final int getHighlightColorDataBindingKey() {
    return this.highlightColorDataBindingKey;
  }

  @Override
  public final int getHighlightColorRgb() {
    return this.highlightColorRgb;
  }

  @Override
  public final int getUrlDataBindingKey() {
    return this.urlDataBindingKey;
  }

  @Override
  public final Padding getPadding() {
    return this.padding;
  }

  @Override
  public final String getUrl() {
    return this.url;
  }

  @Override
  public final byte[] getBinaryData() {
    // Returns the stored array itself, so changing its contents changes what equals and hashCode
    // see for this rule.
    return this.binaryData;
  }
}
