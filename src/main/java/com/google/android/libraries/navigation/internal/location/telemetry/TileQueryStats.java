/*
 * Defines a message with four integer fields, tileX, tileY, tileZ and tileVersion, plus an integer
 * bitField0_. Like the other messages in this package, its default instance is registered at class
 * load and builders are seeded with it. The index-dispatched method a returns schema info, new
 * instances, builders, the default instance or a parser.
 */
package com.google.android.libraries.navigation.internal.location.telemetry;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

public final class TileQueryStats extends GeneratedMessageLite<TileQueryStats, TileQueryStats.Builder>
    implements MessageLiteOrBuilder {

  private static volatile Parser<TileQueryStats> PARSER;
  public static final TileQueryStats DEFAULT_INSTANCE;

  static {
    TileQueryStats defaultInstance = new TileQueryStats();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(TileQueryStats.class, defaultInstance);
  }

  private TileQueryStats() {}

  public static final class Builder
      extends GeneratedMessageLite.Builder<TileQueryStats, Builder>
      implements MessageLiteOrBuilder {
    Builder() {
      super(TileQueryStats.DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(int n, Object arg) {
    // Generated-message operations selected by index.
    switch (n - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(
            DEFAULT_INSTANCE,
            "",
            new Object[] {
              "",
              "",
              "",
              "",
              "",
            });
      case 3:
        return new TileQueryStats();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The parser is created once, on first request. The volatile read avoids locking on later
        // calls. The re-read under the class lock stops two first callers from each creating one.
        var p = PARSER;
        if (p == null) {
          synchronized (TileQueryStats.class) {
            p = PARSER;
            if (p == null) {
              p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = p;
            }
          }
        }
        return p;
      default:
        throw new UnsupportedOperationException();
    }
  }
  /**
   * All of these are plain ints that start at 0 in a new instance.
   */
  public int bitField0_;
  public int tileX;
  public int tileY;
  public int tileZ;
  public int tileVersion;
}
