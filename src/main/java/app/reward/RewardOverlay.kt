/*
 * Draws reward dispatch data on a map: for each cached reward it places a clickable bubble marker
 * at the first hot area's fence center, draws that fence's polygons once per fence id, may show a
 * RewardCard, and starts a countdown for rewards with dispatch status 3. drawDispatchData is the
 * entry point and calls reset before each redraw, which removes markers and polygons by tag,
 * unregisters the click listener, dismisses the card and disposes countdowns. The click listener
 * and onVisibilityChanged both read the shared markers, markerInfos and polygonsByFence
 * collections. When a countdown ends, or has already run out, a dispatch action is requested, and
 * a successful model is handed to HomePageController once it is ready.
 */
package app.reward

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.didi.common.map.CommonMap
import com.didi.common.map.model.BitmapDescriptorFactory
import com.didi.common.map.model.LatLng
import com.didi.common.map.model.Marker
import com.didi.common.map.model.MarkerOptions2
import com.didi.common.map.model.Polygon
import com.didi.common.map.model.PolygonOptions
import com.didi.map.sdk.homepage.HomePageController
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo
import com.didi.map.sdk.homepage.util.BitmapUtil2
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didi.map.sdk.homepage.util.MapElementSetUtil
import com.didi.map.sdk.homepage.util.RewardDispatchMapUtil
import com.didichuxing.driver.sdk.BaseRawActivity
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.ui.text.GlobalTextView
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import map.listener.MarkerFilter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.driver.proxy.ActivityRouter
import app.ui.util.ScreenUtil
import ui.DispatchApi
import ui.RewardCache
import java.util.concurrent.TimeUnit

class RewardOverlay(val context: Context, private val map: CommonMap) : DrawDispatcher(context) {

    /**
     * Uses the given context if it is an Activity or if no launched activity is found, otherwise
     * the launched activity; RewardCard is built from this value.
     */
    private val hostContext: Context? =
        if (context is Activity || BaseRawActivity.findLaunchedActivity() == null) context
        else BaseRawActivity.findLaunchedActivity()

    /**
     * The list currently drawn; it is null after reset, and drawDispatchData compares it with the
     * cache to decide whether to redraw.
     */
    private var rewards: MutableList<RewardDispatchInfo>? = null
    private val markers = arrayListOf<Marker?>()
    /**
     * Keyed by marker id, so the click listener can map a tapped marker back to its reward.
     */
    private val markerInfos = hashMapOf<String, RewardDispatchInfo>()
    /**
     * Keyed by fence id, so rewards sharing a fence draw its polygons once and onVisibilityChanged
     * can toggle them.
     */
    private val polygonsByFence = hashMapOf<String, MutableList<Polygon>>()
    private var card: RewardCard? = null
    /**
     * countdownTask keeps only the latest subscription, while countdownTasks collects every one so
     * reset can dispose them all.
     */
    private var countdownTask: Disposable? = null
    private val countdownTasks = CompositeDisposable()

    var cardHidden: Boolean = false

    /**
     * Runs only while cardHidden is false and rewards is set; addRewardMarkers sets cardHidden to
     * true when it shows the card, so later calls in that pass skip the zoom.
     */
    private fun zoomToReward() {
        if (!cardHidden && rewards != null) {
            RewardDispatchMapUtil.showHotAreas(ScreenUtil.dpToPx(200F), map, context)
        }
    }

    /**
     * A null area gives an empty list; every point inside a non-null area must be non-null because
     * of the !! on it.
     */
    private fun toLatLngs(area: List<RewardDispatchInfo.HotArea.MapPoint?>?): MutableList<LatLng> {
        return mutableListOf<LatLng>().apply {
            area?.forEach { point -> add(LatLng(point!!.lat, point.lng)) }
        }
    }

