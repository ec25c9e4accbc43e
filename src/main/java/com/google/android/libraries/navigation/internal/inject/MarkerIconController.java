package com.google.android.libraries.navigation.internal.inject;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.add.MarkerImpl;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.common.UiExecutors;
import com.google.android.libraries.navigation.internal.convert.PointConverter;
import com.google.android.libraries.navigation.internal.featuredata.FeatureDetails;
import com.google.android.libraries.navigation.internal.feature.FeatureExtensions;
import com.google.android.libraries.navigation.internal.flags4.MapFlagsProvider;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.CoordinateEncoding;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.legend.Point2;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;
import com.google.android.libraries.navigation.internal.legend.ViewState;
import com.google.android.libraries.navigation.internal.render2.Drawable2;
import com.google.android.libraries.navigation.internal.render2.ExtendedRenderable;
import com.google.android.libraries.navigation.internal.render2.Listener;
import com.google.android.libraries.navigation.internal.render2.MapController;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;

import java.util.concurrent.Executor;

/** Updates the map icon image to align with {@link MarkerImpl} properties. */
public class MarkerIconController implements Listener {

  @NonNull private final MapController phoenixMap;
  @NonNull private final MarkerImpl marker;
  @NonNull private final LayoutSpec.Builder requestBuilder;
  /**
   * Non-null while the icon is added to the projector. updateMarkerBitmap does nothing while it is
   * set, and only removeRegistration clears it.
   */
  @Nullable @VisibleForTesting public Drawable2 registration;

  @NonNull private final Executor uiExecutor;

  /**
   * Creates a controller whose callbacks run on the UI thread executor.
   *
   * @param phoenixMap live instance of the Map
   * @param marker the marker corresponding to this controller
   */
  public MarkerIconController(@NonNull MapController phoenixMap, @NonNull MarkerImpl marker) {
    this(phoenixMap, marker, UiExecutors.getUiExecutor());
  }

  @VisibleForTesting
  private MarkerIconController(
      @NonNull MapController phoenixMap, @NonNull MarkerImpl marker, @NonNull Executor uiExecutor) {
    this.phoenixMap = Preconditions.checkNotNull(phoenixMap, "phoenixGoogleMap");
    this.marker = Preconditions.checkNotNull(marker, "markerImpl");
    this.uiExecutor = Preconditions.checkNotNull(uiExecutor, "uiThreadExecutor");
    registration = null;

    // This builder is reused for every add. Its fixed fields are filled once, and later calls
    // overwrite only start and style.
    requestBuilder = (LayoutSpec.Builder) LayoutSpec.defaultInstance.o();
  }

