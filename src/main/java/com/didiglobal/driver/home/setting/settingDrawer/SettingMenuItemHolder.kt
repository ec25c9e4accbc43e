/*
 * Binds one settings-drawer menu entry to its row view and decides where a tap on the row leads.
 * The constructor finds the child views, stores the holder as the view's tag and adds an
 * attach-state listener. That listener drops the holder's EventBus registration when the row
 * detaches and restores it on reattach while the drawer V2 flag is still set. bindItem fills the
 * row through bindMenuItem, which also registers the holder for events when the entry id is 12,
 * and then installs a click handler that picks a destination by entry id. updateDividers picks the
 * row background from the row's place in its group. onDrawerMenuShow reacts to ToggleState by
 * possibly showing a tip over the title, then clears the flag and unregisters.
 */
package com.didiglobal.driver.home.setting.settingDrawer

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.darkmode.DarkModeManager
import app.image.ImageLoadHelper
import app.omega.DriverStatusManager
import app.router.RouterFacade
import app.view.state.BackgroundColorState
import app.view.state.ColorFilterState
import viewstate.IconUrlState
import app.view.state.TextColorState
import com.didi.sdk.util.ToastHelper
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.gsui.ordersettingV2.OrderSettingRepository
import com.didiglobal.driver.gsui.ordersettingV2.storage.OrderSettingV2Preference
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.main.solrovia.SolroViaGuideActivity
import com.didiglobal.driver.main.solrovia.SolroViaInfoActivity
import com.didiglobal.driver.util.OmegaUtil
import com.didiglobal.driver.util.EWalletJumper
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.ui.text.GlobalTextView
import melbeza.DriverPreferences
import viewbackground.ViewBackgroundHelper
import map.settings.ToggleState
import map.settings.VisibilityState
import order.destination.hasSavedDestination
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ui.view.setVisible
import popup.TipPopup

/**
 * The context given here is the one used to start activities, show toasts and build the tip popup.
 */
class SettingMenuItemHolder(convertView: View, context: Context) : BaseSettingHolder(context) {

    private val mRlContainer: RelativeLayout = convertView.findViewById(R.id.rl_container)
    private val mIvIcon: ImageView = convertView.findViewById(R.id.iv_icon)
    private val mTvTitle: GlobalTextView = convertView.findViewById(R.id.tv_title)
    private val mIvArrow: ImageView = convertView.findViewById(R.id.iv_arrow)
    private val mTvSubTitle: GlobalTextView = convertView.findViewById(R.id.tv_sub_title)
    private val mTvTypeName: GlobalTextView = convertView.findViewById(R.id.tv_type_name)
    /**
     * The click handler reads this view's visibility at tap time and reports it as the red-dot
     * state, so it must match what bindMenuItem last set.
     */
    private val mIvNewReddot: ImageView = convertView.findViewById(R.id.iv_new_red_dot)
    /**
     * setBgResource shows or hides the top divider; the bottom divider is never hidden here and
     * only gets its colors in updateDividers.
     */
    private val mItemTopDivider: View = convertView.findViewById(R.id.item_top_divider)
    private val mItemBottomDivider: View = convertView.findViewById(R.id.item_bottom_divider)
    private val mContext: Context
    /**
     * True only when a detach really removed a registration, so reattaching re-registers only
     * holders that were registered before, such as id 12 rows.
     */
    private var mUnregisteredOnDetach = false

    init {
        mContext = context
        // Stores the holder on the row view so code holding the view can get it back through
        // getTag.
        convertView.setTag(this)
        convertView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (mUnregisteredOnDetach) {
                    mUnregisteredOnDetach = false
                    // The flag is checked again because the one-time tip may already have been
                    // handled; the isRegistered check matters because EventBus throws when the
                    // same subscriber registers twice.
                    if (OrderSettingV2Preference.getInstance().getMenuDrawerV2Flag() && !EventBus.getDefault().isRegistered(this@SettingMenuItemHolder)) {
                        EventBus.getDefault().register(this@SettingMenuItemHolder)
                    }
                }
            }

