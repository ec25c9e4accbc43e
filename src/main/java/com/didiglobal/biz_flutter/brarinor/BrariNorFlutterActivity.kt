/*
 * Hosts a Nacho Flutter page whose parameters come as a serializable map in the "_params" intent
 * extra. onCreate first sets the orientation and, when the toggle allows, rewrites "timestamp" in
 * that map, and only then calls super.onCreate. After that it logs the parameters, clears the
 * right-view red dot and starts TrackerProxy. onNewIntent logs the new parameters and passes the
 * "source_trip_picker" extra to TrackerProxy.setInterval. The Flutter path is enabled only while
 * TrackerProxy is active and the server's hallBroadcastOrder is 1.
 */
package com.didiglobal.biz_flutter.brarinor

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import chat.ChatSettings
import com.didi.flutter.nacho.NachoFlutterActivity
import com.didiglobal.driver.core.support.config.ImConfigPreferences
import com.didiglobal.driver.core.support.config.ServerConfig
import app.context.TrackerProvider
import app.driverconfig.ToggleConfig
import activity.FilterAwareActivity
import java.io.Serializable
import app.tracking.TrackerProxy

class BrariNorFlutterActivity : NachoFlutterActivity(), FilterAwareActivity {

    private val logTag = "TP_flutter_tag"

    /**
     * Returns a fresh map. It is empty when the intent is null, when "_params" is missing or not a
     * Map, or when reading the extra throws. The cast is unchecked, so the keys are not verified
     * to be Strings.
     */
    private fun getParams(intent: Intent?): MutableMap<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        if (intent == null) return result
        try {
            val temp = intent.getSerializableExtra("_params")
            if (temp != null && temp is Map<*, *>) {
                result.putAll(temp as Map<String, Any?>)
            }
        } catch (e: Exception) {
        }
        return result
    }

    private fun resetTimestampParam(intent: Intent?) {
        // With the toggle off, the intent is left untouched.
        if (!ToggleConfig.getInstance().isBrariNorResetEnabled) return

        val rawParams = intent?.getSerializableExtra("_params")
        if (rawParams == null || rawParams !is Map<*, *>) return
        // toMutableMap copies the entries into a LinkedHashMap, so the original map object is not
        // modified.
        val params = rawParams.toMutableMap()
        val newTimeStamp = System.currentTimeMillis().toString()
        params["timestamp"] = newTimeStamp
        // The cast holds because the LinkedHashMap copy is Serializable. The new map replaces the
        // old "_params" extra.
        intent?.putExtra("_params", params as Serializable)
        TrackerProvider.byName("flutter_trip_picker")
            .logDetail("打开Flutter选单大厅", "重置选单大厅页面timestamp参数", mapOf("timestamp" to newTimeStamp))
    }

    override fun isFlutterEnabled(): Boolean {
        return TrackerProxy.getInstance().isActive() && ServerConfig.getInstance().hallBroadcastOrder == 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!ChatSettings.getInstance().isLandscapeEnabled(this)) {
            // Only API 26 keeps an unspecified orientation; every other level is locked to
            // portrait.
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Runs before super.onCreate, so the rewritten "_params" is already in the intent when the
        // parent class starts.
        resetTimestampParam(intent)
        super.onCreate(savedInstanceState)
        TrackerProvider.byName("flutter_trip_picker")
            .logInfo("进入Flutter选单大厅", getParams(intent))
        ImConfigPreferences.getInstance().setRightViewRedDot(false)
        TrackerProxy.getInstance().start()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stays -1 when there are no extras or the key is absent, and is then passed to
        // setInterval as -1L.
        var enterSource: Int = -1
        intent.extras?.let { json ->
            enterSource = json.getInt("source_trip_picker", -1)
        }
        TrackerProvider.byName("flutter_trip_picker").logWarn("DeepLink刷新Flutter选单大厅", getParams(intent))
        TrackerProxy.getInstance().setInterval(enterSource.toLong())
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
