/*
 * Renders the go-home destination setting: a header icon and title, a destination card, and a list
 * of highlighted remaining-count descriptions. onCreate takes an activity-scoped
 * GoHomeSettingViewModel and observes its modelData, and each emission goes to bindModel, which
 * redraws the header and card. onViewCreated binds the views before calling loadSetting, so they
 * exist before the model is rendered. Choosing a destination goes through viewModel.openSearch
 * with requestCode, and onActivityResult turns the returned POI into an AddrInfo for saveAddress.
 * Most views are also registered with DarkModeManager, with state objects that restyle them when
 * the theme changes.
 */
package com.didiglobal.driver.gsui.ordersettingV2.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import utils.ResourceUtils as ResourceColors
import com.didi.map.sug.business.data.POI
import com.didi.sdk.util.ResourceUtils
import com.didiglobal.driver.component.teltevex.TelteVexManager
import com.didiglobal.driver.core.support.util.SystemUtil2
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingActivityV2
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository
import com.didiglobal.driver.gsui.ordersettingV2.model.GoHomeSettingModel
import com.didiglobal.driver.gsui.ordersettingV2.viewmodel.GoHomeSettingViewModel
import com.didiglobal.driver.util.OmegaUtil
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButtonGroup
import app.darkmode.DarkModeManager
import map.settings.IndexState
import order.destination.AddrInfo
import order.destination.DestRemainingDesc
import order.destination.clearSavedDestination
import order.destination.hasSavedDestination
import order.destination.isValidDestination
import app.core.log.DriverLogger
import org.greenrobot.eventbus.EventBus
import app.search.ScreenUtil
import app.view.state.BackgroundColorState
import app.view.state.BackgroundOverlayState
import app.view.state.ColorFilterState
import app.view.state.TextColorState
import app.util13.ViewHelper.setTextColorRes
import ui.view.setVisible

class GoHomeSettingFragment : Fragment() {

    /**
     * Passed to viewModel.openSearch and matched in onActivityResult, so only results started from
     * this fragment are handled. The parameter of the same name shadows it there, hence
     * this.requestCode.
     */
    private val requestCode = 118

    private lateinit var title: GlobalTextView
    private lateinit var icon: ImageView
    private lateinit var infoIcon: ImageView
    private lateinit var destView: View
    private lateinit var destText: GlobalTextView
    private lateinit var destIcon: ImageView
    private lateinit var goHomeLayout: RelativeLayout
    private lateinit var destRemainingDescContainer: LinearLayout

