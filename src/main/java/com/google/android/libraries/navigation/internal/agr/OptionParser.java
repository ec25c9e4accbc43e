package com.google.android.libraries.navigation.internal.agr;

import com.google.android.libraries.navigation.internal.aak.e_2;
import com.google.android.libraries.navigation.internal.collect.ef_2;
import com.google.android.libraries.navigation.internal.collect.ij_2;
import com.google.android.libraries.navigation.internal.collect.kw_2;
import com.google.android.libraries.navigation.internal.aaz.a_2;
import com.google.android.libraries.navigation.internal.abk.m_2;
import com.google.android.libraries.navigation.internal.abk.o_2;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

/**
 * Helpers for parsing option keys and values from an encoded options string.
 *
 * <p>Each of the read* methods will examine the given OptionToken, assume that the option is of the
 * associated ParamType Type, and attempt to parse it as such.
 */
final class OptionParser {

  static int readInt(String url, OptionToken token) throws OptionException {
    final int n = valueLength(token);
    if (n == 0) {
      throw new OptionException("An Integer option must have an non-empty value.");
    }
    try {
      return Integer.parseInt(readValue(url, token));
    } catch (NumberFormatException e) {
      throw new OptionException(e);
    }
  }

  /** Reads a float-type option. Throws an exception if the value is empty. */
  static float readFloat(String url, OptionToken token) throws OptionException {
    final int n = valueLength(token);
    if (n == 0) {
      throw new OptionException("A Float option must have an non-empty value.");
    }
    try {
      return Float.parseFloat(readValue(url, token));
    } catch (NumberFormatException e) {
      throw new OptionException(e);
    }
  }

  /** Reads a simple string-type option. */
  static String readString(String url, OptionToken token) throws OptionException {
    if (valueLength(token) == 0) {
      throw new OptionException("A Float option must have an non-empty value.");
    }
    return readValue(url, token);
  }

  /** Reads a fixed-length base-64 value and converts its decoded bytes to a long. */
  static long readBase64Long(String url, OptionToken token) throws OptionException {
    if (valueLength(token) == 0) {
      throw new OptionException("A FixedLengthBase64 option must have an non-empty value.");
    }
    // The value is base-64 decoded to bytes before conversion to a long.
    return m_2.a(a_2.b.a().b(readValue(url, token)));
  }

  /**
   * Reads a simple long-type option, returning the numeric value.
   */
  static long readLong(String url, OptionToken token) throws OptionException {
    if (valueLength(token) == 0) {
      throw new OptionException("A Long option must have an non-empty value.");
    }
    try {
      return Long.parseLong(readValue(url, token));
    } catch (NumberFormatException e) {
      throw new OptionException(e);
    }
  }

  /**
   * Reads a PrefixHex option, returning the hex int parsed from the token.
   *
   * <p>Requires a '0x' prefix.
   */
  static int readHexInt(String url, OptionToken token) throws OptionException {
    // Needs more than two characters so a digit follows the "0x" prefix.
    if (valueLength(token) <= 2) {
      throw new OptionException("A PrefixHex option must have a value of at least 2 chars.");
    }
    String value = readValue(url, token);
    if (!"0x".equals(value.substring(0, 2))) {
      throw new OptionException("A PrefixHex option must begin with '0x'.");
    }
    try {
      return o_2.a(value.substring(2), 16);
    } catch (NumberFormatException e) {
      throw new OptionException(e);
    }
  }

  /**
   * Reads a simple boolean option. Throws an exception if there are any characters present in the
   * value.
   */
  static boolean readBoolean(OptionToken token) throws OptionException {
    final int n = valueLength(token);
    if (n > 0) {
      throw new OptionException("A Boolean option must have an empty value.");
    }
    // A present boolean option always means true; absence is handled by the caller.
    return true;
  }

  private static int valueLength(OptionToken token) {
    return token.tokenLength - token.keyLength;
  }

  /** Find the next '-' delimiter at or beyond startIndex. */
  private static int findDelimiter(String url, int startIndex) {
    int i = startIndex;
    while (i < url.length() && url.charAt(i) != '-') {
      i++;
    }
    return i;
  }

  /**
   * Accepts an options-string describing the requested params from an URL. Returns a map of
   * identified options.
   */
  static ef_2<ImageParam, OptionToken> parseOptions(String url) throws OptionException {
    if (url.isEmpty()) {
      // The shared empty map holds no entries, so the cast is safe.
      @SuppressWarnings("unchecked")
      ef_2<ImageParam, OptionToken> emptyMap = (ef_2<ImageParam, OptionToken>) (ef_2) kw_2.b;
      return emptyMap;
    }
    Map<ImageParam, OptionToken> userOptions = new EnumMap<>(ImageParam.class);
    OptionToken token;
    // Each pass advances past the whole token plus its one '-' delimiter, so parseToken always
    // starts on a token's first character.
    for (int i = 0; i < url.length(); i += token.tokenLength + 1) {
      token = parseToken(url, i);
      ParamSpec matchedSpec = null;
      boolean found = false;
      // Specs sharing a key are tried in registry order and the first whose type accepts the token
      // wins; a later match could not override it.
      for (ParamSpec spec : ImageOptionRegistry.optionSpecs.get(token.name)) {
        found = matchOption(url, i, spec, token);
        if (found) {
          matchedSpec = spec;
          break;
        }
      }
      if (!found) {
        throw new OptionException("Could not parse option at index " + i + ": " + url);
      }
      // A repeated option overwrites the earlier token for the same param, so the last occurrence
      // wins.
      userOptions.put(matchedSpec.param, token);
    }
    return ij_2.a(userOptions);
  }

