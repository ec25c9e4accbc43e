/*
 * Turns second counts into localized, styled duration text, classifies how early or late a time
 * difference is, and formats clock times. A duration first goes through TimeParts, which splits it
 * into days, hours, minutes and seconds and applies the rounding of the requested FormatStyle.
 * formatDurationParts then picks unit resources for that style and builds a Spanned through
 * SpannableFormatter, with numbers from a per-thread NumberFormat cache and bold by default.
 * formatTimeComparison combines classifyDifference with these durations to produce one or two rows
 * of text. Clock times go through one TimeFormatter shared by all threads and rebuilt when it
 * reports itself no longer valid, and ZonedTimeText wraps the time in an extra template when the
 * target zone's offset differs from the default zone's.
 */
package com.google.android.libraries.navigation.internal.time;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.StringUtils2;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.Duration;

/**
 * Utility for formatting durations into text.
 */
public class DurationFormatter {

  /**
   * Remembers the last locale asked for and its NumberFormat, so repeated calls for one locale
   * reuse one instance; each thread has its own cache through NumberFormatThreadLocal, since
   * java.text.NumberFormat instances are not synchronized.
   */
  static final class NumberFormatCache {
    private Locale locale = Locale.getDefault();
    private NumberFormat numberFormat = NumberFormat.getInstance();

    /**
     * Rebuilds the format only when the locale differs from the cached one, so alternating between
     * two locales rebuilds on every switch. The locale must be non-null because equals is called
     * on it.
     */
    public NumberFormat getNumberFormat(Locale locale) {
      if (!locale.equals(this.locale)) {
        this.locale = locale;
        numberFormat = NumberFormat.getInstance(locale);
      }
      return numberFormat;
    }
  }

  /**
   * Holds the one TimeFormatter that formatTimeInZone uses for all threads; it starts empty and is
   * replaced whenever it is missing or no longer valid for the given context.
   */
  private static final AtomicReference<TimeFormatter> cachedFormatter = new AtomicReference<>();
  /**
   * Each thread gets its own NumberFormatCache, created on first use by
   * NumberFormatThreadLocal.initialValue.
   */
  private static final ThreadLocal<NumberFormatCache> numberFormats =
      new NumberFormatThreadLocal();

  /** Splits a number of seconds into days, hours, minutes and seconds. */
  public static final class TimeParts {
    /**
     * Seconds in a minute, an hour and a day, taken from TimeUnit: 60, 3600 and 86400.
     */
    private static final int SECONDS_PER_MINUTE = (int) TimeUnit.MINUTES.toSeconds(1);
    private static final int SECONDS_PER_HOUR = (int) TimeUnit.HOURS.toSeconds(1);
    private static final int SECONDS_PER_DAY = (int) TimeUnit.DAYS.toSeconds(1);

    /**
     * Filled by the constructor; seconds stays 0 for every style except WITH_SECONDS, and the
     * style rounding may zero hours or minutes or raise days beyond the plain split.
     */
    public int days;
    public int hours;
    public int minutes;
    public int seconds;

