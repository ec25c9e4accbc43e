/*
 * Drives the trip-end screen: it holds the order id and exposes LiveData that TripEndRepository
 * fills with trip detail, comment tags, questionnaire, unmatch and cash-back responses, and every
 * request also receives uiStateLiveData for request state. advanceSceneState is a small state
 * machine over TripEndEvent. It reads the detail's carpool flags, the questionnaire questions, the
 * cash-back amount and the order-sync flag to choose the next scene. Comment and unmatch
 * submissions call it once their new response arrives. Experiment-gated delayed tasks force the
 * shimmer state to Empty, and onCleared cancels them and disposes the repository.
 */
package com.didi.gsui.orderflow.tripendv2.viewmodel

import app.analysis.CommonReporter
import app.analysis.TraceEvent
import app.analysis.TraceExtras
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompConfirmResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackConfirmResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.CashBackEnabledResponse
import com.didi.gsui.orderflow.tripendv2.entity.CommentResponse
import com.didi.gsui.orderflow.tripendv2.entity.CommentTagResponse
import com.didi.gsui.orderflow.tripendv2.entity.QuestionaireResponseV2
import com.didi.gsui.orderflow.tripendv2.entity.TripEndDetailResponse
import com.didi.gsui.orderflow.tripendv2.entity.UnmatchInfoResponse
import com.didi.gsui.orderflow.tripendv2.entity.UnmatchResponse
import com.didi.gsui.orderflow.tripendv2.entity.TripEndStatusKt.isCarpoolFlagNonZero
import com.didi.gsui.orderflow.tripendv2.entity.TripEndStatusKt.isCarpoolLastOrderFlagNonZero
import com.didi.gsui.orderflow.tripendv2.service.CommentBatchData
import com.didi.gsui.orderflow.tripendv2.service.TripEndRepository
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.StringUtils2
import experiment.ExperimentManager
import app.feedback2.FeedbackForm
import app.feedback2.UserInfo2
import app.omega.DriverStatusManager
import app.omega.OnlineStatusManager
import app.order.config.SolteTixConfigStore
import app.order3.OrderCache
import app.orderflow.RoutePermissionGate
import order.serving2.OrderRepository
import app.proxy.EventCenter
import app.proxy.SubscriberProxy
import app.proxy.OrderStateManager
import app.proxy.ResultCallback
import orderflow.tripend.state.PassengerSelection
import orderflow.tripend.state.TagRatingItem
import orderflow.tripend.state.TagRatingStore

/**
 * Built by TripEndViewModelFactory. Fetch methods pass the view model's own LiveData objects to
 * the repository to be filled, so screens observe through the getters below rather than through
 * return values.
 */
class TripEndViewModel(private val repository: TripEndRepository) : ViewModel() {

    companion object {
        /** shimmer 兜底延时 (ms)。 */
        private const val SHIMMER_FALLBACK_DELAY_MS = 20_000L
        /** 网络加载兜底延时 (ms)，受实验 global_driver_star_loading_fallback 控制。 */
        private const val NETWORK_SHIMMER_FALLBACK_DELAY_MS = 40_000L
        /**
         * The 20s fallback is posted only when this experiment is hit and its config holds
         * FALLBACK_EXPERIMENT_KEY equal to 1.
         */
        private const val FALLBACK_EXPERIMENT_NAME = "global_driver_optimization_type"
        private const val FALLBACK_EXPERIMENT_KEY = "allow_5start_shimmer_fallback"
        /**
         * Checked only when the shimmer state is Cancelled; a hit alone is enough to post the 40s
         * task.
         */
        private const val STAR_LOADING_FALLBACK_EXPERIMENT = "global_driver_star_loading_fallback"
    }

    /**
     * When this is null or empty, the detail, tag, questionnaire, unmatch and submit methods
     * return early. Methods using orderId!! require it to be set first.
     */
    private var orderId: String? = null
    /**
     * Set only by markCompleted and never reset in this class.
     */
    private var completed = false
    private var pendingFlag = false

