package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.http.HttpRequest;
import com.google.android.libraries.navigation.internal.http.HttpResponse;
import com.google.android.libraries.navigation.internal.iz.HttpRequestFactory;
import com.google.android.libraries.navigation.internal.styling.ExportRequest;
import com.google.android.libraries.navigation.internal.styling.ExportResultList;
import com.google.android.libraries.navigation.internal.overlay.Layers;
import com.google.android.libraries.navigation.internal.overlay.MapLayerProtos;
import com.google.android.libraries.navigation.internal.rpc.RpcMethod;
import com.google.android.libraries.navigation.internal.rpc.RpcRequestSpec;
import com.google.android.libraries.navigation.internal.clientparams.ApiRpcSpec;
import com.google.android.libraries.navigation.internal.clientparams.ThirdRpcService;

/** Optional overrides for RPC methods; a missing override falls back to the given default. */
public class ProviderOverrides {

  /** Returns the route override, or {@code actual} if none was set. */
  public final RpcRequestSpec<ExportRequest, ExportResultList> overrideRoute(ThirdRpcService actual) {
    // A null route override means none was set, so the given default is used.
    if (routeOverride == null) {
      return actual;
    }
    return routeOverride;
  }

  /** Returns the layer override, or {@code actual} if none was set. */
  public final RpcMethod<Layers.Tile2, Layers.LayerList> overrideLayer(ApiRpcSpec actual) {
    // A null layer override means none was set, so the given default is used.
    if (layerOverride == null) {
      return actual;
    }
    return layerOverride;
  }

  /** Returns the color override, or {@code actual} if none was set. */
  public final RpcRequestSpec<HttpRequest, HttpResponse> overrideColor(HttpRequestFactory actual) {
    // A null color override means none was set, so the given default is used.
    if (colorOverride == null) {
      return actual;
    }
    return colorOverride;
  }

  private final RpcRequestSpec<ExportRequest, ExportResultList> routeOverride;
  private final RpcMethod<Layers.Tile2, Layers.LayerList> layerOverride;
  private final RpcRequestSpec<HttpRequest, HttpResponse> colorOverride;

  /**
   * Only the route, layer and color overrides are kept; the image and map style arguments are
   * accepted but not stored.
   */
  public ProviderOverrides(
      RpcMethod<MapLayerProtos.TileRequest, Object> imageOverride,
      RpcRequestSpec<MapLayerProtos.MapStyle, MapLayerProtos.StyleLayerList> mapStyleOverride,
      RpcRequestSpec<ExportRequest, ExportResultList> routeOverride,
      RpcMethod<Layers.Tile2, Layers.LayerList> layerOverride,
      RpcRequestSpec<HttpRequest, HttpResponse> colorOverride) {
    this.routeOverride = routeOverride;
    this.layerOverride = layerOverride;
    this.colorOverride = colorOverride;
  }
}