    /**
     * Splits up a number of seconds into days/hours/minutes/seconds, with style-specific
     * approximations applied.
     */
    public TimeParts(int seconds, int style) {
      // Every style except WITH_SECONDS first rounds to the nearest whole minute: 89 s gives 89/60
      // ≈ 1.48, rounded to 1, so 60 s; 90 s gives 1.5, rounded to 2, so 120 s.
      int remainingSeconds = (style == FormatStyle.WITH_SECONDS)
          ? seconds
          : Math.round((float) seconds / 60.0f) * 60; // Round to minutes.

      // Splits by successive division and remainder: with WITH_SECONDS, 93784 s gives 1 day with
      // 7384 s left, then 2 hours with 184 s left, then 3 minutes and 4 seconds.
      this.days = remainingSeconds / SECONDS_PER_DAY;
      remainingSeconds = remainingSeconds % SECONDS_PER_DAY;
      this.hours = remainingSeconds / SECONDS_PER_HOUR;
      remainingSeconds = remainingSeconds % SECONDS_PER_HOUR;
      this.minutes = remainingSeconds / SECONDS_PER_MINUTE;
      this.seconds =
          (style == FormatStyle.WITH_SECONDS) ? remainingSeconds % SECONDS_PER_MINUTE : 0;

      // Style-specific rounding.
      switch (style - 1) {
        // The cases are keyed on style minus one, so case 3 is style 4, MINUTES_ONLY. With days
        // present, hours above 12 add a day and the result is whole days only, so 1 day 13 h
        // becomes 2 days while 1 day 12 h stays 1 day.
        case 3:
          // MINUTES_ONLY
          if (this.days > 0) {
            if (this.hours > 12) {
              this.days += 1;
            }
            this.hours = 0;
            this.minutes = 0;
            return;
          }
          // Below a day, hours and minutes round to the nearest hour with exactly 30 minutes
          // rounding down: 2 h 31 m becomes 3 h, 2 h 30 m stays 2 h.
          if (this.hours > 0) {
            roundUpToHour(true);
          }
          break;
        // Case 8 is style 9, MINUTES_SECONDS: from 10 hours up, minutes round to the hour and days
        // fold into hours, so 1 day 3 h 45 m becomes 4 h plus 24, giving 28 h.
        case 8:
          // MINUTES_SECONDS
          if (this.days > 0 || this.hours >= 10) {
            roundUpToHour(false);
            // Fold the days into the hours.
            this.hours += this.days * 24;
            this.days = 0;
          }
          break;
        // Case 9 is style 10, HOURS_SECONDS: with days present the value rounds to the nearest
        // whole day; otherwise from 12 hours up it rounds to the nearest hour.
        case 9:
          // HOURS_SECONDS
          if (this.days > 0) {
            roundUpToDay();
          } else if (this.hours >= 12) {
            roundUpToHour(false);
          }
          break;
        // Case 10 is style 11, DAYS_HOURS_SECONDS: as HOURS_SECONDS, but rounding to the hour
        // already starts at 5 hours.
        case 10:
          // DAYS_HOURS_SECONDS
          if (this.days > 0) {
            roundUpToDay();
          } else if (this.hours >= 5) {
            roundUpToHour(false);
          }
          break;
        // Styles 6, 7 and 8 keep the parts as split, apart from the earlier rounding to minutes
        // for 7 and 8.
        case 5: // WITH_SECONDS
        case 6: // HOURS_MINUTES_SECONDS
        case 7: // DAYS_HOURS_MINUTES
          break; // Nothing to do.
        // Every other style, including DAYS_ONLY, DAYS_HOURS, HOURS_ONLY and HOURS_MINUTES, drops
        // minutes once days are present, moving up an hour only when minutes exceed 30.
        default:
          if (this.days > 0) {
            roundUpToHour(true);
          }
          break;
      }
    }

    /**
     * With roundToDays the threshold is more than 30 minutes, otherwise more than 29, so exactly
     * 30 minutes rounds up only when roundToDays is false. An hour count reaching 24 carries into
     * days: 1 day 23 h 45 m becomes 2 days 0 h. Minutes are cleared in every case.
     */
    private final void roundUpToHour(boolean roundToDays) {
      if (this.minutes > 29 + (roundToDays ? 1 : 0)) {
        this.hours += 1;
        if (this.hours == 24) {
          this.hours = 0;
          // Round up to the next day.
          this.days += 1;
        }
      }
      this.minutes = 0;
    }

    /**
     * Rounds to the nearest day by adding half a day before dividing and ignores minutes: 1 day 12
     * h gives (86400 + 24·3600)/86400 = 2, while 1 day 11 h gives (86400 + 23·3600)/86400 = 1. The
     * int arithmetic overflows once days reach about 24,850.
     */
    private final void roundUpToDay() {
      this.days = (days * SECONDS_PER_DAY + (hours + 12) * SECONDS_PER_HOUR) / SECONDS_PER_DAY;
      this.hours = 0;
      this.minutes = 0;
    }
  }

