/*
 * A chat message card that shows the notification toggle for the current session, made of an icon
 * and a title for the forbidden or allowed state plus an optional tip with a triangle pointer.
 * onFindViewById finds the views, caches the session and the global forbid config, and renders the
 * state. A tap on the icon or title calls toggleForbidNotify, which asks the session model to flip
 * the flag. On success it updates the session, shows the configured toast and renders again; a
 * failure shows the returned message.
 */
package com.didi.beatles.im.views.messageCard

import model.ForbidCallback
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.util4.ActivityUtils
import tracking.EventTracker2
import com.didi.beatles.im.R
import com.didi.beatles.im.adapter.MessageAdapter
import com.didi.beatles.im.api.entity.IMConfigResponse
import com.didi.beatles.im.event.IMChatPageSmoothScrollEvent
import com.didi.beatles.im.manager.IMManager
import com.didi.beatles.im.module.entity.IMMessage
import com.didi.beatles.im.module.entity.IMSession
import com.didi.beatles.im.utils.DisplayUtils2
import com.didi.beatles.im.utils.IMLog
import com.didi.beatles.im.utils.IMToastHelper
import com.didi.beatles.im.views.ToastHelper2
import com.didi.beatles.im.views.widget.TriangleView
import com.didi.beatles.im.access.style.custom.msgcard.IMMsgCardCusView
import org.greenrobot.eventbus.EventBus
import imageloader.ImageLoader
import appcontext.AppContextProvider

class IMCloseNotifyView(
    context: Context,
    viewType: Int,
    adapter: MessageAdapter
) :
    IMBaseRenderView<IMMsgCardCusView>(context, viewType, adapter) {

    companion object

    private var iconView: ImageView? = null
    private var rootLayout: ConstraintLayout? = null
    private var forbidTitle: TextView? = null
    private var tipView : TextView? = null
    private var triangleView: TriangleView? = null
    private var session: IMSession? = null
    private var forbidConfig: IMConfigResponse.ForbidConfig? = null
    /**
     * A single toast is kept and reused across taps.
     */
    private var toast: Toast? = null

    override fun onFindViewById() {
        rootLayout = findViewById(R.id.rootLayout)
        iconView = findViewById(R.id.imgView)
        forbidTitle = findViewById(R.id.msgView)
        tipView = findViewById(R.id.tv_tip)
        triangleView = findViewById(R.id.triangle)
        // The session and config are read once here; later toggles use these cached references.
        session = cusContext?.session
        forbidConfig = IMManager.getInstance().globalModel?.forbidConfig
        updateNotifyState()
    }

    /**
     * The parent supplies only layout params; the view is not attached here.
     */
    override fun onInflatView(parent: ViewGroup?): View {
        return inflater.inflate(
            2131493120,
            parent, false
        )
    }

    /**
     * Left empty; taps on the icon and title go through the listeners set in updateNotifyState.
     */
    override fun onViewClick() {

    }

    override fun onSetUpView(msg: IMMessage?) {

    }


    override fun onUpdateView() {

    }

    private fun updateNotifyState() {
        // When the session is null or canShowNotify is false, the icon and title are hidden.
        if (session?.canShowNotify() == true) {
            EventTracker2.event("pub_ddim_im_notification_sw")
                .param("notify_state",session?.isNotifyForbidden())
                .report()

            iconView?.visibility = View.VISIBLE
            forbidTitle?.visibility = View.VISIBLE

            // In the forbidden state the tip and triangle become visible only if the config's
            // forbidTip is non-empty.
            if (session?.isNotifyForbidden() == true) {
                ImageLoader.instance().display(R.drawable.om_im_icon_forbid_notify, iconView)
                forbidTitle?.setText(R.string.om_im_forbid_notify)
                val forbidTip = forbidConfig?.forbidTip
                if (!TextUtils.isEmpty(forbidTip)) {
                    tipView?.visibility = View.VISIBLE
                    triangleView?.visibility = View.VISIBLE
                    tipView?.text = forbidTip
                }
            } else {
                ImageLoader.instance().display(R.drawable.om_im_icon_allow_notify, iconView)
                forbidTitle?.setText(R.string.om_im_allow_notify)
                // INVISIBLE keeps the tip's space and measured height, which the scroll after
                // forbidding relies on.
                tipView?.visibility = View.INVISIBLE
                triangleView?.visibility = View.INVISIBLE
            }

            // Listeners are set again on every render; setOnClickListener replaces the earlier
            // one, so taps never add up.
            forbidTitle?.setOnClickListener {
                toggleForbidNotify()
            }

            iconView?.setOnClickListener { toggleForbidNotify() }
        } else {
            iconView?.visibility = View.GONE
            forbidTitle?.visibility = View.GONE
            tipView?.visibility = View.INVISIBLE
            triangleView?.visibility = View.INVISIBLE
        }
    }

    private fun toggleForbidNotify() {
        // Taps that come too soon after an earlier one are ignored.
        if (ActivityUtils.isThrottled()) {
            return
        }

        // The flag is captured before the request, so the callback works from the state at tap
        // time: false sends true, and on success marks the session forbidden and shows
        // forbidToast.
        val sessionId = session?.sessionId
        val isForbid = session?.isNotifyForbidden

        // The parameter is true when the session is currently allowed, which is the forbidden
        // state it will have after the toggle.
        EventTracker2.event("pub_ddim_im_notification_ck")
            .param("notify_after_state",session?.isNotifyForbidden == false)
            .report()

        IMLog.info("IMCloseNotifyView", "setForbidNotify " + session?.sessionId + " " + session?.isNotifyForbidden)

        // Without a session id or a known flag, no request is sent.
        if (sessionId != null && isForbid != null) {
            IMManager.getInstance().sessionModel?.setForbidNotify(
                sessionId,
                !isForbid,
                object : ForbidCallback {
                    override fun onSucceed() {
                        session?.isNotifyForbidden = !isForbid
                        // The new state is forbidden, so the chat is scrolled by the tip's height
                        // plus 10dp to keep the tip in view.
                        if (!isForbid) {
                            tipView?.run {
                                EventBus.getDefault().post(
                                    IMChatPageSmoothScrollEvent(
                                        height + DisplayUtils2.dip2px(
                                            this@IMCloseNotifyView.context,
                                            10f
                                        )
                                    )
                                )
                            }
                            forbidConfig?.run {
                                forbidToast?.apply {
                                    displayToast(R.drawable.om_im_icon_toast, this)
                                }

                            }
                        } else {
                            forbidConfig?.run {
                                cancelForbidToast?.apply {
                                    displayToast(R.drawable.om_im_icon_toast, this)
                                }

                            }
                        }
                        // The card renders again from the updated session flag.
                        updateNotifyState()
                    }

                    override fun onFailed(msg: String?) {
                        IMToastHelper.showToast(context,msg)
                    }
                })
        }
    }

    private fun displayToast(imgResId: Int, msg: String?) {
        // The toast is created once, with the first message; later calls set its icon and message
        // on that same instance.
        if (toast == null) {
            toast = ToastHelper2.makeToast(AppContextProvider.getContext(), msg, Toast.LENGTH_SHORT)
        }
        toast?.show()
        ToastHelper2.setIcon(toast, imgResId)
        ToastHelper2.setMessage(toast, msg)
    }


}
