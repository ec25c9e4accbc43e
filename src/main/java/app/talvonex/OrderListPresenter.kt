/*
 * Drives the order-grabbing list screen. It pulls pages of orders from BrariNorApi, turns each
 * response into list rows (quick switch, top tips, sort bar, orders or card items, footers, empty
 * headers) and hands them to the activity to replace, append or insert. Paging state (offset,
 * requestTime, pageIndex, hasNext) lives here and is shared by the first-page, next-page and push
 * paths. Button and result events arrive through EventBus subscriptions registered in init, which
 * also adds a voice listener, so unregister must be called to detach both. The chosen sort is
 * stored as JSON in EconomyPreferences and read back when the presenter is built.
 */
package app.talvonex

import android.view.View
import com.didi.gsui.economy.EconomyPreferences
import com.didi.gsui.economy.R
import com.didi.gsui.economy.common.model.AbsStriveResult
import com.didi.gsui.economy.brarinor.BrariNorActivity
import com.didi.gsui.economy.brarinor.item.OrderItemViewHolder
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didi.gsui.economy.brarinor.model.SortSelection
import com.didi.gsui.economy.brarinor.view.SortPopupView
import com.didiglobal.driver.util.CollectionUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.google.gson.Gson
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import tripevents.CloseBargainEvent
import flags.TipsCloseEvent
import flags.EmptyRetryEvent
import flags.NoMoreClickEvent
import flags.FlagHolder
import flags.RefreshEntranceEvent
import flags.CodeHolder
import app.driver.proxy.VoiceFacade
import app.log.toast.ToastHelper2
import app.core.log.DriverLogger
import app.tracking5.BrariNorTracker
import app.order2.BrariNorApi
import app.security.BrariNorSecurity
import app.touch.TouchListenerManager
import app.norvivex.PickerFooterItem
import app.norvivex.PickerHeaderItem
import app.norvivex.PickerMutableItem
import app.norvivex.PickerSubItem
import app.norvivex.QuickSwitchItem
import app.norvivex.BrariNorAltOrderItem
import app.norvivex.BrariNorOrderItem
import bargain.model.EmptyItemData
import bargain.model.NoMoreItemData
import driver.support.TimeUtils
import economy.bargain.GrabOrderManager
import listitem.ListItem
import order.invalid.GrabResultAction
import flags.IndexHolder
import order.invalid.SortDataHolder
import order.invalid.StriveResultHolder
import tech.alsanix.adapter.GsonHolder
import app.economy.EconomyOrderImpl
import app.economy.EconomyOrderImplV2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tripstate.CardModeHolder
import tripstate.EventParamsFactory
import economy.bargain.QuickSwitchPopup
import tripstate.StatsCollector

/**
 * 抢单主界面presenter，处理Item点击事件等
 */
class OrderListPresenter(view: BrariNorActivity) {

    /**
     * Lives in the companion, so one value is shared by every presenter instance; the shown code
     * sets it to 5 on a sort-driven reload and on an empty-list retry.
     */
    companion object {

        //拉单模式
        var pullMode = 1
    }

    private var activity = view

    /**
     * The single SortSelection shared with the sort bar row, the sort popup and bindSortData; it
     * is changed in place (selectedSort, sortOptions, text), so every holder sees the latest
     * values.
     */
    private var model = SortSelection()
    private val statsCollector = StatsCollector()

    var uiVersion: String? = ""

    /**
     * Set once per reload and reused as ctime for every later page, retry and push pull until the
     * next reload.
     */
    private var requestTime = 0L

    //拉单页码
    var pageIndex = 0
        /**
         * Raised by one on every onSuccess callback, even when errno is non-zero, and capped at
         * Int.MAX_VALUE; it is never reset and is passed only to tracking.
         */
        private set
    /**
     * A page counter, not a row count: loadNextPage adds 1, and a value of 0 is what makes a
     * response render as the first page.
     */
    private var offset = 0

    //0-订单列表，1-卡片模式
    var cardMode = false
        /**
         * Only ever set to true here, when a page comes back with card_list; a later list page
         * leaves it unchanged.
         */
        private set

    /**
     * Server-supplied window during which closed top tips stay hidden; it is updated only when a
     * response carries a positive value.
     */
    private var topTipsCloseTime = 0L
    private var hasNext = false
    private var totalNum = 0

    /**
     * The saved sort must be read before reload so the first request already uses it; Gson returns
     * null for a null string, which leaves selectedSort null and makes the request send "0".
     */
    init {
        val currentSortString = EconomyPreferences.getInstance().currentSort
        val sort = Gson().fromJson<NPullOrdersResponse.SortData>(currentSortString, NPullOrdersResponse.SortData::class.java)
        model.selectedSort = sort
        reload(true)
        EventBus.getDefault().register(this)
        VoiceFacade.getInstance().addListener(statsCollector)
    }


