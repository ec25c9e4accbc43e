package com.google.android.libraries.navigation.internal.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Creates map view and overlay implementations. */
public interface MapViewFactory {
  /** Returns the delegate impl name. */
  String getName();

  /** Returns a display name. */
  String getDisplayName(boolean isStatic);

  /** Returns the map view delegate impl. */
  MapViewDelegate createMapView(String tag, RequestConfig eventStream,
      Context2 context, @Nullable String clientKey, @Nullable Integer color,
      View viewRoot, MapLayout layoutView,
      boolean verifyActiveViewObjects, TextView attrView,
      CallbackDispatcher requestExecutor,
      MapBehavior debugCollector, RequestOptions2 requestOptions,
      boolean aggregator, @Nullable EventParamsFactory stats,
      @Nullable MapCamera mapCamera, CameraStateManager delegate,
      boolean photoView, @NonNull ViewportManager markerListener,
      MarkerClickListener modeListener);

  /** Returns the map overlay delegate impl. */
  MapOverlay createOverlay(String tag, RequestConfig layoutFallback, Context2 context,
      RequestOptions2 options, boolean mapNotDisabled, boolean mapAvailable);
}
