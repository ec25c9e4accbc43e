package com.google.android.libraries.navigation.internal.mu;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Contains methods for writing Parcel objects.
 */
public final class e_2 {

  /**
   * Writes the header of a single field, and returns the position at which the
   * actual data begins.
   *
   * @param parcel Parcel to which to write.
   * @param fieldCode Integer identifying the field of data we are writing.
   * @return Position at which the actual data begins.
   */
  public static int a(Parcel parcel, int fieldCode) {
    // 0xffff in the high half marks that the real size follows in the next int.
    parcel.writeInt(fieldCode | 0xffff0000);
    // Placeholder size, patched by b once the data length is known.
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  /**
   * Updates the header at the given position with the actual size of the
   * field.
   *
   * @param parcel Parcel to which we are writing.
   * @param headerPosition Position returned by {@link #a(Parcel, int)}.
   */
  public static void b(Parcel parcel, int headerPosition) {
    int currentProgress = parcel.dataPosition();
    // The size slot sits 4 bytes before the data start. Example: header at 100, data from 108 to
    // 128 gives size 20 written at 104.
    parcel.setDataPosition(headerPosition - 4);
    parcel.writeInt(currentProgress - headerPosition);
    parcel.setDataPosition(currentProgress);
  }

  /**
   * Writes a List of String values.
   * @param fieldCode the field code.
   * @param values the List of values.
   * @param forceWrite whether the write should be forced.
   */
  public static void c(Parcel parcel, int fieldCode, List<String> values, boolean forceWrite) {
    // A null list writes nothing, so the reader keeps its default rather than seeing an empty
    // list.
    if (values == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    parcel.writeStringList(values);
    b(parcel, fieldStart);
  }

  /**
   * Writes a List of Parcelable values.
   * @param fieldCode the field code.
   * @param values the list of values to write.
   * @param forceWrite whether the write should be forced.
   * @param <T> the type of the values to write.
   */
  public static <T extends Parcelable> void d(Parcel parcel, int fieldCode, List<T> values, boolean forceWrite) {
    if (values == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    int size = values.size();
    parcel.writeInt(size);

    for (int i = 0; i < size; ++i) {
      T value = values.get(i);
      if (value == null) {
        // A null element is written as a 0 in place of its size, with no body.
        parcel.writeInt(0);
      } else {
        a(parcel, value, 0);
      }
    }
    b(parcel, fieldStart);
  }

  /**
   * Writes a boolean value.
   * @param fieldCode the field code.
   * @param value the value to write.
   */
  public static void a(Parcel parcel, int fieldCode, boolean value) {
    b(parcel, fieldCode, 4);
    parcel.writeInt(value ? 1 : 0);
  }

  /**
   * Writes an inline field header for values of known size.
   */
  private static void b(Parcel parcel, int tag, int size) {
    // Sizes of 65535 or more cannot fit in the 16 high bits, so the long form is used.
    if (size >= 65535) {
      parcel.writeInt(tag | 0xffff0000);
      parcel.writeInt(size);
    } else {
      // Example: tag 3, size 4 gives 0x00040003 in one int.
      parcel.writeInt(tag | (size << 16));
    }
  }

  public static void a(Parcel parcel, int i, Bundle bundle, boolean forceWrite) {
    if (bundle == null) {
      return;
    }
    int fieldStart = a(parcel, i);
    parcel.writeBundle(bundle);
    b(parcel, fieldStart);
  }

  public static void b(Parcel parcel, int fieldCode, List list, boolean forceWrite) {
    if (list == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    parcel.writeList(list);
    b(parcel, fieldStart);
  }

  public static void a(Parcel parcel, int fieldCode, byte value) {
    b(parcel, fieldCode, 4);
    parcel.writeInt(value);
  }

  public static void a(Parcel parcel, int fieldCode, byte[] b, boolean forceWrite) {
    if (b == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    parcel.writeByteArray(b);
    b(parcel, fieldStart);
  }

  public static void a(Parcel parcel, int fieldCode, byte[][] b, boolean forceWrite) {
    if (b == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    int length = b.length;
    parcel.writeInt(length);
    for (int i = 0; i < length; ++i) {
      parcel.writeByteArray(b[i]);
    }
    b(parcel, fieldStart);
  }

  public static void a(Parcel parcel, int fieldCode, double value) {
    // Doubles and longs take 8 bytes; ints, floats and booleans take 4.
    b(parcel, fieldCode, 8);
    parcel.writeDouble(value);
  }

  public static void a(Parcel parcel, int fieldCode, float value) {
    b(parcel, fieldCode, 4);
    parcel.writeFloat(value);
  }

  public static void a(Parcel parcel, int fieldCode, float[] values, boolean forceWrite) {
    if (values == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    parcel.writeFloatArray(values);
    b(parcel, fieldStart);
  }

  public static void a(Parcel parcel, int fieldCode, Float f, boolean forceWrite) {
    if (f == null) {
      return;
    }
    b(parcel, fieldCode, 4);
    parcel.writeFloat(f);
  }

  public static void a(Parcel parcel, int fieldCode, IBinder value, boolean forceWrite) {
    if (value == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    parcel.writeStrongBinder(value);
    b(parcel, fieldStart);
  }

  public static void a(Parcel parcel, int fieldCode, int value) {
    b(parcel, fieldCode, 4);
    parcel.writeInt(value);
  }

  public static void a(Parcel parcel, int fieldCode, int[] i, boolean forceWrite) {
    if (i == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    parcel.writeIntArray(i);
    b(parcel, fieldStart);
  }

  public static void a(Parcel parcel, int fieldCode, List<Integer> list, boolean forceWrite) {
    if (list == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    int size = list.size();
    parcel.writeInt(size);
    for (int i = 0; i < size; ++i) {
      parcel.writeInt(list.get(i));
    }
    b(parcel, fieldStart);
  }

  public static void a(Parcel parcel, int fieldCode, Integer i, boolean forceWrite) {
    if (i == null) {
      return;
    }
    b(parcel, fieldCode, 4);
    parcel.writeInt(i);
  }

  public static void a(Parcel parcel, int fieldCode, long value) {
    b(parcel, fieldCode, 8);
    parcel.writeLong(value);
  }

  public static void a(Parcel parcel, int fieldCode, Parcelable value, int flags, boolean forceWrite) {
    if (value == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    value.writeToParcel(parcel, flags);
    b(parcel, fieldStart);
  }

  public static void a(Parcel parcel, int fieldCode, String value, boolean forceWrite) {
    if (value == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    parcel.writeString(value);
    b(parcel, fieldStart);
  }

  public static void a(Parcel parcel, int fieldCode, String[] values, boolean forceWrite) {
    if (values == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    parcel.writeStringArray(values);
    b(parcel, fieldStart);
  }

  public static <T extends Parcelable> void a(Parcel parcel, int fieldCode, T[] values, int flags, boolean forceWrite) {
    if (values == null) {
      return;
    }
    int fieldStart = a(parcel, fieldCode);
    int length = values.length;
    parcel.writeInt(length);
    for (int i = 0; i < length; ++i) {
      T value = values[i];
      if (value == null) {
        parcel.writeInt(0);
      } else {
        a(parcel, value, flags);
      }
    }
    b(parcel, fieldStart);
  }

  /**
   * Writes a present-marker, then the value, then goes back and replaces the marker's
   * slot with the size of the written value.
   */
  private static <T extends Parcelable> void a(Parcel parcel, T value, int i) {
    int nestedHeaderPosition = parcel.dataPosition();
    parcel.writeInt(1);
    int start = parcel.dataPosition();
    value.writeToParcel(parcel, i);
    int end = parcel.dataPosition();
    // Goes back to overwrite the marker with the body length, then returns to the end so later
    // writes follow the element.
    parcel.setDataPosition(nestedHeaderPosition);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
