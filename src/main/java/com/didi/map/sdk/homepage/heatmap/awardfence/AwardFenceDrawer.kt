/*
 * Renders an award fence's map bubble. createFenceIcon skips fences without bubble info; otherwise
 * it gets a view from inflateFenceView and converts it to a bitmap, emitted as a single-item
 * Observable. inflateFenceView reuses the view cached per areaId in viewCache unless
 * updateAwardState asks for a rebuild, the fence is invalid or night mode is on. Otherwise it
 * inflates the layout, binds the icons, title and status text, tints the view with the day or
 * night bubble color and caches it again. buildFenceText picks the content text from the status
 * pair stored in awardStates under the fence's areaId.
 */
package com.didi.map.sdk.homepage.heatmap.awardfence

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.common.map.CommonMap
import com.didi.map.sdk.homepage.util.BitmapUtil2
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didi.map.sdk.homepage.util.MapElementSetUtil
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.ui.text.GlobalTextView
import io.reactivex.Observable

class AwardFenceDrawer(private val context: Context, private val map: CommonMap) : BaseFenceDrawer(context, map) {

    override fun createFenceIcon(fence: FenceInfo2, status: Int): Observable<Bitmap> {
        // An empty Observable completes without emitting, so the caller receives no bitmap for a
        // fence that lacks a style or bubble.
        if (fence.fenceStyle?.bubbleInfo == null) return Observable.empty()
        val view = inflateFenceView(fence)
        val bitmap = BitmapUtil2.viewToBitmap(view)
        return Observable.just(bitmap)
    }

    @SuppressLint("InflateParams")
    private fun inflateFenceView(fenceInfo: FenceInfo2): View {
        // Called on every inflate, before the cache check, so its result is known in time; true
        // forces a new view even when one is cached.
        val shouldReBuild = updateAwardState(fenceInfo)
        // 夜间模式下不复用缓存的视图
        if (fenceInfo.isValid
            && viewCache[fenceInfo.areaId] != null
            && !shouldReBuild
            && fenceInfo.fenceStyle?.bubbleInfo != null
            && !NightModeHelper.isNightModeActive(context)
        ) {
            return viewCache[fenceInfo.areaId]!!
        }
        val view = View.inflate(context, R.layout.global_homepage_map_heat_map_award_fence, null)
        // createFenceIcon returns early without a style or bubble info, so these !! hold.
        val fenceStyle = fenceInfo.fenceStyle!!
        val bubble = fenceStyle.bubbleInfo!!
        val holder = FenceViewHolder()
        holder.frameImage = view.findViewById(R.id.global_homepage_map_heat_map_fence_stroke)
        holder.mainIcon = view.findViewById(R.id.global_homepage_map_heat_map_fence_icon)
        holder.backgroundView = view.findViewById(R.id.global_homepage_map_heat_map_fence_text_view)
        val background = holder.backgroundView?.background
        holder.iconsLayout = view.findViewById(R.id.global_homepage_map_heat_map_fence_icons)
        holder.titleView = view.findViewById(R.id.global_homepage_map_heat_map_fence_title)
        holder.contentView = view.findViewById(R.id.global_homepage_map_heat_map_fence_sub_title)
        // Starts the icon row empty so it holds only the bubble icons added below, one
        // GlobalTextView per entry; a null or empty icons list leaves it empty.
        holder.iconsLayout?.removeAllViews()
        if (bubble.icons != null && !bubble.icons!!.isEmpty()) {
            bubble.icons!!.forEach { icon ->
                val iconView = GlobalTextView(context)
                MapElementSetUtil.bindTextStyle(context, iconView, icon, NightModeHelper.isNightModeActive(context))
                holder.iconsLayout?.addView(iconView)
            }
        }
        if (holder.titleView != null) {
            MapElementSetUtil.bindTextStyle(context, holder.titleView as GlobalTextView, bubble.title, NightModeHelper.isNightModeActive(context))
        }
        if (holder.contentView != null) {
            // The content text is replaced by the status-based text first, so bindTextStyle shows
            // that text and not the server text; the server text is put back afterwards.
            val originContentText = bubble.content?.text
            bubble.content?.text = buildFenceText(fenceInfo).toString()
            MapElementSetUtil.bindTextStyle(context, holder.contentView as GlobalTextView, bubble.content, NightModeHelper.isNightModeActive(context))
            bubble.content?.text = originContentText
        }
        // The main icon gets a fixed tint in both modes, while the frame and background follow the
        // bubble's day or night color.
        holder.mainIcon?.setColorFilter(Color.parseColor("#999999"))
        if (NightModeHelper.isNightModeActive(context)) {
            holder.frameImage?.setColorFilter(ColorUtil.parseColorOrDefault(bubble.darkColor))
            // The background is recolored only when it is a GradientDrawable; any other drawable
            // keeps its own color.
            if (background is GradientDrawable) AssitHookUtil.setColor(background, ColorUtil.parseColorOrDefault(bubble.darkColor))
        } else {
            holder.frameImage?.setColorFilter(ColorUtil.parseColorOrDefault(bubble.color))
            if (background is GradientDrawable) AssitHookUtil.setColor(background, ColorUtil.parseColorOrDefault(bubble.color))
        }
        view.tag = holder
        // The new view, with its holder in the tag, replaces any view cached for this areaId; a
        // null areaId makes !! throw here.
        viewCache.put(fenceInfo.areaId!!, view)
        return view
    }

    /**
     * Returns the bubble content for the fence's award status. Status 1 fills prepareText and
     * status 3 fills endText with the count in pair.second, and status 2 returns the server text
     * unchanged. Missing content text, a missing awardStates entry, an unknown status or a count
     * of zero or less each give an empty string; prepareText or endText must be present when used,
     * since !! throws on null.
     */
    fun buildFenceText(info: FenceInfo2): CharSequence {
        if (info.fenceStyle?.bubbleInfo?.content?.text == null) return ""
        val originText = info.fenceStyle!!.bubbleInfo!!.content!!.text!!
        val pair = awardStates[info.areaId!!] ?: return ""
        // Matches a brace group closed by a double brace, such as {m}}, and every match is
        // replaced by the count; prepareText "Starts in {m}} min" with count 5 gives "Starts in 5
        // min".
        val regex = Regex("\\{[^}]*\\}\\}")
        return when (pair.first) {
            1 -> {
                pair.second.takeIf { it > 0 }
                    ?.let {
                        val start = info.fenceStyle!!.bubbleInfo!!.content!!.prepareText!!
                        regex.replace(start, pair.second.toString())
                    }
                    ?: ""
            }
            2 -> originText
            3 -> pair.second.takeIf { it > 0 }
                ?.let {
                    val end = info.fenceStyle!!.bubbleInfo!!.content!!.endText!!
                    regex.replace(end, pair.second.toString())
                }
                ?: ""
            else -> ""
        }
    }

    private inner class FenceViewHolder {
        var mainIcon: ImageView? = null
        var iconsLayout: LinearLayout? = null
        var frameImage: ImageView? = null
        var titleView: TextView? = null
        var contentView: TextView? = null
        var backgroundView: View? = null
    }
}
