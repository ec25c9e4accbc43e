/*
 * Shows a banner whose text comes from TextEvent posts on the default EventBus. The view
 * subscribes only while attached to a window. Because the subscription is sticky, an event posted
 * before attachment is still delivered once the view registers.
 */
package com.didi.payment.pix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.didiglobal.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import walletevent.TextEvent

class InnerPushView : FrameLayout {

    private val tvContent: TextView

    /**
     * Every constructor inflates the same layout into this frame and binds the text view, so
     * tvContent is set whichever constructor is used.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.inner_push_view, this, true)
        tvContent = findViewById(R.id.tv_content)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.inner_push_view, this, true)
        tvContent = findViewById(R.id.tv_content)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.inner_push_view, this, true)
        tvContent = findViewById(R.id.tv_content)
    }

    private fun setContent(content: String) {
        tvContent.text = content;
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check avoids registering twice if the view is attached again without a matching
        // detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPushEvent(info: TextEvent) {
        val content = info.text
        if (content != null) {
            // Removing the sticky event means it is shown once and not delivered again on a later
            // registration. An event with null text is left in place and changes nothing.
            EventBus.getDefault().removeStickyEvent(info)
            // Runs on the main thread, so the view can be changed directly.
            visibility = View.VISIBLE
            setContent(content)
        }
    }
}
