package com.didi.payment.pix.model

import java.io.Serializable

/** What the limit check needs to know of the payee: its CPF, whether it is a person, and whether it is the driver's own CPF. */
data class FilterCondition(
    val cpf: String?,
    val isPersonal: Boolean?,
    val isSameCpf: Boolean?
) : Serializable
