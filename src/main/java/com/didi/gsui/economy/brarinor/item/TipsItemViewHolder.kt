/*
 * Binds the top tips card of a RecyclerView list from a NPullOrdersResponse.TopTips. inflate looks
 * up the card's views and registers their dark-mode colors. refresh sets the title, rebuilds one
 * text line per tip string and wires the close button. Closing is not handled in the row: a tap
 * logs an Omega event, dismisses SortPopupView and posts a TipsCloseEvent on the default EventBus.
 * The view fields are lateinit, so inflate must run before refresh.
 */
package com.didi.gsui.economy.brarinor.item

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.darkmode.DarkModeManager
import utils.ResourceUtils as ResourceColors
import app.view.state.BackgroundColorState
import app.view.state.ColorFilterState
import app.view.state.TextColorState
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didi.gsui.economy.brarinor.view.SortPopupView
import com.didiglobal.driver.core.support.util.isNullOrEmptyList
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import com.didiglobal.ui.text.GlobalTextView
import listitem.ListItem as ViewData
import flags.TipsCloseEvent
import java.util.Arrays
import me.prinevio.easyadapterlib.base.BaseEasyViewHolder
import org.greenrobot.eventbus.EventBus

class TipsItemViewHolder(context: Context, itemView: View, recycler: RecyclerView) :
    BaseEasyViewHolder<NPullOrdersResponse.TopTips>(context, itemView, recycler) {

    private lateinit var mTipsDescLayout: LinearLayout
    private lateinit var mTipsLayout: View
    private lateinit var mCloseView: ImageView
    private lateinit var mTitle: GlobalTextView

    override fun inflate() {
        mCloseView = mItemView.findViewById(R.id.fl_trip_iv_top_tip_close)
        mTipsDescLayout = mItemView.findViewById(R.id.fl_ll_item_top_tips_container)
        mTitle = mItemView.findViewById(R.id.fl_item_trip_top_tips_title)
        mTipsLayout = mItemView.findViewById(R.id.fl_rv_item_top_tip)
        DarkModeManager.instance.registerView(
            mTipsLayout,
            DarkModeManager.combineActions(
                Arrays.asList(
                    TextColorState(
                        mTitle,
                        ResourceColors.getColor(R.color.gsf_item_style2_text_color)
                    ),
                    BackgroundColorState(
                        mTipsLayout,
                        ResourceColors.getColor(R.color.gsf_common_bg)
                    ),
                    ColorFilterState(
                        mCloseView,
                        ResourceColors.getColor(R.color.gsf_tips_desc_text)
                    )
                )
            ), true
        )
    }

    override fun refresh(data: ViewData<NPullOrdersResponse.TopTips>?) {
        data ?: return
        val model = data.getData()

        // Old tip lines are removed only when there are new ones. If top_tips is null or empty,
        // the container keeps whatever an earlier binding added.
        if (!isNullOrEmptyList(model.top_tips)) {
            mTipsDescLayout.removeAllViews()
            // Each string becomes its own text view, so a list of three tips adds three views in
            // list order.
            model.top_tips!!.forEach {
                var iconView = GlobalTextView(mContext)
                iconView.textSize = 12f
                // This color is set first; the view is then registered with DarkModeManager under
                // gsf_tips_desc_text, so each line carries both colors.
                iconView.setTextColor(mContext.resources.getColor(R.color.f_not_active_c))
                iconView.setFontStyle(4)
                iconView.text = it
                DarkModeManager.instance.registerView(
                    iconView,
                    TextColorState(
                        iconView,
                        ResourceColors.getColor(R.color.gsf_tips_desc_text)
                    ), true
                )
                // Full width with wrap-content height and start, vertically centered gravity, so
                // each tip takes one row of the container at its text height.
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                mTipsDescLayout.addView(iconView, params)
            }
        }

        // The listener is replaced on every refresh, so listeners never stack up across rebinds.
        mCloseView.setOnClickListener {
            OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_guideline_close_ck")
            SortPopupView.dismiss()
            EventBus.getDefault().post(TipsCloseEvent())
        }

        // The title is set on every binding, even when there are no tip lines to show.
        mTitle.text = model.title
    }
}
