/*
 * Runs the end-of-trip flow for one order. It reads the order id and optional popup text from the
 * launching intent, then starts the detail, questionnaire and order-sync requests through the view
 * model and reacts to their LiveData results. Scene events from the view model choose which
 * controller fills the single shared GlobalBottomPopupWindow. Offline-pay orders get a cash detail
 * fragment instead, and cash-back callbacks add more sheets or a CashBackFragment. A local
 * broadcast either advances the scene state or reruns the intent handling. Closing the last sheet
 * deletes the order, checks the next serial order or resets the view model, and in the last two
 * cases switches the app scene to home.
 */
package com.didi.gsui.orderflow.tripendv2

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import order.notify.NotifyDispatcher
import cd.CashBackTracker
import com.didi.drouter.annotation.Router
import com.didi.gsui.orderflow.tripendv2.cashback.CashBackFragment
import com.didi.gsui.orderflow.tripendv2.cashback.SecondaryFragmentMarker
import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompConfirmResponse
import com.didi.gsui.orderflow.tripendv2.entity.TripEndStatusKt.isOfflinePayOrder
import com.didi.gsui.orderflow.tripendv2.service.TripEndRepository
import com.didi.gsui.orderflow.tripendv2.service.TripEndApi
import com.didi.gsui.orderflow.tripendv2.utils.dismiss
import com.didi.gsui.orderflow.tripendv2.utils.toggle
import com.didi.gsui.orderflow.tripendv2.utils.lazyFast
import com.didi.gsui.orderflow.tripendv2.view.BlockListController
import com.didi.gsui.orderflow.tripendv2.view.CarpoolBlockListController
import com.didi.gsui.orderflow.tripendv2.view.CarpoolStarEvaluationController
import com.didi.gsui.orderflow.tripendv2.view.CashBackErrorMsgController
import com.didi.gsui.orderflow.tripendv2.view.CashBackFeeDetailController
import com.didi.gsui.orderflow.tripendv2.view.CashPopup
import com.didi.gsui.orderflow.tripendv2.view.CompensationResultController
import com.didi.gsui.orderflow.tripendv2.view.DestinationClearController
import com.didi.gsui.orderflow.tripendv2.view.PopupContent
import com.didi.gsui.orderflow.tripendv2.view.QuizModule
import com.didi.gsui.orderflow.tripendv2.view.StarEvaluationController
import com.didi.gsui.orderflow.tripendv2.view.KeyboardPaddingModule
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndEvent
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.app.SceneInfo
import com.didichuxing.driver.app.SceneRouter
import com.didichuxing.driver.sdk.DriverApplication
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.ui.dialog.common.DialogController
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.CutInType
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.widget.ExtraInfoStyle
import cancel.CancelManager
import app.image.GradientDrawableHelper
import app.tracking2.ActionConstants
import pay.EventReporterProxy
import app.proxy.MapRouteConfig
import im.OrderFragmentUtils
import trace.TraceLogger
import proxy.StatusBarComponent
import app.context.TrackerProvider
import app.core.log.DriverLogger
import app.tripend3.ActivityHost
import app.tripend3.TripEndListener
import order.serving2.OrderRepository
import app.tts2.Tts
import order.api.CheckOrderStatusApi
import omega.KeyValueStore
import app.order.config.SolteTixConfigStore
import driver.support.StatusBarUtil
import activity.FilterAwareActivity
import app.ui.util.ToastUtil

/**
 * Other modules open this page by router path, and parseIntent expects the order id in the
 * "params_oid" extra.
 */
@Router(path = "/main/tripEndV2")
open class TripEndV2Activity : RawActivity(), FilterAwareActivity, ActivityHost, TripEndListener {
    private val logTag = "[TripEndV2Activity]"
    /**
     * allowOrder() returns this value. observeViewModel sets it to false, and after that it
     * follows each non-null value of flagLiveData.
     */
    private var isReady = false