  /** The different styles we support for formatting a duration. */
  public static final class FormatStyle {
    /**
     * TimeParts chooses its rounding from these numeric values minus one, so renumbering a style
     * changes how it rounds.
     */
    public static final int DAYS_ONLY = 1;
    public static final int DAYS_HOURS = 2;
    public static final int HOURS_ONLY = 3;
    private static final int MINUTES_ONLY = 4;
    public static final int HOURS_MINUTES = 5;
    public static final int WITH_SECONDS = 6;
    private static final int HOURS_MINUTES_SECONDS = 7;
    private static final int DAYS_HOURS_MINUTES = 8;
    private static final int MINUTES_SECONDS = 9;
    private static final int HOURS_SECONDS = 10;
    private static final int DAYS_HOURS_SECONDS = 11;

    /**
     * Each style constant once, in ascending order from 1 to 11.
     */
    private static final int[] styles = allStyles();

    private static int[] allStyles() {
      return new int[] {
        DAYS_ONLY,
        DAYS_HOURS,
        HOURS_ONLY,
        MINUTES_ONLY,
        HOURS_MINUTES,
        WITH_SECONDS,
        HOURS_MINUTES_SECONDS,
        DAYS_HOURS_MINUTES,
        MINUTES_SECONDS,
        HOURS_SECONDS,
        DAYS_HOURS_SECONDS
      };
    }
  }

  /** The types used to indicate the time comparison result. */
  public static final class ComparisonType {
    /**
     * Result codes of classifyDifference, which formatTimeComparison maps to the early, late or
     * on-time text.
     */
    public static final int EARLY = 1;
    public static final int ON_TIME = 2;
    public static final int LATE = 3;

    /**
     * All three codes, in ascending order.
     */
    private static final int[] values = allValues();

    private static int[] allValues() {
      return new int[] { EARLY, ON_TIME, LATE };
    }
  }

  /**
   * Formats a (short) duration according in the given FormatStyle.
   *
   * <p>Returns a Spanned so the numbers of the formatted duration can carry text styles.
   */
  public static Spanned formatDuration(Resources resources, int durationSeconds, int style) {
    // Passing null styles makes formatDurationStyled fall back to bold numbers.
    return formatDurationStyled(resources, durationSeconds, style, null /* styles */);
  }

  /** Formats a (short) duration according in the given FormatStyle and given text styles. */
  public static Spanned formatDurationStyled(Resources resources, int durationSeconds, int style,
      SpannableFormatter.StyleBuilder styles) {
    // Null selects the default styling, bold numbers.
    if (styles == null) {
      styles = new SpannableFormatter.StyleBuilder().bold();
    }
    return formatDurationParts(resources, durationSeconds, style, styles, false /* stacked */);
  }

