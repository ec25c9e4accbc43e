/*
 * Shows a survey dialog as its own activity. Question data is read from SurveyDialogInfo when the
 * views are built and cleared in onDestroy, so a caller must store it before launching. Callers
 * hook in through the static lambdas in the companion, which the list adapter and buttons invoke
 * as the user picks an answer, types, closes or submits. onCreate inflates the layout, then
 * initView binds views and data, paints the background and calls initListener. initListener wires
 * the buttons, a keyboard listener that lifts the submit button and may shrink the list, and a
 * one-shot layout pass that caps the list height so the dialog fits the screen.
 */
package com.didi.payment.commonsdk.commonview.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.drouter.annotation.Router
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.base.ui.FinBaseActivity
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.R
import com.didi.payment.commonsdk.commonview.ReasonInputView
import com.didi.payment.commonsdk.commonview.WalletSurveyDialog
import com.didi.payment.commonsdk.spi.SurveyDialogInfo
import com.didi.payment.commonsdk.utils.SoftKeyBoardListener
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.hideSystemInputMethod
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil

import v3.StatusBarUtils

/**
 * The scheme is the regex ".*", so any scheme with host "one" and this path opens the screen
 * through the router.
 */
@Router(scheme =  ".*",host = "one", path = "/wallet_survey_dialog")
class SurveyAndInputActivity : FinBaseActivity() {

    lateinit var ivBgImg: ImageView
    lateinit var ivClose: ImageView
    lateinit var tvTitle: TextView
    lateinit var rvRecycler: RecyclerView
    lateinit var btnSubmit: WalletButton
    lateinit var dialogContainer: ConstraintLayout

    var mDialogInfo: CommonSurveyDialogData? = null
    var inputView: ReasonInputView? = null
    /**
     * The tallest the dialog may grow is the screen height less 14dp, fixed once when the activity
     * object is created.
     */
    val maxHeight: Int = UiUtils.screenHeight - UIUtil.dp2px( 14f)

    /**
     * The list height saved when the keyboard opens, written back when it closes.
     */
    var originRvH = 0
    /**
     * The amount added to the submit button's bottom margin on keyboard open; the hide handler
     * subtracts the same amount, so open and hide events must come in pairs.
     */
    var btnMovingH = 0
    lateinit var scrollBgImgContainer: ScrollView

    /**
     * The last answer reported by the adapter; the submit handler reads it.
     */
    var curSelectedInfo: CommonSurveyDialogData.Question? = null
    /**
     * The last text reported by the adapter; the submit handler checks it for empty.
     */
    var curInputStr: String? = null
    private val keyboardListener: SoftKeyBoardListener by lazy {
        val boardListener = SoftKeyBoardListener(this)
        boardListener.setOnSoftKeyBoardChangeListener(SurveyAndInputActivityKeyboardListenerClosure2x1x1())
        boardListener
    }

    companion object {
        /**
         * Static hooks set by the caller. They outlive the activity and are always invoked with
         * ?., so any left null are skipped.
         */
        var onSurveyItemClick: ((CommonSurveyDialogData.Question?, Int) -> Unit)? = null
        var textChangeListener: ((String?) -> Unit)? = null
        var inputClickListener: (() -> Unit)? = null
        var onBtnEnableChange: ((AppCompatTextView) -> Unit)? = null
        var closeClickListener: (() -> Unit)? = null
        var firstClickListener: (() -> Unit)? = null


        @JvmStatic
        fun show(context: Context) {
            // A non-Activity context starts nothing.
            if(context is Activity){
                context.startActivity(Intent(context,SurveyAndInputActivity::class.java))
            }
        }
    }