    /** 20s shimmer 兜底任务引用，用于取消。 */
    private var shimmerFallbackTask: Runnable? = null
    /** network loader 40s fallback 任务引用。 */
    private var networkFallbackTask: Runnable? = null
    /**
     * Starts true and is changed only through setEnabled.
     */
    private var enabled = true
    private val questionnaireUrl: String = "hummer://questioning_evaluation/index"
    /**
     * Replaced wholesale by setSubmitParams. confirmCashBackComp writes order_id into whichever
     * map is current, so a holder of the map from getSubmitParams sees that entry too.
     */
    private var submitParams: MutableMap<String, Any> = HashMap()
    /**
     * driverInputAmount and cashBackParams act as a pair: hasCashBackAmount is true only when this
     * is non-empty and cashBackParams is non-null.
     */
    private var driverInputAmount: String? = null
    private var cashBackParams: Map<String, Any>? = null
    /** 维护用户的评价选择 */
    val commentState = TagRatingItem()
    /**
     * Per-passenger tags, comments and ratings keyed by position in the detail passenger list;
     * read by the carpool branch of submitComment.
     */
    private val tagStore = TagRatingStore()
    /**
     * Supplies the oids for submitUnmatchedOrders in carpool mode, independent of the detail
     * passenger list.
     */
    private val orderList = PassengerSelection()
    /** UI 侧共享状态 */
    private val uiStateLiveData = MutableLiveData<RequestResult>()
    /**
     * Null means no state yet, which selects the 20s fallback; Cancelled selects the 40s fallback.
     * Among the methods here, only dGetCommentTag receives it.
     */
    private val shimmerStateLiveData = MutableLiveData<RequestResult?>()
    /**
     * A null value means the scene machine has not started; advanceSceneState treats it as the
     * entry state.
     */
    private val sceneStateLiveData = MutableLiveData<TripEndEvent>()
    private val detailLiveData = MutableLiveData<TripEndDetailResponse?>()
    /**
     * Only syncOrderInfo's success callback writes it, always with true; true turns Dismiss
     * outcomes into Refresh.
     */
    private val orderSyncedLiveData = MutableLiveData<Boolean?>()
    private val commentTagLiveData = MutableLiveData<CommentTagResponse?>()
    private val commentSubmitLiveData = MutableLiveData<CommentResponse>()
    private val questionnaireLiveData = MutableLiveData<QuestionaireResponseV2?>()
    private val unmatchInfoLiveData = MutableLiveData<UnmatchInfoResponse>()
    /**
     * First filled by fetchUnmatchInfo with isUnmatched false, then overwritten with isUnmatched
     * true after a submission response.
     */
    private var unmatchedStatusLiveData = MutableLiveData<UnmatchedStatus?>()
    private val unmatchSubmitLiveData = MutableLiveData<UnmatchResponse>()
    private val cashBackEnabledLiveData = MutableLiveData<CashBackEnabledResponse?>()
    /**
     * These detail LiveData are vars so the reset methods can swap in fresh instances; observers
     * attached to the old instance receive nothing further.
     */
    private var cashBackDetailLiveData = MutableLiveData<CashBackDetailResponse?>()
    private var cashBackConfirmLiveData = MutableLiveData<CashBackConfirmResponse?>()
    private var cashBackCompConfirmLiveData = MutableLiveData<CashBackCompConfirmResponse?>()
    private var cashBackCompDetailLiveData = MutableLiveData<CashBackCompDetailResponse?>()
    var flagLiveData = MutableLiveData<Boolean>()
        private set

    /**
     * groupIndex indexes the tag groups and must be within the data list. score is matched against
     * the option score, and no match gives null.
     */
    fun findCommentTagOption(groupIndex: Int, score: Int): FeedbackForm? {
        // Any null link in the chain yields null, and find returns the first option whose score
        // equals the argument.
        return commentTagLiveData.value?.data?.get(groupIndex)?.scores?.find { it.score == score }
    }

    fun getOrderList() = orderList

    fun getTagStore(): TagRatingStore {
        return tagStore
    }

    fun getSceneStateLiveData(): LiveData<TripEndEvent> = sceneStateLiveData

