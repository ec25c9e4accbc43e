/*
 * Wraps the TripEndApi calls for the trip-end screen. Each public method builds a Maybe request,
 * attaches a doOnSubscribe step that may reset a state LiveData, subscribes an observer and adds
 * the subscription to one shared CompositeDisposable. Results travel back through the
 * MutableLiveData objects the caller passes in: a response LiveData for data and a RequestResult
 * LiveData for status. In the observers shown here, a non-zero server errno becomes Failed or
 * FailedAndRetry, and a thrown error becomes Error. dispose ends every subscription still held, so
 * the owner should call it when it no longer needs results.
 */
package com.didi.gsui.orderflow.tripendv2.service

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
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
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult
import experiment.ExperimentManager
import io.reactivex.observers.DisposableMaybeObserver
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

class TripEndRepository(private val service: TripEndApi) {

    /**
     * Runs the trip-end detail request and the cash-back-enabled request together and publishes
     * both results once both have answered. The two responses are judged separately: a failed
     * detail does not stop a successful cash response from being published.
     */
    fun fetchTripEndAndCashChange(
        orderId: String,
        tripEndLiveData: MutableLiveData<TripEndDetailResponse?>,
        cashLiveData: MutableLiveData<CashBackEnabledResponse?>,
        uiState: MutableLiveData<RequestResult>
    ) {

        val tripEndObservable = service.fetchTripEndDetail(orderId)
        val cashChangeObservable = service.fetchCashBackEnabled(orderId)
        // Maybe.zip calls this block only when both sources emit a value. If either completes
        // empty or fails, the block is skipped and the other response is dropped, so neither
        // LiveData is updated.
        val zipObservable = Maybe.zip(tripEndObservable, cashChangeObservable) { detailResponse, enabledResponse ->
            val result = RequestResult.Progress()
            // For example, a detail errno of 5 sets FailedAndRetry with its errmsg and leaves
            // tripEndLiveData unchanged. A cash errno of 0 in the same call still updates
            // cashLiveData.
            if (detailResponse.errno != 0) {
                uiState.value = RequestResult.FailedAndRetry(detailResponse.errmsg)
            } else {
                tripEndLiveData.value = detailResponse
                uiState.value = RequestResult.Progress()
            }
            // A non-zero cash errno is ignored silently: cashLiveData keeps its old value and
            // uiState is not touched.
            if (enabledResponse.errno == 0) {
                cashLiveData.value = enabledResponse
            }
            result
        }.doOnSubscribe(TripEndRepositoryFetchTripEndAndCashChangeClosure2(uiState))
        disposables.add(zipObservable.subscribeWith(TripEndResultObserver(uiState)))
    }

    fun submitUnmatch(
        batchDataList: ArrayList<String>,
        liveData: MutableLiveData<UnmatchResponse>,
        uiState: MutableLiveData<RequestResult>
    ) {
        val observable = service.submitUnmatch(batchDataList)
            .doOnSubscribe(TripEndRepositorySubmitUnmatchClosure(uiState))
        disposables.add(observable.subscribeWith(UnmatchObserver(uiState, liveData)))
    }

    // region quest 补充问卷

    fun fetchQuestionnaire(
        orderId: String,
        liveData: MutableLiveData<QuestionaireResponseV2?>,
        uiState: MutableLiveData<RequestResult>
    ) {
        // An empty orderId returns before any request is made, and neither liveData nor uiState is
        // changed, so callers get no signal for this case.
        if (TextUtils.isEmpty(orderId)) {
            return
        }
        val observable = service.fetchQuestionnaire(orderId).doOnSubscribe { }
        disposables.add(observable.subscribeWith(QuestionnaireObserver(liveData, uiState)))
    }

    //endregion

    // region comment

    fun isCommentCompleteAllowed(): Boolean {
        val experimentResult =
            ExperimentManager.getToggle("global_driver_optimization_type", false)
        return if (experimentResult != null && experimentResult.isAllowed()) {
            val configParams = experimentResult.getParams()
            configParams?.getParam("allow_comment_complete", 0) == 1
        } else {
            false
        }
    }

    fun dComment(batchDatas: ArrayList<CommentBatchData>, isFromBack: Boolean, liveData: MutableLiveData<CommentResponse>, uiState: MutableLiveData<RequestResult>) {
        // The block passed to doOnSubscribe resets uiState to Idle. The other fetch methods pass
        // either a closure or an empty block here.
        val observable = service.fetchComments(batchDatas, isFromBack).doOnSubscribe {
            uiState.value = RequestResult.Idle()
        }
        disposables.add(observable.subscribeWith(CommentObserver(uiState, liveData)))
    }

