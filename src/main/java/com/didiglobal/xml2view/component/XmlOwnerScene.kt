/*
 * Supplies a ViewModelStoreOwner whose single store is created on first access and returned on
 * every later access.
 */
package com.didiglobal.xml2view.component

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class XmlOwnerScene(private val key: String? = null, private val tag: String? = null) : ViewModelStoreOwner {

    companion object

    private val store by lazy {
        ViewModelStore()
    }

    override val viewModelStore: ViewModelStore
        get() = store
}