    /**
     * Example trace: with no detail loaded, isOrderFlowEligible is false, so the null state goes
     * to Retry. A questionnaire with at least one question then moves Retry to Submit. If
     * driverInputAmount is "10" and cashBackParams is set, Submit moves to Close, and Close
     * repeats while both hold. Every other path ends in Refresh, when the order is synced, or
     * Dismiss.
     */
    fun advanceSceneState() {
        when (sceneStateLiveData.value) {
            null -> {
                // Computed first as the outcome used when the scene is not eligible for Retry.
                val event = when {
                    isOrderSynced() -> TripEndEvent.Refresh()
                    else -> TripEndEvent.Dismiss()
                }
                setSceneState(
                    when {
                        // 刚唤起状态机，处在重试阶段
                        isSceneEligible() -> TripEndEvent.Retry()
                        else -> event
                    }
                )
            }
            is TripEndEvent.Retry -> {
                setSceneState(
                    when {
                        // 用户回答了问卷，走post逻辑
                        hasQuestionnaireAnswers() -> TripEndEvent.Submit()
                        isOrderSynced() -> TripEndEvent.Refresh()
                        else -> TripEndEvent.Dismiss()
                    }
                )
            }
            is TripEndEvent.Submit -> {
                setSceneState(
                    when {
                        hasCashBackAmount() -> TripEndEvent.Close()
                        isOrderSynced() -> TripEndEvent.Refresh()
                        else -> TripEndEvent.Dismiss()
                    }
                )
            }
            is TripEndEvent.Close -> {
                setSceneState(
                    when {
                        // Close keeps re-selecting itself as long as the cash-back amount and
                        // params remain set.
                        hasCashBackAmount() -> TripEndEvent.Close()
                        isOrderSynced() -> TripEndEvent.Refresh()
                        else -> TripEndEvent.Dismiss()
                    }
                )
            }
            is TripEndEvent.Loading -> {
                // Loading moves to Retry without looking at any loaded data.
                setSceneState(TripEndEvent.Retry())
            }
            is TripEndEvent.Refresh -> {
                setSceneState(TripEndEvent.Dismiss())
            }
            is TripEndEvent.Dismiss -> {
                // Dismiss is terminal, but re-setting it still notifies observers once more.
                setSceneState(TripEndEvent.Dismiss())
            }
        }
    }

    fun setSceneState(viewSceneState: TripEndEvent) {
        // LiveData.setValue, so this must run on the main thread; it is public, so callers can
        // jump straight to any event.
        sceneStateLiveData.value = viewSceneState
    }

    /**
     * True when the order is not in carpool flow, including when no detail is loaded yet;
     * otherwise true only when the last-order flag is set.
     */
    private fun isSceneEligible(): Boolean {
        if (!isOrderFlowEligible()) {
            return true
        }
        return isRatingRequired()
    }

    fun isRatingRequired(): Boolean {
        // Missing detail or order detail counts as false, as in isOrderFlowEligible.
        val orderDetail = detailLiveData.value?.data?.orderDetail ?: return false
        return isCarpoolLastOrderFlagNonZero(orderDetail)
    }

    fun isOrderFlowEligible(): Boolean {
        val orderDetail = detailLiveData.value?.data?.orderDetail ?: return false
        return isCarpoolFlagNonZero(orderDetail)
    }

    fun hasQuestionnaireAnswers(): Boolean {
        // True as soon as the response carries at least one question; answer content is not
        // inspected here.
        val questions = questionnaireLiveData.value?.data?.questions
        return !questions.isNullOrEmpty()
    }

    /**
     * 20s 兜底：上报后，若 shimmer 状态仍未设置，则置为 Empty。
     */
    private fun onShimmerTimeout(ref: TripEndViewModel) {
        // The report is sent before the check and records the current state as text, which reads
        // "null" when unset.
        CommonReporter.getInstance().reportCommon(
            TraceEvent("BffRequestImpl", "5star_shimmer_fallback_after_20s", TraceExtras(ref.shimmerStateLiveData.value.toString())), null
        )
        val loading = ref.shimmerStateLiveData
        // Only an unset state is replaced, so any state the tag request set during the 20 seconds
        // is kept.
        if (loading.value == null) {
            loading.value = RequestResult.Empty()
        }
    }