            // EventBus keeps a strong reference to a registered subscriber, so without this a
            // detached row and its views stay reachable and keep getting events.
            override fun onViewDetachedFromWindow(v: View) {
                if (EventBus.getDefault().isRegistered(this@SettingMenuItemHolder)) {
                    EventBus.getDefault().unregister(this@SettingMenuItemHolder)
                    mUnregisteredOnDetach = true
                }
            }
        })
    }

    /**
     * vis applies only to the top divider: updateDividers passes VISIBLE for top and middle rows
     * and GONE for single and bottom rows.
     */
    private fun setBgResource(normaBg: Int, pressedBg: Int, vis: Int) {
        ViewBackgroundHelper.setBackgrounds(mRlContainer, normaBg, pressedBg)
        mItemTopDivider.setVisibility(vis)
    }

    override fun bindItem(menuItem: NIndexSettingInfoV2.MenuItem) {
        // The exposure is tracked on every bind, so a recycled row bound again reports again.
        HomeOmegaUtil.trackTripAssistBtnSw(null, menuItem.id)
        menuItemData = menuItem
        bindMenuItem(menuItem)

        // The listener captures this bind's menuItem; ids 8, 4 and 9 return early, while id 11
        // posts a VisibilityState and then falls through to the shared URL or router branch below.
        mRlContainer.setOnClickListener { view ->
            val hasReddot = mIvNewReddot.getVisibility() == View.VISIBLE
            OmegaUtil.trackSidebarTripGuideClick(menuItem.id, hasReddot)
            // Only the item's flag is cleared here; the red dot view stays as it is until the next
            // bind reads isNewFlagShown again.
            menuItem.clearNewFlag()
            // Id 8 needs the driver online. The first tap while online opens the guide screen and
            // sets the preference, later taps open the info screen, and when offline only a toast
            // is shown.
            if (menuItem.id == 8) {
                if (DriverStatusManager.getInstance().isOnline()) {
                    val showFlag = DriverPreferences.getInstance2().getFlag("open_ride_guide_show_flag", false)
                    if (!showFlag) {
                        DriverPreferences.getInstance2().setFlag("open_ride_guide_show_flag", true)
                        val intent = Intent(mContext, SolroViaGuideActivity::class.java)
                        mContext.startActivity(intent)
                    } else {
                        val intent = Intent(mContext, SolroViaInfoActivity::class.java)
                        mContext.startActivity(intent)
                    }
                } else{
                    ToastHelper.showShortInfo(mContext, R.string.work_status_passenger_error)
                }
                return@setOnClickListener
            } else if (menuItem.id == 4) {
                EWalletJumper.jump(mContext, menuItem.menuRouter, menuItem.menuUrl, "sidebar")
                return@setOnClickListener
            } else if (menuItem.id == 9) {
                // Id 9 prefers its web URL; with an empty URL it opens a fixed page through
                // openPage and still passes the empty menuUrl.
                if (!TextUtils.isEmpty(menuItem.menuUrl)) {
                    WebUtils.openWebView(mContext, menuItem.menuUrl, false);
                } else {
                    WebUtils.openPage(mContext, "zaldanix://reward/index", menuItem.menuUrl, null);
                }
                return@setOnClickListener
            }else if (menuItem.id == 11) {
                EventBus.getDefault().post(VisibilityState(false))
            }

            // A non-empty menuUrl takes priority over menuRouter. With no URL, the router is
            // started, and id 3 adds source_trip_picker set to 1.
            if (!TextUtils.isEmpty(menuItem.menuUrl)) {
                WebUtils.openWebView(mContext, menuItem.menuUrl, false)
            } else {
                if (menuItem.id == 3) {
                    RouterFacade.getRouter(menuItem.menuRouter).putExtra("source_trip_picker", 1).start(mContext);
                }else {
                    RouterFacade.getRouter(menuItem.menuRouter).start(mContext);
                }
            }
        }
    }

    private fun bindMenuItem(menuItem: NIndexSettingInfoV2.MenuItem) {
        mTvTitle.setText(menuItem.menuTitle)
        mTvSubTitle.setText(menuItem.menuSubTitle)
        ImageLoadHelper.loadNoAnimation(mContext, mIvIcon, menuItem.menuIcon)
        // Loads the light icon now and hands DarkModeManager both the light and the dark URL for
        // the icon.
        DarkModeManager.bindView(mIvIcon, IconUrlState(mIvIcon, menuItem.menuIcon, menuItem.menuIconDark))
        mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.GBL01))
        DarkModeManager.bindView(mTvTitle, TextColorState(mTvTitle, darkTextColor))
        DarkModeManager.bindView(mTvTypeName, TextColorState(mTvTypeName, darkTextColor))
        DarkModeManager.bindView(mTvSubTitle, TextColorState(mTvSubTitle, darkTextColor))
        mTvTypeName.setText(menuItem.menuRightText)
        mIvArrow.setImageResource(R.drawable.drawable_arrow_right_line)
        DarkModeManager.bindView(mIvArrow, ColorFilterState(mIvArrow, mContext.getResources().getColor(R.color.dark_GWW01)))

        // Red-dot rules: id 11 shows it when a go-home setting exists and has a saved destination;
        // id 12 when the listen-mode wrapper exists and reports a new item; every other id follows
        // the item's new flag.
        val isRedDotShown = when (menuItem.id) {
            11 -> {
                val goHomeSetting = OrderSettingRepository.getInstance().getGoHomeSetting()
                null != goHomeSetting && goHomeSetting.hasSavedDestination()
            }
            12 -> {
                // Registering here is what lets onDrawerMenuShow receive ToggleState, and it
                // happens only for id 12 rows while the drawer V2 flag is set.
                if (OrderSettingV2Preference.getInstance().getMenuDrawerV2Flag() && !EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
                val cybeNoWrapper = OrderSettingRepository.getInstance().listenModeWrapper
                cybeNoWrapper != null && cybeNoWrapper.hasNewItem
            }
            else -> menuItem.isNewFlagShown()
        }

        mIvNewReddot.setVisible(isRedDotShown)
    }

    /**
     * A row is single when position is 0 and isEnd is true, top when only position is 0, bottom
     * when only isEnd is true, and middle otherwise. For example, a three-row group gives top,
     * middle, bottom, and only the first two show a top divider.
     */
    fun updateDividers(position: Int, isEnd: Boolean) {
        DarkModeManager.bindView(mItemTopDivider, BackgroundColorState(mItemTopDivider, mContext.getResources().getColor(R.color.LC01), mContext.getResources().getColor(R.color.dark_GLC01))) // 分割线
        DarkModeManager.bindView(mItemBottomDivider, BackgroundColorState(mItemBottomDivider, mContext.getResources().getColor(R.color.LC02), mContext.getResources().getColor(R.color.dark_GLC02))) // 分割线
        if (position == 0 && isEnd) {
            setBgResource(R.drawable.bg_setting_single_item, R.drawable.bg_setting_single_item_pressed, View.GONE)
        } else if (position == 0) {
            setBgResource(R.drawable.bg_setting_top_item, R.drawable.bg_setting_top_item_pressed, View.VISIBLE)
        } else if (isEnd) {
            setBgResource(R.drawable.bg_setting_bottom_item, R.drawable.bg_setting_bottom_item_pressed, View.GONE)
        } else {
            setBgResource(R.drawable.bg_setting_center_item, R.drawable.bg_setting_center_item_pressed, View.VISIBLE)
        }
    }

    /**
     * Runs only while registered. An enabled toggle with the flag set shows the tip only if the
     * title's on-screen x and y are both above zero; at (0, 240) the popup is skipped. The flag is
     * cleared either way, so the tip is tried at most once. A disabled toggle also clears the flag
     * and unregisters, and an enabled toggle with the flag already cleared changes nothing.
     */
    @Subscribe
    fun onDrawerMenuShow(action: ToggleState) {
        if (action.enabled && OrderSettingV2Preference.getInstance().getMenuDrawerV2Flag()) {
            val position = IntArray(2)
            mTvTitle.getLocationOnScreen(position)
            if (position[0] > 0 && position[1] > 0) {
                val tipWindow = TipPopup(mContext)
                tipWindow.setMessage(ViewTextUtils.getStringRes(R.string.tips_order_setting_v2))
                tipWindow.setOutsideTouchable(false)
                tipWindow.setFocusable(true)
                tipWindow.showAt(mTvTitle, 0, 0)
            }
            OrderSettingV2Preference.getInstance().setMenuDrawerV2Flag(false)
            // mUnregisteredOnDetach stays false after this, and the flag is now cleared, so a
            // later detach and reattach does not register again.
            EventBus.getDefault().unregister(this)
        } else if (!action.enabled) {
            OrderSettingV2Preference.getInstance().setMenuDrawerV2Flag(false)
            EventBus.getDefault().unregister(this)
        }
    }

}
