/*
 * Lets the user pick contacts from the device list and hands them back to the caller as an
 * activity result. start() passes a selection limit and an optional timeout. onCreate reads them,
 * builds the views, then loads data through the presenter, which also serves searches. Checked
 * items gather in selectedContacts, which drives the adapter's enabled state and the bottom
 * confirm bar. The page ends with RESULT_OK and the chosen list, or with code 1000 plus error and
 * msg extras from onError().
 */
package com.didiglobal.driver.core.sdk.hybrid.module.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.util.HandlerUtils
import com.didiglobal.driver.core.R
import com.didiglobal.driver.core.app.base.RawActivity
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.model.ContactsModel
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.recycler.ContactsAdapter
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.recycler.SimpleDecoration
import com.didiglobal.ui.text.GlobalTextView
import app.contacts.ContactsPresenterImpl
import app.contacts.ContactsDataSource
import app.contacts.ContactsView
import addresslist.AddressListTracker
import trace.TraceLogger

class ContactsActivity : RawActivity(), ContactsView {

    companion object {
        @JvmStatic
        fun start(context: Activity, requestCode: Int, threshold: Int, timeout: Int) {
            val intent = Intent(context, ContactsActivity::class.java).apply {
                putExtra("threshold", threshold)
                putExtra("time_out", timeout)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * This is set to null in onDestroy, so later search callbacks made through presenter?. do
     * nothing.
     */
    private var presenter: ContactsDataSource? = ContactsPresenterImpl(this, this)

    private lateinit var editText: EditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var mBottomLayout: View
    private lateinit var mBottomBtn: GlobalTextView
    private lateinit var hasDataLayout: LinearLayout
    private lateinit var noDataLayout: LinearLayout

    private lateinit var contactsAdapter: ContactsAdapter
    private val selectedContacts = ArrayList<ContactsModel>()

    /**
     * This is the maximum number of selections; at this count the adapter is disabled.
     */
    private var threshold: Int = 1
    private var timeOut: Int = -1

    // Reports a load timeout with error code 4
    private val timeoutRunnable = Runnable {
        onError(4, "time out")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.methodEnter(
            "com.didiglobal.driver.core.sdk.hybrid.module.contacts.ContactsActivity",
            "onCreate"
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_list_contacts)
        // These are read before initView() because the header text formats the threshold.
        // initView() must in turn come before initData(), which uses the lateinit adapter and
        // layouts.
        threshold = intent.extras?.getInt("threshold", 1) ?: 1
        timeOut = intent.extras?.getInt("time_out", -1) ?: -1
        initView()
        initData()
        AddressListTracker.trackPageSwitch()
        TraceLogger.methodExit(
            "com.didiglobal.driver.core.sdk.hybrid.module.contacts.ContactsActivity",
            "onCreate"
        )
    }

    override fun onDestroy() {
        presenter = null
        // Removes a pending timeout so that onError() cannot run against a destroyed page.
        HandlerUtils.removeCallbacks(timeoutRunnable)
        super.onDestroy()
    }

    private fun initData() {
        showLoadingDialog()
        if (timeOut != -1) {
            // Converts seconds to milliseconds, so 10 becomes 10000. The Long literal keeps the
            // product from overflowing Int.
            HandlerUtils.postDelayed(timeoutRunnable, timeOut * 1000L)
        }
        // The contacts load synchronously. A null result leaves the loading dialog up, and the
        // posted timeout, if any, is then what ends the page.
        val data = presenter?.loadContacts()
        if (data != null) {
            dismissLoadingDialog()
            if (data.isNotEmpty()) {
                HandlerUtils.removeCallbacks(timeoutRunnable)
                contactsAdapter.setData(data)
            } else {
                // An empty list swaps in the no-data layout instead of showing an empty recycler.
                hasDataLayout.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun initView() {
        hasDataLayout = findViewById(R.id.ll1)
        noDataLayout = findViewById(R.id.ll2)
        titleBar.setTitleHasBack(getString(R.string.app_bar_title_contacts)) { onBackClicked(it) }

        findViewById<GlobalTextView>(R.id.tv1).apply {
            text = String.format(getString(R.string.app_address_list_choose_contacts_top), threshold)
        }
        editText = findViewById(R.id.edit_text)
        editText.hint = getString(R.string.app_address_list_search_placeholder)
        editText.setOnClickListener { onSearchClicked(it) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                // Each edit replaces the shown rows. Selections live in selectedContacts, so they
                // survive filtering, and a null search result leaves the list as it is.
                presenter?.searchContacts(value)?.let {
                    contactsAdapter.setData(it)
                }
            }
        })

        recyclerView = findViewById(R.id.rv1)
        contactsAdapter = ContactsAdapter()
        contactsAdapter.setListener(object : ContactsAdapter.OnCheckListener {
            override fun onItemChecked(model: ContactsModel, isChecked: Boolean) {
                if (isChecked) {
                    selectedContacts.add(model)
                } else {
                    selectedContacts.remove(model)
                }
                refreshSelectAll()
                setBottomBarCount(selectedContacts.size)
            }
        })
        recyclerView.apply {
            adapter = contactsAdapter
            layoutManager = LinearLayoutManager(this@ContactsActivity)
            addItemDecoration(SimpleDecoration(this@ContactsActivity))
        }
        mBottomLayout = findViewById(R.id.bottom_layout)
        mBottomBtn = findViewById<GlobalTextView>(R.id.bottom_button).apply {
            setOnClickListener { onConfirmClicked(it) }
        }
    }

    private fun onBackClicked(v: View) {
        AddressListTracker.trackListClick("return")
        finish()
    }

    private fun onSearchClicked(v: View) {
        AddressListTracker.trackListClick("search_box")
    }

    private fun onConfirmClicked(v: View) {
        // Tapping with nothing selected does nothing, and the bar is hidden in that state anyway.
        if (selectedContacts.isNotEmpty()) returnSelectedContacts()
    }

    private fun setBottomBarCount(count: Int) {
        if (count > 0){
            mBottomLayout.visibility = View.VISIBLE
            mBottomBtn.text = String.format(
                getString(R.string.app_address_list_send_to_confirm),
                count
            )
        }else{
            mBottomLayout.visibility = View.GONE
        }
    }

    private fun refreshSelectAll() {
        // With a threshold of 3, the third check disables the adapter, and unchecking one enables
        // it again.
        if (selectedContacts.size >= threshold) {
            contactsAdapter.enabled = false
        } else {
            contactsAdapter.enabled = true
        }
    }

    override fun onError(error: Int, msg: String) {
        // The custom result code 1000 marks failure. The caller reads error, which is 4 for a
        // timeout, and msg.
        setResult(1000, Intent().apply {
            putExtra("error", error)
            putExtra("msg", msg)
        })
        finish()
    }

    fun returnSelectedContacts() {
        setResult(RESULT_OK, Intent().apply {
            // The whole selected list is returned under result, in the order the items were
            // checked.
            putExtra("result", selectedContacts)
        })
        finish()
    }

}
