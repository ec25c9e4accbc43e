/*
 * Shows a bottom popup for an incoming IM message on the serving order, where the driver can hear
 * or read it, reply with a tapped common phrase or a recorded voice clip, or open the full IM
 * page. The constructor reads the serving order. Only if one exists does it inflate the views,
 * build the popup window and start fetching common phrases. show() then points the popup at the
 * given order, binds the message, and fetches the phrases again when the order status has changed
 * since the last check. One onClick handles the fixed views by id and logs a tracking event before
 * acting.
 */
package com.didi.ui.imview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import chat.HawaiiYawHandler
import com.didi.beatles.im.access.IMEngine
import com.didi.beatles.im.access.player.IMOpenPlayer
import com.didi.beatles.im.access.player.IMOpenPlayerCallback
import com.didi.beatles.im.module.entity.IMMessage
import com.didi.nmodel.IMCommonWords
import com.didi.ui.ObservableHorizontalScrollView
import com.didiglobal.driver.core.support.permission.PermissionUtils
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.privacy.disclosure.PositiveResultReason
import com.didiglobal.privacy.disclosure.PrivacyDisclosureBaseDialog
import com.didiglobal.privacy.disclosure.PrivacyDisclosureInit
import com.didiglobal.privacy.disclosure.PrivacyTypeEnum
import com.didiglobal.ui.popup.GlobalBottomPopupWindow
import com.didiglobal.ui.popup.MaskType
import com.didiglobal.ui.widget.GlobalButton
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback
import app.ui.util.ScreenUtil
import im.ImMessageSender
import app.image.ImageLoadHelper
import pay.LogProxy
import order.serving2.OrderRepository
import ui.theme2.ThemeColorResolver
import tracking.EventParamsFactory

/**
 * The context must be an Activity, because show() and the permission request cast it. A
 * FragmentActivity also gets the privacy disclosure before recording starts.
 */
class IMOrderMessagePopup(private var context: Context) : View.OnClickListener {

    /**
     * Starts as the serving order read at construction, and show() replaces it with the order
     * passed in. Most handlers read it with !!, so they rely on it being non-null once the views
     * exist.
     */
    private var order: NOrderInfo? = null
    /**
     * Assigned only in initViews, so it exists only when a serving order was found at
     * construction.
     */
    private lateinit var popupWindow: GlobalBottomPopupWindow
    private lateinit var rootView: View
    private lateinit var passengerName: TextView
    private lateinit var passengerImage: ImageView
    private lateinit var closeButton: TextView
    /**
     * Last message bound by show(). The voice bubble click replays it, and a tapped phrase marks
     * it as read.
     */
    private var currentMessage: IMMessage? = null
    private lateinit var textMessage: TextView
    private lateinit var voiceLayout: View
    private lateinit var voiceMessageLayout: View
    private lateinit var voicePlayImageView: ImageView
    private lateinit var voiceSecond: TextView
    private lateinit var voiceRecordButton: IMVoiceRecordButton
    private lateinit var sendTextImage: ImageView
    private lateinit var sendVoiceImage: ImageView
    private lateinit var toIMIcon: ImageView
    /**
     * Status recorded at the last check. Example: stored 2 and new order at 4 means the phrases
     * are fetched again, and the stored value becomes 4.
     */
    private var orderStatus: Int = 0
    private lateinit var commonTextMessageLayout: View
    private lateinit var textMessageScrollView: ObservableHorizontalScrollView
    private lateinit var gradientView: View
    private lateinit var commonWordsLayout: LinearLayout


    /**
     * Sets the nickname and avatar. Orders in status 1 or 1024 always get the default avatar, even
     * when an avatar URL exists. Other orders fall back to it only when the URL is null or empty.
     */
    private fun refreshPassengerInfo() {
        passengerName.text = order?.passenger_info?.nickname
        if (order != null && order!!.mStatus == 1 || order != null && order!!.mStatus == 1024) {
            showDefaultAvatar()
        } else if (TextUtils.isEmpty(order?.passenger_info?.avatar_url)) {
            showDefaultAvatar()
        } else {
            ImageLoadHelper.loadWithTransform(context, passengerImage, order?.passenger_info?.avatar_url, R.drawable.driverui_avatar_default)
        }
    }

