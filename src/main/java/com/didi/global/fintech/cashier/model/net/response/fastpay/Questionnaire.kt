package com.didi.global.fintech.cashier.model.net.response.fastpay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The question asked when fast pay is turned off, with the answers to pick from. */
class Questionnaire : Serializable {

    @SerializedName("question_id")
    var questionId: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("answers")
    var answers: List<Answer>? = null

    @SerializedName("button")
    var button: String? = null

    class Answer : Serializable {
        @SerializedName("answer_id")
        var answerId: String? = null

        @SerializedName("content")
        var content: String? = null
    }
}