  private static Spanned formatDurationParts(Resources resources, int durationSeconds, int style,
      SpannableFormatter.StyleBuilder styles, boolean stacked) {
    // Rounding happens first, so every check below sees the style-adjusted parts, including days
    // created by carrying hours.
    TimeParts timeParts = new TimeParts(durationSeconds, style);
    // With whole days present, DAYS_ONLY is formatted as DAYS_HOURS.
    if (style == FormatStyle.DAYS_ONLY && timeParts.days > 0) {
      style = FormatStyle.DAYS_HOURS;
    }

    // builder starts as empty text and is what several styles return when no part qualifies.
    SpannableFormatter spannableFormatter = new SpannableFormatter(resources);
    SpannableFormatter.SpanBuilder builder = spannableFormatter.fromObject("");

    // Short units are the default; the style cases below may swap in long, medium or narrow ones.
    int dayUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.DAYS_SHORT;
    int hourUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.HOURS_SHORT;
    int minUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.MINUTES_SHORT;

    // The resources' locale decides the digits and grouping of every number.
    Locale locale = resources.getConfiguration().locale;

    int days = timeParts.days;
    int hours = timeParts.hours;
    int minutes = timeParts.minutes;
    // Styles other than WITH_SECONDS see 0 seconds here because TimeParts clears them.
    boolean includeDays = days > 0;
    boolean includeHours = hours > 0;
    boolean includeMinutes = minutes > 0;
    boolean includeSeconds = timeParts.seconds > 0;

    // Day unit used together with hours, and minute unit used when minutes are shown alone.
    int pairDayUnit;
    int singleMinUnit;
    switch (style) {
      // Reached only with zero days, since days turn this style into DAYS_HOURS; hours and minutes
      // go as styled numbers into one template.
      case FormatStyle.DAYS_ONLY:
        return spannableFormatter
            .fromResource(com.google.android.libraries.navigation.internal.resources3.GravityConstants.HOURS_AND_MINUTES_NUMBERS)
            .formatArgs(
                spannableFormatter.fromObject(timeParts.hours).withStyles(styles),
                spannableFormatter.fromObject(timeParts.minutes).withStyles(styles))
            .format("%s");
      // Long unit names, used by the shared days, hours and minutes logic after the switch.
      case FormatStyle.DAYS_HOURS:
      case FormatStyle.MINUTES_ONLY:
        dayUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.DAYS_LONG;
        hourUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.HOURS_LONG;
        minUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.MINUTES_LONG;
        pairDayUnit = dayUnit;
        singleMinUnit = minUnit;
        break;
      case FormatStyle.HOURS_ONLY:
        dayUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.DAYS_MEDIUM;
        hourUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.HOURS_MEDIUM;
        minUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.MINUTES_MEDIUM;
        pairDayUnit = dayUnit;
        singleMinUnit = minUnit;
        break;
      // Starts from the day part or the empty builder; each later part replaces it when nothing
      // larger was shown and is otherwise appended after a space. 1 h 0 m 5 s gives the hour text,
      // a space, then the seconds text; a zero duration gives empty text.
      case FormatStyle.WITH_SECONDS: {
        // Every non-zero part, separated by spaces.
        SpannableFormatter.SpanBuilder parts = includeDays
            ? formatUnit(spannableFormatter, styles, locale, dayUnit, false /* appendOnly */, days)
            : builder;
        if (includeHours) {
          if (includeDays) {
            parts.append(" ").appendBuilder(formatUnit(spannableFormatter, styles, locale,
                hourUnit, false /* appendOnly */, timeParts.hours));
          } else {
            parts = formatUnit(spannableFormatter, styles, locale, hourUnit,
                false /* appendOnly */, timeParts.hours);
          }
        }
        if (includeMinutes) {
          if (!includeDays && !includeHours) {
            parts = formatUnit(spannableFormatter, styles, locale, minUnit,
                false /* appendOnly */, timeParts.minutes);
          } else {
            parts.append(" ").appendBuilder(formatUnit(spannableFormatter, styles, locale,
                minUnit, false /* appendOnly */, timeParts.minutes));
          }
        }
        // Seconds alone are appended to the empty starting builder.
        if (includeSeconds) {
          int secondsUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.SECONDS;
          if (!includeDays && !includeHours && !includeMinutes) {
            parts.appendBuilder(formatUnit(spannableFormatter, styles, locale, secondsUnit,
                false /* appendOnly */, timeParts.seconds));
          } else {
            parts.append(" ").appendBuilder(formatUnit(spannableFormatter, styles, locale,
                secondsUnit, false /* appendOnly */, timeParts.seconds));
          }
        }
        return parts.format("%s");
      }
      // 2 h 40 m gives only the hour text, a duration of only seconds is shown as 1 minute, and a
      // zero duration keeps the empty builder.
      case FormatStyle.HOURS_MINUTES_SECONDS:
        // Only the largest non-zero part.
        if (includeDays) {
          builder = formatUnit(spannableFormatter, styles, locale,
              com.google.android.libraries.navigation.internal.resources.UnitIds.DAYS_MEDIUM,
              false /* appendOnly */, days);
        } else if (includeHours) {
          builder = formatUnit(spannableFormatter, styles, locale,
              com.google.android.libraries.navigation.internal.resources.UnitIds.HOURS_MEDIUM,
              false /* appendOnly */, hours);
        } else if (includeMinutes) {
          builder = formatUnit(spannableFormatter, styles, locale,
              com.google.android.libraries.navigation.internal.resources.UnitIds.MINUTES_NARROW,
              false /* appendOnly */, minutes);
        } else if (includeSeconds) {
          builder = formatUnit(spannableFormatter, styles, locale,
              com.google.android.libraries.navigation.internal.resources.UnitIds.MINUTES_NARROW,
              false /* appendOnly */, 1);
        }
        return builder.format("%s");
      // Shows the part just below the largest: days with hours give the hour text, days or hours
      // with minutes give the minute text, days alone or hours alone give empty text, and a
      // non-zero duration under an hour gives the SHORT_DURATION string.
      case FormatStyle.DAYS_HOURS_MINUTES:
        if (includeDays) {
          if (includeHours) {
            builder = formatUnit(spannableFormatter, styles, locale,
                com.google.android.libraries.navigation.internal.resources.UnitIds.HOURS_MEDIUM,
                false /* appendOnly */, hours);
          } else if (includeMinutes) {
            builder = formatUnit(spannableFormatter, styles, locale,
                com.google.android.libraries.navigation.internal.resources.UnitIds.MINUTES_MEDIUM,
                false /* appendOnly */, minutes);
          }
        } else if (includeHours) {
          if (includeMinutes) {
            builder = formatUnit(spannableFormatter, styles, locale,
                com.google.android.libraries.navigation.internal.resources.UnitIds.MINUTES_MEDIUM,
                false /* appendOnly */, minutes);
          } else {
            builder = spannableFormatter.fromObject("");
          }
        } else if (includeMinutes || includeSeconds) {
          builder = spannableFormatter
              .fromObject(
              resources.getString(com.google.android.libraries.navigation.internal.resources3.GravityConstants.SHORT_DURATION));
        }
        return builder.format("%s");
      // dayUnit is narrow for days shown alone and pairDayUnit long for days next to hours;
      // singleMinUnit is long for minutes shown alone and minUnit narrow for minutes next to
      // hours.
      case FormatStyle.MINUTES_SECONDS:
      case FormatStyle.HOURS_SECONDS:
      case FormatStyle.DAYS_HOURS_SECONDS:
        dayUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.DAYS_NARROW;
        pairDayUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.DAYS_LONG;
        hourUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.HOURS_LONG;
        singleMinUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.MINUTES_LONG;
        minUnit = com.google.android.libraries.navigation.internal.resources.UnitIds.MINUTES_NARROW;
        break;
      // HOURS_MINUTES and any unlisted value keep the short units in every position.
      default:
        pairDayUnit = dayUnit;
        singleMinUnit = minUnit;
        break;
    }
    // If there are any days, we only show days and hours (ie. not mins).
    if (days > 0) {
      // Days alone use dayUnit; days with hours fill the DAYS_AND_HOURS template using
      // pairDayUnit, which differs from dayUnit only for the narrow-unit styles.
      if (hours == 0) {
        return formatUnit(spannableFormatter, styles, locale, dayUnit,
            false /* appendOnly */, days)
            .format("%s");
      }
      return formatTwoUnits(spannableFormatter, styles, locale,
          com.google.android.libraries.navigation.internal.resources3.GravityConstants.DAYS_AND_HOURS, false /* stacked */,
          pairDayUnit, days, hourUnit, hours)
          .format("%s");
    } else if (hours > 0) {
      // For HOURS_MINUTES, 3725 s rounds to 3720 s, giving 1 h 2 m, which fills the
      // HOURS_AND_MINUTES template with short units.
      if (minutes == 0) {
        return formatUnit(spannableFormatter, styles, locale, hourUnit,
            false /* appendOnly */, hours)
            .format("%s");
      }
      return formatTwoUnits(spannableFormatter, styles, locale,
          com.google.android.libraries.navigation.internal.resources3.GravityConstants.HOURS_AND_MINUTES, false /* stacked */,
          hourUnit, hours, minUnit, minutes)
          .format("%s");
    }
    // Reached for durations under an hour, including zero, which is shown as 0 of singleMinUnit.
    return formatUnit(spannableFormatter, styles, locale, singleMinUnit,
        false /* appendOnly */, minutes)
        .format("%s");
  }