    /**
     * 40s 兜底：上报后，若 shimmer 状态仍为 Cancelled，则置为 Empty。
     */
    private fun onNetworkShimmerTimeout(ref: TripEndViewModel) {
        CommonReporter.getInstance().reportCommon(
            TraceEvent("BffRequestImpl", "5star_shimmer_fallback_network_after_40s", TraceExtras(ref.shimmerStateLiveData.value.toString())), null
        )
        val loading = ref.shimmerStateLiveData
        // Only a state still Cancelled after 40 seconds becomes Empty; any newer state is left
        // alone.
        if (loading.value is RequestResult.Cancelled) {
            loading.value = RequestResult.Empty()
        }
    }

    /**
     * 按实验开关挂起兜底任务：shimmer 状态未设置时挂 20s 任务，
     * 状态为 Cancelled 时挂 40s 任务。
     */
    fun scheduleShimmerFallback() {
        // Any state other than null or Cancelled schedules nothing. Each posting overwrites the
        // task field, so the cancel methods remove only the most recently posted task.
        val loading = shimmerStateLiveData.value
        if (loading == null) {
            val experimentResult = ExperimentManager.getExperiment(FALLBACK_EXPERIMENT_NAME, false)
            if (experimentResult == null || !experimentResult.isHit) return
            // A null config makes the safe call yield null, which is not 1, so nothing is posted.
            if (experimentResult.config?.getInt(FALLBACK_EXPERIMENT_KEY, 0) != 1) return
            CommonReporter.getInstance().reportCommon(
                TraceEvent("BffRequestImpl", "5star_shimmer_fallback", null), null
            )
            val self = this
            shimmerFallbackTask = Runnable { onShimmerTimeout(self) }
                .also { HandlerUtils.postDelayed(it, SHIMMER_FALLBACK_DELAY_MS) }
        } else if (loading is RequestResult.Cancelled) {
            val networkExperiment = ExperimentManager.getExperiment(STAR_LOADING_FALLBACK_EXPERIMENT, false)
            if (!networkExperiment.isHit) return
            val self = this
            networkFallbackTask = Runnable { onNetworkShimmerTimeout(self) }
                .also { HandlerUtils.postDelayed(it, NETWORK_SHIMMER_FALLBACK_DELAY_MS) }
        }
    }

    /** 取消 20s shimmer 兜底任务。 */
    fun cancelShimmerFallback() {
        // Removes the task if it is still queued; once it has run, this has no effect.
        shimmerFallbackTask?.let { HandlerUtils.removeCallbacks(it) }
    }

    /** 取消 40s 兜底任务。 */
    fun cancelNetworkFallback() {
        networkFallbackTask?.let { HandlerUtils.removeCallbacks(it) }
    }

    fun syncOrderInfo() {
        // Skips the sync when the repository already holds orders for the current order's travel
        // id. A null id is looked up as an empty string.
        val id = OrderCache.getInstance().currentOrder?.mTravelId
        if (OrderRepository.getOrdersFor(id ?: "")?.isNotEmpty() == true) {
            return
        }

        // Failure leaves orderSyncedLiveData untouched, so isOrderSynced stays false and scene
        // outcomes remain Dismiss.
        SubscriberProxy.getInstance().onEvent(object : ResultCallback {
            override fun onSuccess() {
                orderSyncedLiveData.value = true
            }

            override fun onFailed() {
                Unit
            }
        })
    }

    private fun isOrderSynced(): Boolean {
        return orderSyncedLiveData.value == true
    }

    fun getOrderSyncedLiveData(): LiveData<Boolean?> = orderSyncedLiveData

    fun fetchUnmatchInfo() {
        // Fetches at most once: after a response is stored, the non-null value blocks later calls.
        if (!orderId.isNullOrEmpty() && unmatchInfoLiveData.value == null) {
            repository.dGetUnmatchInfo(
                orderId!!,
                unmatchInfoLiveData,
                uiStateLiveData
            )
            // 收到带数据的响应后移除观察者
            unmatchInfoLiveData.observeForever(object : Observer<UnmatchInfoResponse> {
                override fun onChanged(value: UnmatchInfoResponse) {
                    val response = value.data ?: return
                    if (unmatchedStatusLiveData.value == null) {
                        val unmatch = UnmatchedStatus(
                            isUnmatched = false,
                            unmatchedNotice = response.guideMsg?.showMsg
                        )
                        unmatchedStatusLiveData.value = unmatch
                    }
                    unmatchInfoLiveData.removeObserver(this)
                }
            })
        }
    }

