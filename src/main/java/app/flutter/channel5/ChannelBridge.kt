/*
 * Forwards native calls to one shared GenericNaviController: dispatchJson parses JSON text into a
 * map and sends it, while clear and register delegate directly. Nothing is sent while
 * ConfigManager reports the channel disabled.
 */
package app.flutter.channel5

import app.core.log.DriverLogger
import channel.GenericNaviController
import com.didichuxing.driver.model.GsonProvider
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import config.ConfigManager
import io.flutter.plugin.common.BinaryMessenger
import java.lang.reflect.Type
import org.json.JSONException

object ChannelBridge {
    private val handler = GenericNaviController()

    fun dispatchJson(json: String?) {
        if (!ConfigManager.getInstance().isChannelEnabled()) {
            return
        }
        // Null or empty input still sends a message, carrying a map with no entries.
        if (json == null || json.isEmpty()) {
            handler.sendData(LinkedHashMap<String, Any?>(), null)
            return
        }
        try {
            val type: Type = object : TypeToken<HashMap<String?, Any?>?>() {}.type
            val value: MutableMap<String?, Any?> = GsonProvider.getGson().fromJson(json, type)
            handler.sendData(value, null)
        } catch (e: JSONException) {
            DriverLogger.getInstance().errorMessage(e.message + "\n" + json)
        } catch (e: JsonSyntaxException) {
            DriverLogger.getInstance().errorMessage(e.message + "\n" + json)
        }
    }

    fun clear(result: Result<Void>?) {
        handler.clear(null)
    }

    fun register(messenger: BinaryMessenger) {
        handler.setup(messenger)
    }
}
