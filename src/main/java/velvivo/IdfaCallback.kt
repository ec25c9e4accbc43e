package velvivo

import android.content.Context
import driver.pagelink.PageLinkCallback
import driver.support.DeviceInfo2.IdCallback
import kotlin.jvm.internal.Ref

/**
 * Bridges the advertising-id lookup back into VelviVoManager, carrying every request argument so
 * the deferred request can be sent once the id arrives.
 */
class IdfaCallback(private val startTime: Long,
                   private val context: Context,
                   private val sourceName: String?,
                   private val ddlCode: String?,
                   private val cId: String?,
                   private val fbUrl: String?,
                   private val fromUrl: String?,
                   private val callback: PageLinkCallback.PageLinkLoadListener?,
                   private val params: java.util.HashMap<String, Any?>,
                   private val idfaSyncFlag: Ref.BooleanRef):IdCallback {
    override fun onResult(rdid: String?) {
        // May run synchronously inside getAdvertisingIdAsync; runVelviVoRequest then sets
        // idfaSyncFlag, which stops the 4000 ms fallback from being posted.
        VelviVoManager.runVelviVoRequest(startTime, context,sourceName, ddlCode, cId, fbUrl, fromUrl, callback, params, idfaSyncFlag, rdid)
    }

}
