/*
 * Hosts a chat page as an activity. On create it registers itself with IMManager and reads an
 * IMBusinessParam and a source from the intent, finishing at once when the business id is missing
 * or not positive. Otherwise it sets the volume stream, inflates the layout, builds and
 * initialises a ChatPageManager, fills the root layout with the manager's view, and lets the page
 * finish the activity through a host callback. Pause, resume, activity results and back presses
 * are forwarded to the manager. Destroy clears the IMManager registration and tears the manager
 * down.
 */
package com.didi.beatles.im.chatpagekit.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.didi.beatles.im.access.audio.IMAudioConfig
import com.didi.beatles.im.common.IMBaseActivity
import com.didi.beatles.im.manager.IMManager
import com.didi.beatles.im.module.entity.IMBusinessParam
import com.didi.beatles.im.utils.IMLog

import im.core2.AppInfoHelper
import im.core2.IMSwitchChecker
import app.chatpage.ChatPageManager

/**
 * IM Chat Page
 */
class IMChatPageActivity : IMBaseActivity() {
    /**
     * Stays -1 when the intent has no "source" extra.
     */
    private var source: Int = -1
    private var businessParam: IMBusinessParam? = null
    /**
     * Remains null when parsing fails, which is why every forward uses a null-safe call.
     */
    private var chatPresenter: ChatPageManager? = null
    private var rootLayout: ConstraintLayout? = null
    private var tipView: TextView? = null

    /**
     * Returns true only when the business id is positive. Each false path has already called
     * finish, e.g. a business id of 0 logs, finishes and returns false.
     */
    private fun parseIntent(intent: Intent): Boolean {
        IMLog.log(TAG, "parseIntent")
        try {
            // Without IMBusinessParam's own class loader, unmarshalling this custom Parcelable
            // from the extras can fail.
            intent.setExtrasClassLoader(IMBusinessParam::class.java.classLoader)
            businessParam = intent.getParcelableExtra<IMBusinessParam>("business_param")
            businessParam?.let {
                IMLog.log(TAG, "ParseIntent mIMBusinessParam:$it")
            }
            val bid = businessParam?.getBusinessId()
            // Covers both a missing parameter (id null) and an id of zero or below.
            if (bid == null || bid <= 0) {
                IMLog.log(TAG, "inValid ImBusinessParam When Start IMChatPageActivity $bid")
                finish()
                return false
            } else {
                source = intent.getIntExtra("source", -1)
                IMLog.log(TAG, "parseIntent source:$source")
                return true
            }
        } catch (e: Exception) {
            finish()
            IMLog.log(TAG, "IMMessageActivity Can't Parse Intent Exception:" + e.message)
            return false
        }
    }

    private fun initView() {
        IMLog.log(TAG, "initView()")
        setContentView(R.layout.im_activity_chat_page)
        rootLayout = findViewById<ConstraintLayout>(R.id.rootLayout)

        tipView = findViewById<TextView>(R.id.chat_tip_view)
        // The tip view becomes visible only in debuggable builds; otherwise it keeps the layout's
        // own visibility.
        if (IMSwitchChecker.isDebuggable(AppInfoHelper.getAppContext())) { //灰度强提示警告
            tipView?.visibility = View.VISIBLE
        }
    }


    override fun onActivityDestroy() {
        // The IMManager reference is cleared first; onDestroy then runs on the manager before
        // release.
        IMManager.getInstance().setIMChatPageActivity(null)
        chatPresenter?.onDestroy()
        chatPresenter?.release()
        super.onActivityDestroy()

    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        IMManager.getInstance().setIMChatPageActivity(this)
        IMLog.log(TAG, "onActivityCreate()")
        // Creation stops here, so no view is inflated and chatPresenter stays null for the later
        // lifecycle forwards.
        if (!parseIntent(intent)) {
            IMLog.log(TAG, "onActivityCreate() mIMBusinessParam parseIntent fail")
            return
        }
        val config: IMAudioConfig = AppInfoHelper.getAudioConfig()
        // Makes the volume keys adjust the audio stream named in the IM audio config.
        volumeControlStream = config.streamType
        initView()
        businessParam?.let {
            chatPresenter = ChatPageManager(this, it, source)
            chatPresenter?.init()
            chatPresenter?.updateLayout(null, null)
            chatPresenter?.getView()?.let {
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                // The page view fills the root at MATCH_PARENT, pinned to its top and bottom; this
                // throws if the layout has no rootLayout view.
                params.topToTop = rootLayout!!.id
                params.bottomToBottom = rootLayout!!.id
                rootLayout?.addView(it, params)
            }
            // When the page asks to close, this activity finishes.
            chatPresenter?.setHostCallback(object : ChatPageController.HostCallBack {
                override fun onFinish() {
                    IMLog.log(TAG, "finishHost()")
                    finish()
                }
            })
        }
            ?: IMLog.log(TAG, "onActivityCreate() mIMBusinessParam is null")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the framework's handling so the chat page sees picker and camera
        // results.
        chatPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        chatPresenter?.onPause()
    }

    override fun onResume() {
        super.onResume()
        chatPresenter?.onResume()
    }

    fun getChatPresenter(): ChatPageManager? = chatPresenter

    override fun onBackPressed() {
        // The framework's back handling is not run, so whether back closes the page depends on the
        // manager.
        chatPresenter?.onBackPressed()
    }

    companion object {
        private const val TAG = "IMChatPageActivity"
    }
}
