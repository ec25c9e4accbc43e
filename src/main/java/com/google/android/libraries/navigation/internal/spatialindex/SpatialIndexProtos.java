/*
 * Declares protobuf-lite extensions and types for spatial index data. Five extensions attach
 * values to LocationInfo2, RenderOptions and PolylineStyle messages under fixed field numbers,
 * each with its own default. TileCoord is a message whose runtime operations are dispatched
 * through invokeMethod. LabelDrawMode is an enum whose numbers are resolved through forNumber and,
 * for the drawModeExtension, through LabelDrawModeConverter.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.legend.PolylineStyle;
import com.google.android.libraries.navigation.internal.legend.RenderOptions;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumLiteMap;
import com.google.android.libraries.navigation.internal.style.FieldType;
import com.google.android.libraries.navigation.internal.style.LatLng2;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class SpatialIndexProtos {
  /**
   * Integer extension on LocationInfo2 that reads as 0 when unset.
   */
  public static final ProtoMessage.GeneratedExtension<LocationInfo2,Integer> intExtension = ProtoMessage.newSingularExtension(LocationInfo2.DEFAULT_INSTANCE, Integer.valueOf(0), null, null, 152385273, FieldType.INT32, Integer.class);

  /**
   * Enum extension on RenderOptions; internalValueMap turns wire numbers into constants, and an
   * unset value reads as DEFAULT.
   */
  public static final ProtoMessage.GeneratedExtension<RenderOptions,LabelDrawMode> drawModeExtension = ProtoMessage.newSingularExtension(RenderOptions.DEFAULT_INSTANCE, LabelDrawMode.DEFAULT, null, LabelDrawMode.internalValueMap, 190163504, FieldType.ENUM, LabelDrawMode.class);

  /**
   * LatLng2 extension on PolylineStyle stored as a BYTES field, reading as the LatLng2 default
   * instance when unset.
   */
  public static final ProtoMessage.GeneratedExtension<PolylineStyle,LatLng2> anchorExtension = ProtoMessage.newSingularExtension(PolylineStyle.DEFAULT_INSTANCE, LatLng2.DEFAULT_INSTANCE, null, null, 276118930, FieldType.BYTES, LatLng2.class);

  /**
   * Second LatLng2 extension on the same message type under a different field number, with the
   * same default.
   */
  public static final ProtoMessage.GeneratedExtension<PolylineStyle,LatLng2> anchorAltExtension = ProtoMessage.newSingularExtension(PolylineStyle.DEFAULT_INSTANCE, LatLng2.DEFAULT_INSTANCE, null, null, 276601244, FieldType.BYTES, LatLng2.class);

  /**
   * Boolean extension on PolylineStyle that reads as false when unset.
   */
  public static final ProtoMessage.GeneratedExtension<PolylineStyle,Boolean> enabledExtension = ProtoMessage.newSingularExtension(PolylineStyle.DEFAULT_INSTANCE, Boolean.valueOf(false), null, null, 518695315, FieldType.BOOL, Boolean.class);

  /**
   * The six int fields are public so the message runtime can read and write them directly.
   */
  public static final class TileCoord extends ProtoMessage<TileCoord, TileCoord.TileCoordBuilder> implements MessageLiteOrBuilder {
    public int zoom_;

    public int rows_;

    public int cols_;

    public int index_;

    public int x_;

    public int y_;

    public static final TileCoord DEFAULT_INSTANCE = new TileCoord();

    private TileCoord() {}

    public static final class TileCoordBuilder extends GeneratedBuilder<TileCoord, TileCoordBuilder> implements MessageLiteOrBuilder {
      TileCoordBuilder() {
        super(TileCoord.DEFAULT_INSTANCE);
      }
    }

    /**
     * The method id minus one selects the operation: 2 builds the field layout, 3 a new message, 4
     * a builder, 5 returns the default instance and 6 the parser; any other id throws
     * UnsupportedOperationException.
     */
    @Override
    protected final Object invokeMethod(int method, Object arg) {
      // Method ids start at 1.
      switch (method - 1) {
        case 0:
          return Byte.valueOf((byte)1);
        case 1:
          return null;
        case 2: {
          Object[] objects = new Object[] { "", "", "", "", "", MapType2.getEnumConverter(), "" };
          return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        case 3:
          return new TileCoord();
        case 4:
          return new TileCoordBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6: {
          Parser2<TileCoord> parser = DEFAULT_PARSER;
          // Double-checked locking on the class, with the volatile field, ensures only one parser
          // is created even under concurrent first calls.
          if (parser == null)
            synchronized (TileCoord.class) {
              parser = DEFAULT_PARSER;
              if (parser == null)
                DEFAULT_PARSER = parser = new DefaultParser<TileCoord>(DEFAULT_INSTANCE);
            }  
          return parser;
        }
        default:
          throw new UnsupportedOperationException();
      } 
    }

    static  {
      // Registers the default instance when the class loads so the runtime can find it by class.
      ProtoMessage.registerDefaultInstance(TileCoord.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser2<TileCoord> DEFAULT_PARSER;
  }

  public enum LabelDrawMode implements EnumLite {
    DEFAULT(0),
    DRAW_OVER_LABELS(1),
    DRAW_OVER_LABELS_AND_CALLOUTS(2);

    private final int value;

    @Override
    public final int getNumber() {
      return this.value;
    }

    @Override
    public final String toString() {
      // Includes the identity hash, number and name, so the output differs from the plain enum
      // name.
      return "<" + getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
    }

    private LabelDrawMode(int value) {
      this.value = value;
    }

    /**
     * Any number other than 0, 1 or 2 returns null, e.g. 3 yields null.
     */
    public static LabelDrawMode forNumber(int value) {
      switch (value) {
        case 0:
          return DEFAULT;
        case 1:
          return DRAW_OVER_LABELS;
        case 2:
          return DRAW_OVER_LABELS_AND_CALLOUTS;
      } 
      return null;
    }

    /**
     * Lookup object that drawModeExtension uses to convert numbers read from the wire.
     */
    public static final EnumLiteMap<LabelDrawMode> internalValueMap = new LabelDrawModeConverter();
  }
}
