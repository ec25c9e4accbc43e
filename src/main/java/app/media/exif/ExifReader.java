package app.media.exif;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the EXIF fields of a JPEG (its APP1 "Exif" segment: IFD0, IFD1, the EXIF, GPS and
 * interoperability IFDs), and writes a JPEG with a given set of fields in place of its EXIF.
 * A tag holds its IFD in the high 16 bits and the field id in the low 16.
 */
public class ExifReader {
    public static final int IFD_0 = 0;
    public static final int IFD_1 = 1;
    public static final int IFD_EXIF = 2;
    public static final int IFD_INTEROPERABILITY = 3;
    public static final int IFD_GPS = 4;

    public static final int TAG_ORIENTATION = tag(IFD_0, 0x0112);
    /** The user comment of the EXIF IFD, where a copy of an image's own fields is kept. */
    public static final int IDENTIFIER_TAG = tag(IFD_EXIF, 0x9286);

    private static final int POINTER_EXIF = 0x8769;
    private static final int POINTER_GPS = 0x8825;
    private static final int POINTER_INTEROPERABILITY = 0xA005;
    private static final int[] TYPE_SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

    private List<ExifEntry> entries = new ArrayList<>();

    private static int tag(int ifd, int id) {
        return (ifd << 16) | id;
    }

    /** Degrees to turn an image with the given EXIF orientation upright. */
    public static int getRotationForOrientationValue(short orientation) {
        switch (orientation) {
            case 6:
                return 90;
            case 3:
                return 180;
            case 8:
                return 270;
            default:
                return 0;
        }
    }

