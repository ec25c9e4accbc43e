/*
 * Reads the device's contacts into flat name-and-number entries and searches them by text.
 * loadContacts queries the contacts Data table for phone and structured-name rows and groups them
 * per contact id into ContactsListModel objects. It then flattens each named contact into one
 * ContactsModel per non-empty number and caches that list in contacts. searchContacts filters only
 * that cached list, so it returns nothing until a load has found something. On failure,
 * loadContacts reports to the view, the logger and the tracker, then returns an empty list.
 */
package app.contacts

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import android.text.TextUtils
import app.context.TrackerProvider
import app.contacts2.ContactsListModel
import app.core.log.DriverLogger
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.model.ContactsModel
import java.util.Locale

class ContactsPresenterImpl(private val context: Context, private val view: ContactsView) : ContactsDataSource {
    /**
     * Cache replaced only by a load that reaches the end; a failed load or a null cursor leaves
     * the previous list in place.
     */
    private var contacts: ArrayList<ContactsModel> = ArrayList()
    override fun loadContacts(): List<ContactsModel> {

        // Diagnostics sent with the tracker event on failure; holds the last column indices seen
        // and the exception text.
        val detail: MutableMap<String?, Any?> = LinkedHashMap()
        var cursor: Cursor? = null
        try {
            val contentResolver = context.contentResolver
            // The projection has only the contact id, the mime type and the data1 column; a null
            // cursor returns an empty list.
            cursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI, arrayOf(
                    ContactsContract.Data.CONTACT_ID,
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                ContactsContract.Data.MIMETYPE + " in ( ? , ?)", arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                ), null
            ) ?: return emptyList()
            // Groups rows by contact id, since one contact has a name row plus any number of phone
            // rows.
            val map: MutableMap<String, ContactsListModel> = HashMap()
            while (cursor.moveToNext()) {
                val contacts_id_index = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
                detail["index"] = contacts_id_index
                if (contacts_id_index == -1) {
                    continue
                }
                val content_id = cursor.getString(contacts_id_index)
                var contactsModel = map[content_id]
                if (contactsModel == null) {
                    contactsModel = ContactsListModel()
                    map[content_id] = contactsModel
                }
                val mimetype_index = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
                // The entry is already in map here, so a skipped row still leaves an entry, which
                // is dropped later if it never gets a name.
                if (mimetype_index == -1) {
                    continue
                }
                val mimetype = cursor.getString(mimetype_index)
                if (mimetype == ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) {
                    // StructuredName.DATA1 and Phone.NUMBER both name the data1 column, which
                    // holds the number on phone rows and the display name on name rows, so either
                    // lookup finds the one projected column.
                    val num_index = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DATA1)
                    detail["numIndex"] = num_index
                    if (num_index != -1 && !cursor.isNull(num_index)) {
                        contactsModel.phoneNum.add(cursor.getString(num_index))
                    }
                } else if (mimetype == ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE) {
                    // Same data1 column as above; a later name row for the same contact overwrites
                    // an earlier name.
                    val name_index = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    detail["nameIndex"] = name_index
                    if (name_index != -1 && !cursor.isNull(name_index)) {
                        contactsModel.name = cursor.getString(name_index)
                    }
                }
            }
            val list = ArrayList<ContactsModel>()
            // Example: contact 7 with name Ann and numbers "138-0000 1111" and "" yields one
            // entry, Ann with 13800001111; output order follows the HashMap, not the cursor.
            for (contactsModel in map.values) {
                // Contacts with no name row or an empty name are dropped even if they have
                // numbers.
                if (contactsModel.name == null || contactsModel.name!!.isEmpty()) continue
                for (s in contactsModel.phoneNum) {
                    if (s.length > 0) {
                        list.add(ContactsModel(contactsModel.name, normalizePhone(s)))
                    }
                }
            }
            contacts = list
            return list
        } catch (e: Exception) {
            view.showMessage(3, "getContacts error $e")
            DriverLogger.getInstance().logTagged("ContactsPresenter", "getContacts error $e")
            detail["err"] = e.toString()
            TrackerProvider.getTracker().trackEvent("ContactsPresenter getContacts error", detail)
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    override fun searchContacts(query:String): List<ContactsModel> {
        val keyword = query
        // An empty cache, from no load or from a load that found nothing, gives no results.
        if (contacts.size == 0) {
            return emptyList()
        }
        val list: MutableList<ContactsModel> = ArrayList()
        for (contactsModel in contacts) {
            // An entry matches if the keyword is in its name or its number; an empty keyword
            // matches every cached entry, since each has a non-empty name.
            if (containsIgnoreCase(contactsModel.name, keyword) || containsIgnoreCase(contactsModel.phoneNum, keyword)
            ) {
                list.add(contactsModel)
            }
        }
        return list
    }

    private fun containsIgnoreCase(str: String?, searchStr: String): Boolean {
        // A null or empty text never matches, even for an empty search string.
        if (str == null || str.isEmpty()) {
            return false
        }
        if (searchStr.isEmpty()) {
            return true
        }
        // Lowercases both sides with the device's default locale, so that locale's case rules
        // decide the match.
        val defaultLocale = Locale.getDefault()
        val lowerCaseStr = str.lowercase(defaultLocale)
        val lowerCaseSearchStr = searchStr.lowercase(defaultLocale)
        return lowerCaseStr.contains(lowerCaseSearchStr)
    }

    /**
     * Strips only hyphens and plain spaces; "+86 138-0000" becomes "+861380000", while brackets
     * and other characters stay.
     */
    private fun normalizePhone(phoneNumber: String): String {
        return if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber
        } else phoneNumber.replace("-", "").replace(" ".toRegex(), "")
    }
}
