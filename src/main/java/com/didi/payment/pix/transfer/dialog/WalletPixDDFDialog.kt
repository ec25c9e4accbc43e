/*
 * Shows a non-cancelable popup in one of three content layouts: an opened-package layout with a
 * looping Lottie animation, a type "1" layout with two text parts, or a type "2" layout with a
 * rolling number ticker. The create factory packs every display value into the arguments Bundle.
 * onViewCreated reads those values back into fields, binds the views and sends one show-tracking
 * event for the chosen layout. The callbacks are attached through the chained setters before
 * showing, and their defaults do nothing. The confirm button and the close icon each run their
 * callback and then dismiss, and only the confirm click sends a click-tracking event built from
 * the same activity and reward fields.
 */
package com.didi.payment.pix.transfer.dialog

import com.didi.payment.pix.R
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.ArrayMap
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet_ui.gone
import com.didi.payment.wallet_ui.invisible
import com.didi.payment.wallet_ui.visible
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView

class WalletPixDDFDialog : DialogFragment() {

    companion object {

        /**
         * Values go into arguments rather than fields, so they come back when the framework
         * recreates the fragment. openPackage has no default and follows defaulted parameters, so
         * callers pass it by name unless they give every earlier argument.
         */
        @JvmStatic
        fun create(
                type: String? = "",
                activityType: String? = "",
                rewardType: ArrayList<String>? = null,
                rewardId: ArrayList<String>? = null,
                openPackage: Boolean,
                headerUrl: String? = "",
                bgIcon: String? = "",
                title: String? = "",
                original: String? = "",
                prefix: String? = "",
                suffix: String? = "",
                tips: String? = "",
                confirmBtn: String? = ""
        ): WalletPixDDFDialog = WalletPixDDFDialog().apply {
            Bundle().apply {
                putString("type", type)
                putString("activityType", activityType)
                putStringArrayList("rewardType", rewardType)
                putStringArrayList("rewardId", rewardId)
                putBoolean("openPackage", openPackage)
                putString("headerUrl", headerUrl)
                putString("bgIcon", bgIcon)
                putString("title", title)
                putString("original", original)
                putString("prefix", prefix)
                putString("suffix", suffix)
                putString("tips", tips)
                putString("confirmBtn", confirmBtn)
            }.let {
                arguments = it
            }
        }
    }


    /**
     * These start as defaults and are all overwritten from arguments in onViewCreated, so tracking
     * and binding must not run before that.
     */
    private var type: String? = ""
    private var activityType: String? = ""
    private var rewardType: List<String>? = null
    private var rewardId: List<String>? = null
    /**
     * When true, this takes priority over type in both the layout choice and the click tracking.
     */
    private var openPackage = false // 有领取的宝箱
    private var headerUrl: String? = ""
    private var bgIcon: String? = ""
    /**
     * An asset file name passed to setAnimation. Nothing in this class reassigns it.
     */
    private var lottieUrl = "ddf_animation.json"
    private var title: String? = ""
    private var original: String? = ""
    private var prefix: String? = ""
    private var suffix: String? = ""
    private var tips: String? = ""
    private var confirmBtn: String? = ""

    /**
     * These are not stored in arguments, so after the fragment is recreated they are the no-op
     * defaults again.
     */
    private var confirmInvoke: () -> Unit = {}
    private var touchOutsideInvoke: () -> Unit = {}

    // 点击类埋点
    private fun buttonCk(eventName: String, addButtonName: Boolean) {
        var eventParams = ArrayMap<String, Any?>()
        eventParams["activity_type"] = activityType
        eventParams["reward_type"] = rewardType?.joinToString(",")
        eventParams["reward_id"] = rewardId?.joinToString(",")
        if (addButtonName) {
            eventParams["button_name"] = confirmBtn
        }
        FinOmegaSDK.trackEvent(eventName, eventParams)
    }

