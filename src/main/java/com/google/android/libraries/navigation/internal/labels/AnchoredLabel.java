/*
 * Places and draws a map label made of up to three text layouts: a primary layout at a geographic
 * anchor, a secondary layout set beside the primary on the side named by anchor, and a tertiary
 * layout set beside the primary on the side named by secondaryAnchor. A label is configured
 * through initialize, can be adjusted later by applyTransformations, and is returned to a blank
 * state by reset. Each frame, prepareFrame sizes and positions the three QuadTransforms from the
 * projected anchor, updateLabel moves the layouts to screen positions, and drawLabel draws them.
 * drawLabel returns early while ready is false, and only updateLabel sets ready. stateLock guards
 * the anchor position and the transformed flag against style updates, and transformLock guards the
 * unscaled offsets that applyScale writes and updateLabel reads.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.geo.mapcore.api.model.ZoomMath;
import com.google.android.libraries.geo.mapcore.renderer.BaseLabelCategory;
import com.google.android.libraries.geo.mapcore.renderer.LabelCategory;
import com.google.android.libraries.geo.mapcore.renderer.LabelLayer;
import com.google.android.libraries.geo.mapcore.renderer.PlaneKey;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.camera.CameraPosition;
import com.google.android.libraries.navigation.internal.data.LabelData;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.labelspec.AnchorInfo;
import com.google.android.libraries.navigation.internal.labelspec.AngleMode;
import com.google.android.libraries.navigation.internal.labelspec.LabelElement;
import com.google.android.libraries.navigation.internal.labelspec.OffsetInfo;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.TextStyle;
import com.google.android.libraries.navigation.internal.mapmodel.FeatureState;
import com.google.android.libraries.navigation.internal.mapmodel.LabelTransformations;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.mapview.Projections;
import com.google.android.libraries.navigation.internal.picking.HitTarget;
import com.google.android.libraries.navigation.internal.picking.HitTester;
import com.google.android.libraries.navigation.internal.protos.GeoPoint;
import com.google.android.libraries.navigation.internal.styleproto.CalloutStyle;
import com.google.android.libraries.navigation.internal.featuredata.ToggleState;
import com.google.android.libraries.navigation.internal.trace.TraceScope;
import com.google.android.libraries.navigation.internal.trace.Tracing;
import com.google.android.libraries.navigation.internal.transform.QuadTransform;

/**
 * primaryLabel is dereferenced without a null check almost everywhere, so it must be set before
 * use; secondaryLabel and tertiaryLabel may be null, and their uses check for null first.
 */
final class AnchoredLabel extends LabelRenderer {
   private LabelLayout primaryLabel;
   private LabelLayout secondaryLabel;
   private LabelLayout tertiaryLabel;
   /**
    * When true, drawLabel uses drawWithFade with the transform's start-to-end time span instead of
    * plain draw for every layout.
    */
   private boolean useTimedFade;
   /**
    * Gates the secondary layout: hit testing, positioning, drawing and fade state updates of
    * secondaryLabel all require it, and setUp turns it on exactly when a secondary layout exists.
    * Being volatile, a write through setPrimaryEnabled is visible to other threads without a lock.
    */
   public volatile boolean primaryEnabled;
   /**
    * Gates the tertiary layout the way primaryEnabled gates the secondary one; setUp turns it on
    * exactly when a tertiary layout exists.
    */
   private volatile boolean secondaryVisible;
   public eb_2<LabelElement> primaryFeatures;
   public eb_2<LabelElement> secondaryFeatures;
   private FeatureState labelState;
   /**
    * Side of the primary layout where the secondary layout sits; reset sets it to null, which
    * getAnchor reports as defaultAnchor, while applyScale passes the raw field to
    * applyAnchorOffset.
    */
   public Anchor anchor;
   /**
    * Side of the primary layout where the tertiary layout sits; reset leaves this field unchanged.
    */
   public Anchor secondaryAnchor;
   /**
    * When true, drawLabel gives the primary layout an alpha of 0 while the secondary and tertiary
    * layouts keep the computed alpha.
    */
   private boolean fixedOffset;
   /**
    * Copied from the feature in setUp; when true, isCenteredJustified answers false, so angles are
    * never folded upright and leftward directions are never flipped.
    */
   private boolean worldAligned;
   private boolean labelEnabled;
   /**
    * Either the style's projection or screenAlignedProjection; isUnconstrained treats a
    * world-aligned projection like a decal-only primary layout.
    */
   private LabelOptions.Projection projection;
   /**
    * Set true at the start of updateLabel and false when the anchor does not project onto the
    * screen; drawLabel returns !transform.required while it is false.
    */
   private boolean ready;
   /**
    * Records that applyTransformations ran with markTransformed; applyTransformations and
    * clearTransformation change it under stateLock, while reset and setUp clear it directly.
    */
   private boolean transformed;
   /**
    * Guards primaryOffsetPoint and secondaryOffsetPoint, which applyScale writes and updateLabel
    * reads.
    */
   private final Object transformLock;
   /**
    * Guards anchorInfo.position, the transformed flag and the values applyTransformations writes;
    * getStateLock exposes it to other code in the package.
    */
   private final Object stateLock;
   public final QuadTransform primaryTransform;
   /**
    * Positions secondaryLabel relative to the primary layout, while secondaryTransform positions
    * tertiaryLabel.
    */
   private final QuadTransform leaderTransform;
   private final QuadTransform secondaryTransform;
   /**
    * Alpha of the primary layout after the latest updateLabel or drawLabel; volatile so
    * getCurrentAlpha readers on other threads see the latest value.
    */
   private volatile float currentAlpha;
   /**
    * Gap in unscaled pixels between the primary and secondary layouts, taken from the style spec;
    * secondaryPadding is the gap between the primary and tertiary layouts, taken from the callout
    * style.
    */
   private float primaryPadding;
   private float secondaryPadding;
   /**
    * Center offset of the secondary layout from the primary center with the scale divided out, so
    * updateLabel can rotate it and multiply it by the current scale; secondaryOffsetPoint holds
    * the same for the tertiary layout.
    */
   private final Vec2 primaryOffsetPoint;
   private final Vec2 secondaryOffsetPoint;
   /**
    * Cache keys for applyScale, which recomputes only when the scale or either anchor differs from
    * these; reset restores them to 0 and null so the next call always recomputes.
    */
   private Anchor lastAnchor;
   private Anchor lastSecondaryAnchor;
   private AnchorInfo anchorInfo;
   private OffsetInfo offsetInfo;
   /**
    * Rotation of the label in radians, set by updateLabel and passed to every layout draw call in
    * drawLabel.
    */
   private double rotationRadians;
   /**
    * Extra offset in pixels applied along the label's rotated axes, from the style spec or from
    * applyTransformations.
    */
   private float offsetX;
   private float offsetY;
   private static final LabelOptions.Projection screenAlignedProjection;
   public static final Anchor defaultAnchor;
   private static final TextStyle.Justification defaultJustify;
   /**
    * Written by setUp, reset and applyTransformations and read only through getScaleX and
    * getScaleY.
    */
   private float scaleX;
   private float scaleY;
   private float lastScaleValue;
   /**
    * Unit direction vector from computeRotation during updateLabel, reused by drawLabel so that
    * placement and drawing use the same rotation.
    */
   private final Vec2 rotatedOffset;

