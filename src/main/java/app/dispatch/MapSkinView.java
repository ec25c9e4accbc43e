/*
 * Builds and drives a navigation map skin inside a host container. attachContainer inflates the
 * layout picked by getSkinLayoutId, wires the nav card, mode, zoom and traffic report buttons, and
 * registers with EventBus and the street view engine; detachContainer undoes this. Button
 * placement is kept by re-anchoring CoordinatorLayout params among the traffic report button, the
 * mode button and the bottom container. Map margins go from bindRouteInfo into cachedMapMargins,
 * become top and bottom insets in onLayout, and are pushed to the RouteChangeListener. Street view
 * loads in two stages: a PRE_LOAD event queries street view data and then downloads the big image,
 * and BIG/SMALL requests are held until that download succeeds and are then replayed.
 */
package app.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.didi.common.map.util.DLog;
import com.didi.map.sdk.nav.apollo.DriverDModeAnimApollo;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.util.HawaiiRevisionHelper;
import com.didi.map.streetview.MapStreetView;
import com.didi.map.streetview.MapStreetViewResult;
import com.didi.map.streetview.StreetViewConfig;
import com.didi.map.streetview.MapStreetViewError;
import com.didi.map.streetview.StreetViewLink;
import com.didi.map.streetview.StreetViewOptions;
import com.didi.sdk.util.ScreenUtils;
import com.didichuxing.map.quarovan.sdk.IconResolver;
import com.didichuxing.map.quarovan.sdk.RouteChangeListener;
import com.didichuxing.map.quarovan.sdk.MapSdkStatus;
import com.didichuxing.map.quarovan.sdk.MapSkin;
import com.didichuxing.map.quarovan.sdk.streetview.IStreetViewStatusManager;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewCallback;
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewEngine;
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig;
import com.didichuxing.map.quarovan.sdk.util.MapUtils;
import com.didichuxing.map.quarovan.sdk.widget.IButton;
import com.didichuxing.map.quarovan.sdk.widget.LightNavCrossRoadView;
import com.didichuxing.map.quarovan.sdk.widget.LightNavStreetView;
import com.didichuxing.map.quarovan.sdk.widget.NavCard;

import app.core.config.GoogleFusionNavHelper;
import download.StreetViewImageDownloader;
import mapcard.anim.CardAnimationManager;
import app.screen.ScreenHelper;

import streetviewkit.ShowBigStreetViewEvent;
import streetviewkit.ShowSmallStreetViewEvent;
import map.streetview.StreetViewErrorMapper;
import streetviewkit.StreetViewResetEvent;
import streetviewkit.ToastManager;

import mapmodel.MarginInfo;
import app.map.track.EventLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Many public methods check the view fields for null and do nothing when they are null, as before
 * attachContainer has run.
 */
public class MapSkinView implements MapSkin {
    private static final String TAG = "MapSkinV2";
    private View rootView;
    private ViewGroup mapContainer;
    private NavCard navCardView;/*导览卡片*/
    private RouteChangeListener mapMarginListener;/*地图边距回调*/
    private ViewGroup topSectionLayout;//顶部布局
    private CardAnimationManager cardHelper;/*导览卡片辅助类*/

    /**
     * Last value given to setCardAlpha; getCardAlpha returns it.
     */
    private float slideOffset;
    private LightNavCrossRoadView crossRoadView; /*路口放大图*/
    private ImageView navModeBtn; /*完整路线入口*/
    private IButton zoomButton; /*回车/全览按钮*/
    private ImageView trafficReportBtn; /*路况上报按钮*/
    /**
     * Remembers the last visibility asked of the traffic report button, so onChanged can restore
     * it when compact mode ends.
     */
    private boolean trafficReportShown = false;
    private boolean compactMode;//紧凑模式，隐藏topSectionLayout和trafficReportBtn

    private FrameLayout streetViewContainer;  // 街景视图容器
    private LightNavStreetView lightNavStreetView;
    private FrameLayout bottomContainer;

    /**
     * Stored by setLeftBottom and returned by getMapTop; no other method reads it.
     */
    private int leftBottomX;
    /**
     * Y coordinate that the mode button's bottom edge is aligned to; getCardHeight measures from
     * it to the bottom of the root view.
     */
    private int rightBottomY;
    private Context context;
    /**
     * True between solteTixStateChange(true, ..) and the next call; while it is set, onLayout
     * leaves the margins alone.
     */
    private boolean solteTixShowing = false;

    /**
     * Last BIG_NEARBY or SMALL_NEARBY request, cleared at the start of each load and on load
     * failure, replayed once the big image is downloaded.
     */
    private IStreetViewStatusManager.PictureShowType nearbyPictureType = null;
    /**
     * Last BIG or SMALL request, replayed by resumePendingPictureShow once the big image is ready.
     */
    private IStreetViewStatusManager.PictureShowType pictureType = null;

