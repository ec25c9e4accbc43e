/*
 * Loads the driver's bottom-sheet function list from a BFF endpoint on a background executor and
 * publishes the outcome into LiveData that the caller supplies. A lazily created singleton issues
 * the request. DrawerFuncCallback either publishes the sheet data or sets an error state, and it
 * may remove the demand-curve entry before publishing.
 */
package bottomsheet

import androidx.lifecycle.MutableLiveData
import app.load.LoadResult
import app.net.BffClient
import com.didiglobal.driver.component.bottomsheet.entity.BottomSheetResponse
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import config.ConfigManager
import app.concurrent.BackgroundExecutor

class BottomSheetLoader private constructor() {

    companion object {
        @Volatile
        private var instance: BottomSheetLoader? = null
        fun getInstance(): BottomSheetLoader {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = BottomSheetLoader();
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Returns at once; the request is started on the BackgroundExecutor, and its results arrive
     * later through the LiveData arguments.
     */
    fun loadBottomSheet(
        date: String?,
        bottomSheetLiveData: MutableLiveData<BottomSheetResponse>,
        data: MutableLiveData<LoadResult>?
    ) {
        BackgroundExecutor.getInstance().execute {
            requestDrawerFuncList(date, data, bottomSheetLiveData)
        }
    }

    private fun requestDrawerFuncList(
        date: String?,
        data: MutableLiveData<LoadResult>?,
        bottomSheetLiveData: MutableLiveData<BottomSheetResponse>
    ) {
        // Sends the date as given, including null, along with a fixed query_type of 2.
        BffClient.getInstance().callVarargs(
            "dive-app/drawerFuncList",
            DrawerFuncCallback(data, bottomSheetLiveData),
            BffClient.BffParam("date", date),
            BffClient.BffParam("query_type", 2)
        )
    }


    class DrawerFuncCallback(
        private val data: MutableLiveData<LoadResult>?,
        private val bottomSheetLiveData: MutableLiveData<BottomSheetResponse>
    ) :
        ResponseCallback<BottomSheetResponse> {
        /**
         * A failure with a null response leaves data unchanged, so observers get no error state.
         */
        override fun onFailure(id: String?, response: NBaseResponse?) {
            response?.let {
                data?.value = LoadResult.LoadError(it.errmsg)
            }
        }

        override fun onSuccess(id: String?, response: BottomSheetResponse?) {
            response?.let {
                // A non-zero errno counts as a server-side failure, and in that case the sheet
                // LiveData is not updated.
                if (it.errno != 0)
                    data?.value = LoadResult.LoadFail(it.errno, it.errmsg)
                else {
                    // 需求曲线处理
                    if (!ConfigManager.getInstance().isDemandCurveHidden && ConfigManager
                            .getInstance().demandCurveMode == 2
                    ) {
                        // The demand_curve entry is removed only when the curve is not hidden and
                        // the mode is 2. For example, [a, demand_curve, b] becomes [a, b], while a
                        // list without it (index -1) is left as it is.
                        val targetIndex = it.data!!.funcList.indexOfFirst { drawerBottomSheetInfo ->
                            drawerBottomSheetInfo.name == "demand_curve"
                        }
                        if (targetIndex != -1) it.data!!.funcList.removeAt(targetIndex)
                    }

                    // The sheet is published before data is moved to Loading.
                    bottomSheetLiveData.value = it
                    data?.value = LoadResult.Loading();
                }
            }
        }
    }
}
