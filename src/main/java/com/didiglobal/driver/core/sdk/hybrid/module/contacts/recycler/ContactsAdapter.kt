/*
 * Shows a sectioned, checkable contact list in a RecyclerView. setData flattens the raw contacts
 * into one list in which a synthetic TYPE_SORT header comes before each first-letter group, and
 * the item's type picks the header or row holder. Row taps flip the checked flag on the
 * ContactsModel itself and report it through the OnCheckListener, while the enabled property
 * decides whether unchecked rows accept taps.
 */
package com.didiglobal.driver.core.sdk.hybrid.module.contacts.recycler

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.didiglobal.driver.core.sdk.hybrid.R
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.model.ContactsModel
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.model.SortKey
import com.didiglobal.ui.text.GlobalTextView

import java.util.TreeMap

import utils.ResourceUtils as ResourceColors

import addresslist.AccentNormalizer
import addresslist.AddressListTracker

class ContactsAdapter : RecyclerView.Adapter<ContactsAdapter.ContactsBaseVH>() {

    private val data = mutableListOf<ContactsModel>()
    private var listener: OnCheckListener? = null

    var enabled: Boolean = true
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Skipping an unchanged value avoids a needless full rebind; a real change rebinds
            // every row so that updateCheckState applies the new enabled state.
            if (value == field) {
                return
            }
            field = value
            notifyDataSetChanged()
        }

    // Groups contacts by the first letter of their name and inserts a header item before each group
    private fun buildSortedList(list: List<ContactsModel>): List<ContactsModel> {
        // TreeMap iterates in SortKey order, so groups come out by character code with '#' last.
        val groups = TreeMap<SortKey, MutableList<ContactsModel>>()
        if (list.isEmpty()) {
            return mutableListOf()
        }

        for (contact in list) {
            // Contacts with a null or empty name get no key and are left out of the result
            // entirely.
            contact.name?.let {
                if (it.isNotEmpty()) {
                    val sortKey = SortKey(AccentNormalizer.normalizeChar(it[0]))
                    var group = groups[sortKey]
                    // The first contact for a key starts a new list, which the put below stores.
                    if (group == null) {
                        group = mutableListOf()
                    }
                    group.add(contact)
                    groups[sortKey] = group
                }
            }
        }

        val res = mutableListOf<ContactsModel>()
        for (key in groups.keys) {
            val group = groups[key]
            if (group.isNullOrEmpty()) {
                continue
            }

            // Example: with keys A and B and contacts Amy, Ann and Ben, the result is header A,
            // Amy, Ann, header B, Ben; contacts keep their input order inside a group.
            for (i in group.indices) {
                if (i == 0) {
                    // Headers are new ContactsModel instances with no phone, and their name is the
                    // key character shown as the section title.
                    val header = ContactsModel().apply {
                        type = ContactsModel.TYPE_SORT
                        name = key.key.toString()
                    }
                    res.add(header)
                }
                res.add(group[i])
            }
        }
        groups.clear()

        return res
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsBaseVH {
        return when (viewType) {
            ContactsModel.TYPE_SORT -> SortHeaderVH(parent)
            ContactsModel.TYPE_DEFAULT -> ContactInfoVH(parent)
            else -> ContactInfoVH(parent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: List<ContactsModel>) {
        data.clear()
        data.addAll(buildSortedList(newData))
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): ContactsModel {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).type == ContactsModel.TYPE_SORT) {
            ContactsModel.TYPE_SORT
        } else {
            ContactsModel.TYPE_DEFAULT
        }
    }

    override fun onBindViewHolder(vh: ContactsBaseVH, position: Int) {
        vh.bind(getItem(position))
    }

    fun setListener(listener: OnCheckListener) {
        this.listener = listener
    }

    interface OnCheckListener {
        fun onItemChecked(contact: ContactsModel, checked: Boolean)
    }

    inner class SortHeaderVH(parent: ViewGroup): ContactsBaseVH(
        LayoutInflater.from(parent.context).inflate(R.layout.contacts_picker_header_sort_item_layout,
            parent, false)) {
        private val titleTV = itemView.findViewById<TextView>(R.id.tv_title)

        override fun bind(contact: ContactsModel) {
            titleTV.text = contact.name
        }

    }

    inner class ContactInfoVH(parent: ViewGroup) : ContactsBaseVH(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.contacts_picker_item_layout, parent, false)
    ) {

        private val nameView = itemView.findViewById<GlobalTextView>(R.id.tv_contacts_picker_name)
        private val phoneView = itemView.findViewById<GlobalTextView>(R.id.tv_contacts_picker_phone)
        private val checkBox = itemView.findViewById<CheckBox>(R.id.cb_contacts_picker_check)

        override fun bind(contact: ContactsModel) {
            // Rows lacking a name or a phone are hidden but still take up a position.
            if (contact.name.isNullOrEmpty()) {
                itemView.visibility = View.GONE
            } else if (contact.phoneNum.isNullOrEmpty()) {
                itemView.visibility = View.GONE
            } else {
                itemView.visibility = View.VISIBLE
            }

            nameView.text = contact.name
            phoneView.text = contact.phoneNum

            // Clears any listener a recycled holder may still carry; the box is not clickable, so
            // taps go through itemView.
            checkBox.setOnCheckedChangeListener(null)
            // The lambda captures this bind's contact, so a tap toggles the model's own checked
            // flag, which survives rebinding; only checking, not unchecking, is tracked.
            itemView.setOnClickListener {
                if (!contact.checked) {
                    AddressListTracker.trackListClick("contact")
                }
                contact.checked = !contact.checked
                updateCheckState(contact.checked)
                listener?.onItemChecked(contact, contact.checked)
            }

            updateCheckState(contact.checked)
        }

        /**
         * Colors the name and sets the box from the flag; the box stays non-clickable so that only
         * row taps change it.
         */
        private fun updateCheckState(checked: Boolean) {
            if (checked) {
                nameView.setTextColor(ResourceColors.getColor(R.color.hybrid_color_595959))
                checkBox.isChecked = true
                checkBox.isEnabled = true
                checkBox.isClickable = false
            } else {
                nameView.setTextColor(ResourceColors.getColor(R.color.hybrid_color_191919))
                checkBox.isChecked = false
                checkBox.isClickable = false
                // When disabled, an unchecked row drops the click listener set just before in
                // bind, so no new contact can be checked, while checked rows stay tappable for
                // unchecking.
                if (!enabled) {
                    checkBox.isEnabled = false
                    itemView.setOnClickListener(null)
                } else {
                    checkBox.isEnabled = true
                }
            }
        }

    }

    abstract class ContactsBaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(contact: ContactsModel)
    }

}
