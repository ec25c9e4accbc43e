/*
 * Runs a bottom drawer that asks the user for one verification factor and submits it through
 * rcvAtoUtil. The factor is an SMS or email code, a card number, a CPF, a full CURP or a CURP
 * suffix. showDialog picks a screen section from currentVerificationType. Each section wires the
 * shared primaryButton, an input watcher and the number keyboard, then shows the drawer. Card, CPF
 * and CURP values are encrypted with RcvEncryptor before verifyConfirm sends them; its callback
 * either closes the drawer or shows the server's error title. The code screen also runs a
 * 60-second resend countdown and, after 15 seconds, may reveal a voice-call link; cancelVerify
 * tears down that timer and handler state.
 */
package com.didiglobal.pay.rcv.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.WalletLoadingButton
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.payment.wallet_ui.dialog.WalletSystemContent
import com.didi.payment.wallet_ui.edit.LengthLimitTextWatcher
import com.didi.payment.wallet_ui.edit.VerificationCodeInputView
import com.didi.payment.wallet_ui.edit.WalletCardNoWatcher
import com.didi.payment.wallet_ui.keyboard.WalletNumKeyboard
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didiglobal.pay.rcv.R
import com.didiglobal.pay.rcv.net.response.RCVAtoDomainResponse
import com.didiglobal.pay.rcv.net.response.RCVTriggerResponse
import com.didiglobal.pay.rcv.net.response.VerifyType
import com.didiglobal.pay.rcv.util.RCVAtoUtil
import com.didiglobal.pay.rcv.util.RcvEncryptor
import com.didiglobal.pay.rcv.util.SeparatorTextWatcher
import com.didiglobal.pay.rcv.util.highlight
import tracking.EventBuilder
import valmerex.ToastUtil
import verification.VerificationStats

/**
 * Holds one verification attempt. domainResponse and sessionId tag every request and stat,
 * response carries the server's verifyInfo (title, subtitle, tip, logo, voice support, trigger
 * id), and currentVerificationType selects the screen in showDialog.
 */