   /**
    * Leaves the layouts, anchor info and offset info null, so initialize must run before any frame
    * method that dereferences them.
    */
   public AnchoredLabel() {
      this.transformLock = new Object();
      this.stateLock = new Object();
      this.primaryTransform = new QuadTransform();
      this.leaderTransform = new QuadTransform();
      this.secondaryTransform = new QuadTransform();
      this.currentAlpha = 0.0F;
      this.primaryOffsetPoint = new Vec2();
      this.secondaryOffsetPoint = new Vec2();
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.lastScaleValue = 0.0F;
      this.rotatedOffset = new Vec2();
   }

   /**
    * True only when the primary layout is decal-only or the projection is world aligned, and
    * neither the secondary nor the tertiary layout has elements; such labels skip offset and
    * rotation math and are drawn screen-aligned at the anchor point.
    */
   private final boolean isUnconstrained() {
      if (!this.primaryLabel.isDecalOnly() && this.projection != LabelOptions.Projection.PROJECTION_WORLD_ALIGNED) {
         return false;
      } else if (this.secondaryLabel != null && !this.secondaryLabel.elements.isEmpty()) {
         return false;
      } else {
         return this.tertiaryLabel == null || this.tertiaryLabel.elements.isEmpty();
      }
   }

   /**
    * Returns the label angle in radians and writes the matching unit direction into screenOffset.
    * tmpPoint and screenPoint are scratch space, and screenPoint is overwritten, so callers must
    * read the anchor's screen position from it beforehand.
    */
   private final double computeRotation(MapState mapState, float screenX, float screenY, LabelTransform transform, IntPoint3 tmpPoint, float[] screenPoint, Vec2 screenOffset) {
      CameraPosition camera = mapState.getCamera();
      float azimuth = camera.azimuth;
      boolean isScreenRelative = transform.anchorInfo.isValid() && transform.anchorInfo.angleMode == AngleMode.SCREEN_RELATIVE;
      // Without valid anchor info the label stays horizontal: direction (1, 0), angle 0.
      if (!transform.anchorInfo.isValid()) {
         screenOffset.x = 1.0F;
         screenOffset.y = 0.0F;
         return 0.0;
      } else if (-1.0E-4F < azimuth && azimuth < 1.0E-4F || isScreenRelative) {
         double theta = Math.toRadians(this.computeAngle(camera, transform));
         screenOffset.x = (float)Math.cos(theta);
         screenOffset.y = (float)Math.sin(theta);
         return theta;
      } else {
         // Otherwise the angle is measured on screen: a world point about 100 pixels away from the
         // anchor along the anchor angle is projected, and the direction from the anchor's screen
         // point to it gives the angle under the camera's tilt. For angle 0 the offset is
         // (distance, 0); for angle 90, theta is -pi/2, giving roughly (0, -distance).
         AnchorInfo info = transform.anchorInfo;
         IntPoint3 anchorPoint = info.position;
         double theta = Math.toRadians(-info.angle);
         double distance = ZoomMath.unitsPerPixel(camera.zoom) * 100.0F;
         int dx = (int)(distance * Math.cos(theta));
         int dy = (int)(distance * Math.sin(theta));
         tmpPoint.set(anchorPoint.x + dx, anchorPoint.y + dy);
         boolean found = Projections.toScreen(mapState, tmpPoint, screenPoint, true);
         // If the probe point does not project onto the screen, falls back to horizontal.
         if (!found) {
            screenOffset.x = 1.0F;
            screenOffset.y = 0.0F;
            return 0.0;
         } else {
            screenOffset.x = screenPoint[0] - screenX;
            screenOffset.y = screenPoint[1] - screenY;
            // Centered text pointing left is turned around so it reads left to right; for example
            // (-30, 40) becomes (30, -40) and normalizes to (0.6, -0.8).
            if (screenOffset.x < 0.0F && this.isCenteredJustified()) {
               screenOffset.x = -screenOffset.x;
               screenOffset.y = -screenOffset.y;
            }

            Vec2.normalize(screenOffset, screenOffset);
            return Math.atan2(screenOffset.y, screenOffset.x);
         }
      }
   }

   private final double computeAngle(CameraPosition camera, LabelTransform transform) {
      // Example for centered text: base angle 30 with bearing 150 gives -120, which folds to (-120
      // + 450) % 180 - 90 = 60, the same line drawn the other way round.
      double angle = getBaseAngle(camera, transform) - camera.bearing;
      // Folds the angle so that centered text stays upright.
      return this.isCenteredJustified() ? (angle + 360.0 + 90.0) % 180.0 - 90.0 : angle;
   }

   /**
    * True only when the label is not world aligned, the primary layout is centered, and each
    * present secondary or tertiary layout is both centered and anchored AT_CENTER; an absent
    * layout counts as centered.
    */
   private final boolean isCenteredJustified() {
      if (this.worldAligned) {
         return false;
      } else {
         boolean primaryCentered = this.primaryLabel.justification == TextStyle.Justification.CENTER_JUSTIFY;
         boolean secondaryCentered;
         if (this.secondaryLabel != null && (this.anchor != Anchor.AT_CENTER || this.secondaryLabel.justification != TextStyle.Justification.CENTER_JUSTIFY)) {
            secondaryCentered = false;
         } else {
            secondaryCentered = true;
         }

         boolean tertiaryCentered;
         if (this.tertiaryLabel != null && (this.secondaryAnchor != Anchor.AT_CENTER || this.tertiaryLabel.justification != TextStyle.Justification.CENTER_JUSTIFY)) {
            tertiaryCentered = false;
         } else {
            tertiaryCentered = true;
         }

         return primaryCentered && secondaryCentered && tertiaryCentered;
      }
   }

