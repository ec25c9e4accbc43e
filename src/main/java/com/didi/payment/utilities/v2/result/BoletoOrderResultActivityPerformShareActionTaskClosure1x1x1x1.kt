/*
 * The share flow calls back with cancel, complete or error, and every outcome recycles the
 * captured bitmap if there is one. The temporary image file at filePath is removed on cancel and
 * on a failed save. It is kept after completion, and only save-image outcomes show a toast.
 */
package com.didi.payment.utilities.v2.result

import com.didi.payment.utilities.R
import android.graphics.Bitmap
import com.didi.onekeyshare.entity.SharePlatform
import com.didi.payment.base.utils.FileUtil
import com.didi.payment.commonsdk.utils.NCommonShareManager
import com.didi.payment.commonsdk.widget.WalletToastNew

/**
 * Share callback: recycles the shared bitmap and reports the save-image result.
 */
class BoletoOrderResultActivityPerformShareActionTaskClosure1x1x1x1(
    private val bitmap: Bitmap?,
    private val activity: BoletoOrderResultActivity,
    private val filePath: String
): NCommonShareManager.CommonShareCallback {
    override fun onCancel(sharePlatform: SharePlatform?) {
        // Cancel deletes the file for any platform, unlike onError.
        bitmap?.recycle()
        FileUtil.deleteFile(filePath)
    }

    /**
     * The file at filePath stays in place after completion, whichever platform was used.
     */
    override fun onComplete(sharePlatform: SharePlatform?) {
        bitmap?.recycle()
        sharePlatform?.also {
            if (sharePlatform == SharePlatform.SAVEIMAGE_PLATFORM) {
                WalletToastNew.showSuccessMsg(
                    activity,
                    activity.getString(R.string.f_boleto_order_dh_toast_success)
                )
            }
        }
    }

    override fun onError(sharePlatform: SharePlatform?) {
        bitmap?.recycle()
        sharePlatform?.also {
            if (sharePlatform == SharePlatform.SAVEIMAGE_PLATFORM) {
                WalletToastNew.showSuccessMsg(
                    activity,
                    activity.getString(R.string.f_boleto_order_dh_toast_failed)
                )
                // The file is deleted only when the failed platform is save-image; errors on other
                // platforms keep it.
                FileUtil.deleteFile(filePath)
            }
        }
    }
}
