package formatter;

import android.content.Context;
import android.text.TextUtils;

import com.global.didi.elvish.DateStyle;
import com.global.didi.elvish.DistanceStyle;
import com.global.didi.elvish.TimeStyle;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats distances for the driver's locale. {@link #init} gives it the app's locale, country and
 * city; the country picks the unit system (miles in the United States, the United Kingdom, Liberia
 * and Myanmar, kilometres elsewhere).
 */
public final class DistanceFormatter {

    public static final DistanceFormatter INSTANCE = new DistanceFormatter();

    /** The same formatter, under the name the Kotlin callers use. */
    public static final DistanceFormatter formatter = INSTANCE;

    /** The same formatter, under the getter name that other Kotlin callers use. */
    public static DistanceFormatter getFormatter() {
        return INSTANCE;
    }

    private static final double METERS_PER_MILE = 1609.344;
    private static final double METERS_PER_YARD = 0.9144;
    private static final List<String> IMPERIAL_COUNTRIES = Arrays.asList("US", "GB", "LR", "MM");

    private volatile String locale = "";
    private volatile String countryCode = "";
    private volatile String cityId = "";

    private DistanceFormatter() {
    }

    public void init(Context context, String locale, String countryCode, String cityId) {
        this.locale = locale == null ? "" : locale;
        this.countryCode = countryCode == null ? "" : countryCode;
        this.cityId = cityId == null ? "" : cityId;
    }

    /**
     * The locale for a language and country: language_COUNTRY, or the language alone when the
     * country is unknown; {@code isGlobal} is false for the home market, which writes the language
     * alone.
     */
    public static LocaleInfo buildLocale(Context context, String language, String countryCode, boolean isGlobal) {
        String lang = language == null ? "" : language.toLowerCase(Locale.ROOT);
        String country = countryCode == null ? "" : countryCode.toUpperCase(Locale.ROOT);
        if (TextUtils.isEmpty(lang)) {
            return new LocaleInfo("");
        }
        if (!isGlobal || TextUtils.isEmpty(country)) {
            return new LocaleInfo(lang);
        }
        return new LocaleInfo(lang + "_" + country);
    }

    /**
     * The distance as [number, unit]. AUTO picks metres under a kilometre (yards under a mile in
     * the imperial countries), else kilometres (miles), with {@code decimals} places for the
     * larger unit.
     */
    public List<String> format(double meters, DistanceStyle style, int decimals) {
        boolean imperial = IMPERIAL_COUNTRIES.contains(countryCode.toUpperCase(Locale.ROOT));
        DistanceStyle unit = style;
        if (unit == null || unit == DistanceStyle.AUTO) {
            if (imperial) {
                unit = meters < METERS_PER_MILE ? DistanceStyle.YARD : DistanceStyle.Mi;
            } else {
                unit = meters < 1000 ? DistanceStyle.M : DistanceStyle.KM;
            }
        }
        switch (unit) {
            case KM:
                return Arrays.asList(number(meters / 1000, decimals), "km");
            case Mi:
                return Arrays.asList(number(meters / METERS_PER_MILE, decimals), "mi");
            case YARD:
                return Arrays.asList(number(meters / METERS_PER_YARD, 0), "yd");
            default:
                return Arrays.asList(number(meters, 0), "m");
        }
    }

    /**
     * The distance as one text, the number and its unit (see {@link #format}); {@code compact}
     * writes them without the space between.
     */
    public String formatDistance(double meters, DistanceStyle style, int decimals, boolean compact) {
        List<String> parts = format(meters, style, decimals);
        return parts.get(0) + (compact ? "" : " ") + parts.get(1);
    }

    /**
     * A whole number in the formatter's locale, grouped with the locale's separator when
     * {@code grouping} is set: 1234 gives "1,234" in en_US, "1234" without grouping.
     */
    public String format(int number, boolean grouping) {
        NumberFormat format = NumberFormat.getIntegerInstance(javaLocale());
        format.setGroupingUsed(grouping);
        return format.format(number);
    }

    /**
     * An amount in the formatter's locale with up to two decimals, grouped when {@code grouping} is
     * set: 1234.5 gives "1,234.5" in en_US, "1234.5" without grouping.
     */
    public String format(double number, boolean grouping) {
        NumberFormat format = NumberFormat.getNumberInstance(javaLocale());
        format.setGroupingUsed(grouping);
        format.setMaximumFractionDigits(2);
        return format.format(number);
    }

