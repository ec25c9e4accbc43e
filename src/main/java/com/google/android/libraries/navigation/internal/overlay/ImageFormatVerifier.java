/*
 * Answers whether an int is a known ImageFormat2 number by delegating to forNumber, which returns
 * null outside 0 to 3. The only instance created is the shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

/** Generated helper class to verify EnumLite types. */
final class ImageFormatVerifier
    implements com.google.android.libraries.navigation.internal.style.EnumVerifier {
  private ImageFormatVerifier() {}

  @Override
  public final boolean isInRange(int number) {
    return com.google.android.libraries.navigation.internal.overlay.ImageTypes.ImageOptions.ImageFormat2.forNumber(number) != null;
  }

  public static final EnumVerifier INSTANCE = new ImageFormatVerifier();
}
