/*
 * Keeps the map markers of one navigation view: the pickup and drop-off endpoints, route pass
 * points in left, right and special groups, display-only route pass points, a single temporary
 * marker, passenger markers, and a cross-instance pool of cached order markers. Every marker is
 * created through addMarker, which scales a drawable resource for screen density and adds it to
 * the CommonMap. Zoom level and camera mode together decide whether the cached pool is visible,
 * and setNightMode swaps icons on the markers that already exist. Endpoint icons set before their
 * markers exist are stored and applied when the marker is created.
 */
package nav.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.didi.common.map.CommonMap;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didichuxing.map.quarovan.sdk.IconResolver;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewEngine;
import com.didichuxing.map.quarovan.sdk.util.BitmapUtils;
import com.didichuxing.map.quarovan.sdk.util.LocationUtils;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.widget.LightNavSmallStreetView;
import com.didichuxing.nightmode.sdk.NightModeState;

import streetviewkit.ShowBigStreetViewEvent;
import streetviewkit.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import map.listener.OnNodeListener;

import passenger.Passenger;

import org.greenrobot.eventbus.EventBus;

import route.EndPoint;
import app.device.DensityUtil;
import markerinfo.CachedMarkerInfo;
import route.RoutePoint;

public class MarkerManager {
    /**
     * Cap on the shared cached-marker pool; once it holds this many, addCachedMarker removes the
     * oldest marker from the map before adding the next.
     */
    private static final int MAX_MARKER_COUNT = 100; // 删除老点之前, 允许缓存的最大个数
    /**
     * Static, so every MarkerManager instance shares this pool in insertion order, oldest first;
     * only clearCachedMarkers empties it, and removeAllMarkers leaves it alone.
     */
    private static final List<Marker> cachedMarkers = new ArrayList<>();
    /**
     * Static density-scaled bitmaps keyed by resource id, filled by loadBitmap and emptied
     * together with the cached markers in clearCachedMarkers.
     */
    private static final Map<Integer, Bitmap> bitmapCache = new HashMap<>();
    private final CommonMap map;
    private final Context context;
    /**
     * Receives the start and end markers and the night-mode views applied to them; it is created
     * in the constructor and released in removeAllMarkers.
     */
    private final DriverBubble nightModeHelper;
    // 依次绘制起点/终点/途径点
    private Marker aboardMarker;
    private Marker destMarker;
    /**
     * Custom endpoint icons; they are kept even while no marker exists so that addStartMarker and
     * addEndMarker can apply them when they create the marker.
     */
    private Bitmap aboardIcon;
    private Bitmap destIcon;
    private List<Marker> guideMarkers;
    private List<Marker> leftPassMarkers; // 左侧的途径点
    private List<Marker> rightPassMarkers; // 右侧的途径点
    private List<Marker> specialMarkers; // 不区分左右的途径点
    /**
     * Replaced by each addTempMarker call, which removes the previous one first.
     */
    private Marker tempMarker; // 临时marker: 只有1个
    /**
     * Created lazily by addStartMarker or addPassengerOverlayItems and set back to null by
     * removeAllMarkers.
     */
    private DriverBubbleCallback passengerOverlay;
    // 路线的途径点, 只作为展示
    private EndPoint passPointData;
    private List<Marker> passPointMarkers;
    // 缩放级别是否 >= 14
    private boolean highZoom;
    /**
     * Shared-marker visibility needs both this flag and highZoom to be true, as in setCameraMode,
     * onZoomChanged and addCachedMarker.
     */
    private boolean carHeadUp = true;
    private CameraMode cameraMode = CameraMode.CAR_HEAD_UP;
    private boolean nightMode = false;

    public MarkerManager(CommonMap map, Context context) {
        this.map = map;
        this.context = context;
        nightModeHelper = new DriverBubble(context, map);

        if (null != map) {
            // Starts highZoom from the current camera so the first onZoomChanged call only reacts
            // when the zoom actually crosses 14.
            this.highZoom = map.getCameraPosition().zoom >= 14;
        }
    }

    /**
     * 删除途径点Markers
     */
    private void clearPassPoints() {
        // Sets the list to null after removal, so getPassPointMarkers returns null, not an empty
        // list, until pass points are drawn again.
        if (null == passPointMarkers || passPointMarkers.size() == 0) {
            return;
        }
        for (final Marker marker : passPointMarkers) {
            if (null != map) {
                map.removeMarker(marker);
            }
        }
        passPointMarkers.clear();
        passPointMarkers = null;
    }