    /**
     * 展示卡片模式，例如A+B+订单
     *
     * @param response
     */
    private fun showCardList(response: NPullOrdersResponse.PullData) {
        // A fresh recall id, taken from the current time, is set before each batch of card rows is
        // built.
        OrderItemViewHolder.setRecallId(System.currentTimeMillis().toString())
        val items = ArrayList<BrariNorAltOrderItem>()
        //A+B+订单
        if (!CollectionUtils.isCollectionEmpty(response.card_list)) {
            for (order in response.card_list) {
                order.position = 1
                items.add(BrariNorAltOrderItem(order))
            }
        }
        // Pushed cards are inserted into the existing list, together with the response toast,
        // instead of replacing it.
        activity.insertItems(items,response.toast)
    }


    /**
     * 订单为空，展示空列表项
     *
     * @param response
     * @param emptyItem
     */
    private fun showListWithFooter(response: NPullOrdersResponse.PullData?,emptyItem: PickerHeaderItem) {
        val items = ArrayList<ListItem<*>>()
        // On a failed request the response is null, so only the empty row is shown; quick switch
        // and top tips need data.
        if (null != response && null != response.quick_switch) {
            items.add(QuickSwitchItem(response.quick_switch))
        }
        addTopTips(response?.top_tips,items)
        items.add(emptyItem)
        activity.resetItems(items)
    }


    private fun reload(scrollTop: Boolean) {
        // Starts over from the first page with a new timestamp, then shows the empty state right
        // away; the callback's showList switches the screen back once the request ends.
        offset = 0
        requestTime = TimeUtils.currentTime()
        requestOrders(offset, requestTime, 0)
        activity.showEmptyState()
    }


    private fun updateWaitingText(waitingCount: Int) {
            // The text is shown only when the trip limit is above 1. With a count of 0 the pool text is
            // used, and otherwise the text is cleared.
            if (GrabOrderManager.orderCount > 1) {
                if (waitingCount > 0) {
                    // Matches a brace placeholder that ends in "}}". For example "{{n}} waiting"
                    // with a count of 3 becomes "3 waiting".
                    val priceRegex = Regex("\\{[^}]*\\}\\}")
                    val text = ViewTextUtils.getStringRes(R.string.act_taxi_bargain_wait_text)
                    model.text = priceRegex.replace(text, waitingCount.toString())
                } else {
                    model.text = ViewTextUtils.getStringRes(R.string.act_taxi_bargain_order_pool_text)
                }
            } else {
                model.text = ""
            }
    }


    private fun refreshWaitingCount(waitCount: Int) {
        // Updates the text first, then rebinds the sort bar so it shows the new text; used after
        // each successful pull and on RefreshEntranceEvent.
        updateWaitingText(waitCount)
        activity.bindSortData(model)
    }

    private fun addTopTips(response: NPullOrdersResponse.TopTips?,items: ArrayList<ListItem<*>>) {
        if (null != response) {
            // Milliseconds since the user last closed the tips. Tips are shown only when this is
            // greater than topTipsCloseTime; for example, closed 10000 ms ago with a window of
            // 60000 means the tips stay hidden.
            val closeTime = TimeUtils.currentTimeMillis() - EconomyPreferences.getInstance().cheapCarTopTipsCloseTime
            if (closeTime > topTipsCloseTime) {
                items.add(PickerSubItem(response))
            }
        }
    }

