/*
 * Message grouping a ProtoList of items, a CameraZoom, an int version and a CameraSettings, plus a
 * shared converter that turns surface numbers into CameraSurface constants. The field info from
 * dynamicMethod carries the CameraSurface verifier, and the other request codes return instances,
 * builders, the default instance and a lazily built parser. The constructor points items at the
 * shared empty list, so new instances start with an empty list rather than null.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.RequestConfig;

public final class MapOptions extends ProtoMessage<MapOptions, MapOptions.MapOptionsBuilder>
    implements MessageLiteOrBuilder {

  private static volatile Parser2<MapOptions> parser;
  public static final MapOptions DEFAULT_INSTANCE;
  /**
   * Holds no state and is shared by every instance; unknown numbers come back as
   * UNKNOWN_CAMERA_SURFACE instead of null.
   */
  public static final RequestConfig<Integer, CameraSurface> surfaceConverter =
      new CameraSurfaceConverter();
  public ProtoList items;
  /**
   * The constructor does not set this field, so it and cameraSettings start as null.
   */
  public CameraZoom zoomSettings;
  public int version;
  public CameraSettings cameraSettings;

  @Override
  protected final Object dynamicMethod(int i, Object obj) {
    switch (i - 1) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 1:
        return null;
      case 2:
        // The CameraSurface verifier is the last of the five entries.
        Object obj1[] = {
            "", "", "", "", CameraSurface.validator()
        };
        return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", obj1);
      case 3:
        return new MapOptions();
      case 4:
        return new MapOptionsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser2 parser1 = parser;
        if (parser1 == null) {
          synchronized (MapOptions.class) {
            parser1 = parser;
            if (parser1 == null) {
              parser1 = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
              parser = parser1;
            }
          }
        }
        return parser1;
    }
    throw new UnsupportedOperationException();
  }

  static {
    ProtoMessage.registerDefaultInstance(
        com.google.android.libraries.navigation.internal.camera4.MapOptions.class,
        DEFAULT_INSTANCE = new MapOptions());
  }

  private MapOptions() {
    items = EmptyProtoList.INSTANCE;
  }

  public static final class MapOptionsBuilder
      extends ProtoMessage.GeneratedBuilder<MapOptions, MapOptionsBuilder>
      implements MessageLiteOrBuilder {

    MapOptionsBuilder() {
      super(MapOptions.DEFAULT_INSTANCE);
    }
  }

}
