/*
 * A two-choice survey widget that inflates a layout with yes and no buttons, their masks, a bottom
 * container and a reason input. A tap on one button fades the other out, slides the chosen one to
 * the horizontal screen center and swaps the title to yesNewTitle or noNewTitle. Only the "no"
 * path then fades in the bottom container. Either tap reports its choice through animBtnClick and
 * disables both buttons, so a choice is made once. The title swap runs only if a caller has
 * assigned tvTitle; while it is null the swap is skipped.
 */
package com.didi.payment.commonsdk.commonview

import com.didi.payment.commonsdk.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.withCardBg

@SuppressLint("UseCompatLoadingForDrawables")
class YesOrNoAnimationView(context: Context, attrs: AttributeSet?, defStyleAttr: Int): LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    var tvTitle: TextView? = null
    /**
     * Read only when the fade of the other button ends, so a caller may set it any time before
     * that.
     */
    var yesNewTitle = ""
    var noNewTitle = ""
    var yesBtn: FrameLayout? = null
    var noBtn: FrameLayout? = null
    var yesMaskView: View? = null
    var noMaskView: View? = null
    var bottomView: FrameLayout? = null
    var inputView: ReasonInputView? = null
    /**
     * Called with 1 for yes and 2 for no, synchronously inside the click, before any animation has
     * finished.
     */
    var animBtnClick:((type:Int) -> Unit)? = null

    init {
        inflate(context, R.layout.lay_dialog_yes_or_no, this)
        yesBtn = findViewById(R.id.layout_dialog_yes_yes)
        noBtn = findViewById(R.id.layout_dialog_yes_no)
        yesMaskView = findViewById(R.id.layout_dialog_yes_yes_mask)
        noMaskView = findViewById(R.id.layout_dialog_yes_no_mask)
        bottomView = findViewById(R.id.flBottomContainer)
        inputView = findViewById(R.id.layout_dialog_yes_job) as ReasonInputView?

        if (WalletCommonParamsUtil.isPassengerBrazilClient()) {
            // Only for this client type do the masks get this drawable; otherwise they keep
            // whatever the layout gives them.
            yesMaskView?.setBackgroundDrawable(context.getDrawable(R.drawable.global_risk_dialog_survey_mask_bg))
            noMaskView?.setBackgroundDrawable(context.getDrawable(R.drawable.global_risk_dialog_survey_mask_bg))
        }

        yesBtn?.run {
            // Resting style with 22.5dp corners, a white fill and an 8dp tinted shadow; the click
            // handler restyles the chosen button without passing shadow arguments.
            withCardBg(cornerRadius = UIUtil.dp2px(22.5f) * 1.0f, backgroundColor = Color.WHITE, shadowColor = Color.parseColor("#3D89A2AE"), shadowRadius = UIUtil.dp2px(8.0f) * 1.0f)
            setOnClickListener {
                yesMaskView?.visibility = View.VISIBLE
                yesBtn?.withCardBg(cornerRadius = UiUtils.floatSize(50), backgroundColor = Color.WHITE)
                animBtnClick?.invoke(1)

                noBtn?.run {
                    // Fades the unchosen button over 100 ms; fillAfter keeps it at alpha 0, but it
                    // stays VISIBLE and keeps its place in the layout.
                    val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
                        duration = 100
                        fillAfter = true

                        setAnimationListener(AnimationEndListener { animation ->
                            yesBtn?.run {
                                // slide the chosen button to the horizontal center of the screen
                                val translateAnimation = TranslateAnimation(0f, (UiUtils.getScreenWidth()/2 - (left + width/2)).toFloat(), 0f, 0f).apply {
                                    duration = 300
                                    fillAfter = true
                                }
                                // The offset uses integer math: with screen width 1080, left 100
                                // and width 300, the button moves 540 - 250 = 290 px to the right.
                                startAnimation(translateAnimation)
                            }
                            // Starts at the same moment as the 300 ms slide, so the two run in
                            // parallel.
                            startTitleAnimation(yesNewTitle)
                        })
                    }
                    startAnimation(alphaAnimation)
                }
                // Here this is yesBtn; both buttons are disabled at once, while animations still
                // run, so a second tap cannot start another chain.
                isClickable = false
                noBtn?.isClickable = false
            }
        }

        noBtn?.run {
            val elevation = elevation
            withCardBg(cornerRadius = UIUtil.dp2px(22.5f) * 1.0f, backgroundColor = Color.WHITE, shadowColor = Color.parseColor("#3D89A2AE"), shadowRadius = UIUtil.dp2px(8.0f) * 1.0f)
            setOnClickListener {
                noBtn?.withCardBg(cornerRadius = UiUtils.floatSize(50), backgroundColor = Color.WHITE)
                animBtnClick?.invoke(2)
                // Unlike the yes path, the callback fires before the mask is shown; both steps run
                // in the same click.
                noMaskView?.visibility = View.VISIBLE
                yesBtn?.run {
                    val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
                        duration = 100
                        fillAfter = true

                        setAnimationListener(AnimationEndListener { animation ->
                            noBtn?.run {

                                // slide the chosen button to the horizontal center, then reveal the bottom container
                                val translateAnimation = TranslateAnimation(0f, (UiUtils.getScreenWidth()/2 - (left + width/2)).toFloat(), 0f, 0f).apply {
                                    duration = 300
                                    fillAfter = true
                                    // Only the "no" choice reveals the bottom container, and it
                                    // waits for the slide to end.
                                    setAnimationListener(AnimationEndListener { animation ->
                                        bottomView?.run {
                                            // Made visible first, because an animation does not
                                            // draw on a view that is not visible.
                                            visibility = View.VISIBLE
                                        }
                                        bottomView?.run {
                                            val alphaAnimation2 = AlphaAnimation(0.0f, 1.0f).apply {
                                                duration = 600
                                                fillAfter = true
                                            }
                                            startAnimation(alphaAnimation2)
                                        }
                                    })
                                }
                                startAnimation(translateAnimation)
                            }
                            startTitleAnimation(noNewTitle)
                        })
                    }

                    startAnimation(alphaAnimation)
                }

                isClickable = false
                yesBtn?.isClickable = false
            }
        }
    }

    /**
     * Fades the title out over 300 ms, sets the new text when that ends, then fades it back in
     * over 300 ms, for 600 ms in all.
     */
    private fun startTitleAnimation(newTitle: String) {
        tvTitle?.run {
            AlphaAnimation(1.0f, 0.0f).apply {
                duration = 300
                fillAfter = true

                setAnimationListener(AnimationEndListener { animation ->
                    tvTitle?.run {
                        text = newTitle
                        val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
                            duration = 300
                            fillAfter = true
                        }
                        startAnimation(alphaAnimation)
                    }
                })
            }.run {
                startAnimation(this)
            }

        }
    }

    // always measured with the full screen width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Any width spec from the parent is replaced by an exact screen-width spec; the height
        // spec passes through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(UiUtils.getScreenWidth(), MeasureSpec.EXACTLY), heightMeasureSpec)
    }

    /**
     * Adapter that forwards only the end event; start and repeat are ignored, and a null callback
     * makes the end a no-op.
     */
    class AnimationEndListener(var animationEnd:((animation:Animation?) -> Unit)?) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            animationEnd?.invoke(animation)
        }

        override fun onAnimationStart(animation: Animation?) {

        }

    }

    fun setInputHint(placeHolder: String?) {
        // A null hint is passed on as an empty string.
        inputView?.setEditTextHint(placeHolder ?: "")
    }
}
