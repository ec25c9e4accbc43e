package com.didi.payment.base.view.webview.util.image

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicInteger

/**
 * Lets the user pick an image or a PDF (the system's content picker) and answers [callback] with
 * one JSON object: errorCode [PICKED] and the picked image as JPEG ("type", "imageBase64String",
 * at the param's "quality") or the PDF ("fileBase64String"); errorCode [CANCELED] or [FAILED]
 * when nothing was picked or the file could not be read.
 */
class PickImageHelper(
    private val activity: FragmentActivity,
    private val param: JSONObject?,
    private val callback: (Array<Any?>) -> Unit
) {

    fun execute() {
        val key = "pick_image_" + NEXT.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            val uri = result.data?.data
            callback(arrayOf(if (result.resultCode == Activity.RESULT_OK && uri != null) read(uri) else code(CANCELED)))
        }
        launcher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf")))
    }

    private fun read(uri: Uri): JSONObject {
        val bytes = try {
            activity.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        } ?: return code(FAILED)
        if (activity.contentResolver.getType(uri) == "application/pdf") {
            return code(PICKED).put("fileBase64String", Base64.encodeToString(bytes, Base64.NO_WRAP))
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return code(FAILED)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, param?.optString("quality")?.toIntOrNull() ?: 100, out)
        return code(PICKED).put("type", "jpeg").put("imageBase64String", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
    }

    private fun code(errorCode: Int) = JSONObject().put("errorCode", errorCode)

    companion object {
        const val PICKED = 104
        const val CANCELED = 102
        const val FAILED = 103
        private val NEXT = AtomicInteger()
    }
}