    /**
     * 抢单列表接口
     *
     * @param offset
     * @param ctime
     */
    private fun requestOrders(offset: Int, ctime: Long, sortSelected: Int) {
        val callback = object : ResponseCallback<NPullOrdersResponse?> {
            override fun onSuccess(tag: String?, response: NPullOrdersResponse?) {
                // Undoes the showEmptyState called before the request, on success and failure
                // alike.
                activity.showList()
                QuickSwitchPopup.showQuickSwitch(activity, response?.data)
                if (pageIndex < Int.MAX_VALUE) {
                    pageIndex++
                }

                // A result counts as success only with non-null data and errno 0; any other
                // response, including a null one, goes to handleLoadError.
                if (response != null && response.data != null && response.errno == 0) {

                    response.data.let { it ->
                        if (it.top_tips_close_time > 0L) {
                            topTipsCloseTime = it.top_tips_close_time
                        }
                        uiVersion = it.ui_version
                        //更新订单数量
                        totalNum = it.total_num
                        activity.setTitleCount(totalNum)

                        if (it.waiting_trip_num > 0) {
                            EventParamsFactory.isWaitingShown = true
                        } else {
                            EventParamsFactory.clearWaitingShown()
                        }
                        // These globals must be set before showFirstPage and refreshWaitingCount,
                        // because updateWaitingText reads GrabOrderManager.orderCount.
                        GrabOrderManager.status = it.waiting_trip_num
                        GrabOrderManager.orderCount = it.trip_limit

                        // Set before the rows are built so the sort bar row carries the server's
                        // current sort options.
                        model.sortOptions = it.sort_way
                        // Uses the offset captured for this request, not the field, so each
                        // response is rendered as the page it asked for.
                        if (offset > 0) {
                            //加载更多
                            appendPage(it)
                        } else {
                            showFirstPage(it)
                        }

                        // Runs for appended pages too, so the waiting text is refreshed on every
                        // successful pull.
                        refreshWaitingCount(it.waiting_trip_num)
                    }

                } else {

                    handleLoadError(offset, response)
                }
            }

            override fun onFailure(tag: String?, error: NBaseResponse?) {
                activity.showList()
                handleLoadError(offset, null)
            }
        }
        // Sends "0" when no sort has been chosen.
        val sort = model.selectedSort
        var sortValue = "0"
        if (null != sort) {
            sortValue = sort.value
        }

        BrariNorApi.pullOrders(sortValue, ctime, offset, sortSelected, callback)
    }


    private fun handleLoadError(offset: Int, baseResponse: NPullOrdersResponse?) {
        // A failed later page keeps the rows already loaded and appends a footer marked true; a
        // failed first page replaces the list with an empty row.
        if (offset > 0) {
            showEmpty()
        } else {
            val emptyData = EmptyItemData()
            // errno 80001 is handled as the sleep case; the !! holds because isSleep is only true
            // for a non-null response, and the count is taken from data.sleep_time.
            val isSleep = baseResponse != null && baseResponse.errno == 80001
            if (isSleep) {
                emptyData.enabled = isSleep
                emptyData.count = baseResponse!!.data.sleep_time
                BrariNorTracker.trackListShow(3, null,pageIndex)
            } else {
                emptyData.name = ViewTextUtils.getStringRes(R.string.act_taxi_bargain_empty_text)
                // Tracking code 4 is used for a transport failure (null response), 5 for errno
                // 8001 and 6 for any other error.
                if (null == baseResponse) {
                    BrariNorTracker.trackListShow(4, null,pageIndex)
                } else if (baseResponse.errno == 8001) {
                    BrariNorTracker.trackListShow(5, null,pageIndex)
                } else {
                    BrariNorTracker.trackListShow(6, null,pageIndex)
                }
            }
            // Passes null data when there is no response, so showListWithFooter adds only
            // tips-free empty content.
            showListWithFooter(baseResponse?.data,PickerHeaderItem(emptyData))
        }

    }


    private fun showEmpty() {
        val items = arrayListOf<ListItem<*>>()
        items.add(PickerFooterItem(NoMoreItemData(true)))
        activity.appendItems(items, false)
    }

    /**
     * 加载更多
     *
     * @param response
     */
    private fun appendPage(response: NPullOrdersResponse.PullData) {
        val items = arrayListOf<ListItem<*>>()
        // Order rows take priority over cards; if both lists are empty, only a footer can be
        // added.
        if (!CollectionUtils.isCollectionEmpty(response.list)) {
            for (order in response.list) {
                items.add(BrariNorOrderItem(order))
            }
            CardModeHolder.setCardMode(false)
        } else if (!CollectionUtils.isCollectionEmpty(response.card_list)) {
            cardMode = true
            for (order in response.card_list) {
                items.add(BrariNorAltOrderItem(order))
            }
            CardModeHolder.setCardMode(true)
        }

        // Example: with has_next 0 a no-more footer is appended and appendItems gets false, so no
        // further page loads are offered.
        if (response.has_next != 1) {
            items.add(PickerFooterItem(NoMoreItemData(false)))
        }

        hasNext = response.has_next == 1
        activity.appendItems(items,response.has_next == 1)
        BrariNorTracker.trackListShow(1, response.total_num,pageIndex)
    }

