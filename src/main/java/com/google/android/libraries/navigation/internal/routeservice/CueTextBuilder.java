/*
 * Turns a stream of cue callbacks into one or more styled SpannableStringBuilder lines held in the
 * public lines list. Each i_2.c_2 callback styles its own text and funnels it through appendCue,
 * which owns the shared line state: pending separator text, whether the current line already has a
 * cue, and a full flag. Static helpers build a finished Spannable from a bg_2 origin, either with
 * a distance prefix and bolded cue spans, or with bh_2 spans swapped for sprite icons rendered by
 * a throwaway one-line builder. An instance is single use: once full, later wrappable cues are
 * dropped.
 */
package com.google.android.libraries.navigation.internal.routeservice;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.google.android.libraries.navigation.internal.aak.at_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.guidance2.ab_2;
import com.google.android.libraries.navigation.internal.guidance2.bw_2;
import com.google.android.libraries.navigation.internal.routing4.bg_2;
import com.google.android.libraries.navigation.internal.routing4.bh_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for building cue spannables with optional wrapping.
 */
public final class CueTextBuilder implements i_2.c_2 {
  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
          com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/vu/a");
  /**
   * Shared style built once from a fresh jy.i_2.c_2 via a(); used for distance text in formatCue
   * and, when bold, in a(int).
   */
  private static final com.google.android.libraries.navigation.internal.jy.i_2.c_2 DEFAULT_STYLE =
          new com.google.android.libraries.navigation.internal.jy.i_2.c_2().a();

  private final int minLines;
  private final int maxLines;
  private final int maxWidth;
  private final boolean keepOverflow;
  private final TextPaint paint;
  private final boolean bold;
  private final int color;
  private final float textScale;
  private final float headerScale;
  private final float iconScale;
  private final int iconSize;
  private final com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.jy.c_2> formatterProvider;
  private final ab_2.a_2 units;
  private final boolean forceLineBreaks;
  private final com.google.android.libraries.navigation.internal.jy.i_2.c_2 distanceStyle;

  /** Whether the current line already holds a cue, so that an overflowing cue may move to a new line. */
  private boolean lineHasCue;
  /** Set once no further line may be added. */
  private boolean full;
  /** Colored text waiting to be prepended to the next cue. */
  private final SpannableStringBuilder pendingText;
  private final com.google.android.libraries.navigation.internal.jy.i_2 formatter;

  public final List<SpannableStringBuilder> lines;

  public CueTextBuilder(
          Context context,
          int minLines,
          int maxLines,
          int maxWidth,
          boolean keepOverflow,
          TextPaint paint,
          boolean bold,
          int color,
          float textScale,
          float headerScale,
          float iconScale,
          int iconSize,
          com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.jy.c_2> formatterProvider,
          ab_2.a_2 units) {
    this.minLines = minLines;
    this.maxLines = maxLines;
    this.maxWidth = maxWidth;
    this.keepOverflow = keepOverflow;
    this.paint = paint;
    this.bold = bold;
    this.color = color;
    this.textScale = textScale;
    this.headerScale = headerScale;
    this.iconScale = iconScale;
    this.iconSize = iconSize;
    this.formatterProvider = formatterProvider;
    this.units = units;

    // Forced breaks need a minimum above one that maxLines allows: minLines 3 with maxLines 3
    // gives true, while minLines 1, or minLines 4 with maxLines 2, gives false.
    forceLineBreaks = (minLines <= maxLines && minLines > 1);

    // Second style passed when formatting a distance in a(int): relative size headerScale in the
    // builder color.
    distanceStyle = new com.google.android.libraries.navigation.internal.jy.i_2.c_2().a(headerScale).b(color);

    lineHasCue = false;
    full = false;
    pendingText = new SpannableStringBuilder();

    // Without a Context there is no formatter, so icon and maneuver cues are skipped;
    // formatSingleCue passes null, so its output holds text cues only.
    if (context != null) {
      formatter = new com.google.android.libraries.navigation.internal.jy.i_2(context.getResources());
    } else {
      formatter = null;
    }
    lines = new ArrayList<>();
    // Seeds one empty line so appendCue always has a current line to append to.
    lines.add(new SpannableStringBuilder());
  }

