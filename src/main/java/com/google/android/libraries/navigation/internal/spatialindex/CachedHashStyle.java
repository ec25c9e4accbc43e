/*
 * Wraps the full set of style properties held by BaseStyle and adds a hash code that is computed
 * at most once per instance and then reused. Equality is limited to other instances of this class.
 * The first hashCode call runs BaseStyle's hash under a lock on the instance, and later calls read
 * the stored value without locking. equals uses that stored hash to reject unequal styles before
 * the full field comparison.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.GeoModel;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.coordinates.Coordinates;
import com.google.android.libraries.navigation.internal.clientinfo.ClientRequest;
import com.google.android.libraries.navigation.internal.container.ContainerMessage;
import com.google.android.libraries.navigation.internal.emptyrequest.EmptyRequest;
import com.google.android.libraries.navigation.internal.messages4.PlaceInfo;
import com.google.android.libraries.navigation.internal.overlay.MapLayerProtos;
import com.google.android.libraries.navigation.internal.prefs.UserPreferences;
import com.google.android.libraries.navigation.internal.reporting.ReportEnvelope;
import com.google.android.libraries.navigation.internal.agg.EmptySettingsMessage;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.usage.EventValue;

/** A style that lazily computes its hash code once and keeps it. */
final class CachedHashStyle extends BaseStyle {
  /**
   * Holds the result of BaseStyle.hashCode once hashCached is true; both fields are transient, so
   * any Java-serialized copy comes back with hashCached false and recomputes.
   */
  private transient volatile int cachedHashCode;
  private transient volatile boolean hashCached;

  @Override
  public final int hashCode() {
    // The unlocked check skips the lock once the value is cached; the second check inside the lock
    // stops a thread that waited on the lock from computing again.
    if (!hashCached) {
      synchronized (this) {
        if (!hashCached) {
          // The value must be stored before hashCached is set: because both fields are volatile, a
          // thread that reads hashCached as true also sees this value rather than 0.
          cachedHashCode = super.hashCode();
          hashCached = true;
        }
      }
    }
    return cachedHashCode;
  }

  CachedHashStyle(
      ReportEnvelope isHttps,
      EmptyRequest serializationDeserializationEnabled,
      ImmutableList<EventValue> altDimensions,
      ImmutableList<EventValue> screenDimensions,
      GeoModel maxTextWidthToleranceFraction,
      Coordinates screenDimensionsOrAuxilliaryEvents,
      Boolean colorScheme,
      ImmutableList<Long> locationOnProductDisplay,
      ContainerMessage entitySpriteDescriptionUrl,
      MapLayerProtos.LayerSpecList legendItems,
      PlaceInfo placeInfo,
      PlaceInfo normalIcon,
      ClientRequest.ClientType scalingMode,
      ImmutableList<Integer> anchor,
      ExportRequest entitySpriteDescription,
      String sprite,
      String borderColor,
      String weightedTextColor,
      String alpha,
      EmptySettingsMessage boxParams,
      GeoModel padding,
      UserPreferences.Preferences tileParams) {
    super(
        isHttps,
        serializationDeserializationEnabled,
        altDimensions,
        screenDimensions,
        maxTextWidthToleranceFraction,
        screenDimensionsOrAuxilliaryEvents,
        colorScheme,
        locationOnProductDisplay,
        entitySpriteDescriptionUrl,
        legendItems,
        placeInfo,
        normalIcon,
        scalingMode,
        anchor,
        entitySpriteDescription,
        sprite,
        borderColor,
        weightedTextColor,
        alpha,
        boxParams,
        padding,
        tileParams);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CachedHashStyle)) {
      return false;
    }
    CachedHashStyle that = (CachedHashStyle) obj;
    // Comparing cached hashes first rejects most unequal styles cheaply; only matching hashes
    // reach BaseStyle's full comparison.
    return this.hashCode() == that.hashCode() && super.equals(that);
  }
}
