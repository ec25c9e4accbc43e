/*
 * Provides ImageOptions, a message with integer size and quality fields, two boolean flags, and a
 * repeated list of ImageFormat2 values stored as their int numbers. The builder's addFormats is
 * the write path: it checks the builder's held message, makes that message's list modifiable
 * through ensureFormatsIsMutable, and appends the format's number. ImageFormat2 maps numbers to
 * constants through forNumber. The verifier it returns is placed in the message info built by
 * selector 3 of a(i, obj).
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.IntArrayList;
import com.google.android.libraries.navigation.internal.style.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;

public final class ImageTypes {
  /** Image options, including a list of image formats. */
  public static final class ImageOptions
      extends GeneratedMessageLite<ImageTypes.ImageOptions, ImageTypes.ImageOptions.ImageOptionsBuilder>
      implements MessageLiteOrBuilder {
    private ImageOptions() {}

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // The sixth slot carries ImageFormatVerifier.INSTANCE, which accepts only 0 to 3.
          Object[] objArr = {"", "", "", "", "", com.google.android.libraries.navigation.internal.overlay.ImageTypes.ImageOptions.ImageFormat2.getVerifier(), "", ""};
          return newMessageInfo(defaultInstance, "", objArr);
        case 3:
          return new ImageOptions();
        case 4:
          return new ImageOptionsBuilder();
        case 5:
          return defaultInstance;
        case 6:
          com.google.android.libraries.navigation.internal.style.Parser parser2 = parser;
          if (parser2 == null) {
            synchronized (ImageOptions.class) {
              parser2 = parser;
              if (parser2 == null) {
                parser2 = new DefaultInstanceBasedParser<>(
                    defaultInstance);
                parser = parser2;
              }
            }
          }
          return parser2;
        default:
          throw new UnsupportedOperationException();
      }
    }

    /** Image encodings. */
    public enum ImageFormat2 implements EnumLite {
    PNG(0),
    GIF(1),
    JPEG(2),
    /**
     * Here the numbers equal the declaration order, so ordinal() and value agree for every
     * constant, but forNumber still matches on value.
     */
    CJPEG(3);

    public final int value;
    ImageFormat2(int value) {
      this.value = value;
    }

    @Override
    public final int getNumber() {
      return this.value;
    }

    @Override
    public final String toString() {
        // Yields text such as <...ImageFormat2@hex number=2 name=JPEG>, where the hex part is the
        // identity hash of the constant.
        return "<" + com.google.android.libraries.navigation.internal.overlay.ImageTypes.ImageOptions.ImageFormat2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + '>';
    }

    public static ImageFormat2 forNumber(int value) {
      switch (value) {
        case 0: return PNG;
        case 1: return GIF;
        case 2: return JPEG;
        case 3: return CJPEG;
        // Any number outside 0 to 3, such as 4 or -1, gives null rather than an exception, so
        // callers must check the result.
        default: return null;
      }
    }

    public static EnumVerifier getVerifier() {
      return com.google.android.libraries.navigation.internal.overlay.ImageFormatVerifier.INSTANCE;
    }
  }

      /** A builder for overlay messages. */
      public static final class ImageOptionsBuilder
          extends com.google.android.libraries.navigation.internal.style.GeneratedMessageLite.Builder<ImageOptions, ImageOptionsBuilder>
          implements MessageLiteOrBuilder {
        ImageOptionsBuilder() {
          super(defaultInstance);
        }

        public final ImageOptions.ImageOptionsBuilder addFormats(
            ImageOptions.ImageFormat2 imageFormat) {
          // Calls o() whenever b.y() is false, before b is read and changed.
          if (!b.y()) {
            o();
          }
          ImageOptions imageOptions =
              (ImageOptions) b;
          // getClass() throws NullPointerException on a null format before the list is made
          // modifiable or written.
          imageFormat.getClass();
          imageOptions.ensureFormatsIsMutable();
          // Passes the numeric value, for example 2 for JPEG, not the enum constant itself.
          imageOptions.formats.d(imageFormat.value);
          return this;
        }
      }

      private static volatile com.google.android.libraries.navigation.internal.style.Parser<ImageOptions>
          parser;
      public static final ImageOptions defaultInstance;
      public int width;
      public int height;
      public int quality;
      /**
       * Every new ImageOptions starts with this one static list, so writes go through
       * ensureFormatsIsMutable instead of changing it in place.
       */
      public IntList formats = IntArrayList.a;
      /**
       * Unlike the other fields, progressive defaults to true, so the default instance reports
       * true.
       */
      public boolean progressive = true;
      public boolean lossless;
      public int maxSize;

      static {
        ImageOptions imageOptions = new ImageOptions();
        defaultInstance = imageOptions;
        registerDefaultInstance(ImageOptions.class, imageOptions);
      }

      final void ensureFormatsIsMutable() {
    IntList intList = formats;
    // Copies only when the current list reports itself unmodifiable; a list that is already
    // modifiable is kept, so repeated adds reuse one copy.
    if (!intList.isModifiable()) {
      formats = GeneratedMessageLite.mutableCopy(intList);
    }
  }
  }
}
