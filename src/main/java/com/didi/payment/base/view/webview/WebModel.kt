package com.didi.payment.base.view.webview

import java.io.Serializable

/**
 * What the wallet's web page opens (the extra "WEB_MODEL"): the url, its title, and the custom
 * title bar when the caller asks for one.
 */
class WebModel() : Serializable {

    @JvmField var url: String? = null
    @JvmField var title: String? = null
    @JvmField var customNav: CustomNavModel? = null

    constructor(url: String?, customNav: CustomNavModel?) : this() {
        this.url = url
        this.customNav = customNav
    }

    constructor(title: String?, url: String?) : this() {
        this.title = title
        this.url = url
    }
}
