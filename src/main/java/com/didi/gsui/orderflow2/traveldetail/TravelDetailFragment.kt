/*
 * Renders a trip-detail page from an NTripInfoResponse: a list of travel items, an optional
 * extend-operations list, other-info operation rows, a pause-order row and a stop-match button
 * with a confirmation popup. The TravelDetailPresenter is built from the activity and arguments
 * and is started only after init has bound every view, so its results can be drawn at once. The
 * public render, error, stop-match-result and loading methods swap the content view and a lazily
 * inflated empty view so only one is visible. Clicks are passed back to the presenter, and
 * finishing only restores the parent's OrderServingViewModel state.
 */
package com.didi.gsui.orderflow2.traveldetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.gsui.main.singlemap.orderserving.OrderServingViewModel
import com.didi.gsui.orderflow2.traveldetail.model.StopMatchResponse
import com.didi.gsui.orderflow2.traveldetail.view.ExtendOperationOptionsAdapter
import com.didi.gsui.orderflow2.traveldetail.view.TravelDetailViewV2
import tips.CashChangeTipsManager
import com.didi.util.ServingOmegaUtil
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse.ExtendOperations
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse.Operation
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse.OtherInfo
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse.StopMatchOperation
import com.didichuxing.driver.orderflow.common.net.model.NTripInfoResponse.TravelDetail
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didiglobal.driver.util.CollectionUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.widget.GlobalButton
import com.didiglobal.ui.widget.GlobalButtonGroup
import config.AppConfig
import app.ui.util.ScreenUtil
import app.ui.util.ToastUtil
import driver.support.LoadingManager
import app.core.log.DriverLogger
import utils.ResourceUtils
import app.util13.ViewHelper

class TravelDetailFragment : BaseFragment<TravelDetailPresenter>() {
    private lateinit var mContentView: View
    private lateinit var mTravelDetailTitle: TextView
    private lateinit var mTitleBarOnBackView: View
    private lateinit var mTravelListLayout: LinearLayout
    private lateinit var mDataEmptyStub: ViewStub
    private lateinit var mStopMatchBtn: GlobalButton
    private lateinit var mTravelDetailExtendOptionsRecycleView: RecyclerView
    private var otherInfoTitle: TextView? = null
    private var otherInfoDivider: View? = null
    private var operationsLayout: LinearLayout? = null
    /**
     * Stays null until the first showErrorPage call inflates the stub. A ViewStub can be inflated
     * only once, so the inflated view is kept here and reused.
     */
    private var dataEmptyView: View? = null
    private var orderId: String? = null
    private var pauseOrderLayout: LinearLayout? = null
    /**
     * Holds the popup from the latest showStopMatchPopup call so that dismissStopMatchPopup can
     * close it; each new call replaces the reference.
     */
    private var stopMatchPopup: GlobalBottomPopupWindow? = null

    private fun refreshParentViewModel() {
        // ViewModelProviders.of throws for a detached fragment, so the parent must exist and still
        // have a host before its OrderServingViewModel is fetched.
        if (parentFragment != null && requireParentFragment().host != null) {
            ViewModelProviders.of(requireParentFragment()).get(OrderServingViewModel::class.java).restoreState()
        }
    }

    private fun showStopMatchPopup() {
        // The popup text comes from the presenter's current trip info, not from the last rendered
        // response; when there is no stop-match operation, no popup is shown.
        val stopMatchOperation = presenter.getTravelInfo()?.tripInfo?.stopMatchOperation
        if (stopMatchOperation != null) {
            val context = requireActivity()
            stopMatchPopup = GlobalBottomPopupWindow(context)
            stopMatchPopup?.setTitle(stopMatchOperation.title)
            val textView = TextView(context)
            textView.text = stopMatchOperation.subtitle
            textView.setTextColor(ResourceUtils.getColor(R.color.common_text_light_grey))
            textView.textSize = 16f
            textView.setPadding(ScreenUtil.dpToPx(16f), 0, ScreenUtil.dpToPx(16f), 0)
            stopMatchPopup?.setContentView(textView)
            val builder = GlobalButtonGroup.Builder(context)
            // Confirm hands the request to the presenter and leaves the popup open;
            // showStopMatchResult later updates the button, and dismissStopMatchPopup closes the
            // popup.
            builder.button1(stopMatchOperation.confirm_button, View.OnClickListener {
                presenter?.stopMatch()
            })
            builder.button2(stopMatchOperation.back_button, View.OnClickListener {
                dismissStopMatchPopup()
            })
            builder.unionStyle(2)
            builder.textButtonStyle(2)
            stopMatchPopup?.setButtonGroup(builder.build())
            stopMatchPopup?.show()
        }
    }

