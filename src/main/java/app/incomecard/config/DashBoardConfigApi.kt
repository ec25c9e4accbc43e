package app.incomecard.config

import app.net.BffClient
import app.net.BffClient.BffParam
import com.didiglobal.driver.home.component.incomecard.model.DashBoardConfigResponse
import com.garvidor.didi.tnet.ResponseCallback

/**
 * The earnings card's server calls: the card itself, and the dashboard edit page's items and the
 * saving of the chosen ones.
 */
object DashBoardConfigApi {

    val incomeCardPath = "driver/dGetIncomeCard"

    fun getMenuConfig(callback: ResponseCallback<DashBoardConfigResponse>) {
        BffClient.getInstance().callVarargs("driver/dGetDashBoardConfig", callback)
    }

    /** The chosen item ids, comma-separated. */
    fun saveMenuIds(ids: String, callback: ResponseCallback<DashBoardConfigResponse>) {
        BffClient.getInstance().callVarargs("driver/dSetDashBoardConfig", callback, BffParam("menu_ids", ids))
    }
}
