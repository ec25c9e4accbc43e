/*
 * Hosts a map overlay skin: it inflates a root layout into a host container, builds the guidance
 * card, crossroad card, street view card and bottom button row, and places them by orientation and
 * device type. Street view runs as a chain: a PRE_LOAD request calls loadStreetView, the view's
 * success callback downloads the big image, and a successful download sets streetViewLoaded and
 * replays any picture type requested meanwhile; each failure path resets the shown state. Layout
 * margins flow from bindRouteInfo into currentRect, are turned into margins in onLayout, and reach
 * the RouteChangeListener, with lastLayoutRect and pendingRect as shared state. attachContainer
 * must run before the other calls, since it sets the context and builds every view, and
 * detachContainer tears down the street view and unregisters from EventBus.
 */
package app.dispatch

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.core.config.OrderInfoUtils
import app.device.DensityUtil
import download.StreetViewImageDownloader
import mapmodel.MarginInfo
import mapcard.anim.CardAnimationManager
import app.navi.track.LightNavPackHelper
import app.screen.EngineCallback
import app.screen.ScreenHelper
import streetviewkit.ShowBigStreetViewEvent
import streetviewkit.ShowSmallStreetViewEvent
import map.streetview.StreetViewErrorMapper
import map.streetview.StreetViewTracker
import streetviewkit.StreetViewResetEvent
import streetviewkit.ToastManager
import app.map.track.EventLogger
import com.didi.map.sdk.nav.apollo.DriverDModeAnimApollo
import com.didi.map.sdk.sharetrack.entity.OrderInfo
import com.didi.map.sdk.sharetrack.external.view.NavFloatButton
import com.didi.map.streetview.MapStreetView
import com.didi.map.streetview.MapStreetViewError
import com.didi.map.streetview.MapStreetViewResult
import com.didi.map.streetview.StreetViewLink
import com.didi.map.streetview.StreetViewConfig
import com.didichuxing.map.quarovan.sdk.RouteChangeListener
import com.didichuxing.map.quarovan.sdk.MapSdkStatus
import com.didichuxing.map.quarovan.sdk.MapSkin
import com.didichuxing.map.quarovan.sdk.business.widget.BottomButtonLayout
import com.didichuxing.map.quarovan.sdk.business.widget.MapSkinContainer
import com.didichuxing.map.quarovan.sdk.business.widget.ZoomFloatButton
import com.didichuxing.map.quarovan.sdk.streetview.IStreetViewStatusManager.PictureShowType
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewCallback
import com.didichuxing.map.quarovan.sdk.streetview.StreetViewEngine
import com.didichuxing.map.quarovan.sdk.util.MapUtils
import com.didichuxing.map.quarovan.sdk.util.MapDriverApolloConfig
import com.didichuxing.map.quarovan.sdk.widget.LightNavCardViewV2
import com.didichuxing.map.quarovan.sdk.widget.LightNavCardViewV3
import com.didichuxing.map.quarovan.sdk.widget.LightNavCrossRoadView
import com.didichuxing.map.quarovan.sdk.widget.LightNavStreetView
import com.didichuxing.map.quarovan.sdk.widget.NavCard
import com.didichuxing.map.quarovan.sdk.widget.ZoomButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every view is a nullable field that stays null until attachContainer calls initViews, so each
 * public method tolerates being called before attach or after detach.
 */
