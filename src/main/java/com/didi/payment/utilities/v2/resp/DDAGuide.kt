/*
 * Serializable guide content with image, text, buttons, lines and agreement; task_id and
 * activity_id are read-only, every field defaults to null.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class DDAGuide(
    var imgPath: String? = null,
    var cpf: String? = null,
    var desc: String? = null,
    var title: String? = null,
    var buttons: List<DDAButtom>? = null,
    var lines: List<DDALine>? = null,
    var rewardDesc: String? = null,
    val task_id: String? = null,
    val activity_id: String? = null,
    var agreement: Term? = null
) : Serializable
