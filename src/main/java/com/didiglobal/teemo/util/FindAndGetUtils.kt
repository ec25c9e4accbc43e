/*
 * Pulls values out of network responses for error tracking. It reads a response body as text, then
 * looks up dotted paths such as errno, errmsg and lambo_info in JSON or url-encoded data. The
 * lookups split a path on dots and let a "*" segment stand for a caller-given key.
 * findValueByPathForList also fans out across JSON arrays and collects every hit, while
 * findValueByPath follows one branch. getErrNo and getErrMsg take a path from the config or else
 * from the check type, and turn lookup failures into null.
 */
package com.didiglobal.teemo.util

import android.util.Log
import com.didichuxing.foundation.io.IoUtils
import com.didichuxing.foundation.net.rpc.http.HttpResponse2
import com.didiglobal.teemo.intercepter.TeemoManager
import com.didiglobal.teemo.model.NetConfigData
import java.io.IOException
import java.io.InputStreamReader
import java.net.URLDecoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FindAndGetUtils {


    companion object {
        /**
         * Returns only the first value collected, or null when the path or object is null or
         * nothing matches. For example, path "a.b" on {"a":[{"b":1},{"b":2}]} collects "1" and "2"
         * and returns "1".
         */
        @Throws(JSONException::class)
        fun findValueByPathForList(
            path: String?,
            `object`: JSONObject?,
            wildcardKey: String?
        ): String? {
            val paths: List<String>? = path?.split(".")
            val container: MutableList<String> = mutableListOf()
            if (!paths.isNullOrEmpty() && `object` != null) {
                findValueByPathForList(`object`, paths, 0, wildcardKey, container)
            }

            return if (container.size == 0) null else container[0]
        }

        // "*" in a path is replaced by the value of wildcardKey; arrays are searched element by element
        @Throws(JSONException::class)
        private fun findValueByPathForList(
            `object`: Any?,
            paths: List<String>,
            index: Int,
            wildcardKey: String?,
            container: MutableList<String>
        ) {
            // Walks the path from index; each element of an array found under a key recurses at
            // i + 1 and this walk then ends.
            var current: Any? = `object`
            for (i in index until paths.size) {
                val target = paths[i]
                if (current is JSONObject) {
                    // A named key that is absent ends this branch with nothing added; "*" skips
                    // this check, so its get throws JSONException when wildcardKey is absent.
                    if (target != "*" && !current.has(target)) {
                        return
                    }
                    val temp = if (target == "*") current.get(wildcardKey) else current.get(target)
                    // On the last segment the value's string form is collected, so objects and
                    // arrays come back as JSON text.
                    if (i == paths.size - 1) {
                        if (temp != null)
                            container.add(temp.toString())
                    } else {
                        if (temp is JSONObject) {
                            current = temp
                        } else if (temp is JSONArray) {
                            if (temp.length() > 0) {
                                for (j in 0 until temp.length()) {
                                    findValueByPathForList(
                                        temp.get(j),
                                        paths,
                                        i + 1,
                                        wildcardKey,
                                        container
                                    )
                                }
                            }
                            return
                        } else if (temp != null) {
                            // A plain value met before the path ends is collected too.
                            container.add(temp.toString())
                        }
                    }
                } else if (current is JSONArray) {
                    // current is an array only when recursion hands over an array element that is
                    // itself an array; each of its elements resumes at the next segment.
                    if (current.length() > 0) {
                        for (j in 0 until current.length()) {
                            findValueByPathForList(current.get(j), paths, i + 1, wildcardKey, container)
                        }
                    }
                } else if (current != null) {
                    container.add(current.toString())
                }
            }
        }

        /**
         * Walks the path through a map, turning each step's value into a JSONObject: a JSONObject
         * is used as is, a String is parsed as JSON and a Map is wrapped. For example, with
         * {"q":"{\"x\":1}"} the path "q.x" yields 1. Any other step value makes the rest null, a
         * "*" segment is looked up literally, and a missing key or bad JSON returns null.
         */
        private fun findValueInDataMapByPath(path: String?, data: Map<*, *>): Any? {
            val paths = path?.split(".")
            var result: Any? = null
            var finder: Any? = data
            try {
                paths?.let {
                    result = null
                    for (token in it) {
                        val jsonObject =
                            if (finder is JSONObject) {
                                finder as JSONObject
                            } else if (finder is String) {
                                JSONObject(finder as String)
                            } else if (finder is Map<*, *>) {
                                JSONObject(
                                    (finder as Map<String, Any>)
                                )
                            } else null

                        result = if (jsonObject == null) null else jsonObject[token]
                        finder = result
                    }
                }
            } catch (e: Exception) {
                return null
            }
            return result
        }

        /**
         * Looks up the path in JSON text, or in url-encoded text when the data is not JSON. It
         * returns the raw value, or null on a missing key or any error. For example, path "a.b" on
         * {"a":{"b":3}} returns 3.
         */
        fun findValueByPath(path: String?, data: String?, wildcardKey: String?): Any? {
            val paths = path?.split(".")
            var last: Any? = null

            if (paths != null && data != null) {
                try {
                    var json: JSONObject?
                    try {
                        json = JSONObject(data)
                    } catch (e: JSONException) {
                        // not JSON: read the data as url-encoded key=value pairs
                        val pairs = data.split("&")
                        var dataMap = HashMap<String, String>()
                        for (pair in pairs) {
                            val pairSplit = pair.split("=")
                            // A pair without "=" throws here, and the outer catch turns the whole
                            // lookup into null; values are UTF-8 decoded, keys are not.
                            dataMap[pairSplit[0]] = URLDecoder.decode(pairSplit[1], "UTF-8")
                        }
                        return if (dataMap.isNotEmpty()) {
                            findValueInDataMapByPath(path, dataMap)
                        } else null
                    }
                    for (value in paths) {
                        last = if (value != "*") {
                            json?.get(value)
                        } else {
                            json?.get(wildcardKey)
                        }
                        // Only a JSONObject value moves json down a level; the value found for the
                        // last segment is returned.
                        if (last is JSONObject) {
                            json = last
                        }
                    }
                } catch (e: Exception) {
                    return null
                }
            }
            return last
        }

        /**
         * Returns true only when every segment resolves, since JSONObject.get throws on a missing
         * key; non-JSON data or a null path give false.
         */
        fun findPathExist(path: String?, data: String): Boolean {
            val keys = path?.split(".")
            try {
                var obj = JSONObject(data)
                if (keys != null) {
                    for (key in keys) {
                        val value = obj.get(key)
                        if (value is JSONObject) {
                            obj = value
                        }
                    }
                    return true
                }
            }catch (e: JSONException){
                return false
            }
            return false
        }

        fun getBodyFrom(response: HttpResponse2): String? {
            var body: String? = null
            val responseBody = response.getBody()
            val contentType = responseBody.contentType?.toMediaTypeOrNull()
            if (contentType == null || !response.isSuccessful() || responseBody.contentLength == 0L) {
                return body
            }
            if (("text" == contentType.type) || ("json" == contentType.subtype)) {
                try {
                    val bodyReader = InputStreamReader(responseBody.content)
                    body = IoUtils.readText(bodyReader)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return body
        }

        fun getLamboInfoFromBody(body: String?, key: String?, path: String?): String? {
            var lamboInfoKey = path
            // The default path looks under abilities, with key standing in for the "*" segment.
            if (lamboInfoKey == null) {
                lamboInfoKey = "abilities.*.lambo_info"
            }

            val lamboInfo = findValueByPath(lamboInfoKey, body, key)
            var res: String? = null
            if (lamboInfo != null) {
                res = lamboInfo.toString()
            }
            return res

        }

        /**
         * Takes the text after the first "lambo_info" in the url, up to the next "&" or the end,
         * without url decoding. For example, "h?lambo_info=abc&x=1" gives "lambo_info=abc&x=1"
         * with "&" at 14, so substring(11, 14) is "abc". minOf keeps the start from passing the
         * end.
         */
        fun getLamboInfoFromQuery(url: String): String? {
            var lamboInfo: String? = null
            val lamboInfoIndex = url.indexOf("lambo_info")
            if (lamboInfoIndex >= 0) {
                val str = url.substring(lamboInfoIndex)
                val endLamboInfoIndex = str.indexOf("&")
                lamboInfo = if (endLamboInfoIndex >= 0) {
                    str.substring(minOf("lambo_info=".length, endLamboInfoIndex), endLamboInfoIndex)
                } else {
                    str.substring(minOf("lambo_info=".length, str.length))
                }
                return lamboInfo
            }
            return null
        }

        /**
         * A configured errNoPath always wins, and an empty one yields null instead of the
         * defaults. Otherwise the check type picks the path: 1 tries the abilities entry for key,
         * then top-level errno; 2 reads code; 3 reads errno; 0 and other values give null. Any
         * exception is logged and gives null.
         */
        fun getErrNo(@TeemoManager.CheckType checkType: Int, key: String?, config: NetConfigData, data: JSONObject?): String? {
            var errNo: String? = null
            try {
                errNo = if (config.errData?.errNoPath != null) {
                    if (!config.errData?.errNoPath.isNullOrEmpty()) {
                        config.errData?.errNoPath?.let {
                            findValueByPathForList(
                                it,
                                data,
                                key
                            )
                        }
                    } else null
                } else {
                    when (checkType) {
                        0 -> null
                        // The fallback runs both when the abilities lookup throws, as when key is
                        // absent under abilities, and when it finds nothing.
                        1 -> runCatching { findValueByPathForList("data.abilities.*.errno", data, key) }.getOrNull()
                            ?: findValueByPathForList("errno", data, key)
                        2 -> findValueByPathForList("code", data, key)
                        3 -> findValueByPathForList("errno", data, key)
                        else -> null
                    }
                }
            } catch (e: Exception) {
                Log.e("TeemoManager", "getErrNo err:${e.message}")
            }

            return errNo
        }

        /**
         * Mirrors getErrNo, using errMsgPath and the errmsg paths, except that check type 2 reads
         * msg.
         */
        fun getErrMsg(@TeemoManager.CheckType checkType: Int, key: String?, config: NetConfigData, data: JSONObject?): String? {
            var errMsg: String? = null
            try {
                errMsg = if (config.errData?.errMsgPath != null) {
                    if (!config.errData?.errMsgPath.isNullOrEmpty()) {
                        config.errData?.errMsgPath?.let {
                            findValueByPathForList(
                                it,
                                data,
                                key
                            )
                        }
                    } else null
                } else {
                    when (checkType) {
                        0 -> null
                        1 -> runCatching { findValueByPathForList("data.abilities.*.errmsg", data, key) }.getOrNull()
                            ?: findValueByPathForList("errmsg", data, key)
                        2 -> findValueByPathForList("msg", data, key)
                        3 -> findValueByPathForList("errmsg", data, key)
                        else -> null
                    }
                }
            } catch (e: Exception) {
                Log.e("TeemoManager", "getErrMsg err:${e.message}")
            }
            return errMsg

        }
    }
}
