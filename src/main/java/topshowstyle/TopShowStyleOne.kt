package topshowstyle

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.beatles.im.api.entity.IMTopShowBodyOne
import com.didi.beatles.im.api.entity.IMTopShowData
import com.didi.beatles.im.views.buttonView.IMTopShowGroup
import topshow.TopShowRenderer

/**
 * The top banner's style 1: the time, the start and end points and a line of info; a tap opens the
 * body's native link (else its web link), the close mark hides the banner.
 */
class TopShowStyleOne(
    private val context: Context,
    private val parent: ViewGroup,
    private val hideListener: IMTopShowGroup.HideListener?
) : TopShowRenderer {
    private var view: LinearLayout? = null
    private var timeView: TextView? = null
    private var routeView: TextView? = null
    private var infoView: TextView? = null

    override fun createView(): View? {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        timeView = TextView(context).also { root.addView(it) }
        routeView = TextView(context).also { root.addView(it) }
        infoView = TextView(context).also { root.addView(it) }
        val close = TextView(context)
        close.text = "×"
        close.setOnClickListener { hideListener?.onHide() }
        root.addView(close)
        view = root
        return root
    }

    override fun bind(data: IMTopShowData) {
        val root = view ?: return
        val body = data.body as? IMTopShowBodyOne ?: return
        timeView?.text = body.time
        routeView?.text = listOfNotNull(body.startPoint, body.endPoint).joinToString(" → ")
        infoView?.text = body.info
        val link = body.linkNative ?: body.linkWebapp
        root.setOnClickListener {
            if (link != null) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    // No page here opens the link.
                }
            }
        }
    }
}
