package com.google.android.libraries.navigation.internal.util;

import android.text.TextUtils;

public final class StringUtil {

  /**
   * Returns the first line of the given text, without its newline, or the whole text if it only
   * contains one line.
   */
  public static CharSequence firstLine(final CharSequence text) {
    if (text == null) {
      return null;
    }
    // The first '\n' ends the line; a '\r' just before it stays in the result.
    final int newline = TextUtils.indexOf(text, '\n');
    if (newline < 0) {
      return text;
    }
    return text.subSequence(0, newline);
  }

  /**
   * Builds a short form of a name in CAPS or camel case: keeps the first character, every
   * character following an underscore and every upper case letter following a lower case one.
   * The first kept character is upper-cased, the others are lower-cased.
   */
  public static String toTitleCase(String input) {
    char current;
    char previous = '_';
    StringBuilder sb = new StringBuilder();

    // Null input throws NullPointerException; empty input returns an empty string.
    int len = input.length();
    for (int i = 0; i < len; i++) {
      current = input.charAt(i);
      // Seeding previous with '_' keeps the first character. Example: "MAX_SPEED" gives "Ms", and
      // "fooBar" gives "Fb".
      if (previous == '_' || (Character.isLowerCase(previous) && Character.isUpperCase(current))) {
        current = ((i == 0) ? Character.toUpperCase(current) : Character.toLowerCase(current));
        sb.append(current);
      }
      previous = input.charAt(i);
    }
    return sb.toString();
  }

}
