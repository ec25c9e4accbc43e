package app.contacts

/**
 * The contact picker page as its data source sees it.
 */
interface ContactsView {

    /**
     * The contacts can't be had: the page ends with the error code and message.
     */
    fun onError(error: Int, msg: String)

    /**
     * A message from loading the contacts; by default it ends the page as an error.
     */
    fun showMessage(code: Int, msg: String) = onError(code, msg)
}
