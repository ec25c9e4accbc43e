/*
 * Response extending WBaseResp with nullable guide fields and optional lists of LineInfo rows and
 * ButtonInfo buttons.
 */
package com.didi.payment.utilities.resp

import com.didi.payment.commonsdk.net.WBaseResp

data class DDAGuideInfoResp(
    var imgPath: String? = null,
    var desc: String? = null,
    var title: String? = null,
    var cpf: String? = null,
    var lines: List<LineInfo>? = null,
    var buttons: List<ButtonInfo>? = null
) : WBaseResp()
