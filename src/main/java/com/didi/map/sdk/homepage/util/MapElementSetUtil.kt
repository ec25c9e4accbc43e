/*
 * Builds marker bitmaps for heat map areas and styles text views from TextInfo.
 * genBaseMapIconViewBitmap first looks for a cached bitmap under a key built from the area fields.
 * On a miss it inflates an icon-only layout when there is an icon and no text, or the
 * icon-plus-text layout otherwise, then tints the background and renders the view to a bitmap.
 * When an icon URL is present, the Observable emits only after the icon has loaded and the result
 * is cached; without an icon it emits at once. bindTextStyle hides the view when there is no text,
 * and otherwise sets size, font style and colour.
 */
package com.didi.map.sdk.homepage.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.R
import com.didi.map.sdk.homepage.heatmap.heatpolygon.Area
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.ui.text.GlobalTextView
import app.ui.util.ScreenUtil
import java.text.DecimalFormat
import io.reactivex.Observable
import app.heatmap.model.TextInfo

object MapElementSetUtil {
    
    /**
     * 生成 Area 的图标 / 文字 Bitmap
     * 结果按图标、文字、颜色和字号缓存在 cache 中
     */
    fun genBaseMapIconViewBitmap(area: Area, context: Context, cache: LruCache<String, Bitmap>): Observable<Bitmap> {
        // The display size in dp is converted to pixels, with 18 dp when displaysize is null; the
        // text branch uses the same number, unconverted, as the text size.
        val imgSize = ScreenUtil.dpToPx(area.displaysize?.toFloat() ?: 18f)
        
        val textColor = ColorUtil.parseColorWithAlpha(area.textColor, area.textTrans)
        val bgColor = ColorUtil.parseColorWithAlpha(area.labelColor, area.labelTrans)
        
        // The cache key joins icon URL, text, the two parsed colours, the font size and the heat
        // value. For example, a null URL with the text "A" and a null size gives
        // "nullA<text><bg>null<heat>".
        val id = area.icon + area.text + textColor + bgColor + area.displaysize + area.heatVal
        
        val bitmap = cache.get(id)
        if (bitmap != null) {
            return Observable.just(bitmap)
        }

        val view: View
        val imageIcon: ImageView
        if (!area.icon.isNullOrBlank() && area.text.isNullOrBlank()) {
            view = View.inflate(context, 2131493985, null)
            imageIcon = view.findViewById(R.id.icon)
            // The background of each inflated layout must be a GradientDrawable for this cast to
            // succeed.
            val gradientDrawable = view.background as GradientDrawable
            AssitHookUtil.setColor(gradientDrawable, bgColor)
            imageIcon.layoutParams = LinearLayout.LayoutParams(imgSize, imgSize)
            
            // 图标加载完成后再生成整个 View 的 Bitmap
            return BitmapUtil2.loadBitmap(context, area.icon)
                .map { bmp ->
                    imageIcon.setImageBitmap(bmp)
                    val b = BitmapUtil2.viewToBitmap(view)
                    cache.put(id, b)
                    b
                }
        } else {
            view = View.inflate(context, 2131493986, null)
            imageIcon = view.findViewById(R.id.icon)
            val tv_normal = view.findViewById<GlobalTextView>(R.id.text)
            
            val gradientDrawable = view.background as GradientDrawable
            AssitHookUtil.setColor(gradientDrawable, bgColor)
            
            // Without text, the heat value is formatted to one decimal place and a string resource
            // is appended; for example, 3.14 becomes "3.1" followed by that string.
            tv_normal.setText(area.text ?: (DecimalFormat("0.0").format(area.heatVal) + context.getString(2131823758)))
            tv_normal.setTextSize(area.displaysize?.toFloat() ?: 18f)
            tv_normal.setTextColor(textColor)
            
            if (!area.icon.isNullOrBlank()) {
                imageIcon.setVisibility(View.VISIBLE)
                imageIcon.layoutParams = LinearLayout.LayoutParams(imgSize, imgSize)
                return BitmapUtil2.loadBitmap(context, area.icon)
                    .map { bmp ->
                        imageIcon.setImageBitmap(bmp)
                        val b = BitmapUtil2.viewToBitmap(view)
                        cache.put(id, b)
                        b
                    }
            } else {
                imageIcon.setVisibility(View.GONE)
                val b = BitmapUtil2.viewToBitmap(view)
                cache.put(id, b)
                return Observable.just(b)
            }
        }
    }

    /**
     * 绑定文本样式
     */
    fun bindTextStyle(context: Context, textView: GlobalTextView, style: TextInfo?, isActive: Boolean) {
        if (style == null || style.text.isNullOrBlank()) {
            textView.setVisibility(View.GONE)
            return
        }
        textView.setVisibility(View.VISIBLE)
        
        style.text?.let { textView.setText(it) }
        // The style size is halved, so a size of 28 gives a text size of 14.
        textView.setTextSize((style.size / 2f).toFloat())
        
        // bold and italic count as on only when equal to 1; any other value is treated as off.
        if (style.bold == 1 && style.italic == 1) {
            textView.setFontStyle(0xa0)
        } else if (style.bold == 1) {
            textView.setFontStyle(0x20)
        } else if (style.italic == 1) {
            textView.setFontStyle(0x84)
        } else {
            textView.setFontStyle(4)
        }
        
        // 颜色为空时保留当前文字颜色
        if (isActive) {
            style.darkColor?.let { textView.setTextColor(ColorUtil.parseColorOrDefault(it)) }
        } else {
            style.color?.let { textView.setTextColor(ColorUtil.parseColorOrDefault(it)) }
        }
    }
}