    /** Reads the fields of the JPEG; one without EXIF has none. */
    public void readExif(InputStream in) throws IOException {
        entries = new ArrayList<>();
        byte[] jpeg = readAll(in);
        int app1 = findExifSegment(jpeg);
        if (app1 < 0) {
            return;
        }
        int length = ((jpeg[app1 + 2] & 0xFF) << 8) | (jpeg[app1 + 3] & 0xFF);
        ByteBuffer tiff = ByteBuffer.wrap(jpeg, app1 + 10, Math.min(length - 8, jpeg.length - app1 - 10)).slice();
        tiff.order(tiff.get(0) == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        readIfd(tiff, tiff.getInt(4), IFD_0);
    }

    public List<ExifEntry> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public void setEntries(List<ExifEntry> entries) {
        this.entries = new ArrayList<>(entries);
    }

    /** The first integer of the field; null when the image has no such field. */
    public Integer getTagIntValue(int tag) {
        for (ExifEntry entry : entries) {
            if (entry.getTag() == tag) {
                Long value = entry.getLong(0);
                return value == null ? null : value.intValue();
            }
        }
        return null;
    }

    /**
     * A field for the given value: a String is ASCII, a byte[] UNDEFINED, an ExifRational[]
     * RATIONAL, a long[] LONG.
     */
    public ExifEntry createEntry(int tag, int ifd, Object value) {
        if (value instanceof String) {
            return new ExifEntry(tag, ifd, 2, ((String) value).length() + 1, value);
        } else if (value instanceof byte[]) {
            return new ExifEntry(tag, ifd, 7, ((byte[]) value).length, value);
        } else if (value instanceof ExifRational[]) {
            return new ExifEntry(tag, ifd, 5, ((ExifRational[]) value).length, value);
        } else if (value instanceof long[]) {
            return new ExifEntry(tag, ifd, 4, ((long[]) value).length, value);
        }
        throw new IllegalArgumentException("no EXIF type for " + value);
    }

    /**
     * Writes the JPEG with this reader's IFD0 and EXIF fields as its EXIF (big-endian), in place
     * of any EXIF it had.
     */
    public void writeTo(byte[] jpeg, OutputStream out) throws IOException {
        if (jpeg.length < 2 || (jpeg[0] & 0xFF) != 0xFF || (jpeg[1] & 0xFF) != 0xD8) {
            throw new IOException("not a JPEG");
        }
        byte[] tiff = buildTiff();
        out.write(0xFF);
        out.write(0xD8);
        out.write(0xFF);
        out.write(0xE1);
        int length = tiff.length + 8;
        out.write(length >> 8);
        out.write(length & 0xFF);
        out.write("Exif\0\0".getBytes(StandardCharsets.US_ASCII));
        out.write(tiff);
        int old = findExifSegment(jpeg);
        if (old < 0) {
            out.write(jpeg, 2, jpeg.length - 2);
        } else {
            int oldEnd = old + 2 + (((jpeg[old + 2] & 0xFF) << 8) | (jpeg[old + 3] & 0xFF));
            out.write(jpeg, 2, old - 2);
            out.write(jpeg, oldEnd, jpeg.length - oldEnd);
        }
    }

    private void readIfd(ByteBuffer tiff, int offset, int ifd) {
        if (offset <= 0 || offset + 2 > tiff.limit()) {
            return;
        }
        int count = tiff.getShort(offset) & 0xFFFF;
        for (int i = 0; i < count; i++) {
            int at = offset + 2 + i * 12;
            if (at + 12 > tiff.limit()) {
                return;
            }
            int id = tiff.getShort(at) & 0xFFFF;
            int type = tiff.getShort(at + 2) & 0xFFFF;
            int n = tiff.getInt(at + 4);
            if (type <= 0 || type >= TYPE_SIZES.length || n < 0) {
                continue;
            }
            int size = TYPE_SIZES[type] * n;
            int valueAt = size <= 4 ? at + 8 : tiff.getInt(at + 8);
            if (valueAt < 0 || valueAt + size > tiff.limit()) {
                continue;
            }
            if (id == POINTER_EXIF || id == POINTER_GPS || id == POINTER_INTEROPERABILITY) {
                int sub = id == POINTER_EXIF ? IFD_EXIF : id == POINTER_GPS ? IFD_GPS : IFD_INTEROPERABILITY;
                readIfd(tiff, tiff.getInt(at + 8), sub);
                continue;
            }
            entries.add(new ExifEntry(tag(ifd, id), ifd, type, n, readValue(tiff, type, n, valueAt)));
        }
        if (ifd == IFD_0) {
            int next = offset + 2 + count * 12;
            if (next + 4 <= tiff.limit()) {
                readIfd(tiff, tiff.getInt(next), IFD_1);
            }
        }
    }

    private static Object readValue(ByteBuffer tiff, int type, int n, int at) {
        switch (type) {
            case 2: {
                byte[] bytes = new byte[n];
                for (int i = 0; i < n; i++) {
                    bytes[i] = tiff.get(at + i);
                }
                int end = 0;
                while (end < n && bytes[end] != 0) {
                    end++;
                }
                return new String(bytes, 0, end, StandardCharsets.US_ASCII);
            }
            case 5:
            case 10: {
                ExifRational[] values = new ExifRational[n];
                for (int i = 0; i < n; i++) {
                    int a = tiff.getInt(at + i * 8);
                    int b = tiff.getInt(at + i * 8 + 4);
                    values[i] = type == 5 ? new ExifRational(a & 0xFFFFFFFFL, b & 0xFFFFFFFFL)
                            : new ExifRational(a, b);
                }
                return values;
            }
            case 3:
            case 4:
            case 8:
            case 9: {
                long[] values = new long[n];
                for (int i = 0; i < n; i++) {
                    values[i] = type == 3 ? tiff.getShort(at + i * 2) & 0xFFFF
                            : type == 8 ? tiff.getShort(at + i * 2)
                            : type == 4 ? tiff.getInt(at + i * 4) & 0xFFFFFFFFL : tiff.getInt(at + i * 4);
                }
                return values;
            }
            default: {
                byte[] bytes = new byte[n * TYPE_SIZES[type]];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = tiff.get(at + i);
                }
                return bytes;
            }
        }
    }

