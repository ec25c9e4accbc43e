/*
 * Shows jam-reason text on the map as a bubble with four candidate corner placements, each drawn
 * from a nine-patch image sized to fit the text. addOverlayRects asks createOverlayRect for the
 * four corners, and each call picks an image by corner index and nightMode. It then measures that
 * image with the event text through the one CongestionBitmapLoader and sets the size and anchor.
 * The same loader also supplies the loader key and the bitmap loader to the base overlay, so it
 * must be set up in init before any rect is built.
 */
package app.map.overlay

import android.graphics.Color
import bubbleimage.CongestionBitmapLoader
import bubbleimage.CongestionBitmapOpt
import com.didi.hawaii.basic.HWContextProvider
import com.didi.map.base.bubble.BaseBubbleBitmapLoader
import com.didi.map.base.bubble.BaseBubbleBitmapOpt
import com.didi.map.base.bubble.Bubble
import com.didi.map.base.bubble.Bubble.OverlayRect
import com.didi.map.base.bubble.BubbleManager
import com.didi.map.outer.map.DidiMap
import com.fenrano.navigation.mvp.IEventData
import com.fenrano.navigation.mvp.IEventData.MarkerType
import com.fenrano.navigation.mvp.NaviEventData2
import com.fenrano.navigation.utils.NaviUnits

class JamReasonBubble(didiMap: DidiMap, autoRefresh: Boolean) : BaseBubbleOverlay(didiMap, autoRefresh) {
    private val topLeftPath = "navi/jam_reason_bubble_top_left.9.png"
    private val bottomLeftPath = "navi/jam_reason_bubble_bottom_left.9.png"
    private val topRightPath = "navi/jam_reason_bubble_top_right.9.png"
    private val bottomRightPath = "navi/jam_reason_bubble_bottom_right.9.png"
    private val selectedTopLeftPath = "navi/jam_reason_bubble_top_left.9.png"
    private val selectedBottomLeftPath = "navi/jam_reason_bubble_bottom_left.9.png"
    private val selectedTopRightPath = "navi/jam_reason_bubble_top_right.9.png"
    private val selectedBottomRightPath = "navi/jam_reason_bubble_bottom_right.9.png"
    /**
     * Created once per overlay from the app context and shared by measuring, drawing options and
     * the loader key.
     */
    private val bubbleLoader: CongestionBitmapLoader

    init {
        val context = HWContextProvider.getContext()
        bubbleLoader = CongestionBitmapLoader(context)
    }

    /**
     * Bundles what the loader needs to draw one corner: bubble id, loader key, image path, event
     * text (null when data is null), a fixed dark gray text color and the caller's value string.
     */
    private fun getDrawableOpt(bubbleId: Long, path: String, data: NaviEventData2?, value: String): BaseBubbleBitmapOpt {
        val opt = CongestionBitmapOpt(bubbleId, loaderKey, path, data?.text,
                Color.parseColor("#333333"), value)
        return opt
    }

    override fun addOverlayRects(bubble: Bubble?, index: Int, data: IEventData?, value: String) {
        // Corners are added in the order top-right, bottom-right, top-left, bottom-left (indices
        // 2, 3, 0, 1), whatever index the caller passes.
        bubble?.addOverlayRect(createOverlayRect(bubble, 2, data, value))
        bubble?.addOverlayRect(createOverlayRect(bubble, 3, data, value))
        bubble?.addOverlayRect(createOverlayRect(bubble, 0, data, value))
        bubble?.addOverlayRect(createOverlayRect(bubble, 1, data, value))
    }

    override fun createOverlayRect(bubble: Bubble?, index: Int, data: IEventData?, value: String): OverlayRect? {
        // Only NaviEventData2 carries the text to measure, so any other data type or a null bubble
        // yields null.
        if (data is NaviEventData2 && bubble != null) {
            val path = when (index) {
                0 -> if (nightMode) selectedTopLeftPath else topLeftPath
                1 -> if (nightMode) selectedBottomLeftPath else bottomLeftPath
                2 -> if (nightMode) selectedTopRightPath else topRightPath
                3 -> if (nightMode) selectedBottomRightPath else bottomRightPath
                else -> if (nightMode) selectedTopRightPath else topRightPath
            }
            // The measured size depends on both the image and the text, so it is recomputed for
            // each corner.
            val size = bubbleLoader.measureSize(path, data.text)
            // A zero width or height would divide by zero in the anchor math below, so such a
            // corner is dropped.
            val isInvalidSize = size[0] == 0 || size[1] == 0
            if (isInvalidSize) return null
            // Width and height are the measured size divided by NaviUnits.scale and truncated by
            // toInt.
            val widthDp = (size[0] / NaviUnits.scale).toInt()
            val heightDp = (size[1] / NaviUnits.scale).toInt()
            val overlayRect = OverlayRect(bubble.id)
            val anchorX: Float
            val anchorY: Float
            // The anchor sits 24 units in from one side and 40 from the top or bottom, in measured
            // units, as a fraction of the size. For example, a 200 by 100 size at index 0 gives
            // anchorX (200-24)/200 = 0.88 and anchorY (100-40)/100 = 0.6. Index 3 gives 0.12 and
            // 0.4.
            when (index) {
                0 -> {
                    anchorX = (size[0] - 24f) / size[0]
                    anchorY = (size[1] - 40f) / size[1]
                }
                1 -> {
                    anchorX = (size[0] - 24f) / size[0]
                    anchorY = 40f / size[1]
                }
                2 -> {
                    anchorX = 24f / size[0]
                    anchorY = (size[1] - 40f) / size[1]
                }
                3 -> {
                    anchorX = 24f / size[0]
                    anchorY = 40f / size[1]
                }
                else -> {
                    anchorX = 0.5f
                    anchorY = 0.5f
                }
            }
            overlayRect.anchorX = anchorX
            overlayRect.anchorY = anchorY
            overlayRect.width = widthDp
            overlayRect.height = heightDp
            overlayRect.resourcePaths = getDrawableOpt(bubble.id, path, data, value)
            return overlayRect
        }
        return null
    }

    override fun getLoaderKey(): String = bubbleLoader.loaderTag

    override fun getBitmapLoader(): BaseBubbleBitmapLoader = bubbleLoader

    override fun getCollisionType(): Int = BubbleManager.getCollisionType(8)

    override fun getZIndex(): Int = 12

    override fun getPriority(): Int = 301
    /**
     * Traffic-icon markers map to bubble type 2, and every other marker type maps to 8.
     */
    override fun getBubbleType(markerType: MarkerType): Int
            = if (markerType == MarkerType.TRAFFIC_ICON) 2
    else 8
}
