/*
 * Fills a list of dashboard options, one row per DashBoardItem, each showing the item's title and
 * a checkbox set from the item's status. Tapping a row flips the checkbox and writes the choice
 * back to two places: to the item through updateStatus, and to selectedIds in a
 * DashBoardListViewModel scoped to the hosting activity, where other code using that view model
 * can read the selection. The checkbox drawables follow the theme through a DarkModeManager
 * binding made for each row.
 */
package home.incomecard

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.darkmode.DarkModeManager
import com.didiglobal.driver.home.component.incomecard.model.DashBoardItem
import com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard.DashBoardListViewModel

/**
 * 看板选项列表Adapter
 */
class DashBoardAdapter(val context: Context, private val data: List<DashBoardItem>) : BaseAdapter() {

    /**
     * The context must be a FragmentActivity or this cast throws; the view model is the one every
     * user of that activity as owner shares.
     */
    private val viewModel: DashBoardListViewModel = ViewModelProvider(context as FragmentActivity).get(DashBoardListViewModel::class.java)

    /**
     * 获取item
     */
    override fun getItem(position: Int): DashBoardItem {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    @SuppressLint("InflateParams", "ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val layoutInflater = LayoutInflater.from(context)
        // A fresh row is inflated on every call and the passed convertView is ignored, so no
        // checkbox state carries over between positions, and each row gets its own click listener
        // and theme binding.
        val convertView = layoutInflater.inflate(R.layout.item_component_income_card_sub_dashboard_list2, parent, false)
        val checkBox: CheckBox = convertView.findViewById(R.id.dashboard_ckbox2)
        checkBox.setButtonDrawable(R.drawable.dashboard_checkbox_dark_selector)
        //名字
        val item: TextView = convertView.findViewById(R.id.dashboard_title_text)
        // 设置item值
        item.text = getItem(position).title
        // 设置checkbox状态
        when(getItem(position).status) {
            // Status 0 gives an unchecked, enabled box and 1 a checked, enabled one; 2 disables
            // the box and swaps in the disabled drawable without touching isChecked; any other
            // value leaves the inflated defaults.
            0 -> {
                checkBox.isChecked = false
                checkBox.isEnabled = true
            }
            1 -> {
                checkBox.isChecked = true
                checkBox.isEnabled = true
            }
            2 -> {
                checkBox.isEnabled = false
                checkBox.buttonDrawable =  context.getDrawable(R.drawable.dashboard_checkbox_disabled_dark_selector)
            }
        }

        // Each theme action first restores the normal selector and then, for a disabled box,
        // overrides it with the disabled one, so a status-2 row keeps its disabled look after a
        // theme switch.
        DarkModeManager.bindView(checkBox, object : DarkModeManager.ThemeAction() {
            override fun apply() {
                checkBox.setButtonDrawable(R.drawable.dashboard_checkbox_dark_selector)
                if (!checkBox.isEnabled) {
                    checkBox.buttonDrawable =  context.getDrawable(R.drawable.dashboard_checkbox_disabled_dark_selector)
                }
            }

            override fun deactivate() {
                checkBox.setButtonDrawable(R.drawable.dashboard_checkbox_light_selector)
                if (!checkBox.isEnabled) {
                    checkBox.buttonDrawable =  context.getDrawable(R.drawable.dashboard_checkbox_disabled_light_selector)
                }
            }
        })

        // The whole row takes the click, not just the checkbox.
        convertView.setOnClickListener {
            onItemCheckChanged(checkBox, this, position, it)
        }


        return convertView
    }

    private fun onItemCheckChanged(checkBox: CheckBox, adapter: DashBoardAdapter, position: Int, it: View) {
            // 不允许点击
            if (!checkBox.isEnabled) return
            // Example: tapping a status-0 row checks it, sets status 1 and adds its id to
            // selectedIds; a second tap sets status 0 and removes the id. A null id still updates
            // the status but is never added to the set.
            checkBox.isChecked = !checkBox.isChecked
            if (checkBox.isChecked) {
                adapter.getItem(position).updateStatus(1)
                adapter.getItem(position).id?.let { viewModel.selectedIds.add(it) }
            }  else {
                adapter.getItem(position).updateStatus(0)
                viewModel.selectedIds.remove(adapter.getItem(position).id)
            }
    }
}