    /**
     * Each Maybe delivers exactly one of onSuccess, onComplete or onError, so for every comment
     * request this observer writes uiState exactly once.
     */
    class CommentObserver(
        private val uiState: MutableLiveData<RequestResult>,
        private val commentResponse: MutableLiveData<CommentResponse>
    ) : DisposableMaybeObserver<CommentResponse>() {
        override fun onSuccess(response: CommentResponse) {
            // A server-side error leaves commentResponse unchanged. Only errno 0 publishes the
            // response, and it does so before uiState moves to Progress.
            if (response.errno != 0) {
                uiState.value = RequestResult.Failed(response.errno, response.errmsg)
            } else {
                commentResponse.value = response
                uiState.value = RequestResult.Progress()
            }
        }

        /**
         * An empty Maybe, with no response body, is reported the same way as a success, but no
         * data is published.
         */
        override fun onComplete() {
            uiState.value = RequestResult.Progress()
        }

        override fun onError(e: Throwable) {
            uiState.value = RequestResult.Error(e.message)
        }
    }

    fun dGetCommentTag(
        oids: String,
        liveData: MutableLiveData<CommentTagResponse?>,
        uiState: MutableLiveData<RequestResult>,
        shimmerState: MutableLiveData<RequestResult?>
    ) {
        // An empty oids value returns before the shimmer is set to Cancelled, so the shimmer state
        // stays whatever it was.
        if (TextUtils.isEmpty(oids)) {
            return
        }
        // The block passed to doOnSubscribe marks the shimmer as Cancelled.
        val observable = service.fetchCommentTags(oids).doOnSubscribe {
            shimmerState.value = RequestResult.Cancelled()
        }
        disposables.add(observable.subscribeWith(CommentTagObserver(uiState, liveData, shimmerState, this)))
    }

    /**
     * Keeps a reference to the repository so that the experiment toggle is read when the request
     * completes, not when it is subscribed.
     */
    class CommentTagObserver(
        private val uiState: MutableLiveData<RequestResult>,
        private val commentT: MutableLiveData<CommentTagResponse?>,
        private val shimmerLiveData: MutableLiveData<RequestResult?>,
        private val self: TripEndRepository
    ) : DisposableMaybeObserver<CommentTagResponse>() {
        override fun onSuccess(response: CommentTagResponse) {
            if (response.errno != 0) {
                uiState.value = RequestResult.Failed(response.errno, response.errmsg)
            } else {
                commentT.value = response
            }
            // The shimmer is set to Empty after any response, whether or not errno is 0. Only
            // commentT and uiState depend on the errno.
            shimmerLiveData.value = RequestResult.Empty()
        }

        override fun onComplete() {
            // 仅对新的实验环境做特殊处理
            if (self.isCommentCompleteAllowed()) {
                shimmerLiveData.value = RequestResult.Empty()
            }
        }

        /**
         * On error the shimmer is not reset, so it stays at the Cancelled value set at
         * subscription.
         */
        override fun onError(e: Throwable) {
            uiState.value = RequestResult.Error(e.message)
        }
    }
    // endregion comment

    // region unmatch info
    fun dGetUnmatchInfo(
        orderId: String,
        liveData: MutableLiveData<UnmatchInfoResponse>,
        uiState: MutableLiveData<RequestResult>
    ) {
        // Same early return as fetchQuestionnaire: an empty orderId makes no request and sends no
        // state.
        if (TextUtils.isEmpty(orderId)) {
            return
        }
        val observable = service.fetchUnmatchInfo(orderId).doOnSubscribe { }
        disposables.add(observable.subscribeWith(UnmatchInfoObserver(uiState, liveData)))
    }

    class UnmatchInfoObserver(
        private val uiState: MutableLiveData<RequestResult>,
        private val unmatchInfoResponse: MutableLiveData<UnmatchInfoResponse>
    ) : DisposableMaybeObserver<UnmatchInfoResponse>() {
        /**
         * Unlike the comment observer, a successful response here does not move uiState to
         * Progress. Only errors change uiState.
         */
        override fun onSuccess(response: UnmatchInfoResponse) {
            if (response.errno != 0) {
                uiState.value = RequestResult.Failed(response.errno, response.errmsg)
            } else {
                unmatchInfoResponse.value = response
            }
        }

        /**
         * An empty response leaves both uiState and the response LiveData untouched.
         */
        override fun onComplete() {
            //do nothing
        }

        override fun onError(e: Throwable) {
            uiState.value = RequestResult.Error(e.message)
        }
    }
    // endregion unmatch info

