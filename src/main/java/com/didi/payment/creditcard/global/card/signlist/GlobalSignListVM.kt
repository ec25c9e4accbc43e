/*
 * View model whose one working method joins a sign item's promotion ids into one comma-separated
 * string.
 */
package com.didi.payment.creditcard.global.card.signlist

import android.app.Application
import android.text.TextUtils
import com.didi.payment.creditcard.global.card.base.CardBaseVM
import com.didi.payment.creditcard.global.card.signlist.model.SignItemModel

class GlobalSignListVM(application: Application) : CardBaseVM(application) {
    /**
     * 拼接活动id
     */
    fun getActId(data: SignItemModel.LogData?): String {
        // Null data or null promotionIds gives an empty string. Empty items are skipped, so ["a",
        // "", "b"] builds "a,b," and then has its last comma trimmed to "a,b".
        data?.promotionIds?.let {
            var activity = ""

            for (i in it.indices) {
                val item = it[i]

                if (!TextUtils.isEmpty(item)) activity = activity + item + ","
            }

            if (activity.endsWith(",")) activity =
                activity.substring(0, activity.length - 1)

            return activity
        }

        return ""
    }

    override fun loadData() {

    }

}