    /**
     * Binds every lateinit view, so it must run before any render method; onCreateContentView
     * calls it before the presenter is initialised.
     */
    private fun init(view: View) {
        // The page's own order, for its other-info operations and tracks (the presenter reads the same argument).
        orderId = arguments?.getString("params_oid")
        mContentView = view.findViewById(R.id.content_view)
        mTravelDetailTitle = view.findViewById(R.id.travel_detail_title)
        mTravelDetailTitle.setText(R.string.global_id_orderflow_trip_detail)
        mTitleBarOnBackView = view.findViewById(R.id.title_bar_back_view)
        mTravelListLayout = view.findViewById(R.id.travel_detail_item_list)
        mTravelDetailExtendOptionsRecycleView = view.findViewById(R.id.extend_options_rv)
        otherInfoTitle = view.findViewById(R.id.other_info_title)
        otherInfoDivider = view.findViewById(R.id.other_info_divider)
        operationsLayout = view.findViewById(R.id.other_info_operations)
        pauseOrderLayout = view.findViewById(R.id.offline_change_layout)
        mDataEmptyStub = view.findViewById(R.id.data_empty_layout_stub)
        mStopMatchBtn = view.findViewById(R.id.guagua_loud)
        // The click is tracked first, then the popup is built from the trip info the presenter
        // holds at that moment.
        ViewHelper.setOnClick(mStopMatchBtn, {
            ServingOmegaUtil.trackTripDetailShareStopClick(orderId)
            showStopMatchPopup()
        })
        mTitleBarOnBackView.setOnClickListener {
            ServingOmegaUtil.trackTripDetailBackClick(orderId, "")
            // finish here only restores the parent view model; nothing in this class removes the
            // fragment itself.
            finish()
        }
    }

