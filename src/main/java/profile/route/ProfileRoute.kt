/*
 * Opens ProfileFlutterActivity with a transparent background, using url as the initial route and
 * map as the launch params, then reports the launch to the router.
 */
package profile.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.flutter.nacho.Nacho
import com.didi.flutter.nacho.NachoFlutterActivity
import com.didi.flutter.nacho.NachoPageRoute
import com.didiglobal.biz_flutter.profile.ProfileFlutterActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

/**
 * Registers under /new_profile_page; customLaunch set in init makes launch handle the launch
 * itself.
 */
class ProfileRoute : NachoPageRoute(routePath) {
    override fun launch(context: Context, routePath: String, url: String, map: HashMap<*, *>?) {
        val intent = NachoFlutterActivity.intentBuilder(ProfileFlutterActivity::class.java)
            .params(map).initialRoute(url).
            backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
            .build(context)
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The extras carry the route name and launch mode 0 into the launched activity.
        intent.putExtra("_nacho_routerName", routePath)
        intent.putExtra("_nacho_launch_mode", 0)
        context.startActivity(intent)
        // Called only after startActivity returns without throwing.
        Nacho.getInstance().onPageLaunched();
    }

    companion object {
        private const val routePath="/new_profile_page"

        fun getRoutePath(): String {
            return routePath
        }
    }
    init {
        // Runs after the superclass constructor has received routePath.
        customLaunch = true
    }
}
