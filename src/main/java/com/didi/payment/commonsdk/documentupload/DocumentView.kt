/*
 * Shows one document slot as a tile with three looks, chosen by showUI from the File given to
 * setData: an empty gray picker, a gray file icon, or a red error state. Picking a file goes
 * through PickImageHelper. The result's base64 is sized in KB, given status 1 or 2 against
 * maxFileSize, wrapped as a data URI and handed to callback.onFile. Deleting also goes through
 * callback, and so does reporting an error key. onFile and onDelete are tagged with the id of the
 * view three parents up and with the index from setData, which stays -1 until setData supplies
 * one.
 */
package com.didi.payment.commonsdk.documentupload

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.view.webview.util.image.PickImageHelper
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.R
import com.didi.payment.wallet_ui.getCurActivity
import com.didi.payment.wallet_ui.getDrawable
import com.didi.payment.wallet_ui.visibilityOrGone

import org.json.JSONObject

import java.util.LinkedHashMap

/**
 * maxFileSize is in KB, the unit getBase64Size returns, and a null limit counts as 0 in the
 * comparison; a positive height makes the document area square.
 */
class DocumentView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, var maxFileSize: Int? = 10 * 1024, height: Int = 0, var callback: TakeFileCallback? = null) : FrameLayout(context, attr) {

    /**
     * fileData status:
     * 1:正常展示图片
     * 2:上传失败：需要展示错误UI
     */
    private lateinit var flDoc: FrameLayout
    private lateinit var ivClose: ImageView
    private lateinit var tvDesc: TextView
    private lateinit var ivExt: ImageView
    private lateinit var tvReupload: TextView
    private var fileData: com.didi.payment.commonsdk.documentupload.File? = null
    /**
     * Passed unchanged to onFile and onDelete.
     */
    private var index: Int = -1


    init {

        View.inflate(context, R.layout.biz_common_document_view, this)
        flDoc = findViewById(R.id.flDoc)
        ivClose = findViewById(R.id.ivClose)
        tvDesc = findViewById(R.id.tvDesc)
        ivExt = findViewById(R.id.ivExt)
        tvReupload = findViewById(R.id.tvReupload)
        // Applied in a posted block that sets both width and height, so the document area becomes
        // a height-by-height square.
        if (height > 0) {
            flDoc.post {
                val layoutParams = flDoc.layoutParams
                layoutParams.height = height
                layoutParams.width = height
            }
        }
        // With no fileData yet, this shows the empty picker state.
        showUI()
    }

    /**
     * Prefixes the base64 with a data URI header: png and jpg/jpeg get image types, and any other
     * format, null included, is labeled PDF. Null or empty input gives null.
     */
    private fun addPreString(b64: String?, format: String? = null): String? {
        if (b64.isNullOrEmpty()) {
            return null
        }
        return when (format) {
            "png" -> "data:image/png;base64,$b64"
            "jpg", "jpeg" -> "data:image/jpeg;base64,$b64"
            else -> "data:application/pdf;base64,$b64"
        }
    }

    /**
     * Estimates the decoded size in KB without decoding. An '=' found in the last ten chars cuts
     * the length at that point, then three quarters of the length are kept. Example: length 100
     * ending in "==" gives tail index 8, unpadded length 98, and 98 - 24.5 = 73.5 bytes, about
     * 0.07 KB.
     */
    private fun getBase64Size(base64: String): Double {
        val unpaddedLength: Double
        val base64Length =  base64.length

        // Strings of ten chars or fewer skip the padding scan and return their raw length, so an
        // empty result sizes as 0.
        if (base64Length <= 10) return base64Length.toDouble()

        val tail = base64.substring(base64Length - 10)
        val index = tail.indexOf("=")
        if (index > 0) {
            unpaddedLength = (base64Length - (10 - index)).toDouble()
        } else {
            unpaddedLength = base64.length.toDouble()
        }
        // unpaddedLength / 4, so unpaddedLength - size is three quarters of the length, the decoded
        // byte count.
        val size = unpaddedLength / 8 * 2

        //计算文件大小
        val fileSize: Double = (unpaddedLength - size).toDouble() //真实的图片大小
        return fileSize / 1024
    }

    /**
     * Upload-failure look: a red frame, a red PDF or picture icon chosen by format, and a reupload
     * link that passes the current fileData to takeImage.
     */
    private fun showFailureUI(format: String) {
        visibilityOrGone(tvDesc, false)
        visibilityOrGone(tvReupload, true)
        visibilityOrGone(ivClose, true)
        visibilityOrGone(ivExt, true)
        val drawable = if (format.contains("pdf")) {
            getDrawable(R.drawable.biz_common_icon_pdf_center_red)
        } else {
            getDrawable(R.drawable.biz_common_icon_picture_center_red)
        }
        ivExt.setImageDrawable(drawable)
        flDoc.background = getDrawable(R.drawable.round_4_fa224e)
        flDoc.setOnClickListener(null)
        ivClose.setImageDrawable(getDrawable(R.drawable.biz_common_ic_close_red_small))
        // Margins are zeroed because showOversizeErrorUI sets 3dp on these same params, and they
        // persist across state changes.
        val layoutParams = ivClose.layoutParams as LayoutParams
        layoutParams.topMargin = 0
        layoutParams.rightMargin = 0
        ivClose.setOnClickListener(null)
        click(tvReupload) { takeImage(fileData) }
        // Posted, so the key is read from fileData later, when the message queue runs the block; a
        // null fileData or key sends an empty string.
        flDoc.post {
            callback?.addErrorDocId(fileData?.fileKey ?: "")
        }
    }


