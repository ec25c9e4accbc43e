package com.didi.global.fintech.cashier.model.net.response.fastpay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The question asked when fast pay is turned off, with the answers to pick from. */
class Questionnaire : Serializable {

    class Answer : Serializable {
        @SerializedName("answer_id")
        var answerId: String? = null

        @SerializedName("content")
        var content: String? = null
    }
}
