/*
 * Presenter for the driver home bottom sheet: it builds the sheet request, filters and shows the
 * response, and reacts to EventBus events that reload, trim or move the sheet. Every request goes
 * through getItem(), whose shared responseCallback stores the result in sheetData and hands it to
 * the view. The sheet's last state lives in the static lastBottomSheetState and is read both when
 * building requests and when reporting state changes. Stay time per state is tracked with
 * stateStartTime and totalStayTime across pause and resume. Delayed countdown and invalid-title
 * runnables are posted on the view and cancelled before each new request.
 */
package com.didiglobal.driver.home.component.bottomsheet

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.context.TrackerProvider
import app.driver.proxy.CountryInfo
import app.driver.proxy.UserSession
import app.driver.proxy.VoiceApi
import app.driver.proxy.VoiceFacade
import app.home.banner.BannerTracker
import app.home.banner.RollbackFlags
import app.net.BffClient
import app.net.BffRequest
import app.proxy.StatusProxy
import app.stub.BottomSheetState
import app.stub.EmptyHolder
import app.stub.ToggleState
import com.didi.map.sdk.homepage.HomePageController
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didichuxing.driver.app.SceneInfo2
import com.didichuxing.driver.model.GsonProvider
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.lang.LanguageManager
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.base.HomePresenterGroup
import com.didiglobal.driver.home.component.bottomsheet.entity.BottomSheetResponse
import com.didiglobal.driver.home.component.bottomsheet.subcomponent.SubComponentAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import flags.RefreshEntranceEvent
import map.settings.AppHolder
import map.settings.SwitchState
import map.settings.TitledEntry
import models.BottomSheetChangeStateEvent
import models.CardModel
import order.invalid.OrderInvalidReason
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import orderstate.CameraHelper

