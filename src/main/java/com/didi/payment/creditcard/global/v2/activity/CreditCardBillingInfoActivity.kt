/*
 * Shows a form that gathers credit card billing details (card name, phone area code and number,
 * email, address), hands each field to the view model for checks and returns the submitted data to
 * the calling screen. onCreate binds the views and click handlers, then initObserver connects the
 * view model's LiveData to the error labels and the confirm button, and checkInit attaches the
 * text and focus listeners. The area code arrives from a Flutter country picker as an EventBus
 * event, so registering in onCreate must stay paired with unregistering in onDestroy. A successful
 * commit yields an Intent that becomes the activity result before the screen closes.
 */
package com.didi.payment.creditcard.global.v2.activity

import com.didi.payment.creditcard.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.didi.drouter.annotation.Router
import com.didi.payment.base.flutter.CountryCodeFromFlutter
import com.didi.payment.base.flutter.FlutterConstant
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.creditcard.global.v2.utils.CreditCardOmegaUtil
import com.didi.payment.creditcard.global.vm.CreditCardBillingInfoVM
import com.didi.payment.wallet_ui.visibilityOrGone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import v3.StatusBarUtils

/**
 * Makes the screen reachable by the router at host one and path /billingInfo under any scheme,
 * because the scheme pattern .* matches everything.
 */
@Router(host = "one", path = "/billingInfo", scheme = ".*")
class CreditCardBillingInfoActivity : WBaseActivity<CreditCardBillingInfoVM>() {

    private lateinit var tvBillingInfo: TextView
    private lateinit var etBillingInfoCardName: EditText
    /**
     * A plain TextView, not editable: its text comes only from countryCodeLiveData, and tapping it
     * opens the country picker.
     */
    private lateinit var etBillingInfoPhoneArea: TextView
    private lateinit var etBillingInfoPhoneNum: EditText
    private lateinit var etBillingInfoEmail: EditText
    private lateinit var etBillingInfoAddress: EditText
    private lateinit var tvBillingInfoConfirm: TextView
    /**
     * Cancel control; it closes the screen without calling setResult, so the caller sees
     * RESULT_CANCELED and no data.
     */
    private lateinit var ivBillingInfo: View
    /**
     * Each of these four error labels is shown or hidden only by its matching view-model LiveData
     * in initObserver.
     */
    private lateinit var tvBillingInfoCardNameError: TextView
    private lateinit var tvBillingInfoAddressError: TextView
    private lateinit var tvBillingInfoPhoneNumError: TextView
    private lateinit var tvBillingInfoEmailError: TextView

    /**
     * Applies BillStatusTheme and tints the status bar with color_grayish.
     */
    override fun initStatusBar() {
        setTheme(R.style.BillStatusTheme)
        StatusBarUtils.setStatusBar(this, true, ContextCompat.getColor(this, R.color.color_grayish))
    }