class RCVDialog(
    private val context: Context,
    private val domainResponse: RCVAtoDomainResponse,
    private val sessionId: String?,
    private val currentVerificationType: VerifyType,
    private val response: RCVTriggerResponse,
    private val rcvAtoUtil: RCVAtoUtil
) {

    /**
     * True while a confirm request is in flight. The keyboard's touch listener returns this value,
     * so touches are consumed and typing is blocked until unlockInput resets it.
     */
    private var submitting = false

    private var contentView: View? = null

    private var countDownTimer: CountDownTimer? = null
    private var numKeyboard: WalletNumKeyboard? = null
    private var primaryButton: WalletLoadingButton? = null
    private var resendButton: WalletLoadingButton? = null
    private var titleView: TextView? = null
    /**
     * Read once from verifyInfo at construction; the countdown's onFinish re-enables the voice
     * link only when this is true.
     */
    private var voiceCallSwitch: Boolean? = response.verifyInfo?.supportVoice
    private var voiceLayout: LinearLayout? = null
    private var voiceHintView: TextView? = null
    private var voiceIconView: ImageView? = null
    private var hasError = false
    /**
     * Lazy, so the drawer is first built when init calls dialog.setContentView; the close and
     * cancel listeners only use it later.
     */
    private val dialog by lazy { WalletDialog.createDrawer(context, false, false) }
    /**
     * 当前页面的验证处理阶段, 随埋点一起上报
     * 1:输入阶段
     * 2:输入内容已变更
     */
    private var verifyStep = 0

    /**
     * Text watchers call this with 2 and the code screen's failure callback calls it with 3;
     * cancelVerify reports whatever value it holds last.
     */
    fun setVerifyStep(verifyStep: Int) {
        this.verifyStep = verifyStep
    }

    /**
     * Builds the drawer once: a close button that dismisses and cancels, the optional server
     * title, and the inflated layout. It then caches the views that every screen section shares,
     * so the show* methods only toggle their own section.
     */
    init {
        val builder = WalletDrawerContent.Builder()
        builder.setShowClose(true)
        builder.setCloseClickListener {
            dialog.dismiss()
            cancelVerify()
        }
        response.verifyInfo?.title?.let { builder.setTitle(it) }
        contentView = View.inflate(context, R.layout.wallet_verify_dynamic_drawer, null)
        if (contentView != null) {
            // View.inflate with a null root leaves the view without layout params, so full screen
            // width is set here before the view is inserted into the builder.
            contentView?.layoutParams =
                ViewGroup.LayoutParams(UiUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
            builder.setInsertView(contentView)
            response.verifyInfo
                ?.subTitle
                ?.let { htmlText ->
                    contentView?.findViewById<TextView>(R.id.wallet_verify_dynamic_sub_title_hint)
                        ?.highlight(htmlText)
                }
            dialog.setContentView(builder.build(context))

            numKeyboard = contentView?.findViewById(R.id.wallet_verify_dynamic_num_keyboard)
            // Returning submitting from the touch listener swallows keyboard touches while a
            // request is pending.
            numKeyboard?.setOnTouchListener { _, _ -> submitting }
            primaryButton = contentView?.findViewById(R.id.wallet_verify_dynamic_wallet_loading_button)
            // Stays disabled until an input watcher reports enough characters, so an empty submit
            // cannot be tapped.
            primaryButton?.setEnabled(false)
            resendButton = contentView?.findViewById(R.id.wallet_verify_dynamic_resend_button)
            // Kept in its loading state; lockInput and unlockInput only toggle its visibility
            // around each request.
            resendButton?.startLoading()
            resendButton?.setEnabled(true)
            titleView = contentView?.findViewById(R.id.wallet_verify_dynamic_title_hint)
            // Back or outside cancels reach cancelVerify too, so every exit path other than a
            // successful dismiss reports "cancel".
            dialog.setOnCancelListener { cancelVerify() }

            voiceLayout = contentView?.findViewById(R.id.wallet_verify_dynamic_voice_layout)
            voiceHintView = contentView?.findViewById(R.id.wallet_verify_dynamic_voice_hint)
            voiceIconView = contentView?.findViewById(R.id.wallet_verify_dynamic_voice_icon)
        }

    }

    /**
     * Only mRunnable is posted here, which lets cancelVerify clear the handler wholesale.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs 15 seconds after the code screen opens. If verifyInfo allows voice, it enables and
     * shows the voice link and reports a "voice_call" click on each tap; in every case it sends
     * the voice-switch exposure event with 1 or 0.
     */
    private val mRunnable: () -> Unit = {
        response.verifyInfo?.also { data ->
            if (data.supportVoice == true) {
                updateVoiceLink(true)
                voiceLayout?.visibilityOrGone()
                // This listener replaces the one updateVoiceLink(true) just installed, so tapping
                // here opens the popup without greying the link; greying happens only after OK in
                // the popup.
                voiceLayout?.setOnClickListener {
                    showVoicePopup()
                    VerificationStats.reportButtonClick(
                        currentVerificationType,
                        "voice_call",
                        sessionId,
                        domainResponse = domainResponse
                    )
                }
            }
        }
        EventBuilder("fin_verification_captcha_voice_sw")
            .add("if_voice_call_sw", if (response.verifyInfo?.supportVoice == true) 1 else 0)
            .add("session_id", domainResponse.sessionId)
            .send()
    }

    /**
     * Tells rcvAtoUtil the attempt is abandoned and reports a "cancel" click with the current
     * verifyStep. It then stops the pending voice runnable and the countdown so neither updates
     * views after the drawer is gone.
     */
    private fun cancelVerify() {
        rcvAtoUtil.cancel()
        VerificationStats.reportButtonClick(
            currentVerificationType,
            "cancel",
            sessionId,
            verifyStep,
            domainResponse,
        )
        // A null token removes every callback and message, which here means the delayed voice
        // runnable.
        mainHandler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
    }

    // FINTECH_CURP_VERIFY: 输入完整的 CURP
    private fun showAllCurpContent() {
        // Full CURP screen: up to 18 upper-case letters and digits typed with the system keyboard,
        // since the number keyboard is hidden below.
        verifyStep = 1
        contentView?.apply {
            val etCurp = findViewById<AppCompatEditText>(R.id.dynamic_wallet_all_curp_et)
            findViewById<View>(R.id.dynamic_wallet_all_curp_title_layout)
                .visibilityOrGone()
            val curpLine = findViewById<View>(R.id.et_all_curp_primary_button_small)

            // Shared by the watcher and the click listener; it stays null until the first text
            // change, so a tap before typing does nothing.
            var code: String? = null
            primaryButton?.setOnClickListener {
                if (code != null) {
                    lockInput()
                    val verifyType = VerifyType.FINTECH_CURP_VERIFY
                    // On failure the underline is tinted with the enabled colour; typing again
                    // restores the other colour through the watcher.
                    val encryptCurp: String = RcvEncryptor.encrypt(code.orEmpty())
                    verifyConfirm(verifyType, encryptCurp) {
                        tintBackground(curpLine, true)
                    }
                    VerificationStats.reportButtonClick(
                        verifyType,
                        "confirm",
                        sessionId,
                        0,
                        domainResponse,
                    )
                }
            }
            // change the input content
            etCurp.addTextChangedListener(
                LengthLimitTextWatcher(18) { content, enableBtn ->
                    setVerifyStep(2)
                    // Any edit wipes a previous server error title so it does not linger over new
                    // input.
                    clearTitleText()
                    code = content
                    primaryButton?.setEnabled(enableBtn)
                    tintBackground(curpLine, false)
                }
            )
            // 输入只允许大写的字母和数字
            etCurp.filters = arrayOf(createUpperAlnumFilter())
            // Clearing the text goes through the same watcher, which updates code and the button
            // state.
            findViewById<ImageView>(R.id.wallet_dynamic_verify_iv_clear_button).setOnClickListener {
                etCurp.text?.clear()
            }
            // Hidden because CURP needs letters, which the number keyboard cannot type.
            numKeyboard?.visibilityOrGone(false)
            dialog.show()
            etCurp.requestFocus()
        }
    }

    /**
     * Judges only the inserted chunk: if any character is not a letter or digit the whole chunk is
     * rejected, otherwise it is returned upper-cased. For example, pasting "ab12" inserts "AB12",
     * while pasting "ab-1" inserts nothing. dest, dstart and dend are ignored, and returning a
     * plain String drops any spans of the source.
     */
    private fun createUpperAlnumFilter(): InputFilter {
        return object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence {
                val filterStart = start
                // For a deletion start equals end, so the array is empty and the empty result
                // keeps the deletion intact.
                val sb = CharArray(end - filterStart)
                for (i in filterStart until end) {
                    val c = source[i]
                    // Character.isLetterOrDigit also accepts non-ASCII letters, so "é" passes and
                    // becomes "É".
                    if (!Character.isLetterOrDigit(c)) {
                        return ""
                    }
                    sb[i - filterStart] = Character.toUpperCase(c)
                }
                return String(sb)
            }
        }
    }

    /**
     * CPF screen: the watcher caps input at 14 characters, the length of 11 digits with two dots
     * and a dash, and the number keyboard is bound.
     */
    private fun showCPFContent() {
        var code: String? = null
        primaryButton?.setOnClickListener {
            if (code != null) {
                lockInput()
                var cpfNumber: String? = code
                // Strips the separators before encryption. Example: "123.456.789-09" becomes "123
                // 456 789-09", then "123 456 78909", then "12345678909".
                cpfNumber =
                    cpfNumber.orEmpty().replace('.', ' ').replace("-".toRegex(), "").replace(
                        " ".toRegex(),
                        ""
                    )
                val verifyType = VerifyType.CPF_VERIFY
                val encryptCpf: String = RcvEncryptor.encrypt(cpfNumber.orEmpty())
                verifyConfirm(verifyType, encryptCpf)
                VerificationStats.reportButtonClick(
                    verifyType,
                    "confirm",
                    sessionId,
                    domainResponse = domainResponse
                )
            }
        }
        contentView?.apply {
            findViewById<ConstraintLayout>(R.id.wallet_verify_dynamic_cpf_layout)
                ?.visibilityOrGone()
            findViewById<EditText>(R.id.wallet_verify_dynamic_cpf_et).apply {
                addTextChangedListener(
                    LengthLimitTextWatcher(14) { content, enableBtn ->
                        clearTitleText()
                        code = content
                        primaryButton?.setEnabled(enableBtn)
                    }
                )

                // Added after the length watcher, so both run on every change, in the order they
                // were added.
                addTextChangedListener(SeparatorTextWatcher(this))
                bindNumKeyboard(this)
                dialog.show()
                requestFocus()
            }
        }
    }

    /**
     * Card screen: shows the server's card logo and tip, caps input at 19 characters, and binds
     * the number keyboard.
     */
    private fun showCardNumberContent() {
        var code: String? = null
        contentView?.apply {
            findViewById<ConstraintLayout>(R.id.wallet_verify_dynamic_card_type_layout)
                ?.visibilityOrGone()
            findViewById<ImageView>(R.id.wallet_verify_dynamic_card_type_icon)?.also {
                // this@RCVDialog is needed because inside apply this is the content View, not the
                // dialog's Context.
                Glide.with(this@RCVDialog.context).load(response.verifyInfo?.logo).into(it)
            }
            findViewById<TextView>(R.id.wallet_verify_dynamic_card_tip)
                ?.also { it.text = response.verifyInfo?.tip }
            findViewById<EditText>(R.id.wallet_verify_dynamic_et)
                .apply {
                    addTextChangedListener(
                        LengthLimitTextWatcher(19) { content, enableBtn ->
                            clearTitleText()
                            code = content
                            primaryButton?.setEnabled(enableBtn)
                        }
                    )
                    addTextChangedListener(WalletCardNoWatcher(this))
                    bindNumKeyboard(this)
                    dialog.show()
                    requestFocus()
                }
        }
        // Installed after the drawer is shown, but it reads code lazily, so it still sees whatever
        // the watcher stored.
        primaryButton?.setOnClickListener {
            if (code != null) {
                lockInput()
                val verifyType = VerifyType.CARD_VERIFY
                // Trims and removes all spaces, so "4111 1111 1111 1111" (19 characters) is sent
                // as 16 digits.
                val encryptCard: String = RcvEncryptor.encrypt(
                    code.orEmpty().trim().replace(" ".toRegex(), "")
                )
                verifyConfirm(verifyType, encryptCard)
                VerificationStats.reportButtonClick(
                    verifyType,
                    "confirm",
                    sessionId,
                    domainResponse = domainResponse
                )
            }
        }
    }

    /**
     * Short CURP screen used for both CURP_VERIFY and FINTECH_CURP_SUFFIX_VERIFY: four upper-case
     * alphanumerics in a code-style input. The parameter carries the same value as the property it
     * shadows.
     */
    private fun showCurpContent(currentVerificationType: VerifyType) {
        verifyStep = 1
        contentView?.apply {
            var code: String? = null
            val etCurp = findViewById<VerificationCodeInputView>(R.id.dynamic_wallet_curp_et)
            findViewById<View>(R.id.dynamic_wallet_curp_title_layout)
                .visibilityOrGone()
            val curpLine = findViewById<View>(R.id.et_curp_primary_button_small)
            primaryButton?.setOnClickListener {
                if (code != null) {
                    lockInput()
                    val verifyType = currentVerificationType
                    val encryptCurp: String = RcvEncryptor.encrypt(code.orEmpty())
                    verifyConfirm(verifyType, encryptCurp) {
                        // Clearing the input after a rejected code lets the user retype all four
                        // characters at once.
                        etCurp.text?.clear()
                        tintBackground(curpLine, true)
                    }
                    VerificationStats.reportButtonClick(
                        VerifyType.FINTECH_CURP_SUFFIX_VERIFY,
                        "confirm",
                        sessionId,
                        0,
                        domainResponse
                    )
                }
            }
            // change the input content
            etCurp.addTextChangedListener(
                LengthLimitTextWatcher(4) { content, enableBtn ->
                    setVerifyStep(2)
                    clearTitleText()
                    tintBackground(curpLine, false)
                    code = content
                    primaryButton?.setEnabled(enableBtn)
                }
            )
            // 输入只允许大写的字母和数字
            etCurp.filters = arrayOf(createUpperAlnumFilter())
            numKeyboard?.visibilityOrGone(false)
            dialog.show()
            etCurp.requestFocus()
        }
    }

    /**
     * 将视图的背景变更为指定颜色的纯色样式.
     * @param primaryButtonSmall 需要变更的目标.
     * @param enable true 为 #FF4060, false 为 #FF8040
     */
    internal fun tintBackground(
        primaryButtonSmall: View,
        enable: Boolean,
    ) {
        // Replaces the whole background drawable, so any shape or state list previously on the
        // view is lost.
        if (enable) {
            primaryButtonSmall.background = ColorDrawable(Color.parseColor("#FF4060"))
        } else {
            primaryButtonSmall.background = ColorDrawable(Color.parseColor("#FF8040"))
        }
    }

    /**
     * Used by the code, card and CPF screens; both CURP screens hide this keyboard instead of
     * binding it.
     */
    private fun bindNumKeyboard(editText: EditText) {
        numKeyboard?.bindNumOnlyKeyboard(editText)
        numKeyboard?.changeBindType(editText, 3)
    }

    /**
     * Code screen for SMS and email. The code was already requested before this dialog, so the
     * countdown starts at once, and primaryButton acts as the resend button. Input submits itself
     * without a tap.
     */
    private fun showVerifyCodeContent() {
        verifyStep = 1
        startCountDown(R.string.one_click_security_resend)

        contentView?.apply {
            findViewById<ConstraintLayout>(R.id.wallet_verify_dynamic_sms_layout)?.visibilityOrGone()
            val verifyCodeEditText = findViewById<VerificationCodeInputView>(R.id.wallet_verify_dynamic_sms_verify_code)
            val lineView = findViewById<View>(R.id.et_curp_primary_button_big)

            // A resend: requests a new code of the same type, which also replaces the trigger id
            // used by later confirms, and restarts the 60-second lock on this button.
            primaryButton?.setOnClickListener {
                doTrigger(sessionId, currentVerificationType)
                startCountDown(R.string.one_click_security_resend)
                tintBackground(lineView, true)
            }
            verifyCodeEditText.addTextChangedListener(
                LengthLimitTextWatcher(6) { content, enableBtn ->
                    setVerifyStep(2)
                    clearTitleText()
                    tintBackground(lineView, false)
                    // When the watcher reports the input complete, the six characters are
                    // confirmed immediately; a rejected code moves verifyStep to 3.
                    if (enableBtn) {
                        verifyConfirm(currentVerificationType, content) {
                            setVerifyStep(3)
                        }
                        VerificationStats.reportButtonClick(
                            currentVerificationType,
                            "confirm",
                            sessionId,
                            domainResponse = domainResponse
                        )
                    }
                }
            )

            // 15 秒后显示语音通话入口
            mainHandler.postDelayed(mRunnable, 15 * 1000L)

            bindNumKeyboard(verifyCodeEditText)
            dialog.show()
            verifyCodeEditText.requestFocus()
        }

    }

    /**
     * true sets the orange colour and a click that opens the voice popup and then greys the link;
     * false sets grey and an empty listener, so taps are absorbed but do nothing.
     */
    private fun updateVoiceLink(boolean: Boolean) {
        // 设置文案颜色与相关的控件颜色状态
        val color = if (boolean) "#FF8040" else "#C4C8CB"
        if (boolean) {
            // 开启点击
            voiceLayout?.setOnClickListener {
                showVoicePopup()
                updateVoiceLink(false)
            }
        } else {
            // 关闭点击
            voiceLayout?.setOnClickListener { }
        }
        voiceHintView?.setTextColor(Color.parseColor(color))
        voiceIconView?.setColorFilter(Color.parseColor(color))
    }

    private fun showVoicePopup() {
        // Declared before the dialog exists so the OK lambda can dismiss the dialog assigned
        // further down.
        var smsDialog: WalletDialog? = null
        val systemContentBuilder = WalletSystemContent.Builder()
        systemContentBuilder.setTitle(response.verifyInfo?.tip)
        systemContentBuilder.setFirstBtnText(context.getString(R.string.pi_global_ok))
        systemContentBuilder.setFirstClickListener {
            // Requests a voice code, restarts the countdown and greys the link; onFinish of that
            // countdown re-enables the link if voiceCallSwitch is true.
            doTrigger(sessionId, VerifyType.VOICE_CODE_VERIFY)
            startCountDown(R.string.one_click_security_resend)
            updateVoiceLink(false)
            smsDialog?.dismiss()
            EventBuilder("fin_verification_voice_popup_ck")
                .add("button_name", "ok")
                .add("session_id", domainResponse.sessionId)
                .send()
        }
        val walletDialog = WalletDialog.configSystem(
            context,
            systemContentBuilder,
            false,
            true,
            widthRatio = 0.85f
        )
        smsDialog = walletDialog
        walletDialog.show()
        EventBuilder("fin_verification_voice_popup_sw")
            .add("session_id", domainResponse.sessionId)
            .send()
    }

    /**
     * Cancels any running timer first, so at most one countdown drives primaryButton. It ticks
     * every second for 60 seconds, showing "<label> Ns" and keeping the button disabled; on finish
     * it restores the label and enables the button.
     */
    private fun startCountDown(string: Int) {
        val tempString = context.getString(string)
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60L * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so the first tick at about 59999 ms shows 59. A tick
                // under 1000 ms would give 0, which is clamped so the label never reads "0s".
                var second = millisUntilFinished / 1000
                if (second < 1) {
                    second = 1
                }
                primaryButton?.setText("$tempString ${second}s")
                primaryButton?.setEnabled(false)
            }

            override fun onFinish() {
                primaryButton?.setText(tempString)
                primaryButton?.setEnabled(true)
                if (voiceCallSwitch == true) {
                    updateVoiceLink(true)
                }
            }
        }.start()
    }

    /**
     * verifyConfirm and the CURP/card/CPF click handlers both call this; repeating it has no
     * further effect.
     */
    private fun lockInput() {
        submitting = true
        resendButton?.visibilityOrGone()
    }

    private fun unlockInput() {
        submitting = false
        resendButton?.visibilityOrGone(false)
    }

    /**
     * 触发验证的请求方法.
     */
    private fun doTrigger(sessionId: String?, type: VerifyType) {
        // The callback stores the new trigger id on verifyInfo, which verifyConfirm reads for the
        // next confirmation.
        rcvAtoUtil.sendVerifyRequest(domainResponse, sessionId, type) {
            response.verifyInfo?.triggerId = it

        }
    }

    /**
     * Sends the value with the current trigger id and unlocks input when the result arrives.
     * "success" or "limit" stops the countdown and dismisses the drawer. Any other status,
     * including a null response, runs failureEvent and then shows the server's error title, or a
     * generic toast if there is none.
     */
    private fun verifyConfirm(
        verifyType: VerifyType,
        content: String,
        failureEvent: (() -> Unit)? = null,
    ) {
        lockInput()
        // The trigger id of the latest code sent: doTrigger stores a resend's on verifyInfo.
        val triggerId = response.getTriggerId()
        rcvAtoUtil.confirmVerify(
            domainResponse,
            sessionId,
            verifyType, content,
            triggerId
        ) { response ->
            unlockInput()
            if (response?.data?.status == "success" || response?.data?.status == "limit") {
                countDownTimer?.cancel()
                dialog.dismiss()
            } else {
                // failureEvent must run before the title is written: the CURP suffix handler
                // clears the input, and its watcher calls clearTitleText, which would otherwise
                // erase the error just shown.
                failureEvent?.invoke()
                val errorTitle = response?.data?.errorInfo?.title
                if (errorTitle != null) {
                    hasError = true
                    titleView?.text = errorTitle
                } else {
                    ToastUtil.showToast(context, R.string.rcv_error_data)
                }
            }
        }
    }

    private fun clearTitleText() {
        titleView?.text = ""
    }


    /**
     * Reports that the verification screen opened, then dispatches on the type. Types without a
     * screen cancel the attempt at once, and the drawer is never shown.
     */
    fun showDialog() {
        VerificationStats.reportSwitchOn(
            currentVerificationType,
            domainResponse,
        )
        when (currentVerificationType) {
            VerifyType.SMS_VERIFY, VerifyType.EMAIL_VERIFY -> {
                showVerifyCodeContent()
            }
            VerifyType.CARD_VERIFY -> {
                showCardNumberContent()
            }
            VerifyType.CPF_VERIFY -> {
                showCPFContent()
            }
            // Both CURP variants share the four-character screen; the chosen type is passed
            // through so it is the one confirmed.
            VerifyType.CURP_VERIFY,
            VerifyType.FINTECH_CURP_SUFFIX_VERIFY,
            -> {
                showCurpContent(currentVerificationType)
            }
            VerifyType.FINTECH_CURP_VERIFY ->{
                showAllCurpContent()
            }
            else -> {
                cancelVerify()
            }
        }
    }

    companion object
}