  /**
   * A pattern starting with "%s " is read as number then suffix: the text from the space on is
   * appended to the styled number, so "%s min" gives the number followed by " min". Any other
   * pattern becomes a template with the number as its argument.
   */
  private static SpannableFormatter.SpanBuilder applyPattern(
      SpannableFormatter spannableFormatter, String pattern, SpannableFormatter.SpanBuilder value) {
    if (pattern.startsWith("%s ")) {
      return value.append((CharSequence) pattern.substring(2));
    } else {
      return spannableFormatter.fromText(pattern).formatArgs(value);
    }
  }

  /**
   * Formats two units into as a single string resource, with the two formatArgs replacements
   * created from the given arguments.
   */
  private static SpannableFormatter.SpanBuilder formatTwoUnits(SpannableFormatter spannableFormatter,
      SpannableFormatter.StyleBuilder styles, Locale locale, int unit,
      boolean stacked, int unit1, int count1, int unit2, int count2) {
    // Both numbers are localized and styled first, then each fills the quantity resource chosen by
    // its own count, so each unit's plural form follows its own count.
    SpannableFormatter.SpanBuilder firstNum = formatNumber(spannableFormatter, styles, locale,
        count1);
    SpannableFormatter.SpanBuilder secondNum = formatNumber(spannableFormatter, styles, locale,
        count2);

    SpannableFormatter.TemplateSpanBuilder firstUnit =
        spannableFormatter.fromQuantityResource(unit1, count1).formatArgs(firstNum);
    SpannableFormatter.TemplateSpanBuilder secondUnit =
        spannableFormatter.fromQuantityResource(unit2, count2).formatArgs(secondNum);
    // Stacked output puts the first unit's text, enlarged, above the second instead of using the
    // combining template.
    if (stacked) {
      return joinLines(firstUnit, secondUnit);
    }
    return spannableFormatter.fromResource(unit).formatArgs(firstUnit, secondUnit);
  }