    /**
     * Main looper handler passed to the image downloader for its callbacks.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first loadStreetView and reused by later loads until destroyStreetView or
     * detachContainer destroys it.
     */
    private MapStreetView mapStreetView;
    /**
     * Set to true only by the big image download success callback; every big or small street view
     * show checks it first.
     */
    private boolean bitmapDownloaded = false;
    /**
     * Result of the last successful street view query; its bigStreetViewUrl is used for the
     * download and for the one retry.
     */
    private MapStreetViewResult streetViewResult;
    /**
     * True when the slide offset is exactly 0 or 1; written by setCardAlpha.
     */
    private boolean atSlideEnd = true;
    /**
     * Reset to 0 on each PRE_LOAD; allows one retry of a failed big image download.
     */
    private int downloadRetryCount = 0;
    /**
     * Key passed to the image downloader; it is emptied when the MC key is in use.
     */
    private String streetViewKey = "";

    //存一下 map 的 margins
    private MarginInfo layoutMapMargins;
    /**
     * Margins from bindRouteInfo when MapUtils.isJp or MapUtils.isBus is true; while this is
     * non-null, onLayout stops notifying the listener and setRouteListener sends this value
     * instead.
     */
    private MarginInfo pendingMapMargins;
    /**
     * Final and updated field by field in bindRouteInfo, so getMapBottom and onLayout read the
     * same instance.
     */
    private final MarginInfo cachedMapMargins = new MarginInfo(0, 0, 0, 0);//当前生效的MapMargins, 距离边缘的距离

