/*
 * Header bar of the wallet home page: title, close button, menu list, loading indicator and a
 * colored bar behind them. setData colors the bar by freeze status and fills the menu, and
 * configTitle decides whether the close button shows. The page feeds each scroll delta to
 * onParentScroll. Scrolling fades the bar in while fading the passed background image out; outside
 * the Brazil client it also shrinks the title font and padding over the first 24dp. mVBar starts
 * transparent, and cacheAlpha and preOffset skip repeated work when a value has not changed.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3

import com.didi.payment.wallet.R
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.wallet.view.view.home.v3.menu.HomeMenu
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.Account
import com.didi.payment.wallet.global.wallet.view.view.home.v3.resp.HeadSection
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.configStatusBarHeight
import com.didi.payment.wallet_ui.loading.WalletLoadingProgressBar
import kotlin.math.min

/**
 * 首页标题
 */
class HomeHead @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mLlContent: LinearLayout
    private val mTvTitle: TextView
    private val mVBar: View
    private val mRvMenuList: HomeMenu

    private var mIvClose: ImageView
    private var mVClose: View
    private var mVLoading: WalletLoadingProgressBar

    /**
     * Starting value; the configStatusBarHeight callback replaces it, and configHeadScroll adds it
     * to the top padding.
     */
    private var statusBarHeight: Int = UiUtils.getStatusBarDirect(true)

    /**
     * 最大滚动偏移
     */
    private var maxOffset: Int = 0
    /**
     * Last offset applied by configHeadScroll; set to -1 in init so the first offset, even 0, is
     * applied.
     */
    private var preOffset = 0
    /**
     * Last applied alpha in whole percent; set to -1 in init so the first call always applies.
     */
    private var cacheAlpha = 0
    /**
     * Running sum of every dy since construction, never reset here.
     */
    private var lastY = 0

    init {
        inflate(context, R.layout.wallet_homev3_head_layout, this)
        mIvClose = findViewById(R.id.wallet_homev3_iv_close)
        mVClose = findViewById(R.id.wallet_homev3_v_close)

        mLlContent = findViewById(R.id.wallet_homev3_ll_content)
        mVBar = findViewById(R.id.wallet_homev3_v_bar)
        mTvTitle = findViewById(R.id.wallet_homev3_tv_title)
        mRvMenuList = findViewById(R.id.wallet_homev3_rv_menu_list)
        mVLoading = findViewById(R.id.wallet_homev3_v_loading)

        // 根据状态栏高度设置内容区域的内边距和标题显示
        mLlContent.configStatusBarHeight { statusBarH ->
            statusBarHeight = statusBarH
            val paddingLeft = UIUtil.dp2px(20f)
            // Brazil shows the title only in the driver client and pads 25dp top and 24dp right;
            // other clients always show it with 40dp top.
            if (WalletCommonParamsUtil.isBrazilClient()) {
                if (WalletCommonParamsUtil.isBrazilDriverClient()) {
                    mTvTitle.text = UiUtils.getString(R.string.wallet_homev3_Meu_saldo)
                    mTvTitle.visibility = VISIBLE
                } else {
                    mTvTitle.visibility = GONE
                }

                mLlContent.setPadding(
                    paddingLeft,
                    statusBarHeight + UIUtil.dp2px(25f),
                    UIUtil.dp2px(24f),
                    UIUtil.dp2px(30f)
                )
            } else {
                mTvTitle.visibility = VISIBLE
                mLlContent.setPadding(
                    paddingLeft, statusBarHeight + UIUtil.dp2px(40f), paddingLeft, UIUtil.dp2px(14f)
                )
            }

        }
        mVBar.alpha = 0f

        // Scroll distance over which the non-Brazil header goes from expanded to collapsed.
        maxOffset = UIUtil.dp2px(24f)
        preOffset = -1
        cacheAlpha = -1
    }

    private fun changeBgAlpha(ratio: Float, view: ImageView) {
        // Clamps to 0..1; e.g. 1.7 becomes 1 and -0.3 becomes 0.
        val newRatio = if (ratio !in 0f..1f) {
            (if (ratio >= 1) {
                1f
            } else {
                0f
            })
        } else {
            ratio
        }

        // 设置 alpha 为 0-1 直接,步长 0.01
        val newAlpha = (100 * newRatio).toInt()
        // Alpha is compared in 1% steps, so ratios 0.503 and 0.507 both map to 50 and the second
        // skips the view updates.
        if (newAlpha == cacheAlpha) {
            return
        }

        cacheAlpha = newAlpha
        mVBar.alpha = newRatio
        // The bar and the image cross-fade, so their alphas always add up to 1.
        view.alpha = 1f - newRatio
    }

    private fun configHeadScroll(offset: Int, view: ImageView) {
        if (preOffset == offset) {
            return
        }

        // 这里需要继续传递 offset
        preOffset = offset

        // onParentScroll clamps offset to 0..maxOffset, so ratio stays in 0..1; e.g. 12dp of
        // scroll gives 0.5.
        val ratio = offset.toFloat() / maxOffset
        changeBgAlpha(ratio, view)

        // 字体大小缩放: 字体从 24dp => 20dp
        val fontRatio = 24 - ratio * 4
        // At ratio 0.5 the title is 24 - 2 = 22dp.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtil.dp2pxF(fontRatio))

        // Top padding runs from the status bar plus 30dp to plus 14dp, and right padding from 20dp
        // to 16dp. Left and bottom padding keep their values, and the first call replaces the 40dp
        // top padding set in init.
        val paddingTop = statusBarHeight + UIUtil.dp2px(30 - ratio * 16)
        val paddingLeftAndRight = 20 - ratio * 4
        mLlContent.setPadding(
            mLlContent.paddingLeft,
            paddingTop,
            UIUtil.dp2px(paddingLeftAndRight),
            mLlContent.paddingBottom
        )
    }

    /**
     * 根据冻结状态返回标题栏背景
     */
    private fun getBgDrawable(account: Account?): Drawable {
        val freezeStatus = account?.freezeInfo?.freezeStatus ?: 0
        // Status 0, 3 or no data picks a client-specific color; any other status picks one shared
        // color.
        val color = if (freezeStatus == 0 || freezeStatus == 3) {
            (if (WalletCommonParamsUtil.isBrazilClient()) {
                Color.parseColor("#FFCA00")
            } else {
                Color.WHITE
            })
        } else {
            Color.parseColor("#FFEBEF")
        }

        return ColorDrawable(color)
    }

    /**
     * Without a listener, the close area calls onBackPressed only when its context is an Activity;
     * when showClose is false, the listener is ignored.
     */
    fun configTitle(showClose: Boolean, listener: OnClickListener? = null) {

        if (showClose) {
            mIvClose.visibility = VISIBLE
            mVClose.visibility = VISIBLE

            if (listener == null) {
                mVClose.click {
                    (it.context as? Activity)?.onBackPressed()
                }
            } else {
                mVClose.setOnClickListener(listener)
            }
        } else {
            mIvClose.visibility = GONE
            mVClose.visibility = GONE
        }
    }

    /**
     * Close goes GONE, while the bar and the loading view go INVISIBLE and keep their space. The
     * title turns INVISIBLE only if it was VISIBLE, so a GONE title stays collapsed, and the menu
     * shrinks to 21dp.
     */
    fun hiddeAllAndKeepHeight() {
        mVClose.visibility = GONE
        mVBar.visibility = INVISIBLE
        mVLoading.visibility = INVISIBLE
        if (mTvTitle.visibility == VISIBLE) {
            mTvTitle.visibility = INVISIBLE
        }

        mRvMenuList.updateLayoutParams {
            height = UIUtil.dp2px(21f)
        }
    }

    fun onParentScroll(dy: Int, ivBg: ImageView) {
        lastY += dy

        // Brazil only fades, over 200 px of raw scroll; e.g. lastY 100 gives alpha 0.5.
        if (WalletCommonParamsUtil.isBrazilClient()) {
            changeBgAlpha(lastY / 200f, ivBg)
        } else {
            // Clamping means scrolling past either end repeats the boundary value, which preOffset
            // then drops.
            val newOffset = min(0.coerceAtLeast(lastY), maxOffset)
            configHeadScroll(newOffset, ivBg)
        }
    }

    fun setData(data: HeadSection?, account: Account?) {
        // 设置背景
        mVBar.background = getBgDrawable(account)
        // Each menu item click sends that item's logData to the home tracer.
        mRvMenuList.setData(data?.headMenuList) {
            HomeV3TracerManager.trackHomeNavigation(it?.logData)
        }
    }

    fun hideLoading() {
        mVLoading.stop()
    }

    fun showLoading() {
        mVLoading.start()
    }


}