class MapSkinView2 :
    MapSkin,
    EngineCallback {

    companion object {

    }

    // 图片下载完成后待显示的附近街景大图/小图
    private var pendingPictureType: PictureShowType? = null;

    // 最近一次请求显示的StreetView大图/小图
    private var nextPictureType: PictureShowType? = null;
    /**
     * Cleared by the load failure path, which makes a download that finishes afterwards bail out
     * and stops any retry.
     */
    private var streetViewResult: MapStreetViewResult? = null;

    /**
     * Becomes true only after the big image download succeeds; every show method returns early
     * while it is false, and download failure, load failure and destroyStreetView set it back.
     */
    private var streetViewLoaded = false;
    /**
     * Caps download retries at one per load; PRE_LOAD sets it back to 0.
     */
    private var retryCount = 0;

    private var zoomButton: ZoomFloatButton? = null;
    /**
     * Set just before the view callback is attached, so the success callback measures the full
     * load time.
     */
    private var loadStartTime = 0L;

    private var navModeButton: NavFloatButton? = null

    /**
     * Receives the computed margins from onLayout, bindRouteInfo, solteTixStateChange and
     * setRouteListener.
     */
    private var layoutListener: RouteChangeListener? = null
    /**
     * Bound to the guidance card; released and replaced in initViews, released on detach, and
     * returned by getRouteModel.
     */
    private var streetViewManager: CardAnimationManager? = null;

    /**
     * Host given to attachContainer; on the non-JP, non-bus path bindRouteInfo does nothing while
     * it is null.
     */
    private var parentContainer: ViewGroup? = null;
    private var rootView: View? = null
    /**
     * Set from ScreenHelper on attach and from onChanged; with isPad it picks the compact or the
     * default layout.
     */
    private var isLandscape = false;

    private var isPad = false

    private var mapSkinContainer: MapSkinContainer? = null
    private var context: Context? = null

    private var topContainer: ConstraintLayout? = null
    private var bottomContainer: ConstraintLayout? = null

    private var navCardView: NavCard? = null

    private var crossRoadView: LightNavCrossRoadView? = null

    /**
     * While true, onLayout skips computing and reporting margins entirely.
     */
    private var orderBroadcasting = false

    /**
     * Mutated in place by bindRouteInfo and read by onLayout as absolute edges; a left, right or
     * bottom value of 0 or less yields a margin of 0.
     */
    private var currentRect: MarginInfo = MarginInfo(0, 0, 0, 0);

    /**
     * Last margins computed by onLayout, used as the fallback rect when no pending one exists.
     */
    private var lastLayoutRect: MarginInfo? = null
    /**
     * Set only on the JP or bus path of bindRouteInfo; while it is non-null, onLayout stops
     * notifying the listener.
     */
    private var pendingRect: MarginInfo? = null
    private var orderInfo: OrderInfo? = null

    private var streetViewFrame: FrameLayout? = null
    private var mapStreetView: MapStreetView? = null
    private var lightStreetView: LightNavStreetView? = null
    private var bottomButtonLayout: BottomButtonLayout? = null
    /**
     * Portrait bottom inset from setBottomInset; 0 means not set, and getBottomOffset then falls
     * back to the button row's bottom edge.
     */
    private var bottomOffset = 0

    private var navigateButton: NavFloatButton? = null
    /**
     * Main-looper handler given to every image download, first attempt and retry alike.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Key passed to the image downloader, written by the requestKey callback in loadStreetView.
     */
    private var streetViewPath = "";

    /**
     * Registered on both the street view card and the engine in initViews, and maps each requested
     * picture type to a show, hide, load or reset step.
     */
    private val streetViewListener: StreetViewCallback =
        object : StreetViewCallback {
            override fun onPictureShow(type: PictureShowType?) {
                when (type) {
                    PictureShowType.BIG -> {
                        // When the image is not loaded, a failure with an empty reason is tracked
                        // and showBigStreetView returns early, but nextPictureType is still
                        // recorded so the download success shows it later.
                        if (!streetViewLoaded) {
                            ToastManager.getInstance().trackBigImageFailReason("");
                        }
                        showBigStreetView();
                        nextPictureType = PictureShowType.BIG;
                    }
                    PictureShowType.SMALL -> {
                        if (!streetViewLoaded) {
                            ToastManager.getInstance().trackBigImageFailReason("");
                        }
                        showSmallStreetView();
                        nextPictureType = PictureShowType.SMALL;
                    }
                    // Nearby types are only recorded here, even if an image is already loaded;
                    // they are shown when showPendingStreetView runs after the next successful
                    // download.
                    PictureShowType.BIG_NEARBY -> {
                        pendingPictureType = PictureShowType.BIG_NEARBY;
                    }
                    PictureShowType.SMALL_NEARBY -> {
                        pendingPictureType = PictureShowType.SMALL_NEARBY;
                    }
                    PictureShowType.SHOW_INQUIRY -> {
                        lightStreetView?.showInquiry();
                    }
                    PictureShowType.HIDE_INQUIRY -> {
                        lightStreetView?.hideInquiryCard();
                    }
                    // Starts a fresh load, which clears both recorded picture types, and allows
                    // one new download retry.
                    PictureShowType.PRE_LOAD -> {
                        loadStreetView();
                        retryCount = 0;
                    }
                    // Commits the tracked data and hides the card, but keeps the loaded flag and
                    // the MapStreetView instance, unlike close.
                    PictureShowType.GONE -> {
                        context?.let { ToastManager.getInstance().commit(it) };
                        resetStreetViewState();
                        MapUtils.logDebug("MapSkinV3", "StreetView GONE all due to change route");
                    }
                    else -> {
                    }
                }
            }

            // Full teardown: see destroyStreetView.
            override fun close() {
                destroyStreetView();
            }
        };

    /**
     * Callback given to MapStreetView: a failure wipes all load state, and a success triggers the
     * big image download.
     */
    private val streetViewCallback: com.didi.map.streetview.StreetViewCallback = object : com.didi.map.streetview.StreetViewCallback {
        override fun onFailure(error: MapStreetViewError) {
            // Clearing the result makes a download that is still running ignore its success and
            // skip its retry.
            streetViewResult = null;
            ToastManager.getInstance().setBigImageReady(false);
            streetViewLoaded = false;
            pendingPictureType = null;
            StreetViewEngine.getInstance(context).setOrderId("");
            // Maps the view error to a code for tracking only; no step below branches on it.
            val errorCode = StreetViewErrorMapper.toErrorCode(error);
            ToastManager.getInstance().trackErrorCode(errorCode);
            resetStreetViewState();
            MapUtils.logDebug("MapSkinV3", "StreetView onLoadError: errorCode = ${error?.getType()}");
            // The toast appears only when the debug config flag is on.
            if (MapDriverApolloConfig.isDebugToastEnabled()) {
                MapUtils.showToastWithDuration(
                    context,
                    "\u9884\u52a0\u8f7d\u5931\u8d25\uff0c${error?.getType()}",
                    1
                );
            }
        }

        // Records metrics and stores the result before starting the download, so the download
        // callbacks can read streetViewResult; streetViewLoaded is left unchanged until the
        // download completes.
        override fun onSuccess(result: MapStreetViewResult?) {
            val currentTimeMillis = System.currentTimeMillis();
            // Elapsed load time, for example a start at 1000 ms and a success at 1450 ms tracks
            // 450.
            val timeSpan = currentTimeMillis - loadStartTime;
            ToastManager.getInstance().trackLoadTime(timeSpan);
            ToastManager.getInstance().trackRequestCount(result!!.requestCount);
            val link: StreetViewLink? = result.streetViewLink;
            if (link != null) {
                ToastManager.getInstance().trackAmapUrl(link.amapUrl);
                ToastManager.getInstance().trackMapboxUrl(link.mapboxUrl);
                ToastManager.getInstance().trackH5FailImageUrl(link.h5FailImageUrl);
            }
            // The small image URL goes to the tracker; only the big image URL is downloaded.
            StreetViewTracker.getInstance().setPhotoData(result.smallStreetViewUrl);
            ToastManager.getInstance().trackNote(result.note);
            streetViewResult = result;
            // streetViewPath (the download's key) is empty when the configured key is used (see
            // loadStreetView). It is set asynchronously by the requestKey callback, so it may still hold the previous
            // value if that callback has not run yet.
            StreetViewImageDownloader.download(
                context,
                streetViewResult?.bigStreetViewUrl,
                downloadCallback,
                mainHandler,
                streetViewPath
            );
        }
    }

    /**
     * Completes the load chain: a success marks the image usable and replays queued requests, and
     * a failure resets the state and may retry once.
     */
    private val downloadCallback: StreetViewImageDownloader.Callback =
        object : StreetViewImageDownloader.Callback {
            override fun onSuccess() {
                // Guards against a download that finishes after a load failure has cleared the
                // result.
                if (streetViewResult == null) {
                    MapUtils.logDebug("MapSkinV3", "onDownloadSuccess: StreetView result is null.");
                    return
                }
                streetViewLoaded = true;
                val engine = StreetViewEngine.getInstance(context);
                // The big image URL is stored as the engine's order id; showBigStreetView reads it
                // back through getOrderId and passes it to showBitmap, so this links the download
                // to the display.
                engine.setOrderId(streetViewResult!!.bigStreetViewUrl);
                MapUtils.logDebug("MapSkinV3", "onDownloadSuccess: StreetView load success.");
                // StreetView 等待加载显示
                showPendingStreetView();
            }

            // State is reset before a retry is considered, so the card stays hidden until a retry
            // succeeds.
            override fun onFailure(reason: String) {
                streetViewLoaded = false;
                ToastManager.getInstance().setBigImageReady(false);
                StreetViewEngine.getInstance(context).setOrderId("");
                MapUtils.logDebug("MapSkinV3", "onDownloadFailed: $reason");
                resetStreetViewState();
                ToastManager.getInstance().trackBigImageFailReason(reason);
                // With retryCount 0 the download runs again and the count becomes 1; a second
                // failure sees 1 and stops. Passing this sends the retry's result back to the same
                // callback.
                if (retryCount < 1 && streetViewResult != null) {
                    MapUtils.logDebug("MapSkinV3", "Retry download: $retryCount");
                    retryCount++;
                    // 重试
                    StreetViewImageDownloader.download(
                        context,
                        streetViewResult!!.bigStreetViewUrl,
                        this,
                        mainHandler,
                        streetViewPath
                    );
                }
            }
        }

    /**
     * Phone landscape layout: topContainer goes to the left pane with the crossroad and street
     * view cards pinned to its top, bottomContainer goes to the right pane with the guidance card,
     * and the button row sits bottom-end in the left pane.
     */
    private fun layoutCompactViews() {
        val leftContainer = mapSkinContainer?.leftContainer;
        val rightContainer = mapSkinContainer?.rightContainer;
        val topParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topParams.gravity = Gravity.TOP;
        leftContainer?.addView(topContainer, topParams)

        val crossRoadParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        crossRoadParams.marginStart = DensityUtil.dp2px(16);
        crossRoadParams.marginEnd = DensityUtil.dp2px(16);
        crossRoadParams.topMargin = DensityUtil.dp2px(18);
        crossRoadParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // Crossroad and street view cards share the same top constraint and margins, so they
        // occupy the same spot and overlap.
        topContainer?.addView(crossRoadView, crossRoadParams)
        val streetViewParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        streetViewParams.marginStart = DensityUtil.dp2px(16);
        streetViewParams.marginEnd = DensityUtil.dp2px(16);
        streetViewParams.topMargin = DensityUtil.dp2px(18);
        streetViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        topContainer?.addView(lightStreetView, streetViewParams);

        val bottomParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.gravity = Gravity.TOP;
        rightContainer?.addView(bottomContainer, bottomParams)
        // 引导视图
        val navCardParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // dp2pxF then toInt truncates: 10.5 dp at density 3 gives 31.5 px, which becomes 31.
        navCardParams.marginStart = DensityUtil.dp2pxF(10.5f).toInt();
        navCardParams.marginEnd = DensityUtil.dp2pxF(10.5f).toInt();
        navCardParams.topMargin = DensityUtil.dp2px(18);
        navCardParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        val view = navCardView;
        // navCardView is typed as NavCard, so it is added only when the instance is also a View.
        if (view is View) {
            bottomContainer?.addView(view, navCardParams);
        }

        // 全览按钮/右侧竖排按钮
        val buttonParams = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        buttonParams.gravity = Gravity.END or Gravity.BOTTOM;
        buttonParams.bottomMargin = DensityUtil.dp2px(8);
        leftContainer?.addView(bottomButtonLayout, buttonParams);

        // Clears any translation left from an earlier layout; setBottomInset positions the row
        // again later.
        bottomButtonLayout?.setTranslationY(0f);
    }

    /**
     * Portrait or tablet layout. On a tablet only the button row is placed in the main container,
     * and the three cards are not added anywhere.
     */
    private fun layoutDefaultViews() {
        val mainContainer = mapSkinContainer?.mainContainer;
        // Guidance, crossroad and street view cards all constrain to the top of topContainer, so
        // they stack on top of one another rather than in a column.
        if (!isPad) {
            val topParams = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
            topParams.gravity = Gravity.TOP;
            mainContainer?.addView(topContainer, topParams);

            // 引导视图
            val navCardParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            navCardParams.topMargin = DensityUtil.dp2px(10);
            navCardParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            val view = navCardView;
            if (view is View) {
                topContainer?.addView(view, navCardParams);
            }

            val crossRoadParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            crossRoadParams.marginStart = DensityUtil.dp2px(10);
            crossRoadParams.marginEnd = DensityUtil.dp2px(10);
            // For example 4.5 dp at density 2.75 gives 12.375 px, which truncates to 12.
            crossRoadParams.topMargin = DensityUtil.dp2pxF(4.5f).toInt();
            crossRoadParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            topContainer?.addView(crossRoadView, crossRoadParams);

            val streetViewParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            streetViewParams.marginStart = DensityUtil.dp2px(10);
            streetViewParams.marginEnd = DensityUtil.dp2px(10);
            streetViewParams.topMargin = DensityUtil.dp2pxF(4.5f).toInt();
            streetViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            topContainer?.addView(lightStreetView, streetViewParams);
        }
        val buttonParams = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END or Gravity.BOTTOM;
        mainContainer?.addView(bottomButtonLayout, buttonParams);

        bottomButtonLayout?.setTranslationY(0f);
    }

    /**
     * Empties top and bottom containers first so their cards can be added again; the compact
     * layout is used only for landscape on a non-tablet.
     */
    private fun layoutViews() {
        clearContainers()
        if (isLandscape && !isPad) {
            layoutCompactViews()
        } else {
            layoutDefaultViews()
        }
    }

    /**
     * Shared hide path for route change, load failure, download failure and destroy: it posts the
     * reset event, hides the card without animation and sets the arrival status to none, but
     * leaves streetViewLoaded and streetViewResult alone.
     */
    private fun resetStreetViewState() {
        EventBus.getDefault().post(StreetViewResetEvent());
        lightStreetView?.hideWithoutAnimation();
        context?.let { StreetViewEngine.getInstance(it).setArrivalStatus(StreetViewEngine.noneValue) };
    }

    /**
     * Needs the context and orientation flags set by attachContainer. Every card starts GONE and
     * clickable, and the card variant depends on LightNavPackHelper.canReport.
     */
    private fun initViews() {
        mapSkinContainer = rootView?.findViewById(R.id.nav_driver_map_skin_container);

        val context = context
        if (context != null) {
            // 引导视图
            if (LightNavPackHelper.getInstance().canReport()) {
                val cardView = LightNavCardViewV3(context);
                cardView.setClickable(true);
                cardView.setVisibility(View.GONE);
                navCardView = cardView;
            } else {
                val cardView = LightNavCardViewV2(context);
                cardView.setClickable(true);
                cardView.setVisibility(View.GONE);
                navCardView = cardView;
            }

            // 全览/全览地图按钮/右侧竖排按钮
            val buttonLayout = BottomButtonLayout(context, isLandscape, isPad);
            bottomButtonLayout = buttonLayout;
            navigateButton = buttonLayout.navigateBtn;

            val zoomBtn = bottomButtonLayout?.zoomBtn;
            zoomButton = zoomBtn;
            zoomBtn?.hide();

            val navModeBtn = bottomButtonLayout?.navModeBtn;
            if (navModeBtn != null) {
                navModeBtn.setVisibility(View.GONE);
                // The tag holds the mode state: "nav" at start, then rewritten by showTip and read
                // by isStarted and getNavData.
                navModeBtn.setTag("nav");
                navCardView?.setNavButton(navModeBtn);
            }
            navModeButton = navModeBtn;
            topContainer = ConstraintLayout(context);
            bottomContainer = ConstraintLayout(context);
            val roadView = LightNavCrossRoadView(context);
            roadView.setClickable(true);
            roadView.setVisibility(View.GONE);
            crossRoadView = roadView;

            streetViewFrame = FrameLayout(context);
            val streetView = LightNavStreetView(context);
            streetView.setClickable(true);
            streetView.setVisibility(View.GONE);
            streetView.setShowStreetViewCallback(streetViewListener);
            lightStreetView = streetView;
            // Releases any manager from an earlier attach before binding a new one to the freshly
            // built card.
            streetViewManager?.let {
                it.release();
                streetViewManager = null;
            }
            val controller = CardAnimationManager();
            controller.setCard(navCardView);
            streetViewManager = controller;

            // The engine gets the same near and far distances for offset and viewport, and the
            // same listener as the card, so either source drives the show logic.
            StreetViewEngine.getInstance(context).setOffset(StreetViewEngine.nearDistance, StreetViewEngine.farDistance);
            StreetViewEngine.getInstance(context).setViewport(StreetViewEngine.nearDistance, StreetViewEngine.farDistance);
            StreetViewEngine.getInstance(context).setListener(streetViewListener);
        }
        // Runs even when context is null; detachContainer unregisters only when context is set.
        EventBus.getDefault().register(this);
    }

    private fun clearContainers() {
        topContainer?.removeAllViews();
        bottomContainer?.removeAllViews();
    }

    /**
     * Requires a downloaded image and a context. The reset event is posted before showing, the
     * bitmap is looked up by the engine's order id, and topContainer is brought to the front so
     * the card draws above its siblings.
     */
    private fun showBigStreetView() {
        if (!streetViewLoaded) {
            MapUtils.logDebug("MapSkinV3", "Show big StreetView error: bitmap download failed.");
            return;
        }
        EventBus.getDefault().post(StreetViewResetEvent());

        val context = context
        if (context == null) {
            MapUtils.logDebug("MapSkinV3", "Show big StreetView error: context is null.");
            return;
        }

        lightStreetView?.showBitmap(StreetViewEngine.getInstance(context).getOrderId());
        StreetViewEngine.getInstance(context).setArrivalStatus(StreetViewEngine.defaultValue);
        topContainer?.bringToFront();
        ToastManager.getInstance().trackShow(context, 1);

        MapUtils.logDebug("MapSkinV3", "Show big StreetView");
    }

    /**
     * Showing the small view means hiding the big card and posting an event that another
     * subscriber handles; nothing happens when the card view is null.
     */
    private fun showSmallStreetView() {
        if (!streetViewLoaded) {
            MapUtils.logDebug("MapSkinV3", "Show small StreetView error: bitmap download failed");
            return;
        }
        val streetView = lightStreetView
        if (streetView != null) {
            streetView.hideWithoutAnimation();
            EventBus.getDefault().post(ShowSmallStreetViewEvent());
        }
    }

    /**
     * Clears both recorded picture types so requests for an earlier image are not replayed. The
     * engine's parameters get the configured horizontal view and year, and the MapStreetView is
     * created once, with onCreate before onResume, then reused on later loads.
     */
    private fun loadStreetView() {
        val context = context
        if (context == null) {
            MapUtils.logDebug("MapSkinV3", "Show StreetView error: context is null.");
            return;
        }
        pendingPictureType = null;
        nextPictureType = null;

        val streetViewParam = StreetViewEngine.getInstance(context).getStreetView();

        if (streetViewParam == null) {
            MapUtils.logDebug("MapSkinV3", "Show StreetView error: param is null.");
            return;
        }
        streetViewParam.setHorizontalShowView(MapDriverApolloConfig.getHorizontalShowView());
        val validTime = MapDriverApolloConfig.getStreetViewYear();
        streetViewParam.setStreetViewYear(validTime);

        // Only the first load, or the first after destroyStreetView drops the instance, creates
        // and attaches a new view.
        if (mapStreetView == null) {
            val streetView = MapStreetView(context);
            mapStreetView = streetView;
            streetView.onCreate();
            streetView.onResume();
            streetViewFrame?.removeAllViews();
            streetViewFrame?.addView(mapStreetView);
        }
        mapStreetView?.setStreetViewParam(streetViewParam);
        // Set right before the callback is attached, because the success callback subtracts this
        // value.
        loadStartTime = System.currentTimeMillis();
        mapStreetView?.setStreetViewCallback(streetViewCallback);
        // When the configured key is enabled and handed out, the downloader gets no key and the
        // view uses the configured one. Otherwise the key must be non-null, or the !! throws.
        ToastManager.getInstance().requestKey(
            StreetViewConfig.isMcKeyEnabled()
        ) { path, isImageExist ->
            val useLocalImage = StreetViewConfig.isMcKeyEnabled() && isImageExist;
            streetViewPath = if (useLocalImage) "" else path!!;
            // 下次不下载
            mapStreetView?.setUseMcKey(useLocalImage);
        }
    }

    /**
     * Runs on the main thread for posted ShowBigStreetViewEvent instances, with the same loaded
     * and context checks as any other show request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowBigStreetViewEvent(event: ShowBigStreetViewEvent?) {
        showBigStreetView();
    }

    /**
     * Marks the big image ready, then shows the pending nearby type and then the last requested
     * type; both can run. For example, with BIG_NEARBY pending and SMALL next, the big card is
     * shown and then hidden by the small step.
     */
    private fun showPendingStreetView() {
        if (!streetViewLoaded) {
            return;
        }
        ToastManager.getInstance().setBigImageReady(true);
        var port: PictureShowType? = pendingPictureType;
        if (port === PictureShowType.BIG_NEARBY) {
            showBigStreetView();
        } else if (port === PictureShowType.SMALL_NEARBY) {
            showSmallStreetView();
        }
        port = nextPictureType;
        if (port != null) {
            if (port === PictureShowType.BIG) {
                showBigStreetView();
            } else if (port === PictureShowType.SMALL) {
                showSmallStreetView();
            }
        }
    }

    /**
     * The container is told first, then views are re-laid out, then each child gets the new flags.
     * The navigate button shows only on a phone in landscape with an order of type one or four.
     */
    private fun refreshViews() {
        mapSkinContainer?.onChanged(isLandscape, isPad);
        layoutViews();
        navCardView?.onChanged(isLandscape, isPad);
        crossRoadView?.onChanged(isLandscape, isPad);
        lightStreetView?.onChanged(isLandscape, isPad);
        bottomButtonLayout?.onChanged(isLandscape, isPad);
        zoomButton?.onChanged(isLandscape, isPad);
        navModeButton?.onChanged(isLandscape, isPad);
        navigateButton?.onChanged(isLandscape, isPad);
        navigateButton?.setVisibility(
            if (!isPad && isLandscape && (OrderInfoUtils.isOrderTypeOne(orderInfo) || OrderInfoUtils.isOrderTypeFour(orderInfo))) View.VISIBLE else View.GONE
        );
    }

    /**
     * Zoom limits are applied only while the button is visible.
     */
    override fun updateNavState(visible: Boolean, zoomInEnabled: Boolean, zoomOutEnabled: Boolean) {
        zoomButton?.let {
            if (visible) {
                it.show();
                it.setZoomState(zoomInEnabled, zoomOutEnabled);
            } else {
                it.hide();
            }
        }
    }

    /**
     * Expanding sets the mode button to the opposite of its tag: tag "all_route" calls showTip
     * with "nav", any other tag calls it with "all_route". A top or height of 0 means it is not
     * laid out yet, which is logged with source 2.
     */
    override fun setCardExpanded(visible: Boolean, isLandscape: Boolean) {
        navModeButton?.let {
            if (visible) {
                it.visibility = View.VISIBLE;
                val isAllRoute: Boolean = "all_route" == it.tag;
                showTip(if (isAllRoute) "nav" else "all_route", isLandscape)
                if (it.top == 0 || it.height == 0) {
                    EventLogger.trackModeButtonSwitch(it.height, it.top, 2);
                }
            } else {
                it.visibility = View.GONE;
            }
        }
    }

    /**
     * Portrait only: root height minus bottomOffset, for example 1920 - 300 = 1620; 0 in landscape
     * or when detached.
     */
    override fun getCardHeight(): Int {
        return if (rootView != null && !isLandscape) rootView!!.height - bottomOffset else 0
    }

    /**
     * On the JP or bus path the rect is stored as pending and sent straight to the listener, or
     * lastLayoutRect when it is null. Otherwise the edges are copied into currentRect and a layout
     * is requested so onLayout recomputes the margins.
     */
    override fun bindRouteInfo(rect: MarginInfo?, c: Context?) {
        if (MapUtils.isJp(c) || MapUtils.isBus(c)) {
            pendingRect = rect;
            layoutListener?.onRouteChanged(
                if (rect != null) rect else lastLayoutRect
            );
        } else {
            if (parentContainer == null || rect == null) {
                return;
            }
            // Copies field by field so currentRect keeps the same instance; an unchanged rect
            // causes no layout pass.
            if (currentRect != rect) {
                currentRect.left = rect.left
                currentRect.right = rect.right
                currentRect.top = rect.top
                currentRect.bottom = rect.bottom;
                parentContainer?.requestLayout();
                parentContainer?.invalidate();
            }
        }
    }

    /**
     * Engine flags and the loaded state are cleared only when a context exists. The MapStreetView
     * is paused, destroyed and dropped so the next load creates a new one, and the finally block
     * hides the card even when teardown throws.
     */
    fun destroyStreetView() {
        try {
            val context = context;
            if (context != null) {
                StreetViewEngine.getInstance(context).setInquiryShown(false);
                StreetViewEngine.getInstance(context).setOrderId("");
                ToastManager.getInstance().setBigImageReady(false);
                streetViewLoaded = false;
                ToastManager.getInstance().commit(context);
            }

            mapStreetView?.let {
                it.onPause()
                it.onDestroy()
                mapStreetView = null;
            }
        } catch (e: Exception) {
            MapUtils.logDebug("MapSkinV3", "Destroy StreetView error: +${e.message}")
        } finally {
            resetStreetViewState()
        }
    }

    /**
     * Passes the orientation to the card style and to the three buttons only; no layout is redone.
     */
    override fun setGuidanceVisible(isLandscape: Boolean) {
        navCardView?.setNavCardStyle(isLandscape);
        navigateButton?.setLandscape(isLandscape)
        navModeButton?.setLandscape(isLandscape)
        zoomButton?.setLandscape(isLandscape)
    }

    /**
     * When enabled with a known rect, the stored rect's bottom is overwritten in place and
     * reported, for example (0, 120, 0, 80) with padding 240 becomes (0, 120, 0, 240). When
     * disabled, a layout is requested so onLayout recomputes the margins.
     */
    override fun solteTixStateChange(enable: Boolean, bottomPadding: Int) {
        orderBroadcasting = enable;

        val old = lastLayoutRect;
        if (enable && old != null) {
            layoutListener?.let {
                old.bottom = bottomPadding
                it.onRouteChanged(old);
            }
        } else {
            parentContainer?.requestLayout();
        }
    }

    /**
     * True only when the mode button is visible and its tag is "all_route".
     */
    override fun isStarted(): Boolean {
        return navModeButton?.let { it.visibility == View.VISIBLE && "all_route" == navModeButton?.tag }
            ?: false
    }

    /**
     * A new listener immediately receives the pending rect, or the last computed one, but only
     * while attached.
     */
    override fun setRouteListener(listener: RouteChangeListener?) {
        layoutListener = listener
        if (context != null && listener != null) {
            listener.onRouteChanged(if (pendingRect != null) pendingRect else lastLayoutRect)
        }
    }

    /**
     * Stores cmdKey as the button's tag. "all_route" sets the preview text and icons and the card
     * title "nav"; any other key, null included, sets the follow text and exit icons with the
     * title "all_route". The text is empty when there is no context.
     */
    override fun showTip(cmdKey: String?, isLandscape: Boolean) {
        navModeButton?.let {
            it.tag = cmdKey
            if ("all_route" == cmdKey) {
                getNavCardView()?.setTitleText("nav");
                var showText: String? = null;
                context?.let { c -> showText = c.resources?.getString(R.string.tts_route_preview) };
                it.text = showText ?: ""

                it.portSrcResId = R.drawable.ic_preview_route_port_new;
                it.portSrcNightResId = R.drawable.ic_preview_route_port_new_night;

                it.landSrcResId = R.drawable.ic_preview_route_new;
                it.landSrcNightResId = R.drawable.ic_preview_route_new_night;
            } else {
                getNavCardView()?.setTitleText("all_route");
                var showText: String? = null;
                context?.let { c -> showText = c.resources?.getString(R.string.s_nav_follow) };
                it.text = showText ?: ""

                it.portSrcResId = R.drawable.ic_exit_route_port_new;
                it.portSrcNightResId = R.drawable.ic_exit_route_port_new_night;

                it.landSrcResId = R.drawable.ic_exit_route_new;
                it.landSrcNightResId = R.drawable.ic_exit_route_new_night;
            }

            it.setLandscape(isLandscape)
        }
    }

    /**
     * Landscape returns -1. In portrait a set bottomOffset wins, otherwise the button row's bottom
     * edge is used, and 0 when there is no row.
     */
    override fun getBottomOffset(): Int {
        return if (isLandscape) -1 else if (bottomOffset == 0) if (bottomButtonLayout != null)
            bottomButtonLayout!!.bottom else 0 else bottomOffset
    }

    /**
     * Only top padding is applied, and both containers get the same value.
     */
    override fun setMapPadding(paddingTop: Int) {
        topContainer?.setPadding(0, paddingTop, 0, 0)
        bottomContainer?.setPadding(0, paddingTop, 0, 0)
    }

    /**
     * Acts only when the container and the context are non-null. Nulling rootView lets a later
     * attachContainer rebuild everything, and the EventBus unregister pairs with the register in
     * initViews.
     */
    override fun detachContainer(container: ViewGroup?) {
        if (container != null && context != null) {
            rootView?.let {
                container.removeView(it)
                rootView = null
            }
            destroyStreetView();
            context = null;
            streetViewManager?.let {
                it.release();
                streetViewManager = null;
            }
            lightStreetView?.let {
                it.destroy();
                lightStreetView = null;
            }
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs only when no root view exists yet, so repeated attaches are ignored. The layout is
     * inflated without a parent and then added at full size, and initViews must run before
     * refreshViews, which lays out the views it creates.
     */
    override fun attachContainer(container: ViewGroup?) {
        container?.let {
            if (rootView == null) {
                isLandscape = ScreenHelper.isFeatureAvailable(it.context)
                isPad = ScreenHelper.isEnabled(it.context);
                parentContainer = it
                context = it.context
                rootView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
                it.addView(
                    rootView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                initViews()
                refreshViews()
            }
        }
    }

    /**
     * Stores the new flags and rebuilds the layout; the flags passed to constructors in initViews
     * are not updated.
     */
    override fun onChanged(isLandscape: Boolean, isPad: Boolean) {
        this.isLandscape = isLandscape
        this.isPad = isPad
        refreshViews()
    }

    /**
     * Turns currentRect's absolute edges into margins inside the given bounds. For example, bounds
     * right 1080 and bottom 1920, currentRect (40, 100, 1040, 1700), and a visible topContainer
     * with bottom 300 give (40, 300, 40, 220).
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (orderBroadcasting) {
            return
        }
        var actualTop: Int = maxOf(0, currentRect.top);
        topContainer?.run {
            if (visibility == View.VISIBLE) {
                // 顶部容器
                actualTop = maxOf(actualTop, this.bottom)
            }
        }
        val actualLeft: Int = if (currentRect.left > 0) maxOf(0, currentRect.left - left) else 0;
        val actualRight: Int = if (currentRect.right > 0) maxOf(0, right - currentRect.right) else 0;
        val actualBottom: Int = if (currentRect.bottom > 0) maxOf(0, bottom - currentRect.bottom) else 0;
        val rect = MarginInfo(actualLeft, actualTop, actualRight, actualBottom);
        // Reports only a changed rect and only when no pending rect exists, but lastLayoutRect is
        // always updated.
        if (lastLayoutRect != rect && pendingRect == null) {
            // Zoom back is forced when either the animation option or the SDK status is off.
            if (!DriverDModeAnimApollo.getInstance().isOptModeAnim() || !MapSdkStatus.isEnabled()) {
                zoomButton?.setForceZoomBack(true)
            }
            layoutListener?.onRouteChanged(rect);
        }
        lastLayoutRect = rect;
    }

    /**
     * Portrait only. Stores the inset and moves the button row so its bottom edge sits on it: an
     * inset of 1500 with a height of 200 puts y at 1300. A nonzero top with zero height is logged
     * with source 1.
     */
    override fun setBottomInset(bo: Int) {
        if (!isLandscape) {
            bottomOffset = bo

            bottomButtonLayout?.run {
                val height = this.height
                val top = this.top
                if (top != 0 && height == 0) {
                    EventLogger.trackModeButtonSwitch(height, top, 1);
                }
                y = (bottomOffset - this.height).toFloat()
            }
        }
    }

    /**
     * Uses the same order-type rule as refreshViews but checks only isLandscape, not isPad.
     */
    override fun setOrderInfo(info: OrderInfo?) {
        orderInfo = info;
        navigateButton?.visibility =
            if (isLandscape && (OrderInfoUtils.isOrderTypeOne(info) || OrderInfoUtils.isOrderTypeFour(info))) View.VISIBLE else View.GONE
    }

    /**
     * Landscape calls are dropped; otherwise this behaves like setBottomInset.
     */
    override fun setRightBottom(bo: Int) {
        if (isLandscape) {
            return
        }
        setBottomInset(bo)
    }

    /**
     * Layout inflated by attachContainer as the root view.
     */
    fun getLayoutResId(): Int {
        return 2131494038
    }

    /**
     * Returns the mode tag set by initViews or showTip, or null before attach.
     */
    override fun getNavData(): Any? {
        return navModeButton?.tag
    }

    override fun getContentView(): View? {
        return rootView?.findViewById(R.id.map_router_driver_map_skin)
    }

    /**
     * Reports the guidance card's visibility, and isActive below reports its expansion; both are
     * false when no card exists.
     */
    override fun isPaused(): Boolean {
        return navCardView?.isVisibleCard() ?: false
    }

    override fun isActive(): Boolean {
        return navCardView?.isExpanded() ?: false
    }

    override fun showMessage(straightRoad: String?, driveRoad: Int) {
        crossRoadView?.show(straightRoad, driveRoad)
    }

    override fun getMapTop(): Int {
        return super.getMapTop();
    }

    override fun getZoomButton(): ZoomButton? {
        return zoomButton
    }

    override fun getCardAlpha(): Float {
        return super.getCardAlpha();
    }

    override fun getStartIcon(): ImageView? {
        return super.getStartIcon();
    }

    /**
     * Based only on the crossroad card's visibility.
     */
    override fun isCardShown(): Boolean {
        return crossRoadView?.let {
            it.visibility == View.VISIBLE
        } ?: false
    }

    override fun setCardAlpha(alpha: Float) {
        navCardView?.onDrawerSlide(alpha);
    }

    override fun getRouteModel(): CardAnimationManager? {
        return streetViewManager
    }

    override fun getStreetView(): LightNavStreetView? {
        return lightStreetView
    }

    override fun getMapBottom(): Int {
        return super.getMapBottom();
    }

    override fun getNavCardView(): NavCard? {
        return navCardView;
    }

    override fun setMapLocked(isCar: Boolean) {
        super.setMapLocked(isCar);
    }

    override fun dismissCard() {
        crossRoadView?.dismiss();
    }

    /**
     * Returns the navigate button, not a card.
     */
    override fun getCardView(): View? {
        return navigateButton;
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Last margins computed by onLayout; getCurrentRouteInfo returns the JP or bus pending rect
     * instead.
     */
    override fun getRouteInfo(): MarginInfo? {
        return lastLayoutRect;
    }

    override fun setBottomCardVisible(showNavigateBtn: Boolean, showModeButton: Boolean) {
        super.setBottomCardVisible(showNavigateBtn, showModeButton);
    }

    override fun setLeftBottom(leftBottom: Int) {
        super.setLeftBottom(leftBottom);
    }

    /**
     * Only the root view's visibility changes; child state is kept.
     */
    override fun setVisibility(visibility: Int) {
        rootView?.visibility = visibility;
    }

    override fun getCurrentRouteInfo(): MarginInfo? {
        return pendingRect;
    }

    override fun isNavShowing(): Boolean {
        return navCardView?.isShowing() ?: false;
    }

    override fun getEndIcon(): ImageView? {
        return super.getEndIcon();
    }

    /**
     * The listener goes on the mode button, the same button whose tag tracks the mode.
     */
    override fun setCardClickListener(listener: View.OnClickListener?) {
        navModeButton?.setOnClickListener(listener);
    }
}