    @Override
    public void attachContainer(ViewGroup root) {
        // The rootView check makes repeated calls do nothing until detachContainer clears
        // rootView; a null root is ignored.
        if (rootView == null && root != null) {
            mapContainer = root;
            context = root.getContext();
            compactMode = ScreenHelper.INSTANCE.isEnabled(context);
            // Inflated with no parent, so the MATCH_PARENT params passed to addView below set its
            // size.
            rootView = LayoutInflater.from(root.getContext())
                    .inflate(getSkinLayoutId(), null);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            root.addView(rootView, params);

            navCardView = rootView.findViewById(R.id.nav_card);
            zoomButton = rootView.findViewById(R.id.zoom_button);
            // The zoom button stays hidden until updateNavState enables it.
            zoomButton.hide();

            // The button is looked up only when the toggle is on; otherwise setBottomCardVisible
            // returns early and the button layout code anchors bottomContainer to the mode button
            // directly.
            if (MapDriverApolloConfig.isReportToggleEnabled()) {
                trafficReportBtn = rootView.findViewById(R.id.traffic_report_btn);
                trafficReportBtn.setVisibility(View.GONE);
                trafficReportShown = false;
            }

            navModeBtn = rootView.findViewById(R.id.nav_mode_btn);
            // The starting state is "nav"; showTip switches the tag between "nav" and "all_route",
            // and isStarted, getNavData and setGuidanceVisible read it.
            navModeBtn.setTag("nav");
            navModeBtn.setVisibility(View.GONE);
            navCardView.setNavButton(navModeBtn);

            topSectionLayout = rootView.findViewById(R.id.top_section_layout);
            crossRoadView = rootView.findViewById(R.id.cross_road_img_view);
            streetViewContainer = rootView.findViewById(R.id.street_view_container);
            lightNavStreetView = rootView.findViewById(R.id.light_nav_street_view);

            bottomContainer = rootView.findViewById(R.id.bottom_container);

            // Adds the status bar height to the street view card's existing top margin, e.g. a 16
            // px margin with a 24 px status bar becomes 40 px.
            if (GoogleFusionNavHelper.getInstance().isAvailable()) {
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) lightNavStreetView.getLayoutParams();
                int statusBarH;
                statusBarH = ScreenUtils.getStatusBarHeight(context);
                p.topMargin = p.topMargin + statusBarH;
                lightNavStreetView.setLayoutParams(p);
            }

            // Both the offset and the viewport of the engine use the same near and far distances.
            StreetViewEngine.getInstance(context).setOffset(StreetViewEngine.nearDistance, StreetViewEngine.farDistance);
            StreetViewEngine.getInstance(context).setViewport(StreetViewEngine.nearDistance, StreetViewEngine.farDistance);

            // Any earlier helper is released before a new one is bound to the freshly inflated nav
            // card.
            if (cardHelper != null) {
                cardHelper.release();
                cardHelper = null;
            }
            cardHelper = new CardAnimationManager();
            cardHelper.setCard(navCardView);

            // The engine and the street view widget share one listener, so requests from either go
            // through onPictureShow and close.
            StreetViewEngine.getInstance(context).setListener(pictureShowListener);
            lightNavStreetView.setShowStreetViewCallback(pictureShowListener);

            // Needed for onReceiveShowBigStreetViewEvent; detachContainer unregisters.
            EventBus.getDefault().register(this);

            // Compact mode comes from ScreenHelper at attach time; onChanged later replaces it
            // with the soft keyboard state.
            if (compactMode) {
                topSectionLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void detachContainer(ViewGroup root) {
        // Acts only when both root and context are non-null; because context is cleared here, a
        // second call does nothing and unregister does not run twice.
        if (root != null && context != null) {
            if (rootView != null) {
                root.removeView(rootView);
            }
            context = null;
            navCardView = null;
            zoomButton = null;
            topSectionLayout = null;
            rootView = null;
            if (cardHelper != null) {
                cardHelper.release();
                cardHelper = null;
            }

            if (lightNavStreetView != null) {
                lightNavStreetView.destroy();
                lightNavStreetView = null;
            }

            // Paused before it is destroyed, in the same order as destroyStreetView.
            if (mapStreetView != null) {
                mapStreetView.onPause();
                mapStreetView.onDestroy();
                mapStreetView = null;
            }

            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setBottomCardVisible(boolean isShow, boolean isNightMode) {
        // Without the button (toggle off) the method only logs. In compact mode the button stays
        // hidden even when isShow is true, but trafficReportShown still records true so onChanged
        // can show it once compact mode ends.
        MapUtils.logDebug(TAG, "updateTrafficReportBtn: isShow = " + isShow);
        if (trafficReportBtn == null) {
            MapUtils.logDebug(TAG, "ApolloUtils.sIsTrafficReportEnable: " + MapDriverApolloConfig.isReportToggleEnabled());
            return;
        }
        trafficReportShown = isShow;
        if (!compactMode && isShow) {
            trafficReportBtn.setImageResource(IconResolver.getTrafficIcon(isNightMode));
            showTrafficReportLayout();
        } else {
            resetTrafficReportLayout();
        }
    }

    private void resetTrafficReportLayout() {
        // INVISIBLE keeps the button measured and laid out, so it can still serve as an anchor
        // while bottomContainer is centered on it.
        trafficReportBtn.setVisibility(View.INVISIBLE);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomContainer.getLayoutParams();
        if (lp != null) {
            lp.setAnchorId(R.id.traffic_report_btn);
            lp.gravity = Gravity.CENTER;
            lp.anchorGravity = Gravity.CENTER;
            bottomContainer.setLayoutParams(lp);
        }
    }

    private void showTrafficReportLayout() {
        // Shows the button and places bottomContainer above it, at its top end corner.
        trafficReportBtn.setVisibility(View.VISIBLE);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomContainer.getLayoutParams();
        if (lp != null) {
            lp.setAnchorId(R.id.traffic_report_btn);
            lp.gravity = Gravity.TOP;
            lp.anchorGravity = Gravity.TOP | Gravity.END;
            bottomContainer.setLayoutParams(lp);
        }
    }

    /**
     * 设置按钮
     */
    @Override
    public void setCardExpanded(boolean isShow, boolean isNightMode) {
        // Each call that shows the button also flips its state: a tag of "all_route" becomes
        // "nav", and any other tag becomes "all_route".
        if (navModeBtn == null) {
            return;
        }
        if (isShow) {
            MapUtils.logDebug(TAG, "updateNavModeBtn show!!!");
            navModeBtn.setVisibility(View.VISIBLE);
            if ("all_route".equals(navModeBtn.getTag())) {
                showTip("nav", isNightMode);
            } else {
                showTip("all_route", isNightMode);
            }
            MapUtils.logDebug("MapSkinV2_NEW", "updateNavModeBtn show mNavModeBtn getHeight = " + navModeBtn.getHeight());
            // A top or height of 0 means the button has not been laid out yet; the event passes 2
            // as its last argument, where setBottomInset passes 1.
            if (navModeBtn.getTop() == 0 || navModeBtn.getHeight() == 0) {
                EventLogger.trackModeButtonSwitch(navModeBtn.getHeight(), navModeBtn.getTop(), 2);
            }
            // Aligns the button's bottom with rightBottomY, e.g. rightBottomY 1800 and height 120
            // give y 1680; with height 0 before layout it sits at 1800.
            navModeBtn.setY(rightBottomY - navModeBtn.getHeight());
            // Stacking: the traffic report button, when present, sits above the mode button at its
            // top end; otherwise bottomContainer takes that place.
            if (trafficReportBtn != null) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) trafficReportBtn.getLayoutParams();
                if (params != null) {
                    params.setAnchorId(R.id.nav_mode_btn);
                    params.gravity = Gravity.TOP;
                    params.anchorGravity = Gravity.TOP | Gravity.END;
                    trafficReportBtn.setLayoutParams(params);
                }
            } else {
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomContainer.getLayoutParams();
                if (lp != null) {
                    lp.setAnchorId(R.id.nav_mode_btn);
                    lp.gravity = Gravity.TOP;
                    lp.anchorGravity = Gravity.TOP | Gravity.END;
                    bottomContainer.setLayoutParams(lp);
                }
            }
        } else {
            // INVISIBLE keeps the mode button laid out so the anchors below still resolve; the
            // dependent view is centered over it instead.
            navModeBtn.setVisibility(View.INVISIBLE);
            MapUtils.logDebug("MapSkinV2_NEW", "updateNavModeBtn not show mNavModeBtn getHeight = " + navModeBtn.getHeight());
            navModeBtn.setY(rightBottomY - navModeBtn.getHeight());
            if (trafficReportBtn != null) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) trafficReportBtn.getLayoutParams();
                if (params != null) {
                    params.setAnchorId(R.id.nav_mode_btn);
                    params.gravity = Gravity.CENTER;
                    params.anchorGravity = Gravity.CENTER;
                    trafficReportBtn.setLayoutParams(params);
                }
            } else {
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomContainer.getLayoutParams();
                if (lp != null) {
                    lp.setAnchorId(R.id.nav_mode_btn);
                    lp.gravity = Gravity.CENTER;
                    lp.anchorGravity = Gravity.CENTER;
                    bottomContainer.setLayoutParams(lp);
                }
            }
        }
    }

