/*
 * Answers router requests for the order-show Flutter page. handle first looks for a fragment
 * already tagged with the route path: if one exists it logs every fragment in the manager and pops
 * the back stack to it, otherwise showOrderFragment builds a new page. The new page is fed from
 * the cached order: its JSON is pushed into the named Flutter engine, put into the params for the
 * Flutter side, and added to the request extras, which are then copied into the fragment's
 * arguments.
 */
package com.didiglobal.driver.main.soltetix

import androidx.fragment.app.FragmentActivity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.flutter.nacho.NachoFlutterFragment
import com.didiglobal.driver.core.support.config.DriverInfoPreferences
import com.didiglobal.driver.main.soltetix.page.OrderShowFlutterFragment
import com.didiglobal.driver.order.broad.model.SolteTix
import app.core.log.DriverLogger
import app.context.TrackerProvider
import app.galmedor.SolteTixChannel
import driver.flutter.bridge.FlutterOrderBridge
import soltetix.bridge.SolteTixBridge2.StriveOrderHelper as BroadOrderHelper
import iz.OrderCache

@Router(path = "/main/flutter/solteTix")
class OrderShowFlutterFragmentHandler : IRouterHandler {
    private fun showOrderFragment(router: Request, result: Result) {
        //Flutter内页显示

        //传给flutter的数据
        val params = HashMap<String, String>()
        // Each of the three failure branches below (nothing cached, cache not a SolteTix,
        // cardData null) logs, exits the broadcast and returns without calling result, so no
        // fragment is produced.
        val cacheObj = OrderCache.getCachedValue()
        if (cacheObj != null) {
            if (cacheObj is SolteTix) {
                val solteTix = cacheObj as SolteTix
                if (solteTix.cardData != null) {
                    //使用哪个channel和native
                    router.b?.apply {
                        getString("params_broad_order_show_channel", "")
                            ?.let { FlutterSolteTixManager.getInstance().recordBrariNorTime(it) }
                    }

                    //传给flotter的数据
                    //order_json_str
                    params["order_json_str"] = solteTix.orderJsonStr

                    //这里flutter也需要这个值
                    params["driver_business_id"] =
                        DriverInfoPreferences.getInstance().getInt("driver_business_id", 0).toString()

                    DriverLogger.getInstance()
                        .debugMessageWithTag("haha_tag", "order_json_str : ${solteTix.orderJsonStr}")
                    // The engine id matches the one passed to the builder below, so the engine
                    // this page attaches to already holds the order JSON.
                    FlutterOrderBridge.getEngine()
                        .sendOrderJson(solteTix.orderJsonStr, "_BROAD_ORDER_ENGINE")

                    // Added to router.b so it also ends up in the fragment arguments through the
                    // putAll below.
                    router.b.putString("order_json_str", solteTix.orderJsonStr)
                } else {
                    TrackerProvider.of(SolteTixChannel.flutterChannel).trackError("cardData对象是空的不能用Flutter渲染")
                    BroadOrderHelper.showContainerToast("cardData对象是空的不能用Flutter渲染，退出播单")
                    return
                }
            } else {
                TrackerProvider.of(SolteTixChannel.flutterChannel).trackError("Flutter播单碎片解析BaseOrderModel失败")
                BroadOrderHelper.showContainerToast("Flutter播单碎片解析BaseOrderModel失败退出播单")
                return
            }
        } else {
            TrackerProvider.of(SolteTixChannel.flutterChannel).trackError("Flutter播单碎片读取BaseOrderModel为空")
            BroadOrderHelper.showContainerToast("Flutter播单碎片读取BaseOrderModel为空退出播单")
            return
        }
        // Only reached when all three checks above pass; it opens on the listen-order route of the
        // shared engine.
        val fragment = NachoFlutterFragment.builder(OrderShowFlutterFragment::class.java)
            .engineId("_BROAD_ORDER_ENGINE")
            .params(params)
            .initialRoute("/listen_order_page")
            .build<OrderShowFlutterFragment>()
        // Copies all request extras onto the fragment; if the builder left arguments null, nothing
        // is copied.
        fragment.arguments?.putAll(router.b)
        // This is the only place a fragment is given to the result.
        result.setFragment(fragment)
    }

    override fun handle(request: Request, result: Result) {
        // The request context must be a FragmentActivity, or this cast throws.
        val fragmentManager = (request.context as FragmentActivity).supportFragmentManager
        // The lookup tag is the route path, so a match means the page is already in this activity.
        val previousFragment = fragmentManager.findFragmentByTag("/main/flutter/solteTix")
        if (previousFragment != null) {
            try {
                // Builds one diagnostic line such as "index=0 fragment=<class> index=1
                // fragment=<class>".
                val value = StringBuffer()
                val list = fragmentManager.fragments
                list.forEachIndexed { index, fragment ->
                    value.append("index=${index} fragment=${fragment.javaClass.name} ")
                }
                DriverLogger.getInstance().reportDiagnose("OrderShowFlutterFragmentHandler $value")
            } catch (e: Exception) {
                e.printStackTrace()
                DriverLogger.getInstance().reportDiagnose("OrderShowFlutterFragmentHandler forEachIndexed error $e")

            }
            try {
                // Flags 0 pop only the entries above the named one and keep it; errors are logged
                // and not rethrown, and no fragment is set on the result.
                fragmentManager.popBackStackImmediate("/main/flutter/solteTix", 0)
            } catch (e: Exception) {
                e.printStackTrace()
                DriverLogger.getInstance().reportDiagnose("OrderShowFlutterFragmentHandler popBackStackImmediate error $e")
            }
        } else {
            showOrderFragment(request, result)
        }
    }
}