   @Override
   public final float getCurrentAlpha() {
      return this.currentAlpha;
   }

   /**
    * Clears layout contents and per-use state so the object can be reused by a later initialize;
    * the layout objects, anchorInfo, offsetInfo and secondaryAnchor stay as they were.
    */
   @Override
   protected final void reset() {
      this.primaryLabel.clear();
      if (this.secondaryLabel != null) {
         this.secondaryLabel.clear();
      }

      if (this.tertiaryLabel != null) {
         this.tertiaryLabel.clear();
      }

      this.primaryFeatures = eb_2.h();
      this.secondaryFeatures = eb_2.h();
      this.anchor = null;
      this.labelEnabled = false;
      this.primaryEnabled = false;
      this.secondaryVisible = false;
      this.transformed = false;
      this.currentAlpha = 0.0F;
      this.scaleX = 1.0F;
      this.lastScaleValue = 0.0F;
      this.lastAnchor = null;
      this.lastSecondaryAnchor = null;
      this.scaleY = 1.0F;
      super.reset();
   }

   @Override
   public final void finishFade() {
      if (this.primaryLabel.updateState()) {
         if (this.secondaryLabel == null || !this.primaryEnabled || this.secondaryLabel.updateState()) {
            if (this.tertiaryLabel != null && this.secondaryVisible) {
               this.tertiaryLabel.updateState();
            }

         }
      }
   }

   @Override
   public final boolean isActive() {
      return this.primaryLabel.hasAnimatedElements || this.secondaryLabel != null && this.secondaryLabel.hasAnimatedElements || this.tertiaryLabel != null && this.tertiaryLabel.hasAnimatedElements;
   }

   public final Anchor getAnchor() {
      Anchor current = this.anchor;
      return current == null ? defaultAnchor : current;
   }

   @Override
   public final boolean hasDeferredTransform() {
      return this.getLeaderTransform() != null && !this.primaryEnabled;
   }

   public final Anchor getSecondaryAnchor() {
      Anchor current = this.secondaryAnchor;
      return current == null ? defaultAnchor : current;
   }

   /**
    * Reports the secondary layout's justification, or center when there is no secondary layout;
    * getSecondaryJustify does the same for the tertiary layout, mirroring setPrimaryJustify and
    * setSecondaryJustify.
    */
   public final TextStyle.Justification getPrimaryJustify() {
      LabelLayout layout = this.secondaryLabel;
      return layout == null ? defaultJustify : layout.justification;
   }

   public final TextStyle.Justification getSecondaryJustify() {
      LabelLayout layout = this.tertiaryLabel;
      return layout == null ? defaultJustify : layout.justification;
   }

   /**
    * Runs inside a trace scope that is closed on both the normal and the exception path; a failure
    * while closing is attached to the original exception as suppressed, and the original is
    * rethrown.
    */
   final void clearTransformation() {
      TraceScope scope = Tracing.beginScope("clearTransformation");

      try {
         synchronized (this.stateLock) {
            this.transformed = false;
         }
      } catch (Throwable failure) {
         if (scope != null) {
            try {
               scope.close();
            } catch (Throwable closeFailure) {
               ThrowableHelper.addSuppressed(failure, closeFailure);
            }
         }

         throw failure;
      }

      if (scope != null) {
         scope.close();
      }

   }

   @Override
   public final void setSecondaryVisible(boolean value) {
      this.secondaryVisible = value;
   }

   /**
    * Picks the render plane by testing feature flags in a fixed order, and the first match wins:
    * for example, a feature that is both expanded and has an icon goes to SDK_INFO_WINDOW.
    * Anything matching no test ends in BIKESHARING_VEHICLE when it has a label, else in the base
    * LABELS plane.
    */
   private static PlaneKey getRendererCategory(Feature feature) {
      if (feature.isExpanded()) {
         return LabelCategory.SDK_INFO_WINDOW;
      } else if (feature.hasIcon()) {
         return LabelCategory.BLUE_DOT_CALLOUT;
      } else if (feature.isRotated()) {
         return LabelCategory.STARS;
      } else if (LabelFeatures.isArLabel(feature.getStyle())) {
         return LabelCategory.AR_MAPS_LABELS;
      } else {
         ToggleState friendState = LabelFeatures.getFriendState(feature.getStyle());
         if (friendState != null) {
            if (friendState.cluster) {
               return LabelCategory.FRIEND_CLUSTER;
            }

            return LabelCategory.FRIEND;
         } else if (feature.isExtruded()) {
            return LabelCategory.TRANSIT_VEHICLE;
         } else if (feature.isAnchored()) {
            if (feature.isGeoRelated()) {
               return LabelCategory.NAVIGATION_ADS;
            }

            return LabelCategory.ADS;
         } else if (feature.isRemovable()) {
            if (feature.isShadowed()) {
               return LabelCategory.SEARCH_RESULT_ICONS;
            }

            return LabelCategory.SEARCH_RESULT_MEASLES;
         } else if (feature.isRelative()) {
            return LabelCategory.TRAFFIC_INCIDENTS;
         } else if (feature.isHighlighted()) {
            return LabelCategory.MY_MAPS_LABELS;
         } else if (feature.isFlat() || LabelFeatures.isPlacemark(feature.getStyle())) {
            return LabelCategory.PLACEMARK_LABELS;
         } else if (feature.isOpaque()) {
            return LabelCategory.VISUAL_EXPLORE_CLUSTER;
         } else {
            return (PlaneKey)(feature.hasLabel() ? LabelCategory.BIKESHARING_VEHICLE : BaseLabelCategory.LABELS);
         }
      }
   }

