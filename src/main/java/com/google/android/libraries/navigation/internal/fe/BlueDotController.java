/*
 * Drives the blue-dot layers for each frame. The constructor builds every layer from the
 * DotFactory and the initial Style, and registers them in one set that hideAll and showAll walk.
 * update picks a display case from the frame and camera state (invalid, lite nav, near camera, or
 * the default), then applyLayerStates positions, enables or hides each layer group. The identity
 * of the shared zeroPoint instance means "hide this group". setStyle swaps layer styles and
 * recomputes dotScale, which every later update reads. setVisible only stores flags, so it takes
 * effect on the next update.
 */
package com.google.android.libraries.navigation.internal.fe;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.li_2;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.config.NavigationConfig;
import com.google.android.libraries.navigation.internal.dotmodel.FrameState;
import com.google.android.libraries.navigation.internal.dotmodel.NavMode;
import com.google.android.libraries.navigation.internal.dotmodel.Style;
import com.google.android.libraries.navigation.internal.dotresources.DotDimens;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.mapevents.MapTapDispatcher;
import com.google.android.libraries.navigation.internal.mapevents.PolylineFeatureFactory;
import com.google.android.libraries.navigation.internal.flags6.ClientSettings;
import com.google.android.libraries.navigation.internal.messages3.MessageMarker;
import com.google.android.libraries.navigation.internal.visibility.VisibilityListener;

import java.util.Set;
import java.util.concurrent.Executor;

public final class BlueDotController implements BlueDotView {
  private final AccuracyCircleLayer accuracyCircleFill;
  private final AccuracyCircleLayer accuracyCircleOutline;
  private final AnimatedDotLayer headingLayer;
  private final DotLayer arrowLayer;
  private final DotLayer chevronLayer;
  private final Set<DotLayerHandle> dotLayers;
  private final DotLayer dotLayer;
  private final DotLayer fillLayer;
  private final EventBus2 eventBus;
  private final MapTapDispatcher eventHandler;
  private final Resources resources;
  private final NavigationConfig config;
  private final Clock clock;
  private final Executor executor;
  private final DotLayer shadowLayer;
  private final DotFactory styleManager;
  private final DirectionCone coneRenderer;
  private final VisibilityListener styleListener;
  /**
   * Cleared until the first updateFill call, which then binds the fill layer's render callback and
   * sends its initial scale.
   */
  private boolean hasInitialPosition;
  private boolean isDirectionVisible;
  private boolean useLiteNav;
  private volatile boolean isVisible;
  private float dotScale;
  /**
   * Compared by identity, not by value: callers must pass this exact instance to hide a group, and
   * any other IntPoint3 counts as a real position even if its coordinates are zero.
   */
  private static final IntPoint3 zeroPoint = new IntPoint3();
  private Style currentStyle;