    private fun renderExtendOperations(extendOperations: ExtendOperations?) {
        // With no operations the method returns early and leaves the RecyclerView's visibility as
        // it was.
        val operations = extendOperations?.operations ?: return
        var adapter: ExtendOperationOptionsAdapter? = null
        // Without a context the adapter stays null, so the list is shown with no adapter.
        if (context != null) {
            adapter = ExtendOperationOptionsAdapter(context!!, operations, mPresenter)
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mTravelDetailExtendOptionsRecycleView.visibility = View.VISIBLE
        mTravelDetailExtendOptionsRecycleView.layoutManager = layoutManager
        mTravelDetailExtendOptionsRecycleView.adapter = adapter
    }

    private fun addOperationView(operation: Operation) {
        activity?.let { activity ->
            val inflater = activity.layoutInflater
            // The parent is passed so the row's layout params resolve, but attachToRoot is false
            // because the row is added explicitly below.
            val operationItemView = inflater.inflate(R.layout.item_order_serving_operations, operationsLayout, false)
            val titleView = operationItemView.findViewById<TextView>(R.id.operation_title)
            titleView.text = operation.title
            operationItemView.setOnClickListener {
                mPresenter.handleOperation(operation, orderId)
            }
            operationsLayout?.addView(operationItemView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    private fun renderOtherInfo(otherInfo: OtherInfo?) {
        if (otherInfo != null) {
            // The title and divider are shown only for a non-blank title, while operation rows are
            // added whenever the list is non-empty, so rows can appear without a title.
            if (!ViewTextUtils.isBlank(otherInfo.title)) {
                otherInfoTitle?.let {
                    it.text = otherInfo.title
                    it.visibility = View.VISIBLE
                }
                otherInfoDivider?.visibility = View.VISIBLE
            }
            if (!CollectionUtils.isListNotEmpty(otherInfo.operations)) {
                return
            }
            operationsLayout?.visibility = View.VISIBLE
            // Rows are appended. renderTripData clears operationsLayout beforehand, so repeated
            // renders do not duplicate them.
            for (operation in otherInfo.operations) {
                if (operation != null) {
                    addOperationView(operation)
                }
            }
        } else {
            otherInfoTitle?.visibility = View.GONE
            otherInfoDivider?.visibility = View.GONE
        }
    }

    private fun renderPauseOrder(tripInfoResponse: NTripInfoResponse) {
        // The row is drawn only when the response has a pause-order operation and the app config
        // enables the feature; otherwise the layout keeps whatever it already shows.
        if (tripInfoResponse.pauseOrderOperation == null || !AppConfig.getInstance().isPauseOrderEnabled()) {
            return
        }
        pauseOrderLayout?.removeAllViews()
        var pauseOrderView: View
        // pageType 1 selects the submit layout, and any other value selects the cancel layout. For
        // example, pageType 2 inflates item_operation_offline_cancel.
        pauseOrderView = if (tripInfoResponse.pauseOrderOperation.pageType == 1) {
            LayoutInflater.from(context).inflate(R.layout.item_operation_submit_offline, pauseOrderLayout, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_operation_offline_cancel, pauseOrderLayout, false)
        }
        pauseOrderLayout?.addView(pauseOrderView)
        // Precondition: both inflated layouts must contain a TextView with id title, because the
        // non-null cast fails otherwise.
        val title = pauseOrderLayout?.findViewById<View>(R.id.title) as TextView
        title.text = tripInfoResponse.pauseOrderOperation.title
        pauseOrderLayout?.setOnClickListener {
            // The same pageType that chose the layout is passed to the presenter.
            mPresenter.submitTravelStatus(tripInfoResponse.pauseOrderOperation.pageType)
        }
        val orderIds = mPresenter.collectOids(tripInfoResponse.travel_list)
        orderIds?.let {
            // The second argument is true only when the travel list yields more than one order id;
            // for example, two ids give true.
            ServingOmegaUtil.trackOfflineButtonSwitch(mPresenter.joinOids(it), it.size > 1)
        }
    }

    private fun renderStopMatchButton(stopMatchOperation: StopMatchOperation?) {
        if (stopMatchOperation != null) {
            // Visibility follows isShown, and the switch is tracked only when the button actually
            // ends up visible.
            ViewHelper.setVisible(mStopMatchBtn,stopMatchOperation.isShown)
            mStopMatchBtn.isEnabled = stopMatchOperation.isButtonEnabled
            mStopMatchBtn.text = stopMatchOperation.button_text
            if (ViewHelper.isVisible(mStopMatchBtn)) {
                ServingOmegaUtil.trackShareStopSwitch(orderId)
            }
            // The guide tip needs both isShown and a non-blank guide_text.
            if (stopMatchOperation.isShown && !ViewTextUtils.isBlank(stopMatchOperation.guide_text)) {
                CashChangeTipsManager.getInstance().showTips(requireActivity(), mStopMatchBtn, stopMatchOperation.guide_text)
            }
        } else {
            ViewHelper.hide(mStopMatchBtn)
        }
    }

    private fun renderTravelList(travelList: List<TravelDetail?>?) {
        travelList?.let {
            for (travelDetail in it) {
                addTravelDetailView(travelDetail)
            }
        }
    }

    private fun addTravelDetailView(travelDetail: TravelDetail?) {
        // Null entries in the travel list are skipped, and each remaining entry gets its own
        // TravelDetailViewV2 at full width.
        if (travelDetail != null) {
            val child = activity?.let { TravelDetailViewV2(it) }
            child?.setData(travelDetail, mPresenter)
            mTravelListLayout.addView(child, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    fun showStopMatchResult(stopMatchResponse: StopMatchResponse?) {
        if (stopMatchResponse != null) {
            // A null response leaves the button unchanged; otherwise the button is disabled and
            // shows the server's text.
            mStopMatchBtn.isEnabled = false
            mStopMatchBtn.text = stopMatchResponse.buttonText
        }
    }

    override fun createPresenter(): TravelDetailPresenter {
        return TravelDetailPresenter(activity, arguments)
    }

    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater!!.inflate(R.layout.fragment_order_serving_travel_detail, container, false)
        init(rootView)
        // mPresenter.init runs after init(rootView), so every view it may cause to render is
        // already bound.
        mPresenter.init()
        return rootView
    }

    fun dismissStopMatchPopup() {
        // The popup is dismissed only when one exists and is still showing, so repeated calls do
        // nothing.
        if (stopMatchPopup != null && stopMatchPopup!!.isShowing) {
            stopMatchPopup?.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Clears any loading dialog still up from earlier as soon as the fragment attaches.
        hideLoadingDialog()
    }

    fun renderTripData(tripInfoResponse: NTripInfoResponse?) {
        // Results that arrive after the fragment has been removed are ignored.
        if (!isAdded) {
            return
        }
        // The content is shown and the error view hidden even when the response is null; in that
        // case the previously drawn items stay on screen.
        dataEmptyView?.visibility = View.GONE
        mContentView.visibility = View.VISIBLE
        if (tripInfoResponse != null) {
            DriverLogger.getInstance().logWithDefaultTag("TravelDetailFragment initData start to update data")
            // The travel list and operation rows are cleared before re-rendering because their
            // render methods only append.
            mTravelListLayout.removeAllViews()
            renderTravelList(tripInfoResponse.travel_list)
            renderExtendOperations(tripInfoResponse.extendOperation)
            operationsLayout?.removeAllViews()
            renderOtherInfo(tripInfoResponse.other)
            renderPauseOrder(tripInfoResponse)
            renderStopMatchButton(tripInfoResponse.stopMatchOperation)
        }
        // Runs on every call, including when the response is null.
        mPresenter.registerImBusiness()
    }

    fun showErrorPage() {
        if (!isAdded) {
            return
        }
        ToastUtil.showAlertRes(R.string.error_data_load_fail)
        // The stub is inflated only on the first error; later errors reuse the same view.
        if (dataEmptyView == null) {
            dataEmptyView = mDataEmptyStub.inflate()
        }
        mContentView.visibility = View.GONE
        dataEmptyView?.let {
            it.visibility = View.VISIBLE
            // Tapping the error view asks the presenter to reload the details; the listener is set
            // again on each call and replaces the previous one.
            it.setOnClickListener { mPresenter.refreshDetail() }
        }
    }

    fun hideLoadingDialog() {
        LoadingManager.getInstance().dismiss()
    }

    fun showLoadingDialog() {
        // The dialog is shown only while an activity is available.
        activity?.let {
            LoadingManager.getInstance().showForResource(it, false, R.string.drv_common_loading)
        }
    }

    fun finish() {
        refreshParentViewModel()
    }
}