   /**
    * Angle in degrees before the camera bearing is subtracted: ordinal 0 of the angle mode uses
    * the anchor angle alone, ordinal 1 adds it to the bearing, and other modes or invalid anchor
    * info use the bearing, which later cancels to an angle of 0 in computeAngle.
    */
   private static double getBaseAngle(CameraPosition camera, LabelTransform transform) {
      if (transform.anchorInfo.isValid()) {
         switch (transform.anchorInfo.angleMode.ordinal()) {
            case 0:
               return transform.anchorInfo.angle;
            case 1:
               return camera.bearing + transform.anchorInfo.angle;
            default:
               return camera.bearing;
         }
      } else {
         return camera.bearing;
      }
   }

   /**
    * Recomputes transform sizes and neighbor offsets only when scale or an anchor changed. Sizes
    * are truncated to int: a 100x40 primary at scale 1.5 becomes 150x60 with half-sizes 75 and 30.
    * The tertiary layout is placed against the primary's size, not the secondary's.
    */
   private final void applyScale(float scale) {
      if (this.lastScaleValue != scale || this.lastAnchor != this.anchor || this.lastSecondaryAnchor != this.secondaryAnchor) {
         this.lastScaleValue = scale;
         this.lastAnchor = this.anchor;
         this.lastSecondaryAnchor = this.secondaryAnchor;
         int primaryWidth = (int)(this.primaryLabel.getWidth() * scale);
         int primaryHeight = (int)(this.primaryLabel.getHeight() * scale);
         this.primaryTransform.setTransform(0.0F, 0.0F, 0.0, primaryWidth / 2.0F, primaryHeight / 2.0F);
         if (this.secondaryLabel != null) {
            applyAnchorOffset((int)(this.secondaryLabel.getWidth() * scale), (int)(this.secondaryLabel.getHeight() * scale), primaryWidth, primaryHeight, (int)(this.primaryPadding * scale), this.anchor, this.secondaryLabel.justification, this.leaderTransform);
         }

         if (this.tertiaryLabel != null) {
            applyAnchorOffset((int)(this.tertiaryLabel.getWidth() * scale), (int)(this.tertiaryLabel.getHeight() * scale), primaryWidth, primaryHeight, (int)(this.secondaryPadding * scale), this.secondaryAnchor, this.tertiaryLabel.justification, this.secondaryTransform);
         }

         // The offsets are stored with the scale divided out, so updateLabel can reapply whatever
         // scale it computes for the frame.
         synchronized (this.transformLock) {
            if (this.secondaryLabel != null) {
               Vec2 point = this.leaderTransform.point;
               this.primaryOffsetPoint.set(point.x / scale, point.y / scale);
            }

            if (this.tertiaryLabel != null) {
               Vec2 point = this.secondaryTransform.point;
               this.secondaryOffsetPoint.set(point.x / scale, point.y / scale);
            }
         }
      }
   }

   /**
    * Longest fade of the primary and secondary layouts for the given type, 0 for an absent layout;
    * the tertiary layout is not consulted.
    */
   @Override
   public final long getFadeDuration(int type) {
      long primaryTime = this.primaryLabel != null ? this.primaryLabel.getMaxTime(type) : 0L;
      long secondaryTime = this.secondaryLabel != null ? this.secondaryLabel.getMaxTime(type) : 0L;
      return Math.max(primaryTime, secondaryTime);
   }

   /**
    * Maps a layout kind to its anchor through OffsetInfo, falling back to defaultAnchor when the
    * kind has no offset info.
    */
   static Anchor getAnchorFromProto(LayoutSpec.Kind kind) {
      OffsetInfo info = OffsetInfo.fromKind(kind);
      return info != null ? Anchor.fromValue(info.anchor) : defaultAnchor;
   }

   /**
    * Unit ordinal 1 maps to world-relative angles; every other unit, including UNSPECIFIED, maps
    * to screen-relative.
    */
   private static AngleMode toRelativeMode(LabelTransformations.StyleUpdate.Offset.Unit unit) {
      switch (unit.ordinal()) {
         case 1:
            return AngleMode.WORLD_RELATIVE;
         default:
            return AngleMode.SCREEN_RELATIVE;
      }
   }

   @Override
   public final int checkIntersects(HitTarget target, boolean includeSecondary, IntPoint3 anchorOut) {
      TraceScope scope = Tracing.beginScope("intersects");
      int result;

      try {
         if (!this.labelEnabled) {
            result = HitTester.HitResult.MISS;
         } else if (this.feature.isAnimated() && this.labelState != null && !this.labelState.isVisible()) {
            result = HitTester.HitResult.MISS;
         } else {
            // anchorOut is filled for every enabled, visible label, even when no layout is then
            // hit.
            synchronized (this.stateLock) {
               anchorOut.copyFrom(this.anchorInfo.position);
            }

            if (this.primaryLabel.intersects(target)) {
               result = HitTester.HitResult.PRIMARY;
            } else if (this.secondaryLabel != null && this.primaryEnabled && includeSecondary && this.secondaryLabel.hitTest(target)) {
               result = HitTester.HitResult.SECONDARY;
            } else if (this.tertiaryLabel != null && this.secondaryVisible && this.tertiaryLabel.hitTest(target)) {
               result = HitTester.HitResult.TERTIARY;
            } else {
               result = HitTester.HitResult.MISS;
            }
         }
      } catch (Throwable failure) {
         if (scope != null) {
            try {
               scope.close();
            } catch (Throwable closeFailure) {
               ThrowableHelper.addSuppressed(failure, closeFailure);
            }
         }

         throw failure;
      }

      if (scope != null) {
         scope.close();
      }

      return result;
   }

   @Override
   public final void setPrimaryEnabled(boolean enabled) {
      this.primaryEnabled = enabled;
   }

   final void setSecondaryJustify(TextStyle.Justification justification) {
      if (this.tertiaryLabel != null) {
         this.tertiaryLabel.setJustification(justification);
      }

   }

