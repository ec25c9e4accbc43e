package com.didiglobal.driver.home.component.incomecard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The earnings dashboard card ("dash_board"): its heading, total, link and the figures it lists. */
class DashBoardData : Serializable {
    @SerializedName("title") var title: String? = null
    @SerializedName("subtitle") var subtitle: String? = null
    @SerializedName("value") var value: String? = null
    @SerializedName("url") var url: String = ""
    @SerializedName("items") var items: List<DashBoardItem>? = null
}
