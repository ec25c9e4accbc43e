/*
 * Shows a settings card built from TelteVexSettingModel: a switch, the remaining time, the number
 * of fences and a link to an explanation page. Data comes from an activity-scoped view model whose
 * LiveData feeds renderModel, and every onResume asks it to reload. Views are looked up in
 * onViewCreated and then touched only by renderModel and the click listeners. Switch taps go
 * through an intercepting listener that picks one of four paths: refresh the view model, warn
 * about exhausted time, confirm in a bottom dialog, or open the selection route.
 */
package com.didiglobal.driver.gsui.ordersettingV2.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.log.toast.ToastHelper2
import app.router.RouterFacade
import app.search.ScreenUtil
import com.didiglobal.driver.component.teltevex.TelteVexManager
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository
import com.didiglobal.driver.gsui.ordersettingV2.model.TelteVexSettingModel
import com.didiglobal.driver.gsui.ordersettingV2.viewmodel.TelteVexSettingViewModel
import com.didiglobal.driver.ui.InterceptableSwitch
import com.didiglobal.driver.util.OmegaUtil
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButtonGroup
import utils.ResourceUtils.getColor
import com.didiglobal.driver.core.support.util.SystemUtil2.getDrawableById as getDrawable
import order.destination.AddrInfo
import app.util13.ViewHelper.setVisible
import format.DistanceFormatter

