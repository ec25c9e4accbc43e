/*
 * Shows a demand chart in a bottom sheet: a title, a city subtitle, two day tabs that flip between
 * two histograms, and a list of description lines. bindData parses the item's JSON content into a
 * DemandChart, skips it if it equals the last one rendered, and otherwise renders it and records a
 * view event. Tab clicks keep exactly one tab checked and animate the flipper to the matching
 * histogram. applyTheme must run before data arrives for the description rows to get dark mode
 * colours.
 */
package com.didiglobal.driver.component.bottomsheet.subcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.R
import app.bottomsheet.BottomSheetBinder
import app.darkmode.DarkModeManager
import app.hourly.model.DemandChart
import app.image.RtlUtils
import com.didichuxing.driver.model.GsonProvider
import com.didiglobal.driver.component.bottomsheet.entity.BottomSheetResponse.BottomSheetItem
import com.didiglobal.driver.component.bottomsheet.entity.BottomSheetResponse.BottomSheetSection
import com.didiglobal.driver.component.bottomsheet.widget.DemandCurveHistogramView
import com.didiglobal.driver.component.bottomsheet.widget.DemandCurveTitleView
import com.didiglobal.driver.component.bottomsheet.widget.OutsideListStyleTextView
import com.didiglobal.driver.util.OmegaUtil
import com.didiglobal.ui.text.GlobalTextView
import utils.ResourceUtils as ResourceColors
import dimens.dpToPx
import visibility.setVisible