    fun getUnmatchInfoLiveDataOut(): LiveData<UnmatchInfoResponse> = unmatchInfoLiveData

    fun getUnmatchedStatusLiveDataOut(): LiveData<UnmatchedStatus?> = unmatchedStatusLiveData

    fun onPageReturn(ignore: Boolean) {
        // Online drivers restart the event center on every return. The offline shutdown below runs
        // only when ignore is true.
        if (DriverStatusManager.getInstance().isOnline) {
            EventCenter.getInstance().start()
        }
        if (!ignore) {
            return
        }

        if (!DriverStatusManager.getInstance().isOnline) {
            OnlineStatusManager.getInstance().startOff()
        }
    }

    fun exitQuestionnaire() {
        // State is kept only when the route gate allows this order and the driver is offline;
        // otherwise the order state is set to 1.
        val keepState = RoutePermissionGate.isAllowed(orderId) && !DriverStatusManager.getInstance().isOnline
        if (keepState) {
            return
        }
        OrderStateManager.getInstance().setState(1)
    }

    /** 以 submitParams 提交补偿确认，需含 driver_input_amount。 */
    fun confirmCashBackComp() {
        // Requires a non-empty map whose driver_input_amount holds a non-empty String; the order
        // id is added to that same map before sending.
        if (submitParams.isEmpty()) {
            return
        }
        val amount = submitParams["driver_input_amount"] as String
        if (TextUtils.isEmpty(amount)) {
            return
        }
        submitParams["order_id"] = orderId!!
        repository.fetchCashBackConfirmCompensation(submitParams, cashBackCompConfirmLiveData, uiStateLiveData)
    }

    fun getCommentTagLiveData(): LiveData<CommentTagResponse?> = commentTagLiveData

    fun getSubmitParams(): MutableMap<String, Any> = submitParams

    fun setSubmitParams(params: MutableMap<String, Any>) {
        submitParams = params
    }

    fun getCashBackCompConfirmLiveData(): LiveData<CashBackCompConfirmResponse?> =
        cashBackCompConfirmLiveData

    fun getCashBackCompDetailLiveData(): LiveData<CashBackCompDetailResponse?> =
        cashBackCompDetailLiveData

    fun getCashBackConfirmLiveData(): LiveData<CashBackConfirmResponse?> = cashBackConfirmLiveData

    fun getCashBackDetailLiveData(): LiveData<CashBackDetailResponse?> = cashBackDetailLiveData

    fun getCashBackEnabledLiveData(): LiveData<CashBackEnabledResponse?> = cashBackEnabledLiveData

    /**
     * All three first-group checks read group 0 and treat missing data as false.
     */
    fun isFirstTagMarked() = commentTagLiveData.value?.data?.get(0)?.isForceComment == 1

    fun isFirstTagHighlighted() = commentTagLiveData.value?.data?.get(0)?.isNewUI == 1

    val isVersionTwoTags: Boolean get() = commentTagLiveData.value?.data?.get(0)?.version.equals("V2")

    fun isCompleted(): Boolean = completed

    /**
     * True when a serial order id is stored in the config store.
     */
    fun hasSolteTixConfig(): Boolean = !TextUtils.isEmpty(SolteTixConfigStore.getInstance().getSerialOrderIdStored())

    fun fetchCashBackEnabled() {
        // Skipped only for null; an empty order id is still sent.
        orderId?.let {
            repository.fetchCashBackEnabled(
                it,
                cashBackEnabledLiveData,
                uiStateLiveData
            )
        }
    }

    fun getOrderId(): String? = orderId

    fun setOrderId(oid: String?) {
        orderId = oid
    }

    fun getQuestionnaireUrl(): String = questionnaireUrl