  /** Reads the key of the token starting at index i; the token length is set later. */
  private static OptionToken parseToken(String url, int i) throws OptionException {
    if (url.charAt(i) == '-') {
      throw new OptionException("Token of zero length found at index " + i);
    }
    boolean upperCase = Character.isUpperCase(url.charAt(i));
    // Tries keys of one to three chars; the longest registered key wins.
    int keyLength = -1;
    String key = null;
    // The loop never stops at the first hit, so with keys "a" and "ab" both registered, "abc"
    // takes "ab" and keyLength 2.
    for (int j = 1; j <= 3;) {
      int endIndex = i + j;
      if (endIndex > url.length()) {
        break;
      }
      // A key never spans a delimiter, so for "w-" only one-character keys are tried.
      if (url.charAt(endIndex - 1) == '-') {
        break;
      }
      String potentialKey = url.substring(i, endIndex);
      // Only the first character decides the case; an upper-case token has its candidate key
      // converted before lookup.
      if (upperCase) {
        potentialKey = e_2.a(potentialKey);
      }
      if (ImageOptionRegistry.optionSpecs.containsKey(potentialKey)) {
        keyLength = j;
        key = potentialKey;
      }
      j++;
    }
    if (keyLength == -1) {
      throw new OptionException("Unrecognized url option at index " + i + ": " + url);
    }
    OptionToken optionToken = new OptionToken();
    optionToken.name = key;
    optionToken.start = i;
    optionToken.keyLength = keyLength;
    optionToken.upperCase = upperCase;
    return optionToken;
  }

  /** Returns the value portion of the token as a string. */
  private static String readValue(String url, OptionToken token) {
    return url.substring(token.start + token.keyLength, token.start + token.tokenLength);
  }

  /**
   * Try to guess the appropriate length of an option by checking the types of the remaining
   * characters in the token, then check that the value fits the spec's type.
   *
   * <p>Fixed length base64 - keeps consuming words while the value stays within 12 chars.
   *
   * <p>Float - keeps consuming words that begin with a digit or a period.
   *
   * <p>Modifies the input token to reflect the new length, beginning at its starting offset.
   */
  private static boolean matchOption(
      String url, int start, ParamSpec spec, OptionToken token) {
    // The token first runs to the next '-' after the key; for "w100-h50" at start 0 with keyLength
    // 1, end is 4 and tokenLength 4.
    final int end = findDelimiter(url, start + token.keyLength);
    token.tokenLength = end - start;
    final ParamType type = spec.type;
    if (end < url.length()) {
      // Only upper-case base-64 tokens may swallow later '-' separated words, since a base-64
      // value can itself contain '-'.
      if (token.upperCase && type == ParamType.FIXED_LENGTH_BASE_64) {
        extendBase64Token(url, start, end, token);
      } else {
        if (type == ParamType.FLOAT) {
          extendFloatToken(url, start, end, token);
        }
      }
    }

    // An empty value rejects this spec so the caller can try the next spec with the same key.
    if (type == ParamType.FIXED_LENGTH_BASE_64 && token.tokenLength - token.keyLength == 0) {
      return false;
    }
    if (type == ParamType.FLOAT && token.tokenLength - token.keyLength == 0) {
      return false;
    }
    // Any other type accepts any length here; its value is checked later by the matching read
    // method.
    return type != ParamType.BOOLEAN || token.tokenLength - token.keyLength <= 0;
  }

  /**
   * Tries to find a FLOAT by first seeing which option matched, and then seeing if the next "word"
   * is a num.
   */
  private static void extendFloatToken(String url, int start, int end, OptionToken token) {
    int subLength = findDelimiter(url, end + 1);
    // A following word joins the float only when its first character is a digit or '.', so "1-5"
    // in "r1-5" reads as one value "1-5".
    while (end + 1 < url.length()) {
      boolean decimal = url.charAt(end + 1) == '.';
      boolean number = url.charAt(end + 1) >= '0' && url.charAt(end + 1) <= '9';
      if (!decimal && !number) {
        break;
      }
      token.tokenLength = subLength - start;
      end = subLength;
      subLength = findDelimiter(url, subLength + 1);
    }
  }

  /**
   * Try to consume the next "word" for purpose of collecting the Base64 payload.
   *
   * <p>Stops once the value would grow beyond 12 chars.
   */
  private static void extendBase64Token(String url, int start, int end, OptionToken token) {
    int subLength = findDelimiter(url, end + 1);
    while (end < url.length()) {
      // Words join while the value stays at most 12 characters; for a value of 8 followed by
      // "-abc", 8 + 4 = 12, so the word and its '-' are taken.
      if ((token.tokenLength - token.keyLength) + (subLength - end) <= 12) {
        token.tokenLength = subLength - start;
        end = subLength;
        subLength = findDelimiter(url, subLength + 1);
      } else {
        break;
      }
    }
  }

  static String decodeUrlSafe(String url, OptionToken token) {
    return decodeUrlSafe(readValue(url, token));
  }

  /** Decodes a base-64 value in which '~' stands for '-'. */
  private static String decodeUrlSafe(String url) {
    // '~' is turned back into '-' before decoding, matching encodeUrlSafe.
    String safeUrl = url.replace('~', '-');
    // ISO-8859-1 maps each byte to one char, so decoding and encoding round-trip any bytes.
    return new String(a_2.b.a().b(safeUrl), StandardCharsets.ISO_8859_1);
  }

  /** Encodes the ISO-8859-1 bytes of the payload as base 64, writing '-' as '~'. */
  static String encodeUrlSafe(String payload) {
    String encoded = a_2.b.a().a(payload.getBytes(StandardCharsets.ISO_8859_1));
    return encoded.replace('-', '~');
  }
}
