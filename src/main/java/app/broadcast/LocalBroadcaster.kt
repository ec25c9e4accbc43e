/*
 * Turns event-bus events into in-process local broadcasts whose intent action is the event key.
 * For model events, each top-level entry of the JSON object becomes a string extra.
 */
package app.broadcast

import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.log.DriverLogger
import com.didichuxing.driver.sdk.DriverApplication
import com.google.gson.Gson
import uni.eventbus.UniEventListener

class LocalBroadcaster : UniEventListener {

    override fun postEvent(key: String) {
        val intent = Intent(key)
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext).sendBroadcast(intent)
    }

    override fun postEventWithModelString(key: String, modelString: String?) {
        // A null or empty model string sends nothing. If the JSON fails to parse, the error is
        // logged and the intent is still broadcast, carrying whatever extras were added before the
        // failure.
        if (!TextUtils.isEmpty(modelString)) {
            val intent = Intent(key)
            try {
                val gson = Gson()
                val paramsMap = gson.fromJson(modelString!!, HashMap::class.java)
                paramsMap?.let {
                    for ((key, value) in paramsMap) {
                        // Values are stored in their toString form. Gson reads JSON numbers as
                        // doubles, so 2 arrives as "2.0", and nested objects arrive as map text.
                        // JSON null values become null extras.
                        intent.putExtra(key as String, value?.toString())
                    }
                }
            } catch (e: Exception) {
                DriverLogger.getInstance().debugMessageWithTag("hahah_tag", e.message)
            }

            LocalBroadcastManager.getInstance(DriverApplication.getInstance().applicationContext).sendBroadcast(intent)
        }
    }
}
