/*
 * Groups one message type, FleetHolder, which carries a single ParkingSessionDetails in vehicle.
 * All of its behaviour runs through a dispatch method that the ProtoMessage base calls with an
 * operation number. A default instance built at class load is registered, handed to each new
 * builder, and used to make the parser on first demand.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class FleetProtos {
  public static final class FleetHolder
      extends ProtoMessage<FleetHolder, FleetHolder.FleetHolderBuilder>
      implements MessageLiteOrBuilder {
    public static final class FleetHolderBuilder
        extends ProtoMessage.GeneratedBuilder<FleetHolder, FleetHolderBuilder>
        implements MessageLiteOrBuilder {
      FleetHolderBuilder() {
        super(FleetHolder.DEFAULT_INSTANCE);
      }
    }

    public int bitField0;
    public static final FleetHolder DEFAULT_INSTANCE;
    public ParkingSessionDetails vehicle;
    @Override
    protected final Object dynamicMethod(int method, Object arg) {
      // Operation 1 reads the memoized byte, operation 2 stores 0 for a null argument or 1
      // otherwise, and operation 7 returns the parser. Numbers below 1 or above 7 throw.
      switch (method - 1) {
        case 0:
          return Byte.valueOf(memoizedIsInitialized);
        case 1:
          memoizedIsInitialized =  arg == null ? (byte) 0 : 1;
          return null;
        case 2:
          Object[] objects = {
            "", ""};
          return newMessageInfo(DEFAULT_INSTANCE,
          "",
          objects);
        case 3:
          return new FleetHolder();
        case 4:
          return new FleetHolderBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          Parser2<FleetHolder> localParser = parser;
          // Rechecking under the class lock keeps callers who race to one shared parser.
          if (localParser == null) {
            synchronized (FleetHolder.class) {
              localParser = parser;
              if (localParser == null) {
                localParser = new InstanceParser<>(DEFAULT_INSTANCE);
                parser = localParser;
              }
            }
          }
          return localParser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Starts at 2, so a new holder reports 2 from case 0 until case 1 writes 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private FleetHolder() {}
    private static volatile Parser2<FleetHolder> parser;

    static {
      DEFAULT_INSTANCE = new FleetHolder();
      ProtoMessage.registerDefaultInstance(FleetHolder.class, DEFAULT_INSTANCE);
    }
  }
}