    fun resetCashBackDetailLiveData() {
        // Observers of the previous instance stop receiving data; screens must fetch this LiveData
        // again through its getter after a reset.
        cashBackDetailLiveData = MutableLiveData()
    }

    fun resetCashBackCompDetailLiveData() {
        cashBackCompDetailLiveData = MutableLiveData()
    }

    fun markCompleted() {
        completed = true
    }

    fun isEnabled(): Boolean = enabled

    fun setEnabled(d: Boolean) {
        enabled = d
    }

    fun setPendingFlag(c1: Boolean) {
        pendingFlag = c1
    }

    private fun hasCashBackAmount() = !StringUtils2.isEmpty(driverInputAmount) && cashBackParams != null

    fun setCashBackParams(w: Map<String, Any>?) {
        cashBackParams = w
    }

    fun getCashBackParams() = cashBackParams

    fun setDriverInputAmount(v: String?) {
        driverInputAmount = v
    }

    fun getDriverInputAmount() = driverInputAmount

    fun fetchCashBackCompDetail(amount: String) {
        if (amount.isEmpty()) return
        // Skips an empty amount; orderId must be non-null here.
        repository.fetchCashBackCompensation(orderId!!, amount, cashBackCompDetailLiveData, uiStateLiveData)
    }

    fun getDetailLiveData(): LiveData<TripEndDetailResponse?> = detailLiveData

    fun fetchTripEndDetail() {
        if (orderId.isNullOrEmpty()) {
            return
        }
        // One call fills both the detail and the cash-back-enabled LiveData. Unlike tags and
        // questionnaire, repeated calls fetch again.
        repository.fetchTripEndAndCashChange(
            orderId!!,
            detailLiveData,
            cashBackEnabledLiveData,
            uiStateLiveData
        )
    }

    fun fetchQuestionnaire() {
        // Fetched at most once per view model, guarded by the stored value.
        if (!orderId.isNullOrEmpty() && questionnaireLiveData.value == null) {
            repository.fetchQuestionnaire(
                orderId!!,
                questionnaireLiveData,
                uiStateLiveData
            )
        }
    }

    fun getOrderInfo(): UserInfo2? = detailLiveData.value?.data?.passengerInfo

    fun getDetailTags(): TripEndDetailResponse.PassengerList? {
        detailLiveData.value?.data?.let { order -> return order.carpoolOrderDetail }
        return null
    }

    /**
     * Returned as MutableLiveData, so callers can write the very state the fallback tasks test.
     */
    fun getShimmerStateLiveData(): MutableLiveData<RequestResult?> {
        return shimmerStateLiveData
    }

    fun getUiStateLiveData(): MutableLiveData<RequestResult> = uiStateLiveData

    fun fetchCashBackDetail(amount: String) {
        if (amount.isEmpty()) {
            return
        }
        repository.fetchCashBackDetail(orderId!!, amount, cashBackDetailLiveData, uiStateLiveData)
    }

    /**
     * The parameter shadows the driverInputAmount field, which this call leaves unchanged.
     */
    fun confirmCashBack(driverInputAmount: String) {
        if (driverInputAmount.isEmpty()) {
            return
        }
        repository.fetchCashBackConfirm(
            orderId!!,
            driverInputAmount,
            cashBackConfirmLiveData,
            uiStateLiveData
        )
    }

    fun fetchCommentTags() {
        if (orderId.isNullOrEmpty()) {
            return
        }
        if (commentTagLiveData.value != null) {
            return
        }
        val detailTags = getDetailTags()
        val passengerList = detailTags?.passengerList
        // Outside carpool flow, or without a passenger list, the single orderId is used. Otherwise
        // passenger oids are joined with commas, and a null oid contributes an empty entry; for
        // example, "a", "b" and null give "a,b,".
        val oids = when {
            !isOrderFlowEligible() || passengerList == null -> orderId!!
            else -> passengerList.joinToString(",") { tagsInfo -> tagsInfo.oid ?: "" }
        }
        repository.dGetCommentTag(
            oids,
            commentTagLiveData,
            uiStateLiveData,
            shimmerStateLiveData
        )
    }

