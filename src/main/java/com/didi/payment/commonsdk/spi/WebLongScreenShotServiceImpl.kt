/*
 * Captures a web view's full page into a bitmap, saves it to the photo album, and reports result 0
 * on success or 1 on failure to a JS callback with a matching toast. saveLongScreenShot first
 * stores its arguments in fields through initParams, because the private drawing and saving
 * helpers read those fields rather than taking parameters. If the write permission is needed and
 * not yet held, it is requested: granting runs the same capture, and denying reports failure.
 */
package com.didi.payment.commonsdk.spi

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import com.didi.commoninterfacelib.permission.PermissionUtil
import com.didi.drouter.annotation.Service
import com.didi.jalvalio.webview.container.FusionWebView
import com.didi.payment.base.systemAdapter.TiramisuAdapter
import com.didi.payment.base.utils.ktx.requestPermissions
import com.didi.payment.base.web.WebLongScreenShotService
import com.didi.payment.commonsdk.R
import com.didi.payment.commonsdk.utils.KycOmega
import com.didi.payment.commonsdk.utils.saveToAlbum
import com.didi.payment.commonsdk.widget.WalletToastNew
import dm.JsCallback
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Service(function = [WebLongScreenShotService::class])
class WebLongScreenShotServiceImpl : WebLongScreenShotService {

    /**
     * Each call overwrites these fields, so the helpers always work with the most recent call's
     * activity, callback and web view.
     */
    private var activity: FragmentActivity? = null
    private var params: JSONObject? = null
    private var callback: JsCallback? = null
    private var mWebView: FusionWebView? = null

    private fun drawBitmapView(): Bitmap? {
        val webView = mWebView ?: return null

        // 获取缩放比例
        val scale = webView.scale
        // 获取宽度
        val wView = webView.width
        // 获取高度
        val hView = webView.contentHeight
        // 创建画布高度
        val hFreezeView: Int = ((hView * scale + 0.5).toInt())
        // The bitmap covers the whole scaled page, not only the visible part, and the +0.5 rounds
        // the height to the nearest pixel. For example, contentHeight 1001 at scale 1.5 gives
        // 1501.5 + 0.5 = 1502. RGB_565 stores 2 bytes per pixel and has no alpha channel.
        val bitmap = Bitmap.createBitmap(wView, hFreezeView, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        return bitmap
    }

    private fun initParams(
        activity: FragmentActivity,
        params: JSONObject?, callback: JsCallback, webView: FusionWebView
    ) {
        this.activity = activity
        this.params = params
        this.callback = callback
        this.mWebView = webView
    }

    private fun saveBitmapToGallery(bitmap: Bitmap?) {
        // With "HH" the hour is on a 24-hour clock, so names taken 12 hours apart differ.
        val imageDate = SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss",
            Locale.getDefault()
        ).format(Date())
        // The name is built from the current time to the second, in the device's default locale.
        val imageName = "screenshot-$imageDate.jpeg"
        // When drawBitmapView returns null, neither the callback nor a toast fires.
        bitmap?.apply {
            // A non-null return from saveToAlbum is treated as a successful save.
            val temp = saveToAlbum(activity, imageName)
            if (temp != null) {
                activity?.apply {
                    callback?.onCallBack(callbackResult(0))
                    WalletToastNew.showSuccessMsg(
                        activity,
                        activity?.getString(R.string.global_sdk_web_4)
                    )
                }

            } else {
                activity?.apply {
                    callback?.onCallBack(callbackResult(1))
                    WalletToastNew.showFailedMsg(
                        activity,
                        activity?.getString(R.string.global_sdk_web_6)
                    )
                }
            }
        }
    }

    override fun saveLongScreenShot(
        activity: FragmentActivity?,
        params: JSONObject?,
        callback: JsCallback?,
        view: FusionWebView?
    ) {
        // The event is tracked before the null check, so it is recorded even when the call returns
        // early.
        KycOmega.trackEvent("fin_phone_number_ck")
        // The call returns silently, with no callback, if the activity, view or callback is
        // missing.
        if (activity == null || view == null || callback == null) {
            return
        } else {
            initParams(activity, params, callback, view)
        }

        // Saving goes ahead at once when isDelImagesPermission is true or the write permission is
        // already granted.
        if (TiramisuAdapter().isDelImagesPermission() || PermissionUtil.hasPermission(
                activity,
                TiramisuAdapter().getWritePermissionName()
            )
        ) {
            saveBitmapToGallery(drawBitmapView())
        } else {
            requestPermissions(
                activity,
                TiramisuAdapter().getWritePermissionName(),
                onDeny = {
                    callback.onCallBack(callbackResult(1))
                    WalletToastNew.showFailedMsg(
                        activity,
                        activity.getString(R.string.global_sdk_web_6)
                    )
                },
                onGrant = {
                    saveBitmapToGallery(drawBitmapView())
                }
            )
        }
    }

    /**
     * The JS side reads the "result" key: 0 means saved, and 1 means the save failed or permission
     * was denied.
     */
    private fun callbackResult(int: Int): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("result", int)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

}
