/*
 * Shows the end-of-trip screen for a cancelled order, built from the control detail in
 * TripEndInfo. The screen has a title and description, a list of per-item cancel details with an
 * optional banner, a list of rule links, the order summary and a bottom button bar.
 * onCreateViewImpl looks the views up once, so bindControlDetail, updateBottomBar and
 * setCancelMode must run after it. updateBottomBar and setCancelMode both set tripInfoView and
 * bottomBtnBar, so whichever runs last decides what shows. Every button handler ends by finishing
 * the host activity, some after recording a click or changing the driver's online or voice state.
 */
package com.didi.gsui.orderflow.tripend.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.gsui.orderflow.tripend.widget.BottomButtonsView
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.tripend.pojo.TripCancelDetail
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.driver.util.ViewTextUtils
import orderdetail.OrderDetailViewHolder
import app.image.ImageLoadHelper
import app.proxy.OrderStateManager
import app.order.phoneprotect.OrderPhoneHelper
import app.tripend.presenter.TripEndCancelPresenterGroup
import driver.response.TripCancelCarefreeAcceptanceBanner
import driver.response.TripEndInfo
import app.ui.util.ScreenUtil
import app.omega.DriverStatusManager
import app.omega.OnlineStatusManager
import pay.TimingStoreProxy
import app.driver.proxy.VoiceFacade

/**
 * The click handlers read the order id through typedPresenter, which is typed to
 * TripEndCancelPresenterGroup.
 */
class TripEndCancelFragment : BaseTripEndFragment<TripEndCancelPresenterGroup>() {

    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var cancelDetailContainer: LinearLayout
    private lateinit var rulesView: ViewGroup
    private lateinit var bottomBtnBar: BottomButtonsView

    private lateinit var tripInfoView: View
    private lateinit var layoutCarefreeAcceptance: View
    private lateinit var carefreeAcceptanceIcon: ImageView
    private lateinit var carefreeAcceptanceText: TextView
    private lateinit var carefreeAcceptanceArrow: ImageView

    override fun createPresenter(): TripEndCancelPresenterGroup {
        // activity!! throws if the fragment is not attached when the presenter is created; the
        // fragment arguments are passed straight through.
        return TripEndCancelPresenterGroup(activity!!, arguments)
    }

    override fun onCreateViewImpl(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false, so the caller attaches the view. All lateinit fields
        // are assigned here, and any method that uses them before this throws
        // UninitializedPropertyAccessException.
        val view = inflater.inflate(R.layout.fragment_tripend_cancel, container, false)
        view?.let {
            title = view.findViewById(R.id.cancel_title)
            description = view.findViewById(R.id.cancel_description)
            cancelDetailContainer = view.findViewById(R.id.cancel_detail_container)
            rulesView = view.findViewById(R.id.rules_view)
            bottomBtnBar = view.findViewById(R.id.bottom_bar)
            tripInfoView = view.findViewById(R.id.trip_info_layout)
            layoutCarefreeAcceptance = view.findViewById(R.id.cl_carefree_acceptance)
            carefreeAcceptanceIcon = view.findViewById(R.id.iv_cancel_rule)
            carefreeAcceptanceText = view.findViewById(R.id.tv_cancel_rule_title)
            carefreeAcceptanceArrow = view.findViewById(R.id.iv_cancel_rule_arrow)
        }
        return view
    }

