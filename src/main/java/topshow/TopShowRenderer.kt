package topshow

import android.view.View
import com.didi.beatles.im.api.entity.IMTopShowData

/** Draws one style of the chat page's top banner: its view, then the data bound into it. */
interface TopShowRenderer {
    fun createView(): View?

    fun bind(data: IMTopShowData)
}
