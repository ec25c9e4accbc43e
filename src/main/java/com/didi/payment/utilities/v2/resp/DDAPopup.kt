/*
 * Holds a popup's image path, texts, buttons and lines; every field is nullable and defaults to
 * null.
 */
package com.didi.payment.utilities.v2.resp

import java.io.Serializable

data class DDAPopup(
    var imgPath: String? = null,
    var cpf: String? = null,
    var desc: String? = null,
    var title: String? = null,
    var buttons: List<DDAButtom>? = null,
    var lines: List<DDALine>? = null,
) : Serializable {
}
