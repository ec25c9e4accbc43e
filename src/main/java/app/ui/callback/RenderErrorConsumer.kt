/*
 * Handles errors from the card render pipeline by passing the throwable to the callback. It then
 * records a tracking event with status 1 that carries the card's XML URL, its data and the wait
 * flag.
 */
package app.ui.callback

import utils.OmegaEventTracker
import app.xcard.XCardEntity
import io.reactivex.functions.Consumer

internal class RenderErrorConsumer(private val callback: ViewCallback?,
                                                private val xCard: XCardEntity?,
                                                private val waitXmlDownloadSyn: Boolean) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        callback?.onFailed(e)
        if (xCard != null) {
            OmegaEventTracker.trackXmlParse(1, xCard.xmlUrl,
                "${xCard.xmlData}",
                "waitXmlDownloadSyn : $waitXmlDownloadSyn, throwable: $e")
        }
    }
}