  /** Formats a duration unit, or just appends the string if requested. */
  private static SpannableFormatter.SpanBuilder formatUnit(SpannableFormatter spannableFormatter,
      SpannableFormatter.StyleBuilder styles, Locale locale, int unit, boolean appendOnly,
      int count) {
    // The quantity resource chosen for count is rendered to a plain String and then used as a
    // pattern, not formatted directly with the number.
    SpannableFormatter.SpanBuilder num = formatNumber(spannableFormatter, styles, locale, count);
    String pattern = spannableFormatter.fromQuantityResource(unit, count).format("%s").toString();
    // In append mode, a pattern starting with "%s " or "%d " loses that three-character prefix and
    // the remaining unit text goes on its own line under the enlarged number; otherwise
    // applyPattern places the number.
    if (appendOnly && (pattern.startsWith("%s ") || pattern.startsWith("%d "))) {
      return joinLines(num, spannableFormatter.fromObject(pattern.substring(3)));
    } else {
      return applyPattern(spannableFormatter, pattern, num);
    }
  }

  /** Puts the number, at 1.4 times the size, and the unit on separate lines. */
  private static SpannableFormatter.SpanBuilder joinLines(
      SpannableFormatter.SpanBuilder numberStr,
      SpannableFormatter.SpanBuilder unitStr) {
    return numberStr.withRelativeSize(1.4f).append("\n").appendBuilder(unitStr);
  }

