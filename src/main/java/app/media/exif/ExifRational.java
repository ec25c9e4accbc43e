package app.media.exif;

/**
 * An EXIF fraction (types RATIONAL and SRATIONAL).
 */
public class ExifRational {
    private final long numerator;
    private final long denominator;

    public ExifRational(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public long getNumerator() {
        return numerator;
    }

    public long getDenominator() {
        return denominator;
    }
}
