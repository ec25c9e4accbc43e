/*
 * Computes camera positions for navigation. One kind is a following camera whose zoom is chosen
 * from per-view-mode zooms that the navigation state reports. The other kind is an overview camera
 * that fits route points, route segments or a stretch of route into the viewport. Fitted zooms
 * come from a log2 of the bounds extent over the viewport size, capped at a mode zoom, and the
 * target screen point comes from the viewport and the camera mode. Instance state links the calls:
 * the following call stores its zoom in g, which caps the zoom of route-stretch frames, and the
 * stretch call stores a heading in h_3 that the route-segment call reuses in bearing mode.
 */
package com.google.android.libraries.navigation.internal.vf;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.am_2;
import com.google.android.libraries.geo.mapcore.api.model.at_2;
import com.google.android.libraries.geo.mapcore.api.model.y_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.messages6.cf_2;
import com.google.android.libraries.navigation.internal.messages6.cg_2;
import com.google.android.libraries.navigation.internal.routing4.ap_2;
import com.google.android.libraries.navigation.internal.routing4.bg_2;
import com.google.android.libraries.navigation.internal.el.n_2;
import com.google.android.libraries.navigation.internal.pw.b_2;
import com.google.android.libraries.navigation.internal.pw.f;
import com.google.android.libraries.navigation.internal.pw.l_2;
import com.google.android.libraries.navigation.internal.vh.i_2;

import java.util.List;

/** Implementation of camera logic for navigation. */
public final class r_2 implements i_2 {
  private final com.google.android.libraries.navigation.internal.hy.h d;
  private final com.google.android.libraries.navigation.internal.vh.e_2 c;
  private final com.google.android.libraries.navigation.internal.tg.e_2 e;
  private final l_2 f_2;
  /**
   * View mode last picked by the distance-based zoom choice; the following-camera call reports it
   * only when an origin is given.
   */
  private cg_2.c_2 i;
  /**
   * Zoom of the last following-camera call, seeded with the NORMAL zoom. GUIDED_NAV reuses it
   * unchanged, and route-stretch frames use it as their zoom cap.
   */
  private float g;
  /**
   * Heading from start to end of the last route stretch. The visible-segments call resets it to 0,
   * and it is applied only in LOCATION_AND_BEARING mode.
   */
  private float h_3 = 0;
  /**
   * A single shared instance, set on the options of every following-camera request.
   */
  private static final com.google.android.libraries.navigation.internal.pw.m_2 a =
      new com.google.android.libraries.navigation.internal.pw.m_2();
  // 1/ln(2)
  private static final float b = (float) (1f / Math.log(2));

  /**
   * All fields must be assigned before a() runs, because it asks navState for the NORMAL zoom
   * using the viewport provider's values.
   */
  public r_2(com.google.android.libraries.navigation.internal.hy.h navState,
      com.google.android.libraries.navigation.internal.vh.e_2 viewportProvider,
      com.google.android.libraries.navigation.internal.tg.e_2 navigationMode, l_2 cameraMode) {
    this.d = navState;
    this.c = viewportProvider;
    this.e = navigationMode;
    this.f_2 = cameraMode;
    this.i = cg_2.c_2.NORMAL;
    a();
  }

