/*
 * Renders text bubbles that mark congestion on a map. loadBitmap reads the CongestionBitmapOpt on
 * a bubble's overlay rect and draws its background asset, text and color into a bitmap.
 * createLayout builds a frame that holds a TextView over a nine-patch background, and both
 * createBitmap and measureSize use it. Background assets are cached by file name through
 * getCacheBitmap and putCacheBitmap.
 */
package bubbleimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.NinePatchDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.hawaii.utils.BitmapUtil
import com.didi.map.base.bubble.BaseBubbleBitmapLoader
import com.didi.map.base.bubble.Bubble
import com.fenrano.navigation.utils.NaviUnits

class CongestionBitmapLoader(context: Context) : BaseBubbleBitmapLoader(context) {
    val loaderTag = "CongestionBitmapLoader"
    private fun createBitmap(bgFileName: String, s: CharSequence?, textColor: Int): Bitmap {
        return BitmapUtil.convertViewToBitmap(createLayout(bgFileName, s, textColor))
    }

    private fun createLayout(bgFileName: String, s: CharSequence?, textColor: Int): FrameLayout {
        val frameParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        frameParams.gravity = Gravity.CENTER
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = frameParams
        // The asset is read only on a cache miss. A failed read gives null, which is not cached,
        // so it is tried again on the next call.
        var bitmap = getCacheBitmap(bgFileName)
        if (bitmap == null) {
            bitmap = BitmapUtil.getBitmapFromAsset(context, bgFileName)
            bitmap?.let {
                putCacheBitmap(bgFileName, it)
            }
        }
        var bitmapDrawable: NinePatchDrawable? = null
        if (bitmap != null) {
            // The asset is treated as drawn at 480 dpi and the drawable targets the device
            // density, so on a 240 dpi screen it is drawn at half size.
            bitmap.density = DisplayMetrics.DENSITY_XXHIGH
            val convertBitmap = BitmapUtil.getNinePathDrawableFromBitmap(context, bitmap)
            if (convertBitmap != null) {
                convertBitmap.targetDensity = context.resources.displayMetrics.densityDpi
                bitmapDrawable = convertBitmap
            }
        }
        // If the asset or its nine-patch conversion fails, the frame has no background and only
        // the text shows.
        frameLayout.background = bitmapDrawable
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Margins of 8dp left and right and 6dp top and bottom keep the text away from the
        // bubble's edges.
        lp.setMargins(
            NaviUnits.dpToPx(context, 8f),
            NaviUnits.dpToPx(context, 6f),
            NaviUnits.dpToPx(context, 8f),
            NaviUnits.dpToPx(context, 6f)
        )
        val textView = TextView(context)
        textView.layoutParams = lp
        // Text wraps at 131dp and stops after two lines with an ellipsis, which limits the
        // bubble's width and height.
        textView.maxWidth = NaviUnits.dpToPx(textView.context, 131f)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        textView.maxLines = 2
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.text = s
        textView.setTextColor(textColor)
        frameLayout.addView(textView)
        return frameLayout
    }

    /**
     * @return width, height
     */
    fun measureSize(bgFileName: String, s: CharSequence?, textColor: Int = Color.parseColor("#333333")): Array<Int> {
        val view = createLayout(bgFileName, s, textColor)
        // UNSPECIFIED lets the frame take its natural wrap-content size, and layout() then fixes
        // its bounds before the sizes are read.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return arrayOf(view.measuredWidth, view.measuredHeight)
    }

    override fun loadBitmap(bubble: Bubble?, index: Int): Bitmap? {
        var result: Bitmap? = null
        // Returns null when the bubble is null, it has no rect at index, or that rect's
        // resourcePaths is not a CongestionBitmapOpt.
        bubble?.getOverlayRect(index)?.let {
            (it.resourcePaths as? CongestionBitmapOpt)?.let { opt ->
                result = createBitmap(opt.bgFileName, opt.description, opt.textColor)
            }
        }
        return result
    }

    override fun toString(): String {
        return loaderTag
    }
}
