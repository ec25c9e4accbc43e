/*
 * Plays a raw audio resource named by the file_name entry in the request's b bundle through
 * Tts.speakRawPush.
 */
package com.didiglobal.driver.gsui.router.interceptor.dialog

import android.annotation.SuppressLint
import app.tts2.Tts
import com.didi.drouter.annotation.Router
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didiglobal.driver.util.ViewTextUtils

@Router(uri = "unidriver://popup/play_local_resource")
class DialogPlayLocalResourceHandler : IRouterHandler {

    companion object {
        private const val KEY_FILE_NAME = "file_name"
    }

    @SuppressLint("DiscouragedApi")
    override fun handle(request: Request, result: Result) {
        val context = request.context ?: return
        val playFileName = request.b.getString(KEY_FILE_NAME)
        if (ViewTextUtils.isBlank(playFileName)) {
            return
        }

        // getIdentifier returns 0 when the app package has no raw resource of that name, e.g. a
        // file_name of "x" with no res/raw/x file, and the check below then skips playback.
        val resId = context.resources.getIdentifier(playFileName, "raw", context.packageName)
        if (resId > 0) {
            Tts.speakRawPush(resId)
        }
    }
}