  /**
   * Calculates the zoom level.
   *
   * @param bounds The computed bounds.
   * @param viewportBounds The bounds of the viewport.
   * @param zoomFudgeFactor Scale factor applied to the extent of the bounds.
   * @param expand If set and {@code bounds.d()} exceeds {@code bounds.c()}, the extents are
   *     compared against the viewport with the axes swapped.
   * @return The float zoom level, or 21 for empty bounds.
   */
  private static float a(am_2 bounds, Rect viewportBounds, float zoomFudgeFactor,
      boolean expand) {
    float zoom;

    // A zero extent on either axis short-circuits to a fixed zoom of 21, which also keeps a zero
    // ratio out of the log.
    if (bounds.d() == 0 || bounds.c() == 0) {
      zoom = 21.0f;
    } else if (expand && bounds.d() > bounds.c()) {
      // With expand set and d() larger than c(), the axes swap: c() is measured against the width
      // and d() against the height.
      zoom =
          (float)
              Math.log(
                  Math.max(
                          bounds.c() * 256f * zoomFudgeFactor / viewportBounds.width(),
                          bounds.d() * 256f * zoomFudgeFactor / viewportBounds.height())
                      / 0.8f);
      zoom = 30f - zoom * b;
    } else {
      // The larger extent-to-viewport ratio decides, and dividing by 0.8 makes the box fill at
      // most 80% of the viewport on that axis. The zoom is then 30 minus its log2 (ln times b).
      // For example, d() 4096 and c() 1024 in a 1024 by 1024 viewport with fudge 1 give ratios
      // 1024 and 256; 1024/0.8 = 1280, log2 ≈ 10.32, so zoom ≈ 19.68.
      zoom =
          (float)
              Math.log(
                  Math.max(
                          bounds.d() * 256f * zoomFudgeFactor / viewportBounds.width(),
                          bounds.c() * 256f * zoomFudgeFactor / viewportBounds.height())
                      / 0.8f);
      zoom = 30f - zoom * b;
    }
    return zoom;
  }

  /**
   * Builds a camera position for the first {@code currentPostiion} route points, or for
   * {@code bounds} alone when that count is not positive.
   */
  private static b_2 b(eb_2<z_2> routePoints,
      int currentPostiion, am_2 bounds, Rect viewportBounds, int width, int height,
      float zoomFudgeFactor, float screenDP, boolean centerVertically, float heading) {
    // A positive count folds those points into bounds; otherwise bounds alone is fitted, without
    // the 2.0 zoom floor that the points path applies.
    if (currentPostiion > 0) {
      return a(routePoints, currentPostiion, bounds, viewportBounds, width,
          height, zoomFudgeFactor, screenDP, centerVertically, heading);
    }
    float zoom = a(bounds, viewportBounds, zoomFudgeFactor, false);
    return a(bounds,
        a(
            viewportBounds, width, height, l_2.LOCATION_ONLY, centerVertically),
        zoom,
        screenDP,
        heading);
  }

  /**
   * The returned float serves throughout as the zoom for the given view mode; a null entry falls
   * back to the default cf_2.a.
   */
  private final float a(cg_2.c_2 mode) {
    cf_2 screenPoint =
        d
            .a()
            .a(
                c.a(),
                c.b(),
                c.c(),
                mode)
            .d;
    screenPoint = screenPoint == null ? cf_2.a : screenPoint;
    return screenPoint.d;
  }

  /**
   * Turns the distance from the current location to the closest route point into an ideal zoom,
   * then snaps it to a view mode. APPROACH is tested first, so it wins when the zoom clears both
   * thresholds. This sets i as a side effect and returns that mode's zoom, not the computed one.
   */
  private final float a(n_2 lastLocationUpdate,
      z_2 closestPointOnRoute, int width, int height, float screenDP) {
    int screenLength = Math.min(width, height);
    // Half of the shorter screen side is the span to fit. For example, with a 1000-pixel short
    // side, if 256 × distance × screenDP equals 500 × 2^12, the log2 is 12 and the zoom is 18.
    float zoom = 30 - (float) Math.log(
        (256f * lastLocationUpdate.o().a(closestPointOnRoute) * screenDP) / (0.5f * screenLength))
        * b;
    if (zoom >= a(cg_2.c_2.APPROACH)) {
      i = cg_2.c_2.APPROACH;
      return a(i);
    } else if (zoom >= a(cg_2.c_2.NORMAL)) {
      i = cg_2.c_2.NORMAL;
      return a(i);
    } else {
      // FAR_VIEW_MODE.
      i = cg_2.c_2.FAR_VIEW_MODE;
      return a(i);
    }
  }

