package app.contacts

import com.didiglobal.driver.core.sdk.hybrid.module.contacts.model.ContactsModel

/**
 * The phone's contacts for the contact picker page: one entry per named contact's number.
 */
interface ContactsDataSource {

    /**
     * Reads the contacts; null while none can be given yet.
     */
    fun loadContacts(): List<ContactsModel>?

    /**
     * The loaded contacts whose name or number contains the keyword, ignoring case.
     */
    fun searchContacts(query: String): List<ContactsModel>?
}
