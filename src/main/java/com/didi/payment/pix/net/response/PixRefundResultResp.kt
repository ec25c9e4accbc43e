/*
 * Models a refund-result response: the base template carries an OrderRefundDetails payload of
 * title, subtitle, status and key/value Entry rows, and that payload counts as valid only when it
 * has rows.
 */
package com.didi.payment.pix.net.response

import com.didi.payment.commonsdk.net.IValidator
import com.didi.payment.commonsdk.net.WBaseRespTemplate
import app.util11.CollectionChecks
import java.io.Serializable

/**
 *@description Refund_Progress_success 返回键值对的解析
 */
class PixRefundResultResp : WBaseRespTemplate<PixRefundResultResp.OrderRefundDetails>() {

    class OrderRefundDetails : Serializable, IValidator {

        lateinit var title : String
        lateinit var subTitle : String
        lateinit var entryList : List<Entry>
        var status = 0

        fun subTitle(): String {
            return subTitle
        }

        /**
         * Checks initialization first because reading an unset lateinit list would throw; an
         * initialized but empty list also returns false.
         */
        override fun valid(): Boolean {
            return this::entryList.isInitialized && !(CollectionChecks.isCollectionEmpty(entryList))
        }
    }

    class Entry : Serializable {
            lateinit var key : String
            lateinit var value : String
    }
}