    /**
     * The lazy chain builds the API, then the repository, then the factory. The repository is
     * first built when viewModel is first read. ViewModelProviders returns the instance already
     * stored for this activity, so the factory only matters when no view model exists yet.
     */
    private val service by lazyFast { TripEndApi() }
    private val repository by lazyFast { TripEndRepository(service) }
    val viewModel by lazyFast {
        ViewModelProviders
            .of(this, TripEndViewModel.TripEndViewModelFactory(repository))
            .get(TripEndViewModel::class.java)
    }
    /**
     * The one popup window reused by every sheet. Dismiss callbacks set it to null, and
     * createPopupFor rebuilds it on demand, so code must not assume it is non-null between sheets.
     */
    private var bottomPopup: GlobalBottomPopupWindow? = null
    /**
     * The three popup texts come from the intent extras. showPopup shows a dialog only when all
     * three are non-empty.
     */
    private var popupTitle: String? = null
    private var popupContent: String? = null
    private var popupConfirmText: String? = null
    /**
     * Each retry dialog increments this counter. With the limit of three, the first three
     * FailedAndRetry results show a dialog, and the fourth sends the driver home.
     */
    private var retryCount: Int = 0
    /**
     * Set when a refresh broadcast arrives while the activity is paused. onResume clears it and
     * runs advanceSceneState once, so the scene change happens while the page is visible.
     */
    private var needsRefresh: Boolean = false
    /**
     * The controller now shown in bottomPopup. The scene sheets call onDetach on the old value
     * before replacing it, and hideBottomSheet and onCompleted call onDetach on it when the popup
     * goes away.
     */
    private var currentSheet: PopupContent? = null
    /**
     * Prevents a second registration of the LiveData observers when handleIntent runs again.
     * Without it, each emission would run one more handler per new intent.
     */
    private var observersAdded = false

    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy, so it only
     * receives in-process broadcasts while the activity exists.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A refresh action advances the scene, or is postponed if the activity is paused. The
            // serial-order action runs the full handleIntent path with the broadcast intent, which
            // re-parses the order and reloads all data.
            when (intent?.action) {
                ActionConstants.REFRESH_ACTION -> if (isPaused()) {
                    needsRefresh = true
                } else {
                    viewModel.advanceSceneState()
                }

                "new_serial_broad_order_trip_end" -> handleIntent(intent)
            }
        }
    }

    /**
     * Shared by onCreate, onNewIntent and the serial-order broadcast. parseIntent must run first
     * because the observers and loadTripData read the order id it stores in the view model. The
     * observers are added only on the first call for this lifecycle owner.
     */
    private fun handleIntent(intent: Intent?) {
        parseIntent(intent)
        if (!observersAdded) observeViewModel()
        // Runs on every call, so each new intent stores a fresh popup window in place of the
        // previous reference.
        initView()
        if (!observersAdded) observeLiveData()
        observersAdded = true
        // Every call refetches all three requests for the order id that parseIntent has just
        // stored.
        loadTripData()
    }

    override fun onCreate(bundle: Bundle?) {
        TraceLogger.traceBegin("com.didi.gsui.orderflow.tripendv2.TripEndV2Activity", "onCreate")
        // On large screens the orientation is left as is. Otherwise portrait is forced before
        // super.onCreate, except on the API levels excluded below.
        if (!StatusBarComponent.getInstance().isLargeScreen(this)) {
            val api = Build.VERSION.SDK_INT
            // Portrait is not forced on API 26 and 27
            if (api != Build.VERSION_CODES.O && api != Build.VERSION_CODES.O_MR1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        super.onCreate(bundle)
        hasTitleBar = false
        StatusBarUtil.setStatusBar(this, true, true, 0, null)
        setContentView(2131493004)
        NotifyDispatcher.getInstance().reset()
        handleIntent(intent)
        // Registered only after the first handleIntent. A broadcast therefore always finds the
        // order id and the observers already in place.
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext)
            .registerReceiver(broadcastReceiver, IntentFilter().apply {
                addAction(ActionConstants.REFRESH_ACTION)
                addAction("new_serial_broad_order_trip_end")
            })
        TraceLogger.traceEnd("com.didi.gsui.orderflow.tripendv2.TripEndV2Activity", "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the global order attribute that parseIntent stores, so it no longer applies once
        // this page is destroyed.
        KeyValueStore.removeGlobalAttr("order_id")
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext)
            .unregisterReceiver(broadcastReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs the same path as onCreate. observersAdded keeps the LiveData observers from being
        // added twice.
        handleIntent(intent)
    }

    override fun onResume() {
        TraceLogger.traceBegin("com.didi.gsui.orderflow.tripendv2.TripEndV2Activity", "onResume")
        super.onResume()
        // Replays a refresh that the broadcast receiver postponed while the activity was paused.
        if (needsRefresh) {
            needsRefresh = false
            viewModel.advanceSceneState()
        }
        TraceLogger.traceEnd("com.didi.gsui.orderflow.tripendv2.TripEndV2Activity", "onResume")
    }

    private fun initView() {
        titleBar?.visibility = View.GONE
        // Builds a fresh popup window with the same smooth-alpha cut-in that createPopupFor uses.
        bottomPopup = GlobalBottomPopupWindow(this).apply {
            cutInType = CutInType.SMOOTH_ALPHA
        }
    }

    private fun parseIntent(intent: Intent?) {
        // A null intent leaves the previously parsed order and popup texts unchanged.
        if (intent == null) return

        // Any exception while reading the extras is reported to the tracker and caught here, so
        // handleIntent continues with whatever state was already set.
        try {
            val orderId = intent.getStringExtra("params_oid")
            viewModel.setOrderId(orderId)

            val serialOid = SolteTixConfigStore.getInstance().getSerialOrderIdStored()
            // The pending flag is true exactly when a serial order id is stored in
            // SolteTixConfigStore. startNextSerialOrder later reads the same stored id.
            viewModel.setPendingFlag(!TextUtils.isEmpty(serialOid))

            popupTitle = intent.getStringExtra("trip_end_popup_title")
            popupContent = intent.getStringExtra("trip_end_popup_content")
            popupConfirmText = intent.getStringExtra("trip_end_popup_confirm_text")

            // An absent or empty order id sends the driver home and finishes the activity.
            if (TextUtils.isEmpty(viewModel.getOrderId())) {
                showErrorAndExit()
            }

            // Makes the order id a global attribute; onDestroy removes it.
            KeyValueStore.putGlobalAttr("order_id", viewModel.getOrderId())
        } catch (e: Exception) {
            TrackerProvider.getTracker().reportError("intent开启错误", "TripEndV2Activity")
        }
    }

    /**
     * The results arrive asynchronously through the detail, UI-state and order-synced LiveData
     * observed in observeLiveData. The retry dialog's neutral button calls this again.
     */
    private fun loadTripData() {
        viewModel.fetchTripEndDetail()
        viewModel.fetchQuestionnaire()
        viewModel.syncOrderInfo()
    }

    /**
     * Back is blocked and isReady cleared until flagLiveData reports otherwise; onBackPressed and
     * allowOrder() both read these values.
     */
    private fun observeViewModel() {
        backEnabled = false
        isReady = false
        // Maps each scene event to one sheet by code, not by name. For example, Retry opens star
        // evaluation, Loading opens the block list and Close opens destination clear. Dismiss
        // closes the popup and ends the flow.
        viewModel.getSceneStateLiveData().observe(this) { event ->
            when (event) {
                is TripEndEvent.Retry -> showStarEvaluationSheet()
                is TripEndEvent.Loading -> showBlockListSheet()
                is TripEndEvent.Submit -> showQuizEvaluationSheet()
                is TripEndEvent.Refresh -> showSubQuizEvaluationSheet()
                is TripEndEvent.Close -> showDestinationClearSheet()
                is TripEndEvent.Dismiss -> hideBottomSheet()
            }
        }
    }

    private fun observeLiveData() {
        // Idle binds this activity to OrderRepository, and Progress clears it. Failed only shows a
        // toast, Error leaves the page, and FailedAndRetry goes through the counted retry dialog.
        // Finished, Empty and Cancelled are ignored.
        viewModel.getUiStateLiveData().observe(this) { state ->
            when (state) {
                is RequestResult.Idle -> OrderRepository.bindActivity(this)
                is RequestResult.Progress -> OrderRepository.clear()
                is RequestResult.Failed -> showErrorToast(state.errmsg)
                is RequestResult.Error -> showErrorAndExit(state.msg)
                is RequestResult.FailedAndRetry -> onRetryNeeded(state.errmsg)
                is RequestResult.Finished,
                is RequestResult.Empty,
                is RequestResult.Cancelled -> Unit
            }
        }
        // Null emissions return early, so isReady keeps its last non-null value.
        viewModel.flagLiveData.observe(this) { active -> isReady = active ?: return@observe }
        // A response without data shows its error message, if any, and closes the page. With data,
        // isNewCashPage chooses the V2 cash detail fragment in forwardPage, and offline-pay orders
        // go to that fragment instead of the scene flow.
        viewModel.getDetailLiveData().observe(this) { data ->
            if (data?.data == null) {
                data?.errmsg?.let { ToastUtil.showWarning(it) }
                finish()
                return@observe
            }

            // When the data has no orderDetail, nothing else happens and the page stays as it is.
            data.data?.orderDetail?.let {
                // Must run before forwardPage, because forwardPage and onActivityResult read
                // isEnabled to pick the V1 or V2 cash detail fragment.
                viewModel.setEnabled(data.data?.orderDetail?.isNewCashPage == true)
                if (isOfflinePayOrder(it)) {
                    forwardPage()
                } else {
                    viewModel.advanceSceneState()
                }
            }
        }

        viewModel.getOrderSyncedLiveData().observe(this) { result ->
            if (result!!) {
                // A true sync result refreshes the map route configuration, and false does
                // nothing.
                MapRouteConfig.getInstance().refresh()
            }
        }
    }

    private fun forwardPage() {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: forwardPage to TripEndCashDetailFragment")
        // The fragment is tagged with its class simple name. onActivityResult finds it again by
        // that same tag, so the tag and the isEnabled choice must stay consistent.
        val fragment = if (viewModel.isEnabled()) {
            TripEndCashDetailFragmentV2(this)
        } else {
            TripEndCashDetailFragment(this)
        }
        // Replaces the container without a back stack entry, so this fragment becomes the base
        // page. commitAllowingStateLoss does not throw if the activity state has already been
        // saved.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, fragment::class.java.simpleName)
            .commitAllowingStateLoss()
        // Shows the intent-supplied dialog over the cash page, if all three texts were given.
        showPopup()
    }

    /**
     * Recreates the window if a dismiss set it to null, and then always reconfigures it for the
     * given controller. The returned window is therefore non-null and shows that controller's
     * content.
     */
    private fun createPopupFor(controller: PopupContent): GlobalBottomPopupWindow {
        if (bottomPopup == null) {
            bottomPopup = GlobalBottomPopupWindow(this).apply {
                cutInType = CutInType.SMOOTH_ALPHA
            }
        }
        configurePopup(controller)
        return bottomPopup!!
    }

    private fun configurePopup(controller: PopupContent) {
        // The controller receives the window before any of its views are created below.
        controller.setPopupWindow(bottomPopup!!)
        bottomPopup?.run {
            // The title area is shown when the controller has a non-empty tag or adjusts for the
            // soft keyboard.
            updateTitle(
                !TextUtils.isEmpty(controller.getTag()) || controller.isSoftInputAdjusted(),
                controller.getTag(),
                controller.isSoftInputAdjusted(),
                controller.getOutsideClickListener(this@TripEndV2Activity)
            )
            // Whether the back key dismisses the popup is decided per controller.
            setCancelable(controller.isBackDismissible())
            setButtonGroup(controller.createButtonGroup(this@TripEndV2Activity))
            setBottomCustom(controller.createHeaderView(this@TripEndV2Activity))
            // The extra info line is shown only when the view model reports a SolteTix config, and
            // its text comes from a string resource.
            setExtraInfo(viewModel.hasSolteTixConfig(), getString(2131821895), ExtraInfoStyle.NEUTRAL)
            setContentView(controller.createView(this@TripEndV2Activity))
        }
    }

    private fun hideBottomSheet() {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: hideBottomSheet")
        bottomPopup?.let {
            // The dismiss callback detaches the current sheet, finishes the activity and sets the
            // popup to null.
            it.dismiss {
                currentSheet?.onDetach(this)
                finish()
                bottomPopup = null
            }
        }
        // A notice is shown in two cases. The first is when the order is not flow-eligible, has no
        // questionnaire answers and is not completed. The second is when it is eligible and needs
        // a rating but is not completed. For example, eligible=true, ratingRequired=false gives no
        // notice.
        if ((!(viewModel.isOrderFlowEligible() || viewModel.hasQuestionnaireAnswers() || viewModel.isCompleted()))
            || (viewModel.isOrderFlowEligible() && viewModel.isRatingRequired() && !viewModel.isCompleted())
        ) {
            ToastUtil.showNotice(getString(2131821907))
        }
        // An eligible order that needs no rating is deleted and the page finishes. The early
        // return skips the home scene switch that the other two branches reach.
        if (viewModel.isOrderFlowEligible() && !viewModel.isRatingRequired()) {
            OrderRepository.deleteOrder(viewModel.getOrderId())
            //Reset crash data
            ImConfigPreferences.getInstance().putString("cash_bills_crash_recovery", null)
            finish()
            return
        } else if (viewModel.hasSolteTixConfig()) {
            // With a SolteTix config present, the stored serial order is checked instead of
            // resetting the view model.
            startNextSerialOrder()
        } else {
            resetState()
            // Without a serial config, the view model is reset and the page duration is reported.
            EventReporterProxy.getInstance().reportWithDuration(true, false, "tripendv2", 400L)
        }
        BaseApplication.getViewModel().switchScene(SceneRouter.of(SceneInfo.Scene.HOME), null)
    }

    private fun startNextSerialOrder() {
        val serialOid = SolteTixConfigStore.getInstance().getSerialOrderIdStored()
        // A blank or cancelled serial id ends the page and clears CancelManager. Otherwise the
        // activity is bound to OrderRepository and the order status is checked, with the result
        // going to OrderStateCallback.
        if (ViewTextUtils.isBlank(serialOid) || CancelManager.getInstance().isCancelled(serialOid)) {
            finish()
            CancelManager.getInstance().clear()
        } else {
            ToastUtil.showSuccessRes(2131825534)
            OrderRepository.bindActivity(this)
            val request = CheckOrderStatusApi()
            request.checkOrderStatus(serialOid, 0, OrderStateCallback(serialOid, this))
        }
        // Both branches overwrite the stored serial id after reading it. The log lines below still
        // print the value read at the start.
        SolteTixConfigStore.getInstance().saveSerialOrderId("")
        SolteTixConfigStore.getInstance().setSerialOrderId("")
        DriverLogger.getInstance().debugMessage("[startNextSerialOrder] SerialOid= $serialOid")
        DriverLogger.getInstance().logWithDefaultTag("[startNextSerialOrder] SerialOid= $serialOid")
    }

    private fun onRetryNeeded(errorMsg: String?) {
        OrderRepository.clear()
        if (!errorMsg.isNullOrEmpty()) ToastUtil.showWarning(errorMsg)
        // The check comes before the increment in showRetryDialog. Counts 0, 1 and 2 show a
        // dialog, and count 3 goes home and finishes.
        if (retryCount < 3) {
            showRetryDialog()
        } else {
            BaseApplication.getViewModel().switchScene(SceneRouter.of(SceneInfo.Scene.HOME), null)
            finish()
        }
    }

    /**
     * The message is optional, and parseIntent calls this without one. Every path here clears
     * OrderRepository, goes home and finishes.
     */
    private fun showErrorAndExit(errorMsg: String? = null) {
        OrderRepository.clear()
        if (!errorMsg.isNullOrEmpty()) ToastUtil.showWarning(errorMsg)
        BaseApplication.getViewModel().switchScene(SceneRouter.of(SceneInfo.Scene.HOME), null)
        finish()
    }

    /**
     * Unlike showErrorAndExit, this keeps the page open and only clears OrderRepository and shows
     * the message.
     */
    private fun showErrorToast(errorMsg: String?) {
        OrderRepository.clear()
        if (!errorMsg.isNullOrEmpty()) ToastUtil.showWarning(errorMsg)
    }

    private fun showRetryDialog() {
        // Incremented before the dialog is built, so onRetryNeeded counts dialogs shown, not
        // button presses.
        retryCount++
        DialogDriver.Builder(this).apply {
            setTitle(getString(2131824666))
            setContent(getString(2131823381))
            setFirstButtonText(getString(2131823503))
            setSecondButtonText(getString(2131823492))
            setListener(object : DialogDriver.DialogListener() {
                // The positive button abandons the flow: the driver goes home and the page
                // finishes.
                override fun onPositiveClick(dialog: DialogController?, view: View?) {
                    BaseApplication.getViewModel().switchScene(SceneRouter.of(SceneInfo.Scene.HOME), null)
                    finish()
                }

                // The neutral button closes the dialog and reruns all three requests. The dialog
                // cannot be cancelled, so the driver must pick one button.
                override fun onNeutralClick(dialog: DialogController, v: View) {
                    if (dialog.isShowing) dialog.close()
                    loadTripData()
                }
            })
        }.create().setCancelable(false)
    }

    private fun showPopup() {
        // All three texts must be non-empty, or no dialog is shown.
        if (popupTitle.isNullOrEmpty() || popupContent.isNullOrEmpty() || popupConfirmText.isNullOrEmpty()) {
            return
        }

        // Any Throwable from building the dialog is caught, so forwardPage returns normally either
        // way.
        try {
            DialogDriver.Builder(this).apply {
                setTitle(popupTitle)
                setContent(popupContent)
                setFirstButtonText(popupConfirmText)
                setListener(DismissClickListener())
            }.create().setCancelable(false)
        } catch (e: Throwable) {
        }
    }

    /**
     * Shows the cash-back error sheet with the trip amount, then records the tracking event.
     */
    override fun showCashBackHint(tripAmount: String, isLooping: Boolean) {
        showCashBackErrorSheet(tripAmount, isLooping)
        ServingOmegaUtil.trackChangeInputErrorSwitch()
    }

    /**
     * Detaches the sheet and dismisses the popup without finishing the activity, unlike
     * hideBottomSheet.
     */
    override fun onCompleted() {
        currentSheet?.onDetach(this)
        bottomPopup?.let { it.dismiss { bottomPopup = null } }
    }

    override fun showCashBackAmount(cashBackAmount: Double, moneyUnit: String, isOnlineChangeV2: String, onlineChangeV2NewCompensationAPI: Boolean) {
        // Records the opening for this order. The fragment then replaces the container with a back
        // stack entry, so onBackPressed pops back to the page below it.
        CashBackTracker.trackOpen(viewModel.getOrderId())
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(
                R.id.fragment_container,
                CashBackFragment(this).apply {
                    arguments = Bundle().apply {
                        putDouble("trip_amount", cashBackAmount)
                        putString("money_unit", moneyUnit)
                        putString("online_change_v2_new", isOnlineChangeV2)
                        putBoolean("online_change_v2_new_compensation_API", onlineChangeV2NewCompensationAPI)
                    }
                },
                CashBackFragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 111 is handled. The cash detail fragment is looked up
        // by the same tag and isEnabled choice that forwardPage used, and the cash-back state is
        // then refetched.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            if (viewModel.isEnabled()) {
                TripEndCashDetailFragmentV2(this)
                (supportFragmentManager.findFragmentByTag(TripEndCashDetailFragmentV2::class.java.simpleName) as? TripEndCashDetailFragmentV2)?.markTipDismissed()
            } else {
                TripEndCashDetailFragment(this)
                (supportFragmentManager.findFragmentByTag(TripEndCashDetailFragment::class.java.simpleName) as? TripEndCashDetailFragment)?.markHintShown()
            }
            viewModel.fetchCashBackEnabled()
        }
    }

    override fun onBackPressed() {
        // Secondary fragments are popped first; only a back press on the base page reaches the
        // backEnabled gate. Leaving the cash-back page is tracked.
        if (SecondaryFragmentMarker::class.java.isInstance(OrderFragmentUtils.getTopFragment(supportFragmentManager))) {
            if (OrderFragmentUtils.getTopFragment(supportFragmentManager) is CashBackFragment) {
                CashBackTracker.trackBack(viewModel.getOrderId())
            }
            supportFragmentManager.popBackStack()
        } else {
            if (backEnabled) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Lets the host ask whether an order may be taken. The answer is the isReady value kept by
     * flagLiveData.
     */
    override fun allowOrder(): Boolean = isReady

    private fun showBlockListSheet() {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: showBlockListButtonSheet")
        currentSheet?.onDetach(this)
        // The carpool block list is used when the order is flow-eligible and needs a rating.
        // showStarEvaluationSheet uses the same condition.
        currentSheet = if (viewModel.isOrderFlowEligible() && viewModel.isRatingRequired()) {
            CarpoolBlockListController(viewModel)
        } else {
            BlockListController(viewModel)
        }
        // The callback passed to toggle calls onPopupShown on the newly set controller.
        createPopupFor(currentSheet!!).toggle {
            currentSheet!!.onPopupShown(this)
        }
    }

    private fun showQuizEvaluationSheet() {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: showQuizEvaluationButtonSheet")
        currentSheet?.onDetach(this)
        currentSheet = QuizModule(viewModel)
        createPopupFor(currentSheet!!).toggle {
            currentSheet!!.onPopupShown(this)
        }
    }

    private fun showSubQuizEvaluationSheet() {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: showSubQuizEvaluationButtonSheet")
        currentSheet?.onDetach(this)
        currentSheet = KeyboardPaddingModule(viewModel)
        createPopupFor(currentSheet!!).toggle {
            currentSheet!!.onPopupShown(this)
        }
    }

    private fun showDestinationClearSheet() {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: showDestinationClearButtonSheet")
        currentSheet?.onDetach(this)
        currentSheet = DestinationClearController(viewModel)
        createPopupFor(currentSheet!!).toggle {
            currentSheet!!.onPopupShown(this)
        }
        // Besides showing the sheet, reads a string resource aloud through TTS.
        Tts.speakPushMessage(getString(2131823231))
    }

    private fun showStarEvaluationSheet() {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: showStarEvaluationButtonSheet")
        currentSheet?.onDetach(this)
        currentSheet = if (viewModel.isOrderFlowEligible() && viewModel.isRatingRequired()) {
            CarpoolStarEvaluationController(viewModel)
        } else {
            StarEvaluationController(viewModel)
        }
        createPopupFor(currentSheet!!).also {
            // Fixes the decor view background after the popup is configured and before toggle is
            // called.
            GradientDrawableHelper.fixViewBackground(it.window?.decorView)
        }.toggle {
            currentSheet!!.onPopupShown(this)
        }
    }

    private fun showCashBackErrorSheet(tripAmount: String, isLooping: Boolean) {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: showCashBackErrorMsgSheet")
        // The cash-back sheets below replace currentSheet without calling onDetach on the previous
        // controller, unlike the scene sheets.
        currentSheet = CashBackErrorMsgController(viewModel, this, tripAmount, isLooping)
        createPopupFor(currentSheet!!).toggle {
            currentSheet!!.onPopupShown(this)
        }
    }

    private fun showCashBackFeeSheet(onlineChangeV2: String, isAllowPlainTransfer: Boolean, currencySymbol: String) {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: showCashBackFeeDetailSheet")
        currentSheet = CashBackFeeDetailController(viewModel, onlineChangeV2, this, isAllowPlainTransfer, currencySymbol)
        createPopupFor(currentSheet!!).toggle {
            currentSheet!!.onPopupShown(this)
        }
    }

    override fun showCashBackResult(compensationResultData: CashBackCompConfirmResponse.CompensationDetail) {
        showCompensationSheet(compensationResultData)
    }

    private fun showCompensationSheet(compensationDetail: CashBackCompConfirmResponse.CompensationDetail) {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: showCompensationSheet")
        val controller = CompensationResultController(viewModel, compensationDetail)
        createPopupFor(controller).toggle {
            // currentSheet is assigned only after toggle is called, so this callback uses whatever
            // currentSheet holds when it runs.
            currentSheet?.onPopupShown(this)
        }
        currentSheet = controller
    }

    override fun showCashBackError(isOnlineChangeV2: String, isAllowPlainTransfer: Boolean, driverInputAmount: String) {
        // The third argument becomes the fee sheet's currencySymbol parameter.
        showCashBackFeeSheet(isOnlineChangeV2, isAllowPlainTransfer, driverInputAmount)
    }

    /**
     * Public, unlike the other sheet builders. It shows a cash confirmation popup with the given
     * texts and tracking parameters.
     */
    fun showCashConfirmSheet(compensationCent: String?, cashCollectedCent: String?, title: String, btnText: String, omegaParams: HashMap<String, Any>) {
        DriverLogger.getInstance().logWithDefaultTag("$logTag: CashConfirmController")
        currentSheet = CashPopup(viewModel, compensationCent, cashCollectedCent, title, btnText, this, omegaParams)
        createPopupFor(currentSheet!!).toggle {
            currentSheet!!.onPopupShown(this)
        }
    }

    private fun resetState() {
        // Tells the view model that the page returned, with false as the argument. Only the branch
        // without a serial config calls it.
        viewModel.onPageReturn(false)
    }

    companion object
}
