/*
 * Serializable holder pairing a jsAppId with a mutable list of page strings.
 */
package com.didi.dimina.container.webengine.webview

import java.io.Serializable

data class PageEnableLongClickBean(
    val jsAppId: String,
    val pageList: MutableList<String>
) : Serializable