  /**
   * zoom is capped at the value passed as screenDP, which callers fill with a mode zoom such as
   * INSPECT_ROUTE or g. A null target leaves the builder's own target untouched.
   */
  private static b_2 a(am_2 bounds,
      com.google.android.libraries.navigation.internal.pw.h target, float zoom, float screenDP,
      float heading) {
    zoom = Math.min(screenDP, zoom);
    com.google.android.libraries.navigation.internal.pw.e_2 builder =
        b_2.c().a(bounds.b(new z_2()));
    builder.c = zoom;
    builder.e = heading;
    if (target != null) {
      builder.f = target;
    }
    return builder.a();
  }

  /** Build a camera position for the given route points and the bounds of a route segment. */
  static b_2 a(eb_2<z_2> routePoints,
      int routePointsSize, at_2 routeSegment, Rect viewMode, int width, int height,
      float zoomFudgeFactor, float screenDP, boolean centerVertically, float heading) {
    return b(routePoints, routePointsSize, routeSegment.c(), viewMode, width, height,
        zoomFudgeFactor, screenDP, centerVertically, heading);
  }

  /**
   * Fits the points alone, with heading 0.
   */
  static b_2 a(eb_2<z_2> points,
      int pointsSize, Rect viewportBounds, int width, int height, float zoomFudgeFactor,
      float screenDP, boolean centerVertically) {
    return a(points, pointsSize, (am_2) null, viewportBounds, width, height,
        zoomFudgeFactor, screenDP, centerVertically, 0);
  }

  /**
   * Build a camera position around the first {@code pointsSize} points, joined with
   * {@code initialBounds} when it is given.
   */
  private static b_2 a(eb_2<z_2> points,
      int pointsSize, am_2 initialBounds, Rect viewportBounds, int width, int height,
      float zoomFudgeFactor, float screenDP, boolean centerVertically, float heading) {
    // pointsSize must lie between 0 and the list size, or subList throws.
    am_2 pointBounds =
        am_2.a(points.subList(0, pointsSize).toArray(new z_2[0]));
    am_2 bbox = initialBounds == null ? pointBounds : initialBounds.c(pointBounds);
    float zoom = a(bbox, viewportBounds, zoomFudgeFactor, false);
    // When the zoom has to be clamped, only the points' own bounds are used.
    if (zoom < 2.0f) {
      zoom = 2.0f;
      bbox = pointBounds;
    }
    return a(bbox,
        a(
            viewportBounds, width, height, l_2.LOCATION_ONLY, centerVertically),
        zoom,
        screenDP,
        heading);
  }

  /**
   * screenDP does double duty here: a nonzero value turns on the axis swap in the zoom fit, and it
   * is also passed on as the heading. The visible-segments call passes 0, so it gets neither. The
   * zoom cap is the INSPECT_ROUTE zoom, and a target is set only when centerVertically is true.
   */
  private final b_2 a(am_2 bounds, Rect viewportBounds,
      int width, int height, float zoomFudgeFactor, float screenDP, boolean centerVertically) {
    return a(bounds,
        centerVertically
            ? a(
            viewportBounds, width, height, f_2, c.c())
            : null,
        a(bounds, viewportBounds, zoomFudgeFactor, screenDP != 0.0f),
        a(cg_2.c_2.INSPECT_ROUTE),
        screenDP);
  }