    init {
        // A failed read is only printed, which leaves order null so no views are built.
        try {
            order = OrderRepository.getCurrentServingOrder()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (order != null) {
            orderStatus = order!!.mStatus
            initViews()
        }
    }

    @SuppressLint("InflateParams")
    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the view is handed to the popup window as its content
        // below.
        rootView = inflater.inflate(R.layout.driverui_im_popup_layout, null, false)
        passengerName = rootView.findViewById(R.id.driverui_im_popup_passenger_name)
        passengerImage = rootView.findViewById(R.id.driverui_item_popup_passenger_image)
        passengerName.setOnClickListener(this)
        passengerImage.setOnClickListener(this)
        // Depends on passengerName and passengerImage being looked up above, so it must stay after
        // those lines.
        refreshPassengerInfo()
        closeButton = rootView.findViewById(R.id.driverui_im_cancel)
        closeButton.setOnClickListener(this)
        textMessage = rootView.findViewById<View>(R.id.use_effect_img) as TextView
        voiceMessageLayout = rootView.findViewById(R.id.voice_layout)
        voicePlayImageView = rootView.findViewById(R.id.audio_play_frame_animation)
        voiceSecond = rootView.findViewById(R.id.slide_to_next_tv)
        toIMIcon = rootView.findViewById<View>(R.id.driverui_im_to_im) as ImageView
        toIMIcon.setOnClickListener(this)
        voiceMessageLayout.setOnClickListener(this)
        voiceRecordButton = rootView.findViewById(R.id.record_audio_button)
        // When the record button reports that its recording was sent, the popup closes.
        voiceRecordButton.setIMSendCallback(object : IMSendCallback {
            override fun onSendComplete() {
                popupWindow.dismiss()
            }
        })
        voiceLayout = rootView.findViewById(R.id.driverui_voice_layout)
        sendTextImage = rootView.findViewById<View>(R.id.send_text) as ImageView
        sendTextImage.setColorFilter(ThemeColorResolver.resolveColor(context, R.attr.colorBrand1AvailableOperation))
        sendTextImage.setOnClickListener(this)
        commonTextMessageLayout = rootView.findViewById(R.id.send_text_layout)
        textMessageScrollView = rootView.findViewById<View>(R.id.hsv_common_message) as ObservableHorizontalScrollView
        gradientView = rootView.findViewById(R.id.driverui_order_revamp_right_gradient_view)
        textMessageScrollView.setHorizontalScrollBarEnabled(false)
        textMessageScrollView.setScrollViewListener { view, x, y, oldX, oldY ->
            // Hide the fade once the common words row is scrolled to its end
            if (view.scrollX + view.width == view.getChildAt(0).measuredWidth) {
                gradientView.visibility = View.GONE
                // The comparison is exact. Example: width 300 with content 900 matches only at
                // scrollX 600. Each scroll callback landing exactly there logs the end event
                // again.
                EventParamsFactory.trackCommonWordsScrolledToEnd(order!!.mOrderId, order!!.mStatus)
            } else {
                gradientView.visibility = View.VISIBLE

            }


        }
        commonWordsLayout = rootView.findViewById(R.id.driverui_order_revamp_common_words_layout)
        sendVoiceImage = rootView.findViewById<View>(R.id.send_voice) as ImageView
        sendVoiceImage.setColorFilter(ThemeColorResolver.resolveColor(context, R.attr.colorBrand1AvailableOperation))
        sendVoiceImage.setOnClickListener(this)
        popupWindow = GlobalBottomPopupWindow(context)
        popupWindow.setContentView(rootView)
        popupWindow.setMaskType(MaskType.DEFAULT)
        // ARGB colour with a low alpha, giving a light dark tint behind the popup.
        popupWindow.setMaskColor(0x1E000000)
        // With cancel turned off, the paths in this class that close the popup are the close
        // button, the IM entry, a tapped phrase and a finished recording.
        popupWindow.setCancelable(false)
        // Fetches with the construction-time order. Later fetches happen only through
        // reloadIfStatusChanged.
        loadCommonWords()
    }

    /**
     * Uses the order's default avatar URL when present, otherwise the bundled default drawable.
     * The drawable also serves as the placeholder while loading.
     */
    private fun showDefaultAvatar() {
        if (TextUtils.isEmpty(order?.passenger_info?.default_avatar_url)) {
            passengerImage.setImageResource(R.drawable.driverui_avatar_default)
        } else {
            ImageLoadHelper.loadWithTransform(context, passengerImage, order?.passenger_info?.default_avatar_url, R.drawable.driverui_avatar_default)
        }
    }

    /**
     * Stores the message for later handlers and the record button, then chooses between the text
     * view and the voice bubble by message type. A type matching neither branch leaves both views
     * as they were.
     */
    private fun bindMessage(message: IMMessage) {
        currentMessage = message

        voiceRecordButton.mCurrenMessage = currentMessage
        if (65536 == message.type) {
            voiceMessageLayout.visibility = View.GONE
            textMessage.visibility = View.VISIBLE
            textMessage.text = message.content
        } else if (131072 == message.type) {
            // The voice message starts playing as soon as it is bound, with no callback, so the
            // bubble animation is not started here.
            IMOpenPlayer(context, message).play()
            voiceMessageLayout.visibility = View.VISIBLE
            textMessage.visibility = View.GONE
            voiceSecond.text = context.resources.getString(R.string.driverui_order_revamp_im_voice_second, message.duration.toString())
            val layoutParams = voiceMessageLayout.layoutParams
            // Bubble width grows 2 dp per unit of duration from a 100 dp base. Example: duration
            // 15 gives 130 dp.
            layoutParams.width = ScreenUtil.dpToPx(100f + message.duration * 2)
            voiceMessageLayout.layoutParams = layoutParams

        }

    }