    /**
     * Every edit to name, phone number, email or address calls checkEnable with just that field's
     * flag set to true. Losing focus runs that field's full check on the current text, and gaining
     * focus logs a tracking event for every field except address.
     */
    private fun checkInit() {
        etBillingInfoCardName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // afterTextChanged runs after each change to the text, so checkEnable is called once
            // per keystroke or paste.
            override fun afterTextChanged(s: Editable?) {
                this@CreditCardBillingInfoActivity.vm.checkEnable(cardNameError = true)
            }
        })
        etBillingInfoPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                this@CreditCardBillingInfoActivity.vm.checkEnable(phoneError = true)
            }
        })
        etBillingInfoEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                this@CreditCardBillingInfoActivity.vm.checkEnable(emailError = true)
            }

        })
        etBillingInfoAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                this@CreditCardBillingInfoActivity.vm.checkEnable(addressError = true)
            }
        })
        etBillingInfoCardName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                this@CreditCardBillingInfoActivity.vm.checkCardName(etBillingInfoCardName.text.toString())
            } else {
                CreditCardOmegaUtil.billingInfoNameCkTrace()
            }
        }
        etBillingInfoPhoneNum.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // The phone check receives the area code as it is displayed, together with the
                // number, so both are checked as a pair.
                this@CreditCardBillingInfoActivity.vm.checkPhone(etBillingInfoPhoneArea.text.toString(), etBillingInfoPhoneNum.text.toString())
            } else {
                CreditCardOmegaUtil.billingInfoPhoneCkTrace()
            }
        }
        etBillingInfoEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                this@CreditCardBillingInfoActivity.vm.checkEmail(etBillingInfoEmail.text.toString())
            } else {
                CreditCardOmegaUtil.billingInfoEmailCkTrace()
            }
        }
        // Address is the only field with no tracking event when it gains focus.
        etBillingInfoAddress.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                this@CreditCardBillingInfoActivity.vm.checkAddress(etBillingInfoAddress.text.toString())
            }
        }
    }

    /**
     * Order matters: vm must be set and every view found before initObserver and checkInit run,
     * because both read these lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_credit_card_billing_info_v2)
        vm = ViewModelProvider(this).get(CreditCardBillingInfoVM::class.java)
        tvBillingInfo = findViewById(R.id.tv_credit_billing_info_tip)
        // The tip is optional; when the extra is missing or null, the layout's own text stays.
        intent.getStringExtra(KEY_BILLING_INFO_TIP)?.let {
            tvBillingInfo.text = it
        }
        etBillingInfoCardName = findViewById(R.id.et_billing_info_card_name)
        etBillingInfoPhoneArea = findViewById(R.id.et_billing_info_phone_area)
        etBillingInfoPhoneNum = findViewById(R.id.et_billing_info_phone_num)
        etBillingInfoEmail = findViewById(R.id.et_billing_info_email)
        etBillingInfoAddress = findViewById(R.id.et_billing_info_address)
        tvBillingInfoConfirm = findViewById(R.id.tv_billing_info_confirm)
        ivBillingInfo = findViewById(R.id.iv_billing_info_cancel)
        ivBillingInfo.click {
            finish()
        }
        tvBillingInfoCardNameError = findViewById(R.id.tv_billing_info_card_name_error)
        tvBillingInfoAddressError = findViewById(R.id.tv_billing_info_address_error)
        tvBillingInfoPhoneNumError = findViewById(R.id.tv_billing_info_phone_num_error)
        tvBillingInfoEmailError = findViewById(R.id.tv_billing_info_email_error)

        // Confirm sends the raw text of all five fields, including the displayed area code. The
        // result arrives later through commitLiveData.
        tvBillingInfoConfirm.click {
            CreditCardOmegaUtil.billingInfoConfirmCkTrace()
            vm.commit(
                etBillingInfoCardName.text.toString(),
                etBillingInfoPhoneArea.text.toString(),
                etBillingInfoPhoneNum.text.toString(),
                etBillingInfoEmail.text.toString(),
                etBillingInfoAddress.text.toString()
            )
        }

        etBillingInfoPhoneArea.click {
            CreditCardOmegaUtil.billingInfoAreaCkTrace()
            // The chosen country does not come back as an activity result; it arrives as a
            // CountryCodeFromFlutter event in onCodeSelected.
            FlutterConstant.route(
                "/wallet_country_selection", mapOf(
                    "fromNative" to true
                ), this
            )
        }
        initObserver()
        checkInit()
        CreditCardOmegaUtil.billingInfoShowTrace()
        // Registration comes last, after the view model and observers are ready to handle a
        // selection event.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a screen that is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * loadData is called between the observer registrations. The country code and each later state
     * change reach the views only through these observers.
     */
    private fun initObserver() {
        vm.countryCodeLiveData.observe(this, {
            etBillingInfoPhoneArea.text = it
        })
        vm.loadData()
        vm.commitLiveData.observe(this, {
            // Uses 1401 as the result code, the same number startActivity passes as the request
            // code. The committed Intent is the result data.
            setResult(CARD_BILLING_INFO_RESULT_CODE, it)
            finish()
        })
        vm.commitEnableLiveData.observe(this, {
            tvBillingInfoConfirm.isEnabled = it
        })
        vm.cardNameErrorLiveData.observe(this, {
            // Each error label gets the negated flag. For example, true from cardNameErrorLiveData
            // becomes visibilityOrGone(false).
            tvBillingInfoCardNameError.visibilityOrGone(!it)
        })
        vm.phoneErrorLiveData.observe(this, {
            tvBillingInfoPhoneNumError.visibilityOrGone(!it)
        })
        vm.emailErrorLiveData.observe(this, {
            tvBillingInfoEmailError.visibilityOrGone(!it)
        })
        vm.addressErrorLiveData.observe(this, {
            tvBillingInfoAddressError.visibilityOrGone(!it)
        })

    }

    /**
     * MAIN mode delivers the event on the main thread, so the view model and its observers are
     * updated from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCodeSelected(value: CountryCodeFromFlutter) {
        vm.setCountryCode(value.code, value.area)
    }

    companion object {
        const val KEY_BILLING_INFO_TIP = "KEY_BILLING_INFO_TIP"

        /**
         * Opens the form for a result with request code 1401. A null tip is stored as a null
         * extra, so getStringExtra returns null in onCreate and the let block is skipped.
         */
        fun startActivity(activity: Activity, tip: String?) {
            val intent = Intent(activity, CreditCardBillingInfoActivity::class.java)
            intent.putExtra(KEY_BILLING_INFO_TIP, tip)
            activity.startActivityForResult(intent, CARD_BILLING_INFO_RESULT_CODE)
        }

        /**
         * Serves as both request code and result code, so callers can test either value against
         * this one constant.
         */
        const val CARD_BILLING_INFO_RESULT_CODE = 1401
    }
}
