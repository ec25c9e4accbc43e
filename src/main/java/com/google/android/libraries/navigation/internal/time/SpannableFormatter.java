package com.google.android.libraries.navigation.internal.time;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.core.util.Supplier;

import com.google.android.libraries.navigation.internal.aak.av_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.MissingFormatArgumentException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wrapper around java's {@link String#format} for spannables with spans nested to arbitrary depth.
 */
public class SpannableFormatter {

  // Matches format specifiers:
  // %[argument_index$][flags][width][.precision][t]conversion
  public static final Pattern FORMAT_PATTERN =
      Pattern.compile("%(\\d+\\$)?([-#+ 0,(\\<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])");

  /** Chains styles around a value. */
  public class SpanBuilder {
    public Object value;
    /**
     * This value is shifted into the span priority bits when styles are applied. formatArgument
     * keeps the outer depth at least one above every nested builder.
     */
    public int nestingDepth = 1;
    private StyleBuilder styles = new StyleBuilder();
    private ClickableSpan clickListener;

    SpanBuilder(Object value) {
      this.value = value;
    }

    /** Converts a span into a concrete set of string/spans. */
    public SpannableStringBuilder format(String format) {
      SpannableStringBuilder string;
      // A builder value is styled in place and returned. The format string is ignored in this
      // case.
      if (value instanceof SpannableStringBuilder) {
        string = (SpannableStringBuilder) value;
      } else if (format.equals("%s") && value instanceof CharSequence) {
        string = new SpannableStringBuilder((CharSequence) value);
      } else {
        string = new SpannableStringBuilder(String.format(format, value));
      }

      StyleBuilder.applyTo(styles, string, nestingDepth, 0, string.length());

      // Reset the styles after they are applied.
      styles.clear();

      if (clickListener != null) {
        string.setSpan(clickListener, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      return string;
    }

    /** Adds a set of styles to this span. */
    public SpanBuilder withStyles(StyleBuilder styles) {
      this.styles = this.styles.merge(styles);
      return this;
    }

    public SpanBuilder withForegroundColor(int color) {
      styles = styles.addForegroundColor(color);
      return this;
    }

    public SpanBuilder appendBuilder(SpanBuilder builder) {
      // Both builders' pending styles and click spans are applied before the texts are joined.
      SpannableStringBuilder result = format("%s");
      result.append(builder.format("%s"));
      this.value = result;
      return this;
    }

    public SpanBuilder append(CharSequence string) {
      SpannableStringBuilder result = format("%s");
      result.append(string);
      this.value = result;
      return this;
    }

    public SpanBuilder withBackgroundColor(int color) {
      styles = styles.addBackgroundColor(color);
      return this;
    }

    public SpanBuilder bold() {
      styles = styles.bold();
      return this;
    }

    public SpanBuilder withRelativeSize(float sizeMultiplier) {
      styles = styles.addRelativeSize(sizeMultiplier);
      return this;
    }

    public SpanBuilder onClick(ClickableSpan listener) {
      av_2.b(clickListener == null, "Cannot add multiple click listeners to the same span.");
      clickListener = listener;
      return this;
    }
  }

  /** Wrapper class used for marking the placeholders where formatArgs was used. */
  private static class PlaceholderSpan {}

  /** Represents a span with placeholders for string templates. */
  public final class TemplateSpanBuilder extends SpanBuilder {
    /**
     * This field hides SpanBuilder's own styles. applyStyles fills this one for the gaps between
     * placeholders, while withStyles and bold fill the inherited one that format spreads over the
     * whole text.
     */
    private StyleBuilder styles = new StyleBuilder();

    TemplateSpanBuilder(CharSequence template) {
      super(template);
    }

    public TemplateSpanBuilder formatArgs(Object... args) {
      // toString drops any spans already present on the template.
      SpannableStringBuilder result = new SpannableStringBuilder(value.toString());

      // Indexed arguments are "{nn}".
      if (result.toString().contains("{0}")) {
        applyPositionalArgs(result, args);
      } else {
        applyFormatArgs(result, args);
      }

      // This must run before the placeholder spans are removed, since it reads them to find the
      // gaps.
      applyStyleSpans(result);

      // Remove all PlaceholderSpan objects
      PlaceholderSpan[] spans = result.getSpans(0, result.length(), PlaceholderSpan.class);
      for (PlaceholderSpan span : spans) {
        result.removeSpan(span);
      }

      this.value = result;
      return this;
    }

    public TemplateSpanBuilder applyStyles(StyleBuilder styles) {
      this.styles = this.styles.merge(styles);
      return this;
    }

    // Replace the args in the formatter string and apply the styles.
    private void applyFormatArgs(SpannableStringBuilder result, Object... args) {
      String template = result.toString();
      Matcher m = FORMAT_PATTERN.matcher(template);

      // The matcher scans the original template, so offset maps its positions into the edited
      // result. For "%s km" with argument "12.5", offset becomes +2.
      int offset = 0;
      int argCount = 0;
      while (m.find()) {
        String token = m.group();

        // Escaped percent sign.
        if (token.equals("%%")) {
          result.replace(m.start() + offset, m.end() + offset, "%");
          // Replacing "%%" with "%" shortens the text by one, and no argument is consumed.
          offset -= 1;
          continue;
        }

        int argumentIndex = argCount;
        String formatString = token;
        String index = m.group(1);
        if (index != null) {
          // "%2$s" selects args[1] and formats with "%s". Explicit indexes are 1-based.
          argumentIndex = Integer.parseInt(index.substring(0, index.length() - 1)) - 1;
          formatString = "%" + token.substring(index.length() + 1);
        }

        // argCount counts every replaced specifier, including explicitly indexed ones.
        if (argumentIndex >= args.length) {
          throw new MissingFormatArgumentException(token);
        }

        CharSequence string = formatArgument(formatString, args[argumentIndex]);
        result.replace(m.start() + offset, m.end() + offset, string);
        // The placeholder span marks inserted argument text so template styles skip it.
        result.setSpan(
            new PlaceholderSpan(),
            m.start() + offset,
            m.start() + offset + string.length(),
            0);
        offset += string.length() - token.length();
        argCount++;
      }
    }

    // Indexed arguments are "{nn}".
    private void applyPositionalArgs(SpannableStringBuilder result, Object... args) {
      for (int i = 0; i < args.length; i++) {
        String token = "{" + i + "}";
        // Only the first occurrence of each token is replaced. Every index from 0 to args.length-1
        // must appear, but tokens beyond args stay as literal text.
        int index = result.toString().indexOf(token);
        if (index < 0) {
          throw new MissingFormatArgumentException(token);
        }
        CharSequence string = formatArgument("%s", args[i]);
        result.replace(index, index + token.length(), string);
        result.setSpan(new PlaceholderSpan(), index, index + string.length(), 0);
      }
    }

    // Checks if the arg contains nested Spans apply them and return the string itself.
    private CharSequence formatArgument(String formatString, Object object) {
      if (object instanceof SpanBuilder) {
        SpanBuilder builder = (SpanBuilder) object;
        // Outer styles get a higher priority than any nested builder's styles.
        nestingDepth = Math.max(builder.nestingDepth + 1, nestingDepth);

        // We delegate to the builders because values might not be strings.
        return builder.format(formatString);
      }

      // Returning the CharSequence directly keeps any spans on the argument.
      if (formatString.equals("%s") && object instanceof CharSequence) {
        return (CharSequence) object;
      }

      return String.format(formatString, object);
    }

    // Apply styles to the parts of the string outside the PlaceholderSpan ranges.
    private void applyStyleSpans(SpannableStringBuilder result) {
      if (styles.spans.isEmpty()) {
        return;
      }

      int lastEnd = 0;

      // Collect the ranges taken by the placeholders.
      PlaceholderSpan[] indexedSpans = result.getSpans(0, result.length(), PlaceholderSpan.class);
      int[] starts = new int[indexedSpans.length];
      int[] end = new int[indexedSpans.length];
      for (int i = 0; i < indexedSpans.length; i++) {
        starts[i] = result.getSpanStart(indexedSpans[i]);
        end[i] = result.getSpanEnd(indexedSpans[i]);
      }

      // Sorting starts and ends separately pairs them correctly only because placeholders never
      // overlap.
      Arrays.sort(starts);
      Arrays.sort(end);

      // Insert spans into spaces between the placeholders.
      for (int i = 0; i < end.length; i++) {
        // Only gaps of nonzero length between placeholders get template styles.
        if (starts[i] > lastEnd) {
          StyleBuilder.applyTo(styles, result, nestingDepth, lastEnd, starts[i]);
        }
        lastEnd = end[i];
      }

      // If the last indexed element isn't at the end of the string, continue styles to the end.
      if (lastEnd < result.length()) {
        StyleBuilder.applyTo(styles, result, nestingDepth, lastEnd, result.length());
      }
    }
  }

  /** Fluent API for collecting styles to wrap a span with. */
  public static class StyleBuilder {
    public final ArrayList<CharacterStyle> spans = new ArrayList<>();
    private final ArrayList<String> descriptions = new ArrayList<>();

    /**
     * This mutates and returns this builder rather than a copy. other is left unchanged.
     */
    public StyleBuilder merge(StyleBuilder other) {
      spans.addAll(other.spans);
      descriptions.addAll(other.descriptions);
      return this;
    }

    public StyleBuilder addForegroundColor(int color) {
      spans.add(new ForegroundColorSpan(color));
      Integer.toHexString(color);
      return this;
    }

    public StyleBuilder addBackgroundColor(int color) {
      spans.add(new BackgroundColorSpan(color));
      addDescription("backgroundColorHex", Integer.toHexString(color));
      return this;
    }

    void clear() {
      spans.clear();
      descriptions.clear();
    }

    public StyleBuilder bold() {
      spans.add(new StyleSpan(Typeface.BOLD));
      return this;
    }

    public StyleBuilder addRelativeSize(float sizeMultiplier) {
      spans.add(new RelativeSizeSpan(sizeMultiplier));
      addDescription("relativeSize", Float.toString(sizeMultiplier));
      return this;
    }

    private void addDescription(String key, String value) {
      // No-op.
    }

    private void applySpans(SpannableStringBuilder string, int depth, int start, int end) {
      // Depth goes into the span priority field. For example, depth 2 becomes priority 2, and
      // depths above 255 overflow that field.
      int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | (depth << Spanned.SPAN_PRIORITY_SHIFT);
      for (CharacterStyle span : spans) {
        // Some styles can't be applied multiple times and this method can be called multiple times
        // for the same SpanBuilder. To resolve this, we use CharacterStyle's "wrap" method for
        // applying the span, which guarantees a new instance will be returned which is safe to use
        // for a separate span.
        string.setSpan(CharacterStyle.wrap(span), start, end, spanFlags);
      }
    }

    static void applyTo(
        StyleBuilder styleBuilder, SpannableStringBuilder string, int depth, int start, int end) {
      styleBuilder.applySpans(string, depth, start, end);
    }
  }

  private final Resources res;

  public SpannableFormatter(Resources resources) {
    res = resources;
  }

  // Returns a Spannable representation of this Drawable.
  public final Spannable drawableSpan(Drawable drawable, float scale) {
    // A non-breaking space gives the drawable one character to cover without creating a line-break
    // opportunity there.
    return drawableSpanText(drawable, scale, "\u00A0"); // Non-breaking space.
  }

  private static Spannable buildSpannable(ScaledDrawableSpan span, String filler) {
    SpannableStringBuilder ssb = new SpannableStringBuilder(filler);
    // The span covers all of the filler, so the drawable is drawn in place of the filler text.
    ssb.setSpan(span, 0, filler.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return ssb;
  }

  /**
   * Returns a Spannable representation of this size-constrained Drawable.
   *
   * @param drawable the drawable to apply to the display in the span
   * @param width the target width of the icon in pixels
   * @param height the target height of the icon in pixels
   */
  public final Spannable drawableSpanSized(Drawable drawable, float width, float height) {
    return drawableSpanSizedText(drawable, width, height, "\u00A0"); // Non-breaking space.
  }

  /**
   * Returns a Spannable representation of this Drawable with an arbitrary filler.
   *
   * @param drawable the image to show in the span
   * @param scale the multiple of the text size the drawable's height should be sized to
   * @param filler the text to use under the resulting span
   * @return the spannable
   */
  public final Spannable drawableSpanText(Drawable drawable, float scale, String filler) {
    return buildSpannable(new ScaledDrawableSpan(drawable, scale), filler);
  }

  /**
   * Returns a Spannable representation of this size-constrained Drawable with an arbitrary filler.
   *
   * @param drawable the drawable to apply to the display in the span
   * @param width the target width of the icon in pixels
   * @param height the target height of the icon in pixels
   * @param filler the text to use under the resulting span
   */
  public final Spannable drawableSpanSizedText(
      Drawable drawable, float width, float height, String filler) {
    return buildSpannable(new ScaledDrawableSpan(drawable, width, height), filler);
  }

  /** Returns a template builder using the string as a template for the placeholders. */
  public final TemplateSpanBuilder fromText(CharSequence text) {
    return new TemplateSpanBuilder(text);
  }

  /** Returns a template builder for the string resource. */
  public final TemplateSpanBuilder fromResource(int resId) {
    return new TemplateSpanBuilder(res.getString(resId));
  }

  /** Returns a template builder for the plural string resource. */
  public final TemplateSpanBuilder fromQuantityResource(int resId, int count) {
    String template = res.getQuantityString(resId, count);
    return new TemplateSpanBuilder(template);
  }

  /** Returns a span builder wrapping this object. */
  public final SpanBuilder fromObject(Object object) {
    return new SpanBuilder(object);
  }

  // Null or empty strings as elements are skipped.
  private static CharSequence joinWithSeparator(
      Supplier<CharSequence> delimiter, CharSequence... elements) {
    SpannableStringBuilder buffer = new SpannableStringBuilder();

    for (int i = 0; i < elements.length; i++) {
      // Null and empty elements are skipped, and the delimiter only goes between kept elements. An
      // input with no kept elements yields an empty builder.
      if (elements[i] == null || elements[i].length() == 0) {
        continue;
      }
      if (buffer.length() > 0) {
        // The supplier is called once per inserted delimiter.
        buffer.append(delimiter.get());
      }
      buffer.append(elements[i]);
    }
    return buffer;
  }

  /**
   * Joins each element of the collection together with the specified delimiter. If a collection
   * element is null or the empty string, it is ignored.
   */
  public static CharSequence join(
      CharSequence delimiter, Collection<CharSequence> elements) {
    return joinAll(delimiter, elements.toArray(new CharSequence[0]));
  }

  /**
   * Joins all elements together with the specified delimiter. If an element is null or the empty
   * string, it is ignored.
   */
  private static CharSequence joinAll(CharSequence delimiter, CharSequence... elements) {
    return joinWithSeparator(() -> delimiter, elements);
  }
}