    /**
     * 设置共享Marker是否可见
     */
    private void setSharedMarkersVisible(final boolean visible) {
        // Acts only on the static pool, so toggling from one instance also affects cached markers
        // that another instance added.
        List<Marker> markers = cachedMarkers;
        if (markers.size() <= 0) {
            return;
        }
        for (final Marker marker : markers) {
            marker.setVisible(visible);
        }
    }

    /**
     * 添加当前地图上显示的Marker
     */
    private Marker addMarker(
            final int resId,
            final LatLng geoPoint,
            final float rotateAngle,
            final float anchorX,
            final float anchorY,
            final int zIndex,
            final String tag,
            final boolean clickable,
            boolean clockwise
    ) {
        // Returns null when there is no map or context, when the resource cannot be decoded, or
        // when the map throws while adding; callers treat null as nothing drawn.
        if (null == map || null == context) {
            return null;
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(context, resId);
        if (null == bitmapDescriptor) {
            return null;
        }
        // Rebuilds the descriptor from a density-scaled copy of the decoded bitmap, so markers
        // keep the same size across screen densities.
        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapUtils.scaleForDensity(context, bitmapDescriptor.getBitmap()));

        final MarkerOptions orientedMarkerOpts = new MarkerOptions().anchor(anchorX, anchorY
        ).icon(bitmapDescriptor)
                .position(new LatLng(geoPoint.latitude, geoPoint.longitude))
                .rotateAngle(rotateAngle);
        orientedMarkerOpts.draggable(false);
        orientedMarkerOpts.clockwise(clockwise);
        orientedMarkerOpts.zIndex(zIndex);
        orientedMarkerOpts.visible(true);
        orientedMarkerOpts.clickable(clickable);
        try {
            // A non-empty tag is also set on the options and goes through addMarkerWithTag; an
            // empty or null tag uses the plain addMarker path.
            if (TextUtils.isEmpty(tag)) {
                return map.addMarker(orientedMarkerOpts);
            } else {
                orientedMarkerOpts.tag(tag);
                return map.addMarkerWithTag(tag, orientedMarkerOpts);
            }
        } catch (Exception e) {
            MapUtils.logDebug("MarkerManager", "addMarker Exception:" + e.toString());
        }
        return null;
    }

    private LightNavSmallStreetView createStreetView() {
        LightNavSmallStreetView lightNavSmallStreetView = new LightNavSmallStreetView(context);
        // Fixed 61.5 x 44 dp thumbnail converted to pixels; RelativeLayout params are used for the
        // info-window content view.
        int width = DensityUtil.dp2px(context, 61.5F);
        int height = DensityUtil.dp2px(context, 44);
        ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lightNavSmallStreetView.setLayoutParams(lp);
        return lightNavSmallStreetView;
    }