  public static Spannable buildCueSpannable(Context appContext, com.google.android.libraries.navigation.internal.jy.c_2 distanceFormatter, int distanceMeters, bg_2 cueOrigin, ab_2.a_2 units, float iconScale) {
    Spanned distanceCueText = cueOrigin.p;
    // A distance of 0 or less skips the prefix and takes the icon-substituting path; otherwise the
    // distance, formatted with DEFAULT_STYLE, and the origin text fill the fk.g_2.j resource
    // template.
    if (distanceMeters <= 0) {
      return buildSpannable(appContext, cueOrigin, iconScale);
    }
    CharSequence formattedDistance = formatCue(distanceFormatter, distanceMeters, units);
    SpannableStringBuilder distanceCueSpannable =
            new com.google.android.libraries.navigation.internal.jy.i_2(appContext.getResources())
                    .a(com.google.android.libraries.navigation.internal.fk.g_2.j)
                    .a(formattedDistance, distanceCueText)
                    .a("%s");
    // This path substitutes no icons: each bh_2 span becomes plain bold text.
    boldenCueSpans(distanceCueSpannable);
    return distanceCueSpannable;
  }

  public static Spannable buildSpannable(Context appContext, bg_2 cueOrigin, float iconScale) {
    // Copies the origin text so its bh_2 spans can be replaced in place without touching
    // cueOrigin.p.
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(cueOrigin.p);
    replaceCueIcons(appContext, spannableStringBuilder, iconScale);
    return spannableStringBuilder;
  }

  public static CueTextBuilder cueTextBuilder(
          Context context,
          boolean bold,
          int color,
          float textScale,
          float headerScale,
          float iconScale) {
    // minLines and maxLines of 1 disable forced breaks, a null paint disables width wrapping, and
    // null provider and units turn distance cues into no-ops.
    return new CueTextBuilder(
            context,
            1,
            1,
            -1,
            true,
            null,
            bold,
            color,
            textScale,
            headerScale,
            iconScale,
            0,
            null,
            null);
  }

  private static CharSequence iconCue(Context context, bh_2 noticeEntry, float f, Drawable drawable, String str) {
    CueTextBuilder cueTextBuilder = cueTextBuilder(context, true, 0, 1.0f, 1.0f, f);
    i_2.a(noticeEntry, cueTextBuilder, drawable, str);
    return (CharSequence) eb_2.a(cueTextBuilder.lines).get(0);
  }

  public static CharSequence formatCue(com.google.android.libraries.navigation.internal.jy.c_2 distanceFormatter, int distanceMeters, ab_2.a_2 units) {
    return distanceFormatter.a(distanceMeters, units, true, true, DEFAULT_STYLE, null);
  }

  public static String formatSingleCue(i_2 headerIconProvider, bg_2 origin) {
    i_2.b_2 buildCues = headerIconProvider.a(origin, i_2.a_2.SINGLE_CUE);
    CueTextBuilder cueTextBuilder = new CueTextBuilder(null, buildCues.a.size(), 1, 0, true, null, true, 0, 1.0f, 1.0f, 1.0f, 0, null, null);
    headerIconProvider.a(buildCues.a, buildCues.c, false, null, cueTextBuilder);
    List copyOf = eb_2.a(cueTextBuilder.lines);
    if (copyOf.isEmpty()) {
      return "";
    }
    return ((CharSequence) copyOf.get(0)).toString();
  }

  private final void appendUnstyled(String str) {
    SpannableStringBuilder formattedText = new SpannableStringBuilder(str);
    // Styled with color and headerScale, then appended as a non-cue, non-wrappable piece: it never
    // starts a line, never marks the line as holding a cue, and is added even after the builder is
    // full.
    applyStyle(formattedText, 0, formattedText.length(), color, headerScale);
    appendCue(formattedText, false, false);
  }

  private final void appendIconCue(String str, String str2, Drawable drawable) {
    com.google.android.libraries.navigation.internal.jy.i_2 formatter = this.formatter;
    // With no formatter (null Context) the icon cue is dropped entirely.
    if (formatter == null) {
      return;
    }
    Spannable iconSpannable = formatter.a(drawable, 1.2f, str);
    // The icon, at scale 1.2, stands alone when at_2.d(str2) holds; otherwise a space and the
    // label sized by iconScale follow it, bold when requested.
    if (at_2.d(str2)) {
      appendCue(iconSpannable, true, true);
      return;
    }
    com.google.android.libraries.navigation.internal.jy.i_2.d_2 specs = this.formatter.a((Object) str2).a(iconScale);
    if (bold) {
      specs.a();
    }
    CharSequence formatCue = this.formatter.a((Object) iconSpannable).a((CharSequence) " ").a(specs).a("%s");
    appendCue(formatCue, true, true);
  }

