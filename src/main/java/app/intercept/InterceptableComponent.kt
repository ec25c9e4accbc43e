package app.intercept

/**
 * A component whose calls the remote config can block, with the message shown when it does.
 */
interface InterceptableComponent {

    val errorMessage: String

    fun shouldIntercept(methodName: String, paramName: String, paramValue: Any?): Boolean

    /** A call without a parameter to match. */
    fun shouldIntercept(methodName: String): Boolean = shouldIntercept(methodName, "", null)
}