   /**
    * Moves the layouts to their screen positions for this frame. Below the feature's minimum zoom
    * a non-collapsible label returns without positioning but still leaves ready true; an anchor
    * off screen sets ready false so drawLabel skips it.
    */
   @Override
   public final void updateLabel(FrameState frame, MapState mapState) {
      float zoom = mapState.getCamera().zoom;
      this.ready = true;
      if (zoom < this.getMinZoom() && !this.getFeature().isCollapsible()) {
         return;
      }

      LabelTransform transform = frame.transform;
      transform.update(this);
      LabelLayout.LabelState state = this.primaryLabel.getState();
      float labelOffsetX = transform.offsetX;
      float labelOffsetY = transform.offsetY;
      float[] screenPoint = frame.screenPoint;
      boolean visible = Projections.toScreen(mapState, transform.anchorInfo.position, screenPoint, true);
      if (!visible) {
         this.ready = false;
         return;
      }

      // Copied to locals because computeRotation overwrites screenPoint as scratch space.
      float screenX = screenPoint[0];
      float screenY = screenPoint[1];
      // Unconstrained labels sit directly on the anchor's screen point with no offset; rotation
      // comes from the base angle alone.
      if (this.isUnconstrained()) {
         this.rotationRadians = Math.toRadians(getBaseAngle(mapState.getCamera(), transform));
         this.primaryLabel.setPosition(screenX, screenY);
         return;
      }

      // Combines the transform scale with the perspective scale at the anchor, so offsets shrink
      // or grow with the label.
      float scale = transform.scale * Projections.getScale(mapState, transform.anchorInfo.position);
      Vec2 offset = frame.offset;
      this.rotationRadians = this.computeRotation(mapState, screenX, screenY, transform, frame.tmpPoint, screenPoint, this.rotatedOffset);
      this.computeAnchorOffset(state.getWidth(), state.getHeight(), labelOffsetX, labelOffsetY, scale, this.rotatedOffset, offset);
      float labelX = screenX + offset.x;
      float labelY = screenY + offset.y;
      this.primaryLabel.setPosition(labelX, labelY);
      // Each neighbor's stored unscaled offset is rotated by rotatedOffset, multiplied by the
      // frame scale and added to the primary position, so the neighbors turn with the primary
      // layout around its center.
      synchronized (this.transformLock) {
         if (this.secondaryLabel != null && this.primaryEnabled) {
            Vec2 secondaryOffset = frame.secondaryOffset;
            Vec2.rotate(this.primaryOffsetPoint, this.rotatedOffset, secondaryOffset);
            secondaryOffset.scale(scale);
            float dx = secondaryOffset.x;
            float dy = secondaryOffset.y;
            av_2.a(this.secondaryLabel).setPosition(dx + labelX, dy + labelY);
         }

         if (this.tertiaryLabel != null && this.secondaryVisible) {
            Vec2 tertiaryOffset = frame.tertiaryOffset;
            Vec2.rotate(this.secondaryOffsetPoint, this.rotatedOffset, tertiaryOffset);
            tertiaryOffset.scale(scale);
            float dx = tertiaryOffset.x;
            float dy = tertiaryOffset.y;
            av_2.a(this.tertiaryLabel).setPosition(labelX + dx, labelY + dy);
         }
      }

      this.currentAlpha = this.primaryLabel.getAlpha();
   }

   /**
    * Offset from the anchor to the label center without rotation: half the scaled size times the
    * factor, plus the scaled extra offset. Width 80, factor 1, scale 2 and offset 5 give 80 + 10 =
    * 90.
    */
   private static void computeUnrotatedOffset(float labelW, float labelH, float ax, float ay, float scale, float factorX, float factorY, Vec2 out) {
      out.set(factorX * scale * labelW / 2.0F + ax * scale, factorY * scale * labelH / 2.0F + ay * scale);
   }

   /**
    * Builds the same unrotated offset as computeUnrotatedOffset, then rotates it by the unit
    * direction (dx, dy). With direction (1, 0) the offset is unchanged; with (0, 1) an offset (a,
    * b) becomes (-b, a), a quarter turn.
    */
   private final void computeAnchorOffset(float labelW, float labelH, float ax, float ay, float scale, Vec2 direction, Vec2 out) {
      float adjustedAx = ax * scale + this.offsetInfo.getXFactor() * scale * labelW * 0.5F;
      float adjustedAy = ay * scale + this.offsetInfo.getYFactor() * scale * labelH * 0.5F;
      float dx = direction.x;
      float dy = direction.y;
      out.set(-dy * adjustedAy + dx * adjustedAx, dx * adjustedAy + dy * adjustedAx);
   }

   /**
    * Places a child layout's center next to its parent: halfWidth and halfHeight are
    * center-to-center distances at which edges touch, and padding widens the gap. Parent 150x60
    * and child 90x30 give halfWidth 120 and halfHeight 45; ordinal 3 with padding 4 yields offsetY
    * 49. Ordinal 0 and unlisted ordinals leave the child centered on the parent.
    */
   private static void applyAnchorOffset(int width, int height, int parentWidth, int parentHeight, int padding, Anchor anchor, TextStyle.Justification justification, QuadTransform transform) {
      int halfWidth = (parentWidth + width) / 2;
      int halfHeight = (parentHeight + height) / 2;
      int offsetX = 0;
      int offsetY = 0;
      switch (av_2.a(anchor).ordinal()) {
         case 1:
            offsetY = -halfHeight - padding;
            break;
         case 2:
            offsetX = halfWidth + padding;
            break;
         case 3:
            offsetY = halfHeight + padding;
            break;
         case 4:
            offsetX = -halfWidth - padding;
            break;
         case 5:
            offsetX = halfWidth + padding;
            offsetY = halfHeight + padding;
            break;
         case 6:
            offsetX = -halfWidth - padding;
            offsetY = halfHeight + padding;
            break;
         case 7:
            offsetX = halfWidth + padding;
            offsetY = -halfHeight - padding;
            break;
         case 8:
            offsetX = -halfWidth - padding;
            offsetY = -halfHeight - padding;
      }

      // For above or below placement, justification ordinals 1 and 2 shift the child sideways to
      // line up with a parent edge, moved 10 pixels inward; parent 150 and child 90 give -40 or
      // 40. Ordinal 0 keeps it centered.
      if (anchor == Anchor.BELOW_CENTER || anchor == Anchor.ABOVE_CENTER) {
         switch (justification.ordinal()) {
            case 0:
            default:
               break;
            case 1:
               offsetX = (width - parentWidth) / 2 - 10;
               break;
            case 2:
               offsetX = (parentWidth - width) / 2 + 10;
         }
      }

      transform.setTransform((float)offsetX, (float)offsetY, 0.0, (float)width / 2.0F, (float)height / 2.0F);
   }