  /**
   * Adds the marker's bitmap, bounded by the given size, to the map unless it is already added.
   *
   * @param maxWidthPx the maximum bitmap width
   * @param maxHeightPx the maximum bitmap height
   */
  public final void updateMarkerBitmap(int maxWidthPx, int maxHeightPx) {
    // Already added, so nothing changes. refreshAt removes the registration first so that a new
    // bitmap is pushed.
    if (registration != null) {
      return;
    }

    Bitmap bitmap = marker.manager.iconFactory.createBitmap(marker, maxWidthPx, maxHeightPx);
    // No bitmap means nothing is added and registration stays null, so a later call tries again.
    if (bitmap == null) {
      return;
    }

    // The request is set up once; bit 64 marks that its fixed fields are already filled in.
    if ((((LayoutSpec) requestBuilder.b).bitField & 64) == 0) {
      FeatureDetails.Builder styleLabel =
          (FeatureDetails.Builder) FeatureDetails.DEFAULT_INSTANCE.o();
      if (!styleLabel.b.y()) {
        styleLabel.o();
      }
      FeatureDetails finalStyleLabel = (FeatureDetails) styleLabel.b;
      // Every direct field write here is paired with its presence bit in featureCase or bitField.
      finalStyleLabel.featureCase |= 32;
      finalStyleLabel.isFromSpotlight = true;
      if (MapFlagsProvider.isMarkerCalloutEnabled()) {
        if (!styleLabel.b.y()) {
          styleLabel.o();
        }
        FeatureDetails finalStyleLabel2 = (FeatureDetails) styleLabel.b;
        finalStyleLabel2.featureCase |= 32768;
        finalStyleLabel2.isBlueDotCallout = true;
      }

      LayoutSpec.Builder layoutRequestBuilder = requestBuilder;
      // Each pass through this block creates a new renderable and stores its id as the order.
      int order = fetchTile(Integer.MAX_VALUE).getId();
      if (!layoutRequestBuilder.b.y()) {
        layoutRequestBuilder.o();
      }
      LayoutSpec layoutRequest = (LayoutSpec) layoutRequestBuilder.b;
      layoutRequest.bitField |= 4096;
      layoutRequest.order = order;
      if (!layoutRequestBuilder.b.y()) {
        layoutRequestBuilder.o();
      }
      LayoutSpec layoutRequest2 = (LayoutSpec) layoutRequestBuilder.b;
      layoutRequest2.bitField |= 16384;
      layoutRequest2.offsetX = Integer.MAX_VALUE;
      if (!layoutRequestBuilder.b.y()) {
        layoutRequestBuilder.o();
      }
      LayoutSpec layoutRequest3 = (LayoutSpec) layoutRequestBuilder.b;
      // Bit 64 is the flag tested above, so this block runs at most once per controller.
      layoutRequest3.bitField |= 64;
      layoutRequest3.minZoom = 3;
      ((LayoutSpec.Builder)
              requestBuilder.b(FeatureExtensions.headerExtension, (FeatureDetails) styleLabel.m()))
          .b(FeatureExtensions.enabledExtension, Boolean.TRUE);
    }

    Annotation2.Builder anchor = (Annotation2.Builder) Annotation2.DEFAULT_INSTANCE.o();
    LocationInfo2.Builder registeredBitmap =
        (LocationInfo2.Builder) LocationInfo2.DEFAULT_INSTANCE.o();
    // A new render target is created for each added bitmap, and its id is stored as the priority.
    int bitmapId = pushBitmap(bitmap).getId();
    if (!registeredBitmap.b.y()) {
      registeredBitmap.o();
    }
    LocationInfo2 bitmapPropertyBuilder = (LocationInfo2) registeredBitmap.b;
    bitmapPropertyBuilder.flags |= 2;
    bitmapPropertyBuilder.priority = bitmapId;

    ap_2.b_2 finalAnchor = anchor.setLocationInfo(registeredBitmap);
    if (!requestBuilder.b.y()) {
      requestBuilder.o();
    }
    LayoutSpec newBuilder = (LayoutSpec) requestBuilder.b;
    Annotation2 protoMessage = (Annotation2) finalAnchor.m();
    // getClass() throws NullPointerException on a null message before it is stored.
    protoMessage.getClass();
    newBuilder.start = protoMessage;
    newBuilder.bitField |= 1;

    Decoration.DecorationBuilder decorationBuilder =
        (Decoration.DecorationBuilder) Decoration.defaultInstance.o();
    // The marker position is read twice, once for latitude and once for longitude.
    Point2 point =
        PointConverter.toProto(
            IntPoint3.fromLatLng(marker.getPosition().latitude, marker.getPosition().longitude));
    if (!decorationBuilder.b.y()) {
      decorationBuilder.o();
    }
    Decoration decoration = (Decoration) decorationBuilder.b;
    point.getClass();
    decoration.second = point;
    decoration.first |= 1;
    Decoration.Alignment alignment = Decoration.Alignment.TOP;
    if (!decorationBuilder.b.y()) {
      decorationBuilder.o();
    }
    Decoration decoration2 = (Decoration) decorationBuilder.b;
    // The alignment is stored as its enum number, with presence bit 2.
    decoration2.fifth = alignment.number;
    decoration2.first |= 2;
    if (!requestBuilder.b.y()) {
      requestBuilder.o();
    }
    LayoutSpec layoutSpec = (LayoutSpec) requestBuilder.b;
    Decoration decoration3 = (Decoration) decorationBuilder.m();
    decoration3.getClass();
    layoutSpec.style = decoration3;
    layoutSpec.bitField |= 8;

    // Coordinates are sent with the lat/lng E7 world encoding. This controller is attached as
    // listener on the returned registration, so onAdded and onRemoved reach it.
    registration =
        phoenixMap
            .getProjector()
            .add(
                (LayoutSpec) requestBuilder.m(),
                CoordinateEncoding.WORLD_ENCODING_LAT_LNG_E7);
    registration.addListener(this);
  }