    /**
     * 通用的载入cached marker icon的方法
     */
    private Bitmap loadBitmap(final int type, final boolean blueIcon) {
        // The icon is picked by type, the current night mode and the selected/blue flag, so the
        // same type maps to different resource ids by day and by night.
        int resId = IconResolver.getCachedMarkerIcon(type, nightMode, blueIcon);
        // 有可能会资源ID为没有编译进去, 返回-1
        if (resId == -1) {
            return null;
        }

        // Cache lookup by resource id; on a miss the resource is decoded, scaled once and stored,
        // so setNightMode can reuse one bitmap for many cached markers of the same type.
        Bitmap bitmap = MarkerManager.bitmapCache.get(resId);

        if (bitmap == null) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(context, resId);

            if (bitmapDescriptor == null) {
                return null;
            }

            bitmap = BitmapUtils.scaleForDensity(context, bitmapDescriptor.getBitmap());
            MarkerManager.bitmapCache.put(resId, bitmap);
        }
        return bitmap;
    }

    /**
     * 设置下车点(终点)图标
     */
    public void setDestIcon(Bitmap icon) {
        // The icon is stored even when the marker does not exist yet or the icon is null; a null
        // icon leaves the current marker icon in place.
        destIcon = icon;
        if (null != destMarker && null != icon) {
            destMarker.setIcon(context, BitmapDescriptorFactory.fromBitmap(icon));
        }
    }

    /**
     * 设置上车点(起点)图标
     */
    public void setAboardIcon(Bitmap icon) {
        aboardIcon = icon;
        if (null != aboardMarker && null != icon) {
            aboardMarker.setIcon(context, BitmapDescriptorFactory.fromBitmap(icon));
        }
    }

    public View applyDestNightMode(View parent, NightModeState state) {
        // Returns null, without touching the helper, when there is no destination marker or when a
        // dependency is missing; otherwise it styles and returns the same parent view.
        if (destMarker == null) {
            return null;
        }
        if (context == null || map == null || nightModeHelper == null) {
            return null;
        }
        nightModeHelper.setEndView(parent, state);
        return parent;
    }

    public void showAboardStreetView(String content) {
        if (aboardMarker == null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (map == null) {
            return;
        }
        // Everything below, including the click handler, is set up only if the marker can build an
        // info window; otherwise nothing is shown.
        InfoWindow infoWindow = aboardMarker.buildInfoWindow(map, context);
        if (infoWindow != null) {
            // Places the small street-view thumbnail above the pickup marker, with the given text
            // as its content.
            infoWindow.setPosition(InfoWindow.Position.TOP);
            LightNavSmallStreetView navSmallStreetView = createStreetView();
            if (navSmallStreetView == null) {
                return;
            }
            navSmallStreetView.setStreetViewContent(content);
            infoWindow.setContentView(navSmallStreetView);
            infoWindow.getOptions().setEnabled(false);

            // 非DIDI地图时调整偏移
            if (map.getMapVendor() != MapVendor.DIDI) {
                // On other map vendors the window is moved by this anchor offset, so it sits just
                // above the icon.
                infoWindow.getOptions().setOffset(0.5f, 1.1f);
            }
            infoWindow.setOnClickListener(new OnNodeListener() {
                @Override
                public void onNode(Marker marker) {
                    // A tap hides the info window, resets the toast state and posts a
                    // ShowBigStreetViewEvent on the default EventBus.
                    aboardMarker.hideInfoWindow();
                    ToastManager.getInstance().reset();
                    ToastManager.getInstance().setState(0);
                    ToastManager.getInstance().setMode(5);
                    EventBus.getDefault().post(new ShowBigStreetViewEvent());
                }
            });
            // Showing the thumbnail also resets the street-view arrival status and records a show
            // through ToastManager.
            StreetViewEngine.getInstance(context).setArrivalStatus(StreetViewEngine.zeroValue);
            ToastManager.getInstance().trackShow(context, 0);
        }
    }

    public View applyAboardNightMode(View parent, NightModeState state) {
        if (aboardMarker == null) {
            return null;
        }
        if (context == null || map == null || nightModeHelper == null) {
            return null;
        }
        nightModeHelper.setStartView(parent, state);
        return parent;
    }

    /**
     * 快速添加一个临时点
     */
    public void addTempMarker(int type, LatLng latLng, int zIndex) {
        // Any previous temporary marker is removed first, so at most one exists; an unknown type
        // (-1) leaves none at all.
        removeTempMarker();
        int id = IconResolver.getTempMarkerIcon(type, nightMode);
        if (id != -1) {
            tempMarker = addPlainMarker(id, latLng, 0.0f, 0.5f, 0.5f, zIndex, "");
        }
    }

    /**
     * 设置路线的途经点
     */
    public void setPassPoints(EndPoint pass, int zIndex) {
        // Empty or null input clears the drawn points and still records the input, so a later
        // non-empty EndPoint is never treated as the same data.
        if (null == pass || null == pass.points || pass.points.size() == 0) {
            clearPassPoints();
            passPointData = pass;
            return;
        }
        if (null == map) {
            return;
        }
        // Skips the redraw when the data matches the last drawn set, which avoids flicker from
        // repeated identical updates.
        if (pass.isSameAs(passPointData)) {
            return;
        }
        passPointData = pass;
        clearPassPoints();

        if (null != pass.points && pass.points.size() > 0) {
            passPointMarkers = new ArrayList<>();
            for (int i = 0; i < pass.points.size(); i++) {
                // 跳过类型为1的途经点
                if (pass.points.get(i).getType() != 1) {
                    // The z-index decreases by position index, skipped points included; for
                    // example, zIndex 50 with three points whose middle one has type 1 draws
                    // markers at 50 and 48.
                    Marker marker = addPlainMarker(IconResolver.getPassPointIcon(), pass.points.get(i).getLatLng(), 0f, 0.5f, 0.5f, zIndex - i, "pass_point");
                    passPointMarkers.add(marker);
                }
            }
        }
    }

    public boolean addEndMarker(GeoLocation location, int top) {
        // An existing destination marker is reused: it is moved and gets the new z-index and extra
        // info instead of being created again, and the method returns true.
        if (this.destMarker != null) {
            MapUtils.logDebug("MarkerManager", "==addEndMarker exist!");
            destMarker.setPosition(new LatLng(location.latitude, location.longitude));
            this.destMarker.setZIndex(top);
            this.destMarker.setExtraInfo(location.extraInfo);
            if (nightModeHelper != null) {
                nightModeHelper.setEndMarker(destMarker);
            }
            return true;
        }
        MapUtils.logDebug("MarkerManager", "==addEndMarker init!");

        int type = IconResolver.getDestIcon(nightMode);

        float anchorY = IconResolver.getEndpointAnchorY();
        // Anchored horizontally centred and at the resolver's vertical endpoint anchor, so the
        // icon's tip sits on the coordinate.
        this.destMarker = addPlainMarker(type, new LatLng(location.latitude, location.longitude), 0f, 0.5f, anchorY, top, "destination_point");
        // 应用已设置的终点图标
        setDestIcon(destIcon);

        if (nightModeHelper != null) {
            nightModeHelper.setEndMarker(destMarker);
        }
        // False only when addMarker could not create the marker.
        return destMarker != null;
    }

    /**
     * 添加乘客Marker, 必要时创建管理类
     */
    public void addPassengerOverlayItems(final List<Passenger> items, final int top) {
        if (null == passengerOverlay) {
            passengerOverlay = new PassengerMarkerDrawer(map, context);
        }
        // Passes the passenger list and z-index on to the passenger drawer, which is created on
        // first use.
        passengerOverlay.isConflict(items, top);
    }

    /**
     * 绘制passPoint
     */
    public void addPassPoint(RoutePoint rp, int top, boolean special) {
        if (null == rp || !LocationUtils.isValidLatLng(rp.getLatLng())) {
            return;
        }
        MapUtils.logDebug("MarkerManager", "draw passpoint:" + rp.toString());
        // Type 0 selects the left-side icon and group; every other type goes to the right side.
        boolean left = rp.getType() == 0;
        int icon;
        float anchorY = IconResolver.getPassAnchorY(special);
        if (left) {
            icon = IconResolver.getLeftPassIcon(special, nightMode);
        } else {
            icon = IconResolver.getRightPassIcon(special, nightMode);
        }
        // Not clickable and not rotated; a marker that fails to be created is not stored in any
        // group.
        Marker newMarker = addPlainMarker(icon, rp.getLatLng(), 0, 0.5f, anchorY, top, "");
        if (null == newMarker) {
            return;
        }
        // Special points go into one list whatever their side; other points are split into the
        // left and right lists, which setNightMode recolours separately.
        if (special) {
            if (null == specialMarkers) {
                specialMarkers = new ArrayList<>();
            }
            specialMarkers.add(newMarker);
        } else {
            if (left) {
                if (null == leftPassMarkers) {
                    leftPassMarkers = new ArrayList<>();
                }
                leftPassMarkers.add(newMarker);
            } else {
                if (null == rightPassMarkers) {
                    rightPassMarkers = new ArrayList<>();
                }
                rightPassMarkers.add(newMarker);
            }
        }
    }

    /**
     * 一次性添加多个passPoint
     *
     * @param self 为false时跳过第一个点
     */
    public void addPassPoints(List<RoutePoint> points, boolean self, int top, boolean special) {
        int start = 0;
        // With self false the first point is skipped, but indexes, and so z-indexes, still count
        // from the list start.
        if (!self) {
            start = 1; // skipStart
        }
        if (null == points || points.size() <= 0) {
            return;
        }
        for (int index = start; index < points.size(); index++) {
            RoutePoint rp = points.get(index);
            if (null == rp) {
                continue;
            }
            // Each later point is drawn one level lower; for example, top 100 with self false
            // gives the points at index 1 and 2 the z-indexes 99 and 98.
            addPassPoint(rp, top - index, special);
        }
    }

    /**
     * 添加起点Marker
     */
    public boolean addStartMarker(GeoLocation location, int top) {
        // Rejects a missing or invalid coordinate before any state changes, returning false.
        if (null == location || !LocationUtils.isValidCoordinate(location.latitude, location.longitude)) {
            return false;
        }
        if (null == passengerOverlay) {
            passengerOverlay = new PassengerMarkerDrawer(map, context);
        }
        // The passenger drawer's anchor follows the pickup location on every valid call, whether
        // the marker is new or reused.
        passengerOverlay.setAnchor(new LatLng(location.latitude, location.longitude));

        // Reuses an existing pickup marker the same way addEndMarker reuses the destination
        // marker.
        if (aboardMarker != null) {
            MapUtils.logDebug("MarkerManager", "==addStartMarker exist!");
            aboardMarker.setPosition(new LatLng(location.latitude, location.longitude));
            this.aboardMarker.setZIndex(top);
            this.aboardMarker.setExtraInfo(location.extraInfo);

            if (nightModeHelper != null) {
                nightModeHelper.setStartMarker(aboardMarker);
            }

            return true;
        }
        MapUtils.logDebug("MarkerManager", "==addStartMarker init!");
        int type = IconResolver.getAboardIcon(nightMode);

        float anchorY = IconResolver.getEndpointAnchorY();
        this.aboardMarker = addPlainMarker(type, new LatLng(location.latitude, location.longitude), 0f, 0.5f, anchorY, top, "pickup_point");
        // 应用已设置的起点图标
        setAboardIcon(aboardIcon);

        if (nightModeHelper != null) {
            nightModeHelper.setStartMarker(aboardMarker);
        }

        return aboardMarker != null;
    }

    public void addCachedMarker(
            long orderId
            , int type
            , LatLng latLng
            , boolean selected
            , int zIndex
    ) {
        if (null == map) {
            return;
        }
        int resId = IconResolver.getCachedMarkerIcon(type, nightMode, selected);
        if (resId == -1) {
            return;
        }

        // Cached markers are the only clickable markers here and are added with clockwise rotation
        // set.
        Marker newMarker = addMarker(resId, latLng, 0f, 0.5f, 0.5f, zIndex, "", true, true);

        if (newMarker != null) {
            // The new marker starts with the current shared visibility, so one added while zoomed
            // out or in north-up mode stays hidden until both conditions hold.
            newMarker.setVisible(highZoom && carHeadUp);
            // Stores order id, type, position and selection on the marker so setNightMode can
            // later rebuild its icon.
            newMarker.setObject(new CachedMarkerInfo(orderId, type, latLng, selected));
            List<Marker> markers = cachedMarkers;
            // With the pool at 100 the oldest marker is taken off the map and out of the list
            // before the new one is added, so the size stays at 100.
            if (markers.size() >= MAX_MARKER_COUNT) {
                map.removeMarker(markers.remove(0));
            }
            markers.add(newMarker);
        }
    }

    public void setCameraMode(CameraMode mode) {
        // Ignores null and unchanged modes; a mode that is neither north-up nor car-head-up keeps
        // the previous carHeadUp value but still reapplies visibility.
        if (mode != null && mode != cameraMode) {
            cameraMode = mode;

            if (cameraMode == CameraMode.NORTH_UP) {
                carHeadUp = false;
            } else if (cameraMode == CameraMode.CAR_HEAD_UP) {
                carHeadUp = true;
            }

            setSharedMarkersVisible(carHeadUp && highZoom);
        }
    }

    public void onZoomChanged(double zoom) {
        // Returns unless the zoom crosses 14; for example, with highZoom true a zoom of 13.5 sets
        // it to false and hides the cached pool, while 15 changes nothing.
        if (highZoom && zoom >= 14) {
            return;
        }
        if (!highZoom && zoom < 14) {
            return;
        }
        String format = "cameraPosition.zoom:" + zoom;
        MapUtils.logDebug("MarkerManager", format);

        highZoom = zoom >= 14;
        setSharedMarkersVisible(highZoom && carHeadUp);
    }

    public void setNightMode(final boolean nightMode) {
        if (null == context) {
            return;
        }
        // Icons are only reloaded when the mode actually changes.
        if (this.nightMode == nightMode) {
            return;
        }
        this.nightMode = nightMode;

        // Each marker group is updated in its own try block, so an exception in one group does not
        // stop the later groups.
        try {
            if (aboardMarker != null) {
                int resId = IconResolver.getAboardIcon(nightMode);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(context, resId);

                if (bitmapDescriptor != null) {
                    Bitmap bitmap = BitmapUtils.scaleForDensity(context, bitmapDescriptor.getBitmap());
                    aboardMarker.setIcon(context, BitmapDescriptorFactory.fromBitmap(bitmap));
                }
            }
        } catch (Throwable throwable) {
            // ignore
        }


        try {
            if (destMarker != null) {
                int resId = IconResolver.getDestIcon(nightMode);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(context, resId);

                if (bitmapDescriptor == null) {
                    return;
                }

                Bitmap bitmap = BitmapUtils.scaleForDensity(context, bitmapDescriptor.getBitmap());
                destMarker.setIcon(context, BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        } catch (Throwable throwable) {
            // ignore
        }

        // point manager
        try {
            // All left-side pass markers share one scaled bitmap; the non-special icon is
            // requested here.
            if (leftPassMarkers != null && leftPassMarkers.size() > 0) {
                int resId = IconResolver.getLeftPassIcon(false, nightMode);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(context, resId);

                if (bitmapDescriptor == null) {
                    return;
                }

                Bitmap bitmap = BitmapUtils.scaleForDensity(context, bitmapDescriptor.getBitmap());
                for (Marker marker : leftPassMarkers) {
                    marker.setIcon(context, BitmapDescriptorFactory.fromBitmap(bitmap));
                }
            }
        } catch (Throwable throwable) {
            // ignore
        }
        try {
            if (rightPassMarkers != null && rightPassMarkers.size() > 0) {
                int resId = IconResolver.getRightPassIcon(false, nightMode);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(context, resId);

                if (bitmapDescriptor == null) {
                    return;
                }

                Bitmap bitmap = BitmapUtils.scaleForDensity(context, bitmapDescriptor.getBitmap());
                for (Marker marker : rightPassMarkers) {
                    if (marker != null) {
                        marker.setIcon(context, BitmapDescriptorFactory.fromBitmap(bitmap));
                    }
                }
            }
        } catch (Throwable throwable) {
            // ignore
        }

        // cached markers
        try {
            // Cached-marker icons come from loadBitmap, using the type and selection stored on
            // each marker by addCachedMarker, so the shared bitmap cache is used here.
            if (cachedMarkers.size() > 0) {
                for (Marker marker : cachedMarkers) {
                    CachedMarkerInfo info = (CachedMarkerInfo) marker.getObject();
                    Bitmap bitmap = loadBitmap(info.getType(), info.isSelected());
                    if (bitmap != null) {
                        marker.setIcon(context, BitmapDescriptorFactory.fromBitmap(bitmap));
                    }
                }
            }
        } catch (Throwable throwable) {
            // ignore
        }
    }

    /**
     * Shows or hides only the pickup and drop-off markers; other groups keep their visibility.
     */
    public void setEndpointsVisible(boolean visible) {
        if (aboardMarker != null) {
            aboardMarker.setVisible(visible);
        }
        if (destMarker != null) {
            destMarker.setVisible(visible);
        }
    }

    public Marker getDestMarker() {
        return this.destMarker;
    }

    public List<PassengerMarkerSet> getPassengerItems() {
        // Returns null until a passenger drawer exists.
        return this.passengerOverlay == null ? null : passengerOverlay.getPoints();
    }

    public Marker getAboardMarker() {
        return this.aboardMarker;
    }

    public List<Marker> getPassPointMarkers() {
        return this.passPointMarkers;
    }

    /**
     * Builds a new list from the guide, left, right and special groups only; endpoints, route pass
     * points, the temporary marker and cached markers are not included.
     */
    public List<Marker> getAllMarkers() {
        List<Marker> allMarkers = new ArrayList<>();
        if (this.guideMarkers != null) {
            allMarkers.addAll(this.guideMarkers);
        }
        if (this.leftPassMarkers != null) {
            allMarkers.addAll(this.leftPassMarkers);
        }
        if (this.rightPassMarkers != null) {
            allMarkers.addAll(this.rightPassMarkers);
        }
        if (this.specialMarkers != null) {
            allMarkers.addAll(this.specialMarkers);
        }
        return allMarkers;
    }

    public void clearAboardMarker() {
        if (aboardMarker != null) {
            // Only hides the pickup marker's info window; the marker stays on the map.
            aboardMarker.hideInfoWindow();
        }
    }

    public void removeAllMarkers() {
        // Without a map or context nothing is removed, not even bookkeeping.
        if (map == null || context == null) {
            return;
        }

        MapUtils.logDebug("MarkerManager", "removeAllMarkers");
        if (aboardMarker != null) {
            MapUtils.logDebug("MarkerManager", "==remove mAboardMarker");
            map.removeMarker(aboardMarker);
            aboardMarker = null;
        }
        if (destMarker != null) {
            MapUtils.logDebug("MarkerManager", "==remove DestMarker");
            map.removeMarker(destMarker);
            destMarker = null;
        }
        // Removes route pass markers, passenger markers, display pass points and the temporary
        // marker after the endpoints, then releases the night-mode helper; the shared cached pool
        // stays.
        removeRouteMarkers();
        if (passengerOverlay != null) {
            MapUtils.logDebug("MarkerManager", "==removePassengerMarkers");
            passengerOverlay.clear();
            passengerOverlay = null;
        }
        clearPassPoints();
        removeTempMarker();

        if (nightModeHelper != null) {
            nightModeHelper.release();
        }
    }

    /**
     * Each group is removed from the map and its list is set to null, so later addPassPoint calls
     * start fresh lists; the three pass-marker groups each have their own try block.
     */
    public void removeRouteMarkers() {
        if (guideMarkers != null) {
            for (Marker m : guideMarkers) {
                if (null != map) {
                    map.removeMarker(m);
                }
            }
            guideMarkers.clear();
            guideMarkers = null;
        }
        try {
            if (leftPassMarkers != null) {
                for (final Marker marker : leftPassMarkers) {
                    if (null != map) {
                        map.removeMarker(marker);
                    }
                }
                leftPassMarkers.clear();
                leftPassMarkers = null;
            }
        } catch (Throwable ignore) {

        }
        try {
            if (rightPassMarkers != null) {
                for (final Marker marker : rightPassMarkers) {
                    if (null != map) {
                        map.removeMarker(marker);
                    }
                }
                rightPassMarkers.clear();
                rightPassMarkers = null;
            }
        } catch (Throwable ignore) {

        }
        try {
            if (specialMarkers != null) {
                for (final Marker marker : specialMarkers) {
                    if (null != map) {
                        map.removeMarker(marker);
                    }
                }
                specialMarkers.clear();
                specialMarkers = null;
            }
        } catch (Throwable ignore) {

        }
    }

    /**
     * 添加单个乘客数据
     */
    public void addPassengerItem(Passenger passenger) {
        // Only takes effect once a passenger drawer exists, that is, after addStartMarker or
        // addPassengerOverlayItems.
        if (passengerOverlay != null) {
            passengerOverlay.setInfoWindow(passenger);
        }
    }

    /**
     * 清除所有缓存的Marker
     */
    public void clearCachedMarkers() {
        // Clears the bitmap cache together with the markers, so icons are decoded again after the
        // next clear; nothing happens when the map is null.
        if (map != null && cachedMarkers.size() > 0) {
            for (Marker marker : cachedMarkers) {
                map.removeMarker(marker);
            }
            cachedMarkers.clear();
            bitmapCache.clear();
        }
    }

    /**
     * Keeps tempMarker set when there is no map, so a later call can still remove it.
     */
    public void removeTempMarker() {
        if (null == tempMarker) {
            return;
        }
        if (null == map) {
            return;
        }
        map.removeMarker(tempMarker);
        tempMarker = null;
    }

    /**
     * 增加一个不可点击的Marker
     */
    private Marker addPlainMarker(int resId, LatLng latLng, float rotateAngle, float anchorX, float anchorY, int top, String tag) {
        // The marker created here cannot be clicked and does not rotate clockwise; all endpoint,
        // pass-point and temporary markers are made through this call.
        return addMarker(resId, latLng, rotateAngle, anchorX, anchorY, top, tag, false, false);
    }
}