    /**
     * Obtained through ViewModelProvider(requireActivity()), so the instance lives as long as the
     * hosting activity and is shared with anything that asks that activity for it.
     */
    private lateinit var viewModel: GoHomeSettingViewModel


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DriverLogger.getInstance().logPush("Sug finish with result code: $resultCode")
        // A cancelled result or a different request code is only logged. Null data is logged and
        // ignored, and a result without a "params_poi" extra saves nothing.
        if (resultCode == Activity.RESULT_OK && this.requestCode == requestCode) {
            data ?: kotlin.run {
                DriverLogger.getInstance().logPush("Result data is null")
                return
            }

            val poi =
                data.getParcelableExtra<POI>("params_poi")
            poi?.let {
                // Maps the POI's id, display name, latitude and longitude into AddrInfo in that
                // order.
                viewModel.saveAddress(AddrInfo(it.poiId, it.displayName, it.latitude, it.longitude))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(GoHomeSettingViewModel::class.java)
        // The observer is tied to the fragment's lifecycle, and LiveData delivers only while it is
        // started. That comes after onViewCreated has assigned the lateinit views bindModel uses.
        viewModel.modelData.observe(this) { model ->
            bindModel(model)
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent means the root's XML layout params are not applied; the
        // lint warning is suppressed for this.
        val root = inflater.inflate(R.layout.go_home_setting_fragment, null)
        val bgColor = Color.parseColor("#141414")
        // Gives the root a dark-mode background state built from the fixed color parsed above.
        DarkModeManager.instance.registerView(root, BackgroundColorState(root, bgColor), true)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        icon = view.findViewById(R.id.go_home_setting_icon)
        title = view.findViewById(R.id.go_home_setting_title)
        infoIcon = view.findViewById(R.id.go_home_setting_info_icon)
        destView = view.findViewById(R.id.go_home_setting_dest_card)
        destText = view.findViewById(R.id.go_home_setting_dest_text)
        destIcon = view.findViewById(R.id.go_home_setting_dest_icon)
        goHomeLayout = view.findViewById(R.id.go_home_layout)
        destRemainingDescContainer = view.findViewById(R.id.go_home_dest_remaining_desc_container)
        // Requested only after every view reference is bound, so the resulting model can be drawn.
        viewModel.loadSetting()
    }

    /**
     * Rebuilds the rows from scratch on each call; removeAllViews first keeps repeated binds from
     * stacking duplicates. A null or empty list, or a fragment without an activity, leaves the
     * container empty and hidden.
     */
    private fun updateDestRemainingDesc(list: List<DestRemainingDesc?>?) {
        val ctx = activity
        destRemainingDescContainer.removeAllViews()
        if (list.isNullOrEmpty() || ctx == null) {
            destRemainingDescContainer.setVisible(false)
            return
        }
        destRemainingDescContainer.setVisible(true)
        // Pixel size passed to buildHighlightedText for the highlighted part. It is separate from
        // the 14dp base text size set below.
        val textSize = ScreenUtil.dpToPx(ctx, 18f)
        for (desc in list) {
            // Null entries and blank content are skipped. If every entry is skipped, the container
            // stays visible but empty.
            if (desc == null) continue
            val content = desc.content
            if (ViewTextUtils.isBlank(content)) continue
            val params = LinearLayout.LayoutParams(-2, -2)
            val text = GlobalTextView(ctx)
            text.setTextColor(ResourceUtils.getColor(ctx, R.color.f_c_99))
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            params.bottomMargin = ScreenUtil.dpToPx(ctx, 7f)
            // A null or malformed highlightColor throws inside parseColor. Catching Throwable
            // covers both, and the row falls back to f_c_4.
            val color = try {
                Color.parseColor(desc.highlightColor)
            } catch (e: Throwable) {
                ResourceUtils.getColor(ctx, R.color.f_c_4)
            }
            text.text = ViewTextUtils.buildHighlightedText(content, color, textSize)
            // Keeps the original content, size and color so the row can rebuild its highlighted
            // text when the theme switches.
            DarkModeManager.instance.registerView(text, NightModeTextUpdater(text, content, textSize, color), true)
            destRemainingDescContainer.addView(text, params)
        }
    }

    private fun bindModel(model: GoHomeSettingModel?) {
        // header for dest setting
        val dest = model?.destination?.addrInfo?.takeIf { it.isValidDestination() }
        // No usable destination: shows the un-home icon, an empty name and the edit icon, and
        // makes the whole card clickable.
        dest ?: kotlin.run {
            icon.setImageResource(R.drawable.go_home_setting_un_home)
            setTextColorRes(title, R.color.f_c_1)
            val c = ResourceColors.getColor(R.color.global_color_tp_primary)
            DarkModeManager.instance.registerView(icon, ColorFilterState(icon, c), true)
            val ca = ResourceColors.getColor(R.color.global_color_tp_primary)
            DarkModeManager.instance.registerView(title, TextColorState(title, ca), true)
            destText.text = ""
            destIcon.setImageResource(R.drawable.go_home_setting_edit)
            destView.setOnClickListener {
                // While TelteVexManager reports fences, the click shows the confirmation popup
                // instead of opening search directly.
                if (TelteVexManager.getInstance().hasFences()) {
                    showStopTelteVexPopup()
                } else {
                    viewModel.openSearch(this, requestCode)
                    // Reports the remaining count from the model, or 3 when the model or its count
                    // is missing.
                    OmegaUtil.trackGoHomeDestinationClick(model?.destination?.dest_remaining_num ?: 3)
                }
            }
        }
        // Destination set: shows its name and the cancel icon. Tapping the name reopens search;
        // tapping the icon clears the destination.
        dest?.let { address ->
            icon.setImageResource(R.drawable.go_home_setting_home)
            setTextColorRes(title, R.color.f_ic_1a)
            val d = ResourceColors.getColor(R.color.global_color_ft_3)
            DarkModeManager.instance.registerView(icon, ColorFilterState(icon, d), true)
            val e = ResourceColors.getColor(R.color.global_color_ft_3)
            DarkModeManager.instance.registerView(title, TextColorState(title, e), true)
            destText.text = address.mDestName
            destIcon.setImageResource(R.drawable.go_home_setting_cancel)
            destText.setOnClickListener {
                viewModel.openSearch(this, requestCode)
                OmegaUtil.trackGoHomeDestinationClick(model?.destination?.dest_remaining_num ?: 3)
            }

            destIcon.setOnClickListener {
                // Clearing is done by saving an AddrInfo with empty id and name and zero
                // coordinates.
                val empty = AddrInfo("", "", .0, .0)
                viewModel.saveAddress(empty)
                OmegaUtil.trackGoHomeCancelClick()
            }
        }

        // update dest remaining desc
        updateDestRemainingDesc(model?.destination?.destRemainingDescList)

        // info
        infoIcon.setOnClickListener {
            val desc = getString(R.string.go_home_setting_tip_title)
            val content = getString(R.string.go_home_setting_tip_content)
            (activity as OrderSettingActivityV2).showDialog(desc, content)
            OmegaUtil.trackGoHomeInfoClick()
        }
        // Registers the card's dark-mode behaviour as one combined action on goHomeLayout. It
        // covers the icon tints, both background overlays and destText's colors.
        DarkModeManager.instance.registerView(
            goHomeLayout,
            DarkModeManager.combineActions(
                listOf(
                    ColorFilterState(destIcon, ResourceColors.getColor(R.color.global_color_tp_primary)),
                    BackgroundOverlayState(goHomeLayout, SystemUtil2.getDrawableById(R.drawable.go_home_setting_bg)),
                    ColorFilterState(infoIcon, ResourceColors.getColor(R.color.global_color_tp_primary)),
                    object : DarkModeManager.ThemeAction() {
                        // deactivate and apply swap the text and hint colors between
                        // global_color_ft_1 and global_color_tp_primary.
                        override fun deactivate() {
                            destText.setTextColor(ResourceColors.getColor(R.color.global_color_ft_1))
                            destText.setHintTextColor(ResourceColors.getColor(R.color.global_color_tp_primary))
                        }

                        override fun apply() {
                            destText.setTextColor(ResourceColors.getColor(R.color.global_color_tp_primary))
                            destText.setHintTextColor(ResourceColors.getColor(R.color.global_color_ft_1))
                        }
                    },
                    BackgroundOverlayState(destView, SystemUtil2.getDrawableById(R.drawable.ic_card_main_bg))
                )
            ),
            true
        )
        // change the state now
        model?.let {
            // When the model reports a saved destination, it is cleared first, then an IndexState
            // with lastIndex 0 is posted on the default EventBus.
            if (it.hasSavedDestination()) {
                it.clearSavedDestination()
                EventBus.getDefault().post(IndexState().also { s -> s.lastIndex = 0 })
            }
        }
    }

    private fun showStopTelteVexPopup() {
        // Does nothing once the fragment is detached from its activity.
        val ctx = activity ?: return
        OmegaUtil.trackShowEvent("ibt_gd_teltevex_stoparea_open_sw", "biz_card")
        val popupWindow = GlobalBottomPopupWindow(ctx, DarkModeManager.instance.isDarkActive)
        popupWindow.setTitleText(true, getString(R.string.gs_rs_item_teltevex_dialog_title), false)
        val content = GlobalTextView(ctx)
        content.text = getString(R.string.gs_rs_item_teltevex_dialog_desc)
        content.setNightMode(DarkModeManager.instance.isDarkActive)
        content.textSize = 16f
        val padding = ScreenUtil.dpToPx(ctx, 16f)
        content.setPadding(padding, 0, padding, 0)
        popupWindow.setContentView(content)

        //按钮
        val builder = GlobalButtonGroup.Builder(ctx)
        builder.setButton1Text(getString(R.string.gs_rs_item_teltevex_dialog_confirm))
        builder.setButton1Listener { v: View? ->
            OmegaUtil.trackClickEvent(
                "ibt_gd_teltevex_stoparea_open_confirm_ck",
                "confirm_icon"
            )
            // Confirming reloads the go-home setting through the repository, then opens search and
            // tracks the click the same way a card tap does.
            OrderSettingRepository.getInstance().loadGoHomeSetting()
            viewModel.openSearch(this, requestCode)
            // Reads the remaining count from the ViewModel's current value, since the popup has no
            // model parameter; 3 is used when it is absent.
            OmegaUtil.trackGoHomeDestinationClick(viewModel.modelData.value?.destination?.dest_remaining_num ?: 3)
            popupWindow.dismiss()
        }
        builder.setButton2Text(getString(R.string.activity_cancel))
        builder.setButton2Listener { v: View? ->
            OmegaUtil.trackClickEvent(
                "ibt_gd_teltevex_stoparea_open_cancel_ck",
                "cancel_icon"
            )
            popupWindow.dismiss()
        }
        builder.setUnionStyle(2)
        builder.setTextButtonStyle(2)
        popupWindow.setButtonGroup(builder.build())
        popupWindow.setCancelable(false)

        //显示
        popupWindow.show()
    }

    /**
     * Theme action for one description row. deactivate rebuilds the text with the server-supplied
     * highlight color, and apply uses global_color_ft_3; both keep the same content and pixel
     * size. A null view makes both calls no-ops.
     */
    class NightModeTextUpdater(
        private val view: GlobalTextView?,
        private val content: String?,
        private val size: Int,
        private val color: Int
    ) :
        DarkModeManager.ThemeAction() {

        override fun deactivate() {
            view?.text = ViewTextUtils.buildHighlightedText(
                content, color, size
            )
        }

        override fun apply() {
            view?.text = ViewTextUtils.buildHighlightedText(
                content, ResourceColors.getColor(
                    R.color.global_color_ft_3
                ), size
            )
        }
    }
}
