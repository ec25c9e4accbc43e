package checker

/**
 * One kind of map element check of a scene: each round reports the elements that have gone missing,
 * and on leaving the scene the elements that never showed (their tags, joined; empty when none).
 */
interface ElementChecker {
    suspend fun loopCheck(): String

    fun getNeverShowTags(): String
}
