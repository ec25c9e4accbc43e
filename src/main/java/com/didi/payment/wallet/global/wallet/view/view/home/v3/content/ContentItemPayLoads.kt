/*
 * Identity-only marker objects passed as RecyclerView payloads and compared by reference.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content

class ContentItemPayLoads {
    companion object {
        val payLoadViewPause = Any()
        val payLoadShow = Any()
        val payLoadHidden = Any()
    }
}
