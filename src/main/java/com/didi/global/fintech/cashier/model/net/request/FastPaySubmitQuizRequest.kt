package com.didi.global.fintech.cashier.model.net.request

import com.google.gson.annotations.SerializedName

/** The answers picked to fast pay's questionnaire when it is turned off. */
class FastPaySubmitQuizRequest(
    @SerializedName("question_id") var questionId: String?,
    @SerializedName("answer_ids") var answerIds: List<String>
) : CashierRequestCommonParams()
