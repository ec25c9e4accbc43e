/*
 * Holds the background asset, text and color for one congestion bubble, and passes loadTag and
 * bubbleId to the base option.
 */
package bubbleimage

import com.didi.map.base.bubble.BaseBubbleBitmapOpt

data class CongestionBitmapOpt(
    private val bubbleId: Long,
    private val loadTag: String,
    val bgFileName: String,
    val description: CharSequence?,
    val textColor: Int,
    private val value: String
) : BaseBubbleBitmapOpt(loadTag, bubbleId) {
    override fun getResourcePaths(): String {
        return super.toString() +
                "congestion bitmap" +
                value + System.currentTimeMillis() + "|"
    }
}
