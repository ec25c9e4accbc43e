package com.google.android.libraries.navigation.internal.util2;

/** Utility functions to manipulate text. */
public final class TextUtil {
  public static String ellipsize(String text, int maxLength) {
    if (text == null) {
      return null;
    }

    int maxCodePoints =
        maxLength;
    // The length check counts UTF-16 chars. Longer text is cut with a limit of maxLength - 3 and
    // then gets three dots appended.
    if (text.length() > maxCodePoints) {
      String truncated = com.google.android.libraries.navigation.internal.base.TextUtil.truncate(text, maxCodePoints - 3);
      int length = truncated.length() + 3;
      StringBuilder builder = new StringBuilder(length);
      builder.append(truncated);
      builder.append("...");
      return builder.toString();
    }

    return text;
  }
}
