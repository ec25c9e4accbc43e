/*
 * Builds the wallet's survey-style prompts from a CommonSurveyDialogData payload, picking one of
 * five layouts by an integer type: buttons with an optional image, a text input, a two-column
 * wheel, a question list, or a yes/no animation view. getSurveyDialog returns either a
 * WalletDialog or, for questionnaires whose first question has info type 2, a route string after
 * handing data and callbacks to SurveyAndInputActivity's static fields. showSurveyDialog then
 * shows whichever of the two it receives. Button, close and submit listeners find the dialog
 * through an AtomicReference that is filled only after construction. The nested Adapter and
 * Content render questions in a RecyclerView and keep single- or multi-select state, and Content
 * shares the companion's titleHeightCallback with the questionnaire branch.
 */
package com.didi.payment.commonsdk.commonview

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didi.global.wallet.service.function.surveydialog.CommonSurveyDialogData
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.commonsdk.R
import com.didi.payment.commonsdk.commonview.activity.SurveyAndInputActivity
import com.didi.payment.commonsdk.spi.SurveyDialogInfo
import com.didi.payment.commonsdk.surveydialog.SurveyDialogModel
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.form.WalletFormItemRadio
import com.didi.payment.wallet_ui.hideSystemInputMethod
import com.didi.payment.wallet_ui.keyboard.system.SystemKeyboardUtils
import com.didi.payment.wallet_ui.viewbuilder.ViewBuilder
import com.didi.payment.wallet_ui.wheel.OptionLinkWheelBuilder
import java.util.concurrent.atomic.AtomicReference

