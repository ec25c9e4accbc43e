/*
 * Runs a form that collects a name, an ID number and, in the default mode, a phone number, then
 * submits them through CNCardVerifyVM.verify. parseParam copies the mode, session id, display data
 * and validation patterns from the intent into fields, and initContentView reads those fields
 * while binding views and installing listeners. Each field is checked when it loses focus: the
 * check sets that field's invalid flag and calls updateConfirmButton, which enables the button
 * only when no flag is set and the required fields hold text. subscribeUi observes the view model:
 * a zero errno publishes Success to CardVerifyResultHolder and finishes, while a server or network
 * error logs an event and shows a bottom dialog. Backing out publishes Cancel.
 */
package com.didiglobal.pay.cardverify.cn

import com.didiglobal.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider

import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.global.fintech.cashier.lib.ui.kts.showBottomDialog
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.wallet_ui.WalletLoadingButton
import com.didiglobal.pay.cardverify.base.CardVerifyBaseActivity
import com.didiglobal.pay.cardverify.widgets.ClearEditText

import helper.CameraHelper
import helper.GenericNaviController

import input.FormatTextWatcher
import input.IdCardValidator

import result.CardVerifyResult
import result.CardVerifyResultHolder

import strings.TimeFormatter

import tracking.EventBuilder

/**
 * Typed to CNCardVerifyVM; overrides the base hooks for layout, content setup, intent parsing,
 * observation and loading.
 */