    /**
     * A reward with no hot area gets no marker but still goes through the card and countdown
     * steps; zoomToReward runs once per reward, and the listener is added once after the loop.
     */
    private fun addRewardMarkers(rewardItems: List<RewardDispatchInfo>) {
        for (reward in rewardItems) {
            val hotArea = reward.hotArea
            if (!hotArea.isNullOrEmpty()) {
                val fenceItem = hotArea[0]
                // A null fence id or center skips only this reward, so later rewards still get
                // markers and the marker click listener is still registered.
                val fenceId = fenceItem?.fenceId ?: continue
                val center = fenceItem.fenceCenter ?: continue
                val latLng = LatLng(center.lat, center.lng)
                val markerView = buildMarkerView(reward)
                // zIndex 4 keeps the bubble above the fence polygons, which are drawn at zIndex 1.
                val markerOptions = buildMarkerOptions(latLng, BitmapUtil2.viewToBitmap(markerView)!!, 4)
                // Every marker shares the tag "reward_marker", so reset removes all of them with
                // one call.
                val marker = map.addMarker("reward_marker", markerOptions)
                markers.add(marker)
                markerInfos[marker.id] = reward
                // 该围栏的多边形已绘制过时，跳过多边形绘制
                if (!polygonsByFence.containsKey(fenceId)) {
                    val polygons = buildFencePolygons(fenceItem)
                    polygons?.let {
                        polygonsByFence[fenceId] = it
                    }
                }
            }
            
            // isHideCard 为 0 时显示卡片
            if (reward.isHideCard == 0) {
                // A card that is already showing is refreshed with updateContent rather than
                // rebound to this reward; otherwise the existing card is reused (or a new one
                // created), bound and shown.
                if (card?.isShowing() != true) {
                    cardHidden = true
                    card = (card ?: RewardCard(hostContext!!, map)).apply {
                        bind(reward)
                        show()
                    }
                } else {
                    card?.updateContent()
                }
            }
            
            // The countdown is measured from the time the driver reached the hot area.
            if (reward.dispatchStatus == 3) {
                scheduleHotAreaCountdown(
                    reward.recomId,
                    reward.arrHotAreaTs,
                    reward.hotAreaCountdown
                )
            }
            
            zoomToReward()
        }
        map.addMarkerClickListener(markerClickListener)
    }

    private fun buildMarkerView(reward: RewardDispatchInfo): View {
        // A fresh view is inflated for each reward and later turned into the marker bitmap.
        val markerView = View.inflate(context, R.layout.view_reward_marker, null)
        val imgIcon = markerView.findViewById<ImageView>(R.id.img_bubble)
        val titleView = markerView.findViewById<GlobalTextView>(R.id.marker_title)
        val contentView = markerView.findViewById<GlobalTextView>(R.id.marker_content)
        val triangle = markerView.findViewById<ImageView>(R.id.img_go_detail)
        val markerBackground = markerView.findViewById<View>(R.id.layout_marker)
        val triangleBg = markerView.findViewById<View>(R.id.view_triangle).background
        val iconContainer = markerView.findViewById<LinearLayout>(R.id.icon_container)

        iconContainer.removeAllViews()
        // One styled text view is added per icon entry; the container is cleared first so icons
        // are never doubled.
        reward.bubbleInfo?.icons?.takeIf { it.isNotEmpty() }?.let {
            reward.bubbleInfo?.icons?.forEach { iconUrl ->
                val iconView = GlobalTextView(context)
                MapElementSetUtil.bindTextStyle(context, iconView, iconUrl, NightModeHelper.isNightModeActive(context))
                iconContainer.addView(iconView)
            }
        }
        triangle?.setColorFilter(Color.parseColor("#999999"))

        // Night mode uses darkColor with a translucent white background, day mode uses color with
        // a translucent dark background; the triangle is tinted only when its background is a
        // GradientDrawable.
        if (NightModeHelper.isNightModeActive(context)) {
            imgIcon.setColorFilter(ColorUtil.parseColorOrDefault(reward.bubbleInfo.darkColor))
            markerBackground.setBackgroundColor(ColorUtil.parseColorOrDefault("#33FFFFFF"))
            if (triangleBg is GradientDrawable) {
                AssitHookUtil.setColor(triangleBg, ColorUtil.parseColorOrDefault(reward.bubbleInfo.darkColor))
            }
        } else {
            markerBackground.setBackgroundColor(ColorUtil.parseColorOrDefault("#14333333"))
            imgIcon.setColorFilter(ColorUtil.parseColorOrDefault(reward.bubbleInfo.color))
            if (triangleBg is GradientDrawable) {
                AssitHookUtil.setColor(triangleBg, ColorUtil.parseColorOrDefault(reward.bubbleInfo.color))
            }
        }
        MapElementSetUtil.bindTextStyle(context, titleView, reward.bubbleInfo.title, NightModeHelper.isNightModeActive(context))
        MapElementSetUtil.bindTextStyle(context, contentView, reward.bubbleInfo.content, NightModeHelper.isNightModeActive(context))
        return markerView
    }