class TelteVexSettingFragment : Fragment() {
    private lateinit var rootView: View
    private lateinit var iconView: ImageView
    private lateinit var titleText: TextView
    private lateinit var newFlag: View
    private lateinit var infoIcon: ImageView
    private lateinit var switchView: InterceptableSwitch
    private lateinit var descLayout: View
    private lateinit var descText: TextView
    private lateinit var telteVexLayout: View
    private lateinit var telteVexCountText: TextView
    private lateinit var timeLeftText: TextView
    private lateinit var viewModel: TelteVexSettingViewModel
    /**
     * Set from the model's stayRegions on each render and read by both explanation click
     * listeners; it stays null until the first model arrives, so an earlier tap passes null to
     * openWebView.
     */
    private var interpretationUrl:String? = null

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent drops the layout root's XML layout params, which is the
        // lint warning suppressed above.
        return inflater.inflate(R.layout.staying_area_setting_fragment, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to requireActivity() gives every fragment of the same activity one shared view
        // model instance.
        viewModel = ViewModelProvider(requireActivity()).get(TelteVexSettingViewModel::class.java)
        // Using the fragment itself as owner still reaches the lateinit views safely, because
        // LiveData delivers only once the lifecycle is started, which comes after onViewCreated
        // has assigned them.
        viewModel.telteVexLiveData.observe(this){
            renderModel(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that coming back from the selection page or the web view
        // refreshes the card.
        viewModel.loadTelteVex()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view.findViewById(R.id.root_view)

        iconView = view.findViewById(R.id.staying_area_icon)

        titleText = view.findViewById(R.id.staying_area_title)

        infoIcon = view.findViewById(R.id.staying_area_exclamation_icon)
        // The info icon and the description layout open the same URL; the trailing 2 here and the
        // 1 at the description layout tell the two taps apart in tracking.
        infoIcon.setOnClickListener {
            OmegaUtil.trackClickEventWithType("ibt_gd_teltevex_switch_page_use_interpretation_ck","use_interpretation",2)
            WebUtils.openWebView(activity,interpretationUrl,false)
        }

        newFlag = view.findViewById(R.id.staying_area_new_flag)

        switchView = view.findViewById(R.id.staying_area_switch)
        switchView.setOnSwitchListener(object : InterceptableSwitch.OnSwitchListener{
            override fun onIntercept(): Boolean {
                // Type 2 is tracked when the switch is currently on, 1 when it is off.
                OmegaUtil.trackClickEventWithType("ibt_gd_teltevex_switch_page_card_icon_ck",
                    "icon",
                    if(switchView.isChecked){
                        2
                    }else{
                        1
                    }
                )
                //已经选择了围栏，可以预览或者关闭围栏
                if(TelteVexManager.getInstance().hasFences()){
                    // With fences present the tap only asks the view model to refresh; the
                    // switch's checked state itself is set in renderModel from the fence list.
                    viewModel.refreshTelteVex()
                }else{
                    // Only an exact 0 blocks opening; a missing model or a null restTime falls
                    // through to the go-home address check.
                    if(viewModel.telteVexLiveData.value?.restTime == 0){
                        //余额不足，打开失败
                        OmegaUtil.trackShowEvent("ibt_gd_teltevex_switch_page_time_exhaust_toast_sw", "time_exhaust_toast")
                        ToastHelper2.showWarning(getString(R.string.alliance_teltevex_opencard_restTime_0))
                    }else{
                        //是否填了回家地址
                        if(OrderSettingRepository.getInstance().hasGoHomeAddress()==true){
                            //填了回家地址，开启围栏需要注意
                            showOpenWaybillDialog()
                        }else{
                            // The same selection route is opened by the area layout click and by
                            // the dialog's confirm button.
                            val url = "unidriver://telteVex/selected"
                            RouterFacade.getRouter(url).open()
                        }
                    }
                }
                // The listener returns true on every path, whichever branch ran.
                return true
            }
        })

        descLayout = view.findViewById(R.id.staying_area_desc_layout)
        descLayout.setOnClickListener {
            OmegaUtil.trackClickEventWithType("ibt_gd_teltevex_switch_page_use_interpretation_ck","use_interpretation",1)
            WebUtils.openWebView(activity,interpretationUrl,false)
        }
        descText = view.findViewById(R.id.staying_area_desc_text)

        telteVexLayout = view.findViewById(R.id.staying_area_layout)

        telteVexLayout.setOnClickListener {
            OmegaUtil.trackClickEvent("ibt_gd_teltevex_switch_page_modify_ck","modify_icon")
            //进入蓄客区域选择页面
            val url = "unidriver://telteVex/selected"
            RouterFacade.getRouter(url).open()
        }
        telteVexCountText = view.findViewById(R.id.staying_area_count)

        timeLeftText = view.findViewById(R.id.staying_area_time_left)
    }

    private fun renderModel(model: TelteVexSettingModel?){
        // Null values from the LiveData are ignored, which leaves the previous render on screen.
        if(model == null){
            return
        }

        OmegaUtil.trackShowEventWithType("ibt_gd_teltevex_switch_page_card_sw","biz_card","switch_card")

        interpretationUrl = model.stayRegions?.url

        // A null fence list is treated as empty, so the switch renders as off.
        val fenceInfo = model.fenceInfo ?: arrayListOf()

        setVisible(rootView, true)

        // Until markNewFlagShown has been called, the card shows the new flag and the description
        // instead of the info icon; the call at the end of the else branch means the next render,
        // such as after the next onResume, shows the info icon instead.
        if (TelteVexManager.getInstance().isNewFlagShown) {
            setVisible(view = newFlag, visible = false)
            setVisible(view = infoIcon, visible = true)
            setVisible(view = descLayout, visible = false)
        } else {
            setVisible(view = newFlag, visible = true)
            setVisible(view = infoIcon, visible = false)
            setVisible(view = descLayout, visible = true)
            descText.text = model.stayRegions?.desc
            TelteVexManager.getInstance().markNewFlagShown()
        }

        // The switch is checked exactly when at least one fence exists; for example, three fences
        // check it and the count text receives "3".
        switchView.isChecked = fenceInfo.isNotEmpty()

        if (switchView.isChecked) {
            iconView.setImageDrawable(getDrawable(R.drawable.ic_staying_area_icon))
            titleText.setTextColor(getColor(R.color.font_3_C_NIGHT))
            setVisible(view = telteVexLayout, visible = true)
            telteVexCountText.text = getString(R.string.alliance_teltevex_opencard_current_area_n, "${fenceInfo.size}")
        } else {
            iconView.setImageDrawable(getDrawable(R.drawable.ic_disable_staying_area_icon))
            titleText.setTextColor(getColor(R.color.font_8_E))
            setVisible(view = telteVexLayout, visible = false)
        }

        // A missing restTime counts as 0. Traced through the formula below: 61 s gives (120 / 60)
        // * 60 = 120, 60 stays 60, and 0 stays 0, and the result goes to DistanceFormatter as a
        // Long.
        val sec = model.restTime?: 0

        // round the remaining seconds up to whole minutes
        timeLeftText.text = DistanceFormatter.instance().format(
            (((sec + 59) / 60) * 60).toLong()
        )

        // This compares the raw value, so a null restTime shows zero time but keeps the normal
        // color; only an exact 0 is greyed.
        if(model.restTime==0){
            timeLeftText.setTextColor(getColor(R.color.font_8_E))
        }else{
            timeLeftText.setTextColor(getColor(R.color.font_3_C_NIGHT))
        }

    }

    private fun showOpenWaybillDialog(){
        // Returns without showing anything when the fragment is no longer attached to an activity.
        val activity = activity ?: return

        OmegaUtil.trackShowEvent("ibt_gd_teltevex_waybill_open_sw", "biz_card")
        val dialog = GlobalBottomPopupWindow(activity)
        dialog.setTitleText(true, getString(R.string.alliance_teltevex_opencard_title), false)
        val contentView = GlobalTextView(activity)
        contentView.text = getString(R.string.alliance_teltevex_start_tip)
        contentView.setTextColor(resources.getColor(R.color.font_9))
        contentView.textSize = 16f
        contentView.setPadding(
            ScreenUtil.dpToPx(activity, 16f),
            0, ScreenUtil.dpToPx(activity, 16f),
            0
        )
        dialog.setContentView(contentView)
        val builder: GlobalButtonGroup.Builder = GlobalButtonGroup.Builder(activity)
        builder.setButton1Text(getString(R.string.alliance_teltevex_start_confirm))
        builder.setButton1Listener {
            OmegaUtil.trackClickEvent("ibt_gd_teltevex_waybill_open_confirm_ck","confirm_icon")
            // Before the selection route opens, the stored go-home address is replaced with an
            // AddrInfo that has a blank name and address and 0.0 coordinates.
            OrderSettingRepository.getInstance().saveGoHomeAddress(AddrInfo(
                mDestName = "",
                mDestAddress = "",
                mDestLat = 0.0,
                mDestLng = 0.0
            ))
            val url = "unidriver://telteVex/selected"
            RouterFacade.getRouter(url).open()
            // Confirm and cancel each dismiss the dialog themselves; only confirm saves the
            // address and navigates.
            dialog.dismiss()
        }
        builder.setButton2Text(getString(R.string.common_cancel))
        builder.setButton2Listener {
            OmegaUtil.trackClickEvent("ibt_gd_teltevex_waybill_open_cancel_ck","cancel_icon")
            dialog.dismiss()
        }
        builder.setUnionStyle(2)
        builder.setTextButtonStyle(2)
        dialog.setButtonGroup(builder.build())
        dialog.setCancelable(false)
        dialog.show()
    }

}
