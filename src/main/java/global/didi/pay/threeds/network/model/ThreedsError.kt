/*
 * Models an error from the 3-D Secure flow: Gson maps the snake_case JSON keys onto its fields,
 * and Serializable lets it pass as a serialized object.
 */
package global.didi.pay.threeds.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThreedsError (errCode: String? = null, errTitle: String? = null, errDetail: String? = null) : Serializable {
    @SerializedName(value = "err_code")
    var errCode = errCode
    @SerializedName(value = "err_title")
    var errTitle = errTitle
    @SerializedName(value = "err_detail")
    var errDetail = errDetail
    @SerializedName(value = "err_btn")
    var errBtn: ThreedsErrorBtn? = null

    class ThreedsErrorBtn : Serializable {
        @SerializedName(value = "content")
        var content: String? = null
        @SerializedName(value = "type")
        var type: String? = TYPE_OK

        companion object {
            const val TYPE_OK = "Ok"
            const val TYPE_RETRY = "Retry"
        }

    }

    companion object {
        /**
         * Each predefined error sets only its code, leaving title, detail and button null.
         */
        @JvmStatic
        val INIT_ERROR = ThreedsError("A1000")
        @JvmStatic
        val SDK_ERROR = ThreedsError("A1002")
        @JvmStatic
        val THREE_DS_USER_CANCEL = ThreedsError("A1003")
        @JvmStatic
        val UNKNOWN_ERROR = ThreedsError("A1005")
        @JvmStatic
        val CVV_USER_CANCEL = ThreedsError("A1007")
    }
}