  /**
   * Appends a cue to the last line. With forced line breaks, each cue starts a new line until
   * {@code minLines} is reached; otherwise a wrappable cue that overflows {@code maxWidth} moves to
   * a new line, or, once {@code maxLines} is reached, is kept or dropped and no further wrappable
   * cue is accepted.
   */
  private final void appendCue(CharSequence str, boolean isCue, boolean wrappable) {
    // Runs at most twice: a wrapped cue retries once on the fresh line, where lineHasCue is false
    // so no second overflow check happens. A full builder drops wrappable input but still appends
    // non-wrappable text.
    while (!full || !wrappable) {
      SpannableStringBuilder last = fm_2.a(lines);
      // Start offset of this attempt, so a rejected attempt can be cut back to exactly this point.
      int length = last.length();
      // Pending separator text is flushed ahead of the cue so it sits between the previous cue and
      // this one.
      if (pendingText.length() > 0) {
        last.append(pendingText);
        pendingText.clear();
      }
      last.append(str);
      if (forceLineBreaks && isCue && lines.size() < minLines) {
        lines.add(new SpannableStringBuilder());
        lineHasCue = false;
        return;
      } else if (wrappable && lineHasCue && paint != null && Layout.getDesiredWidth(last, paint) > ((float) maxWidth)) {
        if (lines.size() < maxLines) {
          lines.add(new SpannableStringBuilder());
          lineHasCue = false;
          pendingText.append(last, length, last.length() - str.length());
          last.delete(length, last.length());
          wrappable = true;
          continue;
        } else {
          // At maxLines the overflowing text is kept or cut according to keepOverflow, and full
          // then blocks every later wrappable cue.
          if (!keepOverflow) {
            last.delete(length, last.length());
          }
          full = true;
          return;
        }
      }
      // Non-cue pieces such as headers never set this, so a line holding only them cannot make the
      // next cue wrap.
      lineHasCue |= isCue;
      return;
    }
  }

  @Override
  public final void d(String str) {
    appendUnstyled(str);
  }

  @Override
  public final void e(String str) {
    appendUnstyled(str);
  }

