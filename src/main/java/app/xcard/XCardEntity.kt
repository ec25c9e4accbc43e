/*
 * Describes a card template by its type, template URL and dynamic data, and two cards are equal
 * only by uniqueKey. The data JSON string and a missing key are both derived on first read and
 * cached in their backing fields.
 */
package app.xcard

import app.util6.IdGenerator
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class XCardEntity (

        /**
         * 卡片模板类型
         */
        @SerializedName("type")
        val type: String,

        /**
         * 卡片模板地址
         */
        @SerializedName("xml_url")
        val xmlUrl: String?,

        uniqueKey: String?,

        /**
         * 卡片模板动态数据
         */
        @SerializedName("data")
        val xmlData: JsonObject?) {

    /**
     * Not used by equals or hashCode.
     */
    var timestamp: Long = 0


    /**
     * 卡片模板动态数据json字符串
     */
    var xmlDataJson: String? = null
        get() {
            if (field == null && xmlData != null) {
                field = Gson().toJson(xmlData)
            }
            return field
        }
        private set

    /**
     * 卡片的唯一标识。为空时使用MD5(xmlUrl+xmlDataJson)
     */
    @SerializedName("unique_key")
    var uniqueKey: String? = uniqueKey
        get() {
            if (field.isNullOrEmpty()) {
                // Null parts become the text "null" here, so two cards with the same URL and no
                // key or data get the same key.
                field = IdGenerator.md5Hex(xmlUrl + xmlDataJson)
            }
            return field
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other !is XCardEntity) false else uniqueKey == other.uniqueKey
    }

    override fun hashCode(): Int {
        // Reading uniqueKey may compute and store it. Setting it later changes this hash.
        return uniqueKey?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "XCardEntity(xmlUrl='$xmlUrl', key='$uniqueKey', data='$xmlData')"
    }
}
