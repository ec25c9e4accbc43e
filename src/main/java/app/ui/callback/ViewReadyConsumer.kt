/*
 * Handles each view emitted by the render pipeline by passing it to the callback and recording a
 * tracking event with status 0. A cache hit followed by a fresh render therefore reports twice.
 */
package app.ui.callback

import android.view.View
import utils.OmegaEventTracker
import app.xcard.XCardEntity
import io.reactivex.functions.Consumer

internal class ViewReadyConsumer(private val callback: ViewCallback?,private val xCard: XCardEntity?) : Consumer<View> {
    override fun accept(view: View) {
        callback?.onViewReady(view)
        if (xCard != null) {
            OmegaEventTracker.trackXmlParse(0, xCard.xmlUrl, null)
        }
    }
}
