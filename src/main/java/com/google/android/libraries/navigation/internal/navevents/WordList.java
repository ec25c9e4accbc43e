/*
 * Protobuf-lite message holding a bit field, a long timestamp and a repeated string list, plus a
 * Builder that appends many strings at once. Each new message starts with words_ pointing at the
 * shared immutable empty list. ensureWordsMutable swaps in a modifiable copy before the first
 * write, and Builder.addAllWords calls it only after copying the message if the builder's instance
 * is no longer mutable. dispatch serves the runtime's requests for schema, instances, builder and
 * a lazily created parser.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.protobuf.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufList;

public final class WordList extends GeneratedMessageLite<WordList, WordList.Builder>
    implements MessageLiteOrBuilder {
  private static volatile Parser<WordList> PARSER;
  public static final WordList DEFAULT_INSTANCE = new WordList();
  public int bitField0_;
  public long timestamp_;

  /**
   * Every new message shares this one immutable empty list, so the reference must be replaced,
   * never written through, before adding words.
   */
  public ProtobufList<String> words_ = (ProtobufList<String>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

  static {
    GeneratedMessageLite.registerDefaultInstance(WordList.class, DEFAULT_INSTANCE);
  }

  private WordList() {}

  /**
   * Copy-on-write: if the current list is not modifiable (the shared empty list or a frozen one),
   * it is replaced by a mutable copy with the same elements; an already modifiable list is kept,
   * so repeated calls copy at most once.
   */
  final void ensureWordsMutable() {
    ProtobufList<String> tmp = this.words_;
    if (!tmp.isModifiable()) {
      this.words_ = GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  // Operations requested by the protobuf runtime, numbered from 1.
  @Override
  protected final Object dispatch(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[3];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new WordList();
      case 4:
        return new WordList.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // re-read inside it stops a second parser being published.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (WordList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<WordList, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder addAllWords(Iterable<String> iterable) {
      // The instance may already be shared by a built message, so the builder first takes its own
      // copy; changing it in place would alter a message other code still holds.
      if (!instance.isMutable()) {
        copyOnWriteInternal();
      }
      ((WordList) instance).ensureWordsMutable();
      // Appends the elements in iteration order; an empty iterable leaves the list as it was.
      AbstractMessageLite.addAll(iterable, ((WordList) instance).words_);
      return this;
    }
  }
}
