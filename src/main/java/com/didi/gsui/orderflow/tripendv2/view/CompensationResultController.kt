/*
 * Builds the compensation result popup body from one CompensationDetail. createView inflates the
 * layout, caches the child views in fields, fills them through bindData and records the open time.
 * bindData makes a view visible only when its data field is non-null, so views without data keep
 * whatever state the layout gave them. It also attaches tracking and web-view opening to the
 * detail entry and the banner. The single confirm button tracks the click and advances the
 * TripEndViewModel scene, and onDetach reports how long the popup was shown.
 */
package com.didi.gsui.orderflow.tripendv2.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.image.ImageLoadHelper
import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompConfirmResponse
import com.didi.gsui.orderflow.tripendv2.viewmodel.TripEndViewModel
import com.didi.util.ServingOmegaUtil
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.createButtonGroup
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.util13.ViewHelper

/**
 * The view model is used here only to advance the scene state, and the detail's fields decide
 * which views are filled and shown.
 */
class CompensationResultController(
    private val viewModel: TripEndViewModel,
    private val compensationResultData: CashBackCompConfirmResponse.CompensationDetail
) : PopupContent() {

    /**
     * Assigned in createView before bindData runs, because the detail group click listeners look
     * up views through it, so bindData must never run earlier.
     */
    private lateinit var rootView: View
    private var iconView: ImageView? = null
    private var primaryText: GlobalTextView? = null
    private var secondaryText: GlobalTextView? = null
    private var itemContainer: View? = null
    private var detailGroup: Group? = null
    private var detailTitle: GlobalTextView? = null
    private var detailDivider: View? = null
    private var firstItemTitle: GlobalTextView? = null
    private var firstItemDesc: GlobalTextView? = null
    private var secondItemTitle: GlobalTextView? = null
    private var secondItemDesc: GlobalTextView? = null
    private var thirdItemTitle: GlobalTextView? = null
    private var thirdItemDesc: GlobalTextView? = null
    private var infoGroup: View? = null
    private var infoTitle: GlobalTextView? = null
    private var infoDesc: GlobalTextView? = null
    private var actionContainer: LinearLayout? = null
    private var bannerImage: ImageView? = null
    private var actionText: GlobalTextView? = null
    private var footerImage: ImageView? = null
    /**
     * Stays 0 until createView sets it after binding, so createView has to run before onDetach for
     * the reported duration to mean anything.
     */
    private var startTimeMillis: Long = 0

    /**
     * Runs independent blocks in a fixed order: icon, detail link, title texts, up to three fee
     * rows, the compensation row, then the banner. Missing data leaves the matching view untouched
     * rather than hiding it. The one exception is the detail group, which is hidden when its title
     * or URL is empty.
     */
    private fun bindData(context: Context) {
        // Fires on every bind, before any view is filled.
        ServingOmegaUtil.trackCashCompensationSwitch(compensationResultData.omegaFieldMap)

        // status 1 or 2 uses the first fallback icon, anything else the second
        val defaultIcon = if (compensationResultData.status.let { it == 1 || it == 2 }) {
            2131231582
        } else {
            2131231581
        }

        // The fallback is set first so an icon shows even when statusIconUrl is null; a non-null
        // URL below replaces it.
        iconView?.apply {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(context, defaultIcon))
        }

        val eduEntryData = compensationResultData.eduEntryData
        if (eduEntryData != null) {
            val entryTitle = eduEntryData.title
            val entryUrl = eduEntryData.url
            // Both title and URL are required, so a title with an empty URL hides the whole group
            // and the entry is never shown without a target.
            if (TextUtils.isEmpty(entryTitle) || TextUtils.isEmpty(entryUrl)) {
                detailGroup?.let { ViewHelper.hide(it) }
            } else {
                detailGroup?.let { ViewHelper.show(it) }
                detailTitle?.text = entryTitle
                // The listener goes on each view the Group references, so tapping any part of the
                // entry tracks the click and opens entryUrl.
                detailGroup?.referencedIds?.forEach { id ->
                    rootView.findViewById<View>(id).setOnClickListener {
                        ServingOmegaUtil.trackPdpRulePageClick(compensationResultData.omegaFieldMap)
                        WebUtils.openWebView(context, entryUrl, false)
                    }
                }
            }
        }

        val iconUrl = compensationResultData.statusIconUrl
        if (iconUrl != null) {
            iconView?.let {
                it.visibility = View.VISIBLE
                // A non-empty URL loads directly, while an empty one goes to the placeholder
                // loader with defaultIcon, so the fallback chosen above remains the image.
                if (!TextUtils.isEmpty(iconUrl)) {
                    ImageLoadHelper.loadNoAnimation(context, it, iconUrl)
                } else {
                    ImageLoadHelper.loadPlaceholderNoAnimation(context, it, iconUrl, defaultIcon)
                }
            }
        }

        val title = compensationResultData.title
        if (title != null) {
            primaryText?.apply {
                text = title
                visibility = View.VISIBLE
            }
        }

        val content = compensationResultData.content
        if (content != null) {
            secondaryText?.apply {
                text = content
                visibility = View.VISIBLE
            }
        }

        // Each fee row i, from 0 to 2, reads feeList[i] through getOrNull, so a short list leaves
        // the later rows as the layout set them. For example, a two-entry list fills rows one and
        // two and skips row three. Entries past index 2 are never shown.
        val feeList = compensationResultData.feeList
        if (feeList != null && feeList.getOrNull(0) != null) {
            val left = feeList[0].leftLabel
            if (left != null) {
                // Only the first entry's labels make itemContainer visible. Rows two and three set
                // their own text views but rely on row one having revealed the container.
                val feeGroup = itemContainer
                feeGroup?.visibility = View.VISIBLE
                firstItemTitle?.apply {
                    text = left
                    visibility = View.VISIBLE
                }
            }
        }

        if (feeList != null && feeList.getOrNull(0) != null) {
            val right = feeList[0].rightLabel
            if (right != null) {
                val feeGroup = itemContainer
                feeGroup?.visibility = View.VISIBLE
                firstItemDesc?.apply {
                    text = right
                    visibility = View.VISIBLE
                }
            }
        }

        if (feeList != null && feeList.getOrNull(1) != null) {
            val left = feeList[1].leftLabel
            if (left != null) {
                secondItemTitle?.apply {
                    text = left
                    visibility = View.VISIBLE
                }
            }
        }

        if (feeList != null && feeList.getOrNull(1) != null) {
            val right = feeList[1].rightLabel
            if (right != null) {
                secondItemDesc?.apply {
                    text = right
                    visibility = View.VISIBLE
                }
            }
        }

        if (feeList != null && feeList.getOrNull(2) != null) {
            val left = feeList[2].leftLabel
            if (left != null) {
                thirdItemTitle?.apply {
                    text = left
                    visibility = View.VISIBLE
                }
            }
        }

        if (feeList != null && feeList.getOrNull(2) != null) {
            val right = feeList[2].rightLabel
            if (right != null) {
                thirdItemDesc?.apply {
                    text = right
                    visibility = View.VISIBLE
                }
            }
        }

        // infoGroup is revealed as soon as either label is present, and each label reveals only
        // its own text view.
        val compensationResult = compensationResultData.compensationResult
        if (compensationResult != null) {
            val left = compensationResult.leftLabel
            if (left != null) {
                infoGroup?.visibility = View.VISIBLE
                infoTitle?.apply {
                    text = left
                    visibility = View.VISIBLE
                }
            }
        }

        if (compensationResult != null) {
            val right = compensationResult.rightLabel
            if (right != null) {
                infoGroup?.visibility = View.VISIBLE
                infoDesc?.apply {
                    text = right
                    visibility = View.VISIBLE
                }
            }
        }

        if (compensationResult != null) {
            val right = compensationResult.rightLabel
            if (right != null) {
                infoGroup?.visibility = View.VISIBLE
                infoDesc?.apply {
                    text = right
                    visibility = View.VISIBLE
                }
            }
        }

        // The tag both reveals actionContainer and sets its text. Without a tag, the images and
        // click listener below are still bound, but the container keeps its layout visibility.
        val banner = compensationResultData.banner
        if (banner != null) {
            val tag = banner.tag
            if (tag != null) {
                actionContainer?.visibility = View.VISIBLE
                actionText?.text = tag
            }
        }

        if (banner != null) {
            val bgImage = banner.iconUrl
            if (bgImage != null) {
                ImageLoadHelper.loadNoAnimation(context, bannerImage, bgImage)
            }
        }

        if (banner != null) {
            val footerIcon = banner.arrowIconUrl
            if (footerIcon != null) {
                ImageLoadHelper.loadNoAnimation(context, footerImage, footerIcon)
            }
        }

        if (banner != null) {
            val clickUrl = banner.clickForwardUrl
            if (clickUrl != null) {
                // Tracks the banner click, then opens clickForwardUrl in a web view.
                actionContainer?.setOnClickListener {
                    ServingOmegaUtil.trackCashCompensationCarefreeClick(compensationResultData.omegaFieldMap)
                    WebUtils.openWebView(context, clickUrl, false)
                }
            }
        }

        // Color.parseColor throws on a null or unparseable string, and the exception is only
        // printed. Both calls share one try, so a bad background colour also skips the text
        // colour.
        try {
            actionContainer?.setBackgroundColor(Color.parseColor(banner?.backgroundColor))
            actionText?.setTextColor(Color.parseColor(banner?.fontColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All lookups finish before bindData, which reads these fields. The start time is taken after
     * binding, so onDetach measures from the moment the filled view is returned.
     */
    override fun createView(context: Context): View {
        rootView = LayoutInflater.from(context).inflate(R.layout.trip_end_popup_compensation_result, null)
        iconView = rootView.findViewById<ImageView>(R.id.status_icon)
        primaryText = rootView.findViewById<GlobalTextView>(2131297220)
        secondaryText = rootView.findViewById<GlobalTextView>(R.id.sub_title)
        itemContainer = rootView.findViewById(R.id.item_container)
        firstItemTitle = rootView.findViewById<GlobalTextView>(R.id.item_1_title)
        firstItemDesc = rootView.findViewById<GlobalTextView>(R.id.item_1_desc)
        secondItemTitle = rootView.findViewById<GlobalTextView>(R.id.item_2_title)
        secondItemDesc = rootView.findViewById<GlobalTextView>(R.id.item_2_desc)
        thirdItemTitle = rootView.findViewById<GlobalTextView>(R.id.item_3_title)
        thirdItemDesc = rootView.findViewById<GlobalTextView>(R.id.item_3_desc)
        infoGroup = rootView.findViewById(R.id.indented_item_news)
        infoTitle = rootView.findViewById<GlobalTextView>(R.id.indented_news_title)
        infoDesc = rootView.findViewById<GlobalTextView>(R.id.indented_news_desc)
        actionContainer = rootView.findViewById<LinearLayout>(R.id.box_cc_news)
        bannerImage = rootView.findViewById<ImageView>(R.id.cc_news_bg)
        actionText = rootView.findViewById<GlobalTextView>(R.id.cc_news_title_and_desc)
        footerImage = rootView.findViewById<ImageView>(R.id.cc_news_footer)
        detailGroup = rootView.findViewById<Group>(R.id.group_details)
        detailTitle = rootView.findViewById<GlobalTextView>(R.id.view_details)
        detailDivider = rootView.findViewById(R.id.view_details_divider)

        bindData(context)
        startTimeMillis = System.currentTimeMillis()
        return rootView
    }

    /**
     * The single button tracks the confirm click, then advances the view model's scene state.
     */
    override fun createButtonGroup(context: Context): GlobalButtonGroup? {
        return context.createButtonGroup {
            setUnionStyle(0)
            setSingleButtonStyle(0)
            setButton1Text(context.getString(R.string.global_modal_i_know_it))
            setButton1Listener {
                ServingOmegaUtil.trackCashCompensationConfirmClick(compensationResultData.omegaFieldMap)
                viewModel.advanceSceneState()
            }
        }
    }

    /**
     * Back dismissal is refused, so in the code shown the confirm button's listener is the path
     * that advances the scene.
     */
    override fun isBackDismissible() = false

    /**
     * Reports the milliseconds between the end of createView and detachment; for example, a start
     * at 1000 and a detach at 4500 reports 3500.
     */
    override fun onDetach(context: Context) {
        ServingOmegaUtil.trackCashCompensationTimeSwitch(System.currentTimeMillis() - startTimeMillis)
    }
}