  public BlueDotController(
      NavigationConfig config,
      MessageMarker dotFontStyle,
      MapTapDispatcher eventHandler,
      EventBus2 eventBus,
      Resources resources,
      DotFactory styleManager,
      boolean coneUsesOutline,
      int coneZoomLevel,
      VisibilityListener visibilityListener,
      ClientSettings clientSettings,
      Clock clock,
      Style initialStyle,
      boolean pulsatingDot,
      Executor executor) {
    this.hasInitialPosition = false;
    this.isVisible = true;
    this.isDirectionVisible = true;
    this.eventHandler = eventHandler;
    this.eventBus = eventBus;
    this.styleManager = styleManager;
    this.styleListener = visibilityListener;
    this.resources = resources;
    this.currentStyle = initialStyle;
    this.config = config;
    this.executor = executor;
    this.clock = clock;
    // Decides whether update takes the lite-nav path; setStyle recomputes it from each new style.
    this.useLiteNav = isLiteNav(initialStyle.navMode);
    this.coneRenderer = new DirectionCone(eventBus, styleManager, coneUsesOutline, coneZoomLevel,
        initialStyle.coneStyle, clientSettings);
    dotLayers = li_2.a(13);
    accuracyCircleFill = styleManager.createAccuracyCircleFill(initialStyle);
    accuracyCircleOutline = styleManager.createAccuracyCircleOutline(initialStyle);
    fillLayer = styleManager.createDotPicker();
    arrowLayer = styleManager.createThrobbingShadow(initialStyle);
    dotLayer = styleManager.createBlueDot(initialStyle);
    shadowLayer = styleManager.createStaleDot(initialStyle);
    // Must run after dotLayer exists, because the ratio divides by the dot style's width.
    updateDotScale();
    // Only layers in dotLayers are reached by hideAll and showAll; the cone adds its own layer and
    // its optional arrow through addLayersTo.
    dotLayers.add(accuracyCircleOutline);
    dotLayers.add(accuracyCircleFill);
    dotLayers.add(arrowLayer);
    dotLayers.add(dotLayer);
    coneRenderer.addLayersTo(dotLayers);
    dotLayers.add(shadowLayer);
    dotLayers.add(fillLayer);
    DotLayer styleContext;
    // chevronLayer exists only when the overlay flag is set at construction; pulsatingDot chooses
    // which factory method supplies it.
    if (isHeadingEnabled()) {
      styleContext = pulsatingDot
          ? styleManager.createPulsatingDot()
          : styleManager.createPulsatingDotSecondary();
      this.chevronLayer = styleContext;
      dotLayers.add(styleContext);
    } else {
      this.chevronLayer = null;
    }
    this.headingLayer = null;
  }

  private final void updateDotScale() {
    // Pixel size of DOT_SIZE_RES divided by the dot style width; for example, 48 px over a width
    // of 24 gives 2.
    dotScale = BlueDotScales.getDimenRatio(dotLayer.getStyleId(), DotDimens.DOT_SIZE_RES, resources);
    hasInitialPosition = false;
  }

  /**
   * A config without an overlay falls back to the default instance. The result is read at
   * construction and again on every applyLayerStates call.
   */
  private final boolean isHeadingEnabled() {
    NavigationConfig.OverlayConfig overlay = config.overlay;
    if (overlay == null) {
      overlay = NavigationConfig.OverlayConfig.DEFAULT_INSTANCE;
    }
    return overlay.flag;
  }

  @Override
  public final void hideAll() {
    for (DotLayerHandle dotLayer : dotLayers) {
      dotLayer.setEnabled(false);
    }
  }

  /**
   * Calls reset rather than enabling anything; the effect depends on the layer type, for example a
   * DotLayer re-registers its feature only if it was already created.
   */
  public final void showAll() {
    for (DotLayerHandle dotLayer : dotLayers) {
      dotLayer.reset();
    }
  }

  /**
   * The null check is needed because chevronLayer is null when heading is disabled, and
   * headingLayer is set to null.
   */
  private static void hideLayer(DotLayerHandle dotLayer) {
    if (dotLayer != null) {
      dotLayer.setEnabled(false);
    }
  }

  public final void setConeZoom(int zoomLevel) {
    coneRenderer.setConeZoom(zoomLevel);
  }

  @Override
  public final void setVisible(boolean visible) {
    // The cone flag is set too, so the cone's layers follow this visibility in updateLayer.
    isVisible = visible;
    coneRenderer.coneVisible = visible;
  }

  private final boolean isEnabled() {
    return isVisible;
  }

  private final boolean isDirectionHidden() {
    return false;
  }

  private static boolean isLiteNav(NavMode style) {
    return style == NavMode.LITE_NAV;
  }

