/*
 * Registers "/trip_complete_page" as a Nacho route. It launches FinishOrderFlutterActivity itself,
 * because customLaunch is set in init.
 */
package app.trip2

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.didi.flutter.nacho.Nacho
import com.didi.flutter.nacho.NachoFlutterActivity
import com.didi.flutter.nacho.NachoPageRoute
import com.didiglobal.biz_flutter.finishorder.FinishOrderFlutterActivity

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class TripCompletePageRoute:NachoPageRoute ("/trip_complete_page"){
    init {
        customLaunch = true
    }
    override fun launch(
        context: Context,
        routerName: String,
        url: String,
        map: HashMap<*, *>?
    ) {
        // The route parameters are passed on, the url becomes the Flutter initial route and the
        // background is transparent.
        var  intent= NachoFlutterActivity.intentBuilder(FinishOrderFlutterActivity::class.java).params(map)
            .initialRoute(url).backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
            .build(context)
        // Android requires a new task when an activity is started from a context that is not an
        // Activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("_nacho_routerName",routerName)
        intent.putExtra("_nacho_launch_mode",0)
        context.startActivity(intent)
        // Nacho is told after startActivity, once the page has been launched.
        Nacho.getInstance().onPageLaunched()
    }
}