class WalletSurveyDialog {
    companion object {
        /**
         * Initialised lazily by the initializer passed to lazy, so it is only created the first
         * time the wheel branch's confirm handler calls setDelayPush.
         */
        private val netModel: SurveyDialogModel by lazy(WalletSurveyDialogCompanionNetModelClosure2)

        /**
         * Values of getSurveyDialog's type argument; any other non-zero value falls to the when's
         * else and yields null.
         */
        private const val COMMON = 1 //普通样式
        private const val INPUT = 2 //带有输入框的样式
        private const val WHEEL = 3 //带滑轮的样式
        private const val SURVEY = 4 //问卷样式
        private const val ANIMATION = 5

        //按钮排列
        private const val HORIZONAL_BUTTON = "leftRight"
        /**
         * Only HORIZONAL_BUTTON is ever compared against buttons.layout, so any other layout
         * value, including null, gets the vertical button order and a non-horizontal drawer.
         */
        private const val VERTICAL_BUTTON = "topDown"

        /**
         * Link dismisses and then routes to linkUrl, cancel and continue only dismiss, and any
         * other action leaves the dialog open while the click callback still fires.
         */
        private const val BUTTON_CANCEL_ACTION = "cancel"
        private const val BUTTON_CONTINUE_ACTION = "continue"
        private const val BUTTON_LINK_ACTION = "link"

        //按钮风格
        private const val BUTTON_LIGHT = "light"
        /**
         * Themes decide which of two buttons counts as first or second in COMMON, whether the
         * INPUT and ANIMATION buttons use the dark style, and whether the SURVEY button starts
         * enabled.
         */
        private const val BUTTON_DARK = "dark"

        /**
         * Shared mutable companion state: Content.build overwrites it on each build, and the
         * SURVEY branch invokes it after its title lays out, so the most recently built Content
         * receives the height.
         */
        var titleHeightCallback: ((height: Int) -> Unit)? = null

        /**
         * Returns a WalletDialog, the survey route string, or null, to be passed to
         * showSurveyDialog. dismissFlag is echoed back as the id argument of onClose, onFirstClick
         * and onSecondClick so the caller can tell which prompt fired. onAnimFirstClick is used
         * only by ANIMATION, onReasonViewClickAt only by INPUT, and the question callbacks only by
         * SURVEY.
         */
        fun getSurveyDialog(
            type: Int?,
            context: Context?,
            data: CommonSurveyDialogData?,
            dismissFlag: Int = -1,//判断弹窗是哪一个弹窗的标志位
            hasJump: Boolean = true,
            //以下6个回调是问卷的回调
            onSurveyOptionClick: ((option: CommonSurveyDialogData.Question?, position: Int?) -> Unit)? = null,
            onBtnEnableStateChanged: ((btn: AppCompatTextView) -> Unit)? = null,
            onReasonEditTextChange: ((reason: String?) -> Unit)? = null,
            onReasonViewClick: (() -> Unit)? = null,
            onClose: ((id: Int, type: Int) -> Unit)? = null,
            onFirstClick: ((id: Int, type: Int, options: String?) -> Unit)? = null,
            onSecondClick: ((id: Int, type: Int) -> Unit)? = null,
            onAnimFirstClick: ((type: Int, option: String?) -> Unit)? = null,

            onReasonViewClickAt: ((id: Int) -> Unit)? = null
        ): Any? {
            // A null context, a null type or type 0 returns null before anything is built.
            if (context == null || type == 0 || type == null)
                return null
            // Listeners are created before the dialog exists, so they read it from this holder at
            // click time; it is filled after the when.
            val ref = AtomicReference<WalletDialog?>()
            val dialog: WalletDialog? = when (type) {
                COMMON -> {
                    val leftText: String?
                    val rightText: String?
                    var listenerLeft: View.OnClickListener? = null
                    var listenerRight: View.OnClickListener? = null
                    // Button setup depends on element count: one element fills only the left slot,
                    // two are ordered by theme and layout, and zero or more than two leave both
                    // texts and listeners null.
                    val elements = data?.buttons?.elements
                    if (elements != null) {
                        when {
                            elements.size == 1 -> {
                                leftText = elements[0].text
                                listenerLeft = View.OnClickListener {
                                    when (elements[0].action) {
                                        BUTTON_LINK_ACTION -> {
                                            ref.get()?.dismiss()
                                            val url = elements[0].linkUrl
                                            if (!url.isNullOrEmpty())
                                                RouterFacade.getRouter(url).start(context)
                                        }
                                        BUTTON_CANCEL_ACTION, BUTTON_CONTINUE_ACTION -> {
                                            ref.get()?.dismiss()
                                        }
                                    }
                                    // Fires after the action handling whatever the action was,
                                    // with no options text.
                                    onFirstClick?.invoke(dismissFlag, COMMON, null)
                                }
                                rightText = null
                            }
                            elements.size == 2 -> {
                                // firstElement is element 0 only if it is light, secondElement is
                                // element 0 only if it is dark; e.g. [dark, light] gives first =
                                // elements[1] and second = elements[0].
                                val firstElement = if (elements[0].theme == BUTTON_LIGHT)
                                    elements[0] else elements[1]

                                val secondElement = if (elements[0].theme == BUTTON_DARK)
                                    elements[0] else elements[1]
                                // Horizontal layout puts the dark (second) element on the left and
                                // the light (first) one on the right, and each side reports
                                // through the callback matching its element, so the left click
                                // here fires onSecondClick.
                                if (data?.buttons?.layout == HORIZONAL_BUTTON) {
                                    leftText = secondElement.text
                                    rightText = firstElement.text
                                    listenerLeft = View.OnClickListener {
                                        when (secondElement.action) {
                                            BUTTON_LINK_ACTION -> {
                                                ref.get()?.dismiss()
                                                val url = secondElement.linkUrl
                                                if (!url.isNullOrEmpty())
                                                    RouterFacade.getRouter(url).start(context)
                                            }
                                            BUTTON_CANCEL_ACTION, BUTTON_CONTINUE_ACTION -> {
                                                ref.get()?.dismiss()
                                            }
                                        }
                                        onSecondClick?.invoke(dismissFlag, COMMON)
                                    }
                                    listenerRight = View.OnClickListener {
                                        when (firstElement.action) {
                                            BUTTON_LINK_ACTION -> {
                                                ref.get()?.dismiss()
                                                val url = firstElement.linkUrl
                                                if (!url.isNullOrEmpty())
                                                    RouterFacade.getRouter(url).start(context)
                                            }
                                            BUTTON_CANCEL_ACTION, BUTTON_CONTINUE_ACTION -> {
                                                ref.get()?.dismiss()
                                            }
                                        }
                                        onFirstClick?.invoke(dismissFlag, COMMON, null)
                                    }
                                } else {
                                    // Vertical order is the reverse: the light element takes the
                                    // first slot and fires onFirstClick, the dark element takes
                                    // the second and fires onSecondClick.
                                    leftText = firstElement.text
                                    rightText = secondElement.text
                                    listenerLeft = View.OnClickListener {
                                        when (firstElement.action) {
                                            BUTTON_LINK_ACTION -> {
                                                ref.get()?.dismiss()
                                                val url = firstElement.linkUrl
                                                if (!url.isNullOrEmpty())
                                                    RouterFacade.getRouter(url).start(context)
                                            }
                                            BUTTON_CANCEL_ACTION, BUTTON_CONTINUE_ACTION -> {
                                                ref.get()?.dismiss()
                                            }
                                        }
                                        onFirstClick?.invoke(dismissFlag, COMMON, null)
                                    }
                                    listenerRight = View.OnClickListener {
                                        when (secondElement.action) {
                                            BUTTON_LINK_ACTION -> {
                                                ref.get()?.dismiss()
                                                val url = secondElement.linkUrl
                                                if (!url.isNullOrEmpty())
                                                    RouterFacade.getRouter(url).start(context)
                                            }
                                            BUTTON_CANCEL_ACTION, BUTTON_CONTINUE_ACTION -> {
                                                ref.get()?.dismiss()
                                            }
                                        }
                                        onSecondClick?.invoke(dismissFlag, COMMON)
                                    }
                                }
                            }
                            else -> {
                                leftText = null
                                rightText = null
                            }
                        }
                    } else {
                        leftText = null
                        rightText = null
                    }
                    var imageUrl: String? = null
                    // Close dismisses before reporting, with COMMON as the type.
                    val listenerClose = View.OnClickListener {
                        ref.get()?.dismiss()
                        onClose?.invoke(dismissFlag, COMMON)
                    }
                    var insertView: View? = null
                    val config = WalletDrawerContent.Builder()
                    // An image is only inserted when pic is non-empty; otherwise insertView stays
                    // null and the drawer gets no extra view.
                    if (!data?.pic.isNullOrEmpty()) {
                        val insertImageView = ImageView(context).apply {
                            // Screen-width image with side and top padding, scaled to fit and
                            // keeping its aspect through adjustViewBounds, wrapped in a centred
                            // full-width LinearLayout.
                            val layoutParams =
                                LinearLayout.LayoutParams(UiUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                            setPadding(dp2px(30), dp2px(16), dp2px(30), 0)
                            setLayoutParams(layoutParams)
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            adjustViewBounds = true
                        }
                        insertView = LinearLayout(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            gravity = Gravity.CENTER
                            addView(insertImageView)
                        }
                        imageUrl = data?.pic
                        // placeholder and error drawables
                        GlideUtils.loadX(context, imageUrl, insertImageView, 0, 0f, null, 2131235764, 2131235779)
                    }
                    config.apply {
                        setTopImageUrl(data?.headIcon)
                        setTopImageTitle(data?.rewardText)
                        setBgImageUrl(data?.bgImg)
                        setTitle(data?.title)
                        // The subtitle is passed through TextHighlightUtil with a single highlight
                        // colour before becoming the drawer content.
                        setContent(TextHighlightUtil.highlight(Color.parseColor("#FF6F26"), data?.subTitle))
                        setHorizontalAction(data?.buttons?.layout == HORIZONAL_BUTTON)
                        setFirstBtnText(leftText)
                        setSecondBtnText(rightText)
                        setFirstClickListener(listenerLeft)
                        // The close icon shows only when isXcancel is true; a null flag hides it.
                        setShowClose(data?.isXcancel == true)
                        setSecondClickListener(listenerRight)
                        setInsertView(insertView)
                        setCloseClickListener(listenerClose)
                    }
                    // The dialog built here becomes this branch's value and is stored in ref after
                    // the when.
                    WalletDialog.configDrawer(context, config, false, false, 16)
                }
                INPUT -> {
                    // The input view's only button takes its text from the first element and uses
                    // the dark style when that element's theme is dark.
                    val textInputView = ReasonInputView(context).apply {
                        configButton(
                            true,
                            data?.buttons?.elements?.get(0)?.text,
                            data?.buttons?.elements?.get(0)?.theme == BUTTON_DARK
                        ) {
                            // On submit: optional success toast, drop focus and hide the keyboard
                            // if the field is focused, dismiss, then report the typed text as the
                            // options argument.
                            if (!data?.completeToast.isNullOrEmpty()) {
                                WalletToast.toastSuccess(context, data?.completeToast)
                            }
                            val editText = mEditText
                            if (editText != null && editText.hasFocus()) {
                                editText.clearFocus()
                                hideSystemInputMethod(editText)
                            }
                            ref.get()?.dismiss()
                            onFirstClick?.invoke(dismissFlag, INPUT, getInput())
                        }
                        // Hint and maximum length fall back to a string resource and 200
                        // characters when the payload leaves them null.
                        setEditTextHint(data?.contentOfInput ?: context.getString(R.string.wallet_meg_cancel_reason))
                        setMaxLen(data?.lengthOfInput ?: 200)
                        // Taps on the field are forwarded through a wrapper built from
                        // onReasonViewClickAt.
                        setInputClickListener(
                            WalletSurveyDialogCompanionGetSurveyDialogInputViewClosure1x2(onReasonViewClickAt)
                        )
                    }
                    WalletDialog.configDrawer(
                        context,
                        WalletDrawerContent.Builder().apply {
                            setTitle(data?.title)
                            setBgImageUrl(data?.bgImg)
                            setInsertView(textInputView)
                            setShowClose(data?.isXcancel == true)
                            setCloseClickListener {
                                ref.get()?.dismiss()
                                onClose?.invoke(dismissFlag, INPUT)
                            }
                        }, false, false, 16
                    )
                }
                WHEEL -> {
                    WalletDialog.configLinkageOptionWheel(
                        context,
                        OptionLinkWheelBuilder().apply {
                            setTitle(data?.selectComponents?.innerTitle)
                            setKeepLastSelected(true)
                            setShowDelete(false)
                            setConfirmText(data?.buttons?.elements?.get(0)?.text)
                            setConfirmClick {
                                // The confirm map holds the selected column indices under "day"
                                // and "hour"; e.g. day 1 and hour 2 select data[1].hour[2].time as
                                // the output.
                                val output = data?.selectComponents?.data?.get((it["day"]!! as Number).toInt())
                                        ?.hour?.get((it["hour"]!! as Number).toInt())?.time

                                // Only a resolved time reports to onFirstClick and asks netModel
                                // to set the delayed push; a null lookup skips both, and the
                                // handler returns true either way.
                                if (output != null) {
                                    onFirstClick?.invoke(dismissFlag, WHEEL, output.toString())
                                    netModel.setDelayPush(
                                        output,
                                        WalletSurveyDialogCompanionGetSurveyDialogClosure6x1x1x1x1(context)
                                    )
                                }
                                true
                            }
                            setCancelClick {
                                onClose?.invoke(dismissFlag, WHEEL)
                                true
                            }
                            // Two linked columns are built from the same day list; with no
                            // selectComponents data, null is passed.
                            addAllItem(data?.selectComponents?.data?.let {
                                listOf(
                                    WalletSurveyDialogCompanionGetSurveyDialogClosure5x1(it),
                                    WalletSurveyDialogCompanionGetSurveyDialogClosure5x2(it)
                                )
                            })
                        },
                        false,
                        false,
                        16
                    )
                }

                SURVEY -> {
                    WalletDialog.createDrawer(context, softInputMode = 16).apply {
                        // When the first question has info type 2, the payload goes to
                        // SurveyDialogInfo and the callbacks to SurveyAndInputActivity's static
                        // fields, and the method returns the route string without setting ref;
                        // showSurveyDialog later opens that route.
                        if (data?.questions?.firstOrNull()?.questionInfoType == 2) {
                            SurveyDialogInfo.setInfo(data)
                            SurveyAndInputActivity.firstClickListener = WalletSurveyDialogCompanionGetSurveyDialogClosure7x1(onFirstClick, dismissFlag)
                            SurveyAndInputActivity.closeClickListener = WalletSurveyDialogCompanionGetSurveyDialogClosure7x2(onClose, dismissFlag)
                            SurveyAndInputActivity.textChangeListener = onReasonEditTextChange
                            SurveyAndInputActivity.inputClickListener = onReasonViewClick
                            SurveyAndInputActivity.onSurveyItemClick = onSurveyOptionClick
                            SurveyAndInputActivity.onBtnEnableChange = onBtnEnableStateChanged
                            return "wallet://one/wallet_survey_dialog"
                        }
                        // Holder for the button updater: Content's click wrapper receives the
                        // holder now, but it is only filled after the drawer view is built below.
                        val btnView = AtomicReference<((Boolean?) -> Unit)?>()
                        val config = WalletDrawerContent.Builder()
                        config.setTitle(
                            TextHighlightUtil.highlight(
                                data?.title, Color.parseColor("#000000"),
                                Color.parseColor("#FF6F26")
                            )
                        )
                        config.setBgImageUrl(data?.bgImg)
                        // hasJump is passed as Content's singleSelect flag, and the option
                        // callback is wrapped together with btnView.
                        config.setInsertViewBuilder(Content(data?.questions, hasJump,
                            WalletSurveyDialogCompanionGetSurveyDialogContentClosure7x1x1(btnView, onSurveyOptionClick),
                            onReasonEditTextChange, onReasonViewClick
                        ))
                        config.setShowClose(data?.isXcancel == true)
                        config.setFirstBtnText(data?.buttons?.elements?.get(0)?.text)
                        // Order differs from INPUT: dismiss first, then the optional toast, then
                        // onFirstClick with no options text.
                        config.setFirstClickListener {
                            ref.get()?.dismiss()
                            if (!data?.completeToast.isNullOrEmpty()) {
                                WalletToast.toastSuccess(context, data?.completeToast)
                            }
                            onFirstClick?.invoke(dismissFlag, SURVEY, null)
                        }
                        config.setCloseClickListener {
                            ref.get()?.dismiss()
                            onClose?.invoke(dismissFlag, SURVEY)
                        }
                        val view = config.build(context)
                        val textView = view.mScrollTvTitle
                        // lineCount is only meaningful after layout, so it is read in a post; e.g.
                        // a three-line title reports 3 × dp2px(24).
                        textView.post {
                            titleHeightCallback?.invoke(
                                textView.lineCount * textView.dp2px(24)
                            )
                        }
                        val firstButton = view.mTvBtnVerticalFirst
                        // The button starts enabled only when the first element's theme is light;
                        // any other theme starts it disabled.
                        firstButton.isEnabled = data?.buttons?.elements?.get(0)?.theme == BUTTON_LIGHT
                        // btnView receives its updater, built from the button and data, completing
                        // the link prepared before Content was created.
                        btnView.set(WalletSurveyDialogCompanionGetSurveyDialogClosure7x4x1(firstButton, data))
                        // The caller receives the button once with its initial enabled state.
                        onBtnEnableStateChanged?.invoke(firstButton)
                        setContentView(view)
                    }
                }

                ANIMATION -> {
                    WalletDialog.createDrawer(context).apply {
                        val contentAnimation = YesOrNoAnimationView(context)
                        // Missing yes and no titles fall back to blank text.
                        contentAnimation.yesNewTitle = data?.titleList?.titleOfYes ?: ""
                        contentAnimation.noNewTitle = data?.titleList?.titleOfNo ?: ""
                        contentAnimation.setInputHint(data?.contentOfInput)
                        // Submit clears focus and hides the keyboard as in INPUT, dismisses, then
                        // reports code 3 with the typed text.
                        contentAnimation.inputView?.configButton(
                            buttonText = data?.buttons?.elements?.get(0)?.text,
                            isDark = data?.buttons?.elements?.get(0)?.theme == BUTTON_DARK
                        ) {
                            if (!data?.completeToast.isNullOrEmpty()) {
                                WalletToast.toastSuccess(context, data?.completeToast)
                            }
                            val inputView = contentAnimation.inputView
                            if (inputView != null) {
                                val editText = inputView.mEditText
                                if (editText != null && editText.hasFocus()) {
                                    editText.clearFocus()
                                    hideSystemInputMethod(editText)
                                }
                            }
                            ref.get()?.dismiss()
                            onAnimFirstClick?.invoke(3, contentAnimation.inputView?.getInput())
                        }
                        // The animation buttons report through a wrapper holding the view,
                        // onAnimFirstClick and ref.
                        contentAnimation.animBtnClick = WalletSurveyDialogCompanionGetSurveyDialogAnimationViewClosure8x1x2(
                                contentAnimation, onAnimFirstClick, ref
                            )
                        val config = WalletDrawerContent.Builder()
                        config.setTitle(data?.titleList?.titleOfDefault)
                        config.setInsertView(contentAnimation)
                        config.setShowClose(data?.isXcancel == true)
                        config.setBgImageUrl(data?.bgImg)
                        // Closing reports code 0 with no text through onAnimFirstClick rather than
                        // onClose.
                        config.setCloseClickListener {
                            ref.get()?.dismiss()
                            onAnimFirstClick?.invoke(0, null)
                        }
                        val view = config.build(context)
                        // The title view exists only after build, so the animation view is handed
                        // it here.
                        contentAnimation.tvTitle = view.mScrollTvTitle
                        setContentView(view)
                        // Keyboard show and hide events on the window's decor view go to a handler
                        // holding the built view.
                        SystemKeyboardUtils.setSystemKeyboardListener(
                            window?.decorView, WalletSurveyDialogCompanionGetSurveyDialogClosure8x1(view)
                        )
                    }
                }
                else -> null
            }
            // Set last so each listener that reads ref resolves the finished dialog; the null from
            // else is stored as well.
            ref.set(dialog)
            return dialog
        }

        /**
         * Accepts what getSurveyDialog returns: a WalletDialog is shown directly, the survey route
         * string is opened with the activity, and anything else, or a null activity for the route,
         * does nothing.
         */
        fun showSurveyDialog(obj: Any?, activity: Activity?) {
            if (obj == null) return
            when (obj) {
                is WalletDialog -> {
                    obj.show()
                }
                is String -> {
                    if (obj == "wallet://one/wallet_survey_dialog") {
                        activity ?: return
                        RouterFacade.getRouter("wallet://one/wallet_survey_dialog").start(activity)
                    }
                }
            }
        }
    }

    /**
     * Question list for the SURVEY drawer: each row is either a radio item or a free-text reason
     * field, chosen by questionInfoType.
     */
    class Adapter(
        private val context: Context,
        private val onItemClick: ((CommonSurveyDialogData.Question, Int) -> Unit)?,
        private val onTextChanged: ((String) -> Unit)?,
        private val onInputClick: (() -> Unit)?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Set by Content to keep single- or multi-select bookkeeping after a radio toggles.
         */
        var onSelectedChanged: ((Int) -> Unit)? = null
        private val questionList: MutableList<CommonSurveyDialogData.Question> = ArrayList()
        /**
         * Index of the single selected row, or -1; maintained only by Content's single-select
         * handler.
         */
        var preSelected = -1
        /**
         * Indices of selected rows, rebuilt by Content's multi-select handler on each toggle.
         */
        var selectedList: MutableList<Int> = ArrayList()

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is VH) {
                holder.bindData(questionList[position], position)
            } else if (holder is ReasonVH) {
                // Reason rows use the question content as the field hint, falling back to blank
                // text.
                holder.config(questionList[position].content ?: "", onTextChanged)
            }
        }

