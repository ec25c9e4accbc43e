/*
 * Shows a reward dispatch card as a bottom popup over the current activity, filled from a
 * RewardDispatchInfo. bind stores the info, styles the views through updateContent, wires the
 * detail link and a status-dependent action button, and premeasures the card. show then needs
 * bound, valid info and a card not already up: it marks hot areas on the map sized from the card
 * height and places the popup at the bottom. show and dismiss each send a local broadcast with the
 * visibility flag, and the accept button's request reports back through DispatchCallback.
 */
package app.reward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.driver.proxy.ActivityRouter
import app.driver.proxy.UserSession
import app.services.ServiceLocator
import app.ui.util.ScreenUtil
import app.ui.util.ToastUtil
import broadcast.RewardBroadcast
import com.didi.common.map.CommonMap
import com.didi.map.sdk.homepage.HomePageController
import com.didi.map.sdk.homepage.dispatch.model.DispatchInfoModel
import com.didi.map.sdk.homepage.dispatch.model.RewardDispatchInfo
import com.didi.map.sdk.homepage.util.ColorUtil
import com.didi.map.sdk.homepage.util.DispatchTracker
import com.didi.map.sdk.homepage.util.MapElementSetUtil
import com.didi.map.sdk.homepage.util.RewardDispatchMapUtil
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.ui.text.GlobalTextView
import com.didiglobal.ui.widget.GlobalButtonGroup
import com.global.didi.elvish.DateStyle
import com.global.didi.elvish.TimeStyle
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import driver.support.LoadingManager
import jump.SchedulingJumpService
import formatter.DistanceFormatter
import ui.DispatchApi
import java.util.HashMap

/**
 * The popup is placed only when context is an Activity, because show uses its window's decor view
 * as the anchor.
 */
