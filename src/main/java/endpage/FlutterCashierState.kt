package endpage

import activity.ActivityManager2
import pay.ActivityRouterProxy

/**
 * The state of the Flutter trip-end (cash) page: 2 while it is open (the trip-end page the app's
 * activity router names is in the activity stack), 0 otherwise.
 */
class FlutterCashierState private constructor() {

    fun getState(): Int {
        val page = ActivityRouterProxy.getInstance().tertiaryActivity ?: return 0
        return if (ActivityManager2.getInstance().findActivity(page) != null) 2 else 0
    }

    companion object {
        @JvmStatic
        val instance = FlutterCashierState()
    }
}
