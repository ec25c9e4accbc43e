// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the codec for the
// plain values that channels carry (null, booleans, numbers, strings, byte arrays, lists and
// maps). Each value is written as a one-byte kind followed by its data; sizes and numbers are
// little-endian.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec implements MessageCodec<Object> {

    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    private static final byte NULL = 0;
    private static final byte TRUE = 1;
    private static final byte FALSE = 2;
    private static final byte INT = 3;
    private static final byte LONG = 4;
    private static final byte BIGINT = 5;
    private static final byte DOUBLE = 6;
    private static final byte STRING = 7;
    private static final byte BYTES = 8;
    private static final byte INTS = 9;
    private static final byte LONGS = 10;
    private static final byte DOUBLES = 11;
    private static final byte LIST = 12;
    private static final byte MAP = 13;
    private static final byte FLOATS = 14;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        byte[] bytes = out.toByteArray();
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        ByteBuffer in = message.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        Object value = readValue(in);
        if (in.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    protected void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(NULL);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(INT);
            writeInt(out, ((Number) value).intValue());
        } else if (value instanceof Long) {
            out.write(LONG);
            writeLong(out, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            out.write(DOUBLE);
            writeLong(out, Double.doubleToLongBits(((Number) value).doubleValue()));
        } else if (value instanceof BigInteger) {
            out.write(BIGINT);
            writeBytes(out, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof CharSequence) {
            out.write(STRING);
            writeBytes(out, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.write(BYTES);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof int[]) {
            out.write(INTS);
            int[] array = (int[]) value;
            writeInt(out, array.length);
            for (int item : array) {
                writeInt(out, item);
            }
        } else if (value instanceof long[]) {
            out.write(LONGS);
            long[] array = (long[]) value;
            writeInt(out, array.length);
            for (long item : array) {
                writeLong(out, item);
            }
        } else if (value instanceof double[]) {
            out.write(DOUBLES);
            double[] array = (double[]) value;
            writeInt(out, array.length);
            for (double item : array) {
                writeLong(out, Double.doubleToLongBits(item));
            }
        } else if (value instanceof float[]) {
            out.write(FLOATS);
            float[] array = (float[]) value;
            writeInt(out, array.length);
            for (float item : array) {
                writeInt(out, Float.floatToIntBits(item));
            }
        } else if (value instanceof List) {
            out.write(LIST);
            List<?> list = (List<?>) value;
            writeInt(out, list.size());
            for (Object item : list) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(MAP);
            Map<?, ?> map = (Map<?, ?>) value;
            writeInt(out, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    protected Object readValue(ByteBuffer in) {
        if (!in.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        byte kind = in.get();
        switch (kind) {
            case NULL:
                return null;
            case TRUE:
                return Boolean.TRUE;
            case FALSE:
                return Boolean.FALSE;
            case INT:
                return in.getInt();
            case LONG:
                return in.getLong();
            case BIGINT:
                return new BigInteger(new String(readBytes(in), StandardCharsets.UTF_8));
            case DOUBLE:
                return in.getDouble();
            case STRING:
                return new String(readBytes(in), StandardCharsets.UTF_8);
            case BYTES:
                return readBytes(in);
            case INTS: {
                int[] array = new int[in.getInt()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = in.getInt();
                }
                return array;
            }
            case LONGS: {
                long[] array = new long[in.getInt()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = in.getLong();
                }
                return array;
            }
            case DOUBLES: {
                double[] array = new double[in.getInt()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = in.getDouble();
                }
                return array;
            }
            case FLOATS: {
                float[] array = new float[in.getInt()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = in.getFloat();
                }
                return array;
            }
            case LIST: {
                int size = in.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case MAP: {
                int size = in.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    Object key = readValue(in);
                    map.put(key, readValue(in));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            out.write(value >>> (8 * i));
        }
    }

    private static void writeLong(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeInt(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static byte[] readBytes(ByteBuffer in) {
        byte[] bytes = new byte[in.getInt()];
        in.get(bytes);
        return bytes;
    }
}