class BottomSheetPresenter(context: Context?) :
    HomePresenterGroup<BottomSheetComponentView>(context) {

    /**
     * Starts true, so a first SwitchState with enabled = true changes nothing and sends no
     * request; only a switch from false to true does.
     */
    private var endOffState = true

    /**
     * Updated only when a different scene arrives, so previousScene always holds the scene before
     * the latest change.
     */
    private var currentScene: SceneInfo2? = null

    private var previousScene: SceneInfo2? = null

    private var sheetData: BottomSheetResponse.SheetData? = null
    private var sheetEnabled = true

    /**
     * Tags the next reported state change; set to code just before a programmatic setState and
     * reset to drag after each reported change.
     */
    private var stateChangeSource = STATE_CHANGE_FROM_DRAG

    /**
     * Milliseconds summed over the foreground spans spent in the current state; cleared after each
     * report.
     */
    private var totalStayTime = 0L

    /**
     * -1 while paused, so accumulateStayTime adds nothing for time spent in the background.
     */
    private var stateStartTime: Long = -1

    /**
     * Taken from the last response and sent back as banner_ids on the next request; null after a
     * failure.
     */
    private var bannerIds: String? = null

    private var displayExtraMap: Map<String, String>? = null

    private var invalidRunnable: Runnable? = null

    private var refreshRunnable: Runnable? = null

    /**
     * Redraws the banner item only when the entrance visibility flips, so a repeated count above
     * zero does nothing. A null event counts as zero.
     */
    @Subscribe
    fun onRefreshEntrance(event: RefreshEntranceEvent?) {
        val hasEntrance = (event?.count ?: 0) > 0
        if (hasEntrance != entranceVisible) {
            entranceVisible = hasEntrance
            refreshBannerItem()
        }
    }
    private var entranceVisible = false
    // ------------------ 生命周期 ------------------
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBus.getDefault().register(this)
        lastBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED
        stateStartTime = System.currentTimeMillis()
        VoiceFacade.getInstance().addListener(onlineStatusListener)

        RollbackFlags.helper.loadRollbackFlags()

        HomePageController.addInitCallback { homePageController ->
            registerDispatchListener(
                homePageController
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The dispatch-paused flag is true only between resume and pause; reportBrariNorOrder
        // reads it to choose between posting a countdown runnable and recording a pending request
        // source.
        view?.refreshState()

        RollbackFlags.helper.isDispatchPaused = true

        resetStayTimer()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        RollbackFlags.helper.isDispatchPaused = false

        // Cancels pending countdown or invalid-title runnables and records what was cancelled as a
        // pending request source.
        reportRefreshTrace()

        // Closes the current foreground span; stateStartTime = -1 keeps background time out until
        // onResume restarts the timer.
        accumulateStayTime()
        stateStartTime = -1
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        RollbackFlags.helper.isDispatchPaused = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        RollbackFlags.helper.isDispatchPaused = false

        VoiceFacade.getInstance().removeListener(onlineStatusListener)

        EventBus.getDefault().unregister(this)
        // Reports the stay time of the last state before resetting the shared state, because
        // reportStateOmega reads it by name.
        clearSheetData()
        stateChangeSource = STATE_CHANGE_FROM_DRAG
        reportStateOmega(lastBottomSheetState)
        lastBottomSheetState = BottomSheetBehavior.STATE_COLLAPSED

        HomePageController.addInitCallback { homePageController ->
            unregisterDispatchListener(
                homePageController
            )
        }
    }

    /**
     * 处理状态切换的回调，并上报
     */
    fun changeBottomSheetState(state: Int) {
        // A hidden sheet is neither reported nor stored, so lastBottomSheetState keeps the last
        // visible state. A repeated state is also ignored. Example: from collapsed to half, this
        // tracks hide to half, reports the stay time under hide, then stores half.
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            return
        }
        if (state != lastBottomSheetState) {
            val currentName = currentStateName()
            val newName = stateNameOf(state)
            HomeOmegaUtil.trackBottomSheetSw(currentName, newName, stateChangeSource)
            // 通知状态切换事件
            EventBus.getDefault().post(TitledEntry(currentName, newName, stateChangeSource))

            // 需要先上报时长再更新状态，因为里面用了 lastBottomSheetState
            val stayName = currentStateName()
            if (stayName != null) reportStayDuration(stayName)

            lastBottomSheetState = state

            stateChangeSource = STATE_CHANGE_FROM_DRAG
        }
    }

    /**
     * When the voice facade reports a pause while the app is in the foreground, reloads the sheet
     * with request_source car_endoff.
     */
    private val onlineStatusListener: VoiceApi.Listener = object : VoiceApi.Listener {
        override fun onPauseChanged(paused: Boolean) {
            if (paused && DriverApplication.getInstance().isForeground) {
                BffClient.getInstance()
                    .callRequest(getItem(false).addParam("request_source", "car_endoff"))
            }
        }

        override fun onMuteChanged(isMute: Boolean) {}
    }

    // ------------------ 事件订阅 ------------------
    @Subscribe
    fun onBtmShtTpcUpdateAction(reason: OrderInvalidReason?) {
        // A non-empty reason replaces the sheet title and redraws the banner item.
        // reportInvalidTpc is scheduled 3 s later, replacing any earlier pending one. getItem or
        // onPause cancel it first, and onPause then records tpc_invalid as the pending source.
        reason?.orderInvalidReason?.takeIf { it.isNotEmpty() }?.let {
            sheetData?.title = it
            refreshBannerItem()
            view?.removeCallbacks(invalidRunnable)
            val invalidRunnable = Runnable { reportInvalidTpc() }
            view?.postDelayed(invalidRunnable, 3000L)
            this.invalidRunnable = invalidRunnable
        }
    }

    @Subscribe
    fun onReceiveBottomSheetChangeStateAction(event: BottomSheetChangeStateEvent?) {
        if (event == null) {
            return
        }
        val targetState = event.targetState
        val scopeState = event.scopeState
        // Without scopeState the target is always applied; with one, it is applied only if the
        // sheet is currently in that state.
        if (scopeState == null) {
            stateChangeSource = STATE_CHANGE_FROM_CODE
            view?.xPopupV2Behavior?.setState(targetState)
        } else {
            if (scopeState == view?.xPopupV2Behavior?.getState()) {
                stateChangeSource = STATE_CHANGE_FROM_CODE
                view?.xPopupV2Behavior?.setState(targetState)
            }
        }
    }

    @Subscribe
    fun onReceiveBottomSheetRefreshAction(action: BottomSheetState?) {
        if (action == null) {
            return
        }
        // Enabled means reload from the server: visible first clears the data and shows code 2,
        // subtitle becomes request_source and title becomes push_params. Otherwise a supplied
        // payload is shown directly, without the unknown-type filtering that server responses get.
        if (action.enabled) {
            if (action.visible) {
                clearSheetData()
                view?.setData(null, 2)
            }
            val request = getItem(false)
            val subtitle = action.subtitle
            if (!TextUtils.isEmpty(subtitle)) {
                request.addParam("request_source", subtitle)
            }
            val pushParam = action.title
            if (pushParam != null && pushParam.isNotEmpty()) {
                request.addParam("push_params", pushParam)
            }
            BffClient.getInstance().callRequest(request)
        } else if (action.action != null) {
            this.sheetData = action.action
            if (action.action?.bottomSheetList?.isNotEmpty() == true) {
                view?.setData(action.action)
            } else {
                view?.setData(null, 0)
            }
            scrollToTopIfNeeded()
        }
    }

    @Subscribe
    fun onReceiveNotifyBtmShtAdListChangedAction(action: ToggleState) {
        // Enabled removes only the first banner item; the view is refreshed only if one was
        // removed, and an emptied list clears the sheet.
        if (action.enabled) {
            if (removeItemByType(
                    sheetData?.bottomSheetList,
                    "banner"
                )
            ) {
                // The -1 fallback makes a null list fall into the clearing branch.
                if ((sheetData?.bottomSheetList?.size ?: -1) > 0) {
                    view?.setData(sheetData)
                } else {
                    clearSheetData()
                    view?.setData(null, 0)
                }
            }
        } else {
            // When disabled, nothing is removed. Only the first banner item is redrawn.
            view?.componentAdapter?.let { adapter ->
                for (i in 0 until adapter.itemCount) {
                    if (adapter.getItemViewType(i) == SubComponentAdapter.ViewType.BANNER) {
                        view?.componentAdapter?.notifyItemChanged(i)
                        scrollToTopIfNeeded()
                        break
                    }
                }
            }
        }
    }

    @Subscribe
    fun onReceiveRewardDispatchEmptyAction(action: EmptyHolder) {
        // Removes the first dmaster item; if that empties the list, the sheet data is cleared and
        // the empty view shown with code 0.
        if (removeItemByType(
                sheetData?.bottomSheetList,
                DISPATCH_INFO
            )
        ) {
            if ((sheetData?.bottomSheetList?.size ?: -1) > 0) {
                view?.setData(sheetData)
            } else {
                clearSheetData()
                view?.setData(null, 0)
            }
        }
    }

    @Subscribe
    fun onReceiveShowBottomSheetAction(action: CardModel?) {
        if (action == null) {
            return
        }
        val realty = view?.xPopupV2Behavior?.state
        // Opens to half only from collapsed, and only if there are items or a recognised
        // focusType; other states are left alone.
        if (realty == BottomSheetBehavior.STATE_COLLAPSED) {
            if (hasSheetItems() || SubComponentAdapter.ViewType.containsType(sheetData?.focusType)) {
                view?.setBottomSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            }
        }
    }

    @Subscribe
    fun onReceiveStartEndOffAction(switchStateModel: SwitchState?) {
        // A null event counts as not ended-off.
        val isEndoff = switchStateModel?.enabled ?: false
        if (endOffState == isEndoff) {
            return
        }
        endOffState = isEndoff
        // Requests go_online only on the switch into the enabled state and only while the home
        // scene is active.
        if (endOffState && StatusProxy.getInstance().isHomeScene) {
            BffClient().callRequest(getItem(false).addParam("request_source", "go_online"))
        }
    }

    @Subscribe
    fun onSceneChangeAction(action: AppHolder) {
        if (currentScene != action.app) {
            previousScene = currentScene
            currentScene = action.app
        }
    }

    // ------------------ 构建请求 ------------------
    override fun getItem(forceRefresh: Boolean): BffRequest<*> {
        // Each request first cancels pending countdown and invalid-title runnables and clears any
        // pending request source, so they cannot fire against data this request will replace.
        cancelPendingRefresh()

        RollbackFlags.helper.clearPendingRequestSource()

        val request = BffRequest(BFF_DRIVER_HOME, responseCallback)
        request.addParam("component_id", COMPONENT_ID)
        request.addParam("session_id", System.currentTimeMillis())
        // Banner ids and display extras come from the previous response and are sent only when
        // non-empty.
        bannerIds?.takeIf { it.isNotEmpty() }?.let { request.addParam("banner_ids", it) }
        displayExtraMap?.takeIf { it.isNotEmpty() }?.let { request.addParam("display_extra_map", it) }
        request.addParam("nl", 1)
        request.addParam("nt", 1)
        request.addParam("first_biz", 1)
        request.addParam("locale", LanguageManager.getInstance().languageOrDefault)
        val loginInfo = UserSession.getInstance().currentCar
        request.addParam("business_ids", loginInfo?.businessId?.toString() ?: "0")
        val carType = UserSession.getInstance().currentCar?.carType?.toIntOrNull() ?: 0
        request.addParam("car_type", carType)
        val info = CountryInfo.getInstance()
        request.addParam("country_id", info.countryCode ?: "0")
        request.addParam("height", Resources.getSystem()?.displayMetrics?.heightPixels ?: 0)
        request.addParam("width", Resources.getSystem()?.displayMetrics?.widthPixels ?: 0)
        val state = lastBottomSheetState
        // Maps the sheet state to the request encoding: half expanded 1, expanded 2, anything else
        // 0. Example: collapsed sends 0.
        val intState = when (state) {
            BottomSheetBehavior.STATE_HALF_EXPANDED -> STATE_PEEK
            BottomSheetBehavior.STATE_EXPANDED -> STATE_EXPANDED
            else -> STATE_HIDDEN
        }
        request.addParam("bottom_sheet_state", intState)
        var isOrderFinish = 0
        // Flags an order finish when the scene moved from serving an order to a reload.
        // previousScene is cleared, so only the first request after that change sends 1.
        if (previousScene is SceneInfo2.OrderServingScene && currentScene is SceneInfo2.ReloadEvent) {
            isOrderFinish = 1
            previousScene = null
        }
        request.addParam("is_order_finish", isOrderFinish)
        val voiceFacade = VoiceFacade.getInstance()
        val isPlaying = voiceFacade.isPlaying
        // Sends 1 when the voice facade is not playing.
        request.addParam("is_car_offline", if (!isPlaying) 1 else 0)
        // Default source; callers such as the car_endoff and go_online paths add their own
        // request_source after this.
        request.addParam("request_source", "home_resume")
        return request
    }

    // ------------------ 回调 ------------------
    private val responseCallback = object : ResponseCallback<BottomSheetResponse?> {
        // Banner ids and extras are refreshed on every outcome, so the next request always carries
        // those of the latest response.
        override fun onSuccess(url: String?, response: BottomSheetResponse?) {
            updateSheetInfo(response)
            BannerTracker.clearSharedParams()

            // Success needs errno 0 and data. Unsupported items are filtered before storing. An
            // empty list after filtering shows code 0; an error response shows code 1.
            if (response?.errno == 0 && response.data != null) {
                val section = response.data
                filterInvalidItems(section!!.bottomSheetList)
                sheetData = section
                if (section!!.bottomSheetList?.size ?: 0 > 0) {
                    view?.setData(section)
                    scrollToTopIfNeeded()
                    reportBrariNorOrder(section)
                } else {
                    clearSheetData()
                    view?.setData(null, 0)
                }
            } else {
                clearSheetData()
                view?.setData(null, 1)
            }
        }

        // Failure shows code 1 but leaves sheetData as it was.
        override fun onFailure(url: String?, errorResponse: NBaseResponse?) {
            view?.setData(null, 1)
            updateSheetInfo(null)
        }
    }

    fun scrollToTopIfNeeded() {
        // A recognised focusType scrolls, via a post on the view, to that card type; otherwise the
        // list returns to the top, but only while the sheet is half expanded.
        if (SubComponentAdapter.ViewType.containsType(sheetData?.focusType)) {
            view?.post { scrollToFirstCard(this) }
        } else {
            val behavior = view?.xPopupV2Behavior
            if (behavior?.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                scrollToTop()
            }
        }
    }

    private fun scrollToTop() {
        val linearLayoutManager = view?.linearLayoutManager
        // Skips the scroll when position 0 is already fully visible.
        if (linearLayoutManager?.findFirstCompletelyVisibleItemPosition() != 0) {
            linearLayoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * Removes only the first item whose type matches and returns true. A null list or no match
     * returns false without changing anything.
     */
    private fun removeItemByType(
        bottomSheetList: ArrayList<BottomSheetResponse.SheetItem?>?,
        type: String?
    ): Boolean {
        val iterator = bottomSheetList?.iterator()
        while (iterator != null && iterator.hasNext()) {
            if (type == iterator.next()?.type) {
                iterator.remove()
                return true
            }
        }
        return false
    }

    /**
     * 检查底部面板卡片中是否有取消倒计时
     */
    fun reportBrariNorOrder(data: BottomSheetResponse.SheetData?) {
        // Each trip_picker item with recommend_order_info sets the camera order id. The countdown
        // delay is (expire_timestamp - current_timestamp) * 1000. Example: current 100, expire 130
        // gives 30000 ms. A positive delay first removes any earlier refresh runnable. Any parse
        // exception is tracked instead of thrown.
        try {
            var hasPicker = false
            data?.bottomSheetList?.forEach { item ->
                if (item?.type == TRIP_PICKER) {
                    item?.itemData?.let {
                        val recommendOrderInfo = it.getAsJsonObject("recommend_order_info")
                        recommendOrderInfo?.let {
                            CameraHelper.getInstance().setOrderId(recommendOrderInfo.getAsJsonPrimitive("order_id")?.asString)
                            val currentTime = recommendOrderInfo.getAsJsonPrimitive("current_timestamp")?.asLong ?: 0L
                            val delayMs = ((recommendOrderInfo.getAsJsonPrimitive("expire_timestamp")?.asLong ?: 0L) - currentTime) * 1000
                            if (delayMs > 0) {
                                view?.removeCallbacks(refreshRunnable)
                                if (RollbackFlags.helper.isDispatchPaused) {
                                    val runnable = Runnable { reportRefreshEnd() }
                                    view?.postDelayed(runnable, delayMs)
                                    refreshRunnable = runnable
                                } else {
                                    RollbackFlags.helper.setPendingRequestSource("tpc_refresh_start")
                                }
                            }
                            hasPicker = true
                        }
                    }
                }
            }
            // No picker in the list clears an order id left from earlier data.
            if (CameraHelper.getInstance().getOrderId() != null && !hasPicker) {
                CameraHelper.getInstance().setOrderId(null)
            }
        } catch (e: Exception) {
            TrackerProvider.getTracker().trackWithLevel("2023首页改版", "倒计时字段解析异常", hashMapOf<String, Any>("exception_simple_trace" to e.toString()))
        }
    }

    /**
     * Returns a suffix naming what was cancelled. Example: both pending gives "_refresh_invalid";
     * nothing pending gives "".
     */
    private fun cancelPendingRefresh(): String {
        var reason = ""
        if (refreshRunnable != null) {
            view?.removeCallbacks(refreshRunnable)
            refreshRunnable = null
            reason += "_refresh"
        }
        if (invalidRunnable != null) {
            view?.removeCallbacks(invalidRunnable)
            invalidRunnable = null
            reason += "_invalid"
        }
        return reason
    }

    private fun reportRefreshTrace() {
        val reason = cancelPendingRefresh()
        if (reason.isNotEmpty()) {
            // Records the pending source only if something was cancelled, for example tpc_refresh.
            RollbackFlags.helper.setPendingRequestSource("tpc$reason")
        }
    }

    /**
     * 过滤不支持的条目，如果包含星会悬浮球则加入回调
     */
    private fun filterInvalidItems(bottomSheetList: ArrayList<BottomSheetResponse.SheetItem?>?) {
        // Drops every item whose type SubComponentAdapter does not know. Parsed dmaster data,
        // including null from a failed parse, is always handed to HomePageController once
        // initialized. The item is removed only when the data parsed but its list is null or empty
        // or its first entry is null, so a parse failure keeps it.
        bottomSheetList?.let {
            val iterator = bottomSheetList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!SubComponentAdapter.ViewType.containsType(item?.type)) {
                    iterator.remove()
                    continue
                }
                if (DISPATCH_INFO == item?.type) {
                    // 星会悬浮球
                    val dispatchInfoData: DispatchInfoModel.DispatchInfoData? = try {
                        GsonProvider.getGson()
                            .fromJson(
                                item?.itemData,
                                DispatchInfoModel.DispatchInfoData::class.java
                            )
                    } catch (ex: Exception) {
                        null
                    }
                    HomePageController.addInitCallback { pageController ->
                        addDispatchInfo(
                            dispatchInfoData,
                            pageController
                        )
                    }
                    if (dispatchInfoData != null && (dispatchInfoData.dispatchInfoList == null || dispatchInfoData.dispatchInfoList!!.isEmpty() || dispatchInfoData.dispatchInfoList!![0] == null)) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    // ------------------ 上报 ------------------
    private fun reportStateOmega(state: Int) {
        // Reports the stay time of the given state; states without a name, such as hidden, are
        // skipped.
        val from = stateNameOf(state)
        if (from != null) reportStayDuration(from)
    }

    private fun accumulateStayTime() {
        // The start time is positive only while the timer runs, so a paused timer adds nothing.
        if (stateStartTime > 0) {
            totalStayTime += System.currentTimeMillis() - stateStartTime
        }
    }

    /**
     * Closes the span, restarts the timer for the next state and reports the total. Example:
     * entered at 1000, paused at 4000, resumed at 10000, changed at 12000 reports 3000 + 2000 =
     * 5000 ms.
     */
    private fun reportStayDuration(name: String) {
        accumulateStayTime()
        resetStayTimer()
        HomeOmegaUtil.trackBottomSheetTimeSw(name, totalStayTime)
        totalStayTime = 0L
    }

    private fun resetStayTimer() {
        stateStartTime = System.currentTimeMillis()
    }

    private fun updateSheetInfo(response: BottomSheetResponse?) {
        bannerIds = response?.data?.getAdBannerIds()
        displayExtraMap = response?.data?.getDisplayExtras()
    }

    /**
     * Also clears the camera order id, which reportBrariNorOrder sets from the same data.
     */
    private fun clearSheetData() {
        sheetData = null
        CameraHelper.getInstance().setOrderId(null)
    }

    /**
     * Disabling makes this false whatever the list holds.
     */
    fun hasSheetItems(): Boolean = sheetEnabled && (sheetData?.bottomSheetList?.size ?: 0) > 0

    fun setSheetEnabled(enabled: Boolean) {
        sheetEnabled = enabled
    }

    private fun refreshBannerItem() {
        // Notifies only the first adapter position whose view type equals 4.
        view?.componentAdapter?.let { adapter ->
            for (i in 0 until adapter.itemCount) {
                if (adapter.getItemViewType(i) == 4) {
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    // ------------------ 静态工具 / 常量 ------------------
    companion object {
        /**
         * Static, so every presenter instance shares it; onCreate and onDestroy reset it to
         * collapsed.
         */
        @JvmField
        var lastBottomSheetState: Int = BottomSheetBehavior.STATE_COLLAPSED

        @JvmStatic
        fun currentStateName(): String? = stateNameOf()

        /**
         * A null argument means the shared last state. Any state other than expanded, collapsed or
         * half expanded has no name.
         */
        fun stateNameOf(state: Int? = null): String? {
            return when (state ?: lastBottomSheetState) {
                BottomSheetBehavior.STATE_EXPANDED -> FULL
                BottomSheetBehavior.STATE_COLLAPSED -> HIDE
                BottomSheetBehavior.STATE_HALF_EXPANDED -> HALF
                else -> null
            }
        }

        /**
         * Acts only while half expanded: scrolls the first item whose view type matches focusType
         * to the top, otherwise falls back to scrollToTop.
         */
        private fun scrollToFirstCard(presenter: BottomSheetPresenter) {
            val behavior = presenter.view?.xPopupV2Behavior
            if (behavior?.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                val viewType =
                    SubComponentAdapter.ViewType.getViewType(presenter.sheetData?.focusType)
                var scrolled = false
                presenter.view?.componentAdapter?.let { adapter ->
                    for (i in 0 until adapter.itemCount) {
                        if (adapter.getItemViewType(i) == viewType) {
                            presenter.view?.linearLayoutManager
                                ?.scrollToPositionWithOffset(i, 0)
                            scrolled = true
                            break
                        }
                    }
                }
                if (!scrolled) {
                    presenter.scrollToTop()
                }
            }
        }

        /**
         * Copies the reward's omega data, if any, into the bubble-show tracking parameters.
         */
        private fun reportDispatchInfo(info: RewardDispatchInfo) {
            val params = HashMap<String, Any>()
            info.omegaData?.let { params.putAll(it) }
            DispatchTracker.trackBubbleShowWithParams(
                info.recomId, info.dispatchStatus, params
            )
        }

        private fun reportInvalidTpc() {
            RollbackFlags.helper.postEvent(true, requestSource = "tpc_invalid")
        }

        private fun registerDispatchListener(pageController: HomePageController) {
            pageController.setRewardCallback { info ->
                // 处理奖励调度信息
                reportDispatchInfo(info)
            }
        }

        private fun unregisterDispatchListener(pageController: HomePageController) {
            pageController.setRewardCallback(null)
        }

        private fun addDispatchInfo(
            dispatchInfo: DispatchInfoModel.DispatchInfoData?,
            pageController: HomePageController
        ) {
            pageController.onRewardDispatch(dispatchInfo)
        }

        private fun reportRefreshEnd() {
            RollbackFlags.helper.postEvent(true, requestSource = "tpc_refresh_end")
        }

        private const val FULL = "full"
        private const val HALF = "half"
        private const val HIDE = "hide"
        /**
         * Request encodings for bottom_sheet_state, chosen in getItem.
         */
        private const val STATE_EXPANDED = 2
        private const val STATE_PEEK = 1
        private const val STATE_HIDDEN = 0
        private const val STATE_CHANGE_FROM_DRAG = 0
        private const val STATE_CHANGE_FROM_CODE = 1
        /**
         * Item type of the reward dispatch card, removed by onReceiveRewardDispatchEmptyAction and
         * parsed in filterInvalidItems.
         */
        private const val DISPATCH_INFO = "dmaster"
        private const val TRIP_PICKER = "trip_picker"
        private const val COMPONENT_ID = "driver_homeNewSheet"
        private const val BFF_DRIVER_HOME = "driver/homeNewSheet"
    }
}