   final void setPrimaryJustify(TextStyle.Justification justification) {
      if (this.secondaryLabel != null) {
         this.secondaryLabel.setJustification(justification);
      }

   }

   /**
    * Applies a partial style update under stateLock; only fields whose bit is set are touched, and
    * transformed is set only when markTransformed is true, never cleared here.
    */
   final void applyTransformations(LabelTransformations.StyleUpdate update, boolean markTransformed) {
      TraceScope scope = Tracing.beginScope("setTransformations");

      try {
         synchronized (this.stateLock) {
            if (markTransformed) {
               this.transformed = true;
            }

            // Each bit of presentFields marks a value carried by the update.
            if ((update.presentFields & 1) != 0) {
               IntPoint3 position = this.anchorInfo.position;
               GeoPoint point = update.position;
               // A null position message reads as the default instance; longitude is passed as the
               // first coordinate and latitude as the second.
               position.setCoordinates((point == null ? GeoPoint.DEFAULT_INSTANCE : point).longitude,
                     (point == null ? GeoPoint.DEFAULT_INSTANCE : point).latitude);
            }

            int fields = update.presentFields;
            if ((fields & 2) != 0) {
               this.scaleX = update.scaleX;
            }

            if ((fields & 4) != 0) {
               this.scaleY = update.scaleY;
            }

            // Offsets are stored in eighths.
            if ((fields & 16) != 0) {
               // For example, a raw offset of 24 becomes 3.0 pixels.
               this.offsetX = update.offsetX / 8.0F;
            }

            if ((fields & 32) != 0) {
               this.offsetY = update.offsetY / 8.0F;
            }

            // The anchor angle changes only when its bit is set and the unit resolves to something
            // other than UNSPECIFIED, so an update cannot reset the angle mode to unspecified.
            if ((fields & 8) != 0 && hasSpecifiedAnchor(update)) {
               AnchorInfo info = this.anchorInfo;
               LabelTransformations.StyleUpdate.Offset offset = update.offset;
               float angle = (offset == null ? LabelTransformations.StyleUpdate.Offset.DEFAULT_INSTANCE : offset).angle;
               LabelTransformations.StyleUpdate.Offset.Unit unit = LabelTransformations.StyleUpdate.Offset.Unit.forNumber(
                     (offset == null ? LabelTransformations.StyleUpdate.Offset.DEFAULT_INSTANCE : offset).unit);
               info.setAnchor(angle, toRelativeMode(unit == null ? LabelTransformations.StyleUpdate.Offset.Unit.UNSPECIFIED : unit));
            }
         }
      } catch (Throwable failure) {
         if (scope != null) {
            try {
               scope.close();
            } catch (Throwable closeFailure) {
               ThrowableHelper.addSuppressed(failure, closeFailure);
            }
         }

         throw failure;
      }

      if (scope != null) {
         scope.close();
      }

   }

   @Override
   public final void mergeFrom(LabelQuery query) {
      if (query instanceof AnchoredLabel) {
         AnchoredLabel other = (AnchoredLabel)query;
         this.primaryLabel.mergeFrom(other.primaryLabel, this.fadeTime);
         if (this.secondaryLabel != null && other.secondaryLabel != null) {
            this.secondaryLabel.mergeFrom(other.secondaryLabel, this.fadeTime);
         }

         if (this.tertiaryLabel != null && other.tertiaryLabel != null) {
            this.tertiaryLabel.mergeFrom(other.tertiaryLabel, this.fadeTime);
         }

      }
   }

   /**
    * Only the primary layout is searched.
    */
   final boolean containsFeature(FeatureSet featureSet) {
      return this.primaryLabel.containsFeature(featureSet);
   }

   @Override
   public final boolean drawLabel(FrameState frame, MapState mapState, LabelLayer layer, boolean drawDebug, boolean immediate) {
      float zoom = mapState.getCamera().zoom;
      float minZoom = this.getMinZoom();
      boolean result = true;
      boolean skipSecondary;
      boolean belowMinZoom;
      if (zoom < minZoom) {
         if (!this.getFeature().isCollapsible()) {
            return true;
         }

         skipSecondary = this.getFeature().isSeparated();
         belowMinZoom = true;
      } else {
         skipSecondary = false;
         belowMinZoom = false;
      }

      LabelTransform transform = frame.transform;
      transform.update(this);
      LabelLayout.LabelState state = this.primaryLabel.getState();
      // Alpha is the renderer's scale field times the transform alpha, and layouts receive it as
      // their opacity.
      float alpha = this.scale * transform.alpha;
      float labelOffsetX = transform.offsetX;
      float labelOffsetY = transform.offsetY;
      // A label never positioned by updateLabel counts as done unless its transform is required.
      if (!this.ready) {
         return !transform.required;
      } else {
         this.drawBuffers.reset();
         if (this.isUnconstrained()) {
            float labelScale = transform.scale;
            Vec2 position = frame.position;
            // Center offset of the screen-aligned label: half the size times one minus the factor,
            // minus the extra offset. Width 100 gives 0 for factor 1 and 100 for factor -1, before
            // subtracting labelOffsetX.
            position.set(0.5F * state.getWidth() * (1.0F - this.offsetInfo.getXFactor()) - labelOffsetX, 0.5F * state.getHeight() * (1.0F - this.offsetInfo.getYFactor()) - labelOffsetY);
            double angle = Math.toRadians(getBaseAngle(mapState.getCamera(), transform));
            if (!this.primaryLabel.drawScreenAligned(frame, layer, labelScale, angle, position, this.fixedOffset ? 0.0F : alpha, this.fadeState, mapState, this.drawBuffers.primary, immediate)) {
               return !transform.required;
            }
         } else {
            float labelScale = transform.scale * Projections.getScale(mapState, transform.anchorInfo.position);
            long duration = transform.endTime - transform.startTime;
            if (this.useTimedFade) {
               // With timed fade, each layout's result feeds the return value; plain draw of the
               // primary layout leaves result unchanged.
               result = this.primaryLabel.drawWithFade(frame, layer, this.rotationRadians, labelScale, this.rotatedOffset, this.fixedOffset ? 0.0F : alpha, this.fadeState, transform.currentTime, duration, this.drawBuffers.primary, immediate) & true;
            } else {
               this.primaryLabel.draw(frame, layer, this.rotationRadians, labelScale, this.rotatedOffset, this.fixedOffset ? 0.0F : alpha, this.fadeState, this.drawBuffers.primary, immediate);
            }

            // The secondary layout draws only when present, enabled and not hidden by the
            // minimum-zoom rule above.
            if (this.secondaryLabel != null && this.primaryEnabled && !skipSecondary) {
               LabelLayout layout = this.secondaryLabel;
               result &= this.useTimedFade
                     ? layout.drawWithFade(frame, layer, this.rotationRadians, labelScale, this.rotatedOffset, alpha, this.fadeState, transform.currentTime, duration, this.drawBuffers.secondary, immediate)
                     : layout.draw(frame, layer, this.rotationRadians, labelScale, this.rotatedOffset, alpha, this.fadeState, this.drawBuffers.secondary, immediate);
            }

            if (this.tertiaryLabel != null && this.secondaryVisible && !belowMinZoom) {
               LabelLayout layout = this.tertiaryLabel;
               result &= this.useTimedFade
                     ? layout.drawWithFade(frame, layer, this.rotationRadians, labelScale, this.rotatedOffset, alpha, this.fadeState, transform.currentTime, duration, this.drawBuffers.tertiary, immediate)
                     : layout.draw(frame, layer, this.rotationRadians, labelScale, this.rotatedOffset, alpha, this.fadeState, this.drawBuffers.tertiary, immediate);
            }
         }

         this.currentAlpha = this.primaryLabel.getAlpha();
         // Debug drawing outlines each present layout's transform in the DEBUG_LABELS category.
         if (drawDebug) {
            LabelCategory category = LabelCategory.DEBUG_LABELS;
            LabelRenderer.drawDebugLabel(layer, category, this.primaryTransform);
            if (this.secondaryLabel != null) {
               LabelRenderer.drawDebugLabel(layer, category, this.leaderTransform);
            }

            if (this.tertiaryLabel != null) {
               LabelRenderer.drawDebugLabel(layer, category, this.secondaryTransform);
            }
         }

         return result;
      }
   }

