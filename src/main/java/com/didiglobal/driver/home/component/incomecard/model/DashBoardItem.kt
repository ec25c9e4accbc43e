package com.didiglobal.driver.home.component.incomecard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One figure of the earnings dashboard: its name, value and the page its link opens. On the edit
 * page the same item is a row: its title and status (0 off, 1 on, 2 on and fixed).
 */
class DashBoardItem : Serializable {
    @SerializedName("id") var id: Int? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("value") var value: String = ""
    @SerializedName("link") var link: String? = null
    @SerializedName("title") var title: String? = null
    @SerializedName("status") var status: Int = 0

    fun updateStatus(status: Int) {
        this.status = status
    }
}
