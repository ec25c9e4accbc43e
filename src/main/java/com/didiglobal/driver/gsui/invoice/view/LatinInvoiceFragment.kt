/*
 * Builds the invoice request form: the user picks personal or company, enters an RFC (plus a
 * company name for company), accepts the agreement, and submits through LatinInvoicePresenter.
 * Text watchers and click handlers keep a few state fields in step with the views and recompute
 * whether submit is enabled. Each type keeps its own RFC text and length limit, 13 for personal
 * and 12 for company, and switching type restores the saved text. setInvoiceData fills in the
 * agreement link, the reminder and a prefilled RFC, then selects personal.
 */
package com.didiglobal.driver.gsui.invoice.view

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.gsui.R
import app.invoice.LatinInvoicePresenter
import app.search.ScreenUtil

class LatinInvoiceFragment : BaseFragment<LatinInvoicePresenter>(), View.OnClickListener {

    private lateinit var invoiceReminder: TextView
    private lateinit var personalBtn: TextView
    private lateinit var comBtn: TextView
    private lateinit var comNameEdit: EditText
    private lateinit var rfcEdit: EditText
    private lateinit var errMsgLayout: LinearLayout
    private lateinit var closeErrBtn: View
    private lateinit var agreementTxt: TextView
    private lateinit var submitBtn: TextView
    private var headerView: View? = null
    private lateinit var scrollView: ScrollView
    private lateinit var tipText: TextView
    private lateinit var checkBoxImg: ImageView
    private var keyboardDismissLayout: LinearLayout? = null

    private var agreementUrl: String? = null
    private var invoiceType = 0 // 0 personal, 1 company
    private var agreed = false
    /**
     * Last RFC typed under each type, written by the RFC watcher and put back into the field when
     * the user switches type.
     */
    private var personalRfc = ""
    private var companyRfc = ""
    /**
     * True only when the current RFC has exactly the length the selected type requires.
     */
    private var rfcValid = false
    /**
     * While true, the next setErrorVisible call hides the error and clears the flag; the switch
     * methods set it so that the restored text shows no error.
     */
    private var errMsgShown = true

