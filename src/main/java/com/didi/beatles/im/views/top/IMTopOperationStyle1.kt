/*
 * Inflates a banner view, fills it from an IMTopOperationBody, and opens the body's button link
 * when the button is tapped. layoutView must run before bindData: bindData writes into the child
 * views that layoutView looks up, and its safe calls skip them while they are still null. Every
 * bindData call reports an exposure event, and every button tap reports a click event.
 */
package com.didi.beatles.im.views.top

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import appcontext.AppContextProvider
import com.didi.beatles.im.access.style.custom.IMTopOperationCusView
import com.didi.beatles.im.api.entity.IMTopOperationBody
import com.didi.beatles.im.utils.LinkJumper
import com.didiglobal.R
import imageloader.ImageLoader
import tracking.EventTracker2

class IMTopOperationStyle1 : IMTopOperationCusView() {

    private var rootView: View? = null
    private var tipTextView: TextView? = null
    private var highlightTextView: TextView? = null
    private var commentTextView: TextView? = null
    private var iconView: ImageView? = null
    private var buttonView: TextView? = null

    /**
     * The layout is inflated with attachToRoot false, so the returned view is not yet added to
     * parent; the caller has to add it.
     */
    override fun layoutView(parent: ViewGroup): View? {
        rootView = LayoutInflater.from(parent.context).inflate(R.layout.im_layout_top_operation_style1, parent, false)
        rootView?.let{
            tipTextView = it.findViewById(R.id.tvTip)
            highlightTextView = it.findViewById(R.id.tvTip2)
            commentTextView = it.findViewById(R.id.comment)
            iconView = it.findViewById(R.id.ivLeftTag)
            buttonView = it.findViewById(R.id.tvBtn)
        }
        return rootView
    }

    /**
     * The exposure event fires on every call, so binding again reports again.
     */
    override fun bindData(data: IMTopOperationBody) {
        EventTracker2.event("beat_p_im_trip_detail_sw").report()
        tipTextView?.text = data.tipText
        highlightTextView?.text = data.highlight
        // TextUtils.isEmpty counts null as empty, so a null comment also hides the line.
        if (!TextUtils.isEmpty(data.comment)) {
            commentTextView?.visibility = View.VISIBLE
            commentTextView?.text = data.comment
        } else {
            commentTextView?.visibility = View.GONE
        }
        ImageLoader.getInstance().load(data.icon, iconView)
        buttonView?.text = data.btnText
        // Each bind sets a new listener, replacing the old one, so a tap always uses the most
        // recently bound body.
        buttonView?.setOnClickListener(ButtonClickListener(data))
    }

    override fun showGuideView(tips: String?) {}

    /**
     * Keeps the body it was built with and reads btnLink only when tapped.
     */
    internal class ButtonClickListener(
        private val body: IMTopOperationBody
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            EventTracker2.event("beat_p_im_trip_detail_ck").report()
            LinkJumper.openLink(AppContextProvider.getContext(), body.btnLink)
        }
    }
}
