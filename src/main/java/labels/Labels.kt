package labels

import android.view.View
import com.didichuxing.driver.ui.javis.JavisInfoViewV2

/** Takes the passenger's labels off the row and hides it. */
fun JavisInfoViewV2.clearLabels() {
    removeAllViews()
    visibility = View.GONE
}

/** Shows the labels row (its labels are added with addBroadLabelItems). */
fun JavisInfoViewV2.showLabels() {
    visibility = View.VISIBLE
}
