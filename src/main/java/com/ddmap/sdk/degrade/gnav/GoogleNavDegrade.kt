package com.ddmap.sdk.degrade.gnav

import android.app.Activity
import android.content.Context
import android.os.Build
import app.abtest.GoogleDegradeApollo

/**
 * Decides whether the in-app Google navigation is dropped: on the device models that the degrade
 * experiment lists (lowercase), as the map vendor choice reads them.
 */
class GoogleNavDegrade private constructor() {

    /** The business id does not change the answer: the list is per device model. */
    fun shouldDegrade(context: Context?, bizId: String?): Boolean {
        val apollo = GoogleDegradeApollo
        return apollo.allow() && apollo.getDeviceModels().contains(Build.MODEL.lowercase())
    }

    /** Reads the degrade experiment once the Google map is up, ahead of the first check. */
    fun init(context: Context?) {
        GoogleDegradeApollo.init()
    }

    /** The navigation page ended; the answer is per device model, so nothing is kept. */
    fun onNavFragmentDestroyed(activity: Activity?) {
    }

    companion object {
        private val instance = GoogleNavDegrade()

        @JvmStatic
        fun getInstance(): GoogleNavDegrade = instance
    }
}
