package json

import org.json.JSONObject

/** JSON text of plain values. */
object JsonUtil {
    /** The JSON object text of [map] ("{}" for none). */
    @JvmStatic
    fun map2Json(map: Map<String, Any?>?): String = JSONObject(map ?: emptyMap<String, Any?>()).toString()
}
