package com.didiglobal.driver.home.component.incomecard.model

import com.garvidor.didi.tnet.NBaseResponse
import com.google.gson.annotations.SerializedName

/** The dashboard edit page's answer: the page title, the items to choose from and how many may be chosen. */
class DashBoardConfigResponse : NBaseResponse() {
    @SerializedName("card_set_data") var cardSetData: CardSetData? = null

    class CardSetData : java.io.Serializable {
        @SerializedName("title") var title: String? = null
        @SerializedName("max_count") var maxCount: Int? = null
        @SerializedName("items") var items: List<DashBoardItem>? = null
    }
}
