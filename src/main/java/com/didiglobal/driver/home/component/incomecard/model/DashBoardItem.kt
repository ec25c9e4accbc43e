package com.didiglobal.driver.home.component.incomecard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One figure of the earnings dashboard: its name, value and the page its link opens. */
class DashBoardItem : Serializable {
    @SerializedName("id") var id: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("value") var value: String? = null
    @SerializedName("link") var link: String? = null
}
