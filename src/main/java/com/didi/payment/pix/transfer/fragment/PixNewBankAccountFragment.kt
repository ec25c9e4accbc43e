package com.didi.payment.pix.transfer.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.didi.payment.commonsdk.ui.AbsWBaseFragment
import com.didi.payment.commonsdk.ui.WBaseViewModel
import com.didi.payment.pix.R
import com.didi.payment.pix.transfer.vm.model.BankAccountMetaData

/**
 * The transfer to a bank account: the holder's name and CPF, the institution, agency and account
 * number, filled from the `bank_metadata` it is given (a payee paid before) or typed; continue
 * opens the transfer page ([PixTransferEditFragment]) for that account, with the page's other
 * arguments (entry, resource, process) passed on.
 */
class PixNewBankAccountFragment : AbsWBaseFragment<WBaseViewModel>() {

    private lateinit var fields: List<EditText>
    private var account = BankAccountMetaData()

    override fun onInflateLayout(): Int = R.layout.wallet_pix_new_bank_account

    override fun initContentView(view: View) {
        val name = view.findViewById<EditText>(R.id.et_bank_account_name)
        val cpf = view.findViewById<EditText>(R.id.et_bank_account_cpf)
        val institution = view.findViewById<EditText>(R.id.et_bank_account_institution)
        val agency = view.findViewById<EditText>(R.id.et_bank_account_agency)
        val number = view.findViewById<EditText>(R.id.et_bank_account_number)
        val confirm = view.findViewById<View>(R.id.bt_bank_account_confirm)
        fields = listOf(name, cpf, institution, agency, number)
        (arguments?.getSerializable("bank_metadata") as? BankAccountMetaData)?.let {
            account = it
            name.setText(it.payeeName)
            cpf.setText(it.cpf)
            institution.setText(it.pspId)
            agency.setText(it.agency)
            number.setText(it.cardNo)
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                confirm.isEnabled = fields.all { it.text.isNotBlank() }
            }
        }
        fields.forEach { it.addTextChangedListener(watcher) }
        confirm.isEnabled = fields.all { it.text.isNotBlank() }
        confirm.setOnClickListener {
            account.payeeName = name.text.toString().trim()
            account.cpf = cpf.text.toString().trim()
            if (account.pspId != institution.text.toString().trim()) {
                account.pspId = institution.text.toString().trim()
                account.pspName = ""
            }
            account.agency = agency.text.toString().trim()
            account.cardNo = number.text.toString().trim()
            val args = Bundle(arguments ?: Bundle())
            args.putSerializable("bank_metadata", account)
            forwardNextPage(PixTransferEditFragment::class.java, args)
        }
    }
}