    /**
     * 初始化View,一定的执行顺序
     * @param v 根结点
     */
    private fun init(v: View) {
        // InvoiceReminder
        invoiceReminder = v.findViewById(R.id.invoice_reminder)

        //塞选条件
        personalBtn = v.findViewById(R.id.personal_button)
        comBtn = v.findViewById(R.id.company_btn)

        //名称
        comNameEdit = v.findViewById(R.id.com_name_edit)

        //rfc编辑烂
        rfcEdit = v.findViewById(R.id.rfc_input)
        errMsgLayout = v.findViewById(R.id.rfc_err_ll)
        closeErrBtn = v.findViewById(R.id.rfc_close_btn)
        tipText = v.findViewById(R.id.tip_text)

        //同意协议相关ui
        checkBoxImg = v.findViewById(R.id.checkbox_img)
        agreementTxt = v.findViewById(R.id.agreement_text)
        agreementTxt.setText((Html.fromHtml(getString(R.string.invoice_protocol))))

        //按钮ui
        submitBtn = v.findViewById(R.id.submit_button)

        headerView = v.findViewById(R.id.top_header)
        scrollView = v.findViewById(R.id.scroll_view)

        // Listeners and watchers are attached only after every view is looked up, since the
        // callbacks touch submitBtn, errMsgLayout and comNameEdit.
        personalBtn.setOnClickListener(this)
        comBtn.setOnClickListener(this)
        checkBoxImg.setOnClickListener(this)
        agreementTxt.setOnClickListener(this)
        submitBtn.setOnClickListener(this)
        // 软键盘收起的空白处
        keyboardDismissLayout = v.findViewById(R.id.name_layout)
        v.findViewById<LinearLayout>(R.id.name_layout).setOnClickListener(this)

        closeErrBtn.setOnClickListener { setErrorVisible(false) }
        comNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                refreshSubmitState()
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        rfcEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the whole field rather than the changed range, so only a 13-character
                // personal or 12-character company RFC is valid; a 5-character entry is invalid
                // and, being non-empty, asks for the error to show.
                rfcValid = false
                val content = rfcEdit.text?.toString()
                if(content != null) {
                    if(invoiceType == 0) {
                        personalRfc = content
                        rfcValid = content.length == 13
                    } else {
                        companyRfc = content
                        rfcValid = content.length == 12
                    }
                    setErrorVisible(!rfcValid && content.isNotEmpty())
                }
                refreshSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Submit needs the agreement ticked and a valid RFC; the company type also needs a non-empty
     * name, which is why the name watcher calls this too.
     */
    private fun refreshSubmitState() {
        if(invoiceType == 0) {
            submitBtn.isEnabled = agreed && rfcValid
        } else {
            val name = comNameEdit.text.toString()
            submitBtn.isEnabled = agreed && rfcValid && name.isNotEmpty()
        }
    }

    private fun setErrorVisible(visible : Boolean) {
        // A request to show becomes a hide while errMsgShown is set, so after a type switch the
        // check fired by setText on the restored RFC hides the error, and only later invalid edits
        // can show it.
        if (errMsgShown || !visible) {
            errMsgShown = false
            errMsgLayout.visibility = View.GONE

        } else {
            errMsgLayout.visibility = View.VISIBLE
        }
    }

    private fun switchToCompany() {
        errMsgShown = true
        invoiceType = 1
        comNameEdit.visibility = View.VISIBLE
        // invoiceType is changed before setText, so the watcher fired by it files the text under
        // the new type and checks the new length, with the filter already cutting the text to 12.
        rfcEdit.filters = arrayOf(InputFilter.LengthFilter(12))
        rfcEdit.setText(companyRfc)
        rfcEdit.setHint(getString(R.string.invoice_rfc_txt_company))
        val context = context
        if(context != null) {
            comBtn.setTextColor(context.resources.getColor(R.color.orange_FF7427))
            personalBtn.setTextColor(context.resources.getColor(R.color.bg_two_level))
        }
        comBtn.setBackgroundResource(R.drawable.invoice_frame_shape)
        personalBtn.setBackgroundResource(R.drawable.invoice_frame_shape_white)

        focusInput(comNameEdit)
    }

    private fun switchToPersonal() {
        errMsgShown = true
        invoiceType = 0
        comNameEdit.visibility = View.GONE
        rfcEdit.filters = arrayOf(InputFilter.LengthFilter(13))
        rfcEdit.setText(personalRfc)
        rfcEdit.setHint(getString(R.string.invoice_rfc_txt_persion))
        val context = context
        if(context != null) {
            comBtn.setTextColor(context.resources.getColor(R.color.bg_two_level))
            personalBtn.setTextColor(context.resources.getColor(R.color.orange_FF7427))
        }
        comBtn.setBackgroundResource(R.drawable.invoice_frame_shape_white)
        comBtn.setBackgroundResource(R.drawable.invoice_frame_shape_white)
        personalBtn.setBackgroundResource(R.drawable.invoice_frame_shape)

        focusInput(rfcEdit)
    }

    private fun focusInput(edit: EditText) {
        // Hides the keyboard first, then makes the field focusable, focuses it and shows the
        // keyboard again for that field.
        ScreenUtil.hideKeyboard(context, edit)
        edit.isFocusable = true
        edit.isFocusableInTouchMode = true
        edit.requestFocus()
        edit.findFocus()
        ScreenUtil.showKeyboard(context, edit)
    }

    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; if the inflater is null, nothing is set up and null is
        // returned.
        val rootView: View? = inflater?.inflate(R.layout.latin_invoice_layout, null)
        // 初始化View,一定的执行顺序
        rootView?.let {
            init(rootView)
        }
        return rootView
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.name_layout -> { ScreenUtil.hideKeyboard(context, v)}
            R.id.personal_button -> { switchToPersonal() }
            R.id.company_btn -> { switchToCompany() }
            R.id.checkbox_img -> {
                // Toggles the agreement and rechecks submit, since agreed is one of its
                // conditions.
                agreed = !agreed
                val imgRes = if(agreed) R.drawable.checkbox_check_ic else R.drawable.checked_checkbox_ic
                checkBoxImg.setImageResource(imgRes)
                refreshSubmitState()
            }
            R.id.agreement_text -> {
                WebUtils.openWebView(context, agreementUrl, false)
            }
            R.id.submit_button -> {
                // Checked again so that clicks on a disabled button send nothing; the name text is
                // read even for the personal type, whose name field is hidden.
                if(submitBtn.isEnabled) {
                    val rfc = rfcEdit.text?.toString()
                    val comName = comNameEdit.text?.toString()
                    presenter.requestInvoice(rfc, comName, invoiceType)
                }
            }
        }
    }

    fun setInvoiceData(agreementUrl: String?, preRfc: String?, invoiceMsg: String?) {
        this.agreementUrl = agreementUrl
        // This setText runs the RFC watcher under whatever type is current; personalRfc is then
        // set directly and switchToPersonal puts the text back, so the prefilled value ends up as
        // the personal RFC.
        rfcEdit.setText(preRfc)
        invoiceReminder.setText(invoiceMsg)
        personalRfc = preRfc ?: ""
        switchToPersonal()
    }


    override fun createPresenter(): LatinInvoicePresenter {
        // Receives the fragment arguments, which hold the invoice extras bundled by the activity.
        return LatinInvoicePresenter(activity, arguments)
    }

}
