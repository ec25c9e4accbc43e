/*
 * Renders the empty-list row, choosing an icon and tip from EmptyItemData and possibly running a
 * countdown on the retry button. The countdown state is mSleepTime plus one shared runnable posted
 * through HandlerUtils. updateRetryText shows the current value, decrements it and reposts after
 * one second. refresh cancels any pending tick before rebinding, so a recycled holder does not
 * carry an old countdown. inflate must run before refresh, since it assigns the lateinit views.
 */
package com.didi.gsui.economy.brarinor.item

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.util.HandlerUtils
import com.didiglobal.driver.util.ViewTextUtils
import com.didiglobal.omegasdkadapter.OmegaSDKAdapter
import app.darkmode.DarkModeManager
import flags.EmptyRetryEvent
import bargain.model.EmptyItemData
import me.prinevio.easyadapterlib.base.BaseEasyViewHolder
import org.greenrobot.eventbus.EventBus
import utils.ResourceUtils as ResourceColors
import app.view.state.TextColorState
import listitem.ListItem as DataWrapper

/**
 * 空视图 ViewHolder
 * 用于显示空数据（如订单列表为空、加载倒计时等）
 * @property mImg 空状态图标
 * @property mTips 提示文本
 * @property mRetryBtn 重试按钮
 * @property mSleepTime 倒计时秒数（防刷新间隔）
 */
class EmptyItemViewHolder(
    context: Context, itemView: View, recycler: RecyclerView
) : BaseEasyViewHolder<EmptyItemData>(context, itemView, recycler) {

    private lateinit var mImg: ImageView
    private lateinit var mTips: TextView
    private lateinit var mRetryBtn: TextView

    /**
     * Seconds left on the retry countdown; a click is accepted only at zero or below, and a
     * negative value ends the tick loop.
     */
    private var mSleepTime = 0

    /**
     * A single runnable instance is reused so that removeCallbacks in refresh can cancel whatever
     * tick is pending.
     */
    private val runnable = Runnable { updateRetryText() }

    /**
     * 初始化视图，并注册深色模式样式（背景/文字颜色）
     */
    override fun inflate() {
        mImg = mItemView.findViewById(R.id.error_img)
        mTips = mItemView.findViewById(R.id.error_tips)
        mRetryBtn = mItemView.findViewById(R.id.retry_btn)
        // 深色可适配
        val states = arrayOf<DarkModeManager.ThemeAction>(
            TextColorState(mTips, ResourceColors.getColor(R.color.homecontroller_777777)),
            object : DarkModeManager.ThemeAction() {
                override fun apply() {
                    mRetryBtn.setTextColor(ResourceColors.getColor(R.color.homecontroller_FFFFFF))
                    mRetryBtn.setBackgroundResource(R.drawable.brarinor_dark_stoke)
                }

                override fun deactivate() {
                    mRetryBtn.setTextColor(ResourceColors.getColor(R.color.homecontroller_333333))
                    mRetryBtn.setBackgroundResource(R.drawable.brarinor_stoke)
                }

            }

        )
        DarkModeManager.registerView(
            mItemView, DarkModeManager.combineActions(states.toList()), true
        )
    }

    /**
     * 刷新数据
     * @param data 空数据包装类（含倒计时标志、提示文本等）
     * 点击重试按钮时上报埋点："ibt_gd_triptickerlist_atualizar_ck"（无参数）
     */
    override fun refresh(data: DataWrapper<EmptyItemData>?) {
        // Resetting before reading data means a null wrapper or payload leaves a plain, clickable
        // retry label with no tick running.
        mSleepTime = 0
        HandlerUtils.removeCallbacks(runnable)
        mRetryBtn.text = ViewTextUtils.getStringRes(R.string.label_try_again)
        data?.data?.run {
            if (enabled) {
                mTips.text = ViewTextUtils.getStringRes(R.string.room_no_orders)
                mImg.setImageResource(R.drawable.pls_empty_sleep_icon)
                // A countdown of 0 or less keeps the plain retry label and posts no tick.
                mSleepTime = count
            } else {
                mTips.text = ViewTextUtils.getStringRes(R.string.empty_trip_hub_tips_sleep)
                mImg.setImageResource(R.drawable.pls_empty_error_icon)
            }
            // A non-blank name overrides the tip chosen in either branch above.
            if (!ViewTextUtils.isBlank(name)) {
                mTips.text = name
            }
        }

        // mSleepTime is read at click time, so clicks do nothing while the countdown is still
        // positive.
        mRetryBtn.setOnClickListener {
            if (mSleepTime <= 0) {
                OmegaSDKAdapter.trackEvent("ibt_gd_triptickerlist_atualizar_ck")
                EventBus.getDefault().post(EmptyRetryEvent())
            }
        }
        // Starts the tick loop; it then reposts itself from updateRetryText.
        if (mSleepTime > 0) {
            updateRetryText()
        }
    }

    /**
     * 更新重试按钮倒计时文本
     * 每秒更新一次，倒计时结束显示"重试"
     */
    private fun updateRetryText() {
        // Trace with count 3: the button shows "(3S)", "(2S)", "(1S)" and then the plain label.
        // Because the decrement follows the display, mSleepTime is already 0 while "(1S)" is
        // shown. After the plain label it is -1, so the next posted tick returns here without
        // reposting.
        if (mSleepTime < 0) return

        if (mSleepTime == 0) {
            mRetryBtn.text = ViewTextUtils.getStringRes(R.string.label_try_again)
        } else {
            mRetryBtn.text = (ViewTextUtils.getStringRes(R.string.label_try_again) + "  (" + mSleepTime + "S)")
        }
        mSleepTime--
        HandlerUtils.postDelayed(runnable, 1000)
    }
}
