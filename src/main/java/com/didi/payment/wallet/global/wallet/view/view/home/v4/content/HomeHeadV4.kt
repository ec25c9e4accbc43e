/*
 * Builds the wallet home page header: a title bar with a back button, a loading indicator, a menu
 * row and a colored bar whose opacity follows scrolling. Callers fill it through setMenu and
 * setTitle, wire the back button with configClose, and forward scroll deltas to onParentScroll,
 * which cross-fades the bar against a HomeBgImageV4. setTitle and onParentScroll share lastY and
 * cacheAlpha to track the accumulated scroll offset and the last opacity step applied.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content

import com.didi.payment.wallet.R
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.didi.payment.base.utils.ktx.GsonKtx
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.model.resp.Config
import com.didi.payment.wallet.global.prepaidcard.StringUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v3.menu.HomeMenu
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.Account
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.HeadMenu
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.HeadSection
import com.didi.payment.wallet.global.wallet.view.view.home.v4.HomeV4TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v4.resp.RegionInfo
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.configStatusBarHeight
import com.didi.payment.wallet_ui.loading.WalletLoadingProgressBar

class HomeHeadV4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    // The layout must be inflated before the views below are looked up
    init {
        inflate(context, R.layout.layout_home_v4_head, this)
    }

    private val mVTop: View = findViewById(R.id.v_width_top)
    private val mIvBack: ImageView = findViewById(R.id.iv_back)
    private val mVBack: View = findViewById(R.id.v_back)
    private val mTvTitle: TextView = findViewById(R.id.tv_title)
    private val mVLoading: WalletLoadingProgressBar = findViewById(R.id.v_loading)
    private val mRvMenuList: HomeMenu = findViewById(R.id.rv_menu_list)
    private val mVBar: View = findViewById(R.id.v_bar)

    /**
     * Running sum of the scroll deltas passed to onParentScroll; an offset of 200 completes the
     * fade.
     */
    private var lastY: Int = 0

    var menuList: List<HeadMenu>? = null

    /**
     * Last applied opacity as a whole percentage from 0 to 100, kept so repeated identical alpha
     * updates can be skipped.
     */
    private var cacheAlpha = 0

    init {
        // The height delivered to the callback becomes the top spacer's layout height.
        mVTop.configStatusBarHeight { height ->
            mVTop.updateLayoutParams {
                this.height = height
            }
        }


        // This runs after the field initializer above, so the starting value is -1, outside 0 to
        // 100, and the first onParentScroll call always applies its alpha.
        cacheAlpha = -1
    }


    fun setMenu(info: RegionInfo?) {
        // Only the first region entry whose type is personalCardKey is used, and its data string
        // is parsed as HeadSection JSON. Any parse exception yields null, so a missing or
        // malformed entry leaves menuList null.
        val sec = info?.info?.firstOrNull { it?.type == HomeItemTypeConfig.personalCardKey }?.data?.let {
            try {
                GsonKtx.gson.fromJson(it, HeadSection::class.java)
            } catch (e: Exception) {
                null
            }
        }
        menuList = sec?.headMenuList
        menuList?.forEach { it?.updateBtnName() }
        // Each tapped menu item reports its logData to HomeV4TracerManager.
        mRvMenuList.setData(menuList) { menu->
            HomeV4TracerManager.trackHomeNavigation(menu?.logData)
        }
    }
    fun setTitle(account: Account?, config: Config?) {

        val name = account?.name


        // Brazil clients get 22dp title text and all others 24dp.
        mTvTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (HomeItemTypeConfig.isBrazilClient) 22F else 24F
        )
        // A null or empty name shows the config's brand name in bold. Otherwise every occurrence
        // of the literal substring name in the welcome string is replaced by the account name, so
        // "Hi name" becomes "Hi " followed by that name.
        if (name.isNullOrEmpty()) {
            mTvTitle.typeface = Typeface.DEFAULT_BOLD
            mTvTitle.text = config?.brandName
        } else {
            mTvTitle.typeface = Typeface.DEFAULT
            val welcomeStr = UiUtils.getString(R.string.sung_home_welcome_toast).replace("name", name)
            mTvTitle.text =
                StringUtils.handleSpecialText(welcomeStr, StringUtils.BoldFont())
        }

        mVBar.background = getBgDrawable(account)

        if (lastY > 200) {
            // Clamp the scroll offset to the end of the fade range
            lastY = 200
        }

    }

    /**
     * A null account or freeze info counts as status 0. Statuses 0 and 3 on a Brazil client get
     * the yellow color; every other case keeps -1, which as an ARGB int is opaque white.
     */
    private fun getBgDrawable(account: Account?): Drawable {
        var bgColor = -1
        val freezeStatus = account?.freezeInfo?.freezeStatus ?: 0
        if (freezeStatus == 0 || freezeStatus == 3){
            if (HomeItemTypeConfig.isBrazilClient) {
                bgColor = Color.parseColor("#FFE48F") // 黄色背景
            }
        }
        return ColorDrawable(bgColor)
    }

    fun configClose(isShow: Boolean, listener: OnClickListener? = null) {
        if (isShow) {
            mIvBack.visibility = VISIBLE
            mVBack.visibility = VISIBLE
            // With no listener, the back area calls onBackPressed only when the view's context is
            // an Activity; with any other context the click does nothing.
            if (listener == null) {
                mVBack.click {
                    (it.context as? Activity)?.onBackPressed()
                }
            } else {
                mVBack.setOnClickListener(listener)
            }
        } else {
            // Hiding only changes visibility, and any listener set earlier stays attached.
            mIvBack.visibility = GONE
            mVBack.visibility = GONE
        }
    }

    fun onParentScroll(scrollY: Int, ivBg: HomeBgImageV4) {
        // Deltas accumulate, so the fade follows the total offset: lastY 50 gives 0.25, lastY 260
        // gives 1, and a negative total gives 0.
        lastY += scrollY
        var value = (lastY / 200F)
        if (value !in 0.0..1.0) value = if (value >= 1) 1F else 0F
        val intValue = (value * 100).toInt()
        // Changes smaller than one percent are skipped: 0.251 and 0.259 both give 25, so the
        // second of those calls returns early.
        if (intValue == cacheAlpha) {
            return
        }
        cacheAlpha = intValue
        // The bar fades in as the background image fades out by the same amount, so their alphas
        // always sum to 1.
        mVBar.alpha = value
        ivBg.alpha = 1F - value
    }

    fun showLoading() {
        mVLoading.start()
    }

    fun hideLoading() {
        mVLoading.stop()
    }
}
