/*
 * Maps a verification-step response whose verifyList entries each name one or more VerifyType
 * constants joined by "+". isVerifyRequired combines that list with the isUseList flag, and
 * RCVVerify turns each name into enum values.
 */
package com.didiglobal.pay.rcv.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RCVAtoDomainResponse(
        @SerializedName("sessionId")
        val sessionId: String? = null,
        @SerializedName("subTitle")
        val subTitle: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("verifyList")
        val verifyList: List<RCVVerify>? = null,
        @SerializedName("isUseList")
        val isUseList: Boolean? = null,
        @SerializedName("extra_data")
        val extraData: ExtraData? = null,
        @SerializedName("from_source")
        val fromSource: String? = ""
) : Serializable {

    /**
     * True only when verifyList has at least one entry and isUseList is explicitly false; a null
     * flag, or a null or empty list, gives false.
     */
    val isVerifyRequired: Boolean
        get() = verifyList?.isNotEmpty() == true && isUseList == false

    data class ExtraData(
            @SerializedName("type")
            var type: String? = null,
            @SerializedName("log_session")
            var logSession: String? = null,
            @SerializedName("domainId")
            var domainId: Int = 1
    ) : Serializable

    data class RCVVerify(
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("title")
            val title: String? = null
    ) : Serializable {

        /**
         * Keeps, in order, the parts that exactly match a VerifyType constant name and drops the
         * rest; with constants A and B, "A+X+B" gives [A, B].
         */
        fun getVerifyTypes(): List<VerifyType> {
            val types = mutableListOf<VerifyType>()
            splitName().forEach { typeName ->
                VerifyType.values().find { it.name == typeName }?.let { types.add(it) }
            }
            return types
        }

        /**
         * True when every part matches a constant name; a null name yields no parts, so the result
         * is then true.
         */
        fun isAllTypesValid(): Boolean {
            return splitName().all { typeName ->
                VerifyType.values().any { it.name == typeName }
            }
        }

        /**
         * Splits on the literal "+" character, not on a regex.
         */
        private fun splitName(): List<String> = name?.split("+") ?: emptyList()
    }
}
