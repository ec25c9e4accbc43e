package com.didiglobal.biz_flutter.brarinor

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.flutter.nacho.Nacho
import com.didi.flutter.nacho.NachoFlutterActivity
import com.didi.flutter.nacho.NachoPageRoute

/**
 * Routes "/trip_picker_page" (opened by BrariNorRouterInterceptor and by the refusal return of
 * SolteTixGroupPresenter) to the trip picker's Flutter page; customLaunch makes the router call
 * launch() below instead of its default start.
 */
class TripPickerPageRoute : NachoPageRoute("/trip_picker_page") {
    init {
        customLaunch = true
    }

    override fun launch(context: Context, routerName: String, url: String, map: HashMap<*, *>?) {
        val intent = NachoFlutterActivity.intentBuilder(BrariNorFlutterActivity::class.java)
            .params(map).initialRoute(url).build(context)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // A trip picker already open is brought back and gets the callers' source in onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("source_trip_picker", map?.get("source") as? Int ?: -1)
        intent.putExtra("_nacho_routerName", routerName)
        intent.putExtra("_nacho_launch_mode", 0)
        context.startActivity(intent)
        Nacho.getInstance().onPageLaunched()
    }
}