    /**
     * Builds the list in a fixed order: quick switch, top tips, sort bar, then order or card rows
     * with an optional footer, or an empty header when both lists are empty.
     */
    private fun showFirstPage(response: NPullOrdersResponse. PullData) {
        OrderItemViewHolder.setRecallId(System.currentTimeMillis().toString())
        val items = ArrayList<ListItem<*>>()

        if (null != response.quick_switch) {
            items.add(QuickSwitchItem(response.quick_switch))
        }

        addTopTips(response.top_tips, items)
        // Must run before the sort bar row is added so that row holds the current waiting text.
        updateWaitingText(response.waiting_trip_num)

        items.add(PickerMutableItem(model))
        var isEmpty = false
        if (!CollectionUtils.isCollectionEmpty(response.list)) {
            for (order in response.list) {
                items.add(BrariNorOrderItem(order))
            }
            if (response.has_next != 1) {
                items.add(PickerFooterItem(NoMoreItemData(false)))
            }
            CardModeHolder.setCardMode(false)
        }  else if (!CollectionUtils.isCollectionEmpty(response.card_list)) {
            cardMode = true
            for (order in response.card_list) {
                items.add(BrariNorAltOrderItem(order))
            }
            if (response.has_next != 1) {
                items.add(PickerFooterItem(NoMoreItemData(false)))
            }
            CardModeHolder.setCardMode(true)
        } else {
            val emptyItemData = EmptyItemData()
            items.add(PickerHeaderItem(emptyItemData))
            BrariNorTracker.trackListShow(2, null,pageIndex)
            isEmpty = true
        }
        hasNext = response.has_next == 1
        // Replaces the whole list; the isEmpty flag tells the activity that only the empty row is
        // present.
        activity.replaceItems(items,isEmpty,response.has_next == 1)
        BrariNorTracker.trackListShow(1, response.total_num,pageIndex)

    }

    /**
     * 关闭顶部提示
     * @param event
     */
    @Subscribe
    fun closeTipsClickAction(event: TipsCloseEvent?) {
        // Removes the tips row and stores the close time that addTopTips compares against.
        activity.removeViewType2()
        EconomyPreferences.getInstance().cheapCarTopTipsCloseTime = TimeUtils.currentTimeMillis()
    }

    /**
     * 重置列表
     */
    fun reloadFromStart() {
        // Unlike reload, this does not show the empty state first, and it sends sortSelected 2.
        this.offset = 0
        this.requestTime = TimeUtils.currentTime()
        pullMode = 5
        requestOrders(offset, requestTime, 2)
    }

    /**
     * 上下推主动拉单
     * @param pushParams 透传给服务端
     */
    fun requestPushOrders(pushParams: String) {

        // Keeps the current requestTime and offset; only a successful errno 0 response inserts
        // cards, and a failure is only logged.
        BrariNorTracker.trackAutoRefreshShow()

        val callback = object : ResponseCallback<NPullOrdersResponse?> {
            override fun onSuccess(tag: String?, response: NPullOrdersResponse?) {
                if (response != null && response.data != null && response.errno == 0) {
                    response.data?.let { data ->
                        showCardList(data)
                    }
                }
            }

            override fun onFailure(tag: String?, error: NBaseResponse?) {
                DriverLogger.getInstance().debugMessage("onReceiveError")
            }
        }

        var sortValue = "0"
        model.selectedSort?.let {
            sortValue = it.value
        }
        BrariNorApi.pullNewOrders(sortValue, requestTime, offset, pushParams, callback)
    }

    //抢单结果回调
    @Subscribe
    fun queryGrabResult(grabResultAction: GrabResultAction) {
        // A selected result clears the order status; a sort option with status 2 or 8 reports the
        // order when touch reporting is on and shows the grab-failed dialog; any other result
        // updates the status with that option.
        if (grabResultAction.isSelected) {
            activity.updateOrderStatus(null)
        } else if ((grabResultAction.sortOption != null && grabResultAction.sortOption.status == 2)
            || (grabResultAction.sortOption != null && grabResultAction.sortOption.status == 8)) {
            if (BrariNorSecurity.getInstance().isTouchReportEnabled) {
                TouchListenerManager.getInstance().reportOrder(grabResultAction.sortOption?.order_id)
            }
            activity.showDialog(false, ViewTextUtils.getStringFromContext(activity, R.string.act_taxi_bargain_grab_fail))
        } else {
            activity.updateOrderStatus(grabResultAction.sortOption)
        }
    }


    //空列表刷新
    @Subscribe
    fun retryClickAction(action: EmptyRetryEvent) {
        // The event's enabled flag is passed as scrollTop.
        pullMode = 5
        reload(action.enabled)
    }

    //数据加载失败，重试
    @Subscribe
    fun retryLoadClickAction(action: NoMoreClickEvent?) {
        // Repeats the last request with the same offset and timestamp, so a failed page is fetched
        // again rather than skipped.
        requestOrders(offset, requestTime, 0)
        activity.showEmptyState()
    }

