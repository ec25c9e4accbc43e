/*
 * Builds a vertical column of icon cards for a side tool bar, left when type is 1 and right when
 * type is 2. refreshMenus is the entry point: it takes that side's menu list from
 * SettingInfoHolder, or else from a JSON copy kept in DriverInfoPreferences, and then asks
 * HomeTipsManager to show that side's tips. buildMenus rebuilds the child views only when the list
 * differs from the last one, queuing a bubble tip per card. Each card opens a link through
 * RouterFacade and is tracked through HomeOmegaUtil. The user_report card's visibility follows
 * ChatSettings.shouldHide, re-checked by a ReportStateListener registered only while the view is
 * attached to a window.
 */
package com.didiglobal.driver.home.component.pelretra.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.darkmode.DarkModeManager
import app.router.RouterFacade
import viewstate.IconUrlState as PickUpTipsHandler
import com.didiglobal.driver.core.support.config.DriverInfoPreferences
import com.didiglobal.driver.core.support.util.GsonProvider
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.component.guide.HomeTipsManager
import com.didiglobal.driver.home.setting.settingDrawer.NIndexSettingInfoV2
import com.didiglobal.driver.home.setting.settingDrawer.SettingInfoHolder
import app.image.ImageLoadHelper
import app.util13.DimenResolver
import utils.ResourceUtils as ResourceColors
import app.util13.ViewHelper
import landscape.ChatSettings
import landscape.TabletLandscapeListeners
import app.core.config.ElevationUtils as ViewStyler
import java.lang.ref.WeakReference

/**
 * link 为 menuUrl 或 menuRouter 中有值的一个，如果都没有值，则 link 为 null
 */
class ConfigToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last list passed to buildMenus; the != check there uses equals, so an equal list skips the
     * rebuild.
     */
    private var mMenuItems: List<NIndexSettingInfoV2.MenuItem?>? = null
    /**
     * Set only when a built item's menuIdentification is user_report, so
     * updateUserReportVisibility has a card to show or hide.
     */
    private var mUserReportView: View? = null
    /**
     * Created once in init; onAttachedToWindow adds it to ChatSettings and onDetachedFromWindow
     * removes it.
     */
    private var mReportListener: TabletLandscapeListeners.OrientationListener? = null

    init {
        orientation = VERTICAL
        mReportListener = ReportStateListener(context, this)
    }

    /**
     * 从本地获取配置的icon加载
     *
     * @param type
     */
    private fun loadMenusFromConfig(type: Int) {
        // The default is an empty string, so a missing key falls through the isEmpty check and
        // nothing is built.
        val mJsonText = DriverInfoPreferences
            .getInstance()
            .getString(
                "menu_index_response_json",
                ""
            )
        if (!TextUtils.isEmpty(mJsonText)) {
            // A parse failure is swallowed, leaving the current cards as they are.
            try {
                val response =
                    GsonProvider.getGson()
                        .fromJson(
                            mJsonText,
                            NIndexSettingInfoV2::class.java
                        )
                if (response != null) {
                    // Any type other than 1 or 2 builds nothing.
                    when (type) {
                        1 -> buildMenus(type, response.indexLeftMenus)
                        2 -> buildMenus(type, response.indexRightMenus)
                    }
                }
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * 添加气泡
     * @param type 1：左侧工具栏  2：右侧工具栏
     * @param view
     */
    private fun showMenuBubble(type: Int, view: View, menu: NIndexSettingInfoV2.MenuItem) {
        val openBubble: Boolean = menu.menuBubbleShow
        val tipsText: CharSequence? = menu.menuBubbleText
        // A bubble is queued only when menuBubbleShow is true and the text is non-empty.
        if (!openBubble || TextUtils.isEmpty(tipsText)) {
            return
        }
        // Type 1 with menu id 7 gives "side_tool_1_7" and tip type 2; type 2 gives tip type 3, the
        // same values refreshMenus passes to showTips.
        val tipId = "side_tool_" + type + "_" + menu.id
        val tipType =
            if (type == 1) 2 else 3
        val tipInfo = HomeTipsManager.TipInfo(
            tipType,
            tipId,
            WeakReference(view),
            menu.menuBubbleText,
            menu.menuBubbleTextType
        )
        HomeTipsManager.getInstance().addTip(tipInfo)
    }

    private fun buildMenus(
        type: Int,
        menuItems: List<NIndexSettingInfoV2.MenuItem?>?
    ) {
        // All children are removed before the null check, so a changed list that is null leaves
        // the bar empty.
        if (mMenuItems != menuItems) {
            mMenuItems = menuItems
            removeAllViews()
            if (menuItems != null) {
                for (menuItem in menuItems) {
                    if (menuItem == null) {
                        continue
                    }
                    // Each card is 50dp square with 12dp start and end margins, a 16dp bottom
                    // margin and a 20dp corner radius.
                    val cardView = CardView(context)
                    val layoutParams = LayoutParams(
                        DimenResolver.dpToPx(50),
                        DimenResolver.dpToPx(50)
                    )
                    layoutParams.marginStart = DimenResolver.dpToPx(12)
                    layoutParams.marginEnd = DimenResolver.dpToPx(12)
                    layoutParams.bottomMargin = DimenResolver.dpToPx(16)
                    cardView.layoutParams = layoutParams
                    cardView.setCardBackgroundColor(ResourceColors.getColor(R.color.text_black_op3))
                    cardView.radius = DimenResolver.dpToPx(20).toFloat()
                    val ivIcon = ImageView(context)
                    val params = LayoutParams(
                        DimenResolver.dpToPx(50),
                        DimenResolver.dpToPx(50)
                    )
                    params.gravity = Gravity.CENTER
                    ivIcon.layoutParams = params
                    // The light icon loads at once; the DarkModeManager binding holds both the
                    // light and the dark URL for the icon.
                    ImageLoadHelper.loadNoAnimation(ivIcon.context, ivIcon, menuItem.menuIcon)
                    // 设置暗黑图标
                    DarkModeManager.bindView(
                        ivIcon, PickUpTipsHandler(
                            ivIcon,
                            menuItem.menuIcon,
                            menuItem.menuIconDark
                        )
                    )
                    cardView.addView(ivIcon)
                    ViewStyler.applyShadow(
                        cardView,
                        DimenResolver.dpToPx(10).toFloat(), ResourceColors.getColor(R.color.text_white)
                    )

                    // 添加气泡
                    showMenuBubble(type, cardView, menuItem)
                    // menuUrl wins over menuRouter: an empty url with router "x" gives "x", and
                    // both empty give null.
                    val link = if (!TextUtils.isEmpty(menuItem.menuUrl)) {
                        menuItem.menuUrl
                    } else if (!TextUtils.isEmpty(menuItem.menuRouter)) {
                        menuItem.menuRouter
                    } else {
                        null
                    }
                    // Navigation runs only for a non-empty link, but the click is tracked either
                    // way, with link possibly null.
                    cardView.setOnClickListener { v ->
                        if (!TextUtils.isEmpty(link)) {
                            RouterFacade.getRouter(link).start()
                        }
                        HomeOmegaUtil.trackMapAllIconCk(type, menuItem.id, link)
                    }
                    // Exposure is tracked once per built card, so an unchanged list that skips the
                    // rebuild logs nothing.
                    HomeOmegaUtil.trackMapAllIconSw(type, menuItem.id, link)
                    addView(cardView)
                    // The user_report card's visibility is set as soon as it is built, not only
                    // later from the listener.
                    if (TextUtils.equals(
                            "user_report",
                            menuItem.menuIdentification
                        )
                    ) {
                        mUserReportView = cardView
                        updateUserReportVisibility()
                    }
                }
            }
        }
    }

    /**
     * 刷新菜单
     *
     * @param type 1：左侧工具栏  2：右侧工具栏
     */
    fun refreshMenus(type: Int) {
        // Server setting info takes priority; the stored JSON is read only when none is held.
        val mIndexSettingInfoV2: NIndexSettingInfoV2? =
            SettingInfoHolder.getInstance().getSettingInfo()
        if (mIndexSettingInfoV2 != null) {
            when (type) {
                1 -> buildMenus(type, mIndexSettingInfoV2.indexLeftMenus)
                2 -> buildMenus(type, mIndexSettingInfoV2.indexRightMenus)
            }
        } else {
            // 取不到服务端返回，重试从本地取配置
            loadMenusFromConfig(type)
        }

        // Runs after buildMenus has queued this side's bubbles; 2 is the left bar's tip type and 3
        // the right's.
        when (type) {
            1 -> HomeTipsManager.getInstance().showTips(2)
            2 -> HomeTipsManager.getInstance().showTips(3)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ChatSettings.getInstance().addListener(mReportListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ChatSettings.getInstance().removeListener(mReportListener)
    }

    /**
     * The card is hidden when shouldHide returns true and shown otherwise.
     */
    private fun updateUserReportVisibility() {
        val isReportVersion = ChatSettings.getInstance().shouldHide(context)
        ViewHelper.setVisible(mUserReportView, !isReportVersion)
    }

    companion object {
        /**
         * 刷新用户反馈的显示、隐藏
         * @param view
         */
        fun refreshUserReport(view: ConfigToolsView) {
            // Lets ReportStateListener reach the private visibility check.
            view.updateUserReportVisibility()
        }
    }
}
