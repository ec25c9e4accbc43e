/*
 * Outcomes of a load: an error message, a failure with a code, or loading.
 */
package app.load

sealed class LoadResult {
    data class LoadError(val errMsg: String?): LoadResult()

    data class LoadFail(val errno: Int, val errMsg: String?): LoadResult()

    open class Loading() : LoadResult()
}
