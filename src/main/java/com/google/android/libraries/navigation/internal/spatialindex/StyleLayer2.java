/*
 * Builds an immutable styled layer from RenderOptions and a RenderContext. parse and parseCached
 * both go through parseInternal. It picks a mesh, either a square covering the whole tile or a
 * tessellation of the style's bounds, and copies the point id and index lists when the style is
 * enabled. For preloaded lines it resolves a StyleEntry through a ResourceProvider. It also reads
 * protobuf extensions for building, level, contact and anchor data. The accessors then return
 * these values, some under different names: getStrokeWidth returns heightPx and getStrokeOffset
 * returns widthPx.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.FeatureId;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.TessellationOptions;
import com.google.android.libraries.geo.mapcore.api.model.TriangleMesh;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.featuredata.ContactInfo;
import com.google.android.libraries.navigation.internal.featuredata.TimedEvent;
import com.google.android.libraries.navigation.internal.indoor.Building;
import com.google.android.libraries.navigation.internal.indoor.LevelIdList;
import com.google.android.libraries.navigation.internal.legend.ExtensionRegistryHolder;
import com.google.android.libraries.navigation.internal.legend.NavigationStep;
import com.google.android.libraries.navigation.internal.legend.PolylineExtensions;
import com.google.android.libraries.navigation.internal.legend.RenderOptions;
import com.google.android.libraries.navigation.internal.legend.RouteSummary;
import com.google.android.libraries.navigation.internal.legend.SegmentInfo;
import com.google.android.libraries.navigation.internal.markers2.MarkerList;
import com.google.android.libraries.navigation.internal.markers2.Settings2;
import com.google.android.libraries.navigation.internal.primitives.IntLists;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

import java.io.IOException;
import java.util.List;

public final class StyleLayer2 extends BaseStyle {
  /**
   * Derived as MathUtil.scaleX(zoom, style.height).
   */
  private final float widthPx;
  /**
   * Derived as MathUtil.scaleY(zoom, style.depth).
   */
  private final float heightPx;
  private final int priority;
  /**
   * Holds style.offsetY with its sign bit flipped.
   */
  private final int zOrder;
  public final StyleKind.Kind kind;
  private final FeatureId anchor;
  public final TriangleMesh geometry;
  /**
   * pointsX and pointsY are both null unless style.enabled was set, and both are non-null
   * otherwise.
   */
  private final int[] pointsX;
  private final int[] pointsY;
  public final StyleEntry palette;
  /**
   * Starts at 0, becomes 4 when the boolean extension is true, and has 8 OR-ed in when the
   * Settings2 extension is present.
   */
  private final int flags;
  public final Building labelStyle;
  public final LevelIdList markerStyle;
  public final ContactInfo iconInfo;
  public final CategoryMap<String, String> attributes;
  public final TimedEvent metadata;
  public final boolean hasLabel;
  /**
   * Holds the preGenTiles result from parseInternal.
   */
  public final boolean isCompact;

  private StyleLayer2(
      float widthPx,
      float heightPx,
      int priority,
      int zOrder,
      StyleKind.Kind kind,
      FeatureId anchor,
      TriangleMesh geometry,
      int[] pointsX,
      int[] pointsY,
      Style style,
      int zoom,
      StyleEntry palette,
      int flags,
      Building labelStyle,
      LevelIdList markerStyle,
      ContactInfo iconInfo,
      CategoryMap<String, String> attributes,
      TimedEvent metadata,
      boolean hasLabel,
      boolean isCompact) {
    super(style, zoom);
    this.widthPx = widthPx;
    this.heightPx = heightPx;
    this.priority = priority;
    this.zOrder = zOrder;
    this.kind = kind;
    this.anchor = anchor;
    this.geometry = geometry;
    this.pointsX = pointsX;
    this.pointsY = pointsY;
    this.palette = palette;
    this.flags = flags;
    this.labelStyle = labelStyle;
    this.markerStyle = markerStyle;
    this.iconInfo = iconInfo;
    this.attributes = attributes;
    this.metadata = metadata;
    this.hasLabel = hasLabel;
    this.isCompact = isCompact;
  }

  @Override
  public final float getStrokeWidth() {
    // This value comes from style.depth through MathUtil.scaleY.
    return this.heightPx;
  }

  @Override
  public final float getStrokeOffset() {
    // This value comes from style.height through MathUtil.scaleX.
    return this.widthPx;
  }

  @Override
  public final int getZIndex() {
    // A constant 3, independent of the parsed options.
    return 3;
  }

  @Override
  public final int getPriority() {
    return this.priority;
  }

  @Override
  public final int getLayer() {
    return this.zOrder;
  }

  @Override
  public final FeatureId getFillColor() {
    // Null unless the NavigationStep extension had flag 0x10 set.
    return this.anchor;
  }

  public final List<Polyline> getPoints() {
    // Both arrays are null when the style was not enabled; check hasPoints first.
    return this.geometry.buildPolylines(this.pointsX, this.pointsY);
  }

  public final boolean hasPoints() {
    // Checking pointsY alone is enough, because parseInternal sets both arrays together.
    return this.pointsY != null;
  }

  public final boolean isCollidable() {
    return MathUtil.hasBit(this.flags, 8);
  }

  public final boolean isRotated() {
    return MathUtil.hasBit(this.flags, 4);
  }

  private static TriangleMesh createTileGeometry(RenderContext context) {
    // The side length is 256 shifted left by the zoom, with the zoom clamped to at least 4. Zoom 3
    // gives 256 << 4 = 4096, and zoom 10 gives 262144.
    int numTiles = 256 << Math.max(4, context.getZoom());
    // Holds four x,y corners of a square from (0,0) to (numTiles,numTiles), listed as (0,0),
    // (0,n), (n,n), (n,0).
    int[] border = new int[] {0, 0, 0, numTiles, numTiles, numTiles, numTiles, 0};

    // Below zoom 4 the depth drops by 4 minus zoom; for example, zoom 2 with depth 10 gives 8. At
    // zoom 4 and above it stays unchanged.
    int maxDepth = context.tileSpec.maxDepth + Math.min(0, 4 - context.getZoom());

    return TriangleMesh.fromIndices(
        border, context.tileSpec.originX, context.tileSpec.originY, maxDepth);
  }

  public static StyleLayer2 parse(
     RenderOptions style, RenderContext tile)
      throws IOException {
    // With no provider and no preload, the geometry uses the tile's origin and the StyleEntry
    // stays the default instance.
    return parseInternal(style, tile.tessellationOptions, null, tile, false);
  }

  public static StyleLayer2 parseCached(
     RenderOptions style,
      TessellationOptions tessellationOptions,
     ResourceProvider styleProvider,
     RenderContext tile)
      throws IOException {
    // Preload mode tessellates with origin 0,0 and depth 0, and may resolve the StyleEntry through
    // styleProvider.
    return parseInternal(style, tessellationOptions, styleProvider, tile, true);
  }

  private static StyleLayer2 parseInternal(
       RenderOptions style,
      TessellationOptions tessellationOptions,
     ResourceProvider styleProvider,
     RenderContext tile,
      boolean isPreloadStyle)
      throws IOException {
    RouteSummary poly = style.bounds;
    // A missing bounds message is replaced by the default instance, so the field reads below never
    // see null.
    if (poly == null) {
      poly = RouteSummary.DEFAULT_INSTANCE;
    }

    // All three conditions must hold. For example, flags 0x9 with endIndex 0 gives true, while
    // endIndex -1 gives false.
    boolean preGenTiles = isPreloadStyle && (poly.flags & 8) != 0 && poly.endIndex >= 0;
    TriangleMesh geometry =
        style.visible
            ? createTileGeometry(tile)
            : TriangleMesh.tessellate(
                poly,
                tessellationOptions,
                !preGenTiles,
                /* originX= */ isPreloadStyle ? 0 : tile.tileSpec.originX,
                /* originY= */ isPreloadStyle ? 0 : tile.tileSpec.originY,
                /* maxDepth= */ isPreloadStyle
                    ? 0
                    : tile.tileSpec.maxDepth + Math.min(0, 4 - tile.getZoom()));

    int[] pointsX = null;
    int[] pointsY = null;
    // Empty lists become zero-length arrays rather than null, so hasPoints is true for any enabled
    // style.
    if (style.enabled) {
      pointsX =
          poly.ids.size() > 0 ? IntLists.toArray(poly.ids) : new int[0];
      pointsY =
          poly.indices.size() > 0
              ? IntLists.toArray(poly.indices)
              : new int[0];
    }

    int flags = 0;
    if (getExtension(style, ExtensionRegistryHolder.booleanExtension, false)) {
      flags = 4;
    }

    int zoom = tile.tileSpec.zoom;
    // This wrapper and the zoom go to the base class through the constructor.
    Style inlineStyle = Style.builder().setRenderOptions(style).build();

    StyleEntry ref = StyleEntry.DEFAULT_INSTANCE;
    // Preloaded lines resolve their style through the provider.
    if (preGenTiles && styleProvider != null) {
      SegmentInfo metadata =
          getExtension(style, PolylineExtensions.lineExtension, null);
      ref =
          metadata != null
              ? styleProvider.getStyleForEndIndex(metadata.endIndex)
              : (style.flags & 0x100) != 0
                  ? styleProvider.getStyleByTimestamp(style.timestamp)
                  : styleProvider.getStyleByIndex(style.zIndex);
    }

    Settings2 navMap =
        getExtension(
            style,
            ExtensionRegistryHolder.messageExtension02,
            null);
    Building labelStyle = null;
    // The bit is OR-ed in, so flags 4 becomes 12 when both extensions are present.
    if (navMap != null) {
      labelStyle = Building.fromProto(navMap);
      flags |= 8;
    }

    MarkerList markerChildStyle =
        getExtension(
            style,
            ExtensionRegistryHolder.messageExtension03,
            null);
    LevelIdList navMarker =
        markerChildStyle != null ? LevelIdList.fromProto(markerChildStyle) : null;

    ContactInfo.Builder iconStyleBuilder =
        (ContactInfo.Builder) ContactInfo.DEFAULT_INSTANCE.createBuilder();
    TimedEvent.Builder timeStyleBuilder =
        (TimedEvent.Builder) TimedEvent.DEFAULT_INSTANCE.createBuilder();
    CategoryMap<String, String> attributes = null;
    FeatureId anchor = null;

    NavigationStep metadata = getExtension(style, ExtensionRegistryHolder.messageExtension01, null);
    // Contact fields are copied only when the description is non-empty. Name, title and
    // description set presence bits 1, 2 and 4.
    if (metadata != null) {
      if (!metadata.description.isEmpty()) {
        String name = metadata.name;
        // The builder copies its instance before each write if the instance is not mutable, so the
        // default instance is never written to.
        if (!iconStyleBuilder.instance.isMutable()) {
          iconStyleBuilder.copyOnWrite();
        }
        ContactInfo nameTarget = (ContactInfo) iconStyleBuilder.instance;
        // getClass throws NullPointerException if the string is null.
        name.getClass();
        nameTarget.flags |= 1;
        nameTarget.name = name;

        String title = metadata.title;
        if (!iconStyleBuilder.instance.isMutable()) {
          iconStyleBuilder.copyOnWrite();
        }
        ContactInfo titleTarget = (ContactInfo) iconStyleBuilder.instance;
        title.getClass();
        titleTarget.flags |= 2;
        titleTarget.title = title;

        String address = metadata.description;
        if (!iconStyleBuilder.instance.isMutable()) {
          iconStyleBuilder.copyOnWrite();
        }
        ContactInfo addressTarget = (ContactInfo) iconStyleBuilder.instance;
        address.getClass();
        addressTarget.flags |= 4;
        addressTarget.address = address;
      }

      int stepFlags = metadata.flags;
      // Bit 0x10 enables an anchor and bit 0x20 adds the end time. Flags 0x30 give both times,
      // 0x10 gives the start time only, and 0x20 alone leaves the anchor null.
      if ((stepFlags & 0x10) != 0) {
        anchor =
            (stepFlags & 0x20) != 0
                ? new FeatureId(metadata.startTimeMillis, metadata.endTimeMillis)
                : new FeatureId(metadata.startTimeMillis);
      }
    }

    ContactInfo iconInfo = (ContactInfo) iconStyleBuilder.build();
    TimedEvent timeStyle = (TimedEvent) timeStyleBuilder.build();
    // Falls back to Kind.DEFAULT when the extension is unset.
    StyleKind.Kind kind = getExtension(style, StyleKind.kindExtension, StyleKind.Kind.DEFAULT);

    // The zOrder argument flips the sign bit of offsetY, so 0 becomes Integer.MIN_VALUE and -1
    // becomes Integer.MAX_VALUE. hasLabel is true only when the metadata description was
    // non-empty.
    StyleLayer2 result =
        new StyleLayer2(
            MathUtil.scaleX(zoom, style.height),
            MathUtil.scaleY(zoom, style.depth),
            style.offsetX,
            style.offsetY ^ 0x80000000,
            kind,
            anchor,
            geometry,
            pointsX,
            pointsY,
            inlineStyle,
            zoom,
            ref,
            flags,
            labelStyle,
            navMarker,
            iconInfo,
            attributes,
            timeStyle,
            hasLabelText(iconInfo),
            preGenTiles);

    return result;
  }

  // Returns the extension's value if it is set on the style, otherwise defaultValue.
  @SuppressWarnings("unchecked")
  private static <T> T getExtension(
      RenderOptions style, ProtoMessage.Extension<RenderOptions, T> extension, T defaultValue) {
    // The first check decides presence, and an unset field returns the caller's default.
    ProtoMessage.Extension checked = ProtoMessage.checkExtension(extension);
    style.verifyExtension(checked);
    if (!style.extensions.hasField(checked.descriptor)) {
      return defaultValue;
    }
    ProtoMessage.Extension lookup = ProtoMessage.checkExtension(extension);
    style.verifyExtension(lookup);
    Object value = style.extensions.getField(lookup.descriptor);
    // A stored null yields the extension's own default. Any other value goes through
    // fromStoredValue, and the unchecked cast relies on the extension's type parameter.
    return (T) (value == null ? lookup.defaultValue : lookup.fromStoredValue(value));
  }

  public static boolean hasLabelText(ContactInfo message) {
    // In parseInternal the address is set only from a non-empty description, so this mirrors that
    // condition.
    return !message.address.isEmpty();
  }
}