  @Override
  public final void update(FrameState state, MapState mapState) {
    IntPoint3 origin;
    IntPoint3 screenPos;
    boolean nearCamera;
    // For an invalid frame, every position is zeroPoint, so the shadow, the dot group and the
    // accuracy circles are all hidden, and so is the cone.
    if (!state.isValid()) {
      origin = zeroPoint;
      float bearing = mapState.getCamera().bearing;
      applyLayerStates(origin, 0F, origin, 0F, 0F, 0F, origin, 0F, bearing, 0F);
      coneRenderer.hideLayers();
      return;
    }
    float cameraPitch = state.tilt;
    // nearCamera holds when tilt exceeds 0.9: a tilt of 0.95 gives 0.05 < 0.1, while 0.5 gives
    // 0.5.
    float angleSpread = 1.0f - cameraPitch;
    if (angleSpread < 0.1f) {
      nearCamera = true;
    } else {
      nearCamera = false;
    }
    // Used as a half-size: a width of 24, a zoomFraction of 1 and a dotScale of 2 give 12 × 1 × 2
    // = 24.
    float dotSize = (dotLayer.getStyleId() / 2.0f) * state.zoomFraction * dotScale;
    // Becomes the accuracy-circle radius in the default branch.
    float worldScale = (float) (state.scaleRatio
        * IntPoint3.scaleAt(IntPoint3.latitudeOf(av_2.a(state.getCenter()).y)));

    // In lite nav the shadow and the circles are hidden. The dot is drawn at the frame position,
    // the arrow is scaled by rotationScale, and that scale also sizes the chevron. The cone is
    // hidden and the later branches are skipped.
    if (useLiteNav) {
      float chevronPitchScale = state.rotationScale;
      screenPos = zeroPoint;
      applyLayerStates(screenPos, 0.0f, state.position, dotSize,
        dotSize * chevronPitchScale, state.offset,
        screenPos, 0.0f,
        state.heading, chevronPitchScale);
      coneRenderer.hideLayers();
      return;
    }
    if (isDirectionHidden()) {
      origin = zeroPoint;
      IntPoint3 center = av_2.a(state.getCenter());
      float bearing = mapState.getCamera().bearing;
      applyLayerStates(origin, 0F, origin, 0F, 0F, 0F, center, worldScale, bearing, 0F);
      coneRenderer.hideLayers();
    } else if (nearCamera) {
      origin = zeroPoint;
      float bearing = mapState.getCamera().bearing;
      applyLayerStates(state.position, dotSize, origin, 0F, 0F, 0F, origin, 0F, bearing, 0F);
      coneRenderer.hideLayers();
    } else {
      applyLayerStates(zeroPoint, 0F, state.position, dotSize, dotSize, state
        .offset, av_2.a(state.getCenter()), worldScale, mapState.getCamera().bearing, state
        .rotationScale);
      // This equals zoomFraction × dotScale / 2; for example, a dotSize of 24 over a width of 24
      // gives a cone scale of 1.
      float ratio = dotSize / dotLayer.getStyleId();
      coneRenderer.updateCone(state, ratio);
    }
  }

  /**
   * dotScale is recomputed after the new dot style is applied, because it depends on the new
   * width. The new dotLabel later decides whether the chevron shows.
   */
  public final void setStyle(Style style) {
    styleManager.renderer.applyStyle(dotLayer, style.dotStyle);
    dotScale = BlueDotScales.getDimenRatio(dotLayer.getStyleId(), DotDimens.DOT_SIZE_RES, resources);
    styleManager.renderer.applyStyle(shadowLayer, style.shadowStyle);
    styleManager.renderer.applyStyle(arrowLayer, style.arrowStyle);
    dotLayer.label = style.dotLabel;
    shadowLayer.label = style.shadowLabel;
    coneRenderer.setConeStyle(style.coneStyle);
    useLiteNav = isLiteNav(style.navMode);
    // Only this write is locked, pairing with the synchronized getCurrentStyle.
    synchronized (this) {
      currentStyle = style;
    }
  }