    /**
     * 设置 全览Tag 的显示
     *
     * @param state nav all_route
     */
    @Override
    public void showTip(String state, boolean isNightMode) {
        // The "all_route" state gets the overview icon and any other state gets the locate icon;
        // the card title is set to the other state's name.
        if (navModeBtn != null) {
            navModeBtn.setTag(state);
            if ("all_route".equals(state)) {
                navModeBtn.setImageResource(IconResolver.getOverviewIcon(isNightMode));
                if (navCardView != null) {
                    navCardView.setTitleText("nav");
                }
            } else {
                navModeBtn.setImageResource(IconResolver.getLocateIcon(isNightMode));
                if (navCardView != null) {
                    navCardView.setTitleText("all_route");
                }
            }
        }
    }

    @Override
    public void solteTixStateChange(boolean isShow, int nextTurnWay) {
        // The flag is cleared first, so any call ends the previous state, and only a show call
        // sets it again.
        solteTixShowing = false;
        if (isShow) {
            solteTixShowing = true;
            if (mapMarginListener != null) {
                // This changes the shared layoutMapMargins object in place; before the first
                // onLayout call a zeroed instance is used instead.
                MarginInfo info = layoutMapMargins != null ? layoutMapMargins : new MarginInfo(0, 0, 0, 0);
                // The bottom margin becomes nextTurnWay and the listener is told at once, without
                // waiting for a layout pass.
                info.bottom = nextTurnWay;
                mapMarginListener.onRouteChanged(info);
            }
        } else {
            if (mapContainer != null) {
                // Now that the flag is clear, the relayout lets onLayout compute the margins
                // again.
                mapContainer.requestLayout();
            }
        }
    }

    @Override
    public View getContentView() {
        if (rootView != null) {
            // Looked up on each call; null before attach.
            return rootView.findViewById(R.id.skin_container);
        }
        return null;
    }

    @Override
    public NavCard getNavCardView() {
        return navCardView;
    }

    @Override
    public void setVisibility(int visibility) {
        if (rootView != null) {
            rootView.setVisibility(visibility);
        }
    }

    @Override
    public int getCardHeight() {
        int h = 0;
        if (rootView != null) {
            // Space below rightBottomY, e.g. root height 2000 and rightBottomY 1800 give 200;
            // while rightBottomY is 0 this is the full root height.
            h = rootView.getHeight() - rightBottomY;
        }
        return h;
    }

    @Override
    public void updateNavState(boolean isEnable, boolean isZoomedMode, boolean isNightMode) {
        if (zoomButton == null) {
            return;
        }

        // When disabled the button is only hidden, and the zoom state is left as it was.
        if (isEnable) {
            zoomButton.show();
            zoomButton.setZoomState(isZoomedMode, isNightMode);
        } else {
            zoomButton.hide();
        }
    }

    @Override
    public void dismissCard() {
        if (crossRoadView != null) {
            crossRoadView.dismiss();
        }
    }

    @Override
    public void showMessage(String viewUrl, int distance) {
        if (crossRoadView != null) {
            crossRoadView.show(viewUrl, distance);
        }
    }

    @Override
    public boolean isCardShown() {
        // Counts as shown only when the view is VISIBLE, not INVISIBLE or GONE.
        return crossRoadView != null && crossRoadView.getVisibility() == View.VISIBLE;
    }

    @Override
    public ImageView getStartIcon() {
        return navModeBtn;
    }

    @Override
    public IButton getZoomButton() {
        return zoomButton;
    }

    @Override
    public void setRouteListener(RouteChangeListener listener) {
        mapMarginListener = listener;
        // A new listener gets the current margins at once, preferring pendingMapMargins over the
        // layout margins; the value passed is null if neither is set yet. Nothing is sent while
        // detached.
        if (mapMarginListener != null && context != null) {
            mapMarginListener.onRouteChanged(pendingMapMargins == null ? layoutMapMargins : pendingMapMargins);
        }
    }

    @Override
    public boolean isPaused() {
        // Reports the nav card's visibility.
        if (navCardView != null) {
            return navCardView.isVisibleCard();
        }
        return false;
    }

    @Override
    public boolean isActive() {
        if (navCardView != null) {
            return navCardView.isExpanded();
        }
        return false;
    }

    @Override
    public boolean isNavShowing() {
        if (navCardView != null) {
            return navCardView.isShowing();
        }
        return false;
    }

    @Override
    public void setCardAlpha(float slideOffset) {
        // The offset is stored even without a card, but atSlideEnd changes only when a card
        // exists, e.g. 0.5 makes it false and 1 makes it true.
        this.slideOffset = slideOffset;
        if (navCardView != null) {
            atSlideEnd = slideOffset == 0 || slideOffset == 1;
            navCardView.setScale(slideOffset);
        }
    }

    @Override
    public void setGuidanceVisible(boolean isNightMode) {
        if (navCardView != null) {
            navCardView.setNavCardStyle(isNightMode);
        }

        if (navModeBtn != null) {
            // Uses the same icon mapping as showTip, where "nav" gets the locate icon.
            if ("nav".equals(navModeBtn.getTag())) {
                navModeBtn.setImageResource(IconResolver.getLocateIcon(isNightMode));
            } else {
                navModeBtn.setImageResource(IconResolver.getOverviewIcon(isNightMode));
            }
        }
        if (zoomButton != null) {
            zoomButton.updateIcon(isNightMode);
        }
        if (trafficReportBtn != null) {
            trafficReportBtn.setImageResource(IconResolver.getTrafficIcon(isNightMode));
        }
    }

