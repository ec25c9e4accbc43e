/*
 * Holds a network response whose data part describes an in-trip scene: its order id, type, texts,
 * speech text, link, status, scene id and fee-related times. Gson fills the fields by their
 * serialized names, including the val fields and those with private setters. TripSceneData.equals
 * compares two scenes field by field.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.model

import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse

class InTripSceneMsgResponse : NBaseResponse() {

    companion object

    @SerializedName("data")
    var data: TripSceneData? = null
        private set

    class TripSceneData {
        @SerializedName("oid")
        val oid: String? = ""

        @SerializedName("type")
        val type: Int = 1

        @SerializedName("title")
        val title: String? = ""

        @SerializedName("content")
        val content: String? = ""

        @SerializedName("tip_text")
        val tip_text: String? = ""

        @SerializedName("tts")
        val tts: String? = ""

        @SerializedName("url")
        val url: String? = ""

        @SerializedName("status")
        var status: Int? = null
            private set

        @SerializedName("scene_id")
        var scene_id:Int = 0
            private set

        @SerializedName("passenger_late_time")
        val passenger_late_time: Long? = 0L

        /**
         * The initializer copies passenger_late_time as it is at construction, which is 0L. A
         * response without this key therefore keeps 0L even if passenger_late_time is set later
         * from the data. The next two fields chain in the same way.
         */
        @SerializedName("cancel_fee_begin_time")
        val cancelFeeBeginTime: Long? = this.passenger_late_time

        @SerializedName("wait_fee_begin_time")
        val waitFeeBeginTime: Long? = this.cancelFeeBeginTime

        @SerializedName("wait_fee_time_up_limit")
        val wait_fee_time_up_limit: Long? = this.waitFeeBeginTime;


        @SerializedName("toast")
        val toast: String? = ""

        @SerializedName("tts_priority")
        var tts_priority:Int = 0
            private set

        /**
         * Compares thirteen fields, with null-safe matches on the nullable ones.
         * cancelFeeBeginTime and waitFeeBeginTime are left out, so scenes that differ only in
         * those two count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is TripSceneData) {
                return false
            }

            return if (other.oid == this.oid && other.status == this.status
                    && other.type == this.type && other.title == this.title
                    && other.content == this.content && other.tip_text == this.tip_text
                    && other.tts == this.tts &&  other.tts_priority == this.tts_priority && other.url == this.url
                    && other.scene_id == this.scene_id
                    && other.passenger_late_time == this.passenger_late_time
                    && other.wait_fee_time_up_limit == this.wait_fee_time_up_limit
                    && other.toast == this.toast) {
                true
            } else {
                false
            }
        }
    }


}
