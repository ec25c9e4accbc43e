/*
 * Declares a lite message with a count and a Stats.StatsRecord details reference, and registers it
 * through EXTENSION as a message-typed extension of IoUtils.ExtensionHost. That lets a TraceRecord
 * ride inside an ExtensionHost such as TraceConfig.options. It follows the same selector,
 * default-instance and lazy-parser pattern as the TraceProto messages.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;
import com.google.android.libraries.navigation.internal.style.en_2;

public final class TraceRecord extends GeneratedMessageLite<TraceRecord, TraceRecord.Builder> implements MessageLiteOrBuilder {
  public static final TraceRecord DEFAULT_INSTANCE;

  public static final class Builder extends GeneratedMessageLite.Builder<TraceRecord, Builder> implements MessageLiteOrBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

  }

  @Override
  protected final Object a(int i, Object obj) {
    switch (i - 1) {
        case 0:
            return (byte) 1;
        case 1:
            return null;
        case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        case 3:
            return new TraceRecord();
        case 4:
            return new Builder();
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            Parser<TraceRecord> parser = PARSER;
            if (parser == null) {
                synchronized (TraceRecord.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        default:
            throw new UnsupportedOperationException();
    }
}

  private TraceRecord() {
  }

  public int count;

  public com.google.android.libraries.navigation.internal.agy.Stats.StatsRecord details;

  public static final GeneratedMessageLite.GeneratedExtension<IoUtils.ExtensionHost, TraceRecord> EXTENSION;

  private static volatile Parser<TraceRecord> PARSER;

  static {
    // DEFAULT_INSTANCE is assigned and registered first because it is passed twice to
    // newSingularGeneratedExtension. The extension's container is
    // IoUtils.ExtensionHost.DEFAULT_INSTANCE, and its kind is en_2.MESSAGE.
    TraceRecord traceRecord = new TraceRecord();
    DEFAULT_INSTANCE = traceRecord;
    registerDefaultInstance(TraceRecord.class, traceRecord);
    GeneratedMessageLite.GeneratedExtension<IoUtils.ExtensionHost, TraceRecord> extension = newSingularGeneratedExtension(IoUtils.ExtensionHost.DEFAULT_INSTANCE, DEFAULT_INSTANCE, DEFAULT_INSTANCE, null, 508674538, en_2.MESSAGE, TraceRecord.class);
    EXTENSION = extension;
  }
}