    override fun onClick(view: View?) {
        // With no order, every click is ignored. Otherwise each branch logs its event before
        // acting.
        if (order == null) {
            return
        }
        val id = view?.id
        if (id == R.id.driverui_im_popup_passenger_name || id == R.id.driverui_item_popup_passenger_image) {
            EventParamsFactory.trackPassengerClicked(order!!.mOrderId, order!!.mStatus)
        } else if (id == R.id.driverui_im_cancel) {
            EventParamsFactory.trackCloseClicked(order!!.mOrderId, order!!.mStatus)
            popupWindow.dismiss()

        } else if (id == R.id.driverui_im_to_im) {
            EventParamsFactory.trackImEntryClicked(order!!.mOrderId, order!!.mStatus)
            notifyAndDismiss()
        } else if (id == R.id.voice_layout) {
            EventParamsFactory.trackImEntryClicked(order!!.mOrderId, order!!.mStatus)
            // A fresh player is built on each tap. Its callback shows the animation while playing
            // and restores the static icon on stop, completion or error. It needs a message bound
            // by show() first.
            val imOpenPlayer = IMOpenPlayer(context, currentMessage!!)
            imOpenPlayer.setCallback(object : IMOpenPlayerCallback() {
                override fun onStop() {
                    super.onStop()
                    stopVoiceAnimation()
                }

                override fun onStart() {
                    super.onStart()
                    startVoiceAnimation()

                }

                override fun onCompletion() {
                    super.onCompletion()
                    stopVoiceAnimation()
                }

                override fun onError() {
                    super.onError()
                    stopVoiceAnimation()
                }
            })
            imOpenPlayer.play()

        } else if (id == R.id.send_text) {
            EventParamsFactory.trackSendTextClicked(order!!.mOrderId, order!!.mStatus)
            // Swaps the voice recording area for the common phrase row.
            commonTextMessageLayout.visibility = View.VISIBLE
            voiceLayout.visibility = View.GONE

        } else if (id == R.id.send_voice) {
            EventParamsFactory.trackSendVoiceClicked(order!!.mOrderId, order!!.mStatus)
            requestRecordAudio()

        }
    }


    /**
     * With a FragmentActivity, recording is offered only after the driver agrees to the audio
     * privacy disclosure, and disagreeing does nothing. Other contexts go straight to the
     * permission check.
     */
    private fun requestRecordAudio() {
        if (context is FragmentActivity) {
            val privacyDisclosureRegistrar = PrivacyDisclosureInit.getInstance()
            privacyDisclosureRegistrar.showDisclosure(context as FragmentActivity, PrivacyTypeEnum.RECORD_AUDIO, object : PrivacyDisclosureBaseDialog.DisclosureCallback {
                override fun onAgree(positiveResultReason: PositiveResultReason?) {
                    showVoiceOrRequestPermission()
                }

                override fun onDisagree() {}
            })
        } else {
            showVoiceOrRequestPermission()
        }
    }

    private fun notifyAndDismiss() {
        // The open-IM call gets the current order and a toast string, and the popup closes right
        // after.
        HawaiiYawHandler.openImPage(context, order, context.resources.getString(R.string.driverui_order_revamp_im_open_toast))
        popupWindow.dismiss()
    }

    private fun startVoiceAnimation() {
        // Setting the resource first makes the image's drawable a fresh instance, which the cast
        // below expects to be an AnimationDrawable.
        voicePlayImageView.setImageResource(R.drawable.driverui_common_im_to_voice_play_animation)
        val animationDrawable = voicePlayImageView.drawable as AnimationDrawable
        animationDrawable.start()
    }

    private fun stopVoiceAnimation() {
        // Stops only when an animation is actually set, so calling this before any playback or
        // twice in a row just resets the icon.
        if (voicePlayImageView.drawable is AnimationDrawable) {
            val stopAnimationDrawable = voicePlayImageView.drawable as AnimationDrawable
            stopAnimationDrawable.stop()
        }
        voicePlayImageView.setImageResource(R.drawable.driverui_player_play_normal)
    }

    private fun reloadIfStatusChanged() {
        if (order == null) {
            return
        }
        // Example: stored status 2 and current order status 5 trigger a new phrase fetch. Equal
        // values skip it. In both cases the stored status is then updated.
        if (order != null && orderStatus != order!!.mStatus) {
            loadCommonWords()
        }
        orderStatus = order!!.mStatus
    }

