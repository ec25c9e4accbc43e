/*
 * Hosts the trip end screen for one order. handleIntent runs from onCreate, onNewIntent and a
 * local broadcast. It reads the order id and scene, sets the title bar and back rules, shows a
 * global loading and requests the order's final detail. The reply is stored in mOrderState and
 * picks the fragment: a cancel fragment for scenes 0, 4, 8 and 12 or for statuses 7, 11 and 12,
 * and a detail fragment otherwise. finish decides whether to switch the app scene back to home.
 */
package com.didi.gsui.orderflow.tripend.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.order.cancel.CancelReasonManager
import com.didi.drouter.annotation.Router
import com.didi.gsui.router.interceptor.tripend.TripEndActivityInterceptor
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.app.SceneInfo
import com.didichuxing.driver.app.SceneRouter
import com.didichuxing.driver.orderflow.common.net.model.NTripDetailResponse
import com.didichuxing.map.quarovan.sdk.IncomingSceneType
import com.didiglobal.driver.biz.map.DriverMapManager
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.ui.dialog.common.DialogDriver
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import config.AppConfig
import activity.FilterAwareActivity
import app.orderflow.CarpoolStationHelper
import app.core.log.DriverLogger
import order.notify.NotifyDispatcher
import blacklist.OrderUtil
import tripenddetail.TripEndDetailWrapper
import pay.TimingStoreProxy
import order.api.OfflineCollectionApi
import omega.KeyValueStore
import trace.TraceLogger
import app.order.phoneprotect.DriverTracker
import app.context.TrackerProvider
import app.ui.util.ToastUtil

@Router(path = "/main/tripEnd", interceptor = [TripEndActivityInterceptor::class])
class TripEndActivity : RawActivity(), FilterAwareActivity {

    private var mOrderId: String? = null
    private var mPassengerId: Long = 0
    private var mIsFromH5TripList: Boolean = false
    /**
     * Scene from the intent, default 1. It drives back handling, the title, the map stop in scene
     * 4 and the finish rules in scene 8.
     */
    private var mScene: Int = 1
    val mOrderState: TripEndDetailWrapper = TripEndDetailWrapper()
    private var mLogTag = "TripEndActivity"
    private var mCanBack = true

    override fun isImmersive(): Boolean = true

    override fun useGlobalTitleBar(): Boolean = true

    /**
     * Set only while a title bar exists, and true only for scene 1; onBackPressed ignores back
     * while it is false.
     */
    private var mTitleBarHasBack = false

    /**
     * A finishing page also counts as destroyed, so the network callbacks stop before touching a
     * page that is closing.
     */
    override fun isDestroyed(): Boolean = isFinishing || super.isDestroyed()

    override fun isBackEnabled(): Boolean = mCanBack

