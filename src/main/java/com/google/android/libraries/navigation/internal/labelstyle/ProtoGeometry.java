package com.google.android.libraries.navigation.internal.labelstyle;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.legend.Point2;
import com.google.android.libraries.navigation.internal.style.LatLng2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/** A utility class to convert geometries to little-endian {@link LatLng2} bytes and protos. */
public final class ProtoGeometry {

  /** Creates a {@link Point2} from a {@link IntPoint3}. */
  public static Point2 toPoint(IntPoint3 point3) {
    final ByteBuffer pointBytes = ByteBuffer.allocate(8);
    // The bytes are written in little-endian order, as x then y.
    pointBytes.order(ByteOrder.LITTLE_ENDIAN); // Serialization needs this byte order.
    IntBuffer pointBuf = pointBytes.asIntBuffer();
    pointBuf.put(point3.getX());
    pointBuf.put(point3.getY());

    Point2.Builder pointBuilder = (Point2.Builder) Point2.DEFAULT_INSTANCE.createBuilder();
    LatLng2 latlng = LatLng2.fromBytes(pointBytes.array());
    if (!pointBuilder.instance.isMutable()) {
      pointBuilder.copyOnWrite();
    }
    Point2 point = (Point2) pointBuilder.instance;
    latlng.getClass();
    point.bitField0 |= 1;
    point.latlng = latlng;
    return (Point2) pointBuilder.build();
  }

  /** Creates a {@link LatLng2} from a double array of points. */
  public static LatLng2 toLatLng(double[] points) {
    // Each double takes 8 bytes.
    ByteBuffer buffer = ByteBuffer.allocate(points.length * 8);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    DoubleBuffer doubleBuffer = buffer.asDoubleBuffer();
    doubleBuffer.put(points);
    // Passes the ByteBuffer itself, whose position is still 0, because writes went through the
    // DoubleBuffer view.
    return LatLng2.fromBytes(buffer);
  }

  /** Creates a {@link LatLng2} from a polyline. */
  public static LatLng2 toLatLng(Polyline polyline) {
    // An odd vertex count drops the last value; each remaining pair takes 8 bytes.
    ByteBuffer buffer = ByteBuffer.allocate(polyline.vertices.length / 2 * 2 * 4);
    buffer.order(ByteOrder.LITTLE_ENDIAN); // Serialization needs this byte order.
    IntBuffer intBuffer = buffer.asIntBuffer();
    IntPoint3 temp = new IntPoint3();
    for (int i = 0; i < polyline.vertices.length / 2; i++) {
      polyline.getPoint(i, temp);
      intBuffer.put(temp.getX());
      intBuffer.put(temp.getY());
    }
    return LatLng2.fromBytes(buffer.array());
  }

  /** Creates a {@link LatLng2} from a float array of points. */
  public static LatLng2 toLatLng(float[] points) {
    // Each float takes 4 bytes.
    ByteBuffer buffer = ByteBuffer.allocate(points.length * 4);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    FloatBuffer floatBuffer = buffer.asFloatBuffer();
    floatBuffer.put(points);
    return LatLng2.fromBytes(buffer);
  }
}