    private fun showCommonWords(imCommonWords: IMCommonWords?) {
        val words = imCommonWords?.data?.words

        // A null or empty list hides the whole phrase row.
        if (words == null || words.size == 0) {
            textMessageScrollView.visibility = View.GONE
        } else {
            textMessageScrollView.visibility = View.VISIBLE
            // Clears the old buttons so that a repeated fetch rebuilds the row instead of
            // appending duplicates.
            commonWordsLayout.removeAllViews()
            for (index in words.indices) {
                val commonWord = words[index]
                val commonTextView = GlobalButton(context)
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dpToPx(46f))
                layoutParams.setMargins(0, 0, ScreenUtil.dpToPx(10f), 0)
                commonTextView.layoutParams = layoutParams
                commonTextView.text = commonWord.text
                commonTextView.textSize = 22f
                commonTextView.setPadding(ScreenUtil.dpToPx(12f), 0, ScreenUtil.dpToPx(12f), 0)
                commonTextView.setButtonStyle(0)
                commonTextView.setFontStyle(32)
                // Closes the popup, sends the phrase's message field (not its label) for the
                // order, marks the current message read, and posts the ack result as an event.
                commonTextView.setOnClickListener {
                    EventParamsFactory.trackCommonWordClicked(order!!.mOrderId, order!!.mStatus, commonWord.text)
                    popupWindow.dismiss()
                    ImMessageSender.getInstance().sendTextMessageForOrder(commonWord.message, order)
                    IMEngine.ackHasReadMsg(currentMessage) { result ->
                        ImMessageSender.postEvent(result)
                    }

                    LogProxy.getInstance().logMessage("receive_new_message_action")
                }
                commonWordsLayout.addView(commonTextView)
                // The listener stays attached until a layout pass finds the button entirely inside
                // the scroll view's visible rect. It then logs the shown event once and detaches.
                // Example: visible 0..600 with a button spanning 550..700 does not count yet.
                commonTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val rect = Rect()
                        textMessageScrollView.getDrawingRect(rect)
                        val buttonLeft = commonTextView.left
                        val buttonRight = buttonLeft + commonTextView.width
                        //如果常用语按钮在scrollView内部则按钮为全部可见
                        if (rect.left <= buttonLeft && rect.right >= buttonRight) {
                            EventParamsFactory.trackCommonWordShown(order!!.mOrderId, order!!.mStatus, commonWord.text)
                            commonTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })

            }
        }
    }


    /**
     * Returns early while voiceEnabled is false or the activity is finishing. The order is set
     * before bindMessage and reloadIfStatusChanged, so the record button and the status comparison
     * both see the new order.
     */
    fun show(message: IMMessage, order: NOrderInfo) {
        if (!voiceEnabled) {
            return
        }
        if ((context as Activity).isFinishing) {
            return
        }
        if (!popupWindow.isShowing()) {
            popupWindow.show()
        }
        setOrder(order)
        bindMessage(message)
        reloadIfStatusChanged()
        EventParamsFactory.trackPopupShown(this.order!!.mOrderId, this.order!!.passenger_id, this.order!!.mStatus)
    }

    /**
     * Also hands the order to the record button, then redraws the passenger header for it.
     */
    private fun setOrder(order: NOrderInfo){
        this.order = order
        voiceRecordButton.mOrder = this.order
        refreshPassengerInfo()
    }

    private fun showVoiceOrRequestPermission() {
        // With the permission held, the phrase row is replaced by the recording area. Otherwise a
        // request goes out with request code 0 and the view stays as it is, so the swap needs a
        // tap made while the permission is held.
        if (PermissionUtils.isPermissionGranted(context, Manifest.permission.RECORD_AUDIO)) {
            commonTextMessageLayout.visibility = View.GONE
            voiceLayout.visibility = View.VISIBLE
        } else {
            PermissionUtils.requestPermissions(context as Activity, arrayOf(Manifest.permission.RECORD_AUDIO), 0)
        }
    }

    private fun loadCommonWords() {
        // The request uses the current order id. Success rebuilds the phrase row, and failure
        // hides it.
        IMCommonWordsApi.fetchCommonWords(order!!.mOrderId, object : ResponseCallback<IMCommonWords> {
            override fun onSuccess(requestId: String?, response: IMCommonWords?) {
                showCommonWords(response)
            }

            override fun onFailure(requestId: String?, response: NBaseResponse?) {
                textMessageScrollView.visibility = View.GONE
            }
        })
    }

    companion object {
        // While false, show() does nothing
        @JvmField
        var voiceEnabled = false
    }

    /**
     * Implemented inline in initViews, where a completed send from the record button dismisses the
     * popup.
     */
    interface IMSendCallback {
        fun onSendComplete()
    }
}
