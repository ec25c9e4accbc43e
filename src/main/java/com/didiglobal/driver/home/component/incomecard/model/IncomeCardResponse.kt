/*
 * Models the income card response, whose data holds a list of typed cards, each carrying a raw
 * JSON object payload. buildContentList turns that list into the flat, ordered list of PopupConfig
 * entries the card adapter displays. It parses each payload with the shared Gson instance into a
 * class chosen by the card's type. getDashBoardData parses the dashboard card on its own for views
 * that need its full data.
 */
package com.didiglobal.driver.home.component.incomecard.model

import com.didichuxing.driver.model.GsonProvider
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garvidor.didi.tnet.NBaseResponse
import reward.PopupConfig
import java.io.Serializable

class IncomeCardResponse : NBaseResponse() {

    @SerializedName("data")
    var data: IncomeCardListData? = null
        private set


    override fun equals(other: Any?): Boolean {
        return when {
            other is IncomeCardResponse -> {
                // Two responses are equal only when both carry non-null, equal data, so two
                // responses with null data compare unequal.
                data != null && data == other.data
            }
            else -> false
        }
    }

    class IncomeCardListData : Serializable {

        @SerializedName("list")
        val cardList = arrayListOf<CardDetail>()
        /**
         * Written by buildContentList: 1 after a dash_board card with items, 0 after one without;
         * other card types leave it unchanged.
         */
        private var rewardPos: Int = 0

        /**
         * Entries keep card order, for example a dash_board card with items followed by an award
         * card with two items gives three entries, the dashboard first; card types other than
         * these two add nothing.
         */
        fun buildContentList(): ArrayList<PopupConfig> {
            val contentList = arrayListOf<PopupConfig>()
            if(cardList.size == 0){
                return contentList
            }
            cardList.forEach {
                if (it.type == "dash_board") {
                    val dashBoardData: DashBoardData =
                            GsonProvider.getGson().fromJson(it.data, DashBoardData::class.java)
                    // A dashboard with no items adds no entry, and return@forEach moves on to the
                    // next card rather than leaving the method.
                    if (dashBoardData.items.isNullOrEmpty()) {
                        rewardPos = 0
                        return@forEach
                    }
                    contentList.add(PopupConfig().apply {
                        // The type is non-null here because it has just matched "dash_board", and
                        // this name later selects view type 1 in the adapter.
                        name = it.type!!
                    })
                    rewardPos = 1
                }else if(it.type == "award"){
                    val rewardData: RewardData =
                        GsonProvider.getGson().fromJson(it.data, RewardData::class.java)
                    // An award card with an empty item list adds nothing.
                    if (rewardData.items.size != 0) {
                        // award cards contribute their own entries to the list
                        for (item in rewardData.items) {
                            contentList.add(item)
                        }
                    }
                }
            }
            return contentList
        }
        /**
         * Returns the parsed payload of the first dash_board card, even when its items are empty;
         * returns null when no such card exists.
         */
        fun getDashBoardData() : DashBoardData? {
            if(cardList.size == 0){
                return null
            }
            cardList.forEach {
                if (it.type == "dash_board") {
                    val dashBoardData: DashBoardData =
                        GsonProvider.getGson().fromJson(it.data, DashBoardData::class.java)
                    return dashBoardData
                }
            }
            return null
        }
    }

    class CardDetail : Serializable {
        @SerializedName("type")
        var type: String? = null
            private set

        @SerializedName("data")
        var data: JsonObject? = null
            private set

        override fun equals(other: Any?): Boolean {
            return when {
                other is CardDetail -> {
                    // Cards are equal only when their types match and both payloads are non-null
                    // and equal.
                    type == other.type && data != null && data == other.data
                }
                else -> false
            }
        }
    }

}
