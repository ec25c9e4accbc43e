package device

import android.app.Application
import android.content.Context
import login.ui.DeviceId
import java.util.UUID

/**
 * The device's ids for the host's SDKs: the device id (login's DeviceId) and this install's uuid
 * and suuid, each made once and kept in the application's preferences. Null until init.
 */
object DeviceIds {
    private const val PREFS = "device_ids"

    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun getDeviceId(): String? = if (application == null) null else DeviceId.getDeviceId()

    @JvmStatic
    fun getUuid(): String? = installId("uuid")

    @JvmStatic
    fun getSuuid(): String? = installId("suuid")

    @Synchronized
    private fun installId(key: String): String? {
        val prefs = application?.getSharedPreferences(PREFS, Context.MODE_PRIVATE) ?: return null
        return prefs.getString(key, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(key, it).apply()
        }
    }
}