   /**
    * False when the offset's unit is UNSPECIFIED or a number the Unit enum does not know, since
    * forNumber then returns null and that is read as UNSPECIFIED.
    */
   private static boolean hasSpecifiedAnchor(LabelTransformations.StyleUpdate update) {
      LabelTransformations.StyleUpdate.Offset offset = update.offset;
      LabelTransformations.StyleUpdate.Offset.Unit unit = LabelTransformations.StyleUpdate.Offset.Unit.forNumber(
            (offset == null ? LabelTransformations.StyleUpdate.Offset.DEFAULT_INSTANCE : offset).unit);
      LabelTransformations.StyleUpdate.Offset.Unit resolved = unit;
      if (unit == null) {
         resolved = LabelTransformations.StyleUpdate.Offset.Unit.UNSPECIFIED;
      }

      return resolved != LabelTransformations.StyleUpdate.Offset.Unit.UNSPECIFIED;
   }

   /**
    * Writes the projected anchor position, rotation and neighbor offsets into the three
    * QuadTransforms; returns false and leaves them unchanged when the anchor does not project onto
    * the screen.
    */
   private final boolean updateTransform(FrameState frame, MapState mapState, LabelTransform transform) {
      float[] screenPoint = frame.screenPoint;
      IntPoint3 anchorPoint = transform.anchorInfo.position;
      float labelOffsetX = transform.offsetX;
      float labelOffsetY = transform.offsetY;
      float scale = transform.scale;
      boolean visible = Projections.toScreen(mapState, anchorPoint, screenPoint, true);
      if (!visible) {
         return false;
      } else {
         Vec2 position = frame.position;
         Vec2 anchorOffset = frame.anchorOffset;
         Vec2 offset = frame.offset;
         Vec2 secondaryOffset = frame.secondaryOffset;
         Vec2 tertiaryOffset = frame.tertiaryOffset;
         position.set(screenPoint[0], screenPoint[1]);
         // Unless labels are fixed size, the perspective scale at the anchor is folded in and the
         // cached transform sizes are refreshed for it.
         if (!mapState.getViewOptions().fixedSizeLabels) {
            scale *= Projections.getScale(mapState, anchorPoint);
            this.applyScale(scale);
         }

         // Without valid anchor info the transforms are placed unrotated; the primary's current
         // spring values are subtracted before the offset is added, and all present transforms
         // share that one point.
         if (!transform.anchorInfo.isValid()) {
            computeUnrotatedOffset(this.primaryLabel.getWidth(), this.primaryLabel.getHeight(), labelOffsetX, labelOffsetY, scale, this.offsetInfo.getXFactor(), this.offsetInfo.getYFactor(), anchorOffset);
            position.set(position.x - this.primaryTransform.xSpring.getValue(), position.y - this.primaryTransform.ySpring.getValue());
            position.add(anchorOffset);
            this.primaryTransform.setPoint(position);
            if (this.secondaryLabel != null) {
               this.leaderTransform.setPoint(position);
            }

            if (this.tertiaryLabel != null) {
               this.secondaryTransform.setPoint(position);
            }
         } else {
            // With anchor info, the rotation direction comes from computeRotation and each
            // neighbor offset is rotated, scaled and added to the primary position, mirroring
            // updateLabel.
            double angle = this.computeRotation(mapState, position.x, position.y, transform, frame.tmpPoint, screenPoint, offset);
            this.computeAnchorOffset(this.primaryLabel.getWidth(), this.primaryLabel.getHeight(), labelOffsetX, labelOffsetY, scale, offset, anchorOffset);
            position.add(anchorOffset);
            this.primaryTransform.setTransform(position.x, position.y, angle, this.primaryTransform.xSpring.getValue(), this.primaryTransform.ySpring.getValue());
            if (this.secondaryLabel != null) {
               Vec2.rotate(this.primaryOffsetPoint, offset, secondaryOffset);
               secondaryOffset.scale(scale);
               secondaryOffset.add(position);
               this.leaderTransform.setTransform(secondaryOffset.x, secondaryOffset.y, angle, this.leaderTransform.xSpring.getValue(), this.leaderTransform.ySpring.getValue());
            }

            if (this.tertiaryLabel != null) {
               Vec2.rotate(this.secondaryOffsetPoint, offset, tertiaryOffset);
               tertiaryOffset.scale(scale);
               tertiaryOffset.add(position);
               this.secondaryTransform.setTransform(tertiaryOffset.x, tertiaryOffset.y, angle, this.secondaryTransform.xSpring.getValue(), this.secondaryTransform.ySpring.getValue());
            }

         }
         return true;
      }
   }