  /**
   * The first call after hasInitialPosition is cleared sends an initial scale of 0.25 × width ×
   * dotScale (24 × 2 gives 12) and binds the callback once. Later calls pass a null scale, so the
   * scale is left unchanged. When both the shadow and the dot branches run, the later call sets
   * the position.
   */
  private final void updateFill(boolean enabled, IntPoint3 newLabel) {
    Float initialScale = null;
    if (!hasInitialPosition) {
      hasInitialPosition = true;
      initialScale = Float.valueOf(((0.25f * dotLayer.getStyleId()) * dotScale));
      fillLayer.bindRenderCallback(PolylineFeatureFactory.INSTANCE, eventHandler, eventBus);
    }
    fillLayer.setEnabled(enabled);
    fillLayer.updateTransform(newLabel, initialScale, null, null);
  }

  private final void applyLayerStates(IntPoint3 shadowPos, float shadowHalfSize,
      IntPoint3 dotPos, float dotHalfSize, float arrowHalfSize, float arrowOffset,
      IntPoint3 fillPos, float fillRadius,
      float negChevronScale, float chevronPitchScale) {
    // Negated here because DotLayer.updateTransform negates the heading again, so the layer ends
    // up rotated by the value passed in.
    Float negChevronRotation = -negChevronScale;
    // Records whether any branch showed the fill layer; if none did, the fill layer is hidden
    // below.
    boolean isStatePresent = false;
    if (shadowPos == zeroPoint) {
      hideLayer(shadowLayer);
      isDirectionVisible = false;
    } else {
      if (shadowLayer != null) {
        shadowLayer.setEnabled(isEnabled());
        shadowLayer.updateTransform(shadowPos, Float.valueOf(shadowHalfSize), negChevronRotation, null);
        updateFill(isVisible, shadowPos);
        isStatePresent = isVisible;
      }
      isDirectionVisible = true;
    }
    // The listener is called on every update, even when the value has not changed.
    styleListener.onVisibilityChanged(isDirectionVisible);
    if (dotPos == zeroPoint) {
      hideLayer(dotLayer);
      hideLayer(arrowLayer);
      hideLayer(chevronLayer);
      hideLayer(headingLayer);
    } else {
      dotLayer.setEnabled(isEnabled());
      dotLayer.updateTransform(dotPos, Float.valueOf(dotHalfSize), negChevronRotation, null);
      updateFill(isVisible, dotPos);
      isStatePresent |= isVisible;
      // A zero offset hides the arrow, which is the case in the lite-nav path whenever
      // state.offset is 0.
      if (arrowOffset == 0.0f) {
        hideLayer(arrowLayer);
      } else {
        arrowLayer.setEnabled(isEnabled());
        arrowLayer.updateTransform(dotPos, Float.valueOf(arrowHalfSize), null, Float.valueOf(arrowOffset));
      }
      if (isHeadingEnabled()) {
        av_2.a(chevronLayer);
        // The chevron shows only for the default white dot label, at dotHalfSize ×
        // chevronPitchScale × 0.5; for example, 24 × 1 × 0.5 = 12.
        if (Style.DEFAULT_WHITE_DOT.dotLabel.equals(dotLayer.label)) {
          chevronLayer.setEnabled(isEnabled());
          chevronLayer.updateTransform(dotPos, Float.valueOf((dotHalfSize * chevronPitchScale) * 0.5f), null, null);
        } else {
          hideLayer(chevronLayer);
        }
      }
    }
    if (!isStatePresent) {
      hideLayer(fillLayer);
    }
    if (fillPos == zeroPoint) {
      accuracyCircleFill.setEnabled(false);
      accuracyCircleOutline.setEnabled(false);
    } else {
      // The circles take isVisible directly, and both use the same position and radius.
      accuracyCircleFill.setEnabled(isVisible);
      accuracyCircleFill.update(fillPos, fillRadius);
      accuracyCircleOutline.setEnabled(isVisible);
      accuracyCircleOutline.update(fillPos, fillRadius);
    }
  }

  public final synchronized NavMode getCurrentStyle() {
    return currentStyle.navMode;
  }
}
