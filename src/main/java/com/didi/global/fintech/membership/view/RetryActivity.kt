/*
 * Shows a retry screen whose icon, text and buttons depend on a membership state passed in the
 * launching intent. onCreate binds the views, reads the extras and draws them, then observes four
 * view model streams that can later replace the state or single texts. The right button reports a
 * retry click and starts a login, then finishes with the login outcome in the result intent. The
 * back icon, left button and system back report a non-retry click and finish without setting a
 * result.
 */
package com.didi.global.fintech.membership.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.didi.global.fintech.membership.MembershipController
import com.didi.global.fintech.membership.R
import com.didi.global.fintech.membership.state.MembershipState
import com.didi.global.fintech.membership.vm.MembershipRetryVM
import com.didi.payment.wallet_ui.WalletButton

import util.MembershipRetryTracker
import util.setThrottleClickListener

class RetryActivity : FragmentActivity() {

    private val retryViewModel by lazy {
        ViewModelProvider(this).get(MembershipRetryVM::class.java)
    }

    private var membershipState: Int = MembershipState.ERROR.value

    private var fromMembershipState: Int = MembershipState.LOGIN.value

    private lateinit var retryIcon: ImageView

    private lateinit var retryIntroduction: TextView

    private lateinit var retryButtonLeft: WalletButton

    private lateinit var retryButtonRight: WalletButton

    private lateinit var retryBackIcon: ImageView

    private var retryIntro: String = ""

    private var leftButtonText: String = ""

    private var rightButtonText: String = ""

    private fun bindButtonActions() {
        retryBackIcon.setThrottleClickListener {
            onBackPressed()
        }
        retryButtonLeft.setThrottleClickListener {
            onBackPressed()
        }
        retryButtonRight.setThrottleClickListener {
            reportState(true)
            // The callback finishes the activity whether the login succeeded or failed; the
            // outcome travels only in the result extra.
            MembershipController().login(this) { isSuccess ->
                finishWithResult(isSuccess)
            }
        }
    }

    private fun finishWithResult(isSuccess: Boolean) {
        Intent().apply {
            putExtra("RetryActivityResult", isSuccess)
            // RESULT_OK is set in both outcomes, so the caller must read the RetryActivityResult
            // extra to tell success from failure.
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    private fun getViewModel(): MembershipRetryVM {
        return retryViewModel
    }

    private fun initData() {
        // Missing extras fall back to ERROR and LOGIN, so a bare launch shows the network error
        // screen and its click reports carry type 0.
        membershipState = intent.getIntExtra("MembershipState", MembershipState.ERROR.value)
        fromMembershipState = intent.getIntExtra("FromMembershipState", MembershipState.LOGIN.value)
        retryIntro = intent.getStringExtra("retryIntro") ?: ""
        leftButtonText = intent.getStringExtra("leftButtonText") ?: ""
        rightButtonText = intent.getStringExtra("rightButtonText") ?: ""
    }

    private fun initView() {
        retryIcon = this.findViewById(R.id.retry_icon)
        retryBackIcon = this.findViewById(R.id.back_icon)
        retryIntroduction = this.findViewById(R.id.retry_introduction)
        retryButtonLeft = this.findViewById(R.id.retry_button_left)
        retryButtonRight = this.findViewById(R.id.retry_button_right)
    }

    private fun observeViewModel() {
        getViewModel().f().observe(this) { state ->
            onStateChanged(this, state)
        }
        getViewModel().d().observe(this) { text ->
            updateIntroduction(this, text)
        }
        getViewModel().c().observe(this) { text ->
            updateLeftButton(this, text)
        }
        getViewModel().e().observe(this) { text ->
            updateRightButton(this, text)
        }
    }

    private fun refreshViews() {
        // The ERROR layout uses fixed resource strings and ignores the intent texts; its only
        // action is the left button, which leaves the screen.
        if (membershipState == MembershipState.ERROR.value) {
            retryIcon.setImageResource(R.drawable.ic_membership_retry_error)
            retryIntroduction.text = getString(R.string.membership_network_error)
            retryButtonLeft.text = getString(R.string.membership_toast_retry)
            retryButtonRight.visibility = View.GONE
        } else {
            retryIcon.setImageResource(R.drawable.ic_membership_retry_common)
            retryIntroduction.text = retryIntro
            retryButtonLeft.text = leftButtonText
            // An empty right text, including a missing extra, hides the right button.
            retryButtonRight.visibility = if (rightButtonText.isNotEmpty()) View.VISIBLE else View.GONE
            retryButtonRight.text = rightButtonText
        }
    }

    // Reports the click: retry flag, button flag and the state type (0 for login, 1 otherwise)
    private fun reportState(isClickRetry: Boolean) {
        // States other than these three record nothing. In ERROR the first two flags are fixed at
        // 0 and 1 whatever isClickRetry is, and the type comes from the screen that led here:
        // arriving from VERIFY gives trackClick(0, 1, 1), while a retry click in LOGIN gives
        // trackClick(1, 0, 0).
        when {
            membershipState == MembershipState.LOGIN.value -> {
                MembershipRetryTracker.trackClick(
                    if (isClickRetry) 1 else 0,
                    0,
                    0,
                )
            }
            membershipState == MembershipState.VERIFY.value -> {
                MembershipRetryTracker.trackClick(
                    if (isClickRetry) 1 else 0,
                    0,
                    1
                )
            }
            membershipState == MembershipState.ERROR.value -> {
                val type = if (this.fromMembershipState == MembershipState.LOGIN.value) 0 else 1
                MembershipRetryTracker.trackClick(
                    0,
                    1,
                    type
                )
            }
        }
    }

    override fun onBackPressed() {
        // No result is set here, so the caller receives the platform's default cancelled result.
        reportState(false)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_membership_retry)
        // Views must be bound before refreshViews and bindButtonActions touch the lateinit fields,
        // and initData must run before refreshViews reads the state; observing last lets later
        // view model values override the first draw.
        initView()
        initData()
        refreshViews()
        observeViewModel()
        bindButtonActions()
    }

    private fun updateIntroduction(it: RetryActivity, text: String?) {
        text?.let { this.retryIntroduction.text = text }
    }

    private fun updateLeftButton(it: RetryActivity, text: String?) {
        // Inside let, it is the non-null text, not the activity parameter.
        text?.let { this.retryButtonLeft.text = it }
    }

    private fun updateRightButton(it: RetryActivity, text: String?) {
        text?.let { this.retryButtonRight.let { view ->
            view.text = it
            view.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        } }
    }

    private fun onStateChanged(it: RetryActivity, state: MembershipState?) {
        // A new state redraws through refreshViews, which in non-ERROR states resets the intro and
        // button texts to the intent values, overwriting any text pushed earlier by the other
        // observers.
        state?.let { newState ->
            it.membershipState = newState.value
            it.refreshViews()
        }
    }
}