  /** Formats the number and applies the style */
  private static SpannableFormatter.SpanBuilder formatNumber(SpannableFormatter spannableFormatter,
      SpannableFormatter.StyleBuilder styles, Locale locale, int number) {
    // Uses this thread's cache, so a locale change on one thread leaves other threads' formats
    // alone.
    NumberFormat format = numberFormats.get().getNumberFormat(locale);
    return spannableFormatter.fromObject(format.format(number)).withStyles(styles);
  }

  /**
   * Classifies how a comparison time compares to an actual time. The result is an int, see
   * ComparisonType.
   *
   * @param comparisonTimeSeconds the difference in seconds.
   * @param isTimeOfArrivalComparison if set, any difference of 60 seconds or more counts as early
   *        or late; otherwise only more than 179 seconds early counts as early.
   */
  public static int classifyDifference(
      int comparisonTimeSeconds,
      boolean isTimeOfArrivalComparison) {
    // Differences under a minute either way are on time. Math.abs of Integer.MIN_VALUE stays
    // negative, so that input is also classified as on time.
    if (Math.abs(comparisonTimeSeconds) < 60) {
      return ComparisonType.ON_TIME;
    }
    // For arrivals any difference of a minute or more counts: -60 is early and 60 is late.
    if (isTimeOfArrivalComparison) {
      if (comparisonTimeSeconds < 0) {
        return ComparisonType.EARLY;
      }
      return ComparisonType.LATE;
    } else {
      // Otherwise -120 stays on time while -180 is early; any positive difference from 60 up is
      // late.
      if (comparisonTimeSeconds < -179) {
        return ComparisonType.EARLY;
      } else if (comparisonTimeSeconds > 0) {
        return ComparisonType.LATE;
      }
      return ComparisonType.ON_TIME;
    }
  }

  /**
   * Formats an absolute time into a user facing string in the default time zone.
   */
  public static String formatTime(Context context, long epochSeconds) {
    // Uses the JVM default zone as read at call time.
    return formatTimeInZone(context, epochSeconds, TimeZone.getDefault());
  }

  /**
   * Formats an absolute time into a user facing string, with a specific time zone.
   */
  @Deprecated
  public static String formatTimeInZone(Context context, long epochSeconds, TimeZone timeZone) {
    // Read and written without a lock: two threads may each build a formatter, and the last one
    // set is kept.
    AtomicReference<TimeFormatter> ref = cachedFormatter;
    TimeFormatter formatter = ref.get();
    // A cached formatter is rebuilt when isStillValid reports false for this context.
    if (formatter == null || !formatter.isStillValid(context)) {
      formatter = new TimeFormatter(context);
      ref.set(formatter);
    }
    return formatter.formatSeconds(epochSeconds, timeZone);
  }

