package com.didi.payment.wallet_ui.bubble

import java.io.Serializable

/**
 * A bubble that the server puts on a wallet entry: its rich text and icon, whether the entry is
 * highlighted, and the resource ids its exposure is recorded with. hasBindView marks a bubble that
 * was already shown, so that it is shown once.
 */
class BubbleInfo(
    var evleDex: BubbleEvleDex? = null,
    var iconUrl: String? = null,
    var hitHighlight: Boolean? = null,
    var extraParams: ExtraParams? = null
) : Serializable {
    @Transient
    var hasBindView: Boolean = false
}