    // 弹窗展示类埋点
    private fun dialogSW(eventName: String) {
        var eventParams = ArrayMap<String, Any?>()
        eventParams["activity_type"] = activityType
        eventParams["reward_type"] = rewardType?.joinToString(",")
        eventParams["reward_id"] = rewardId?.joinToString(",")
        FinOmegaSDK.trackEvent(eventName, eventParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this off, back presses and outside touches do not dismiss. Only the close icon and
        // the confirm button call dismiss.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.DialogWalletRevamp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = arguments?.getString("type")
        activityType = arguments?.getString("activityType")
        rewardType = arguments?.getStringArrayList("rewardType")
        rewardId = arguments?.getStringArrayList("rewardId")
        // getBoolean already returns false for a missing key. The elvis operator covers the case
        // where arguments itself is null.
        openPackage = arguments?.getBoolean("openPackage") ?: false
        headerUrl = arguments?.getString("headerUrl")
        bgIcon = arguments?.getString("bgIcon")
        title = arguments?.getString("title")
        original = arguments?.getString("original")
        prefix= arguments?.getString("prefix")
        suffix = arguments?.getString("suffix")
        tips = arguments?.getString("tips")
        confirmBtn = arguments?.getString("confirmBtn")

        val closeIc = view.findViewById<RelativeLayout>(R.id.ddf_dialog_close_ic)
        closeIc.setOnClickListener {
            // The close icon runs the touch-outside callback, not the confirm one, before
            // dismissing.
            touchOutsideInvoke.invoke()
            dismiss()
        }
        closeIc.animation = AnimationUtils.loadAnimation(context, R.anim.wallet_top_in)

        val headerImg = view.findViewById<ImageView>(R.id.title_ic)
        // 消费点击事件
        headerImg.setOnClickListener(null)
        if (headerUrl.isNullOrEmpty()) {
            headerImg.gone()
        } else {
            headerImg.visible()
            GlideUtils.with2load2into(context, headerUrl, headerImg)
        }

        val confirmBtnView = view.findViewById<TextView>(R.id.ddf_dialog_confirm_btn)
        if (confirmBtn.isNullOrEmpty()) {
            confirmBtnView.gone()
        } else {
            confirmBtnView.visible()
            confirmBtnView.text = confirmBtn
            confirmBtnView.click {
                // Branches are checked in order, so an opened package is tracked as the big reward
                // whatever type holds. If type is neither "1" nor "2", no event is sent, but the
                // callback and dismiss still run.
                when {
                    openPackage -> {
                        buttonCk("fin_pix_success_big_reward_popup_ck", false)
                    }
                    type == "1" -> {
                        buttonCk("fin_pix_success_luck_darw_popup_ck", true)
                    }
                    type == "2" -> {
                        buttonCk("fin_pix_success_reward_popup_ck", true)
                    }
                }

                confirmInvoke.invoke()
                dismiss()
            }
        }

        val titleText = view.findViewById<TextView>(R.id.title_tv)
        titleText.text = title

        val lottie = view.findViewById<LottieAnimationView>(R.id.ddff_lottie)
        // The animation loops forever while visible. In every other case the view is hidden.
        if (openPackage) {
            if (lottieUrl.isNotEmpty()) {
                lottie.visible()
                lottie.setAnimation(lottieUrl)
                lottie.repeatCount = ValueAnimator.INFINITE
                lottie.playAnimation()
            } else {
                lottie.gone()
            }
        } else {
            lottie.gone()
        }

        // 礼盒内容
        val originalContent = view.findViewById<TextView>(R.id.title_tv_content_title)
        // Here original goes to a plain text view. Otherwise type picks the layout, and any type
        // other than "1" or "2" shows no content block and sends no show event.
        if (openPackage) {
            originalContent.visible()
            originalContent.text = original

            dialogSW("fin_pix_success_big_reward_popup_sw")

        } else {
             when (type) {
                "1" -> {
                    val luckLayout = view.findViewById<LinearLayout>(R.id.title_tv_content_lucky)
                    luckLayout.visible()

                    val luckOriginal = view.findViewById<TextView>(R.id.title_tv_content_lucky_original)
                    val luckSuffix = view.findViewById<TextView>(R.id.title__content_lucky_end)

                    luckOriginal.text = original
                    luckSuffix.text = suffix

                    dialogSW("fin_pix_success_luck_darw_popup_sw")
                }
                "2" -> {
                    val rewardLayout = view.findViewById<RelativeLayout>(R.id.title_tv_content)
                    rewardLayout.visible()

                    val rewardTitleStart = view.findViewById<TextView>(R.id.title_content_tv_start)
                    val rewardContentEnd = view.findViewById<TextView>(R.id.title_content_tv_end)

                    rewardTitleStart.text = prefix
                    rewardContentEnd.text = suffix

                    // The ticker scrolls downward through digit characters only. Over 2000 ms it
                    // animates from its previous text to original. Characters outside the number
                    // list are not rolled.
                    val rewardContentTickerView = view.findViewById<TickerView>(R.id.title_content_tv_content)
                    rewardContentTickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN)
                    val primaryCharacterList = TickerUtils.provideNumberList()
                    rewardContentTickerView.setCharacterLists(primaryCharacterList)
                    rewardContentTickerView.animationDuration = 2000
                    rewardContentTickerView.text = original

                    dialogSW("fin_pix_success_reward_popup_sw")
                }
            }
        }

        val tipsText = view.findViewById<TextView>(R.id.title_tv_note)
        if (tips.isNullOrEmpty()) {
            // invisible keeps the note's space in the layout, so the button does not shift when
            // there is no tip. gone would collapse that space.
            tipsText.invisible()
        } else {
            tipsText.visible()
            tipsText.text = tips
        }

        // 背景
        val bg = view.findViewById<RelativeLayout>(R.id.ddf_dialog_bg_container)

        // As with the header, this makes the container consume taps.
        bg.setOnClickListener(null)

        if (context != null) {
            // 兜底背景
            if (bgIcon.isNullOrEmpty()) {
                // Falls back to a bundled drawable when no background URL is given.
                bg.background = context?.let { AppCompatResources.getDrawable(it, R.drawable.bg_ddf_top) }
            } else {
                context?.let {
                    // The background is replaced only when the load delivers a drawable. If the
                    // load fails, the container keeps its existing background.
                    Glide.with(it).load(bgIcon).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            bg.background = resource
                        }
                    })
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wallet_pix_transfer_ddf_layout, null)
    }

    /**
     * Returns this so calls can be chained, for example create(...).setConfirmCallback {
     * }.setTouchOutsideCallback { }.
     */
    fun setConfirmCallback(confirmInvoke: () -> Unit): WalletPixDDFDialog {
        this.confirmInvoke = confirmInvoke
        return this
    }

    /**
     * Despite its name, this callback fires only from the close icon, because isCancelable is
     * false.
     */
    fun setTouchOutsideCallback(touchOutsideInvoke: () -> Unit): WalletPixDDFDialog {
        this.touchOutsideInvoke = touchOutsideInvoke
        return this
    }

}
