/*
 * Shows a scheduled-transfer landing page built from data held in the activity-scoped
 * PixOrderDetailVM. onViewCreated binds the views first, then gets the shared view model, then
 * fills the views, so setData relies on initView having run. The first button signals the activity
 * through the view model's pixSchedulePop live data. The second button opens the transfer route
 * and closes the activity. Each click and the page show are sent as tracking events.
 */
package com.didi.payment.pix.orderdetail.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import app.router.RouterFacade

import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.commonsdk.utils.NViewUtils
import com.didi.payment.pix.R
import com.didi.payment.pix.constant.PixRouter
import com.didi.payment.pix.net.response.PixOrderDetailResp
import com.didi.payment.pix.orderdetail.vm.PixOrderDetailVM
import com.didi.payment.wallet_ui.WalletButton

class PixOrderScheduleDetail: WBaseFragment<WBaseViewModel>() {

    /**
     * Shared with the host activity through ViewModelProvider(activity); it stays null if the
     * fragment has no activity when its view is created.
     */
    private var mainVm: PixOrderDetailVM? = null
    private lateinit var titleView:View
    private lateinit var topIcon:ImageView
    private lateinit var pixTitleView:TextView
    private lateinit var pixContentView:LinearLayout
    private lateinit var firstBtn: WalletButton
    private lateinit var secondBtn: WalletButton
    /**
     * Schedule section of the order detail, read in setData; it is null when the detail has no
     * such section.
     */
    private var data: PixOrderDetailResp.ScheduleLandPage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.pix_order_schedule_detail,
            container,
            false
        )

    }

    override fun getTitleBarView(): View? {
        return null
    }

    private fun initView(contentView: View) {
        titleView = contentView.findViewById(R.id.tv_pix_top_title)
        // A tap on the title closes the host activity. The button_name values 0, 1 and 2 tell the
        // three clicks apart in tracking.
        click(titleView){
            activity?.finish()
            FinOmegaSDK.trackEvent("fin_pixschedule_landing_page_ck", "button_name", "0")
        }
        topIcon = contentView.findViewById(R.id.iv_pix_center_top)
        pixTitleView = contentView.findViewById(R.id.tv_pix_schedule_title)
        pixContentView = contentView.findViewById(R.id.ll_pix_schedule_content)
        firstBtn = contentView.findViewById(R.id.btn_pix_schedule_first)
        secondBtn = contentView.findViewById(R.id.btn_pix_schedule_second)
        click(firstBtn){
            // Only sets the flag, and whatever observes pixSchedulePop reacts to it; nothing
            // happens when mainVm is null.
            mainVm?.pixSchedulePop?.value = true
            FinOmegaSDK.trackEvent("fin_pixschedule_landing_page_ck", "button_name", "1")
        }
        click(secondBtn){
            FinOmegaSDK.trackEvent("fin_pixschedule_landing_page_ck", "button_name", "2")
            val bundle = Bundle()
            bundle.putString("source", "")
            // The transfer flow is started before the activity is finished, while activity is
            // still available as the launch context.
            RouterFacade.build(PixRouter.build("/pix_transfer")).putExtras(bundle).start(activity)
            activity?.finish()
        }

    }

    private fun setData() {
        // The cast succeeds on null or an OrderDetail; any other type held in detailSections
        // throws ClassCastException.
        data =  (mainVm?.detailSections?.value as PixOrderDetailResp.OrderDetail?)?.scheduleLandPage
        // Hiding the view does not end the method; the later lines still run and set null texts.
        if (data == null) {
            view?.visibility = View.GONE
        }
        GlideUtils.with2load2into(activity, data?.pic, topIcon)
        pixTitleView.text = data?.title
        data?.run {
            if(!descList.isNullOrEmpty()){
                descList!!.forEach{
                    // Each description line becomes its own inflated row, appended to a container
                    // that starts empty after the fresh inflate in onCreateView.
                    val inflateView = LayoutInflater.from(activity).inflate(R.layout.item_pix_schedule_content, null)
                    NViewUtils.setText2HighLight(
                        inflateView.findViewById(R.id.tv_content),
                        it,
                        Color.parseColor("#666666"),
                        Color.parseColor("#FF8040")
                    )
                    pixContentView.addView(inflateView)
                }
            }

        }

        firstBtn.text = data?.checkBtn
        secondBtn.text = data?.anotherBtn

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Must run before setData, which reads detailSections; the click handlers read mainVm only
        // when tapped.
        mainVm = activity?.let {
            ViewModelProvider(it).get(
                PixOrderDetailVM::class.java
            )
        }
        setData()
        // The page-show event fires even when the view was hidden for missing data.
        FinOmegaSDK.trackEvent("fin_pixschedule_landing_page_sw")
    }


}
