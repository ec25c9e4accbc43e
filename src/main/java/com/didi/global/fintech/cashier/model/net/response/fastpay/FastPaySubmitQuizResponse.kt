package com.didi.global.fintech.cashier.model.net.response.fastpay

import java.io.Serializable

/** The cashier server's answer to the questionnaire (FastPayNetwork.submitQuestionnaire): received. */
class FastPaySubmitQuizResponse : Serializable
