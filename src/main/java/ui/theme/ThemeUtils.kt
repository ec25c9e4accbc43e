/*
 * Reads colors and dimensions from Android theme attributes. Each lookup first resolves the
 * attribute in the context's theme without following references, and uses the raw data as a
 * resource id when it is non-zero. Otherwise it looks the attribute up in the application's
 * manifest theme. The resulting id is then passed to ContextCompat or Resources.
 */
package ui.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

object ThemeUtils {
    /**
     * 从主题中获取color
     * 先调用resolveThemeAttr()找到color的resourceId，再通过ContextCompat.getColor获取最终颜色
     */
    @JvmStatic
    fun getThemeColor(context: Context, @AttrRes attrRes: Int): Int {
        val colorResId = resolveThemeAttr(context, attrRes)
        return ContextCompat.getColor(context, colorResId)
    }
    /**
     * 查找指定的color
     * 如果是直接的color资源，就直接读取到对应的color；读取失败时再通过resolveThemeAttr()从主题中查找
     */
    @JvmStatic
    fun getColorCompat(context: Context, resId: Int): Int {
        return try {
            ContextCompat.getColor(context, resId)
        } catch (e: Exception) {
            // Reached when resId is not a color resource, so the same id is retried as a theme
            // attribute.
            ContextCompat.getColor(context, resolveThemeAttr(context, resId))
        }
    }

    /**
     * 从主题中获取item的resourceId
     */
    @JvmStatic
    fun resolveThemeAttr(context: Context, @AttrRes attrRes: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        // With resolveRefs set to false, an attribute that holds a reference leaves the referenced
        // resource id in data.
        theme.resolveAttribute(attrRes, typedValue, false)
        // 如果主题中解析到了值，就直接返回
        if (typedValue.data != 0) {
            return typedValue.data
        }
        // 否则从应用主题中查找对应的resourceId
        return resolveAttrResourceId(context, attrRes)
    }

    /**
     * 从主题中获取dimension value
     */
    @JvmStatic
    fun getThemeDimension(context: Context, @AttrRes attrRes: Int): Float {
        val dimenResId = resolveThemeAttrData(context, attrRes)
        return context.resources.getDimension(dimenResId)
    }

    /**
     * 获取最终的资源ID
     */
    @JvmStatic
    fun resolveThemeAttrData(context: Context, @AttrRes attrRes: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(attrRes, typedValue, false)
        // 如果主题中解析到了值，就直接返回
        if (typedValue.data != 0) {
            return typedValue.data
        }
        // 否则从应用主题中查找对应的resourceId
        return resolveAttrResourceId(context, attrRes)
    }

    /**
     * 从应用主题中读取attr对应的resourceId，找不到时返回0
     */
    private fun resolveAttrResourceId(context: Context, @AttrRes attrRsId: Int): Int {
        val attrsId = intArrayOf(attrRsId)
        val 保存的attr属性集合 = context.obtainStyledAttributes(context.applicationInfo.theme, attrsId)
        // The default of 0 comes back when the application theme has no value, and getColor or
        // getDimension then throw for that id.
        val 某个属性对应的resourceId = 保存的attr属性集合.getResourceId(0, 0)
        // Recycled only after the id is read, because the array cannot be used afterwards.
        保存的attr属性集合.recycle()
        return 某个属性对应的resourceId
    }
}
