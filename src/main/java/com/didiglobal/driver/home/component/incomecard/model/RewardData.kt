package com.didiglobal.driver.home.component.incomecard.model

import com.google.gson.annotations.SerializedName
import reward.PopupConfig

/** The reward card ("award"): the entries it adds to the income card list. */
class RewardData {
    @SerializedName("items") val items: ArrayList<PopupConfig> = arrayListOf()
}