  /** Builds the camera position for the stretch of the route between two positions along it. */
  @Override
  public final b_2 a(ap_2 route,
      float frameIndex, float routeLengthToMove, Rect screenBounds, int width, int height,
      float zoomFudgeFactor) {
    double startPos = frameIndex;
    z_2 start = route.f(startPos);
    double endPos = frameIndex + routeLengthToMove;
    z_2 end = route.f(endPos);
    // Without a start point there is nothing to anchor on, so null is returned; a missing end
    // instead falls back to route.i.c().
    if (start == null) {
      return null;
    }
    if (end == null){
      end = route.i.c();
    }
    // These are the vertex indices just after each position. When they differ, the polyline
    // vertices between them join the bounds, so bends inside the stretch are covered.
    int startVertex = route.c(startPos) + 1;
    int endVertex = route.c(endPos) + 1;

    am_2 bounds = am_2.a(start, end);

    if (endVertex > startVertex) {
      at_2 segment = new at_2(route.i, startVertex, endVertex);
      bounds = bounds.c(segment.c());
    }
    // The new box is built only from start and the old box's extents, so end and the segment
    // affect its size but not its anchor.
    z_2 boundsSpan = new z_2(bounds.d(), bounds.c());
    bounds = new am_2(start.h(boundsSpan), start.d(boundsSpan));
    // The heading is kept in h_3 for later route-segment calls as well as for this frame. This
    // frame's zoom is capped at g.
    h_3 = y_2.a(start, end);
    return a(bounds,
        a(
            screenBounds, width, height, f_2, c.c()),
        a(bounds, screenBounds, zoomFudgeFactor, false),
        g,
        f_2 == l_2.LOCATION_AND_BEARING ? h_3 : 0);
  }

  @Override
  public final b_2 a(
      eb_2<z_2> routePoints, int routePointsSize,
      at_2 routeSegment, Rect viewportBounds, int width, int height,
      float zoomFudgeFactor) {
    // The cap is the INSPECT_ROUTE zoom and vertical centring follows the viewport provider's c()
    // flag. In bearing mode the heading is the last stretch heading, or 0 after a visible-segments
    // call.
    return a(routePoints, routePointsSize, routeSegment, viewportBounds, width,
        height, zoomFudgeFactor, a(cg_2.c_2.INSPECT_ROUTE),
        c.c(),
        f_2 == l_2.LOCATION_AND_BEARING ? h_3 : 0);
  }

  @Override
  public final b_2 a(
      eb_2<z_2> points, int pointsSize, Rect viewportBounds, int width,
      int height, float zoomFudgeFactor) {
    // A non-positive count returns null before subList or any bounds are built.
    if (pointsSize <= 0) {
      return null;
    }
    return a(points, pointsSize, viewportBounds, width, height,
        zoomFudgeFactor, a(cg_2.c_2.INSPECT_ROUTE), c.c());
  }

  @Override
  public final b_2 a(
      n_2 lastLocationUpdate,
      List<at_2> visibleRouteSegments,
      Rect viewportBounds, int width, int height, float zoomFudgeFactor, boolean centerVertically) {
    // Two corners are taken per segment, plus one slot at the end for the current location when it
    // is known; for example, three segments with a location make 7 points.
    z_2[] boundsElements;
    if (lastLocationUpdate == null) {
      boundsElements = new z_2[visibleRouteSegments.size() * 2];
    } else {
      boundsElements = new z_2[visibleRouteSegments.size() * 2 + 1];
      boundsElements[boundsElements.length - 1] = lastLocationUpdate.o();
    }
    am_2 bounds;
    for (int i = 0; i < visibleRouteSegments.size(); ++i) {
      bounds = visibleRouteSegments.get(i).c();
      boundsElements[2 * i] = bounds.a;
      boundsElements[2 * i + 1] = bounds.b;
    }
    bounds = am_2.a(boundsElements);

    if (!visibleRouteSegments.isEmpty()) {
      at_2 segment = visibleRouteSegments.get(0);
      // Decrements a value on the caller's own first segment through its accessor. It also clears
      // the stored heading, so bearing-mode route-segment calls that follow use heading 0.
      segment.a(segment.a() - 1);
      h_3 = 0.0f;
    }

    return a(bounds, viewportBounds, width, height,
        zoomFudgeFactor, 0, centerVertically);
  }

