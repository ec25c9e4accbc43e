/*
 * Bottom drawer that collects a CPF number, checks its two check digits as the user types, and
 * reports the results to its host. After each edit, a watcher refreshes the error label, calls
 * onValidCPF and toggles the clear icon. The confirm button starts disabled; the host enables it
 * through updateBtn and drives its spinner through showLoading. Closing or cancelling the drawer
 * wipes the field unless it holds a valid number.
 */
package com.didi.global.fintech.cashier.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.didi.global.fintech.cashier.base.ktx.ifElse
import com.didi.global.fintech.cashier.base.ut.CashierUT
import com.didi.global.fintech.cashier.lib.ui.GlobalCashierBaseDrawer
import com.didi.global.fintech.cashier.lib.ui.kts.click
import com.didi.payment.kycservice.utils.CPFInputWatcher
import com.didi.payment.wallet_ui.WalletLoadingButton
import com.didi.sdk.util.HandlerUtils

class GlobalCashierCPFInputDrawer : GlobalCashierBaseDrawer() {

    /**
     * Receives the digits-only number first and the field text as typed second.
     */
    var onOkClick: ((String, String) -> Unit)? = null
    /**
     * Called after every text change with the current check-digit result.
     */
    var onValidCPF: ((Boolean) -> Unit)? = null

    private var titleTV: TextView? = null
    private var loadingBtn: WalletLoadingButton? = null
    private var closeIV: ImageView? = null
    var cpfEV: EditText? = null
    private var clearIV: ImageView? = null
    private var errorTV: TextView? = null


    override fun layout(): Int = R.layout.gc_fragment_drawer_cpf

    override fun initView(view: View) {
        titleTV = view.findViewById(R.id.tvTitle)
        loadingBtn = view.findViewById(R.id.loadingBtn)
        closeIV = view.findViewById(R.id.ivClose)
        cpfEV = view.findViewById(R.id.etCPFInput)
        clearIV = view.findViewById(R.id.ivDelete)

        errorTV = view.findViewById(R.id.tvInputError)

        // clean history
        cpfEV?.setText("")

        HandlerUtils.postDelayed({
            cpfEV?.requestFocus()
            val inputMgr = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMgr?.showSoftInput(cpfEV, 0)
        }, 200)

        cpfEV?.inputType = InputType.TYPE_CLASS_NUMBER
        // 14 characters is 11 digits plus the two dots and one dash that pureCPF strips.
        cpfEV?.filters = arrayOf(InputFilter.LengthFilter(14))
        cpfEV?.let {
            it.addTextChangedListener(CPFInputWatcher(it))
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The error label only reacts once the field reaches 14 characters; shorter
                    // input always hides it.
                    showErrInfo(s?.length == 14, isValidCPF())
                    onValidCPF?.invoke(isValidCPF())
                    if (s.isNullOrEmpty().not()) {
                        clearIV?.visibility = View.VISIBLE
                    } else {
                        clearIV?.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        loadingBtn?.isEnabled = false
        loadingBtn?.click {
            val pureCPF = pureCPF() ?: return@click
            this@GlobalCashierCPFInputDrawer.onOkClick?.invoke(pureCPF, cpfEV?.text?.toString() ?: "")
        }
        closeIV?.setOnClickListener {
            CashierUT.trackEvent("fin_pix_openbanking_cpf_popup_ck", mapOf("button_name" to 0))
            // A valid number is kept for the next time the drawer opens; anything else is wiped.
            if (isValidCPF().not()) {
                clean()
            }
            dismissAllowingStateLoss()
        }

        clearIV?.setOnClickListener {
            cpfEV?.setText("")
        }
    }

    override fun initData() {

    }

    private fun isValidCPF(): Boolean {
        val inputCPF = pureCPF()
        // Null, blank, or any length other than 11 digits fails before the check-digit math.
        if (inputCPF.isNullOrBlank()) return false
        if (inputCPF.length != 11) return false
        val digitsCPF = IntArray(11)
        for (i in 0..10) {
            digitsCPF[i] = Character.getNumericValue(inputCPF[i])
        }

        // weights are scaled by 10, so sum % 11 equals (plain sum * 10) % 11
        var weight = 100
        var sum = 0
        for (i in 0..8) {
            sum += digitsCPF[i] * weight
            weight -= 10
        }

        // For example, with 111.444.777-35 the first nine digits weighted 100 down to 20 sum to
        // 1620, and 1620 % 11 = 3, which matches the tenth digit.
        var remainder = sum % 11
        if (remainder == 10) {
            remainder = 0
        }
        if (remainder != digitsCPF[9]) {
            return false
        }

        // The second pass weights ten digits from 110 down to 20, so it includes the first check
        // digit; the same example gives 2040 % 11 = 5, which matches the last digit.
        weight = 110
        sum = 0
        for (i in 0..9) {
            sum += digitsCPF[i] * weight
            weight -= 10
        }

        remainder = sum % 11
        if (remainder == 10) {
            remainder = 0
        }
        return if (remainder != digitsCPF[10]) {
            false
        } else {
            true
        }
    }

    /**
     * Dots become spaces, then dashes and spaces are removed, leaving only the digits; this
     * returns null only when the field is absent.
     */
    private fun pureCPF(): String? = cpfEV?.text?.toString()?.replace('.', ' ')
            ?.replace("-".toRegex(), "")
            ?.replace(" ".toRegex(), "")

    private fun showErrInfo(errShowSwitch: Boolean, isValid: Boolean) {
        if (errShowSwitch) {
            if (!isValid) {
                // Fires on every edit that leaves a full-length invalid number, not once per
                // drawer.
                CashierUT.trackEvent("fin_pix_openbanking_cpf_popup_error_sw")
            }
            errorTV?.setVisibility(ifElse(!isValid, View.VISIBLE, View.INVISIBLE))
        } else {
            errorTV?.visibility = View.INVISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        // A back press or outside tap applies the close icon's rule, without the tracking event.
        dialog?.setOnCancelListener {
            if (isValidCPF().not()) clean()
        }
    }

    fun clean() {
        cpfEV?.setText("")
    }

    fun showLoading(isLoading: Boolean) {
        // The clear icon hides while loading and returns when loading stops.
        isLoading.ifElse({
            loadingBtn?.startLoading()
            clearIV?.visibility = View.GONE
        }, {
            loadingBtn?.stopLoading()
            clearIV?.visibility = View.VISIBLE
        })

    }

    fun updateBtn(enable: Boolean) {
        loadingBtn?.isEnabled = enable
    }
}
