package com.didi.payment.pix.contacts.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.contacts.ContactsPresenterImpl
import app.contacts.ContactsView
import com.didi.payment.pix.R

/**
 * The phone's contacts, a row per number: tapping one hands its number to the [SelectListener] and
 * goes back to the page it was opened over. Opened once READ_CONTACTS is granted.
 */
class CustomContactsFragment : Fragment(), ContactsView {

    interface SelectListener {
        fun select(num: String)
    }

    private var listener: SelectListener? = null
    private var emptyTv: TextView? = null

    companion object {
        fun newInstance(listener: SelectListener): CustomContactsFragment {
            return CustomContactsFragment().also { it.listener = listener }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wallet_pix_fragment_custom_contacts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyTv = view.findViewById(R.id.tv_contacts_empty)
        val listView = view.findViewById<ListView>(R.id.lv_contacts)
        listView.emptyView = emptyTv
        val contacts = ContactsPresenterImpl(requireContext(), this).loadContacts()
        val rows = contacts.map { mapOf("name" to it.name, "phone" to it.phoneNum) }
        listView.adapter = SimpleAdapter(requireContext(), rows, android.R.layout.simple_list_item_2,
            arrayOf("name", "phone"), intArrayOf(android.R.id.text1, android.R.id.text2))
        listView.setOnItemClickListener { _, _, position, _ ->
            contacts[position].phoneNum?.let { listener?.select(it) }
            parentFragmentManager.popBackStack()
        }
    }

    override fun onError(error: Int, msg: String) {
        emptyTv?.text = msg
    }
}
