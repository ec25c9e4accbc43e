/*
 * Holds one parsed page of recent Pix payees. The response wraps a HistoryData, whose entryList
 * carries one Entry per payee and whose nextIndex is kept as the server sent it. Every nested type
 * implements Serializable, so a whole page or a single Entry can be written out with Java
 * serialization.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecentPixPayeeResp : WBaseResp() {
    /**
     * Gson leaves this unset when the JSON has no data object. Reading it then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: HistoryData

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor. Fields missing from the
     * JSON keep their defaults: nextIndex stays 0 and entryList stays null.
     */
    data class HistoryData(
        @SerializedName("nextIndex")
        var nextIndex: Int? = 0,

        @SerializedName("entryList")
        var entryList: List<Entry>? = null
    ):Serializable

    /**
     * Every field is nullable and defaults to null, so a payee may arrive with only some of cpf,
     * key or bank details set.
     */
    data class Entry(
            @SerializedName("cpf")
            var cpf: String? = null,
            @SerializedName("showCpf")
            var showCpf: String? = null,
            @SerializedName("showName")
            var showName: String? = null,
            /**
             * 收款人姓名
             */
            @SerializedName("name")
            var name: String? = null,
            /**
             * 收款人名字简称
             */
            @SerializedName("nameAcronym")
            var nameAcronym: String? = null,

            /**
             * pix key
             */
            @SerializedName("key")
            var key: String? = null,

            @SerializedName("icon")
            var icon: String? = null,

            /**
             * 收款人bankID
             */
            @SerializedName("pspId")
            var pspId: String? = null,

            /**
             * 收款人bank名称
             */
            @SerializedName("pspName")
            var pspName: String? = null,

            @SerializedName("bankAccount")
            var bankAccount: String? = null,

            @SerializedName("showBankAccount")
            var showBankAccount: String? = null,

            @SerializedName("accountType")
            var accountType: Int? = null,

            @SerializedName("keyType")
            var keyType: Int? = null,

            @SerializedName("branch")
            var branch: String? = null,

            /**
             * 服务类型
             */
            @SerializedName("tradeType")
            var tradeType: Int? = null,

            @SerializedName("transferTimes")
            var transferTimes: Long? = null
    ) : Serializable
}