class RewardCard(
    private val context: Context,
    private val map: CommonMap
) {

    /**
     * Inflated once with no parent; the child views below are looked up once and reused by every
     * bind and updateContent call.
     */
    private val rootView: View =
        View.inflate(context, R.layout.driver_home_page_reward_dispatch_card, null)
    private val mClose: ImageView = rootView.findViewById(R.id.iv_reward_dispatch_card_close)
    private val mIvLeftIcon: ImageView = rootView.findViewById(R.id.iv_reward_dispatch_card_left_icon)
    private val mTvLeftContent: GlobalTextView = rootView.findViewById(R.id.tv_reward_dispatch_card_left_content)
    private val mTvRightContent: GlobalTextView = rootView.findViewById(R.id.tv_reward_dispatch_card_right_content)
    private val mLlIconContainer: LinearLayout = rootView.findViewById(R.id.ll_reward_dispatch_card_icon_container)
    private val mTvContentDetail: GlobalTextView = rootView.findViewById(R.id.tv_reward_dispatch_card_content_detail)
    private val mButtonGroup: GlobalButtonGroup = rootView.findViewById(R.id.bg_reward_dispatch_card_button_group)

    /**
     * The WRAP_CONTENT height is only a start value: show replaces it with the card's measured
     * height each time it opens.
     */
    private val popupWindow: PopupWindow = PopupWindow(rootView,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * bind sets both fields to the same info. updateContent reads boundInfo, while show and close
     * tracking read currentInfo, which is set only at the end of bind.
     */
    private var boundInfo: RewardDispatchInfo? = null

    private var currentInfo: RewardDispatchInfo? = null

    private var onShowCallback: (() -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null

    init {
        mClose.setOnClickListener {
            dismiss()
            // With no info bound, the status is tracked as -1.
            DispatchTracker.trackCardCloseClick(currentInfo?.recomId, currentInfo?.dispatchStatus ?: -1)
        }
        popupWindow.animationStyle = R.style.RewardDispatchCardAnim
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun bind(info: RewardDispatchInfo) {
        // Must be set before updateContent, which returns early while boundInfo is null.
        boundInfo = info
        updateContent()
        // The listener captures this call's info, so a later bind replaces the target URL.
        mTvContentDetail.setOnClickListener {
            ActivityRouter.getInstance()
                .openUrl(DriverApplication.getInstance(), buildUrl(info))
            DispatchTracker.trackCardDetailClick(info.recomId, info.dispatchStatus)
        }
        // Status 1 offers an accept button and status 2 a navigate button. Any other status hides
        // the group and installs a no-op listener, so a listener from an earlier bind cannot fire.
        when (info.dispatchStatus) {
            1 -> {
                mButtonGroup.visibility = View.VISIBLE
                mButtonGroup.button1Text = context.getString(R.string.driver_map_sdk_reward_dispatch_button_accept)
                mButtonGroup.button1Listener = View.OnClickListener {
                    // The loading indicator is dismissed by DispatchCallback on both success and
                    // failure.
                    LoadingManager.getInstance().showForResource(context, false, 0)
                    DispatchApi.fetchDispatchAction(info.recomId, 1, DispatchCallback())
                    DispatchTracker.trackCardShow(info.recomId, "participation")
                }
            }
            2 -> {
                mButtonGroup.visibility = View.VISIBLE
                mButtonGroup.button1Text = context.getString(R.string.driver_map_sdk_reward_dispatch_button_go_there)
                mButtonGroup.button1Listener = View.OnClickListener {
                    DispatchTracker.trackCardShow(info.recomId, "navigation")
                    // If the lookup yields no service, the safe call skips navigation silently.
                    val navService = ServiceLocator.lookup(SchedulingJumpService::class.java).get()
                    navService?.navigateTo(info.positionLatLng, info.name, "")
                }
            }
            else -> {
                mButtonGroup.visibility = View.GONE
                mButtonGroup.button1Text = null
                mButtonGroup.button1Listener = View.OnClickListener { }
            }
        }
        currentInfo = info
        // This unconstrained measure gives show a measuredHeight for its hot-area offset, which is
        // computed before show measures again.
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    fun show() {
        // show returns silently when nothing is bound, when the info is not valid, or when the
        // popup is already up.
        val info = currentInfo ?: return
        if (!info.isValid) return
        if (popupWindow.isShowing) return

        // The offset is the card height plus 100dp. For example, a 300px card at density 3 gives
        // 300 + 300 = 600px. This runs before the Activity check, so it happens even when no popup
        // is placed.
        RewardDispatchMapUtil.showHotAreas(
            rootView.measuredHeight + ScreenUtil.dpToPx(100f), map, context
        )

        if (context is Activity) {
            val parent = context.window.decorView
            // Width is capped at the screen width so text wraps there, and height is unbounded, so
            // the card is as tall as its content.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                context.resources.displayMetrics.widthPixels,
                View.MeasureSpec.AT_MOST
            )
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            rootView.measure(widthMeasureSpec, heightMeasureSpec)
            val measuredHeight = rootView.measuredHeight
            popupWindow.height = measuredHeight
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, -measuredHeight)
            onShowCallback?.invoke()
            sendVisibilityBroadcast(true)
            DispatchTracker.trackCardSwitch(currentInfo?.recomId, currentInfo?.dispatchStatus ?: -1)
        }
    }

    fun dismiss() {
        // The guard makes repeated dismiss calls no-ops, so the hidden broadcast goes out once for
        // each time the card is shown.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
            onDismissCallback?.invoke()
            sendVisibilityBroadcast(false)
        }
    }

    fun isShowing(): Boolean = popupWindow.isShowing

    fun updateContent() {
        val info = boundInfo ?: return
        MapElementSetUtil.bindTextStyle(context,
            mTvLeftContent,
            info.cardInfo?.leftContent,
            NightModeHelper.isNightModeActive(context)
        )
        MapElementSetUtil.bindTextStyle(context,
            mTvRightContent,
            info.cardInfo?.rightContent,
            NightModeHelper.isNightModeActive(context)
        )
        // The container is cleared first so that repeated updates do not stack duplicate icons. A
        // null or empty icon list leaves it empty.
        mLlIconContainer.removeAllViews()
        info.cardInfo?.icons?.takeIf { iconList -> iconList.isNotEmpty() }?.forEach {
            val textView = GlobalTextView(context)
            MapElementSetUtil.bindTextStyle(context,
                textView,
                it,
                NightModeHelper.isNightModeActive(context)
            )
            mLlIconContainer.addView(textView)
        }
        // Both branches style the same views and differ only in source colors. The background and
        // detail text use the dark or light card and leftContent colors, the close icon gets a
        // different grey, and the left icon uses a different image.
        if (NightModeHelper.isNightModeActive(context)) {
            // If the background is not a GradientDrawable, the safe cast yields null and the
            // background color is left unchanged.
            val background = rootView.background as? GradientDrawable
            background?.apply {
                AssitHookUtil.setColor(this,
                    ColorUtil.parseColorOrDefault(info.cardInfo.darkColor)
                )
            }
            val darkTextColor = ColorUtil.parseColorOrDefault(info.cardInfo.leftContent.darkColor)
            mTvContentDetail.setTextColor(darkTextColor)
            // Index 2 is the end drawable in relative order (start, top, end, bottom). Setting the
            // drawables again keeps only that tinted end drawable and clears the others.
            val drawable = mTvContentDetail.compoundDrawablesRelative[2]
            drawable?.setTint(darkTextColor)
            mTvContentDetail.setCompoundDrawablesRelative(null, null, drawable, null)
            mClose.setColorFilter(ColorUtil.parseColorOrDefault("#666666"))
            mIvLeftIcon.setImageResource(R.mipmap.driver_map_sdk_reward_card_icon_limit_dark)
        } else {
            val background = rootView.background as? GradientDrawable
            background?.apply {
                AssitHookUtil.setColor(this,
                    ColorUtil.parseColorOrDefault(info.cardInfo.color)
                )
            }
            val textColor = ColorUtil.parseColorOrDefault(info.cardInfo.leftContent.color)
            mTvContentDetail.setTextColor(textColor)
            val drawable = mTvContentDetail.compoundDrawablesRelative[2]
            drawable?.setTint(textColor)
            mTvContentDetail.setCompoundDrawablesRelative(null, null, drawable, null)
            mClose.setColorFilter(ColorUtil.parseColorOrDefault("#999999"))
            mIvLeftIcon.setImageResource(R.mipmap.driver_map_sdk_reward_card_icon_limit)
        }
    }

    /**
     * The reward value is the unit string followed by the value string, and the end time is
     * formatted as hour and minute.
     */
    private fun buildUrl(model: RewardDispatchInfo): String {
        // HashMap gives no fixed key order, so the query parameter order in the URL is
        // unspecified.
        val params = HashMap<String, String>()
        params["endTimeDesc"] =
            DistanceFormatter.formatter.formatTime(model.endTs, DateStyle.NONE, TimeStyle.TIME_HH_MM, true)
        params["reward"] = model.reward.noOrderRewardUnit + model.reward.noOrderRewardValue
        params["hotAreaCountdown"] = model.hotAreaCountdown.toString()
        params["uid"] = UserSession.getInstance().getUserId()
        params["dispatchid"] = model.recomId
        return appendParams(model.helperUrl, params)
    }

    /**
     * Each pair is appended as key=value followed by a separator. For example, "u" with a=1 and
     * b=2 builds "u?a=1&b=2&", and the final character is then cut.
     */
    private fun appendParams(url: String, params: Map<String, String>): String {
        val urlBuilder = StringBuilder(url)
        val paramsKeys = params.keys
        if (paramsKeys.isNotEmpty()) {
            urlBuilder.append("?")
        }
        for (key in paramsKeys) {
            urlBuilder.append(key).append("=").append(params[key]).append("&")
        }

        // drop the trailing separator
        return urlBuilder.substring(0, urlBuilder.length - 1)
    }

    private fun sendVisibilityBroadcast(visible: Boolean) {
        val intent = Intent(RewardBroadcast.action())
        intent.putExtra(RewardBroadcast.extraKey(), visible)
        // The broadcast stays inside the app process, and the boolean extra carries true from show
        // and false from dismiss.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * A nested class, not inner, so it holds no reference to the card. It only closes the loading
     * indicator and reports the result.
     */
    class DispatchCallback : ResponseCallback<DispatchInfoModel> {

        override fun onFailure(tag: String?, response: NBaseResponse?) {
            LoadingManager.getInstance().dismiss()
            // errmsg may be null when the response is null; it is passed to the toast unchanged.
            ToastUtil.showWarning(response?.errmsg)
        }

        override fun onSuccess(tag: String?, model: DispatchInfoModel?) {
            LoadingManager.getInstance().dismiss()
            // Only a non-null model with errno 0 counts as success, and it is handed to the
            // controller through addInitCallback. Anything else shows the model's error message.
            if (model != null && model.errno == 0) {
                HomePageController.addInitCallback { controller ->
                    controller.onDispatchInfo(model, 1, null)
                }
            } else {
                ToastUtil.showWarning(model?.errmsg)
            }
        }
    }

}