    fun bindControlDetail(tripEndInfo: TripEndInfo) {
        val controlDetail = tripEndInfo.controlDetail
        // Without a control detail there is nothing to show, so the host activity is finished
        // before any view is touched.
        if (controlDetail == null) {
            activity?.finish()
            return
        }
        // A null title clears the text; otherwise leading and trailing whitespace is trimmed.
        title.text = if (controlDetail.controlTitle == null) null else controlDetail.controlTitle.trim()
        // Only hasDuty equal to 1 switches the title to a fixed highlight color. Other values keep
        // the layout's color, and nothing resets the color on a later bind.
        if (controlDetail.hasDuty == 1) {
            title.setTextColor(Color.parseColor("#F86767"))
        }
        // TextUtils.isEmpty is true for null or zero length, so whitespace-only text still shows.
        if (TextUtils.isEmpty(controlDetail.controlTitleDesp)) {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
            description.text = controlDetail.controlTitleDesp
        }
        // Cancel detail list
        fillCancelDetails(controlDetail, cancelDetailContainer)
        // Rule linker
        if (rulesView.childCount > 0) {
            // Clearing first stops a repeated bind from stacking a second set of rule rows.
            // addRuleItem also reads this child count to decide on the divider.
            rulesView.removeAllViews()
        }
        // Link types 1 and 2 choose the click handling in onRuleItemClick. Each row is skipped
        // when its title or link is blank.
        addRuleLink(rulesView, controlDetail.cancelRuleTitle, controlDetail.cancelRuleLink, tripEndInfo.orderDetail.oid, 1)
        addRuleLink(rulesView, controlDetail.compesateRuleTitle, controlDetail.compesateRuleLink, tripEndInfo.orderDetail.oid, 2)
        // The all-trips row is always added last, so it gets a divider whenever an earlier rule
        // row was added.
        val allOrders = getString(R.string.gs_tripend_of_order_all_trips)
        addRuleItem(rulesView, allOrders) { openOrderDetailsWeb(it) }
        // Order details
        val orderDetailsHolder = OrderDetailViewHolder(tripInfoView)
        orderDetailsHolder.bind(tripEndInfo.orderDetail)
    }

    /**
     * Mask test example: stages 0, 4, 8 and 12 pass, but 5 fails because 5 and 12 = 4. A pass
     * hides the trip summary and shows the two-button bar; otherwise the summary shows and the bar
     * is hidden.
     */
    fun updateBottomBar(orderStage: Int) {
        // True when no bit outside 0xc is set
        if (orderStage and 0xc == orderStage) {
            tripInfoView.visibility = View.GONE
            bottomBtnBar.setVisbileStyle(3)
            bottomBtnBar.setBottomBtn(R.string.gs_tripend_cancel_leave_report) { onCloseButtonClick(it) }
            bottomBtnBar.setTopBtn(R.string.gs_tripend_label_ok) { onExitClickFromCancel(it) }
            bottomBtnBar.visibility = View.VISIBLE
        } else {
            tripInfoView.visibility = View.VISIBLE
            bottomBtnBar.visibility = View.GONE
        }
    }

    /**
     * Unlike updateBottomBar, both branches hide the trip summary and show the bar. With
     * isOrderRelation only the top button is set; otherwise both buttons get the same labels as in
     * updateBottomBar.
     */
    fun setCancelMode(isOrderRelation: Boolean) {
        tripInfoView.visibility = View.GONE
        if (isOrderRelation) {
            bottomBtnBar.setVisbileStyle(2)
            bottomBtnBar.setTopBtn(R.string.gs_tripend_label_ok) { onDismissClick(it) }
        } else {
            bottomBtnBar.setVisbileStyle(3)
            bottomBtnBar.setBottomBtn(R.string.gs_tripend_cancel_leave_report) { onFeedbackCloseClick(it) }
            bottomBtnBar.setTopBtn(R.string.gs_tripend_label_ok) { onExitWithReportClick(it) }
        }
        bottomBtnBar.visibility = View.VISIBLE
    }

