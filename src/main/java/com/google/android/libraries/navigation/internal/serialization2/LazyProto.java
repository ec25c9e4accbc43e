package com.google.android.libraries.navigation.internal.serialization2;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.collect.EntryIterable;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.TileRequest;
import com.google.android.libraries.navigation.internal.style.ParseExtensions;
import com.google.android.libraries.navigation.internal.style.ProtoParseException;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.Parser2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Serializable wrapper of a proto that keeps either the parsed proto or its serialized bytes and
 * parses the bytes on first access. Equality and hashing compare the serialized bytes.
 */
public final class LazyProto<T extends ProtoMessage> implements Serializable {
  // The parsed proto, or null while only the bytes are held.
  private transient volatile T proto;
  // The serialized proto; cleared once it has been parsed.
  private byte[] bytes;

  private LazyProto() {
    proto = null;
    bytes = null;
  }

  private LazyProto(T proto) {
    this.proto = proto;
    bytes = null;
  }

  /** Deserializes custom data after a normal Java deserialization. */
  private void readObject(ObjectInputStream input)
      throws IOException {
    // Reads the length-prefixed bytes written by writeObject. The proto stays unparsed until first
    // access.
    input.readFully(bytes = new byte[input.readInt()]);
  }

  /** Serializes custom data for a normal Java serialization. */
  private void writeObject(ObjectOutputStream output)
      throws IOException {
    // Always writes bytes, whether or not the proto has been parsed, so the stream form is the
    // same either way.
    byte[] serialized = serialize();
    output.writeInt(serialized.length);
    output.write(serialized);
  }

  public static <T extends ProtoMessage> T parseNullable(
      LazyProto<T> lazyProto,
      Parser2<T> parser,
      T defaultInstance) {
    // A null wrapper yields null, not defaultInstance.
    if (lazyProto == null) {
      return null;
    }
    return lazyProto.parseOrDefault(parser, defaultInstance);
  }

  public static <T extends ProtoMessage, CU extends TileRequest<T>,
      CSB extends ImmutableListBuilder<LazyProto<T>>, CS extends TileRequest<LazyProto<T>>> CS wrapAll(
      CU protos, CSB builder) {
    if (protos != null) {
      EntryIterable<T> iterator = (EntryIterable) protos.iterator();
      while (iterator.hasNext()) {
        T message = iterator.next();
        // Null messages become null entries, not wrappers.
        builder.add(wrapNullable(message));
      }
    }
    return (CS) builder.build();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || this.getClass() != other.getClass()) {
      return false;
    }
    final LazyProto<?> that = (LazyProto<?>) other;
    // Compares serialized bytes, so a parsed wrapper equals an unparsed one holding the same
    // bytes.
    return Arrays.equals(serialize(), that.serialize());
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(serialize());
  }

  /**
   * Locked so it never sees the moment in parseOrDefault between setting proto and clearing bytes.
   */
  private synchronized byte[] serialize() {
    // The bytes are only held while the proto has not been parsed.
    return (bytes == null) ? Checks.checkNotNull(proto).toByteArray() : bytes;
  }

  /**
   * Returns the parsed proto, parsing the held bytes on first access; returns the default if they
   * can't be parsed.
   */
  public T parseOrDefault(Parser2<T> parser, T defaultInstance) {
    // Fast path: a single volatile read, with no lock once the proto has been parsed.
    final T current = proto;
    if (current != null) {
      return current;
    }
    synchronized (this) {
      // Re-check under the lock, because another thread may have parsed it in the meantime.
      if (proto != null) {
        return proto;
      }
      byte[] serialized = Checks.checkNotNull(bytes);
      try {
        T parsed = parser.parseFrom(serialized, ParseExtensions.getDefault());
        // Sets proto before clearing bytes, so a reader under the lock always finds one of them
        // non-null.
        proto = parsed;
        bytes = null;
        return parsed;
      } catch (ProtoParseException e) {
        // On failure the bytes are kept, so a later call parses again and equality still works.
        return defaultInstance;
      }
    }
  }

  public static <T extends ProtoMessage, LU extends List<T>, LS extends List<LazyProto<T>>> LS wrapList(
      LU protos, LS lazyProtos) {
    if (protos != null) {
      for (T message : protos) {
        lazyProtos.add(wrapNullable(message));
      }
    }
    return lazyProtos;
  }

  public static <T extends ProtoMessage, CU extends TileRequest<T>, CUB extends ImmutableListBuilder<T>,
      CS extends TileRequest<LazyProto<T>>> CU parseAll(
      CS lazyProtos,
      CUB builder,
      Parser2<T> parser,
      T defaultInstance) {
    if (lazyProtos != null) {
      EntryIterable<LazyProto<T>> iterator = (EntryIterable) lazyProtos.iterator();
      while (iterator.hasNext()) {
        LazyProto<T> lazyProto = iterator.next();
        // Null entries become defaultInstance, unlike parseNullable, which returns null.
        builder.add((lazyProto == null)
            ? defaultInstance
            : lazyProto.parseOrDefault(parser, defaultInstance));
      }
    }

    return (CU) builder.build();
  }

  /**
   * Wraps the given proto, or returns {@code null} if the proto is {@code null}.
   */
  public static <T extends ProtoMessage> LazyProto<T> wrapNullable(T message) {
    if (message == null) {
      return null;
    }
    return new LazyProto<>(message);
  }

  @Override
  public synchronized String toString() {
    // Prints the bytes while the proto has not been parsed.
    String content = proto == null
        ? Arrays.toString(Checks.checkNotNull(bytes))
        : proto.toString();
    return "SerializableProto{" + content + "}";
  }

  /**
   * Unlike wrapNullable, this doesn't check message for null.
   */
  public static <T extends ProtoMessage> LazyProto<T> wrap(T message) {
    return new LazyProto<>(message);
  }
}