    /** A TIFF block of the IFD0 fields and, behind IFD0's pointer, the EXIF IFD's fields. */
    private byte[] buildTiff() {
        List<ExifEntry> ifd0 = new ArrayList<>();
        List<ExifEntry> exif = new ArrayList<>();
        for (ExifEntry entry : entries) {
            if (entry.getIfd() == IFD_0) {
                ifd0.add(entry);
            } else if (entry.getIfd() == IFD_EXIF) {
                exif.add(entry);
            }
        }
        int ifd0Count = ifd0.size() + (exif.isEmpty() ? 0 : 1);
        int ifd0Size = 2 + ifd0Count * 12 + 4;
        int exifSize = exif.isEmpty() ? 0 : 2 + exif.size() * 12 + 4;
        int dataStart = 8 + ifd0Size + exifSize;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        ByteBuffer head = ByteBuffer.allocate(dataStart).order(ByteOrder.BIG_ENDIAN);
        head.put((byte) 'M').put((byte) 'M').putShort((short) 42).putInt(8);
        head.putShort((short) ifd0Count);
        for (ExifEntry entry : ifd0) {
            putEntry(head, entry, dataStart, data);
        }
        if (!exif.isEmpty()) {
            head.putShort((short) POINTER_EXIF).putShort((short) 4).putInt(1).putInt(8 + ifd0Size);
        }
        head.putInt(0);
        if (!exif.isEmpty()) {
            head.putShort((short) exif.size());
            for (ExifEntry entry : exif) {
                putEntry(head, entry, dataStart, data);
            }
            head.putInt(0);
        }
        byte[] values = data.toByteArray();
        byte[] tiff = new byte[dataStart + values.length];
        System.arraycopy(head.array(), 0, tiff, 0, dataStart);
        System.arraycopy(values, 0, tiff, dataStart, values.length);
        return tiff;
    }

    private static void putEntry(ByteBuffer head, ExifEntry entry, int dataStart, ByteArrayOutputStream data) {
        ByteBuffer value = ByteBuffer.allocate(Math.max(4, TYPE_SIZES[entry.getType()] * entry.getCount()))
                .order(ByteOrder.BIG_ENDIAN);
        Object raw = entry.getRawValue();
        if (raw instanceof String) {
            value.put(((String) raw).getBytes(StandardCharsets.US_ASCII));
        } else if (raw instanceof byte[]) {
            value.put((byte[]) raw);
        } else if (raw instanceof ExifRational[]) {
            for (ExifRational r : (ExifRational[]) raw) {
                value.putInt((int) r.getNumerator()).putInt((int) r.getDenominator());
            }
        } else if (raw instanceof long[]) {
            for (long l : (long[]) raw) {
                if (entry.getType() == 3 || entry.getType() == 8) {
                    value.putShort((short) l);
                } else {
                    value.putInt((int) l);
                }
            }
        }
        head.putShort((short) entry.getTag()).putShort((short) entry.getType()).putInt(entry.getCount());
        byte[] bytes = value.array();
        if (TYPE_SIZES[entry.getType()] * entry.getCount() <= 4) {
            head.put(bytes, 0, 4);
        } else {
            head.putInt(dataStart + data.size());
            data.write(bytes, 0, bytes.length);
            if (data.size() % 2 == 1) {
                data.write(0);
            }
        }
    }

    /** Where the JPEG's APP1 "Exif" segment starts (its 0xFF), or -1. */
    private static int findExifSegment(byte[] jpeg) {
        int at = 2;
        while (at + 4 <= jpeg.length && (jpeg[at] & 0xFF) == 0xFF) {
            int marker = jpeg[at + 1] & 0xFF;
            if (marker == 0xDA || marker == 0xD9) {
                return -1;
            }
            int length = ((jpeg[at + 2] & 0xFF) << 8) | (jpeg[at + 3] & 0xFF);
            if (marker == 0xE1 && at + 10 <= jpeg.length
                    && new String(jpeg, at + 4, 4, StandardCharsets.US_ASCII).equals("Exif")) {
                return at;
            }
            at += 2 + length;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
