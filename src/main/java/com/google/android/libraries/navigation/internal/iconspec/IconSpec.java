/*
 * Describes a map icon as a list of sprite rules plus text, font size, color, text attributes,
 * enabled flag and offsets, built directly by create or from a URL string by parse. parse repairs
 * the URL with toUrl, turns its query into a key map with parseParams, then reads names, text,
 * color, size, attributes and scale, using parseHexColors for the per-sprite highlight and filter
 * lists. A bad URL, no usable name, a bad number or an out-of-range scale makes parse return null
 * instead of throwing.
 */
package com.google.android.libraries.navigation.internal.iconspec;

import android.graphics.Color;

import com.google.android.libraries.navigation.internal.base.StringUtils2;
import com.google.android.libraries.navigation.internal.base.TextSplitter;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.math.LongUtils;
import com.google.android.libraries.navigation.internal.spatialindex.StyleRule;
import com.google.android.libraries.navigation.internal.util.ColorUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Icon spec decoded from a URL whose query carries the sprite names, the text and its style.
 */
public abstract class IconSpec {

  private static final Logger2 LOGGER = Logger2.forClassName("com/google/android/libraries/navigation/internal/rt/g");

  private static final TextSplitter COMMA_SPLITTER = TextSplitter.on(StringUtils2.matcherOf(","));
  private static final TextSplitter AMPERSAND_SPLITTER = TextSplitter.on(StringUtils2.matcherOf("&"));
  private static final String EMPTY_FILE = "";
  private static final String PNG_EXT = ".png";
  /**
   * Shared zero-length default, so a missing highlight or filter list makes every sprite fall back
   * to its default color.
   */
  private static final int[] EMPTY_INTS = new int[0];

  public static IconSpec create(
      ImmutableList<StyleRule> icons,
      String text,
      float textSize,
      int color,
      int textAttributes,
      int offsetX,
      int offsetY) {
    // Text is normalized and the spec is always enabled here; parse instead takes enabled from its
    // caller and fixes both offsets at 0.
    return new IconSpecImpl(
        icons,
        StringUtils2.normalize(text),
        textSize,
        color,
        textAttributes,
        /* enabled= */ true,
        offsetX,
        offsetY);
  }

  /**
   * Returns the icon rules, one per sprite file name. A name may be empty.
   */
  public abstract ImmutableList<StyleRule> getIcons();

  /** Returns the text. */
  public abstract String getText();

  /** Returns the text font size. */
  public abstract float getTextSize();

  /** Returns the text color. */
  public abstract int getColor();

  /** Returns the text attributes. */
  public abstract int getTextAttributes();

  /** Returns whether this icon spec is enabled. */
  public abstract boolean isEnabled();

  /** Returns the x offset. */
  public abstract int getOffsetX();

  /** Returns the y offset. */
  public abstract int getOffsetY();

  /**
   * Splits on '&' and each piece at its first '=', so "a=b=c" maps a to "b=c"; pieces without '='
   * are dropped, a repeated key keeps its last value, values stay URL-encoded, and a null query
   * gives an empty map.
   */
  private static Map<String, String> parseParams(String urlQueryParams) {
    Map<String, String> params = new HashMap<>();
    if (urlQueryParams != null) {
      for (String value : AMPERSAND_SPLITTER.split((CharSequence) urlQueryParams)) {
        String[] keyToValue = value.split("=", 2);
        if (keyToValue.length == 2) {
          params.put(keyToValue[0], keyToValue[1]);
        }
      }
    }
    return params;
  }

  /**
   * Gives one int per comma-separated entry; an entry that is not hex becomes 0, so positions
   * still line up with the sprite list.
   */
  private static int[] parseHexColors(String str) {
    List<String> colors = COMMA_SPLITTER.splitToList(str);

    int colorsCount = colors.size();
    int[] output = new int[colorsCount];
    for (int i = 0; i < colorsCount; i++) {
      // This is a long to deal with overflow. In case the color is an unsigned int, we'll
      // convert it to its signed form.
      try {
        long color = Long.parseLong(colors.get(i), 16);
        // For example FFFFFFFF parses to 4294967295, and 4294967295 - 2147483647 - 1 - 2147483648
        // gives -1, the same bits as the unsigned int.
        if (color > Integer.MAX_VALUE) {
          // Subtracts Integer.MAX_VALUE and 1, then adds Integer.MIN_VALUE, which gives the
          // two's complement value of the unsigned int.
          color = (color - Integer.MAX_VALUE - 1) + Integer.MIN_VALUE;
        }
        // Values wider than 32 bits can still be out of int range after the shift, so the clamp
        // caps them at the int limits instead of truncating.
        output[i] =
            (int) LongUtils.clamp(color, (long) Integer.MIN_VALUE, (long) Integer.MAX_VALUE);
      } catch (NumberFormatException e) {
        output[i] = 0;
      }
    }
    return output;
  }