  /**
   * Builds a RouteSteps whose view state has zoom 0 and bounds of size Integer.MAX_VALUE, then
   * creates a renderable from it. Each call creates a new renderable.
   */
  private ExtendedRenderable fetchTile(int zoom) {
    RouteSteps.RouteStepsBuilder style = (RouteSteps.RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.o();
    ViewState.ViewStateBuilder viewState =
        (ViewState.ViewStateBuilder) ViewState.DEFAULT_INSTANCE.o();
    if (!viewState.b.y()) {
      viewState.o();
    }
    ViewState viewState2 = (ViewState) viewState.b;
    viewState2.flags |= 1;
    viewState2.zoom = 0;
    LabelOptions.Builder vectorDrawable =
        (LabelOptions.Builder) LabelOptions.DEFAULT_INSTANCE.o();
    if (!vectorDrawable.b.y()) {
      vectorDrawable.o();
    }
    LabelOptions vectorDrawableProto = (LabelOptions) vectorDrawable.b;
    vectorDrawableProto.bitField |= 64;
    vectorDrawableProto.size = Integer.MAX_VALUE;
    if (!viewState.b.y()) {
      viewState.o();
    }
    ViewState viewState3 = (ViewState) viewState.b;
    LabelOptions labelOptions = (LabelOptions) (ap_2) vectorDrawable.m();
    labelOptions.getClass();
    viewState3.bounds = labelOptions;
    viewState3.flags |= 4;
    RouteSteps protoMessage = (RouteSteps) style.setViewState(viewState).m();
    return phoenixMap.getOverlayManager().createRenderable(protoMessage);
  }

  /**
   * Pushes a given {@link Bitmap} to Phoenix.
   *
   * @param bitmap live or mutable bitmap instance to wrap as a streaming bitmap
   * @return handle to {@link RenderTarget} instance within Phoenix
   */
  private RenderTarget pushBitmap(@NonNull Bitmap bitmap) {
    // Throws on null before anything is created.
    Preconditions.checkNotNull(bitmap, "bitmap");
    return phoenixMap.getOverlayManager().createRenderTarget(bitmap);
  }

  /**
   * Attempt to release the {@link Bitmap} associated with this marker if not needed.
   *
   * <p>Release will only occur if the associated marker is not already scheduled to update.
   */
  public final void releaseIfUnused() {
    // Skipped while the manager still has an update pending for this marker. The field is not
    // cleared, so updateMarkerBitmap stays a no-op until removeRegistration runs.
    if (registration != null && !marker.manager.isUpdatePending(marker)) {
      phoenixMap.getProjector().release(registration);
    }
  }

  /**
   * Force a refresh of the marker icon and sizing based on internal marker property constraints.
   *
   * @param pixelWidth the width of the view we expect to use for the marker
   * @param pixelHeight the height of the view we expect to use for the marker
   */
  public final void refreshAt(int pixelWidth, int pixelHeight) {
    // Removal must come first, or updateMarkerBitmap returns early on the existing registration.
    removeRegistration();
    updateAndRefresh(pixelWidth, pixelHeight);
  }

  private void updateAndRefresh(int pixelWidth, int pixelHeight) {
    updateMarkerBitmap(pixelWidth, pixelHeight);
    // Runs right after the add, so the new registration is released at once unless an update is
    // pending.
    releaseIfUnused();
  }

  /** Removes the current registration from the map, if there is one. */
  private void removeRegistration() {
    if (registration == null) {
      return;
    }
    // The registration is detached, then removed. It is then cleared so the next
    // updateMarkerBitmap adds a new one.
    phoenixMap.getProjector().detach(registration);
    phoenixMap.getProjector().remove(registration);
    registration = null;
  }

  /** Callback from {@code registration} if it becomes lost. */
  @Override
  public final void onRemoved(Object o) {
    // Hiding is deferred to the UI executor, whatever thread delivers this callback.
    scheduleHide();
  }

  // Listener is registered on the registration returned by projector().add().
  @Override
  public final void onAdded(Object o) {
    scheduleShow();
  }

  /** Clear the marker from the map. */
  public final void clearMarker() {
    removeRegistration();
    // The redraw is queued after removal, so it runs with registration already null.
    scheduleRedraw();
  }

  private void scheduleRedraw() {
    uiExecutor.execute(() -> marker.manager.redraw(marker));
  }

  private void scheduleHide() {
    uiExecutor.execute(
        () -> {
          // This is checked when the task runs, not when it is queued. A registration removed in
          // between suppresses the hide.
          if (registration == null) {
            return;
          }
          marker.manager.hide(marker);
        });
  }

  private void scheduleShow() {
    uiExecutor.execute(
        () -> {
          // This is checked when the task runs, so a show queued before removeRegistration does
          // nothing.
          if (registration == null) {
            return;
          }
          marker.manager.show(marker);
        });
  }

  final boolean hasRegistration() {
    return registration != null;
  }
}
