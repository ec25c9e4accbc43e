/*
 * Keeps a font cache under the app's cache directory and decides whether the font described by the
 * server must be downloaded again. Construction goes only through the companion SingletonHolder,
 * which builds one instance from the first Context it receives and returns that instance
 * afterwards. updateFont gets a FontLoader from ServiceLocator and asks it for a FontResponse. On
 * failure it resets the stored font type and name. On success it checks the response against the
 * type, URL and file count kept in FontPrefs, and if they differ it starts a download and stores
 * the new settings.
 */
package com.zaldanix.font

import android.content.Context
import android.text.TextUtils

import app.services.ServiceLocator

import com.zaldanix.font.model.FontResponse

import app.font2.FontDownloader

import iy0.FontLoadCallback
import iy0.FontLoader

import prefs.FontPrefs

import java.io.File

class FontManager private constructor(val context: Context) {

    val fontDir = File(context.cacheDir, "fonts")
    val tempDir = File(fontDir, "download_temp")
    /**
     * mkdirs also creates the parent fontDir, so this one call prepares both directories before
     * any download.
     */
    init {
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
    }

    /**
     * Callers use FontManager.get(context); a Context passed after the first call is ignored.
     */
    companion object : SingletonHolder<FontManager, Context>(::FontManager)

    fun updateFont() {
        val loaderRef = ServiceLocator.of(FontLoader::class.java)
        val loader = loaderRef.getFirst()
        /**
         * The safe call means that nothing runs, not even the failure reset, when no loader is
         * returned.
         */
        loader?.fetchFont(object : FontLoadCallback<FontResponse> {
            override fun onFailure(requestPath: String?, requestBody: FontResponse?) {
                // Failure stores type 0, which onSuccess treats as no custom font, plus the
                // default name; the stored URL is left unchanged.
                FontPrefs.putInt(FontPrefs.prefsName(), FontPrefs.fontTypeKey(), 0)
                FontPrefs.putString(FontPrefs.prefsName(), FontPrefs.fontNameKey(), "DiDiSans-Pro")
            }

            override fun onSuccess(requestPath: String?, requestBody: FontResponse?) {
                // Each early return leaves prefs untouched, so a nonzero errno, missing data, an
                // empty name or file list, or fontType 0 keeps the previous settings.
                val data = requestBody ?: return
                if (data.errno != 0) {
                    return
                }

                val fontInfo = data.data ?: return
                if (TextUtils.isEmpty(fontInfo.fontName) || fontInfo.fileList.isNullOrEmpty()) {
                    return
                }

                if (fontInfo.fontType == 0) {
                    return
                }

                // fontName is known to be non-empty here because of the isEmpty check above.
                val targetDir = File(fontDir, fontInfo.fontName!!)

                var needUpdate = true
                // The download is skipped only when type, first URL, file count and stored
                // fontSize all match. For example, stored type 2, the same URL, 3 files on disk
                // and fontSize 3 from both server and prefs gives needUpdate false; any type
                // change forces a download.
                if (fontInfo.fontType == FontPrefs.getInt(FontPrefs.prefsName(), FontPrefs.fontTypeKey(), 0)) {
                    val serverUrl = fontInfo.fileList?.get(0)?.url
                    val localUrl = FontPrefs.getString(FontPrefs.prefsName(), FontPrefs.fontUrlKey(), "")

                    //如果在本地没有保留一份与服务器接口返回的文件连接一样的,需要重新下载
                    val isSame = serverUrl.equals(localUrl)

                    if (isSame && targetDir.exists()) {
                        // listFiles gives null when targetDir can't be listed, and that counts as
                        // a mismatch.
                        val files = targetDir.listFiles()
                        if (null != files && files.size == fontInfo.fontSize && fontInfo.fontSize == FontPrefs.getInt(FontPrefs.prefsName(), FontPrefs.fontSizeKey(), 0)) {
                            needUpdate = false
                        }
                    }
                }

                if (needUpdate) {
                    // The download runs only if isLoaded() is true, but the type, name and URL
                    // below are stored in either case.
                    if (loader.isLoaded()) {
                        FontDownloader.instance.setContext(context)
                        FontDownloader.instance.downloadFont(fontInfo.fontName!!, fontInfo.fileList!!, downloadTempFile = tempDir, fontFile = fontDir)
                    }
                    FontPrefs.putInt(FontPrefs.prefsName(), FontPrefs.fontTypeKey(), fontInfo.fontType)
                    FontPrefs.putString(FontPrefs.prefsName(), FontPrefs.fontNameKey(), fontInfo.fontName)
                    // Only the first file's URL is saved, which matches the serverUrl comparison
                    // above.
                    FontPrefs.putString(FontPrefs.prefsName(), FontPrefs.fontUrlKey(), fontInfo.fileList?.get(0)?.url)
                }
            }

        })
    }

    /**
     * Double-checked locking: the volatile value is read without the lock, then read again inside
     * synchronized(this), so concurrent first calls run creator only once.
     */
    open class SingletonHolder<out T, in A>(creator: (A) -> T) {

        private var creator: ((A) -> T)? = creator

        @Volatile
        private var value: T? = null

        fun get(arg: A): T {
            val checkedInstance = value
            if (checkedInstance != null) {
                return checkedInstance
            }
            return synchronized(this) {
                val created = value
                if (created != null) {
                    created
                } else {
                    val created = creator!!(arg)
                    value = created
                    created
                }
            }
        }
    }

}