    @Override
    public void onChanged(boolean isDayMode, boolean isSoftKeyboardShow) {
        // Compact mode follows the soft keyboard here and replaces the value read from
        // ScreenHelper at attach.
        compactMode = isSoftKeyboardShow;
        if (navCardView != null) {
            navCardView.onChanged(isDayMode, isSoftKeyboardShow);
        }
        if (crossRoadView != null) {
            crossRoadView.onChanged(isDayMode, isSoftKeyboardShow);
        }
        if (lightNavStreetView != null) {
            lightNavStreetView.onChanged(isDayMode, isSoftKeyboardShow);
        }
        // While compact, the top section is removed from layout and the traffic button is hidden;
        // afterwards the button goes back to the last state stored by setBottomCardVisible.
        if (compactMode) {
            if (topSectionLayout != null) {
                topSectionLayout.setVisibility(View.GONE);
            }
            if (trafficReportBtn != null) {
                resetTrafficReportLayout();
            }
        } else {
            if (topSectionLayout != null) {
                topSectionLayout.setVisibility(View.VISIBLE);
            }
            if (trafficReportBtn != null) {
                if (trafficReportShown) showTrafficReportLayout();
                else resetTrafficReportLayout();
            }
        }
    }

    @Override
    public void setMapPadding(int height) {
        MapUtils.logDebug("MapSkinV2_NEW", "setStatusBarHeight height = " + height);
        if (topSectionLayout != null) {
            // Only the top padding changes; the other sides are set to 0.
            topSectionLayout.setPadding(0, height, 0, 0);
        } else {
            MapUtils.logDebug("MapSkinV2_NEW", "setStatusBarHeight mTopSectionLayout is null");
        }
    }

    @Override
    public void setBottomInset(int rightBottomY) {
        MapUtils.logDebug("MapSkinV2_NEW", "adjustBottomViewPosition position = " + rightBottomY);
        // Stored even when the button cannot be moved yet, so setCardExpanded can apply it later.
        this.rightBottomY = rightBottomY;
        // A top of 0 means the button has not been laid out, so it is not moved yet.
        if (navModeBtn != null && navModeBtn.getTop() != 0) {
            MapUtils.logDebug("MapSkinV2_NEW", "adjustBottomViewPosition mNavModeBtn getHeight = " + navModeBtn.getHeight());
            if (navModeBtn.getHeight() == 0) {
                EventLogger.trackModeButtonSwitch(navModeBtn.getHeight(), navModeBtn.getTop(), 1);
            }
            navModeBtn.setY(rightBottomY - navModeBtn.getHeight());
        }
    }

    @Override
    public void setLeftBottom(int leftBottomX) {
        this.leftBottomX = leftBottomX;
    }

    @Override
    public void setRightBottom(int y) {
        MapUtils.logDebug("MapSkinV2_NEW", "setRightBottom y = " + y);
        // Same as setBottomInset.
        setBottomInset(y);
    }

    @Override
    public int getMapBottom() {
        // Returns the raw bottom from bindRouteInfo, not the inset that onLayout derives from it.
        return cachedMapMargins.bottom;
    }

    @Override
    public MarginInfo getRouteInfo() {
        // The margins from the last onLayout, possibly with the bottom changed by
        // solteTixStateChange; null before the first layout.
        return layoutMapMargins;
    }

    @Override
    public int getBottomOffset() {
        // Falls back to the mode button's laid out bottom while rightBottomY is 0.
        int bottom = rightBottomY;
        if (bottom == 0 && navModeBtn != null) {
            bottom = navModeBtn.getBottom();
        }
        return bottom;
    }

    @Override
    public ImageView getEndIcon() {
        return trafficReportBtn;
    }

    @Override
    public LightNavStreetView getStreetView() {
        return lightNavStreetView;
    }

    @Override
    public CardAnimationManager getRouteModel() {
        return cardHelper;
    }

    @Override
    public void bindRouteInfo(MarginInfo margins, Context context) {
        MapUtils.logDebug(TAG, "setMapViewPadding mapMargins: %s", margins == null ? "null" : margins.toString());
        // When MapUtils.isJp or MapUtils.isBus is true, margins go straight to the listener and
        // are kept as pending, and a null value clears the pending margins and sends the layout
        // margins instead. Otherwise they are copied into cachedMapMargins and a relayout lets
        // onLayout derive the insets; null or unchanged margins change nothing.
        if (MapUtils.isJp(context) || MapUtils.isBus(context)) {
            pendingMapMargins = margins;
            if (mapMarginListener != null) {
                mapMarginListener.onRouteChanged(margins == null ? layoutMapMargins : margins);
            }
        } else {
            if (mapContainer != null) {
                if (margins != null && !cachedMapMargins.equals(margins)) {
                    MapUtils.logDebug("MapSkinV2_NEW",
                            "setMapViewPadding curMapMargins: %s", cachedMapMargins.toString());
                    cachedMapMargins.left = margins.left;
                    cachedMapMargins.right = margins.right;
                    cachedMapMargins.top = margins.top;
                    cachedMapMargins.bottom = margins.bottom;
                    mapContainer.requestLayout();
                    mapContainer.invalidate();
                }
            }
        }
    }

