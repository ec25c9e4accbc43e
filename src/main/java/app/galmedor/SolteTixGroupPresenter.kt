/*
 * Shows an order broadcast inside a fragment group. onCreate reads the cached SolteTix, picks a
 * render type from the launch bundle and moves SolteTixViewModel into one starting state.
 * observeViewModel then maps each state to a router path and adds or replaces a child fragment in
 * fragment_container. When the flow reaches EmptyState, it switches the app-level scene either to
 * serving or to reload, depending on whether OrderCache holds a current order. orderId, taken from
 * the cache, goes into every analytics report, and canRouteToFlutter is shared across state
 * emissions.
 */
package app.galmedor

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import com.didi.flutter.nacho.Nacho
import com.didichuxing.driver.app.BaseApplication
import com.didichuxing.driver.app.SceneInfo2
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.mvp.PresenterGroup
import com.didiglobal.biz.broadorder.SolteTixFragmentGroup
import com.didiglobal.biz.soltetix.view.SolteTixRenderType
import com.didiglobal.biz.soltetix.vm.SolteTixState
import com.didiglobal.biz.soltetix.vm.SolteTixViewModel
import com.didiglobal.driver.analysis.OrderAnalysisReporter
import com.didiglobal.driver.core.support.util.addFragment
import com.didiglobal.driver.core.support.util.replaceChildFragment
import com.didiglobal.driver.order.broad.model.SolteTix

import iz.OrderCache as SolteTixCache
import soltetix.SolteTixConfig
import soltetix.SolteTixUtils
import experiment.ExperimentManager
import com.didiglobal.driver.home.component.guide.HomeTipsManager
import app.core.log.DriverLogger
import app.order3.OrderCache
import im.OrderFragmentUtils
import app.router.RouterFacade
import driver.support.KvStore
import app.context.TrackerProvider
import app.tracking.TrackerProxy

/**
 * 播单Fragment组 Presenter
 */
