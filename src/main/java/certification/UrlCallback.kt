package certification

/** Opens a link that the verification SDK asks the host to open. */
interface UrlCallback {
    fun onUrl(url: String)
}
