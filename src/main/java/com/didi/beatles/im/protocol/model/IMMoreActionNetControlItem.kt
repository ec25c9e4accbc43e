/*
 * Holds whether a more-action entry is net controlled and its plugin id, which default to false
 * and -1.
 */
package com.didi.beatles.im.protocol.model

class IMMoreActionNetControlItem(private val isNetControl:Boolean = false,
                                   private val pluginId: Int = -1){

    fun isNetControl(): Boolean {
        return isNetControl
    }

    fun getPluginId(): Int {
        return pluginId
    }

}
