/*
 * Builds a new HomeMapPresenter on each call, wired to the presenter held by the DriverMapManager
 * singleton.
 */
package app.home.map

import android.content.Context
import com.didiglobal.driver.biz.map.DriverMapManager
import com.didiglobal.driver.gsui.main.singlemap.mapkit.bizpresenter.HomeMapPresenter

class HomeMapPresenterFactory {
    companion object {
        fun createPresenter(context: Context): HomeMapPresenter {
            return HomeMapPresenter(context, DriverMapManager.getInstance().presenter)
        }
    }
}
