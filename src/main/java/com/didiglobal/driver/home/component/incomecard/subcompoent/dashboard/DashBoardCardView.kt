/*
 * Home income card showing a title, subtitle, total value and a grid of dashboard items.
 * bindContent takes the dashboard data from the response and skips missing or empty item lists.
 * Otherwise it fills the texts and click handler, picks a column count, and installs a new grid
 * layout manager and DashBoardAdapter. It also rebuilds a comma-separated id string that the
 * exposure tracker set up in init reads when it runs. The edit button opens the dashboard edit
 * route, and dark mode swaps the container background and title colour.
 */
package com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import component.CardBindable
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.R
import com.didiglobal.driver.home.component.incomecard.model.DashBoardData
import com.didiglobal.driver.home.component.incomecard.model.IncomeCardResponse
import com.didiglobal.driver.util.DrawableUtils
import com.didiglobal.ui.text.GlobalTextView
import app.darkmode.DarkModeManager
import app.ui.util.ScreenUtil
import ui.extensions.dpToPx
import utils.ResourceUtils as ResourceColors
import reward.PopupConfig
import app.router.RouterFacade
import app.view.state.BackgroundDrawableState
import app.view.state.TextColorState

class DashBoardCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CardBindable {

    private val container: ViewGroup
    private val divider: View
    private val titleView: GlobalTextView
    private val iconView: ImageView
    private val subtitleView: GlobalTextView
    private val valueView: GlobalTextView
    private val clickArea: ViewGroup
    private val recyclerView: RecyclerView

    /**
     * Item ids joined with commas; empty until the first successful bind and replaced on each one.
     */
    private var selectedIds = ""

    init {
        id = R.id.dashboard_card
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(R.layout.home_dashboard_card_view, this)
        container = findViewById(R.id.container)
        // A 24 dp rounded day background; the night version is registered with dark mode below.
        container.background = DrawableUtils.createRoundRectDrawable(
            ResourceColors.getColor(R.color.home_dashboard_bg), dpToPx(24f).toFloat()
        )
        divider = findViewById(R.id.divider)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.icon)
        subtitleView = findViewById(R.id.subtitle)
        valueView = findViewById(R.id.value)
        clickArea = findViewById(R.id.click_area)
        recyclerView = findViewById(R.id.recycler_view)
        findViewById<View>(R.id.edit).setOnClickListener(this@DashBoardCardView::onEditClick)
        // On screens at most 750 px wide the subtitle is hidden; this is checked only at
        // construction.
        if (ScreenUtil.getScreenWidth() <= 750) {
            subtitleView.visibility = View.GONE
        }
        DarkModeManager.bindView(
            this, DarkModeManager.combineActions(
                listOf(
                    BackgroundDrawableState
                        (
                        container,
                        DrawableUtils.createRoundRectDrawable(
                            ResourceColors.getColor(R.color.home_dashboard_bg_night), dpToPx(24f).toFloat()
                        ),
                    ), TextColorState(this.titleView, resources.getColor(R.color.color_CCCCCC))
                )
            )
        )
        // The lambda runs whenever the tracker calls it, so it sees the latest ids; the trailing
        // comma is dropped, e.g. "5,8," becomes "5,8", and the trimmed text is stored back.
        HomeOmegaUtil.trackEarningCardSw(this) {
            val result = HashMap<String, String>(1)
            selectedIds = selectedIds.trimEnd(',')
            result["item_id"] = selectedIds
            return@trackEarningCardSw result
        }
    }

    /**
     * Nothing is cleared here, so the previous content stays.
     */
    override fun reset() {

    }

    override fun bindContent(
        functionItem: PopupConfig, data: IncomeCardResponse.IncomeCardListData?
    ) {
        // Null data, null items or an empty list return early, leaving the earlier content and ids
        // in place.
        val cardData = data?.getDashBoardData()
        if (cardData == null) {
            return
        }
        if (cardData.items == null) {
            return
        }
        if (cardData.items?.size == 0) return
        bindData(cardData)
        // Cleared before appending so ids don't pile up across binds; a null id is appended as the
        // text "null".
        selectedIds = ""
        for (item in cardData.items!!) {
            selectedIds += "${item.id?.toString()},"
        }
    }

    private fun onEditClick(@Suppress("UNUSED_PARAMETER") view: View) {
        RouterFacade.build("unidriver://dashboard/edit").start()
        HomeOmegaUtil.trackEarningCardSettingsBtnCk()
    }

    private fun bindData(data: DashBoardData) {
        // Empty fields are skipped rather than cleared, so text from an earlier bind remains.
        if (!TextUtils.isEmpty(data.title)) {
            titleView.text = data.title
        }
        if (!TextUtils.isEmpty(data.subtitle)) {
            subtitleView.text = data.subtitle
        }
        if (!TextUtils.isEmpty(data.value)) {
            valueView.text = data.value
        }

        clickArea.setOnClickListener {
            val url = data.url
            val router = RouterFacade.build(url)
            // Only this wallet route gets the extra naming the open source.
            if (url.contains("flutter://&path=/wallet_home_page")) {
                router.putExtra("only_omega_open_source", "income_drawer")
            }
            router.start(context)
            HomeOmegaUtil.trackEarningCardEarningsBtnCk()
        }

        // two columns only for up to six items whose count is even but not a multiple of three
        val spanCount: Int = if (data.items!!.size > 6) {
            3
        } else {
            // For example, 2 or 4 items give two columns; 3, 5 or 6 give three; 7 or more give
            // three.
            if (data.items!!.size % 2 == 0) {
                if (data.items!!.size % 3 == 0) {
                    3
                } else {
                    2
                }
            } else {
                3
            }
        }

        // A single item gets one column, and the adapter is given the same count so its divider
        // rule matches the grid.
        val layoutManager = GridLayoutManager(
            context, if (data.items!!.size == 1) {
                1
            } else {
                spanCount
            }
        )
        layoutManager.orientation = GridLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        // A new adapter is built on each bind over the response's item list itself.
        recyclerView.adapter = DashBoardAdapter(
            context,
            data.items!!,
            if (data.items!!.size == 1) {
                1
            } else {
                spanCount
            },
        )
    }
}
