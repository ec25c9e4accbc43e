package com.google.android.libraries.navigation.internal.textlayout;

import com.google.android.libraries.navigation.internal.text.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A class for adding ellipses to text.
 */
public final class TextEllipsizer {

  /**
   * Splits the text as evenly as possible into lines about {@code maxCharsPerLine} characters
   * wide. If that takes more than two lines, only the first two lines of the wrapped text are
   * kept and the last of them ends with an ellipsis.
   */
  public static List<String> ellipsizeLines(String str,
                                            int maxCharsPerLine,
                                            int maxWordLines, int lastLineSize) {

    List<String> strList = computeLines(str, maxCharsPerLine, lastLineSize);
    // Text that fits on two lines is returned as it is.
    if (strList.size() <= 2) {
      return strList;
    }
    // Keep only the first two wrapped lines and split them again.
    str = TextUtil.wrap(str, maxCharsPerLine);
    String[] words = str.split("\n");
    StringBuilder ellipsizedStr = new StringBuilder();
    for (int i = 0; i < words.length && i < 2; i++) {
      ellipsizedStr.append(words[i]).append(" ");
    }
    str = ellipsizedStr.toString();

    List<String> result = computeLines(str, maxCharsPerLine, lastLineSize);

    if (result.size() > 2) {
      result = Arrays.asList(words).subList(0, 2);
    }
    // If we fail to parse and split the text at all, return now.
    if (result.isEmpty()) {
      return result;
    }

    // Put the ellipsis on the last shown line.
    int line = Math.min(2, result.size()) - 1;
    String last = result.get(line);
    // A line that fills the whole width drops its last char to make room for the ellipsis.
    if (last.length() > 1 && last.length() == maxCharsPerLine) {
      last = last.substring(0, last.length() - 1);
    }
    last += '\u2026'; // ellipsis
    result.set(line, last);
    return result;
  }

  private static List<String> computeLines(String str, int maxCharsPerLine,
                                           int maxCharsPerLastLine) {
    List<String> result = new ArrayList<>();
    if (maxCharsPerLine <= 0 || maxCharsPerLastLine <= 0) {
      return result;
    }
    String[] words = str.split(" ");
    int n = words.length;
    if (n == 0) {
      return result;
    }
    if (n == 1) {
      if (str.length() <= maxCharsPerLastLine) {
        result.add(str);
      } else {
        int fromIndex = 0;
        int toIndex = maxCharsPerLastLine;
        String last = new StringBuilder(str.substring(fromIndex, toIndex)).append('\u2026')
                .toString();
        result.add(last);
      }
      return result;
    }

    // Group the words as evenly as possible onto lines. A line is never narrower than the
    // longest word.
    int maxCharsInLongWord = maxCharsPerLine;
    for (String word : words) {
      maxCharsInLongWord = Math.max(maxCharsInLongWord, word.length());
    }

    int[][] extras = new int[n][n];
    // c[i][j] is cost when word i to j are in the same line.
    int[][] c = new int[n][n];

    // extras[i][j] is the space left on a line holding words i to j; it is negative if they
    // do not fit on the line.
    {
      int i = 0;
      while (i < n) {
        int currentMaxChars = maxCharsInLongWord;
        extras[i][i] = currentMaxChars - words[i].length();
        for (int j = i + 1; j < n; ++j) {
          extras[i][j] = extras[i][j - 1] - words[j].length() - 1;
        }
        i++;
      }
    }

    for (int i = 0; i < n; ++i) {
      for (int j = 0; j < n; ++j) {
        // A line that overflows cannot be used.
        c[i][j] = (extras[i][j] < 0) ? Integer.MAX_VALUE
                // Squaring the extras and adding them up gives the evenest distribution
                : (extras[i][j] < 46341) ? (extras[i][j] * extras[i][j])
                // This case is when the extras is larger than what we can square.
                        : Integer.MAX_VALUE;

      }
    }

    int[] f = new int[n];   // f[i]: minimal cost of splitting words 0 to i into lines
    int[] p = new int[n];   // p[i]: the index of start of the last line for word i

    // Set the i = 0 value now, before we start working our way up.
    f[0] = c[0][0];

    int i = 1; // i is the last word of the words being split.
    while (i < n) {
      f[i] = Integer.MAX_VALUE;
      // All words up to i on a single line.
      if (c[0][i] != Integer.MAX_VALUE && c[0][i] < f[i]) {
        f[i] = c[0][i];
        p[i] = 0;
      }

      int j = 0;
      while (j < i) {
        // Words 0 to j split as found before, followed by one line holding words j + 1 to i.
        if (f[j] != Integer.MAX_VALUE
                && c[j + 1][i] != Integer.MAX_VALUE) {
          int cost = f[j] + c[j + 1][i];
          if (cost < f[i]) {
            f[i] = cost;
            p[i] = j + 1;
          }
        }
        j++;
      }
      i++;
    }
    buildLines(p, n, words, result);
    return result;
  }

  // Adds the lines for words 0 to n - 1 to the collector, following the line starts in p.
  private static void buildLines(int[] p, int n, String[] words, List<String> collector) {
    if (p[n - 1] > 0) {
      buildLines(p, p[n - 1], words, collector);
    }
    StringBuilder currLine = new StringBuilder();
    for (int k = p[n - 1]; k < n - 1; k++) {
      currLine.append(words[k]).append(" ");
    }
    currLine.append(words[n - 1]);
    collector.add(currLine.toString());
  }
}
