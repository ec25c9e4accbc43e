package app.soltetix.hummer

/**
 * The outcome of rendering an order card: success with the renderer's result, or a failure code
 * (1 load, 2 render, 3 an exception while loading) with its exception.
 */
interface RenderListener {
    fun onRenderSuccess(data: Any?)

    fun onRenderFailed(errCode: Int, exception: Exception?)
}
