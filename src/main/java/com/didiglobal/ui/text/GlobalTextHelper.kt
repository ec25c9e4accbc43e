/*
 * Turns a style bitmask into a Typeface and applies it to a TextView; the custom button, edit text
 * and text view all share it. A font-map choice read once from FontPrefs picks which table maps
 * style bits to font paths. Loaded typefaces are cached per path in a concurrent map that both
 * callers and background loads write to. applyFont either fakes italic and bold on the paint for
 * system fonts, or goes through getTypeface, normalizeStyle, a map lookup with fallbacks, and then
 * loadTypeface.
 */
package com.didiglobal.ui.text

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.widget.TextView
import app.concurrent.BackgroundExecutor
import com.didiglobal.ui.utils.GlobalFontUtils
import iy0.FontLoader
import app.services.ServiceLocator
import prefs.FontPrefs
import format.TimeFormatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

public object GlobalTextHelper {
    val TAG: String = "GlobalTextHelper"

    /**
     * Read once when the object is initialised, so later preference changes are not seen by this
     * object. A value of 0 stops loadTypeface from loading any font; 1 to 3 pick a TimeFormatter
     * map, and any other value uses GlobalFontUtils.
     */
    private val fontFlags: Int = FontPrefs.getInt(
        FontPrefs.prefsName(),
        FontPrefs.fontTypeKey(),
        2
    )
    private val fontCache: ConcurrentHashMap<String, Typeface> = ConcurrentHashMap()

    private fun applySkewAndBold(tv: TextView, style: Int) {
        // 斜体位
        if ((style and 0x80) == 0x80) {
            // Bit 0x80 is treated as italic and bit 0x20 as bold; for 160 (0x80 plus 0x20), both
            // the skew and fake bold are set.
            tv.paint.textSkewX = -0.15f
        } else {
            tv.paint.textSkewX = 0f
        }
        // 粗体位
        tv.paint.isFakeBoldText = (style and 0x20) == 0x20
    }

    @Suppress("DEPRECATION")
    private fun loadTypeface(context: Context, fontPath: String): Typeface {
        var typeface: Typeface? = fontCache[fontPath]

        if (typeface == null && fontFlags != 0) {
            try {
                val filePath = FontPrefs.getString(FontPrefs.prefsName(), fontPath, "")
                // When a file path is stored for this font and the first FontLoader reports
                // loaded, the file is read on a background executor. This call still returns a
                // platform default, and the cached result serves later calls.
                if (isCreateFontFromFile && !TextUtils.isEmpty(filePath)) {
                    BackgroundExecutor.getInstance().execute { createFontFromFile(fontPath, filePath!!) }
                } else {
                    typeface = Typeface.createFromAsset(context.assets, "fonts/$fontPath")
                    fontCache[fontPath] = typeface
                }
            } catch (e: Exception) {
                // 加载失败时缓存默认字体，本次返回下面的默认字体
                fontCache[fontPath] = Typeface.DEFAULT
            }

        }
        // Any miss falls back to a platform face, bold when the path contains "bold" in any case.
        // After an exception, the cache holds DEFAULT for all later calls on that path.
        if (typeface == null) {
            if (fontPath.contains("bold", true)) {
                typeface = Typeface.DEFAULT_BOLD
            } else {
                typeface = Typeface.DEFAULT
            }
        }

        return typeface
    }

    @Suppress("DEPRECATION")
    private fun createFontFromFile(fontPath: String, filePath: String) {
        // Checked again because several calls can schedule the same path before the first load
        // finishes.
        if (fontCache[fontPath] == null) {
            try {
                val typeface = Typeface.createFromFile(filePath)
                fontCache[fontPath] = typeface
            } catch (e: Exception) {
                val typeface = Typeface.DEFAULT
                fontCache[fontPath] = typeface
            }

        }
    }

    fun getFontMap(): Map<Int, String> {
        return when (fontFlags) {
            1 -> {
                TimeFormatter.defaultFontMap()
            }

            2 -> {
                TimeFormatter.secondaryFontMap()
            }

            3 -> {
                TimeFormatter.tertiaryFontMap()
            }

            else -> GlobalFontUtils.getFontFiles()
        }
    }

    fun getTypeface(context: Context, style: Int): Typeface {
        // 根据开关控制，设置不同的字体
        val fontMap = getFontMap()

        val s = normalizeStyle(style)
        // Example: style 0xA4 normalizes to 0xA0. If 0xA0 is absent, 0x20 is tried with the italic
        // bit cleared, and then key 4, which must exist or getValue throws.
        val fontPath = fontMap[s]
            ?: // 去掉斜体位再查找
            fontMap[s and 0x80.inv()]
            ?: // 常规字体
            fontMap.getValue(4)

        val typeFace = loadTypeface(context, fontPath)

        return typeFace
    }

    /**
     * Apply style to textView.
     *
     * @param tv
     * @param style  font style flags
     * @param isUseSystemFont whether use system font or not
     */
    fun applyFont(tv: TextView, style: Int, isUseSystemFont: Boolean) {
        val normalizedStyle = normalizeStyle(style)

        if (isUseSystemFont) {
            applySkewAndBold(tv, normalizedStyle)
        } else {
            // The raw style is passed because getTypeface normalizes it itself.
            val typeFace = getTypeface(tv.context, style)
            tv.typeface = typeFace
        }
    }

    // 清除最高字重位以下的低位
    private fun normalizeStyle(style: Int): Int {
        // Keeps the highest set bit among 0x40 down to 0x2 and clears every bit below it, while
        // higher bits such as 0x80 survive. For example, 0x2C becomes 0x20, and styles 1 or 0 pass
        // unchanged.
        var normalizedStyle = style
        normalizedStyle =
            if (style and 0x40 == 0x40) {
                style shr 6 shl 6
            } else if (style and 0x20 == 0x20) {
                style shr 5 shl 5
            } else if (style and 0x10 == 0x10) {
                style shr 4 shl 4
            } else if (style and 8 == 8) {
                style shr 3 shl 3
            } else if (style and 4 == 4) {
                style shr 2 shl 2
            } else if (style and 2 == 2) {
                style shr 1 shl 1
            } else {
                style
            }
        return normalizedStyle
    }

    private fun mapWeight(fontWeight: Int): Int {
        return when (fontWeight) {
            // Weights map onto parseFontStyle's flags: 1 is bold, 2 is italic, 3 is bold italic,
            // and anything else is regular.
            1 -> 32
            2 -> 128
            3 -> 160
            else -> 4
        }
    }

    fun getTypefaceByWeight(context: Context, fontWeight: Int): Typeface {
        return getTypeface(context, mapWeight(fontWeight))
    }

    // 将字体样式名称转换为样式标志位
    fun parseFontStyle(fontStyle: String): Int {
        // Locale.ROOT keeps the lowercasing independent of the device language; unknown names fall
        // back to 4, the regular flag.
        return when (fontStyle.lowercase(Locale.ROOT)) {
            "italic" -> 128
            "medium" -> 8
            "semi_bold" -> 16
            "bold" -> 32
            "thin" -> 1
            "bolditalic" -> 160
            "black" -> 64
            "light" -> 2
            "regular" -> 4
            else -> 4
        }
    }

    val isCreateFontFromFile: Boolean by lazy {
        val fontLoaders = ServiceLocator.of(FontLoader::class.java)
        // Only the first FontLoader returned decides; with none the result is false, and lazy
        // fixes the answer after the first read.
        for (fontLoader in fontLoaders) {
            val isSupport = fontLoader.isLoaded()
            return@lazy isSupport
        }
        return@lazy false
    }
}