    fun submitComment(isFromBack: Boolean) {
        if (orderId.isNullOrEmpty()) {
            return
        }
        val commentBatchData = arrayListOf<CommentBatchData>()
        when {
            isOrderFlowEligible() -> {
                // Index i must line up with the tagStore positions. A passenger with no stored
                // rating is sent as 5 and no tags as an empty string.
                val passengerList = getDetailTags()?.passengerList ?: mutableListOf()
                for (i in passengerList.indices) {
                    val oid = passengerList[i].oid ?: ""
                    val tagValues = tagStore.getTagsLiveData(i).value ?: hashSetOf()
                    val joinToString = tagValues.joinToString("|", transform = TripEndViewModelSubmitCommentTagsStringClosure)
                    val comment = tagStore.getComment(i)
                    val rating = tagStore.getRating(i) ?: 5
                    commentBatchData.add(CommentBatchData(
                        oid,
                        rating,
                        comment,
                        joinToString
                    ))
                }
            }
            else -> {
                // The non-carpool path sends one entry for orderId, using an empty tag string when
                // no tags were chosen and a rating of 5 when none was set.
                val joinToString = commentState.getTagsLiveData().value?.joinToString("|", transform = TripEndViewModelSubmitCommentTagsStringClosure2)
                val comment = commentState.getComment()
                commentBatchData.add(CommentBatchData(
                    orderId ?: "",
                    commentState.getRating() ?: 5,
                    comment,
                    joinToString ?: ""
                ))
            }
        }
        // observeForever immediately delivers the current value if one exists. The identity check
        // skips that earlier response, so the scene advances only on the new one, exactly once.
        val previousCommentResponse = commentSubmitLiveData.value
        repository.dComment(commentBatchData, isFromBack, commentSubmitLiveData, uiStateLiveData)
        commentSubmitLiveData.observeForever(object : Observer<CommentResponse> {
            override fun onChanged(value: CommentResponse) {
                if (value === previousCommentResponse) return
                advanceSceneState()
                commentSubmitLiveData.removeObserver(this)
            }
        })
    }

    fun getQuestionnaireLiveData(): LiveData<QuestionaireResponseV2?> = questionnaireLiveData

    fun submitUnmatchedOrders() {
        if (orderId.isNullOrEmpty()) {
            return
        }

        val unmatchedOid = arrayListOf<String>()
        when {
            isOrderFlowEligible() -> {
                // A null selection list submits an empty oid list.
                val passengerList = orderList.getPassengerList()
                if (passengerList != null) {
                    for (item in passengerList) {
                        unmatchedOid.add(item.oid ?: "")
                    }
                }
            }
            else -> unmatchedOid.add(orderId!!)
        }

        val previousUnmatchResponse = unmatchSubmitLiveData.value
        repository.submitUnmatch(
            unmatchedOid,
            unmatchSubmitLiveData,
            uiStateLiveData
        )
        unmatchSubmitLiveData.observeForever(object: Observer<UnmatchResponse> {
            override fun onChanged(value: UnmatchResponse) {
                // Same stale-value guard as in submitComment: only a response that differs from
                // the one held before submission counts.
                if (value === previousUnmatchResponse) return
                val unmatch = UnmatchedStatus(isUnmatched = true, unmatchedNotice = value.blackMsg?.unmatchedMsg)
                unmatchedStatusLiveData.value = unmatch

                // The status is set before advancing, so status observers update before the scene
                // changes.
                advanceSceneState()
                unmatchSubmitLiveData.removeObserver(this)
            }
        })
    }

    /**
     * 订单的未匹配状态。
     *
     * @property isUnmatched 是否已标记为未匹配。
     * @property unmatchedNotice 未匹配提示文案。
     */
    data class UnmatchedStatus(
        var isUnmatched: Boolean = false,
        var unmatchedNotice: String? = ""
    )

    class TripEndViewModelFactory(private val repository: TripEndRepository) :
        ViewModelProvider.Factory {
        /**
         * modelClass is not consulted, so every request yields a TripEndViewModel through an
         * unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TripEndViewModel(repository) as T
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels both pending fallbacks so neither fires after the view model is cleared, then
        // disposes the repository.
        cancelShimmerFallback()
        cancelNetworkFallback()
        repository.dispose()
    }
}
