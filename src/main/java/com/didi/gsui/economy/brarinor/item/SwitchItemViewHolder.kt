/*
 * Binds one quick-switch row of a RecyclerView list. inflate looks up the row's views once and
 * registers their dark-mode colors, and refresh fills them from a NPullOrdersResponse.QuickSwitch
 * and wires the clicks. The switch does not flip itself: a tap on the icon posts a CodeHolder with
 * the requested value on the default EventBus and logs the click with BrariNorTracker. The row
 * only changes when refresh runs again with new data. inflate must run before refresh, because
 * every view field is lateinit and is set only there.
 */
package com.didi.gsui.economy.brarinor.item

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.darkmode.DarkModeManager
import app.tracking5.BrariNorTracker
import utils.ResourceUtils as ResourceColors
import app.view.state.BackgroundColorState
import app.view.state.ColorFilterState
import app.view.state.TextColorState
import com.didi.gsui.economy.brarinor.model.NPullOrdersResponse
import com.didiglobal.ui.text.GlobalTextView
import listitem.ListItem as ViewData
import economy.bargain.QuickSwitchPopup
import flags.CodeHolder
import me.prinevio.easyadapterlib.base.BaseEasyViewHolder
import org.greenrobot.eventbus.EventBus

class SwitchItemViewHolder(context: Context, itemView: View, recycler: RecyclerView) :
    BaseEasyViewHolder<NPullOrdersResponse.QuickSwitch>(context, itemView, recycler) {
    private lateinit var switchName: GlobalTextView
    private lateinit var switchIcon: ImageView
    private lateinit var switchDesc: GlobalTextView
    private lateinit var switchTps: ImageView
    private lateinit var switchLayout: LinearLayout

    override fun inflate() {
        switchName = mItemView.findViewById(R.id.fl_item_switch_name)
        switchIcon = mItemView.findViewById(R.id.fl_iv_item_switch_icon)
        switchDesc = mItemView.findViewById(R.id.fl_item_switch_desc)
        switchTps = mItemView.findViewById(R.id.fl_iv_item_switch_tps)
        switchLayout = mItemView.findViewById(R.id.fl_ll_item_switch)
        // Registered on the whole row with true, so the name and description text, the row
        // background and the arrow's tint all follow the dark-mode colors. The arrow is looked up
        // inline because nothing else here uses it.
        DarkModeManager.instance.registerView(
            itemView,
            DarkModeManager.combineActions(
                listOf(
                    TextColorState(
                        switchName,
                        ResourceColors.getColor(R.color.gsf_item_style2_text_color)
                    ),
                    TextColorState(
                        switchDesc,
                        ResourceColors.getColor(R.color.gsf_tips_desc_text)
                    ),
                    BackgroundColorState(
                        switchLayout,
                        ResourceColors.getColor(R.color.gsf_common_bg)
                    ),
                    ColorFilterState(
                        mItemView.findViewById(R.id.fl_iv_tp_item_arrow),
                        ResourceColors.getColor(R.color.gsf_item_style2_text_color)
                    )
                )
            ), true
        )
    }

    override fun refresh(data: ViewData<NPullOrdersResponse.QuickSwitch>?) {
        // A null item or a null payload leaves the row as it was, including any click listeners
        // from an earlier binding.
        data?.getData()?.let {
            switchName.setText(it.name)
            switchDesc.setText(it.desc)
            // A value of exactly 1 counts as on; any other value, such as 0 or 2, is shown as off.
            it.value.let { value ->
                updateSwitchIcon(value == 1)
                switchIcon.setOnClickListener {
                    // Posts the opposite of the bound value: a bound 1 posts CodeHolder(0) and
                    // tracks "off", and anything else posts CodeHolder(1) and tracks "on".
                    EventBus.getDefault().post(CodeHolder(if (value == 1) 0 else 1))
                    BrariNorTracker.trackQuickAccessClick(if (value == 1) "off" else "on")
                }
            }
            switchTps.setOnClickListener {
                // Passes the whole bound QuickSwitch to the dialog, not just its text fields.
                QuickSwitchPopup.showTipsDialog(mContext, data.getData())
                BrariNorTracker.trackQuickAccessInfoClick()
            }
        }
    }

    /**
     * In the on state the description is hidden; in the off state it is shown beside the off
     * drawable.
     */
    private fun updateSwitchIcon(isChecked: Boolean) {
        if (isChecked) {
            switchDesc.visibility = View.GONE
            switchIcon.setImageResource(R.drawable.gsf_tp_switch_on)
        } else {
            switchDesc.visibility = View.VISIBLE
            switchIcon.setImageResource(R.drawable.gsf_tp_switch_off)
        }
    }
}