    private fun initListener() {
        ivClose.click {
            finish()
            closeClickListener?.invoke()
        }

        btnSubmit.click {
            // With no selected answer, holdPopup is null and the toast branch runs. When the
            // chosen answer has a holdPopup and nothing was typed, the dialog's toast and input
            // settings are copied onto it instead of toasting, each only when non-null.
            if(curSelectedInfo?.holdPopup != null && curInputStr.isNullOrEmpty()){
                mDialogInfo?.completeToast?.let { curSelectedInfo?.holdPopup?.completeToast = it }
                mDialogInfo?.lengthOfInput?.let { curSelectedInfo?.holdPopup?.lengthOfInput = it }
                mDialogInfo?.contentOfInput?.let {  curSelectedInfo?.holdPopup?.contentOfInput = it }
            }else{
                if(mDialogInfo?.completeToast.isNullOrEmpty().not()){
                    WalletToast.toastSuccess(this, mDialogInfo?.completeToast)
                }
            }

            // Hides the keyboard from the focused view, if there is one, before finishing; the
            // submit hook runs after finish is requested.
            currentFocus?.hideSystemInputMethod()
            finish()
            firstClickListener?.invoke()

        }

        keyboardListener.init()
        // The bottom margin ends at the keyboard height plus 16dp, whatever it was before: with h
        // = 800 px, margin 20 px and 16dp = 48 px, btnMovingH = 828 and the margin becomes 848.
        keyboardListener.onKeyboardShown = { h ->
            //输入框弹出软键盘
            btnMovingH = (h - ((btnSubmit.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    + UIUtil.dp2px( 16f))
            val layoutParams = btnSubmit.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin += btnMovingH
            btnSubmit.layoutParams = layoutParams
            val submitView = btnSubmit
            val tvTitleView = tvTitle
            val btnH = submitView.height + UIUtil.dp2px( 16f) + ((submitView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + rvRecycler.height + tvTitleView.height +
                    ((tvTitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((tvTitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + h
            if (btnH > maxHeight) {
                //如果超高
                val diff = maxHeight - h - submitView.height - ((submitView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - UIUtil.dp2px( 16f) - tvTitleView.height -
                        ((tvTitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - ((tvTitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                // The list gets whatever height is left of maxHeight after the keyboard, the
                // button with its top margin and 16dp, and the title with its margins.
                val rvLayoutParams = rvRecycler.layoutParams as ConstraintLayout.LayoutParams
                originRvH = rvRecycler.height
                rvLayoutParams.height = diff
                rvRecycler.layoutParams = rvLayoutParams
            } else {
                // In both branches the list then scrolls down by 1000 px, which the layout manager
                // clamps at the end of its content.
                originRvH = rvRecycler.height
            }
            rvRecycler.scrollBy(0, 1000)
        }
        // Reverses the open handler by taking btnMovingH off the margin and restoring originRvH.
        keyboardListener.onKeyboardHidden = {
            val layoutParams = btnSubmit.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin -= btnMovingH
            btnSubmit.layoutParams = layoutParams
            val rvLayoutParams = rvRecycler.layoutParams as ConstraintLayout.LayoutParams
            rvLayoutParams.height = originRvH
            rvRecycler.layoutParams = rvLayoutParams
        }

        // Runs once: the listener removes itself on the first layout, when the views have real
        // sizes.
        rvRecycler.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
            rvRecycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val rvLayoutParams = rvRecycler.layoutParams as ConstraintLayout.LayoutParams
            // 0 keeps the list's measured height
            val height = if (dialogContainer.height > maxHeight) {
                val submitView: View = btnSubmit
                val tvTitleView: View = tvTitle
                // Example: with maxHeight 2358, a 144 px button with 48 px margins, and a 90 px
                // title with 30 px margins, rvDiff = 2358 − 144 − 96 − 90 − 60 = 1968, so the list
                // becomes 1968 − 228 (76dp) = 1740.
                val rvDiff =
                    maxHeight - submitView.height - ((submitView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                            ((submitView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) - tvTitleView.height -
                            ((tvTitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - ((tvTitleView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                rvDiff
            } else 0
            // When the container fits, the list's current measured height is reused as is; otherwise
            // 76dp is subtracted, so the list ends up 76dp shorter than the computed space.
            rvLayoutParams.height = if (height == 0) rvRecycler.height else height - UIUtil.dp2px( 76f)
            // Reassigning the params makes the new height take effect.
            rvRecycler.layoutParams = rvLayoutParams
        }
        })

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Reads the shared data. A null value leaves the title and list empty through safe calls,
        // hides the close icon and leaves the button disabled.
        mDialogInfo = SurveyDialogInfo.getInfo()
        dialogContainer = findViewById(R.id.rl_dialog_container)
        ivClose = findViewById<View>(R.id.iv_close).apply {
            // The close icon is visible only when isXcancel is true; false or null hides it.
            visibility = if (mDialogInfo?.isXcancel == true) View.VISIBLE else View.GONE
        } as ImageView

        tvTitle = (findViewById<View>(R.id.tv_title) as TextView).apply {
            text = TextHighlightUtil.highlight(Color.parseColor("#FF6F26"), mDialogInfo?.title)
        }
        scrollBgImgContainer = findViewById<View>(R.id.sv_bg_img_container).apply {
            // Returning true consumes every touch, so the background image's scroll view cannot be
            // scrolled by hand.
            setOnTouchListener { v, event ->
                true
            }
        } as ScrollView
        rvRecycler = (findViewById<View>(R.id.rv_recycler) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@SurveyAndInputActivity, RecyclerView.VERTICAL, false)
            // Each adapter callback first forwards to its static hook and then records the value
            // for submit; onInputClick is passed straight through.
            adapter = WalletSurveyDialog.Adapter(
                context = this@SurveyAndInputActivity,
                onItemClick = { positionInfo, arrayPosition ->
                    onSurveyItemClick?.invoke(positionInfo, arrayPosition)
                    curSelectedInfo = positionInfo
                },
                onTextChanged = {
                    textChangeListener?.invoke(it)
                    curInputStr = it
                },
                onInputClick = inputClickListener
            ).apply {
                    setData(mDialogInfo?.questions)
                    onSelectedChanged = SurveyAndInputActivityInitViewClosure4x3x1(this,this@SurveyAndInputActivity)
                }
        }

        btnSubmit = (findViewById<View>(R.id.btn_submit) as WalletButton).apply {
            // The label comes from the first button element; the button is enabled only when that
            // element's theme is exactly "light".
            text = mDialogInfo?.buttons?.elements?.get(0)?.text
            isEnabled = mDialogInfo?.buttons?.elements?.get(0)?.theme == "light"
            // The hook runs after isEnabled is set, so it sees that state and can change it.
            onBtnEnableChange?.invoke(this)
        }
        ivBgImg = findViewById<View>(R.id.iv_bg_img) as ImageView
        setDialogBg()
        initListener()
    }

    private fun setDialogBg() {
        // The background has a white fill, top corners rounded by WalletDialog.radius and square
        // bottom corners; cornerRadii takes x/y pairs clockwise from top-left.
        dialogContainer.background = GradientDrawable().apply {
            AssitHookUtil.setColor(this, Color.WHITE)
            cornerRadii = floatArrayOf(
                WalletDialog.radius,
                WalletDialog.radius, WalletDialog.radius, WalletDialog.radius, 0f, 0f, 0f, 0f
            )
        }
        // The image is loaded only for a non-empty bgImg, center-cropped, with rounded top corners
        // and -1 passed as the error placeholder.
        if (!mDialogInfo?.bgImg.isNullOrEmpty()) {
            GlideUtils.loadTopRoundImageMix(
                this,
                Color.WHITE,
                mDialogInfo?.bgImg,
                WalletDialog.radius,
                ivBgImg,
                isCenterCrop = true,
                errorPlaceholder = -1,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, whose findViewById calls fill the lateinit views
        // that initListener then uses.
        setContentView(R.layout.wallet_common_survey_and_input)
        StatusBarUtils.setStatusBarColor(this, true, ContextCompat.getColor(this,R.color.fbase_f5_F7F7F9))
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared data so that a later launch without new data does not show these
        // questions again.
        SurveyDialogInfo.setInfo(null)
    }
}