  @Override
  public final b_2 a(bg_2 origin, Rect viewportBounds,
      int width, int height) {
    z_2 point = origin.c;
    com.google.android.libraries.geo.mapcore.api.model.s_2 latLng =
        new com.google.android.libraries.geo.mapcore.api.model.s_2(
            z_2.a(point.b),
            z_2.b(point.a));
    // LOCATION_ONLY ignores the origin's o and uses heading 0.
    float heading = f_2 == l_2.LOCATION_ONLY ? 0 : origin.o;
    com.google.android.libraries.navigation.internal.pw.e_2 builder = b_2.c().a(latLng);
    builder.e = heading;
    builder.c = a(cg_2.c_2.INSPECT_STEP);
    builder.d = 0f;
    builder.f = a(
        viewportBounds, width, height, f_2, c.c());
    return builder.a();
  }

  @Override
  public final f a(n_2 lastLocationUpdate,
      bg_2 origin, com.google.android.libraries.navigation.internal.ta.a_2 routeState,
      Rect viewportBounds, /* Nullable */
      Float zoomOverride, int width, int height, float zoomFudgeFactor) {
    float zoom;
    cg_2.c_2 viewMode = cg_2.c_2.UNKNOWN_VIEW_MODE;

    // Zoom priority is: an explicit override; then a distance-based choice when an origin exists,
    // which also reports the view mode it picked (zoomFudgeFactor fills the screenDP slot); then
    // the previous zoom in GUIDED_NAV; otherwise the NORMAL zoom. The override and GUIDED_NAV
    // branches leave the view mode as UNKNOWN_VIEW_MODE.
    if (zoomOverride != null) {
      zoom = zoomOverride;
    } else if (origin != null) {
      zoom = a(lastLocationUpdate, origin.c, width, height,
          zoomFudgeFactor);
      viewMode = this.i;
    } else if (e == com.google.android.libraries.navigation.internal.tg.e_2.GUIDED_NAV) {
      zoom = this.g;
    } else {
      viewMode = cg_2.c_2.NORMAL;
      zoom = a(viewMode);
    }
    // Stored so that GUIDED_NAV calls repeat it and route-stretch frames cap their zoom at it.
    this.g = zoom;
    com.google.android.libraries.navigation.internal.pw.i_2 request =
        f.e()
            .a(
                k_2.a(com.google.android.libraries.navigation.internal.vh.f.FOLLOWING))
            .a(viewMode)
            .a(com.google.android.libraries.navigation.internal.abe.o_2.c_2.UNKNOWN_CAMERA_TYPE);
    com.google.android.libraries.navigation.internal.pw.j_2 options =
        com.google.android.libraries.navigation.internal.pw.k_2.a();
    options.a = a;
    options.f = f_2;
    options.b = zoom;
    options.e =
        a(
            viewportBounds, width, height, f_2,
            c.c());
    return request.a(options.a()).a();
  }

  private static com.google.android.libraries.navigation.internal.pw.h a(Rect viewportBounds,
      int width, int height, l_2 cameraMode, boolean centerVertically) {
    // In bearing mode without vertical centring, the target sits 20% of the viewport height above
    // the bottom; for example, top 0 and bottom 1000 give y 800. Otherwise it is the viewport
    // centre.
    float y =
        cameraMode == l_2.LOCATION_AND_BEARING && !centerVertically
            ? viewportBounds.bottom - (viewportBounds.bottom - viewportBounds.top) * 0.2f
            : viewportBounds.exactCenterY();
    return com.google.android.libraries.navigation.internal.pw.h.a(
        viewportBounds.exactCenterX(), y, width, height);
  }

  /**
   * Seeds g with the NORMAL zoom, so GUIDED_NAV and route-stretch calls have a value before the
   * first following call.
   */
  private final void a() {
    this.g = a(cg_2.c_2.NORMAL);
  }
}