   @Override
   public final boolean prepareFrame(FrameState frame, MapState mapState, boolean force) {
      frame.transform.update(this);
      this.applyScale(frame.transform.scale);
      return this.updateTransform(frame, mapState, frame.transform);
   }

   /**
    * Installs the layouts, anchors and style for a new use; primaryEnabled and secondaryVisible
    * start on exactly when their layouts exist, and scales start at 1.
    */
   private final void setUp(Feature feature, StyleSpec style, int priority, AnchorInfo anchorInfo, LabelLayout primaryLabel, OffsetInfo offsetInfo, LabelLayout secondaryLabel, LabelLayout tertiaryLabel, Anchor anchor, Anchor secondaryAnchor, boolean labelEnabled, boolean fixedOffset, PlaneKey planeKey, LabelData labelData, FeatureState labelState, eb_2<LabelElement> primaryFeatures, eb_2<LabelElement> secondaryFeatures, boolean useTimedFade) {
      super.init(feature, priority, style, planeKey, labelData);
      this.anchorInfo = anchorInfo;
      this.primaryLabel = primaryLabel;
      this.offsetInfo = offsetInfo;
      this.secondaryLabel = secondaryLabel;
      this.tertiaryLabel = tertiaryLabel;
      this.anchor = anchor;
      this.secondaryAnchor = secondaryAnchor;
      this.labelEnabled = labelEnabled;
      this.worldAligned = feature.isWorldAligned();
      this.fixedOffset = fixedOffset;
      this.labelState = labelState;
      this.primaryFeatures = primaryFeatures;
      this.secondaryFeatures = secondaryFeatures;
      this.useTimedFade = useTimedFade;
      this.primaryEnabled = secondaryLabel != null;
      this.secondaryVisible = tertiaryLabel != null;
      this.transformed = false;
      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      // A null style or one without a projection gives screen-aligned projection; a null style
      // also zeroes the offsets and primary padding.
      if (style != null) {
         this.offsetX = style.offsetX;
         this.offsetY = style.offsetY;
         this.primaryPadding = style.padding;
         if (style.hasProjection()) {
            this.projection = style.projection;
         } else {
            this.projection = screenAlignedProjection;
         }
      } else {
         this.offsetX = 0.0F;
         this.offsetY = 0.0F;
         this.primaryPadding = 0.0F;
         this.projection = screenAlignedProjection;
      }

      // The tertiary gap comes from the feature's callout style padding on one branch and is 0
      // otherwise.
      as_2<CalloutStyle> callout = feature.getCalloutStyle();
      if (callout.c()) {
         this.secondaryPadding = callout.a().padding * 1.0F;
         return;
      }

      this.secondaryPadding = 0.0F;
   }

   /**
    * Static accessors give other code in the package read access to private state without instance
    * methods.
    */
   static float getOffsetX(AnchoredLabel label) {
      return label.offsetX;
   }

   static PlaneKey rendererCategoryFor(Feature feature) {
      return getRendererCategory(feature);
   }

   static void initialize(AnchoredLabel label, Feature feature, StyleSpec style, int priority, AnchorInfo anchorInfo, LabelLayout primaryLabel, OffsetInfo offsetInfo, LabelLayout secondaryLabel, LabelLayout tertiaryLabel, Anchor anchor, Anchor secondaryAnchor, boolean labelEnabled, boolean fixedOffset, PlaneKey planeKey, LabelData labelData, FeatureState labelState, eb_2 primaryFeatures, eb_2 secondaryFeatures, boolean useTimedFade) {
      label.setUp(feature, style, priority, anchorInfo, primaryLabel, offsetInfo, secondaryLabel, tertiaryLabel, anchor, secondaryAnchor, labelEnabled, fixedOffset, planeKey, labelData, labelState, primaryFeatures, secondaryFeatures, useTimedFade);
   }

   static float getOffsetY(AnchoredLabel label) {
      return label.offsetY;
   }

   static float getScaleY(AnchoredLabel label) {
      return label.scaleY;
   }

   static float getScaleX(AnchoredLabel label) {
      return label.scaleX;
   }

   static AnchorInfo getAnchorInfo(AnchoredLabel label) {
      return label.anchorInfo;
   }

   /**
    * Handing out the lock lets callers synchronize with applyTransformations and
    * clearTransformation while reading anchorInfo or transformed.
    */
   static Object getStateLock(AnchoredLabel label) {
      return label.stateLock;
   }

   static boolean isTransformed(AnchoredLabel label) {
      return label.transformed;
   }

   @Override
   public final FeatureState getLabelState() {
      return this.labelState;
   }

   @Override
   public final QuadTransform getPrimaryTransform() {
      return this.primaryTransform;
   }

   /**
    * Null when there is no secondary layout; getSecondaryTransform likewise returns null when
    * there is no tertiary layout.
    */
   @Override
   public final QuadTransform getLeaderTransform() {
      return this.secondaryLabel != null ? this.leaderTransform : null;
   }

   @Override
   public final QuadTransform getSecondaryTransform() {
      return this.tertiaryLabel != null ? this.secondaryTransform : null;
   }

   @Override
   public final boolean isLabelEnabled() {
      return this.labelEnabled;
   }

   /**
    * True when a tertiary layout exists but secondaryVisible is off.
    */
   @Override
   public final boolean isSecondaryTransformActive() {
      return this.getSecondaryTransform() != null && !this.isSecondaryVisible();
   }

   @Override
   public final boolean isSecondaryVisible() {
      return this.secondaryVisible;
   }

   static {
      // Defaults used when no style projection, anchor or justification is available.
      screenAlignedProjection = LabelOptions.Projection.PROJECTION_SCREEN_ALIGNED;
      defaultAnchor = Anchor.BELOW_CENTER;
      defaultJustify = TextStyle.Justification.CENTER_JUSTIFY;
   }
}
