/*
 * Parses a WBaseResp whose "data" object describes a titled, hideable list of Pix keys, with Data
 * holding the header and list and Item holding one key entry.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class PixTempInfoResp: WBaseResp() {

    @SerializedName("data")
    var data: Data? = null

    class Data : Serializable {
        /**是否隐藏 取值：true(隐藏)/false(不隐藏)**/
        var isHide: Boolean = false

        /**数据列表**/
        var keyList:  ArrayList<Item>? = null

        /**副标题**/
        var subTitle: String? = null

        /**标题**/
        var title: String? = null

    }

    data class Item(
        /**key类型**/
        var type: Int,
        /**标识值(比如手机号的具体值等)**/
        var value: String,
        /**key的文本描述**/
        var desc: String?,
        /**type对应的图标url**/
        val imgUrl: String,
        /**是否推荐Pix key，取值 true/false**/
        val isRecommend: Boolean
        ): Serializable

}