    private fun buildMarkerOptions(position: LatLng, icon: Bitmap, zIndex: Int): MarkerOptions2 {
        val options = MarkerOptions2()
        options.icon(BitmapDescriptorFactory.fromBitmap(icon))
        // The anchor (0.5, 1.0) puts the bottom center of the bubble on the fence center.
        options.anchor(0.5F, 1.0F)
        options.zIndex(zIndex)
        options.position(position)
        options.clickable(true)
        return options
    }

    /**
     * Returns null when there is no mapItem, so the caller records nothing for the fence and a
     * later reward with the same fence id tries again.
     */
    private fun buildFencePolygons(fenceItem: RewardDispatchInfo.HotArea): MutableList<Polygon>? {
        val mapItem = fenceItem.mapItem
        if (mapItem.isNullOrEmpty()) {
            return null
        }
        val polygons = mutableListOf<Polygon>()
        for ((i, area) in mapItem.withIndex()) {
            val options = PolygonOptions().apply {
                points(toLatLngs(area))
                // A non-null fenceStyle takes precedence over the colors on the hot area itself;
                // stroke width is set only together with a stroke color.
                val fenceStyle = fenceItem.fenceStyle
                if (fenceStyle != null) {
                    fenceStyle.fenceColor?.let {
                        fillColor(ColorUtil.parseColorWithAlpha(it, fenceStyle.fenceTrans))
                    }
                    fenceStyle.frameColor?.let {
                        strokeColor(ColorUtil.parseColorWithAlpha(it, fenceStyle.frameTrans))
                        strokeWidth(ScreenUtil.dpToPx(4F))
                    }
                } else {
                    fenceItem.fenceColor?.let {
                        fillColor(ColorUtil.parseColorWithAlpha(it, fenceItem.fenceTrans))
                    }
                    fenceItem.frameColor?.let {
                        strokeColor(ColorUtil.parseColorWithAlpha(it, fenceItem.frameTrans))
                        strokeWidth(ScreenUtil.dpToPx(4F))
                    }
                }
                zIndex(1)
            }
            // The tag is fenceId + "_reward_polygon" + ring index, e.g. fence "A", ring 1 gives
            // "A_reward_polygon1"; reset rebuilds these same tags, and a null result from the map
            // is left out of the list.
            map.addPolygon(fenceItem.fenceId!! + "_reward_polygon" + i, options)?.let {
                polygons.add(it)
            }
        }
        return polygons
    }

    /**
     * Click type 0 re-shows the card; any other type opens markerJumpUrl when it is non-empty.
     * Only markers found in markerInfos are tracked, yet the listener returns true for every
     * marker.
     */
    private val markerClickListener = MarkerFilter { marker ->
        if (markerInfos.containsKey(marker?.id)) {
            val info = markerInfos[marker?.id]
            if (info?.markerClickType == 0) {
                card?.show()
            } else if (!TextUtils.isEmpty(info?.markerJumpUrl)) {
                ActivityRouter.getInstance().openUrl(DriverApplication.getInstance(), info?.markerJumpUrl)
            }
            DispatchTracker.trackBubbleShow(info?.recomId, info?.dispatchStatus ?: -1)
        }
        true
    }

