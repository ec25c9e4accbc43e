/*
 * Binds each dashboard item into a grid cell whose width is a third of the screen, less fixed
 * paddings. The holder measures how many lines the title and the value take and picks a layout for
 * the value: the subtitle text alone, the extra text inside the container, or the value split
 * across both. Items with a link become clickable; a click opens the link and reports the click
 * with a 1-based position. The holder reads the adapter's context, item list and span count, so
 * the span count must match the grid it sits in for the dividers to fall correctly.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.payment.wallet_ui.dp2px
import com.didiglobal.driver.core.support.util.isEmptyString
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.R
import com.didiglobal.driver.home.component.incomecard.model.DashBoardItem
import com.didiglobal.driver.util.ViewTextUtils
import app.darkmode.DarkModeManager
import app.ui.util.ScreenUtil
import app.router.RouterFacade
import app.view.state.TextColorState

class DashBoardAdapter(
    val context: Context?, val dashBoardItems: List<DashBoardItem>, val spanCount: Int
) : RecyclerView.Adapter<DashBoardAdapter.ItemViewHolder>() {

    /**
     * Inner so that binding can reach the adapter's context, item list and span count.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.item_title)
        private val subtitleView: TextView = itemView.findViewById(R.id.item_subtitle)
        private val containerView: ViewGroup = itemView.findViewById(R.id.item_container)
        private val extraView: TextView = itemView.findViewById(R.id.extra)
        private val dividerView: View = itemView.findViewById(R.id.item_divider)

        init {
            // Throws if the adapter was built with a null context; the title colour is registered
            // with dark mode so it changes with the theme.
            val color = context!!.getColor(R.color.home_color_111111)
            DarkModeManager.bindView(titleView, TextColorState(titleView, color))
        }

        fun bind(data: DashBoardItem, position: Int) {
            val screenWidth = ScreenUtil.getScreenWidth()
            // three columns inside the card's side paddings
            val itemWidth = (screenWidth - dp2px(12f) * 2) / 3 - dp2px(6f) * 2
            // The width is always a third of the screen, whatever spanCount is; at 1080 px wide
            // and 3 px per dp, (1080 - 72) / 3 - 36 = 300 px.
            val maxWidth = itemWidth.toInt()
            val titleLayoutParams = titleView.layoutParams
            titleLayoutParams.width = maxWidth
            titleView.layoutParams = titleLayoutParams
            titleView.text = data.name
            // The title is measured at the cell width; a one-line title leaves room for a two-line
            // value below it.
            val titleStaticLayout = ViewTextUtils.createStaticLayout(titleView, maxWidth)
            if (titleStaticLayout.lineCount == 1) {
                // Without a link the value goes only into subtitleView, at full cell width, at
                // least two lines tall and ellipsized at the end.
                if (isEmptyString(data.link)) {
                    subtitleView.visibility = View.VISIBLE
                    containerView.visibility = View.GONE
                    val subtitleViewLayoutParams = subtitleView.layoutParams
                    subtitleViewLayoutParams.width = maxWidth
                    subtitleView.layoutParams = subtitleViewLayoutParams
                    subtitleView.text = data.value
                    subtitleView.minLines = 2
                    subtitleView.ellipsize = TextUtils.TruncateAt.END
                } else {
                    // Room left for the extra text, the cell width less 14 dp on each side: 300 -
                    // 84 = 216 px at 3 px per dp.
                    val maxWidth2 = (itemWidth - dp2px(14f) * 2).toInt()
                    subtitleView.text = data.value
                    // The value is measured at the narrower width to decide whether it fits beside
                    // the container's other content on one line.
                    val subtitleStaticLayout = ViewTextUtils.createStaticLayout(subtitleView, maxWidth2)
                    // A one-line value is shown only in extraView, sized to its content.
                    if (subtitleStaticLayout.lineCount == 1) {
                        subtitleView.visibility = View.GONE
                        containerView.visibility = View.VISIBLE
                        val containerViewLayoutParams = extraView.layoutParams
                        containerViewLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        extraView.layoutParams = containerViewLayoutParams
                        extraView.text = data.value
                        extraView.minLines = 1
                        extraView.ellipsize = TextUtils.TruncateAt.END
                    } else {
                        // first line of the value goes to subtitleView, the rest to extraView
                        subtitleView.visibility = View.VISIBLE
                        containerView.visibility = View.VISIBLE
                        // Measured at the full cell width, not maxWidth2, so the first part takes
                        // as much as one full line holds; getLineEnd(0) is the index just past
                        // that line.
                        val titleStaticLayout2 = ViewTextUtils.createStaticLayout(subtitleView, maxWidth)
                        val deleteText =
                            data.value.substring(0, titleStaticLayout2.getLineEnd(0))

                        subtitleView.text = deleteText
                        val subtitleViewLayoutParams = subtitleView.layoutParams
                        subtitleViewLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        subtitleView.layoutParams = subtitleViewLayoutParams
                        // The rest of the value, with the first-line text removed, goes to
                        // extraView, capped at maxWidth2 and ellipsized.
                        val deleted = data.value.replace(deleteText, "")
                        val containerViewLayoutParams = extraView.layoutParams
                        containerViewLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        extraView.layoutParams = containerViewLayoutParams
                        extraView.text = deleted
                        extraView.minLines = 1
                        extraView.maxWidth = maxWidth2
                        extraView.ellipsize = TextUtils.TruncateAt.END
                    }
                }
            } else {
                // When the title wraps, an unlinked value needs only one line at full cell width.
                if (isEmptyString(data.link)) {
                    subtitleView.visibility = View.VISIBLE
                    containerView.visibility = View.GONE
                    val subtitleViewLayoutParams = subtitleView.layoutParams
                    subtitleViewLayoutParams.width = maxWidth
                    subtitleView.layoutParams = subtitleViewLayoutParams
                    subtitleView.text = data.value
                    subtitleView.minLines = 1
                    subtitleView.ellipsize = TextUtils.TruncateAt.END
                } else {
                    // When the title wraps, a linked value goes wholly into extraView at the
                    // narrower width.
                    subtitleView.visibility = View.GONE
                    containerView.visibility = View.VISIBLE
                    val maxWidth2 = (itemWidth - dp2px(14f) * 2).toInt()
                    val containerViewLayoutParams = extraView.layoutParams
                    containerViewLayoutParams.width = maxWidth2
                    extraView.layoutParams = containerViewLayoutParams
                    extraView.text = data.value
                    extraView.minLines = 1
                    extraView.ellipsize = TextUtils.TruncateAt.END
                }
            }

            // Holders are recycled, so the listener is cleared; otherwise a holder that once
            // showed a linked item would keep its old click action.
            if (isEmptyString(data.link)) {
                itemView.setOnClickListener(null)
            } else {
                itemView.setOnClickListener {
                    val router = RouterFacade.build(data.link)
                    router.start(context)
                    // Throws if the item id is null at click time; the position is the one
                    // captured at bind and is sent 1-based.
                    HomeOmegaUtil.trackEarningCardIconCk(data.id!!, position + 1, data.link)
                }
            }

            // no divider after the last column of a row or after the last item
            if ((position + 1) % spanCount != 0 && position != dashBoardItems.size - 1) {
                // With spanCount 3 and five items, positions 0, 1 and 3 show a divider, while 2
                // ends a row and 4 is the last item.
                dividerView.visibility = View.VISIBLE
            } else {
                dividerView.visibility = View.GONE
            }
        }
    }

    /**
     * Inflated against the parent for its layout params but not attached, since RecyclerView
     * attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.home_dashboard_item_info, parent, false
            )!!
        )

    override fun getItemCount(): Int = dashBoardItems.size

    /**
     * The position passed here drives both the click report and the divider rule.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(dashBoardItems[position], position)
    }
}
