/*
 * Supplies a configurable font family to WebView pages. fontFamily is read from preferences when
 * the object is first used. getFontFiles turns it into file names, and buildFontFaceScript emits
 * @font-face rules whose URLs are INJECTION_PREFIX plus one of those names. When the page requests
 * such a URL, interceptFontRequest answers with a stream from openFontStream, which uses a file
 * path stored in preferences when allowed and otherwise the bundled assets. loadFonts reads five
 * of the files into memory, falling back to the ContextProvider context when no Context is passed.
 */
package com.didiglobal.ui.utils

import android.content.Context
import android.text.TextUtils
import android.webkit.WebResourceResponse
import com.didiglobal.ui.text.GlobalTextHelper
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import app.context2.ContextProvider
import app.services.ServiceLocator
import prefs.FontPrefs

object GlobalFontUtils {
    private val TAG = "GlobalFontUtils"

    /**
     * interceptFontRequest handles only URLs that contain this marker, and treats the text after
     * it as the file name.
     */
    private val INJECTION_PREFIX = "**injection**/"

    /**
     * Nothing shown here reassigns this value, so preference changes made after first use are not
     * picked up by this object.
     */
    private var fontFamily = FontPrefs.getString(
            FontPrefs.prefsName(),
            FontPrefs.fontNameKey(),
            "DiDiSans-Pro"
    )

    /**
     * Looks up the first registered ContextProvider once, on first access. lazy caches the result,
     * null included.
     */
    private val contextLazy: Lazy<Context?> = lazy {
        val context: Context?
        val iterator = ServiceLocator.of(ContextProvider::class.java).iterator()
        context = if (iterator.hasNext()) {
            val provider: ContextProvider = iterator.next()
            provider.context
        } else {
            null
        }
        context
    }

    /**
     * Several keys share a file; 16 and 32 both give Bold. The values also serve as the allow-list
     * in interceptFontRequest.
     */
    fun getFontFiles(): Map<Int, String> {
        return mapOf(
            1 to "$fontFamily-Thin.ttf",
            129 to "$fontFamily-ThinItalic.ttf",
            4 to "$fontFamily-Regular.ttf",
            132 to "$fontFamily-RegularItalic.ttf",
            8 to "$fontFamily-Medium.ttf",
            136 to "$fontFamily-MediumItalic.ttf",
            16 to "$fontFamily-Bold.ttf",
            32 to "$fontFamily-Bold.ttf",
            160 to "$fontFamily-BoldItalic.ttf"
        )
    }

    /**
     * It returns a javascript: URL that adds a style element
     * to the page head. The rules map each weight and style to a file, and the `*` rule with
     * !important forces the family onto every element.
     */
    fun buildFontFaceScript(): String {
        // Weights 600 to 800 reuse the Bold files, and each src name is one of the getFontFiles
        // values, so it passes the check in interceptFontRequest.
        return "javascript:!function(){s=document.createElement('style');s.innerHTML=\"" +
                "@font-face{font-family:$fontFamily;font-weight:normal;font-style: normal;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-Regular.ttf');}" +
                "@font-face{font-family:$fontFamily;font-weight:400;font-style: normal;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-Regular.ttf');}" +
                "@font-face{font-family:$fontFamily;font-weight:bold;font-style: normal;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-Bold.ttf');}" +
                "@font-face{font-family:$fontFamily;font-weight: 500;font-style: normal;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-Medium.ttf');}" +
                "@font-face{font-family:$fontFamily;font-weight: 600;font-style: normal;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-Bold.ttf');}" +
                "@font-face{font-family:$fontFamily;font-weight: 700;font-style: normal;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-Bold.ttf');}" +
                "@font-face{font-family:$fontFamily;font-weight: 800;font-style: normal;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-Bold.ttf');}" +
                "@font-face{font-family:$fontFamily;font-weight:normal;font-style:italic;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-RegularItalic.ttf');}" +
                "@font-face{font-family:$fontFamily;font-weight:400;font-style:italic;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-RegularItalic.ttf');}" +
                "@font-face{font-family:$fontFamily; font-weight:bold;font-style:italic;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-BoldItalic.ttf');}" +
                "@font-face{font-family:$fontFamily; font-weight: 500;font-style:italic;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-MediumItalic.ttf');}" +
                "@font-face{font-family:$fontFamily; font-weight: 600;font-style:italic;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-BoldItalic.ttf');}" +
                "@font-face{font-family:$fontFamily; font-weight: 700;font-style:italic;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-BoldItalic.ttf');}" +
                "@font-face{font-family:$fontFamily; font-weight: 800;font-style:italic;font-display: swap;src:url('$INJECTION_PREFIX$fontFamily-BoldItalic.ttf');}" +
                " *{font-family:$fontFamily !important;}\";document.getElementsByTagName('head')[0].appendChild(s);}()"
    }