    /**
     * Times are in seconds. With arrHotAreaTs 1000, now 1030 and hotAreaCountdown 60, elapsed is
     * 30 and remaining is 30; at now 1070 remaining is -10 and the action is fetched at once. An
     * arrival time in the future (elapsed below 0) schedules nothing.
     */
    private fun scheduleHotAreaCountdown(dispatchId: String, arrHotAreaTs: Long, hotAreaCountdown: Int) {
        val now = System.currentTimeMillis() / 1000
        val elapsed = now - arrHotAreaTs
        if (elapsed < 0) {
            return
        }
        val remaining = hotAreaCountdown - elapsed
        if (remaining <= 0) {
            DispatchApi.fetchDispatchAction(dispatchId, 2, ShowDispatchCallback())
            return
        }
        // Emits remaining ticks one second apart, the first at once, so 30 ticks end at about 29
        // s; completion is observed on the main thread, where onCountdownFinished runs.
        countdownTask = Observable.intervalRange(
            0L,
            remaining,
            0L,
            1L,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { onCountdownFinished(dispatchId) }
            .subscribe()
        countdownTask?.let { countdownTasks.add(it) }
    }

    private fun onCountdownFinished(dispatchId: String) {
        DispatchApi.fetchDispatchAction(dispatchId, 2, RetryDispatchCallback())
    }

    /**
     * On errno 0 the model is passed to HomePageController through addInitCallback, with 1 and
     * null; failures are ignored.
     */
    class ShowDispatchCallback : ResponseCallback<DispatchInfoModel?> {
        override fun onSuccess(requestId: String?, model: DispatchInfoModel?) {
            if (model != null && model.errno == 0) {
                HomePageController.addInitCallback(object : HomePageController.ControllerCallback {
                    override fun onControllerReady(controller: HomePageController) {
                        controller.onDispatchInfo(model, 1, null)
                    }
                })
            }
        }

        override fun onFailure(requestId: String?, response: NBaseResponse?) = Unit
    }

    /**
     * Same success handling as ShowDispatchCallback; this one is used when a scheduled countdown
     * completes.
     */
    class RetryDispatchCallback : ResponseCallback<DispatchInfoModel?> {
        override fun onSuccess(requestId: String?, model: DispatchInfoModel?) {
            if (model != null && model.errno == 0) {
                HomePageController.addInitCallback(object : HomePageController.ControllerCallback {
                    override fun onControllerReady(controller: HomePageController) {
                        controller.onDispatchInfo(model, 1, null)
                    }
                })
            }
        }

        override fun onFailure(requestId: String?, response: NBaseResponse?) = Unit
    }

    /**
     * Polygon tags are removed twice: once from the recorded polygonsByFence lists and again from
     * each reward's first hot area ring count. Both use the tag format built in
     * buildFencePolygons.
     */
    override fun reset() {
        if (map == null) return
        map.remove("reward_marker")
        // Every ring index of each drawn hot area has its tag removed, so a polygon the map
        // declined to add does not shift the tags of the later ones.
        polygonsByFence.forEach { (fenceId, polygons) ->
            polygons.forEachIndexed { index, _ ->
                map.remove(fenceId + "_reward_polygon" + index)
            }
            polygons.clear()
        }
        rewards?.forEach { reward ->
            val area = reward.hotArea?.firstOrNull() ?: return@forEach
            area.mapItem?.indices?.forEach { index ->
                map.remove(area.fenceId + "_reward_polygon" + index)
            }
        }
        // The listener is removed here because addRewardMarkers adds it again on every redraw.
        map.removeMarkerClickListener(markerClickListener)
        card?.dismiss()
        polygonsByFence.clear()
        markers.clear()
        markerInfos.clear()
        rewards = null
        // CompositeDisposable.clear disposes every countdown it holds but keeps the container
        // usable for the next draw.
        countdownTask?.dispose()
        countdownTasks.clear()
    }

    /**
     * Redraws when the drawn list no longer matches the cache or when cardShow forces it; reset
     * runs first so tags, listeners and countdowns from the previous draw do not pile up.
     */
    override fun drawDispatchData(cardShow: Boolean) {
        val manager: RewardCache = RewardCache
        if (!manager.matchesCachedRewards(rewards) || cardShow) {
            reset()
            rewards = manager.getCachedRewards().toMutableList()
            rewards?.let { list ->
                addRewardMarkers(list)
                isEnabled = true
            }
        }
    }

    /**
     * Markers and polygons follow the visibility flag; the card is dismissed when hiding but not
     * re-shown when visible again.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        markers.forEach { it?.setVisible(visible) }
        polygonsByFence.forEach { (_, polygons) ->
            polygons.forEach { it.setVisible(visible) }
        }
        if (!visible) {
            card?.dismiss()
        }
    }
}
