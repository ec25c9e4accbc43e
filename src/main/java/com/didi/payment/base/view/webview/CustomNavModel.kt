package com.didi.payment.base.view.webview

import java.io.Serializable

/** A web page's own title bar: the layout it is drawn from and its title. */
class CustomNavModel : Serializable {
    @JvmField var layoutId: Int = 0
    @JvmField var title: String? = null
}
