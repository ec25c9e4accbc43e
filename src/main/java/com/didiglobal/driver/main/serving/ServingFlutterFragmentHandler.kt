/*
 * Routes requests for the Flutter order-serving screen. On the first request it builds a new
 * NachoFlutterFragment and returns it through the Result. When a fragment tagged
 * "/main/orderServing" already exists, it brings that fragment back to the top of the back stack
 * instead. Popping is skipped once the FragmentManager has saved its state, and that case and any
 * exception are logged to the flutter_serving tracker instead of being thrown.
 */
package com.didiglobal.driver.main.serving

import androidx.fragment.app.FragmentActivity
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.flutter.nacho.Nacho
import com.didi.flutter.nacho.NachoFlutterFragment
import app.driverconfig.ToggleConfig
import app.nacho.NachoDowngradeConfig
import app.context.TrackerProvider

@Router(path = "/main/flutter/orderServing")
class ServingFlutterFragmentHandler : IRouterHandler {

    override fun handle(request: Request, result: Result) {
        // The request's context must be a FragmentActivity; any other context makes this cast
        // throw.
        val activity = request.context as FragmentActivity
        val fragmentManager = activity.supportFragmentManager
        val flutterFragment = fragmentManager.findFragmentByTag("/main/orderServing")
        if (flutterFragment == null) {
            // The Nacho config is set before openFlutterServing reads it back for the fragment
            // builder.
            Nacho.getInstance().setConfig(NachoDowngradeConfig.resolve())
            openFlutterServing(request, result)
        } else {
            try {
                if (fragmentManager.isStateSaved) {
                    // With state saved nothing is popped, and an error is logged only if the
                    // fragment isn't already the last one in the manager's list.
                    val index = fragmentManager.fragments.indexOf(flutterFragment)
                    if (index != fragmentManager.fragments.size - 1) {
                        TrackerProvider.byName("flutter_serving").logError(
                            "行程中Fragment无法回到栈顶",
                            "后台无法执行popBackStackImmediate否则报异常：Can not perform this action after onSaveInstanceState"
                        )
                    }
                } else {
                    // Flag 0 pops every entry above the named back-stack entry and keeps that
                    // entry.
                    fragmentManager.popBackStackImmediate("/main/orderServing", 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                TrackerProvider.byName("flutter_serving").logError("Fragment回到栈顶发生异常", "popBackStackImmediate error $e")
            }
        }
    }

    private fun openFlutterServing(request: Request, result: Result) {
        val oid = request.getString("params_oid")
        // Logs the oid together with whether Nacho page migration is enabled.
        TrackerProvider.byName("flutter_serving").logEvent(
            "进入Flutter行程中", "打开行程中flutter页面", mapOf("oid" to oid, "nacho_container_v2" to Nacho.getInstance().isPageMigrationEnabled())
        )
        val fragmentBuilder = NachoFlutterFragment.builder(ServingFlutterFragment::class.java)
        val map = hashMapOf<String, String>()
        // The toggle reaches the Flutter side as the string "true" or "false".
        map["allow_commit_now"] = ToggleConfig.getInstance().isFlutterFragmentCommitNow.toString()
        val fragment = fragmentBuilder.params(map).config(Nacho.getInstance().getConfig())
            .initialRoute("/serving_page").build<ServingFlutterFragment>()
        // Copies request.b into the fragment's arguments; if the builder produced no arguments
        // bundle, the ?. call skips the copy.
        fragment.arguments?.putAll(request.b)
        result.setFragment(fragment)
    }

}