  /** Try to parse the input {@code urlStr} as an {@link IconSpec}, or return null. */
  public static IconSpec parse(String urlStr, boolean enabled) {
    URL url = toUrl(urlStr);
    if (url == null) {
      return null;
    }

    Map<String, String> queryParams = parseParams(url.getQuery());

    String icons = queryParams.get("name");
    if (StringUtils2.isNullOrEmpty(icons)) {
      return null;
    }

    List<String> iconSprites = new ArrayList<>();
    // A piece is kept only if it is empty (as an empty name) or ends in .png in any letter case,
    // with any literal icon/name= text removed; other pieces are skipped, and a list with none
    // left returns null below.
    Iterator<String> iter = COMMA_SPLITTER.split((CharSequence) icons).iterator();
    while (iter.hasNext()) {
      String iconSprite = iter.next();
      if (iconSprite.isEmpty()) {
        iconSprites.add(EMPTY_FILE);
      }
      if (iconSprite.toLowerCase(Locale.US).endsWith(PNG_EXT)) {
        iconSprites.add(iconSprite.replaceAll("icon\\/name=", ""));
      }
    }

    if (iconSprites.isEmpty()) {
      return null;
    }

    String text = queryParams.get("text");
    // Only the text value is URL-decoded; an absent or empty text is passed on as it is.
    if (!StringUtils2.isNullOrEmpty(text)) {
      try {
        text = URLDecoder.decode(text, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        text = EMPTY_FILE;
      }
    }

    int color = Color.BLACK;
    if (queryParams.containsKey("color")) {
      // Incoming color is RGB without alpha.
      color =
          ColorUtils.parseColorOrDefault(
              "#" + queryParams.get("color"), /* defaultColor= */ Color.BLACK);
    }
    float fontSize = 12f;
    // Default text attribute flags.
    int textAttributes = 8;
    try {
      if (queryParams.containsKey("textAttributes")) {
        textAttributes = Integer.parseInt(StringUtils2.normalize(
                  queryParams.get("textAttributes")));
      }
      if (queryParams.containsKey("psize")) {
        // Rounds to one decimal: 12.34 times 10 is 123.4, rounds to 123, and gives 12.3.
        fontSize = Math.round(
                  Float.parseFloat(StringUtils2.normalize(queryParams.get("psize"))) * 10.0f)
                  / 10.0f;
      }
      // The scale is only checked, not stored: a value at or below 0.125 or above 8 rejects the
      // whole spec.
      if (queryParams.containsKey("scale")) {
        float scale =
            Float.parseFloat(StringUtils2.normalize(queryParams.get("scale")));
        if (scale <= 0.125f || scale > 8) {
          return null;
        }
      }
    } catch (NumberFormatException e) {
      // A non-numeric textAttributes, psize or scale rejects the spec rather than falling back to
      // a default.
      return null;
    }
    int[] highlightColors = EMPTY_INTS;
    int[] materialTints = EMPTY_INTS;

    if (queryParams.containsKey("highlight") &&
        !StringUtils2.isNullOrEmpty(queryParams.get("highlight"))) {
      highlightColors = parseHexColors(queryParams.get("highlight"));
    }
    if (queryParams.containsKey("filter") &&
        !StringUtils2.isNullOrEmpty(queryParams.get("filter"))) {
      materialTints = parseHexColors(queryParams.get("filter"));
    }

    ImmutableList.MutableOptionSet builder = new ImmutableList.MutableOptionSet<>();
    // Colors pair with sprites by position: with names a.png,b.png and highlight=FF0000 the second
    // sprite gets Color.BLACK, a missing filter entry gives tint 0, and extra colors are ignored.
    for (int i = 0; i < iconSprites.size(); i++) {
      int highlightColor = i < highlightColors.length ? highlightColors[i] : Color.BLACK;
      int materialTint = i < materialTints.length ? materialTints[i] : 0;
      builder.add(StyleRule.builder().setSprite(iconSprites.get(i))
          .setHighlightColor(highlightColor).setMaterialTint(materialTint).build());
    }

    return new IconSpecImpl(
        builder.build(), StringUtils2.normalize(text), fontSize, color,
        textAttributes, enabled, /* offsetX= */ 0, /* offsetY= */ 0);
  }

  /**
   * Accepts a query written after a slash, so .../icons/name=a.png&text=x becomes
   * .../icons?name=a.png&text=x, split at the last '/' before the first '='; urlStr must not be
   * null, and a string that still is not a valid URL gives null.
   */
  private static URL toUrl(String urlStr) {
    int firstEqualSign = urlStr.indexOf('=');
    // Inserts a `?` before the query when the URL has parameters but no `?`.
    if (!urlStr.contains("?") && firstEqualSign != -1) {
      int lastSlashBeforeQuery = urlStr.lastIndexOf('/', firstEqualSign);
      if (lastSlashBeforeQuery != -1) {
        String pathPortion = urlStr.substring(0, lastSlashBeforeQuery);
        String queryPortion = urlStr.substring(lastSlashBeforeQuery + 1);
        urlStr = pathPortion + '?' + queryPortion;
      }
    }
    try {
      return new URL(urlStr);
    } catch (MalformedURLException ignored) {
      return null;
    }
  }
}