  @Override
  public final void b(String str, String str2, String str3) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    if (!at_2.d(str)) {
      spannableStringBuilder.append(str);
    }
    int length = spannableStringBuilder.length();
    spannableStringBuilder.append(str2);
    if (bold) {
      spannableStringBuilder.setSpan(new StyleSpan(1), length, spannableStringBuilder.length(), 33);
    }
    if (!at_2.d(str3)) {
      spannableStringBuilder.append(str3);
    }
    appendCue(spannableStringBuilder, true, true);
  }

  @Override
  public final void a(String str) {
    // Separators are discarded under forced breaks, where each cue already gets its own line.
    if (forceLineBreaks) {
      return;
    }
    SpannableStringBuilder coloredText = new SpannableStringBuilder(str);
    // Whitespace-only separators stay uncolored; the text waits in pendingText until the next
    // appendCue flushes it.
    if (!str.trim().isEmpty()) {
      coloredText.setSpan(new ForegroundColorSpan(color), 0, coloredText.length(), 33);
    }
    pendingText.append(coloredText);
  }

  @Override
  public final void a(final int n) {
    com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.jy.c_2> provider = this.formatterProvider;
    // Without both a provider and units the distance is skipped; the first style is DEFAULT_STYLE
    // only when bold, the second is always distanceStyle.
    if (provider != null && units != null) {
      appendCue(provider.a().a(n, units, true, true, bold ? DEFAULT_STYLE : null, distanceStyle), true, true);
    }
  }

  @Override
  public final void a(String str, String s2, bw_2.h side, Drawable drawable) {
    appendIconCue(str, s2, drawable);
  }

  @Override
  public final void a(final com.google.android.libraries.navigation.internal.cq.c_2.a_2 maneuver) {
    if (formatter == null) {
      return;
    }
    // The maneuver icon is drawn at iconSize and inserted at scale 1.0 as a wrappable cue.
    Drawable drawable = com.google.android.libraries.navigation.internal.cq.c_2.a(maneuver, iconSize);
    CharSequence formatCue = formatter.a(drawable, 1.0f);
    appendCue(formatCue, true, true);
  }

  @Override
  public final void c(String str) {
    SpannableStringBuilder headerText = new SpannableStringBuilder(str);
    headerText.setSpan(new RelativeSizeSpan(headerScale), 0, headerText.length(), 33);
    headerText.setSpan(new ForegroundColorSpan(color), 0, headerText.length(), 33);
    // Headers are wrappable but not cues, so they are dropped once the builder is full and never
    // mark the line.
    appendCue(headerText, false, true);
  }

  @Override
  public final void b(String str) {
    // Plain text follows the same rules as a header, without any styling.
    appendCue(str, false, true);
  }

  @Override
  public final void a(String str, String str2, String str3, Drawable drawable) {
    appendIconCue(str2, str3, drawable);
  }

  @Override
  public final void a(String str, String str2, String str3) {
    // Prefix and suffix take color and textScale; only the middle part may be bolded.
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    if (!at_2.d(str)) {
      spannableStringBuilder.append((CharSequence)str);
      applyStyle(spannableStringBuilder, 0, spannableStringBuilder.length(), this.color, this.textScale);
    }
    int length = spannableStringBuilder.length();
    spannableStringBuilder.append((CharSequence)str2);
    if (this.bold) {
      spannableStringBuilder.setSpan((Object)new StyleSpan(1), length, spannableStringBuilder.length(), 33);
    }
    int length2 = spannableStringBuilder.length();
    if (!at_2.d(str3)) {
      spannableStringBuilder.append((CharSequence)str3);
      applyStyle(spannableStringBuilder, length2, spannableStringBuilder.length(), this.color, this.textScale);
    }
    appendCue(spannableStringBuilder, true, true);
  }

  private static void applyStyle(Spannable text, int start, int end, int color, float relativeSize) {
    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the spans do not grow over text later inserted at
    // their edges.
    text.setSpan(new RelativeSizeSpan(relativeSize), start, end, 33);
    text.setSpan(new ForegroundColorSpan(color), start, end, 33);
  }

  private static void boldenCueSpans(Spannable text) {
    // Each bh_2 marker span is replaced by a bold StyleSpan over the same range; the characters
    // are unchanged.
    bh_2[] entries = text.getSpans(0, text.length(), bh_2.class);
    for (bh_2 entry : entries) {
      text.setSpan(new StyleSpan(1), text.getSpanStart(entry), text.getSpanEnd(entry), 33);
      text.removeSpan(entry);
    }
  }

  private static void replaceCueIcons(Context appContext, SpannableStringBuilder text, float iconScale) {
    com.google.android.libraries.navigation.internal.rt.f spritesheet =
            com.google.android.libraries.navigation.internal.hs.b_2.a(com.google.android.libraries.navigation.internal.rt.h.class).ag();
    for (bh_2 entry : text.getSpans(0, text.length(), bh_2.class)) {
      String iconId = entry.d();
      Drawable drawable = null;
      // A missing id or spritesheet, an unusable source, or a type other than 3 or 6 leaves
      // drawable null, and the span's text is bolded instead of replaced.
      if (iconId != null && spritesheet != null) {
        com.google.android.libraries.navigation.internal.ru.a_2 iconBitmapSource =
                spritesheet.b(
                        iconId,
                        i_2.class.getName() + "#formatCuesWithIcons()",
                        null);
        if (iconBitmapSource != null && iconBitmapSource.g()) {
          int type = iconBitmapSource.a();
          if (type == 3 || type == 6) {
            drawable = iconBitmapSource.a(appContext);
          }
        }
      }
      if (drawable != null) {
        CharSequence replacement =
                iconCue(appContext, entry, iconScale, drawable, iconId);
        // Span bounds are read per entry, so offsets shifted by earlier replacements in this loop
        // are taken into account.
        text.replace(text.getSpanStart(entry), text.getSpanEnd(entry), replacement);
      } else {
        text.setSpan(new StyleSpan(Typeface.BOLD), text.getSpanStart(entry), text.getSpanEnd(entry), 33);
      }
      // Removing the marker in both branches leaves no bh_2 spans in the returned text.
      text.removeSpan(entry);
    }
  }
}