    /**
     * A file that cannot be read is left out of the map, so the result may be empty but is never
     * null.
     */
    fun loadFonts(context: Context?): Map<String, ByteArray>? {

        val fontBytes = HashMap<String, ByteArray>()
        val paths = getFontFiles()
        val medium = readFontBytes(context, paths.getValue(8))
        val regular = readFontBytes(context, paths.getValue(4))
        val bold = readFontBytes(context, paths.getValue(32))
        val regularItalic = readFontBytes(context, paths.getValue(132))
        val boldItalic = readFontBytes(context, paths.getValue(160))

        medium?.let { fontBytes["medium"] = it }
        regular?.let { fontBytes["regular"] = it }
        bold?.let { fontBytes["bold"] = it }
        boldItalic?.let { fontBytes["bold_italic"] = it }
        regularItalic?.let { fontBytes["regular_italic"] = it }
        return fontBytes
    }

    private fun readFontBytes(
        context: Context?,
        assetPath: String
    ): ByteArray? {
        var result: ByteArray? = null
        var stream: InputStream? = null
        try {
            // The provider context is used only when context is null. An exception, such as a
            // missing asset, is printed and gives null, and the finally block closes any stream
            // that was opened.
            stream = context?.let { openFontStream(it, assetPath) }
                    ?: getFlutterContext()?.let { openFontStream(it, assetPath) }

            if (stream != null) {
                result = stream.readBytes()
            }
        } catch (ioe: Exception) {
            ioe.printStackTrace()
        } finally {
            stream?.close()
        }
        return result
    }

    // Context supplied by the first registered ContextProvider, if any
    fun getFlutterContext(): Context? {
        return contextLazy.value
    }

    fun openFontStream(
            context: Context,
            assetPath: String
    ): InputStream {
        val path = FontPrefs.getString(FontPrefs.prefsName(), assetPath, "")
        // The preference key is the asset file name itself. The stored file is used only when
        // isCreateFontFromFile is set, the path is non-empty and the file exists; otherwise the
        // asset under fonts/ is opened, which throws when it is missing. The caller must close the
        // returned stream.
        return if (GlobalTextHelper.isCreateFontFromFile && !TextUtils.isEmpty(path) && File(
                        path
                ).exists()
        ) {
            FileInputStream(path)
        } else context.assets.open("fonts/$assetPath")
    }

    fun interceptFontRequest(
            context: Context,
            response: WebResourceResponse?,
            url: String
    ): WebResourceResponse? {
        var result = response
        if (url.isNotBlank() && url.contains(INJECTION_PREFIX)) {
            // Example: with the prefix followed by "<family>-Bold.ttf", filePath is
            // "<family>-Bold.ttf". Names not in getFontFiles leave response unchanged.
            val filePath = url.substring(url.indexOf(INJECTION_PREFIX) + INJECTION_PREFIX.length)
            if (getFontFiles().containsValue(filePath)) {
                try {
                    val stream = openFontStream(context, filePath)
                    // The stream is handed to the response. If opening it throws, the original
                    // response is returned.
                    result = WebResourceResponse("application/x-font-ttf", "UTF8", stream)
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
        }
        return result
    }

}