    /**
     * A span of seconds as its largest whole unit and that unit: seconds under a minute, minutes
     * under an hour, else hours ("6 s", "5 min", "2 h"); {@code compact} writes them without the
     * space between.
     */
    public String formatDuration(int seconds, boolean compact) {
        String unit = seconds < 60 ? "s" : seconds < 3600 ? "min" : "h";
        int value = seconds < 60 ? seconds : seconds < 3600 ? seconds / 60 : seconds / 3600;
        return format(value, false) + (compact ? "" : " ") + unit;
    }

    private String number(double value, int decimals) {
        return String.format(javaLocale(), "%." + Math.max(decimals, 0) + "f", value);
    }

    /**
     * A time given in seconds, written in the date style (none, day and short month name, or
     * day/month/year) and then the time style (HH:mm or HH:mm:ss), a space between them; empty when
     * both are NONE. {@code localTime} writes it in the device's time zone, else in UTC.
     */
    public String formatTime(long seconds, DateStyle dateStyle, TimeStyle timeStyle, boolean localTime) {
        StringBuilder pattern = new StringBuilder();
        if (dateStyle == DateStyle.DATE_DD_MTH) {
            pattern.append("dd MMM");
        } else if (dateStyle == DateStyle.DATE_DD_MM_YYYY) {
            pattern.append("dd/MM/yyyy");
        }
        if (timeStyle == TimeStyle.TIME_HH_MM || timeStyle == TimeStyle.TIME_HH_MM_SS) {
            pattern.append(pattern.length() > 0 ? " " : "").append(timeStyle == TimeStyle.TIME_HH_MM ? "HH:mm" : "HH:mm:ss");
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern.toString(), javaLocale());
        format.setTimeZone(localTime ? TimeZone.getDefault() : TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }

    /** A calendar in the device's time zone, in the formatter's locale, at the given milliseconds. */
    public Calendar toCalendar(long millis) {
        Calendar calendar = Calendar.getInstance(javaLocale());
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** The locale's decimal separator: "," in pt_BR, "." in en_US. */
    public String getDecimalSymbol() {
        return String.valueOf(DecimalFormatSymbols.getInstance(javaLocale()).getDecimalSeparator());
    }

    /** The locale's grouping separator: "." in pt_BR, "," in en_US. */
    public String getGroupSymbol() {
        return String.valueOf(DecimalFormatSymbols.getInstance(javaLocale()).getGroupingSeparator());
    }

    /** The formatter that reads amounts of money. */
    public static DistanceFormatter currency() {
        return INSTANCE;
    }

    /** An amount written in the formatter's locale, or {@code defaultValue} when it holds none. */
    public double getNormalCount(String text, double defaultValue) {
        return parseNumber(text, defaultValue).doubleValue();
    }

    /** A number written in the formatter's locale: "1.234,56" in pt_BR gives 1234.56. */
    public Number parseNumber(String text) throws ParseException {
        return NumberFormat.getInstance(javaLocale()).parse(text);
    }

    /**
     * A number written in the formatter's locale, or {@code defaultValue} when the text is empty or
     * holds no number.
     */
    public Number parseNumber(String text, Number defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return parseNumber(text);
        } catch (ParseException e) {
            return defaultValue;
        }
    }

    /**
     * A whole amount of the locale's currency as [number, symbol]: 12 gives ["12,00", "R$"] in
     * pt_BR; [number, ""] where the locale names no country.
     */
    public List<String> getSymbolParts(long amount) {
        Currency currency = localeCurrency();
        if (currency == null) {
            return Arrays.asList(number(amount, 2), "");
        }
        return Arrays.asList(number(amount, Math.max(currency.getDefaultFractionDigits(), 0)),
                currency.getSymbol(javaLocale()));
    }

    /**
     * The decimal places that numbers of the given type keep: the locale currency's digits (2 for
     * the real, 0 for the Colombian peso), 2 where the locale names no country.
     */
    public int getLongValue(int numberType) {
        Currency currency = localeCurrency();
        return currency == null ? 2 : Math.max(currency.getDefaultFractionDigits(), 0);
    }

    private Currency localeCurrency() {
        try {
            return Currency.getInstance(javaLocale());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Locale javaLocale() {
        return TextUtils.isEmpty(locale) ? Locale.getDefault() : Locale.forLanguageTag(locale.replace('_', '-'));
    }

    /** The formatter, as the Kotlin callers reach it ({@code DistanceFormatter.Companion.getInstance()}). */
    public static final class Companion {
        private Companion() {
        }

        public static DistanceFormatter getInstance() {
            return INSTANCE;
        }
    }

    /** A locale as the formatter names it. */
    public static final class LocaleInfo {
        private final String localeName;

        LocaleInfo(String localeName) {
            this.localeName = localeName;
        }

        public String getLocaleName() {
            return localeName;
        }
    }
}
