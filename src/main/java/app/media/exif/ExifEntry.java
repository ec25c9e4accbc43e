package app.media.exif;

/**
 * One EXIF field: its tag (the IFD in the high 16 bits, the field id in the low 16), the IFD it
 * stands in, its type, count and values. The raw value is a String for ASCII (type 2), a byte[]
 * for BYTE and UNDEFINED (1, 7), an ExifRational[] for RATIONAL and SRATIONAL (5, 10), and a
 * long[] for the integer types (3, 4, 9).
 */
public class ExifEntry {
    private final int tag;
    private final int ifd;
    private final int type;
    private final int count;
    private final Object rawValue;

    ExifEntry(int tag, int ifd, int type, int count, Object rawValue) {
        this.tag = tag;
        this.ifd = ifd;
        this.type = type;
        this.count = count;
        this.rawValue = rawValue;
    }

    public int getTag() {
        return tag;
    }

    public int getIfd() {
        return ifd;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public Object getValue() {
        return rawValue;
    }

    public Object getRawValue() {
        return rawValue;
    }

    /** The fraction at the index; null when the field holds none there. */
    public ExifRational getRational(long index) {
        if (rawValue instanceof ExifRational[] && index < ((ExifRational[]) rawValue).length) {
            return ((ExifRational[]) rawValue)[(int) index];
        }
        return null;
    }

    /** The integer at the index; null when the field holds none there. */
    Long getLong(int index) {
        if (rawValue instanceof long[] && index < ((long[]) rawValue).length) {
            return ((long[]) rawValue)[index];
        }
        return null;
    }
}