    /**
     * Lives from onCreate to onDestroy. A broadcast with this action re-runs handleIntent with the
     * broadcast's intent, which reloads the detail and replaces the fragment.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "new_serial_broad_order_trip_end") {
                handleIntent(intent)
            }
        }
    }

    /**
     * 统一处理 intent，供 onCreate 与 onNewIntent 共用。
     */
    private fun handleIntent(intent: Intent) {
        // If reading extras throws, the error is logged and fields read before the failure keep
        // their new values.
        try {
            mOrderId = intent.getStringExtra("params_oid")
            mIsFromH5TripList = intent.getBooleanExtra("isFromH5TripList", false)
            if (TextUtils.isEmpty(mOrderId)) {
                finish()
            }
            mScene = intent.getIntExtra("params_scene", 1)
            mPassengerId = intent.getLongExtra("params_passenger_id", 0L)
        } catch (exception: Exception) {
            TrackerProvider.getTracker().logError("intent开启错误", mLogTag)
        }

        // Only scene 1 allows back. Any other scene is tracked under the tag plus the scene
        // number, for example TripEndActivity4.
        mCanBack = (mScene == 1)
        if (!mCanBack) {
            DriverTracker.trackUnbroadcastPageEnter(mLogTag + mScene)
        }

        KeyValueStore.putGlobalAttr("order_id", mOrderId)
        updateTitleBar()
        setupTitleBar()
        if (mScene != 8) {
            emptyHook()
        }

        // 乘客取消进入取消页后立即执行地图stop
        if (mScene == 4 && AppConfig.getInstance().isMapStopEnabled) {
            // Only runs when the config switch is on. A missing map presenter is skipped, and any
            // exception is only logged.
            try {
                val mapPresenter = DriverMapManager.getInstance().presenter
                if (null != mapPresenter) {
                    mapPresenter.setIncomingScene(null, IncomingSceneType.END_SCENE)
                }
                DriverLogger.getInstance().infoDefault("乘客取消进入取消页后立即执行地图stop")
            } catch (e: Exception) {
                DriverLogger.getInstance().infoDefault("乘客取消进入取消页后立即执行地图stop $e")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.begin("com.didi.gsui.orderflow.tripend.view.TripEndActivity", "onCreate")
        super.onCreate(savedInstanceState)
        NotifyDispatcher.getInstance().reset()
        setContentView(R.layout.activity_trip_end)

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter("new_serial_broad_order_trip_end"))

        handleIntent(intent)
        TraceLogger.end("com.didi.gsui.orderflow.tripend.view.TripEndActivity", "onCreate")
    }

    /**
     * An existing instance repeats the full setup for the new intent: scene, title bar, detail
     * request and fragment. A null intent is ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleIntent(intent)
        }
    }

    /**
     * The mask keeps only the 4 and 8 bits, so it matches flags 0, 4, 8 and 12. Flag 12 gives 12
     * and 12 = 12, which picks a cancel fragment. Flag 1 gives 0, which falls to the detail
     * branch.
     */
    private fun switchFragment(flag: Int, isFromWeb: Boolean) {
        val bundle = Bundle()
        bundle.putInt("params_scene", mScene)
        bundle.putString("params_oid", mOrderId)
        bundle.putLong("params_passenger_id", mPassengerId)
        bundle.putBoolean("isFromH5TripList", mIsFromH5TripList)
        val fragment = when {
            ((flag and 0xc) == flag) -> {
                if (isFromWeb) TripEndCancelFragmentV2() else TripEndCancelFragment()
            }

            else -> {
                // Detail branch only: the right button opens a web view on the timing store host
                // with the order id as query. The old detail fragment is used when detail exists
                // or the V2 switch is off.
                lightTitleBar?.setRightButton(getString(2131825811), View.OnClickListener { v ->
                    ServingOmegaUtil.trackEndMoreClick(mOrderId)
                    WebUtils.openWebView(
                        v.context,
                        "",
                        TimingStoreProxy.getInstance().getHost(),
                        "orderId=${mOrderId}",
                        false
                    )
                })
                if (mOrderState.hasDetail() || !AppConfig.getInstance().isTripEndDetailV2Enabled) {
                    TripEndDetailFragmentOld()
                } else TripEndDetailFragment()
            }
        }
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the replace go through even if the network reply arrives
        // after state was saved; in that case the transaction is not restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
        showPopupIfNeeded()
    }

    private fun setupTitleBar() {
        CarpoolStationHelper.showGlobalLoading(this)
        loadTripDetail()
    }

    /**
     * Reads the activity's current intent, not the one handleIntent received. All three popup
     * extras must be non-empty, and errors while building the dialog are swallowed.
     */
    private fun showPopupIfNeeded() {
        if (!TextUtils.isEmpty(intent.getStringExtra("trip_end_popup_title"))
            && !TextUtils.isEmpty(intent.getStringExtra("trip_end_popup_content"))
            && !TextUtils.isEmpty(
                intent.getStringExtra("trip_end_popup_confirm_text")
            )
        ) {
            try {
                DialogDriver.Builder(this)
                    .setTitle(intent.getStringExtra("trip_end_popup_title"))
                    .setThirdButtonText(intent.getStringExtra("trip_end_popup_content"))
                    .setFirstButtonText(intent.getStringExtra("trip_end_popup_confirm_text"))
                    .setListener(PopupDismissListener())
                    .create().setCancelable(false)
            } catch (ignore: Throwable) {
            }
        }
    }

    private fun loadTripDetail() {
        if (mOrderId == null) {
            return
        }
        val request = OfflineCollectionApi()
        request.getOrderFinalDetail(mOrderId!!, "", object : ResponseCallback<NTripDetailResponse?> {
            // Both callbacks hide the global loading before the isDestroyed check. A failure
            // finishes the page and shows the server error message if a response came back.
            override fun onFailure(tag: String?, response: NBaseResponse?) {
                CarpoolStationHelper.hideGlobalLoading()
                if (isDestroyed) {
                    return
                }
                finish()
                response?.let { ToastUtil.showWarning(it.errmsg) }
            }

            override fun onSuccess(tag: String?, nTripDetailResponse: NTripDetailResponse?) {
                CarpoolStationHelper.hideGlobalLoading()
                if (isDestroyed) {
                    return
                }
                // Missing data finishes the page. Statuses 7, 11 and 12 replace the scene with
                // flag 12, so they always get a cancel fragment. Example: scene 1 with status 11
                // shows the cancel fragment under the scene 1 title.
                nTripDetailResponse?.data?.let { tripEndInfo ->
                    mOrderState.setTripEndInfo(tripEndInfo)
                    val isFromWeb = tripEndInfo.controlDetailV2 != null
                    tripEndInfo.orderDetail?.also {
                        if (it.status == 7) {
                            switchFragment(12, isFromWeb)
                            return
                        } else if (it.status == 11) {
                            switchFragment(12, isFromWeb)
                            return
                        } else if (it.status == 12) {
                            switchFragment(12, isFromWeb)
                            return
                        }
                    }
                    switchFragment(mScene, isFromWeb)
                } ?: finish()
            }
        }
        )
    }

    private fun updateTitleBar() {
        // Scenes 0, 4, 8 and 12 pass the mask, hide the title bar and leave mTitleBarHasBack
        // unchanged. Scene 3 gives 3 and 12 = 0, so it gets an empty title.
        if ((mScene and 0xc) == mScene) {
            lightTitleBar?.setVisibilityWithStubShow(false)
            return
        }
        val title = when (mScene) {
            1 -> getString(2131825820)
            2 -> getString(2131825821)
            4, 8, 12 -> getString(2131825819)
            else -> ""
        }
        lightTitleBar?.let { bar ->
            mTitleBarHasBack = mScene == 1
            bar.setBackButtonVisible(mTitleBarHasBack)
            bar.setTitle(title)
        }
    }

    private fun emptyHook() {
    }

    /**
     * In scene 8, the page switches to home only for a different order, and then only if no detail
     * is loaded or the carpool last-order flag is 1. Every other scene switches to home.
     */
    override fun finish() {
        if (mScene == 8) {
            if (!CancelReasonManager.isSameOrder) {
                if (!mOrderState.hasDetail()) {
                    BaseApplication.getViewModel()
                        .switchScene(SceneRouter.of(SceneInfo.Scene.HOME), null)
                } else if (mOrderState.hasDetail()) {
                    if (mOrderState.getDetail().controlDetail?.is_carpool_last_order == 1) {
                        BaseApplication.getViewModel()
                            .switchScene(SceneRouter.of(SceneInfo.Scene.HOME), null)
                    }
                }
            }
        } else {
            BaseApplication.getViewModel()
                .switchScene(SceneRouter.of(SceneInfo.Scene.HOME), null)
        }
        super.finish()
    }

    /**
     * Back is swallowed unless updateTitleBar enabled the back button, which only happens in scene
     * 1.
     */
    override fun onBackPressed() {
        if (mTitleBarHasBack) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyValueStore.removeGlobalAttr("order_id")
        OrderUtil.clear()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    companion object
}
