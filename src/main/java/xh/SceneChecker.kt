package xh

/** The element checks of one map scene: started on entering it, paused and resumed, stopped on leaving. */
interface SceneChecker {
    fun start()

    fun stop()

    fun pause()

    fun resume()
}