    // region cashback compensation
    fun fetchCashBackCompensation(
        orderId: String,
        amount: String,
        liveData: MutableLiveData<CashBackCompDetailResponse?>,
        uiState: MutableLiveData<RequestResult>
    ) {
        val observable = service.fetchCashBackCompDetail(orderId, amount)
            .doOnSubscribe(TripEndRepositoryFetchCashBackCompensationClosure(uiState))
        disposables.add(observable.subscribeWith(CashBackCompDetailObserver(uiState, liveData)))
    }

    class CashBackCompDetailObserver(
        private val uiState: MutableLiveData<RequestResult>,
        private val cashBackCompensation: MutableLiveData<CashBackCompDetailResponse?>
    ) : DisposableMaybeObserver<CashBackCompDetailResponse>() {
        /**
         * On success uiState becomes Progress before the data is published. Observers of uiState
         * therefore see the state change before cashBackCompensation holds the new response.
         */
        override fun onSuccess(detailResponse: CashBackCompDetailResponse) {
            if (detailResponse.errno != 0) {
                uiState.value = RequestResult.Failed(detailResponse.errno, detailResponse.errmsg)
            } else {
                uiState.value = RequestResult.Progress()
                cashBackCompensation.value = detailResponse
            }
        }

        override fun onComplete() {
            uiState.value = RequestResult.Progress()
        }

        override fun onError(e: Throwable) {
            uiState.value = RequestResult.Error(e.message)
        }
    }

    // endregion cashback compensation

    // region cashback change
    fun fetchCashBackDetail(
        orderId: String,
        amount: String,
        liveData: MutableLiveData<CashBackDetailResponse?>,
        uiState: MutableLiveData<RequestResult>
    ) {
        val observable = service.verifyCashBackChange(orderId, amount)
            .doOnSubscribe(TripEndRepositoryFetchCashBackDetailClosure(uiState))
        disposables.add(observable.subscribeWith(CashBackDetailObserver(uiState, liveData)))
    }

    // endregion cashback change

    // region verify
    fun fetchCashBackEnabled(
        orderId: String,
        liveData: MutableLiveData<CashBackEnabledResponse?>,
        uiState: MutableLiveData<RequestResult>
    ) {
        val observable = service.fetchCashBackEnabled(orderId)
            .doOnSubscribe(TripEndRepositoryFetchCashBackEnabledClosure(uiState))
        disposables.add(observable.subscribeWith(CashBackEnabledObserver(uiState, liveData)))
    }

    // endregion verify

    // region confirm cashback
    fun fetchCashBackConfirm(
        orderId: String,
        driverInputAmount: String,
        liveData: MutableLiveData<CashBackConfirmResponse?>,
        uiState: MutableLiveData<RequestResult>
    ) {
        val observable = service.confirmCashBackChange(orderId, driverInputAmount)
            .doOnSubscribe { }
        disposables.add(observable.subscribeWith(CashBackConfirmObserver(liveData, uiState)))
    }

    /**
     * The constructor takes the response LiveData first and uiState second, the reverse of most
     * other observers in this file.
     */
    class CashBackConfirmObserver(
        private val confirmResponse: MutableLiveData<CashBackConfirmResponse?>,
        private val uiState: MutableLiveData<RequestResult>
    ) : DisposableMaybeObserver<CashBackConfirmResponse>() {
        /**
         * The response is published whatever its errno is, so consumers of confirmResponse must
         * check errno themselves. uiState is not changed on success.
         */
        override fun onSuccess(detailResponse: CashBackConfirmResponse) {
            if (detailResponse.errno != 0) {
                confirmResponse.value = detailResponse
            } else {
                confirmResponse.value = detailResponse
            }
        }

        /**
         * Only the empty and error outcomes change uiState for a confirm request.
         */
        override fun onComplete() {
            uiState.value = RequestResult.Progress()
        }

        override fun onError(e: Throwable) {
            uiState.value = RequestResult.Error(e.message)
        }
    }

    // endregion confirm cashback

    // region confirm cash compensation
    fun fetchCashBackConfirmCompensation(
        param: MutableMap<String, Any>,
        liveData: MutableLiveData<CashBackCompConfirmResponse?>,
        uiState: MutableLiveData<RequestResult>
    ) {
        // The param map is passed to the API as given. This method adds nothing to it and does not
        // check it.
        val observable = service.compensateCashBack(param)
            .doOnSubscribe { }
        disposables.add(observable.subscribeWith(CashBackCompConfirmObserver(liveData, uiState)))
    }

    // endregion confirm cash compensation

    private val disposables = CompositeDisposable()

    /**
     * Disposes every subscription started by this repository. The same CompositeDisposable is used after
     * this call, so any subscription added later is disposed immediately.
     */
    fun dispose() {
        disposables.dispose()
    }

}