    private fun showNormalUI(format: String?) {
        visibilityOrGone(tvDesc, false)
        visibilityOrGone(tvReupload, false)
        visibilityOrGone(ivExt, true)
        flDoc.background = getDrawable(R.drawable.round_4_e5e7eb)
        visibilityOrGone(ivClose, true)
        flDoc.setOnClickListener(null)

        // A null or empty format means an empty slot: the whole tile opens the picker, and the
        // close button, made visible above, is hidden again.
        val drawable = if (format.isNullOrEmpty()) {
            getDrawable(R.drawable.biz_common_icon_select_picture_gray)
        } else if (format.contains("pdf")) {
            getDrawable(R.drawable.biz_common_icon_pdf_center_gray)
        } else {
            getDrawable(R.drawable.biz_common_icon_picture_center_gray)
        }
        ivExt.setImageDrawable(drawable)

        if (format.isNullOrEmpty()) {
            click(flDoc) { takeImage() }
            visibilityOrGone(ivClose, false)
        }
        click(ivClose) { closeImage(fileData) }

    }

    /**
     * Oversize look: a red frame, the limit message built from maxFileSize and no file icon, with
     * both reupload and close acting on the current fileData.
     */
    private fun showOversizeErrorUI() {
        visibilityOrGone(tvDesc, true)
        visibilityOrGone(tvReupload, true)
        visibilityOrGone(ivClose, true)
        visibilityOrGone(ivExt, false)
        ivClose.setImageDrawable(getDrawable(R.drawable.biz_common_icon_add_close))
        val layoutParams = ivClose.layoutParams as LayoutParams
        layoutParams.topMargin = UIUtil.dp2px(3f)
        layoutParams.rightMargin = UIUtil.dp2px(3f)

        flDoc.background = getDrawable(R.drawable.round_4_fa224e)
        flDoc.setOnClickListener(null)
        tvDesc.text = context.getString(R.string.biz_common_de_real_id_upload_error4, maxFileSize.toString())

        click(tvReupload) { takeImage(fileData) }
        click(ivClose) { closeImage(fileData) }
    }

    /**
     * Status 1 shows the file. Status 2 with no format is the oversize case, and with a format it
     * is the failure case. A null fileData or any other status falls back to the empty picker.
     */
    private fun  showUI() {
        if (fileData?.status == 1) {// 正常展示
            showNormalUI(fileData?.format)
        } else if (fileData?.status == 2) {//有问题
            if (fileData?.format.isNullOrEmpty()) {//尺寸超限制
                showOversizeErrorUI()
            } else {//重试
                showFailureUI(fileData?.format ?: "")
            }
        } else {
            showNormalUI(null)
        }

    }

    private fun closeImage(file: File?) {
        // The id comes from the view three parents up, so the tile must be nested at least that
        // deep.
        callback?.onDelete(file, (parent.parent.parent as View).id, index)
    }

    /**
     * file is null when picking from an empty slot and is the current fileData on reupload; it is
     * passed back unchanged to onFile.
     */
    private fun takeImage(file: File? = null) {
        // Returns silently if the context does not resolve to a FragmentActivity.
        val activity = getCurActivity(context) as? FragmentActivity ?: return
        val param = JSONObject()
        param.put("quality", "50")
        PickImageHelper(activity, param) { data ->
            val callBackStr = data[0] as? JSONObject
            val errorCode = callBackStr?.getInt("errorCode")
            var b64Str = ""
            var format = ""
            // Images bring their own type as format, while a file result is always treated as pdf.
            // With neither key, b64Str stays empty, sizes as 0, gets status 1 and becomes a null
            // data string.
            if (callBackStr?.has("imageBase64String") == true) {
                format = callBackStr.getString("type")
                b64Str = callBackStr.getString("imageBase64String")
            } else if (callBackStr?.has("fileBase64String") == true) {
                b64Str = callBackStr.getString("fileBase64String")
                format = "pdf"
            }
            val fileSize = getBase64Size(b64Str)
            val status = if (fileSize > maxFileSize ?: 0) 2 else 1// 2: over the size limit, 1: within it
            val data = addPreString(b64Str, format)
            // Only results with errorCode 104 reach the callback and the tracking event; any other
            // code drops the pick.
            if (errorCode == 104) {
                val id = (parent.parent.parent as View).id
                callback?.onFile(data, format, status, id, file, index)
                val map = LinkedHashMap<String, Any>()
                map["button_name"] = "add"
                // The event's index entry carries the ancestor view id, not the index field.
                map["index"] = id
                FinOmegaSDK.trackEvent("fin_document_uploading_ck", map)
            }
        }.execute()
    }

    /**
     * The view never assigns fileData anywhere else, so a new pick is shown only once setData is
     * called with it.
     */
    fun setData(fileData: File?, index: Int = -1) {
        this.fileData = fileData
        this.index = index
        showUI()
    }

}
