/*
 * Supplies storage permission names and an API-level check, and marks clipboard data as sensitive
 * on Android 13 (API 33) and above. Below that level the clipboard call does nothing.
 */
package com.didi.payment.base.systemAdapter

import android.Manifest.permission
import android.content.ClipData
import android.content.ClipDescription
import android.os.Build
import android.os.PersistableBundle

class TiramisuAdapter : ISystemAdapter {
    fun getImagePermissionName(): String {
        return permission.READ_EXTERNAL_STORAGE
    }

    fun getWritePermissionName(): Array<String?> {
        return arrayOf(permission.READ_EXTERNAL_STORAGE,permission.WRITE_EXTERNAL_STORAGE)
    }

    fun isDelImagesPermission(): Boolean {
        return Build.VERSION.SDK_INT >= 33
    }

    /**
     * 设置剪贴板敏感标识，Android 13+ 剪贴板防敏感信息显示
     * @param isSensitive 是否是敏感内容，不显示剪切板弹窗
     */
    fun setClipboardSensitive(clipData: ClipData, isSensitive: Boolean = true) {
        //Android 13 及以上
        if (Build.VERSION.SDK_INT >= 33) {
            val description = clipData.description
            // A new bundle holding only the sensitivity flag is set, so it replaces any extras
            // already on the description.
            val extra = PersistableBundle()
            extra.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, isSensitive)
            description.setExtras(extra)
        }
    }
}