    /**
     * Adds one TripEndCancelDetailView per entry that passes isValid() and skips the rest without
     * notice. A null or empty list hides the container and returns early, which also leaves the
     * banner in its layout state.
     */
    private fun fillCancelDetails(cancelDetails: TripCancelDetail, container: LinearLayout) {
        val tripCancelInfoList = cancelDetails.tripCancelInfoList
        if (tripCancelInfoList.isNullOrEmpty()) {
            container.visibility = View.GONE
            return
        }
        for (tripCancelInfo in cancelDetails.tripCancelInfoList) {
            if (!tripCancelInfo.isValid()) {
                continue
            }
            // context!! throws if the fragment has been detached.
            val tripEndCancelDetailView = TripEndCancelDetailView(context!!)
            tripEndCancelDetailView.icon.setImageResource(tripCancelInfo.getIconResId())
            // Example: title "Fee" with extra "5" becomes "Fee <b><font color=...>5</font></b>",
            // which Html.fromHtml renders with the extra in bold and colored. A blank extra leaves
            // only the trimmed title.
            var titleText = tripCancelInfo.title.trim()
            if (!ViewTextUtils.isBlank(tripCancelInfo.titleExtra.trim())) {
                titleText += " <b><font color='#F86767'>" + tripCancelInfo.titleExtra.trim() + "</font></b>"
            }
            tripEndCancelDetailView.title.text = Html.fromHtml(titleText)
            // The fee and the explanation each collapse with GONE when blank, so they take no
            // space in the row.
            if (ViewTextUtils.isBlank(tripCancelInfo.feeInfo)) {
                tripEndCancelDetailView.fee.visibility = View.GONE
            } else {
                tripEndCancelDetailView.fee.visibility = View.VISIBLE
                tripEndCancelDetailView.fee.text = tripCancelInfo.feeInfo
            }
            if (ViewTextUtils.isBlank(tripCancelInfo.cancelFeeExplainMsg)) {
                tripEndCancelDetailView.description.visibility = View.GONE
            } else {
                tripEndCancelDetailView.description.visibility = View.VISIBLE
                tripEndCancelDetailView.description.text = tripCancelInfo.cancelFeeExplainMsg
            }
            // Each row fills the container's width and gets an 8 dp bottom gap, converted to
            // pixels by ScreenUtil.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = ScreenUtil.dpToPx(8f)
            container.addView(tripEndCancelDetailView, layoutParams)
        }

        // 无忧接单模块
        val carefreeAcceptanceBanner = cancelDetails.carefreeAcceptanceBanner
        // The banner shows only when it exists and isJumpAvailable() is true. Otherwise the
        // listener is removed as well as the view hidden, so a hidden banner cannot open a page.
        if (carefreeAcceptanceBanner == null || !carefreeAcceptanceBanner.isJumpAvailable()) {
            layoutCarefreeAcceptance.setOnClickListener(null)
            layoutCarefreeAcceptance.visibility = View.GONE
        } else {
            ImageLoadHelper.loadNoAnimation(context, carefreeAcceptanceIcon, carefreeAcceptanceBanner.icon)
            ImageLoadHelper.loadNoAnimation(context, carefreeAcceptanceArrow, carefreeAcceptanceBanner.jumpIcon)
            // Color.parseColor throws on a null or malformed string, so a fixed fallback color is
            // used instead; the background color below works the same way.
            val fontColor = try {
                Color.parseColor(carefreeAcceptanceBanner.fontColor)
            } catch (e: Exception) {
                Color.parseColor("#E88800")
            }
            val backgroundColor = try {
                Color.parseColor(carefreeAcceptanceBanner.backgroundColor)
            } catch (e: Exception) {
                Color.parseColor("#FFF1D3")
            }
            carefreeAcceptanceText.text = carefreeAcceptanceBanner.tag
            carefreeAcceptanceText.setTextColor(fontColor)
            layoutCarefreeAcceptance.visibility = View.VISIBLE
            // The background is built in code so the banner's color can be combined with a 2 dp
            // corner radius; AssitHookUtil.setColor applies the fill.
            val background = GradientDrawable()
            AssitHookUtil.setColor(background, backgroundColor)
            background.cornerRadius = ScreenUtil.dpToPx(2f).toFloat()
            layoutCarefreeAcceptance.background = background
            layoutCarefreeAcceptance.setOnClickListener { openCancelRuleWeb(it, carefreeAcceptanceBanner, layoutCarefreeAcceptance) }
        }
        // Visibility follows the rows actually added, not the list size, so a list of only invalid
        // entries still hides the container.
        if (container.childCount == 0) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
        }
    }

    /**
     * Inflates one rule row with the given text and listener. Every row except the first gets a
     * divider, judged by rulesView's child count before the add. The row is added to rulesView,
     * and container serves as the inflation parent.
     */
    private fun addRuleItem(container: ViewGroup, link: String, clickListener: View.OnClickListener?) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_order_show_rule, container, false)
        (view.findViewById<View>(R.id.policy) as TextView).text = link
        if (rulesView.childCount > 0) {
            view.findViewById<View>(R.id.divide_line).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.divide_line).visibility = View.GONE
        }
        view.setOnClickListener(clickListener)
        rulesView.addView(view)
    }

    /**
     * Returns without adding a row when the label or URL is blank; otherwise the listener captures
     * linkType and linkUrl for onRuleItemClick.
     */
    private fun addRuleLink(container: ViewGroup, textLabel: String?, linkUrl: String?, orderId: String?, linkType: Int) {
        if (ViewTextUtils.isBlank(textLabel) || ViewTextUtils.isBlank(linkUrl)) {
            return
        }
        val onClickListener = View.OnClickListener { view: View -> onRuleItemClick(linkType, linkUrl, view) }
        addRuleItem(container, textLabel!!, onClickListener)
    }

    /**
     * Type 1 opens the URL through OrderPhoneHelper. Type 2 opens it in a WebView and records a
     * click for the presenter's order. Any other type does nothing.
     */
    private fun onRuleItemClick(linkType: Int, linkUrl: String?, v: View) {
        when (linkType) {
            1 -> OrderPhoneHelper.getInstance().openWebPage(context, linkUrl)
            2 -> {
                WebUtils.openWebView(context, linkUrl, false)
                ServingOmegaUtil.trackCanOrAirbRuClick(typedPresenter.orderId)
            }
        }
    }

    /**
     * Opens the banner's jumpUrl in a WebView, using the banner view's own context.
     */
    private fun openCancelRuleWeb(v: View, bean: TripCancelCarefreeAcceptanceBanner, carefreeAcceptancelocalView: View) {
        WebUtils.openWebView(carefreeAcceptancelocalView.context, bean.jumpUrl, false)
    }

    /**
     * Records the click, then opens a web view on the host taken from TimingStoreProxy, passing
     * "orderId=" followed by the presenter's order id as an argument.
     */
    private fun openOrderDetailsWeb(v: View) {
        ServingOmegaUtil.trackEndMoreClick(typedPresenter.orderId)
        val host = TimingStoreProxy.getInstance().host
        WebUtils.openWebView(v.context, "", host, "orderId=" + typedPresenter.orderId, false)
    }

    /**
     * When VoiceFacade reports enabled, OrderStateManager's state is set to 1 before the activity
     * finishes; otherwise the activity just finishes.
     */
    private fun onCloseButtonClick(v: View) {
        val driverVoice = VoiceFacade.getInstance()
        if (driverVoice.isEnabled()) {
            OrderStateManager.getInstance().setState(1)
        }
        activity?.finish()
    }

    /**
     * Records the acknowledge click and calls OnlineStatusManager.startOff() when the driver is
     * not online, then finishes.
     */
    private fun onExitClickFromCancel(v: View) {
        ServingOmegaUtil.trackCanOrKnowClick(typedPresenter.orderId)
        if (!DriverStatusManager.getInstance().isOnline) {
            OnlineStatusManager.getInstance().startOff()
        }
        activity?.finish()
    }

    private fun onDismissClick(v: View) {
        activity?.finish()
    }

    /**
     * Same steps as onCloseButtonClick, wired by setCancelMode.
     */
    private fun onFeedbackCloseClick(v: View) {
        val driverVoice = VoiceFacade.getInstance()
        if (driverVoice.isEnabled()) {
            OrderStateManager.getInstance().setState(1)
        }
        activity?.finish()
    }

    /**
     * Same steps as onExitClickFromCancel, wired by setCancelMode.
     */
    private fun onExitWithReportClick(v: View) {
        ServingOmegaUtil.trackCanOrKnowClick(typedPresenter.orderId)
        if (!DriverStatusManager.getInstance().isOnline) {
            OnlineStatusManager.getInstance().startOff()
        }
        activity?.finish()
    }
}
