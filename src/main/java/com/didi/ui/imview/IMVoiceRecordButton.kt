/*
 * A button that records a voice message while it is held. A long press creates a recorder, starts
 * it, shows the tip dialog and notes the start time. Touch moves switch between the recording and
 * cancel states based on where the finger is, and lifting the finger stops the recorder. When the
 * recorder finishes, its callback either deletes the file or sends it as audio, depending on the
 * canceled flag. The long-click listener, onTouchEvent and that callback share recordStarted,
 * state, canceled and recordStartTime.
 */
package com.didi.ui.imview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import audio.RecordLevel
import chat.UnreadCountCallback
import com.didi.beatles.im.access.IMEngine
import com.didi.beatles.im.access.recorder.IMOpenRecorder
import com.didi.beatles.im.access.recorder.IMOpenRecorderCallback
import com.didi.beatles.im.module.entity.IMMessage
import com.didi.beatles.im.views.IMVoiceRecordDialog
import com.didi.ui.imview.IMOrderMessagePopup.IMSendCallback
import com.didiglobal.driver.order.model.NOrderInfo
import com.didiglobal.ui.widget.GlobalButton
import im.ImMessageSender
import pay.LogProxy
import track.OrderVoiceTracker
import java.io.File
import kotlin.math.abs

class IMVoiceRecordButton : GlobalButton {
    var mOrder: NOrderInfo? = null
    private var sendCallback: IMSendCallback? = null
    var mCurrenMessage: IMMessage? = null
    private var recorder: IMOpenRecorder? = null
    /**
     * Holds one of the STATE_ constants; ACTION_UP decides whether to stop or discard the
     * recording based on it.
     */
    private var state = 0
    /**
     * Becomes true only once the long press has started a recorder; until then, moves are ignored
     * and ACTION_UP just resets.
     */
    private var recordStarted = false
    /**
     * The sent duration is computed from this time, not from the duration the recorder reports.
     */
    private var recordStartTime: Long = 0
    /**
     * Read later by the finish callback, so it must be set before stopRecorder is called.
     */
    private var canceled = false
    private var tipView: IMVoiceRecordDialog? = null

    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView(context)
    }

    private fun resetState() {
        setState(STATE_UNKNOWN)
        recordStarted = false
    }

    /**
     * STATE_UNKNOWN dereferences tipView with !!, so setupView must already have created it; any
     * other value only updates the stored state.
     */
    fun setState(state: Int) {
        when (state) {
            STATE_UNKNOWN -> {
                setText(resources.getString(R.string.driver_order_hold_record))
                tipView!!.reset()
            }
            STATE_RECORDING -> {
                tipView?.setCancelMode(false)
                tipView?.updateLevel(RecordLevel.current())
                setText(resources.getString(R.string.driver_order_record_start))
            }
            STATE_CANCEL -> {
                setText(resources.getString(R.string.driver_order_record_cancel_desc))
                tipView?.setCancelMode(true)
            }
        }
        this.state = state
    }

    /**
     * A file that does not exist counts as deleted; otherwise returns the result of File.delete. A
     * null path makes the File constructor throw.
     */
    fun deleteFile(filePath: String?): Boolean {
        val file = File(filePath)
        if (!file.exists()) {
            return true
        }
        return file.delete()
    }

    fun setupView(context: Context) {
        setGravity(Gravity.CENTER)
        // Casts the context to Activity, so inflating this view with a non-Activity context throws
        // ClassCastException.
        tipView = IMVoiceRecordDialog(context as Activity)
        setState(STATE_UNKNOWN)
        setOnLongClickListener {
            recordStarted = true
            recorder = IMOpenRecorder()
            recorder!!.setCallback(object : IMOpenRecorderCallback() {
                override fun onRecorderFinish(filePath: String?, duration: Int) {
                    super.onRecorderFinish(filePath, duration)
                    if (canceled) {
                        deleteFile(filePath)
                    } else {
                        if (sendCallback != null) {
                            sendCallback!!.onSendComplete()
                        }
                        // Integer division truncates the duration, so 5400 ms is sent as 5
                        // seconds.
                        ImMessageSender.getInstance().sendAudioMessage(mOrder, filePath,
                            (System.currentTimeMillis() - recordStartTime).toInt() / 1000)
                    }
                }
            })

            recorder!!.startRecorder()
            LogProxy.getInstance().logMessage("receive_new_message_action")
            IMEngine.ackHasReadMsg(mCurrenMessage, object : UnreadCountCallback {
                override fun unReadCount(count: Int) {
                    ImMessageSender.postEvent(count)
                }
            })
            if (tipView != null) {
                tipView!!.show()
            }
            recordStartTime = System.currentTimeMillis()
            // Returning false leaves the long click unconsumed.
            return@setOnLongClickListener false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Requires mOrder to be set. The button shows the recording text from the first
                // touch, before the long press has started a recorder.
                OrderVoiceTracker.accept(mOrder!!.mOrderId, mOrder!!.mStatus)
                setState(STATE_RECORDING)
            }
            MotionEvent.ACTION_MOVE -> {
                if (recordStarted) {
                    // Cancels when the finger leaves the button horizontally, or moves more than
                    // 120 px above its top: y = -150 cancels, while y = -100 keeps recording.
                    setState(
                        if (event!!.x < 0 || event!!.x > width || (event!!.y < 0 && abs(
                                event!!.y) > 120)) {
                            // cancel
                            STATE_CANCEL
                        } else {
                            STATE_RECORDING
                        }
                    )
                }
            }
            MotionEvent.ACTION_UP -> {
                // Without a long press, the state becomes STATE_UNKNOWN, so the when below matches
                // neither branch and nothing is stopped.
                if (!recordStarted) {
                    resetState()
                }

                when (state) {
                    STATE_RECORDING -> {
                        // Clearing the flag lets the finish callback send the file.
                        canceled = false
                        recorder?.stopRecorder()
                    }
                    STATE_CANCEL -> {
                        // On cancel the recorder is stopped and dropped; the recording it
                        // finishes is discarded because canceled is true.
                        canceled = true
                        recorder?.stopRecorder()
                        recorder = null
                    }
                    else -> {
                    }
                }
                resetState()
            }
            // A system cancel discards any started recording, just like the cancel zone does.
            MotionEvent.ACTION_CANCEL -> {
                if (recordStarted) {
                    canceled = true
                    recorder?.stopRecorder()
                    recorder = null
                }
                resetState()
            }

        }
        return super.onTouchEvent(event)
    }

    fun setIMSendCallback(callback: IMSendCallback) {
        sendCallback = callback
    }

    companion object {
        private const val STATE_UNKNOWN = 0
        private const val STATE_RECORDING = 1
        private const val STATE_CANCEL = 2
    }
}
