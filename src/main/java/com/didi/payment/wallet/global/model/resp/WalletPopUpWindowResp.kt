/*
 * Gson models for a wallet pop-up response, which is WBaseResp plus one optional Data payload.
 * Data holds the dialog's text, links, type, colour and style, a RedPacketInfo and an ExTroInfo
 * with pop-up period, pop-up id and driver cards. RedPacketInfo leads through
 * RedPacketMaterialInfo to RedPacketMainInfo, whose lists hold RedPacketDetail and RedPacketList
 * entries, while RedPacketExtraInfo holds CounterData ids. Several JSON keys differ from the
 * property names, so the serialized names, not the Kotlin names, must match the JSON.
 */
package com.didi.payment.wallet.global.model.resp

import com.didi.payment.base.view.PayEvleDex
import com.didi.payment.commonsdk.net.WBaseResp
import com.didi.payment.marketing.model.CounterData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WalletPopUpWindowResp : WBaseResp() {
    var data: Data? = null

    class Data : Serializable {
            @SerializedName("title")
            var title: String? = null
            var resourceData: RedPacketInfo? = null
            var linkUrl: String? = null
            /**
             * The JSON key is cancelButtonText, so renaming this property leaves the parsed key
             * unchanged.
             */
            @SerializedName("cancelButtonText")
            var negativeButtonText: String? = null
            @SerializedName("type")
            var type: Int? = null
            /**
             * The key uses the spelling highlightColour, which differs from the property name.
             */
            @SerializedName("highlightColour")
            var highlightColor: String? = null
            @SerializedName("rewardMessage")
            var rewardMessage: PayEvleDex? = null
            @SerializedName("dialogUrl")
            var dialogUrl: String? = null
            @SerializedName("extraInfo")
            var extraInfo: ExTroInfo? = null
                /**
                 * The private setter binds only Kotlin callers; Gson writes the backing field by
                 * reflection, so parsing still fills it.
                 */
                private set
            @SerializedName("uiStyle")
            var uiStyle: Int? = null

            //-----------挽留弹窗 newRetention---------
            @SerializedName("subTitle")
            var subTitle: String = ""
            /**
             * These retention fields are non-null with empty defaults, which stay in place when
             * their keys are absent because Gson builds Data through its no-arg constructor.
             */
            @SerializedName("buttonText")
            var buttonText: String = ""
            @SerializedName("pictureUrl")
            var pictureUrl: String = ""
    }

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor, and keys missing from
     * the JSON leave popUpPeriod and popUpId at 0 and the rest null.
     */
    class ExTroInfo(
        //下次弹出周期，秒
        val popUpPeriod:Int? = 0,
        //下次弹出id
        val popUpId:Int? = 0,
        //1有红包 2无红包
        var detailType: Int? = null,
        //优惠卷信息,带logData
        val logData: Map<String, Any>? = null,

        @SerializedName("cardList")
        val driverCardList: List<DriverCardInfo>?=null
    ) : Serializable


    /**
     * subTitle支持富文本
     */
    class DriverCardInfo (
        val cardType: String? = null,
        val icon: String? = null,
        val title: String? = null,
        val subTitle: String? = null,
        val linkUrl: String? = null,
    ):Serializable


    /**
     * logData is read from the JSON key sta and extraInfo from extra.
     */
    class RedPacketInfo(

        @SerializedName("sta")
        var logData: Map<String, Any>? = null,

        @SerializedName("extra")
        var extraInfo: RedPacketExtraInfo? = null,

        var material: RedPacketMaterialInfo? = null,

        var planId: String? = null,

        var resCode: String? = null
    ) : Serializable

    /**
     * activityId comes from the snake_case key activity_id.
     */
    class RedPacketMaterialInfo(

        var rewardInfo: RedPacketMainInfo? = null,

        @SerializedName("activity_id")
        var activityId: String? = null

    ) : Serializable

    class RedPacketMainInfo(

        /**
         * 活动名称
         */
        var activityName: String? = null,

        /**
         * 奖励内容
         */
        var perception: List<RedPacketDetail>? = null,

        /**
         * 奖励列表
         */
        var rewardList: List<RedPacketList>? = null
    ) : Serializable

    class RedPacketDetail(
        /**
         * 活动详情
         */
        var image: String? = null,

        /**
         * 按钮文案
         */
        var button: String? = null,

        /**
         * 下沉页URL
         */
        var link: String? = null,

        /**
         * 顶部Title
         */
        var title: String? = null

    ) : Serializable

    class RedPacketList(
        /**
         * 红包金额
         */
        var amountText: PayEvleDex? = null,

        /**
         * 使用限制
         */
        var limitText: String? = null,

        /**
         * 有效期
         */
        var expireText: String? = null,

        /**
         * 数量
         */
        var count: String? = null,

        /**
         * 图片
         */
        var pic: String? = null

    ) : Serializable

    class RedPacketExtraInfo(
        var counterIds: List<CounterData>? = null

    ) : Serializable

    /**
     * Unlike the other nested classes, Info is not Serializable, and its fontSize is read from the
     * key font_size.
     */
    class Info {
        @SerializedName("font_size")
        var fontSize = 0
        var color = ""
        var start = 0
        var length = 0
        var bold = 0

    }

}