class CNCardVerifyActivity :
    CardVerifyBaseActivity<CNCardVerifyVM>() {

    /**
     * Matches runs of whitespace so that replace(…, "") strips every space the formatting watchers
     * insert, e.g. "138 0013 8000" becomes "13800138000".
     */
    private val whitespaceRegex = Regex(pattern = "\\s+")

    override val layoutId = R.layout.card_verify_layout_cn

    /**
     * All view references are assigned in initContentView; touching one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootLayout: LinearLayoutCompat
    private lateinit var userNameET: ClearEditText
    private lateinit var nameErrorTV: TextView
    private lateinit var idCardET: ClearEditText
    /**
     * Internal rather than private, so other code in the module, such as the watchers constructed
     * with this activity, can reach it.
     */
    internal lateinit var idCardErrorTV: TextView
    private lateinit var phoneTitleTV: TextView
    private lateinit var phoneCodeTV: TextView
    private lateinit var phoneET: ClearEditText
    internal lateinit var phoneErrorTV: TextView
    private lateinit var confirmBtn: WalletLoadingButton

    private var cardIconUrl: String? = null
    private var cardMask: String? = null
    private var confirmButtonText: String? = null
    private var privacyBrandName: String? = null
    private var resourcePage: String? = null
    /**
     * Patterns taken from the intent; the name check runs only when GenericNaviController.hasValue
     * accepts nameRegex, and the ID patterns go to IdCardValidator.
     */
    private var nameRegex: String? = null
    private var cert15Regex: String? = null
    private var cert18Regex: String? = null
    /**
     * Replaced from the intent; only the value 4 sets defaultVerifyType, which shows the phone
     * views and makes the phone field required.
     */
    private var verifyType = 4
    private var defaultVerifyType = true
    /**
     * Start false, so before any field loses focus the button depends only on whether the fields
     * hold text.
     */
    private var nameInvalid = false
    internal var idCardInvalid = false
    internal var phoneInvalid = false
    /**
     * Registered on the content view's tree observer at the end of initContentView.
     */
    private var globalLayoutListener: CameraHelper? = null
    /**
     * Passed unchanged with every verify call.
     */
    private var sessionId: String = ""


    /**
     * Both observers use the activity as lifecycle owner, so they stop delivering once it is
     * destroyed.
     */
    override fun subscribeUi(viewModel: CNCardVerifyVM) {
        super.subscribeUi(viewModel)

        viewModel.responseLD.observe(this) {
            if (it.errno == 0) {
                // If data or result is absent, the let yields null and the holder receives null
                // instead of a Success.
                CardVerifyResultHolder.resultLD.setValue(it.data?.result?.let { CardVerifyResult.Success(it) })
                finish()
            } else {
                val errMsg = it.data?.errorMsg

                EventBuilder("fin_unionpay_cnverify_popup_sw")
                    .add("verify_type", verifyType)
                    .add("resource_page", resourcePage)
                    .add("error_msg", errMsg)
                    .add("error_code", it.errno)
                    .add("service_code", it.data?.serviceCode)
                    .send()

                // The dialog text falls back to the OK string when the response carries no button
                // text.
                showBottomDialog(
                    context = this,
                    title = application.getString(R.string.one_global_title_account_info_fail),
                    message = errMsg,
                    confirmText = it.data?.buttonText
                        ?: application.getString(R.string.one_global_act_title_dialog_ok),
                    onConfirm = CNCardVerifyActivitySubscribeUiClosure1x2(this, errMsg, it),
                )
            }
        }

        viewModel.netErrorLD.observe(this) {
            // Only a true value reacts; false or null leaves the screen unchanged.
            if (it == true) {
                // The service code is appended to the title, e.g. "<network text>(A2102)", and the
                // same string is logged as error_msg with error code "-1".
                val title = "${application.getString(R.string.one_global_act_title_dialog_network)}(A2102)"
                // 请求网络失败
                EventBuilder("fin_unionpay_cnverify_popup_sw")
                    .add("verify_type", verifyType)
                    .add("resource_page", resourcePage)
                    .add("error_msg", title)
                    .add("error_code", "-1")
                    .add("service_code", "A2102")
                    .send()

                showBottomDialog(
                    context = this,
                    title = application.getString(R.string.one_global_title_account_info_fail),
                    message = title,
                    confirmText = application.getString(R.string.one_global_act_title_dialog_ok),
                    onConfirm = CNCardVerifyActivitySubscribeUiClosure2x1(this, title, "-1", "A2102"),
                )
            }
        }
    }

    override fun initContentView() {
        super.initContentView()

        EventBuilder("fin_unionpay_cnverify_sw")
            .add("verify_type", verifyType)
            .add("resource_page", resourcePage)
            .send()

        rootLayout = findViewById(R.id.root_cl)
        val titleTV = findViewById<TextView>(R.id.title_tv)
        val closeIcon = findViewById<ImageView>(R.id.close_icon)
        val cardIcon = findViewById<ImageView>(R.id.card_icon)
        val cardMaskTV = findViewById<TextView>(R.id.card_mask_tv)
        userNameET = findViewById(R.id.user_name_et)
        nameErrorTV = findViewById(R.id.user_name_error_tv)
        idCardET = findViewById(R.id.id_card_et)
        idCardErrorTV = findViewById(R.id.id_card_error_tv)
        phoneTitleTV = findViewById(R.id.phone_title_tv)
        phoneCodeTV = findViewById(R.id.phone_code_tv)
        phoneET = findViewById(R.id.phone_et)
        phoneErrorTV = findViewById(R.id.phone_error_tv)
        confirmBtn = findViewById(R.id.confirm_btn)
        val tipsTV = findViewById<TextView>(R.id.tips_tv)
        val name5HTips = findViewById<TextView>(R.id.name_5h_tips)
        val phoneTips = findViewById<TextView>(R.id.phone_tips)

        titleTV.text = TimeFormatter.getString(this, R.string.one_brazil_title_brazil_identity)

        tipsTV.text = TimeFormatter.getString(this, R.string.one_brazil_text_identity_tips)

        name5HTips.text = TimeFormatter.getString(this, R.string.one_brazil_text_5h)

        phoneTitleTV.text = TimeFormatter.getString(this, R.string.one_brazil_text_card_register_phone)

        var phoneTipsText = TimeFormatter.getString(this, R.string.one_brazil_text_phone_tips)
        // Substitutes the brand name into the tips template; a null name is replaced by "" so
        // format still receives an argument.
        phoneTipsText = phoneTipsText?.let { String.format(it, privacyBrandName ?: "") }
        phoneTipsText.let {
            phoneTips.text = it
        }

        GlideUtils.with2load2into(this, cardIconUrl, cardIcon)
        cardMaskTV.text = cardMask

        // With verify_type 4 the phone title, code, input and error views are shown; with any
        // other value they are GONE and take no layout space.
        setPhoneViewsVisible(defaultVerifyType)
        updateConfirmButton()

        closeIcon.click {
            onBackPressed()
        }

        // A null, empty or blank value keeps the layout's own button text.
        if (!confirmButtonText.isNullOrBlank() && !confirmButtonText.isNullOrEmpty()) {
            confirmBtn.text = confirmButtonText
        }

        confirmBtn.click {
            trackClick("continue", null)

            val curName = userNameET.text
            // ID and phone lose all inner whitespace, while the name is only trimmed at the ends,
            // so "Li  Ming" keeps its inner spaces.
            val curIdCard = idCardET.text?.replace(whitespaceRegex, "")
            val curPhone = phoneET.text?.replace(whitespaceRegex, "")

            // Guards only name and ID; the phone is not required here even in the default mode.
            if (curName.isNullOrBlank() || curIdCard.isNullOrBlank()) {
                return@click
            }

            viewModel.verify(
                name = curName.toString().trim(),
                idCard = curIdCard.trim(),
                phone = curPhone.takeUnless { it.isNullOrBlank() }?.trim(),
                sessionId
            )
        }

        userNameET.setMedium()
        userNameET.hint = TimeFormatter.getString(this, R.string.one_brazil_text_write_full_name)

        // Focus is requested twice, at 300 ms here and at 200 ms with the soft keyboard in
        // focusWithDelay.
        userNameET.postDelayed({ userNameET.requestFocus() }, 300)
        focusWithDelay(userNameET)
        userNameET.click {
            trackClick("name", null)
        }
        userNameET.setOnFocusChangeListener { _, hasFocus ->
            userNameET.updateClearIcon(hasFocus)
            if (!hasFocus) {
                // A blank field hides its error but still marks itself invalid, so the button
                // stays disabled with no message shown.
                if (userNameET.text.isNullOrBlank()) {
                    nameErrorTV.visibility = View.GONE
                    nameInvalid = true
                    updateConfirmButton()
                    return@setOnFocusChangeListener
                }

                if (GenericNaviController.hasValue(nameRegex)) {
                    // Regex.matches needs the whole text to match, not a substring.
                    val nameMatches = userNameET.text?.let { Regex(pattern = nameRegex!!).matches(it) } ?: false
                    if (!nameMatches) {
                        val errMsg = TimeFormatter.getString(this, R.string.one_brazil_text_please_enter_input_name)
                        trackError(errMsg)

                        nameErrorTV.visibility = View.VISIBLE
                        nameErrorTV.text = errMsg
                        nameInvalid = true
                        updateConfirmButton()
                        return@setOnFocusChangeListener
                    }
                }

                nameInvalid = false
                updateConfirmButton()
                nameErrorTV.visibility = View.GONE
            }
        }

        idCardET.setMedium()
        // Password variation masks the typed characters.
        idCardET.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // AllCaps turns a typed x into X; LengthFilter caps the raw text, spaces included, at 22
        // characters.
        idCardET.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(22))
        idCardET.addTextChangedListener(FormatTextWatcher(idCardET, 0, 22))
        idCardET.addTextChangedListener(IdCardTextWatcher(idCardET, this))
        idCardET.click {
            trackClick("id", null)
        }
        idCardET.setOnFocusChangeListener { _, hasFocus ->
            idCardET.updateClearIcon(hasFocus)
            if (!hasFocus) {
                // The check runs on the text with spaces removed, so the formatting never affects
                // validation.
                val curText = idCardET.text?.replace(whitespaceRegex, "") ?: ""
                if (curText.isBlank()) {
                    idCardErrorTV.visibility = View.GONE
                    idCardInvalid = true
                    updateConfirmButton()
                    return@setOnFocusChangeListener
                }

                checkIdCard(curText)
            }
        }

        phoneET.setMedium()
        phoneET.addTextChangedListener(FormatTextWatcher(phoneET, 1, 13))
        phoneET.addTextChangedListener(PhoneTextWatcher(phoneET, this))
        phoneET.click {
            trackClick("phone", null)
        }
        phoneET.setOnFocusChangeListener { _, hasFocus ->
            phoneET.updateClearIcon(hasFocus)
            if (!hasFocus) {
                val curText = phoneET.text?.replace(whitespaceRegex, "") ?: ""
                if (curText.isBlank()) {
                    phoneErrorTV.visibility = View.GONE
                    phoneInvalid = true
                    updateConfirmButton()
                    return@setOnFocusChangeListener
                }

                // After stripping, exactly 11 characters pass: "138 0013 8000" passes, "138 0013
                // 800" (10) shows the incomplete-number error.
                if (curText.length != 11) {
                    val errMsg = TimeFormatter.getString(this, R.string.one_brazil_text_incomplete_phone_number)
                    trackError(errMsg)

                    phoneErrorTV.visibility = View.VISIBLE
                    phoneErrorTV.text = errMsg
                    phoneInvalid = true
                    updateConfirmButton()
                    return@setOnFocusChangeListener
                }

                phoneInvalid = false
                updateConfirmButton()
                phoneErrorTV.visibility = View.GONE
            }
        }

        // Add the global layout listener
        val rootView = findViewById<View>(android.R.id.content)
        // When the callback receives false, all three inputs lose focus, which fires their focus
        // listeners and so runs every field's check.
        globalLayoutListener = CameraHelper(rootView).apply {
            this.setOnKeyboardVisibilityListener {
                if (!it) {
                    userNameET.clearFocus()
                    idCardET.clearFocus()
                    phoneET.clearFocus()
                }
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Publishes Cancel(0) so whoever waits on the holder learns that the user left without
     * verifying.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        trackClick("back", "A2500")
        CardVerifyResultHolder.resultLD.setValue(CardVerifyResult.Cancel(0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider scoped to this activity returns the same CNCardVerifyVM across
        // configuration changes.
        setViewModel(ViewModelProvider(this).get(CNCardVerifyVM::class.java))
        subscribeUi(viewModel)
    }

    override fun parseParam(intent: Intent?) {
        super.parseParam(intent)
        if (intent != null) {
            sessionId = intent.getStringExtra("session_id") ?: ""
            // Missing extra defaults to 4, so the phone views stay visible.
            verifyType = intent.getIntExtra("verify_type", 4)
            defaultVerifyType = verifyType == 4

            // Unchecked casts: an extra of another type throws ClassCastException here.
            val cardVerifyData = intent.getSerializableExtra("page_extra_data") as MutableMap<String, Any?>?
            val extraParam = intent.getSerializableExtra("extra_param") as MutableMap<String, Any?>?
            extraParam?.let {
                // Safe cast: a non-String value becomes null instead of throwing.
                resourcePage = it["resource_page"] as? String
            }
            cardVerifyData?.let {
                // Plain String? casts, so a non-null value of another type throws.
                cardIconUrl = it["card_icon"] as String?
                cardMask = it["card_mask"] as String?
                confirmButtonText = it["confirm_btn_txt"] as String?
                privacyBrandName = it["privacy_brand_name"] as String?
                nameRegex = it["name_regular"] as String?
                cert15Regex = it["cert_id_15_regular"] as String?
                cert18Regex = it["cert_id_18_regular"] as String?
            }
        }
    }

    private fun focusWithDelay(view: View?) {
        view?.apply {
            // The 200 ms post lets the view attach before the focus request and the SHOW_IMPLICIT
            // keyboard request.
            postDelayed({
                requestFocus()
                // 显示软键盘
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
        }
    }

    private fun setPhoneViewsVisible(isVisible: Boolean) {
        val visible = if (isVisible) View.VISIBLE else View.GONE
        phoneTitleTV.visibility = visible
        phoneCodeTV.visibility = visible
        phoneET.visibility = visible
        phoneErrorTV.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Click event carrying mode, resource page, the button name and an optional service code, e.g.
     * "A2500" for back.
     */
    private fun trackClick(buttonName: String, serviceCode: String?) {
        EventBuilder("fin_unionpay_cnverify_ck")
            .add("verify_type", verifyType)
            .add("resource_page", resourcePage)
            .add("button_name", buttonName)
            .add("service_code", serviceCode)
            .send()
    }

    /**
     * Logs each validation failure shown under a field.
     */
    private fun trackError(errMsg: String?) {
        EventBuilder("fin_unionpay_cnverify_bt")
            .add("verify_type", verifyType)
            .add("resource_page", resourcePage)
            .add("error_msg", errMsg)
            .send()
    }

    /**
     * In the default mode all three fields must be non-blank and valid; otherwise only name and ID
     * count. Example: name invalid false, ID valid, phone blank gives disabled in mode 4 but
     * enabled in any other mode.
     */
    internal fun updateConfirmButton() {
        if (defaultVerifyType) {
            if (nameInvalid || idCardInvalid || phoneInvalid) {
                confirmBtn.isEnabled = false
                return
            }

            confirmBtn.isEnabled = !userNameET.text.isNullOrBlank()
                && !idCardET.text.isNullOrBlank()
                && !phoneET.text.isNullOrBlank()
        } else {
            if (nameInvalid || idCardInvalid) {
                confirmBtn.isEnabled = false
                return
            }

            confirmBtn.isEnabled = !userNameET.text.isNullOrBlank()
                && !idCardET.text.isNullOrBlank()
        }
    }

    /**
     * 校验身份证号
     */
    internal fun checkIdCard(text: String?) {
        // Hands both optional patterns to IdCardValidator together with the text; its boolean
        // decides between showing and hiding the error.
        val idCardMatchesRegex = IdCardValidator.validate(
            idCard = text,
            regex15 = cert15Regex,
            regex18 = cert18Regex
        )
        if (!idCardMatchesRegex) {
            val errMsg = TimeFormatter.getString(this, R.string.one_brazil_text_please_input_idcard)
            trackError(errMsg)

            idCardErrorTV.visibility = View.VISIBLE
            idCardErrorTV.text = errMsg
            idCardInvalid = true
            updateConfirmButton()
            return
        }

        // The flag is cleared before updateConfirmButton so the button sees the new state.
        idCardInvalid = false
        updateConfirmButton()
        idCardErrorTV.visibility = View.GONE
    }

    /**
     * Loading is shown on the confirm button itself instead of a separate indicator.
     */
    override fun showLoading() {
        confirmBtn.startLoading()
    }

    override fun hideLoading() {
        confirmBtn.stopLoading()
    }
}