    /**
     * Margins reported on a layout pass are ignored while a broadcast order is showing, so the
     * bottom set in solteTixStateChange stays in place.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (solteTixShowing) {
            DLog.d(TAG, "solteTix is showing  onLayout return");
            return;
        }
        // 地图上边距不小于顶部布局的底部
        int newTop = Math.max(0, cachedMapMargins.top);
        if (topSectionLayout != null && topSectionLayout.getVisibility() == View.VISIBLE) {
            int max = Math.max(newTop, topSectionLayout.getBottom());
            newTop = max;
        }

        // The bottom inset is the layout bottom minus the cached bottom, e.g. 2000 minus 1700
        // gives 300; a cached bottom of 0 or less gives 0, and one larger than the layout bottom
        // is clamped to 0.
        int newBottom = cachedMapMargins.bottom > 0 ? Math.max(0, bottom - cachedMapMargins.bottom) : 0;
        MarginInfo tmp = new MarginInfo(0, newTop, 0, newBottom);
        // The listener hears only changed values, and only while no pending margins from
        // bindRouteInfo exist.
        if (mapMarginListener != null && !tmp.equals(layoutMapMargins) && pendingMapMargins == null) {
            MapUtils.logDebug("MapSkinV2_NEW", "onLayout MapMargins tmp = " + tmp.toString());
            // The zoom button is forced back unless both the optimized mode animation and the SDK
            // status are enabled.
            if (!DriverDModeAnimApollo.getInstance().isOptModeAnim() || !MapSdkStatus.isEnabled()) {
                if (zoomButton != null) {
                    zoomButton.setForceZoomBack(true);
                }
            }
            mapMarginListener.onRouteChanged(tmp);
        }
        // Stored even when the listener is not notified, so getLayoutMapMargins and
        // setRouteChangeListener see the latest layout values.
        layoutMapMargins = tmp;
    }

    @Override
    public void setMapLocked(boolean locked) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports every key as not handled.
        return false;
    }

    @Override
    public int getMapTop() {
        // Returns the value stored by setLeftBottom.
        return leftBottomX;
    }

    @Override
    public MarginInfo getCurrentRouteInfo() {
        // Non-null only after bindRouteInfo has stored margins in its pending branch.
        return pendingMapMargins;
    }

    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveShowBigStreetViewEvent(ShowBigStreetViewEvent event) {
        showBigStreetView();
    }

    private void showBigStreetView() {
        // Nothing is shown, and no reset event is posted, until the big image has been downloaded.
        if (isBitmapDownloadFailed()) {
            MapUtils.logDebug(TAG, "StreetView try show big but bitmap download failed");
            return;
        }

        // Posted before the card is shown, so subscribers reset any street view they show.
        EventBus.getDefault().post(new StreetViewResetEvent());

        if (context == null) {
            MapUtils.logDebug(TAG, "StreetView context is null");
            return;
        }

        // The order id holds the big image URL set by the download success callback, which the
        // card uses to show the image.
        lightNavStreetView.showBitmap(StreetViewEngine.getInstance(context).getOrderId());
        StreetViewEngine.getInstance(context).setArrivalStatus(StreetViewEngine.defaultValue);

        if (topSectionLayout != null) {
            // Keeps the top section drawn above the street view card.
            topSectionLayout.bringToFront();
        }

        ToastManager.getInstance().trackShow(context, 1);
        MapUtils.logDebug(TAG, "StreetView change to big inner");
    }

    private void showSmallStreetView() {
        if (isBitmapDownloadFailed()) {
            MapUtils.logDebug(TAG, "StreetView try show small but bitmap download failed");
            return;
        }

        // Hides the inline card without animation and posts an event asking for the small view.
        if (lightNavStreetView == null) return;
        lightNavStreetView.hideWithoutAnimation();
        EventBus.getDefault().post(new ShowSmallStreetViewEvent());
    }

    // 大图下载成功前不显示街景
    private boolean isBitmapDownloadFailed() {
        return !bitmapDownloaded;
    }

    /**
     * BIG and SMALL record the request even when the image is not ready, so
     * resumePendingPictureShow can replay it after the download; in that case an empty fail reason
     * is tracked. Nearby types are only recorded here.
     */
    private StreetViewCallback pictureShowListener = new StreetViewCallback() {
        @Override
        public void onPictureShow(IStreetViewStatusManager.PictureShowType type) {
            switch (type) {
                case PRE_LOAD:
                    loadStreetView();
                    // Each new load gets a fresh retry allowance for the big image download.
                    downloadRetryCount = 0;
                    break;
                case BIG:
                    if (isBitmapDownloadFailed()) {
                        ToastManager.getInstance().trackBigImageFailReason("");
                    }
                    showBigStreetView();
                    pictureType = IStreetViewStatusManager.PictureShowType.BIG;
                    break;
                case SMALL:
                    if (isBitmapDownloadFailed()) {
                        ToastManager.getInstance().trackBigImageFailReason("");
                    }
                    showSmallStreetView();
                    pictureType = IStreetViewStatusManager.PictureShowType.SMALL;
                    break;
                case BIG_NEARBY:
                    nearbyPictureType = IStreetViewStatusManager.PictureShowType.BIG_NEARBY;
                    break;
                case SMALL_NEARBY:
                    nearbyPictureType = IStreetViewStatusManager.PictureShowType.SMALL_NEARBY;
                    break;
                case SHOW_INQUIRY:
                    if (lightNavStreetView != null) {
                        lightNavStreetView.showInquiry();
                    }
                    break;
                case HIDE_INQUIRY:
                    if (lightNavStreetView != null) {
                        lightNavStreetView.hideCard();
                    }
                    break;
                case GONE:
                    // Stats are committed before release; the MapStreetView instance is kept for
                    // the next load.
                    if (context != null) {
                        ToastManager.getInstance().commit(context);
                    }
                    releaseStreetView();
                    MapUtils.logDebug(TAG, "StreetView GONE all due to change route");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void close() {
            destroyStreetView();
        }
    };

    public void destroyStreetView() {
        // Clears the engine order id and the ready flags, then destroys the MapStreetView so the
        // next PRE_LOAD makes a new one. Errors are logged, and releaseStreetView runs in the
        // finally block either way.
        try {
            if (context != null) {
                StreetViewEngine.getInstance(context).setInquiryShown(false);
                StreetViewEngine.getInstance(context).setOrderId("");
                ToastManager.getInstance().setBigImageReady(false);
                bitmapDownloaded = false;
                ToastManager.getInstance().commit(context);
            }
            if (mapStreetView != null) {
                mapStreetView.onPause();
                mapStreetView.onDestroy();
                mapStreetView = null;
            }
        } catch (Exception e) {
            MapUtils.logDebug(TAG, "StreetView exception:" + e.getMessage());
        } finally {
            releaseStreetView();
        }
    }

    private void releaseStreetView() {
        // Hides the card and resets the arrival status but keeps bitmapDownloaded and the
        // MapStreetView, unlike destroyStreetView.
        EventBus.getDefault().post(new StreetViewResetEvent());
        if (lightNavStreetView != null) {
            lightNavStreetView.hideWithoutAnimation();
        }
        if (context != null) {
            StreetViewEngine.getInstance(context).setArrivalStatus(StreetViewEngine.noneValue);
        }
    }

    private void loadStreetView() {
        if (context == null) {
            MapUtils.logDebug(TAG, "StreetView context is NULL !!!!");
            return;
        }

        // Requests made before this load are dropped; only those arriving afterwards are replayed.
        nearbyPictureType = null;
        pictureType = null;

        StreetViewOptions streetView = StreetViewEngine.getInstance(context).getStreetView();
        if (streetView == null) {
            MapUtils.logDebug(TAG, "StreetView param cannot have null!!!");
            return;
        }

        streetView.setHorizontalShowView(MapDriverApolloConfig.getHorizontalShowView());
        streetView.setStreetViewYear(MapDriverApolloConfig.getStreetViewYear());
        if (mapStreetView == null) {
            mapStreetView = new MapStreetView(context);
            mapStreetView.onCreate();
            mapStreetView.onResume();
            // Cleared first so the container holds only this one view.
            streetViewContainer.removeAllViews();
            streetViewContainer.addView(mapStreetView);
        }
        mapStreetView.setStreetViewParam(streetView);
        // Start time for the load duration tracked in onSuccess.
        final long startTime = System.currentTimeMillis();
        mapStreetView.setStreetViewCallback(new com.didi.map.streetview.StreetViewCallback() {
            @Override
            public void onFailure(@NotNull MapStreetViewError error) {
                // Clears the result and ready state, so a later BIG or SMALL request is only
                // recorded and not shown.
                streetViewResult = null;
                ToastManager.getInstance().setBigImageReady(false);
                bitmapDownloaded = false;
                nearbyPictureType = null;
                StreetViewEngine.getInstance(context).setOrderId("");
                // 打点-错误码
                int errorCode = StreetViewErrorMapper.toErrorCode(error);
                ToastManager.getInstance().trackErrorCode(errorCode);
                // 释放
                releaseStreetView();
                MapUtils.logDebug(TAG, "StreetView load failed!" + error.getMessage());
                if (MapDriverApolloConfig.isDebugToastEnabled()) {
                    MapUtils.showToastWithDuration(context, "预加载失败！" + error.getMessage(), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onSuccess(@NotNull MapStreetViewResult mapStreetViewResult) {
                final long endTime = System.currentTimeMillis();
                ToastManager.getInstance().trackLoadTime(endTime - startTime);

                // 打点-重试次数
                ToastManager.getInstance().trackRequestCount(mapStreetViewResult.getRequestCount());
                StreetViewLink streetViewLink = mapStreetViewResult.getStreetViewLink();
                if (streetViewLink != null) {
                    ToastManager.getInstance().trackAmapUrl(streetViewLink.getAmapUrl());
                    ToastManager.getInstance().trackMapboxUrl(streetViewLink.getMapboxUrl());
                    ToastManager.getInstance().trackH5FailImageUrl(streetViewLink.h5FailImageUrl);
                }
                ToastManager.getInstance().trackNativeFailImageUrl(mapStreetViewResult.nativeFailImageUrl);
                // 打点-服务器返回信息note字段
                ToastManager.getInstance().trackNote(mapStreetViewResult.getNote());
                streetViewResult = mapStreetViewResult;
                // The download uses whatever streetViewKey holds when this callback runs, which
                // depends on whether the key callback below has already run.
                StreetViewImageDownloader.download(context, streetViewResult.bigStreetViewUrl, downloadCallback, mainHandler, streetViewKey);
            }
        });
        // The key callback updates the key and the MC flag through updateStreetViewKey.
        ToastManager.getInstance().requestKey(StreetViewConfig.INSTANCE.isMcKeyEnabled(),
                (key, useMc) -> updateStreetViewKey(key, useMc));
    }

    private void updateStreetViewKey(String key, boolean useMc) {
        // The MC key is used only when both the config and the callback allow it, e.g. config on
        // and useMc false pass the key to the downloader and call setUseMcKey(false).
        final boolean useMcKey = StreetViewConfig.INSTANCE.isMcKeyEnabled() && useMc;
        MapUtils.logDebug(TAG, "StreetView use MC key: " + useMcKey);

        streetViewKey = useMcKey ? "" : key;

        if (mapStreetView != null) {
            mapStreetView.setUseMcKey(useMcKey);
        }
    }

    private StreetViewImageDownloader.Callback downloadCallback = new StreetViewImageDownloader.Callback() {
        @Override
        public void onFailure(String errorMsg) {
            // Clears the ready state and the card before tracking the reason, so nothing stale
            // shows during the retry.
            bitmapDownloaded = false;
            ToastManager.getInstance().setBigImageReady(false);
            StreetViewEngine.getInstance(context).setOrderId("");
            MapUtils.logDebug(TAG, "StreetView load success but big image download FAILED!!! reason:" + errorMsg);
            releaseStreetView();
            // 打点-大图下载失败原因
            ToastManager.getInstance().trackBigImageFailReason(errorMsg);
            // Allows one retry: the count goes from 0 to 1 on the first failure, and a second
            // failure stops. A retry needs the street view result.
            if (downloadRetryCount < 1 && streetViewResult != null) {
                MapUtils.logDebug(TAG, "retry download");
                downloadRetryCount++;
                StreetViewImageDownloader.download(context, streetViewResult.bigStreetViewUrl, downloadCallback, mainHandler, streetViewKey);
            }
        }

        @Override
        public void onSuccess() {
            // Without a query result the image is not marked ready.
            if (streetViewResult == null) {
                MapUtils.logDebug(TAG, "StreetView result is null");
                return;
            }

            bitmapDownloaded = true;
            // The order id is set to the big image URL, which showBigStreetView later passes to
            // the card.
            StreetViewEngine.getInstance(context).setOrderId(streetViewResult.bigStreetViewUrl);
            MapUtils.logDebug(TAG, "StreetView load success and big image downloaded");
            resumePendingPictureShow();
        }
    };

    private void resumePendingPictureShow() {
        if (isBitmapDownloadFailed()) {
            return;
        }

        // Marks the image ready, then replays the nearby request and after it the BIG or SMALL
        // request, so both can run, e.g. BIG_NEARBY with SMALL shows big and then small.
        ToastManager.getInstance().setBigImageReady(true);
        if (nearbyPictureType == IStreetViewStatusManager.PictureShowType.BIG_NEARBY) {
            showBigStreetView();
        } else if (nearbyPictureType == IStreetViewStatusManager.PictureShowType.SMALL_NEARBY) {
            showSmallStreetView();
        }
        if (pictureType != null) {
            if (pictureType == IStreetViewStatusManager.PictureShowType.BIG) {
                showBigStreetView();
            } else if (pictureType == IStreetViewStatusManager.PictureShowType.SMALL) {
                showSmallStreetView();
            }
        }
    }

    /**
     * This skin has no order-dependent button, so the order changes nothing here.
     */
    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
    }

    /**
     * This skin has no navigate button.
     */
    @Override
    public View getCardView() {
        return null;
    }

    @Override
    public Object getNavData() {
        // Returns the mode button's tag, "nav" or "all_route", or null before attach.
        return navModeBtn != null ? navModeBtn.getTag() : null;
    }

    /**
     * This skin has no navigate button to take the listener.
     */
    @Override
    public void setCardClickListener(View.OnClickListener listener) {
    }

    public int getSkinLayoutId() {
        MapUtils.logDebug("MapSkinV2_NEW", "use new map skin layout");
        // The revision layout comes first, then the fusion navigation layout; dispatch_card is
        // used when neither applies.
        boolean isRevision = HawaiiRevisionHelper.getInstance().isRevision();
        int layoutId = R.layout.dispatch_card;
        if (isRevision) {
            layoutId = R.layout.navigation_card_for_revision;
        } else if (GoogleFusionNavHelper.getInstance().isAvailable()) {
            layoutId = R.layout.navigation_card;
        }
        return layoutId;
    }

    @Override
    public float getCardAlpha() {
        return slideOffset;
    }

    @Override
    public boolean isStarted() {
        // True only while the mode button is visible and its state is "all_route".
        return navModeBtn != null && navModeBtn.getVisibility() == View.VISIBLE && "all_route".equals(navModeBtn.getTag());
    }

}