        /**
         * View type 1 gets a radio row; every other type gets a ReasonInputView with its button
         * hidden.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val radio = WalletFormItemRadio(context)
            return if (viewType == 1) {
                VH(radio, onItemClick)
            } else {
                val view = ReasonInputView(context)
                view.configButton(showButton = false, isDark = false)
                ReasonVH(view)
            }
        }

        /**
         * A null list is ignored and keeps the current rows; otherwise rows are replaced and fully
         * rebound. The adapter holds the same Question objects as the caller's list, so selection
         * flags written here are visible through that list.
         */
        fun setData(list: List<CommonSurveyDialogData.Question>?) {
            if (list == null) return
            questionList.clear()
            questionList.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = questionList.size

        /**
         * A null questionInfoType counts as 1, the radio type.
         */
        override fun getItemViewType(position: Int): Int = questionList[position].questionInfoType ?: 1

        inner class ReasonVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun config(title: String, onTextChanged: ((String) -> Unit)?) {
                (itemView as? ReasonInputView)?.apply {
                    setEditTextHint(title)
                    setTextChangeListener(onTextChanged)
                    // Taps on the field go to the adapter's onInputClick, captured from the outer
                    // class.
                    setInputClickListener(onInputClick)
                }
            }
        }

        inner class VH(
            itemView: View,
            private val onItemClick: ((CommonSurveyDialogData.Question, Int) -> Unit)?
        ) : RecyclerView.ViewHolder(itemView) {
            fun bindData(info: CommonSurveyDialogData.Question, position: Int) {
                // Questions without qid are left unbound.
                if (info.qid == null) return
                val radio = itemView as WalletFormItemRadio
                radio.config(
                    TextHighlightUtil.highlight(info.content, Color.parseColor("#000000"), Color.parseColor("#FF6F26")),
                    info.isSelected,
                    2,
                    ColorDrawable(0)
                ) { selector ->
                    val selected = if (selector.isSelect) {
                        // The tap flips the selection: a selected radio closes and stores false,
                        // an unselected one opens and stores true.
                        selector.toClose()
                        false
                    } else {
                        selector.toOpen()
                        true
                    }
                    // The flag is written into the model before the listeners run, so Content's
                    // handler sees the updated isSelected.
                    info.isSelected = selected
                    onSelectedChanged?.invoke(position)
                    onItemClick?.invoke(info, position)
                    false
                }
            }
        }
    }

    /**
     * ViewBuilder for the SURVEY drawer's question area: a vertical LinearLayout holding one
     * RecyclerView driven by Adapter.
     */
    class Content(
        private val list: List<CommonSurveyDialogData.Question>?,
        private val singleSelect: Boolean,
        private val onItemClick: ((CommonSurveyDialogData.Question, Int) -> Unit)?,
        private val onTextChanged: ((String) -> Unit)?,
        private val onInputClick: (() -> Unit)?
    ) : ViewBuilder {
        override fun build(context: Context?): View? {
            if (context == null) return null
            val linearLayout = LinearLayout(context)
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val recyclerView = RecyclerView(context)
            // Replaces the companion's titleHeightCallback with one tied to this RecyclerView, so
            // the title height measured in the SURVEY branch reaches the list built last.
            titleHeightCallback = WalletSurveyDialogContentBuildLinearLayoutRecyclerViewClosure1x1x1(recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val surveyAdapter = Adapter(context, onItemClick, onTextChanged, onInputClick).apply {
                setData(list)
                onSelectedChanged = { position ->
                    if (singleSelect) {
                        // Single select: a tap on a different row flips the previous row off and
                        // refreshes it; e.g. preSelected 0 and a tap on 2 unselects row 0. With
                        // preSelected -1 no index matches and nothing flips.
                        if (position != preSelected) {
                            // unselect the previously selected question
                            list?.forEachIndexed { index, question ->
                                if (index == preSelected) {
                                    question.isSelected = !question.isSelected
                                    notifyItemChanged(preSelected)
                                }
                            }
                        }
                        notifyItemChanged(position)
                        // Tapping the selected row again leaves it unselected, so preSelected
                        // returns to -1; otherwise the tapped index is remembered.
                        preSelected = if (list?.get(position)?.isSelected == true) position else -1
                    } else {
                        // Multi select: selectedList is recomputed from all flags, e.g. rows 0 and
                        // 3 selected give [0, 3].
                        selectedList.clear()
                        list?.forEachIndexed { index, question ->
                            if (question.isSelected) {
                                selectedList.add(index)
                            }
                        }
                        notifyItemChanged(position)
                    }
                }
            }
            recyclerView.adapter = surveyAdapter
            linearLayout.addView(recyclerView)
            return linearLayout
        }
    }
}