class SolteTixGroupPresenter(
    context: Context?,
    extras: Bundle?
) : PresenterGroup<SolteTixFragmentGroup>(context, extras) {

    /**
     * Starts as an empty string and keeps it when the cache holds no SolteTix; handleRefuseResult
     * and the EmptyState reports pass it on as is.
     */
    private var orderId: String? = ""
    private var pushToken: String? = ""
    /**
     * One-shot guard so DismissedState opens the Flutter page at most once for this presenter
     * instance; later DismissedState emissions only report an error.
     */
    private var canRouteToFlutter = true

    /**
     * Assigned in onCreate before observeViewModel runs; routeToPage and the observer read it, so
     * calling them before onCreate would throw.
     */
    private lateinit var viewModel: SolteTixViewModel

    override fun onCreate(extras: Bundle?) {
        super.onCreate(extras)
        // Becomes true only when the cache holds a SolteTix whose cardData is null; an empty
        // cache, or a value of another type, leaves it false.
        var isErrorCardData = false
        // 读取缓存播单的订单信息
        (SolteTixCache.getCachedValue() as? SolteTix)?.let {
            orderId = it.mOid
            pushToken = it.mPushToken
            isErrorCardData = it.cardData == null
        }

        // view must be non-null and a ViewModelStoreOwner, otherwise this line throws; it must run
        // before observeViewModel, which reads viewModel.
        viewModel = ViewModelProvider(view!! as ViewModelStoreOwner).get(SolteTixViewModel::class.java)
        // The observer is registered before any transitionTo call below, so the first state is
        // routed.
        observeViewModel()

        // 关闭开屏页提示tips
        closeHomeTips()

        // 获取接新模式
        val acceptType = extras?.getInt("accept_order_mode", 0)
        // Both default to 0 when a key is absent; with null extras both are null, and the mode
        // check below cannot match.
        val needWaitPax = extras?.getInt("wait_pax_accept", 0)
        // 获取播单type
        var solteTixRenderType = extras?.getInt("broad_order_render_type_bundle_key", 0)
        // When the bundle value is not a recognised type, the type resolved from the cached
        // SolteTix replaces it, and both values are reported first.
        if (!SolteTixUtils.isKnownRenderType(solteTixRenderType)) {
            // 上报
            val cachedValue = SolteTixCache.getCachedValue() as? SolteTix
            val resolve = SolteTixUtils.resolveRenderType(cachedValue).type
            TrackerProvider.byName(SolteTixChannel.flutterChannel)
                .trackWithParams(
                    "Bundle传递的播单渲染类型异常", hashMapOf<String, Any?>(
                        "bundle播单渲染类型" to solteTixRenderType,
                        "缓存播单渲染类型" to resolve
                    )
                )
            solteTixRenderType = resolve
        }
        // Mode 2 with wait flag 2 opens the wait-for-passenger page unless the type is Flutter; a
        // Flutter type falls through to the Flutter branch instead.
        if (acceptType == 2 && needWaitPax == 2) {
            if (solteTixRenderType != SolteTixRenderType.FLUTTER.type) {
                // 新版自动接单 等待乘客接单
                viewModel.transitionTo(SolteTixState.ErrorState(), extras)
                return
            }
        }
        // Flutter normally goes through DismissedState to /main/flutter/solteTix, but missing
        // cardData falls back to ShowingState, which is the XML page.
        if (solteTixRenderType == SolteTixRenderType.FLUTTER.type) {
            // 跳转至FLutter播单 如果是本地异常则进入XML兜底
            if (isErrorCardData) {
                // 本地数据异常，兜底方案(使用xml渲染播单)进行跳转
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackErrorWithDetail(
                        "Flutter播单渲染类型判断异常",
                        "这里应该用XML 渲染播单"
                    )
                viewModel.transitionTo(SolteTixState.ShowingState(), extras)
                return
            }
            viewModel.transitionTo(SolteTixState.DismissedState(), extras)
            return
        }
        // Hummer maps to RetryState and /broadorder/ordershowV3, with the same XML fallback when
        // cardData is missing.
        if (solteTixRenderType == SolteTixRenderType.HUMMER.type) {
            // Hummer引擎播单
            if (isErrorCardData) {
                // 本地数据异常，兜底方案(使用xml渲染播单)进行跳转
                TrackerProvider.byName(SolteTixChannel.flutterChannel)
                    .trackErrorWithDetail(
                        "Hummer播单渲染类型判断异常",
                        "这里应该用XML 渲染播单"
                    )
                viewModel.transitionTo(SolteTixState.ShowingState(), extras)
                return
            }
            // Hummer播单
            viewModel.transitionTo(SolteTixState.RetryState(), extras)
            return
        }
        if (solteTixRenderType == SolteTixRenderType.XML.type) {
            // XML播单
            viewModel.transitionTo(SolteTixState.ShowingState(), extras)
            return
        }

        // Reached only when the type matches none of Flutter, Hummer or XML; the stored
        // use_hummer_render flag then picks Hummer over the XML default.
        TrackerProvider.byName(SolteTixChannel.flutterChannel)
            .trackWithParams("播单渲染类型异常", hashMapOf<String, Any?>("播单渲染类型" to solteTixRenderType))
        val useHummerToOrder = KvStore.getBoolean("app_order_info", "use_hummer_render", false)
        if (useHummerToOrder) {
            // 使用hummer引擎播单
            viewModel.transitionTo(SolteTixState.RetryState(), extras)
            return
        }
        // 默认使用XML渲染播单
        viewModel.transitionTo(SolteTixState.ShowingState(), extras)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the ActiveOrderManager singleton whenever this presenter is destroyed.
        ActiveOrderManager.getInstance().clear()
    }

    /**
     * 是否由TripPickerFlutterActivity打开（需开关开启）
     */
    private fun isBrariNorFlutter(channel: String?): Boolean {
        // Both conditions are required: an active TrackerProxy and an exact channel match; a null
        // channel gives false.
        return TrackerProxy.getInstance().isActive() &&
            "BrariNorFlutterActivity" == channel
    }

    /**
     * 跳转到首页（BrariNorActivity 或者 BrariNorFlutterActivity）
     */
    private fun handleRefuseResult(extras: Bundle?) {
        // 播单通道id
        val showChannel = extras?.getString("params_broad_order_show_channel")

        // handleRefuseResult acts only for broadcasts shown from one of these two channels; any
        // other channel returns before anything is reported.
        val isBrariNor = "BrariNorActivity" == showChannel

        // BrariNorFlutterActivity平台灰度
        val fromBrariNorFlutter = isBrariNorFlutter(showChannel)
        // 不是从TripPicker进入的播单页
        if (!isBrariNor && !fromBrariNorFlutter) {
            return
        }
        //关闭界面的途径
        val closeChannel =
            extras?.getString("params_broad_order_close_channel")
        val quitBtn =
            extras?.getString("params_order_refuse_page_quit_action")
        // For example, closeChannel "REFUSE_ORDER" with quit action "KEEP_DRIVING" sets
        // refusedPage. Calling equals on the literal keeps this false for null bundle values.
        val refusedPage =
            "REFUSE_ORDER".equals(closeChannel) && "KEEP_DRIVING".equals(
                quitBtn
            )

        // 这2个接单失败的地方使用回到首页策略fail
        val failCon = "GRAB_ORDER_FAIL".equals(closeChannel) || "REFUSE_ORDER_NO_DUTY".equals(
            closeChannel
        )

        val experimentOldRefuse =
            ExperimentManager.getToggle("ibt_gd_refuse_order_back_brarinor_bt", false)
        // Navigation needs one of the two close conditions, a non-null toggle and allow(); the
        // refuse report below runs whether or not navigation happened.
        if ((refusedPage || failCon) && experimentOldRefuse != null
            && experimentOldRefuse.allow()
        ) {
            // A Flutter-channel entry with a null context takes the native route instead.
            if (fromBrariNorFlutter && context != null) {
                // flutter 由nacho路由
                val params = HashMap<String, Any?>()
                params["source"] = 1
                // The timestamp is passed as a string of epoch milliseconds.
                params["timestamp"] = System.currentTimeMillis().toString()
                Nacho.router().openWithParams(context, "/trip_picker_page", params)
            } else {
                // 跳转至原生
                RouterFacade.getRouter("unidriver://economy/brariNor").start()
            }
        }

        // 对关闭播单的结果进行打点
        OrderAnalysisReporter.getInstance()
            .reportRefuseOrderBack(orderId, closeChannel, quitBtn)
    }

    private fun closeHomeTips() {
        // 关闭开屏页提示tips
        HomeTipsManager.getInstance().dismiss()
        // Besides dismissing HomeTipsManager, this sends a local broadcast, delivered through the
        // application context, to listeners of "close_home_tips".
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext)
            .sendBroadcast(Intent("close_home_tips"))
    }

    /**
     * 跳转前记录一下当前FragmentMaps下的子Fragment
     */
    private fun logExistingFragment() {
        // Diagnostic only. Any exception is caught and printed, so a failure here never stops the
        // route that follows.
        try {
            OrderFragmentUtils.getTopFragment(view?.childFragmentManager)?.let { existFragment ->
                DriverLogger.getInstance().reportDiagnose(
                    "SolteTixGroupPresenter 添加播单页时 存在Fragment ${existFragment.tag}${existFragment.hashCode()}"
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a child only if the router result carries a fragment; the path doubles as the fragment
     * tag.
     */
    private fun routeAddChild(bundle: Bundle, path: String) {
        RouterFacade.getRouter(path)
            .putExtras(bundle)
            .start(context, object : RouterCallback {
                override fun onResult(result: Result) {
                    // The callback dereferences view, so it throws if the view is gone by the time
                    // the router answers.
                    result.fragment?.let { resultFragment ->
                        // 添加子Fragment
                        addFragment(
                            resultFragment,
                            view!! as Fragment,
                            R.id.fragment_container,
                            path,
                            false,
                        )
                    }
                }
            })
    }

    /**
     * Same router call as routeAddChild, but the fragment goes in through replaceChildFragment,
     * again tagged with the path.
     */
    private fun routeReplaceChild(bundle: Bundle, path: String) {
        RouterFacade.getRouter(path)
            .putExtras(bundle)
            .start(context, object : RouterCallback {
                override fun onResult(result: Result) {
                    result.fragment?.let { resultFragment ->
                        // 替换子Fragment
                        replaceChildFragment(
                            resultFragment,
                            view!! as Fragment,
                            R.id.fragment_container,
                            path,
                        )
                    }
                }
            })
    }

    /**
     * 根据lastState决定是走Add还是Replace
     */
    private fun routeToPage(bundle: Bundle, path: String) {
        // The choice rests only on getLastState(): InitialState means nothing has been routed yet,
        // so the child is added; any other state replaces it.
        if (viewModel.getLastState() is SolteTixState.InitialState) {
            DriverLogger.getInstance().logWithDefaultTag("SolteTixGroupPresenter routeWithAddChild $path ${this.hashCode()}")
            routeAddChild(bundle, path)
        } else {
            DriverLogger.getInstance().logWithDefaultTag("SolteTixGroupPresenter routeWithReplaceChild $path ${this.hashCode()}")
            routeReplaceChild(bundle, path)
        }
    }

    private fun observeViewModel() {
        // Bound to the view's lifecycle owner, so states are delivered only while the view is
        // alive; each state maps to one router path.
        viewModel.getState().observe(view!!.viewLifecycleOwner) { state ->
            when (state) {
                is SolteTixState.InitialState -> {}

                is SolteTixState.ShowingState -> {
                    // 播单展示页
                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .trackBare("展示XML播单")
                    logExistingFragment()

                    // A state without extras is routed with an empty Bundle rather than null.
                    routeToPage(state.getExtras() ?: Bundle(), "/broadorder/ordershowV2")
                }

                is SolteTixState.RetryState -> {
                    // hummer展示播单页
                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .trackBare("展示Hummer播单")
                    logExistingFragment()

                    routeToPage(state.getExtras() ?: Bundle(), "/broadorder/ordershowV3")
                }

                is SolteTixState.ErrorState -> {
                    // 跳转新版自动接单等待页面
                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .trackBare("展示新版自动接单等待界面")
                    logExistingFragment()

                    routeToPage(state.getExtras() ?: Bundle(), "/soltetix/waitPaxAccept")
                }

                is SolteTixState.DismissedState -> {
                    // The flag flips before routing, so even a repeat emission during the route is
                    // blocked.
                    if (canRouteToFlutter) {
                        canRouteToFlutter = false
                        logExistingFragment()
                        routeToPage(state.getExtras() ?: Bundle(), "/main/flutter/solteTix")
                    } else {
                        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBareError("Flutter普通单播单重复跳转拦截")
                    }
                }

                is SolteTixState.LoadingState -> {
                    // 跳转拒单页
                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .trackBare("跳转拒单页")

                    // The three refusal states (Loading, Success, Idle) skip logExistingFragment
                    // and route straight away.
                    routeToPage(state.getExtras() ?: Bundle(), "/soltetix/refused")
                }

                is SolteTixState.SuccessState -> {
                    // 跳转无责拒单页
                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .trackBare("跳转无责拒单页")

                    routeToPage(
                        state.getExtras() ?: Bundle(),
                        "/soltetix/refusedWithoutDuty"
                    )
                }

                is SolteTixState.IdleState -> {
                    // 跳转taxi拒单页
                    TrackerProvider.byName(SolteTixChannel.flutterChannel)
                        .trackBare("跳转Taxi拒单页")

                    routeToPage(
                        state.getExtras() ?: Bundle(),
                        "/soltetix/taxiRefused"
                    )
                }

                is SolteTixState.EmptyState -> {
                    // This local shadows the field. It is the app-level view model from
                    // BaseApplication, whose switchScene changes the scene, not the
                    // SolteTixViewModel.
                    val viewModel = BaseApplication.getViewModel()
                    //播单结束时判断有没有订单
                    if (OrderCache.getInstance().getCurrentOrder() != null) {
                        // 连环单：带当前订单id跳转行程中
                        if (SolteTixConfig.isSerialOrderWithId()) {
                            // For a serial order, the current order's mOrderId is reported
                            // together with orderId and passed to the serving scene as
                            // "params_oid".
                            TrackerProvider.byName(SolteTixChannel.flutterChannel).trackWithExtra(
                                "播单结束跳转行程中",
                                "连环单"
                            )
                            val bundle = Bundle().apply {
                                val currentOid =
                                    OrderCache.getInstance().getCurrentOrder().mOrderId
                                DriverLogger.getInstance()
                                    .reportDiagnose("mapopt : 连环单跳转行程中带currentorderid=$currentOid")
                                OrderAnalysisReporter.getInstance()
                                    .reportReBackToServing(orderId, currentOid)
                                putString(
                                    "params_oid",
                                    currentOid
                                )
                            }
                            viewModel.switchScene(
                                SceneInfo2.OrderServingScene(),
                                bundle
                            )
                            // Returns from the observer lambda only, which skips the generic
                            // serving switch below.
                            return@observe
                        }
                        //播单结束跳转行程中
                        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare("播单结束跳转行程中")
                        OrderAnalysisReporter.getInstance().reportReBackToServing(orderId, null)
                        // Without a serial-order id, the serving scene opens with no bundle.
                        viewModel.switchScene(SceneInfo2.OrderServingScene(), null)
                    } else {
                        //播单结束跳转首页
                        TrackerProvider.byName(SolteTixChannel.flutterChannel).trackBare("播单结束跳转首页")
                        OrderAnalysisReporter.getInstance().reportBroadHome(orderId)
                        // After the reload switch, handleRefuseResult may also open the home page
                        // and always reports the close channel for eligible channels.
                        viewModel.switchScene(SceneInfo2.ReloadEvent())
                        handleRefuseResult(state.getExtras())
                    }
                }
            }
        }
    }
}
