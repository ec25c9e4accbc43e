/*
 * Implements ZeusApi by serializing the incoming argument list with Gson and reading it back as
 * ZeusModel objects. isLegalZeus returns true only when the list is non-empty, converts, and no
 * model fails isValid. executeZeus converts the list and passes it, with the current activity and
 * the name "flutter", to ZeusApiHookLauncher.runWithModels. It returns true once that call
 * returns. In both methods an exception is reported through DriverLogger and gives false. A null
 * or empty list also gives false.
 */
package app.zeus

import activity.ActivityManager2
import android.app.Activity
import app.core.log.DriverLogger
import app.zeus.hook.ZeusApiHookLauncher
import com.didiglobal.driver.sdk.zeus.model.ZeusModel
import com.didiglobal.driver.sdk.zeus.util.Common
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import zeus.dravitro.ZeusApi

class ZeusApiHook : ZeusApi {
    override fun isLegalZeus(zeusModels: List<Any?>?): Boolean {
        var handled: Boolean = false
        if (null != zeusModels && !zeusModels.isEmpty()) {
            try {
                val jsonString: String = Gson().toJson(zeusModels)
                val res: MutableList<ZeusModel> =
                    Common.safeFromJson(jsonString, object : TypeToken<List<ZeusModel>>() {}.type)

                for (zeusModel in res) {
                    // A model that is not valid, or whose isValid throws, makes the list illegal.
                    if (!zeusModel.isValid()) {
                        return false
                    }
                }

                // This line is reached only when no model failed. A non-empty list that converts
                // to zero models therefore still counts as legal.
                handled = true
            } catch (e: Exception) {
                DriverLogger.getInstance().reportDiagnose("api hook exception " + e)
            }
        }

        return handled
    }

    override fun executeZeus(args: List<Any?>?, pluginName: String?, method: String?): Boolean {
        var handled: Boolean = false
        if (null != args && !args.isEmpty()) {
            try {
                val jsonString: String = Gson().toJson(args)
                val res: MutableList<ZeusModel?> =
                    Common.safeFromJson(jsonString, object : TypeToken<List<ZeusModel>>() {}.type)

                // The activity is fetched inside the try. Any exception from getting it is
                // therefore logged and gives false instead of escaping.
                val curActivity: Activity = ActivityManager2.getInstance().getCurrentActivity()

                ZeusApiHookLauncher.runWithModels(curActivity, "flutter", "", res)

                handled = true
            } catch (e: Exception) {
                DriverLogger.getInstance().reportDiagnose("api hook exception " + e)
            }
        }

        return handled
    }
}
