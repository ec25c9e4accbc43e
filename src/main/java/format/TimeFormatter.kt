package format

import android.widget.TextView

/**
 * The bundled font families of the text kit, by style flag (see GlobalTextHelper): which map
 * applies follows the font type that the font settings hold. The files are looked up under the
 * assets' fonts/ folder; a missing file falls back to the system font.
 */
object TimeFormatter {
    @JvmStatic
    fun defaultFontMap(): Map<Int, String> = familyMap("DiDiSans-Pro")

    @JvmStatic
    fun secondaryFontMap(): Map<Int, String> = familyMap("NotoSans")

    @JvmStatic
    fun tertiaryFontMap(): Map<Int, String> = familyMap("Roboto")

    /** Puts the text in the view (the face check's agreement page). */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    private fun familyMap(family: String): Map<Int, String> = mapOf(
        4 to "$family-Regular.ttf",
        132 to "$family-RegularItalic.ttf",
        8 to "$family-Medium.ttf",
        32 to "$family-Bold.ttf",
        160 to "$family-BoldItalic.ttf"
    )
}
