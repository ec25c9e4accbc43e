/*
 * Holds one contact: a nullable name and a mutable phone-number list, empty by default.
 */
package app.contacts2

data class ContactsListModel (var name: String? = null, val phoneNum: MutableList<String> = ArrayList())
