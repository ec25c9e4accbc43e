package com.google.android.libraries.navigation.internal.serialization2;

import com.google.android.libraries.navigation.internal.compression.GzipDecompressor;
import com.google.android.libraries.navigation.internal.style.ParseExtensions;
import com.google.android.libraries.navigation.internal.style.ProtoParseException;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.Parser2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPOutputStream;

/**
 * Utility class for writing and reading serialised protos.
 *
 * @see LazyProto
 */
public final class ProtoSerializer {
  // Byte arrays longer than this are written gzipped when that makes them smaller.
  private static final int COMPRESSIBLE_SIZE = 250;

  /** Parses a proto from a buffer. */
  public static <T extends ProtoMessage> T parseFromBuffer(
      Parser2<T> parser, ByteBuffer buffer, ParseExtensions extensions)
      throws IOException {
    // Consumes the length prefix and the payload, advancing the buffer's position past both.
    return parser.parseFrom(readBytes(buffer), extensions);
  }

  /** Parses a proto from a serialised byte array; returns null if it can't be parsed. */
  public static <T extends ProtoMessage> T parseFromBytes(byte[] bytes, Parser2<T> parser) {
    if (bytes == null) {
      return null;
    }
    try {
      return parser.parseFrom(bytes);
    } catch (ProtoParseException e) {
      return null;
    }
  }

  /**
   * Writes a 4-byte length and then the payload. A negative length means the payload is gzipped.
   * For example, 1000 bytes that compress to 300 are written as -300 followed by 300 gzip bytes.
   */
  private static void writeCompressedBytes(DataOutputStream output, byte[] bytes)
      throws IOException {
    // Arrays of 250 bytes or fewer are always written raw.
    if (bytes.length > COMPRESSIBLE_SIZE) {
      ByteArrayOutputStream gzipped = new ByteArrayOutputStream(bytes.length);
      GZIPOutputStream compress = new GZIPOutputStream(gzipped);
      try {
        compress.write(bytes);
      } catch (Throwable e) {
        // Closes the gzip stream on failure too. A close error is attached to the original, which
        // is then rethrown.
        try {
          compress.close();
        } catch (Throwable suppressed) {
          ThrowableSuppressor.addSuppressed(e, suppressed);
        }
        throw e;
      }
      compress.close();
      // The gzipped form is kept only when it is strictly smaller; otherwise fall through and
      // write the raw bytes.
      if (gzipped.size() < bytes.length) {
        // Use a negative length as a prefix to
        // signal that the byte string has been deflated.
        output.writeInt(gzipped.size() * -1);
        gzipped.writeTo(output);
        return;
      }
    }
    output.writeInt(bytes.length);
    output.write(bytes);
  }

  public static void writeMessage(DataOutputStream output, ProtoMessage message) throws IOException {
    writeCompressedBytes(output, message.toByteArray());
  }

  /**
   * Writes the size of the message, then the message.
   *
   * <p>Unlike {@link #writeCompressedBytes}, this <strong>doesn't</strong> use compression to
   * decrease the size of the byte array. It also doesn't flush the underlying stream.
   *
   * @param outputStream the stream to write to.
   * @param message the message to write.
   * @throws IOException if write to outputStream fails.
   */
  public static void writeLengthPrefixedMessage(OutputStream outputStream, ProtoMessage message)
      throws IOException {
    java.io.DataOutputStream dos = new java.io.DataOutputStream(outputStream);
    // The prefix is the uncompressed serialized size, written ahead of the message bytes.
    dos.writeInt(message.getSerializedSize());
    message.writeTo(outputStream);
  }

  /**
   * Reverses writeCompressedBytes. A negative length means that many gzipped bytes follow, and
   * they are inflated before returning.
   */
  private static byte[] readBytes(ByteBuffer buffer) {
    int size = buffer.getInt();
    if (size < 0) {
      size = Math.abs(size);
      byte[] deflated = new byte[size];
      buffer.get(deflated);
      return GzipDecompressor.decompress(deflated, 0, deflated.length);
    } else {
      byte[] bytes = new byte[size];
      buffer.get(bytes);
      return bytes;
    }
  }
}
