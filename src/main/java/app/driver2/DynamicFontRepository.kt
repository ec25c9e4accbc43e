/*
 * Acts as a FontLoader that reports whether dynamic fonts are on through an experiment flag and
 * fetches the font configuration through the BFF client. The nested callback forwards the server
 * result to the caller's FontLoadCallback.
 */
package app.driver2

import app.net.BffClient
import registry.AutoRegistered
import com.zaldanix.font.model.FontResponse
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import experiment.ExperimentManager
import iy0.FontLoadCallback
import iy0.FontLoader

@AutoRegistered
class DynamicFontRepository : FontLoader {

    private val fontRequestKey = "global_driver_dynamic_font_request"

    /**
     * Reads the experiment flag with false as its default and returns whether it is enabled.
     */
    override fun isLoaded() =
        ExperimentManager.getExperiment(fontRequestKey, false).isEnabled

    override fun fetchFont(callback: FontLoadCallback<FontResponse>) {
        BffClient.getInstance().callVarargs(
            "driver-api/dGetFontConfig",
            FontResponseCallback(callback)
        )
    }

    class FontResponseCallback(private val callback: FontLoadCallback<FontResponse>) :
        ResponseCallback<FontResponse> {
        override fun onFailure(id: String, response: NBaseResponse) {
            // The NBaseResponse is not passed on: the caller receives only the id and null.
            callback.onFailure(id, null)
        }

        override fun onSuccess(id: String?, response: FontResponse?) {
            callback.onSuccess(id, response)
        }

    }
}
