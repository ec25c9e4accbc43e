/*
 * Holds map-element tracking values, which default to false and zeros; toString prints them under
 * its own label.
 */
package map

data class MapElementTrack(
    val enabled: Boolean = false,
    val count: Int = 0,
    val internalCode: Int = 0
) {
    override fun toString(): String {
        return "ApolloMapElementTrack(enable=$enabled, count=$count, internal=$internalCode)"
    }
}
