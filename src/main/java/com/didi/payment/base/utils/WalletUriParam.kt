package com.didi.payment.base.utils

import android.net.Uri

/** Parameters of the wallet's links. */
object WalletUriParam {
    /** The query parameter [key] of [uri], or null. */
    @JvmStatic
    fun findUrlStrParam(uri: Uri?, key: String): String? =
        if (uri == null || uri.isOpaque) null else uri.getQueryParameter(key)
}