    //排序点击事件
    @Subscribe
    fun sortClickAction(action: SortDataHolder?) {
        model.selectedSort = action?.sortData
        // Saved so that the next presenter restores this sort in init.
        EconomyPreferences.getInstance().currentSort = GsonHolder.getGson().toJson(action?.sortData)
        reloadFromStart()
    }

    //抢单结果回调
    @Subscribe
    fun striveResultAction(event: StriveResultHolder?) {
        // The loading dialog is closed first; success reports the order when touch reporting is on
        // and finishes the activity, and every other result code shows mReason as a warning.
        activity.dismissLoadingDialog()
        event?.let {
            event.striveResult?.let {
                val oid = it.mOid
                val resultCode = it.mResultCode
                if (resultCode == AbsStriveResult.StriveOrderResultCode.SUCCESS) {
                    if (BrariNorSecurity.getInstance().isTouchReportEnabled) {
                        TouchListenerManager.getInstance().reportOrder(oid)
                    }
                    activity.finish()
                } else if (resultCode == AbsStriveResult.StriveOrderResultCode.STRIVED_ORDER
                        || resultCode == AbsStriveResult.StriveOrderResultCode.LATE_MISS
                        || resultCode == AbsStriveResult.StriveOrderResultCode.ORDER_CANCEL) {
                    ToastHelper2.showWarning(it.mReason)
                } else {
                    ToastHelper2.showWarning(it.mReason)
                }
            }
        }
    }

    //切换开关
    @Subscribe
    fun switchOnOff(event: CodeHolder?) {
        if (event != null) {
            // The loading dialog stays until either callback runs; each path closes it and then
            // shows the quick switch popup again with null data.
            activity.showLoadingDialog()
            BrariNorApi.setTickPickerMode(event.code, object : ResponseCallback<NBaseResponse?> {
                override fun onFailure(cmd: String?, response: NBaseResponse?) {
                    activity.dismissLoadingDialog()
                    ToastHelper2.showTipRes(R.string.act_taxi_bargain_network_error)

                    QuickSwitchPopup.showQuickSwitch(activity, null)
                }

                override fun onSuccess(cmd: String?, response: NBaseResponse?) {
                    activity.dismissLoadingDialog()
                    if (response != null) {
                        if (response.errno == 0) {
                            // Only an errno 0 reply changes the switch value shown; any other
                            // reply shows the network error toast.
                            activity.updateQuickSwitchValue(event.code)
                        } else {
                            ToastHelper2.showTipRes(R.string.act_taxi_bargain_network_error)
                        }
                    } else {
                        ToastHelper2.showTipRes(R.string.act_taxi_bargain_network_error)
                    }
                    QuickSwitchPopup.showQuickSwitch(activity, null)
                }
            })
        }
    }

    /**
     * Reflects has_next of the last page rendered.
     */
    fun hasMore() = hasNext

    fun loadNextPage() {
        // The offset is raised before the request, so after a failure it stays on the new page,
        // which retryLoadClickAction then fetches again.
        offset++
        requestOrders(offset, requestTime, 0)
    }

    //刷新等待订单数量
    @Subscribe
    fun queryGrabResult(action: RefreshEntranceEvent) {
        refreshWaitingCount(action.count)
    }

    //关闭item点击事件
    @Subscribe
    fun closeBargainItemAction(action: CloseBargainEvent?) {
        activity.removeLoadingItem()
    }

    @Subscribe
    fun economyPush(push: EconomyOrderImpl.EconomyOrderEvent?) {
        // Passes the event's model on to the activity, or null when the event is null.
        activity.showNotice(push?.model)
    }

    @Subscribe
    fun economyPushV2(push: EconomyOrderImplV2.EconomyOrderV2Event?) {
        // Passes the event's message on to the activity, or null when the event is null.
        activity.setSortKey(push?.message)
    }

    //展示指导动画
    @Subscribe
    fun showGuideAnime(action: IndexHolder) {
        // Passes the event's index to the activity as the order seen.
        activity.markOrderSeen(action.index)
    }

    @Subscribe
    fun update(action: FlagHolder) {
        activity.setPaused(action.flag)
    }


    fun showSortPopup(view: View) {
        // Opens the sort popup at the given view, bound to the same shared model.
        SortPopupView.show(activity,view,model)
    }

    /**
     * This must be called when the screen goes away, or EventBus keeps delivering events to this
     * presenter. The voice listener added in init is removed here as well.
     */
    fun unregister() {
        EventBus.getDefault().unregister(this)
        VoiceFacade.getInstance().removeListener(statsCollector)
    }
}