  /**
   * Helper function to resolve how a comparison time should be presented to the user. The second
   * row may be null.
   */
  public static String[] formatTimeComparison(Context context, int comparisonTimeSeconds,
      boolean showComparisonTime, boolean isTimeOfArrivalComparison, boolean isIncrementing,
      int style) {
    // secondRow stays null unless the comparison text contains a line break.
    String firstRow = null;
    String secondRow = null;
    if (!showComparisonTime) {
      // Without a comparison the value is formatted as given; with isIncrementing the result is
      // wrapped in the INCREMENTING_DURATION template.
      firstRow = formatDurationStyled(context.getResources(),
          comparisonTimeSeconds, style, null /* styles */).toString();
      if (isIncrementing) {
        firstRow = context.getString(
            com.google.android.libraries.navigation.internal.ka.ResourceIds.INCREMENTING_DURATION,
            firstRow);
      }
    } else {
      String comparisonTimeStr;
      // Early and late texts take the absolute duration, so -300 and 300 both give the same
      // five-minute text inside EARLY_BY or LATE_BY.
      switch (classifyDifference(comparisonTimeSeconds, isTimeOfArrivalComparison)) {
        case ComparisonType.EARLY:
          comparisonTimeStr = context.getResources().getString(
              com.google.android.libraries.navigation.internal.resources3.GravityConstants.EARLY_BY,
              formatDurationStyled(context.getResources(),
              Math.abs(comparisonTimeSeconds), style, null /* styles */));
          break;
        case ComparisonType.LATE:
          comparisonTimeStr = context.getResources().getString(
              com.google.android.libraries.navigation.internal.resources3.GravityConstants.LATE_BY,
              formatDurationStyled(context.getResources(),
              Math.abs(comparisonTimeSeconds), style, null /* styles */));
          break;
        case ComparisonType.ON_TIME:
          comparisonTimeStr = context.getResources().getString(
              com.google.android.libraries.navigation.internal.resources3.GravityConstants.ON_TIME);
          break;
        default:
          Logger.report("Unknown type of route time-comparison.");
          comparisonTimeStr = null;
          break;
      }
      comparisonTimeStr = Checks.checkNotNull(comparisonTimeStr);
      // The resource text can span two rows; only the first two lines are used, and the second is
      // passed through StringUtils2.normalize.
      String[] comparisonParts = comparisonTimeStr.split("\\n");
      firstRow = comparisonParts[0];
      if (comparisonParts.length > 1) {
        secondRow = StringUtils2.normalize(comparisonParts[1]);
      }
    }
    return new String[] {firstRow, secondRow};
  }

  /**
   * Text for a point in time, with an extra part added when the target zone's offset differs
   * from the default zone's.
   */
  public static final class ZonedTimeText {

    /**
     * The finished text: the formatted time alone, or the TIME_WITH_EXTRA template when the target
     * zone's offset differs.
     */
    public final CharSequence text;

    private ZonedTimeText(CharSequence text, boolean sameAsDefaultZone) {
      this.text = text;
    }

    /**
     * Returns a new {@code ZonedTimeText} for the given timestamp.
     *
     * @param targetInstantSeconds the target timestamp in seconds since epoch.
     * @param targetTimeZone optional zone for the target timestamp. If not specified the default
     *     system zone is used.
     */
    public static ZonedTimeText create(
        Context context, long targetInstantSeconds, TimeZone targetTimeZone,
        String separator) {
      // The default zone is both the fallback when targetTimeZone is null and the reference the
      // target is compared against.
      TimeZone nullSafeTimeZone = TimeZone.getDefault();
      // Offsets are compared at the target instant itself, so two zones count as the same only if
      // their offsets match at that moment, daylight saving included.
      long millis = Duration.standardSeconds(targetInstantSeconds).getMillis();

      boolean sameAsDefaultZone =
          targetTimeZone == null
              || nullSafeTimeZone.getOffset(millis) == targetTimeZone.getOffset(millis);

      // When offsets match, the default zone formats the time even if targetTimeZone is a
      // different zone with the same offset.
      String time = formatTimeInZone(context, targetInstantSeconds,
          sameAsDefaultZone ? nullSafeTimeZone : targetTimeZone);
      // Only a differing offset adds the TIME_WITH_EXTRA wrapping, which receives the time and the
      // caller's separator.
      String text = !sameAsDefaultZone
          ? context.getString(
              com.google.android.libraries.navigation.internal.ka.ResourceIds.TIME_WITH_EXTRA,
              time, separator)
          : time;
      return new ZonedTimeText(text, sameAsDefaultZone);
    }
  }
}