class DemandCurveView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null,
    defStyle: Int = 0) : LinearLayout(context, attr, defStyle), BottomSheetBinder {

    private lateinit var titleText: GlobalTextView
    private lateinit var subtitleText: GlobalTextView

    private lateinit var viewFlipper: ViewFlipper

    private lateinit var dateHeader: View

    private lateinit var titleTab1: DemandCurveTitleView
    private lateinit var titleTab2: DemandCurveTitleView

    private lateinit var histogram1: DemandCurveHistogramView
    private lateinit var histogram2: DemandCurveHistogramView

    private lateinit var listContainer: ViewGroup

    private var lastData: DemandChart? = null

    private var textColorEnabled = false

    init {
        val root = LayoutInflater.from(context).inflate(2131493586, this)
        id = R.id.demand_curve
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            orientation = VERTICAL
            it.marginStart = dpToPx(18f)
            it.marginEnd = dpToPx(18f)
        }

        titleText = root.findViewById(R.id.title)
        subtitleText = root.findViewById(R.id.subtitle)

        viewFlipper = root.findViewById(R.id.viewFlipper)

        dateHeader = root.findViewById(R.id.dateHeader)

        titleTab1 = root.findViewById(R.id.title_tab1)
        // The first tab starts checked to match the flipper, which shows its first child by
        // default.
        titleTab1.setChecked(true)
        titleTab2 = root.findViewById(R.id.title_tab2)
        titleTab1.setOnClickListener {
            // Tapping the tab that is already checked does nothing, so the flipper never moves
            // past the child that tab stands for.
            if (titleTab1.isChecked) {
                return@setOnClickListener
            }
            titleTab1.setChecked(true)
            titleTab2.setChecked(false)
            slideToPrevious()
            OmegaUtil.trackDemandCurveDate(0)
        }
        titleTab2.setOnClickListener {
            if (titleTab2.isChecked) {
                return@setOnClickListener
            }
            titleTab1.setChecked(false)
            titleTab2.setChecked(true)
            slideToNext()
            OmegaUtil.trackDemandCurveDate(1)
        }

        histogram1 = root.findViewById(R.id.histogram1)
        histogram2 = root.findViewById(R.id.histogram2)

        listContainer = root.findViewById(R.id.listContainer)
    }

    // Slides by half the flipper width while fading; the sign of the offset follows canCross.
    private fun createSlideAnimation(reverse: Boolean, canCross: Boolean): Animation {
        // Trace for a width of 600, so distance 300: reverse=true with canCross=true runs x from
        // 300 to 0 with alpha 0 to 1 (incoming). reverse=false with canCross=true runs x from 0 to
        // -300 with alpha 1 to 0 (outgoing). canCross=false mirrors both signs. Before the flipper
        // is measured the width is 0, and only the fade remains.
        val distance = viewFlipper.measuredWidth * 0.5f
        val slide = AnimationSet(true)
        val fromX: Float
        val toX: Float
        if (reverse) {
            fromX = if (canCross) {
                distance * 1
            } else {
                distance * -1
            }
            toX = 0f
        } else {
            fromX = 0f
            toX = if (canCross) {
                distance * -1
            } else {
                distance * 1
            }
        }
        slide.addAnimation(TranslateAnimation(fromX, toX, 0f, 0f))
        slide.addAnimation(
            AlphaAnimation(
                if (reverse) {
                    0.0f
                } else {
                    1.0f
                }, if (reverse) {
                    1.0f
                } else {
                    0f
                }
            )
        )
        slide.duration = 400
        return slide
    }

    private fun slideToNext() {
        // In a left-to-right layout canCross is true here, so the next page enters from the right
        // and the current one leaves to the left; in right-to-left both directions flip.
        val isRtl = !RtlUtils.isRtl()
        val left = createSlideAnimation(true, isRtl)
        val out = createSlideAnimation(false, isRtl)
        viewFlipper.inAnimation = left
        viewFlipper.outAnimation = out
        viewFlipper.showNext()
    }

    private fun slideToPrevious() {
        // This is the opposite of slideToNext: left-to-right gives canCross false, so the previous
        // page enters from the left and the current one leaves to the right.
        val isRtl = RtlUtils.isRtl()
        val right = createSlideAnimation(true, isRtl)
        val out = createSlideAnimation(false, isRtl)
        viewFlipper.inAnimation = right
        viewFlipper.outAnimation = out
        viewFlipper.showPrevious()
    }


    private fun renderData(data: DemandChart) {
        titleText.text = data.title
        // Without a demand curve only the title is updated. With fewer than two curves the
        // subtitle is also set, but the tabs, histograms and rows keep their earlier content.
        val demandCurve = data.demandCurve ?: return
        subtitleText.text = demandCurve.cityName
        if (demandCurve.curveList.size < 2) {
            return
        }
        val curve1 = demandCurve.curveList[0]
        val curve2 = demandCurve.curveList[1]

        titleTab1.setText(curve1.desc)
        histogram1.setData(curve1.points, curve1.currentIndex)
        titleTab2.setText(curve2.desc)
        histogram2.setData(curve2.points, curve2.currentIndex)

        // Rows are rebuilt from scratch on each render, and every descList entry must be non-null
        // because of the non-null assertion.
        listContainer.removeAllViews()
        demandCurve.descList.forEach {
            val textView = OutsideListStyleTextView(context)
            textView.text = it!!
            // textColorEnabled is set only by applyTheme, so rows built before it ran get no theme
            // colour actions.
            if (textColorEnabled) {
                DarkModeManager.registerView(textView, object : DarkModeManager.ThemeAction() {
                    override fun apply() {
                        textView.setTextColor(textView.resources.getColor(2131099833))
                    }

                    override fun deactivate() {
                        textView.setTextColor(textView.resources.getColor(2131100206))
                    }

                })
            }
            listContainer.addView(textView)
        }

    }

    fun applyTheme() {
        textColorEnabled = true
        DarkModeManager.registerView(this, object : DarkModeManager.ThemeAction() {
            override fun apply() {
                titleText.setTextColor(ResourceColors.getColor(2131100193))
                subtitleText.setTextColor(ResourceColors.getColor(2131100205))
            }

            override fun deactivate() {
                titleText.setTextColor(ResourceColors.getColor(2131101980))
                subtitleText.setTextColor(ResourceColors.getColor(2131101986))
            }

        })
    }

    override fun bindData(functionItem: BottomSheetItem, section: BottomSheetSection?) {
        val data: DemandChart =
            GsonProvider.getGson().fromJson(functionItem.content, DemandChart::class.java) ?: return
        // Equality here is DemandChart's own. A repeat skips both rendering and the view tracking
        // event, and lastData is set only after a render.
        if (data == lastData) {
            return
        }
        renderData(data)
        OmegaUtil.trackDemandCurveView()
        lastData = data
    }

    fun setDateHeaderVisible(visible: Boolean) {
        dateHeader.setVisible(visible)
    }

}
