/*
 * Defines a Nacho page route for PATH with customLaunch enabled, so launch builds its own intent.
 * That intent targets PaxVerifyFlutterActivity with a transparent background, the map as params
 * and the url as initial route. Launching adds router extras, starts the activity and then
 * notifies Nacho that a page opened.
 */
package flutter.router.pax

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.flutter.nacho.Nacho
import com.didi.flutter.nacho.NachoFlutterActivity
import com.didi.flutter.nacho.NachoPageRoute
import com.didiglobal.biz_flutter.paxinfo.PaxVerifyFlutterActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import java.util.HashMap

class PaxVerifyRouteHandler : NachoPageRoute(PATH) {
    init {
        customLaunch = true
    }

    override fun launch(
        context: Context,
        routerName: String,
        url: String,
        map: HashMap<*, *>?
    ) {
        val builder = NachoFlutterActivity.intentBuilder(PaxVerifyFlutterActivity::class.java)
            .params(map).initialRoute(url)
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)

        val intent = builder.build(context)
        // Android requires NEW_TASK when starting an activity from a non-Activity context such as
        // the application context.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // 控制 flutter
        intent.putExtra("_nacho_routerName", routerName)
        intent.putExtra(
            "_nacho_launch_mode",
            0
        )
        // The extras are added before this call so that the started activity receives them.
        context.startActivity(intent)
        // 关闭页面打开动画
        if (context is Activity) {
            // Passing 0 for both animations turns off the open transition, and this applies only
            // to Activity contexts.
            context.overridePendingTransition(0, 0)
        }
        Nacho.getInstance().onPageOpened()
    }

    companion object {
        const val PATH = "/pax_verify_info_page"
    }
}
