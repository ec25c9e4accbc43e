/*
 * Writes the image behind a Uri to a fixed file on a background thread and reports the result on
 * the handler from HandlerUtils.a(). saveImage ignores calls while running is set; otherwise it
 * sets the flag and starts a thread for saveAndScan. saveAndScan resolves a source path, passes it
 * with the target path to FileUtil.d, and posts notifyResult with a Uri string for the target.
 * notifyResult calls onSuccess or onError and then clears running.
 */
package scan.support

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.order.support.FileUriHelper
import com.didi.sdk.util.FileUtil
import com.didi.sdk.util.HandlerUtils
import com.didi.sdk.util.StringUtil
import java.io.File

object ScanImageSaver {
  private var running = false

  private fun saveAndScan(context: Context?, uri: Uri?, callback: ResultCallback?) {
    running = true
    val path = FileUtil.i(context, uri)
    if (StringUtil.c(path)) {
      running = false
      callback?.onError()
      return
    }
    context!!
    val file = getScanFile(context) ?: return
    // The file name is fixed, so each save replaces the previous output.
    if (file.exists()) file.delete()
    val scanPath = file.absolutePath
    FileUtil.d(path, scanPath)
    val uriString = FileUriHelper.toUriString(scanPath)
    HandlerUtils.a().post { notifyResult(uriString, callback) }
  }

  private fun notifyResult(path: String?, callback: ResultCallback?) {
    if (!StringUtil.c(path)) {
      callback?.onSuccess(path!!)
    } else {
      callback?.onError()
    }
    running = false
  }

  fun getScanFile(context: Context): File? {
    val dir = context.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File(dir, "IMG_SCAN.jpg")
  }

  fun saveImage(context: Context?, uri: Uri?, callback: ResultCallback?) {
    if (running) return
    // Calls onError for a null uri or context and returns without starting the thread.
    if (uri == null || context == null) {
      callback?.onError()
      return
    }
    running = true
    try {
      val task = Thread { saveAndScan(context, uri, callback) }
      task.start()
    } catch (e: Exception) {
      e.printStackTrace()
      callback?.onError()
      running = false
    }
  }

  interface ResultCallback {
    fun onSuccess(path: String)
    fun onError()
  }
}
