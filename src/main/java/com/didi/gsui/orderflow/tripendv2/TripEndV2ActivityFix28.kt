/*
 * Variant of TripEndV2Activity that runs the base setup and then shows the modal loading
 * container.
 */
package com.didi.gsui.orderflow.tripendv2

import android.os.Bundle
import android.view.View
import com.didi.drouter.annotation.Router
import ui.view.setVisible

/**
 * Own route path, so callers can open this variant instead of the base activity.
 */
@Router(path = "/main/tripEndV2_fix_28")
class TripEndV2ActivityFix28 : TripEndV2Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looked up after the base onCreate has finished.
        val mLoadingContainer = findViewById<View>(R.id.modal_loading_container)
        mLoadingContainer.setVisible(true)
    }
}
