/*
 * Lets the user enter a new money amount for the limit picked by a type id, checks it against a
 * range loaded through the view model, and submits it. initContentView reads the type id from the
 * intent, requests the amount detail and registers the observers. The detail observer fills the
 * texts and stores the minimum, maximum and current values in cents, and the text watcher compares
 * every edit against them. Confirm converts the text to cents and submits it; the result observer
 * opens a result screen on success and shows a toast otherwise.
 */
package com.didi.payment.pix.setting

import com.didi.payment.pix.R
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.didi.drouter.annotation.Router
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.MathUtil
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.commonsdk.ui.helper.NFloatInputHelper
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet.global.wallet.view.activity.WalletChangeLimitResultActivity
import com.didi.payment.wallet_ui.WalletToast
import com.didi.sdk.view.titlebar.CommonTitleBar
import com.google.android.material.internal.TextWatcherAdapter

@Router(scheme = ".*", host = "one", path = PixSetAmountActivity.PAGE_PATH)
class PixSetAmountActivity : WBaseActivity<PixSetAmountViewModel>() {

    private lateinit var mTitleBar: CommonTitleBar
    private lateinit var mTvTitle: TextView
    private lateinit var mTvDesc: TextView
    private lateinit var mTvMsg: TextView
    private lateinit var mEditText: EditText
    private lateinit var mTvConfirm: TextView
    private lateinit var mLlNotice: LinearLayout

    private var mInputHelper: NFloatInputHelper = NFloatInputHelper()
    /**
     * Read from the intent extra and passed unchanged to both requests, both tracking events and
     * the result screen; it stays null when the extra is absent.
     */
    private var mTypeId: String? = null

    /**
     * All three values are in cents and stay 0 until the detail arrives, so until then every entry
     * is rejected: a positive amount is above the maximum of 0, and 0 equals the current value of
     * 0.
     */
    private var mMinVal: Long = 0
    private var mMaxVal: Long = 0
    private var mCurVal: Long = 0

    override fun onInflateContentLayout(): Int {
        return R.layout.wallet_pix_set_amount_activity
    }

    override fun getTitleBarView(): View {
        return mTitleBar
    }

    override fun initContentView() {
        mTvTitle = findViewById(R.id.tv_title)
        mTvDesc = findViewById(R.id.tv_desc)
        mTvMsg = findViewById(R.id.tv_msg)
        mEditText = findViewById(R.id.edt_money)
        mTvConfirm = findViewById(R.id.btn_confirm)
        mLlNotice = findViewById(R.id.ll_notice)

        mTypeId = intent?.getStringExtra(KEY_TYPE_ID)

        vm = ViewModelProvider(this).get(PixSetAmountViewModel::class.java)
        subscribeUi(vm!!)

        vm!!.getPixAmountDetail(mTypeId, 99996)

        mEditText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                val amount = s.toString()
                // The text is parsed with the helper's locale-aware separator before conversion,
                // so it matches the separator that the input filter allows.
                val cent = MathUtil.dollarToCent(mInputHelper.parseFloatValue(amount)).toLong()

                var isError = false
                // Empty text is an error, so clearing the field disables confirm.
                if (TextUtils.isEmpty(s)) {
                    isError = true
                } else {
                    // An amount equal to the current value is also rejected. With a minimum of
                    // 1000, a maximum of 50000 and a current value of 20000, an entry of 20000
                    // fails like 60000 does, while 30000 passes.
                    if (cent < mMinVal || cent > mMaxVal || cent == mCurVal) {
                        isError = true
                    }
                }

                showStatusMsg(isError)
            }
        })
        // Allows at most two decimal places, using the system separator, and at most 10 characters
        // in total.
        mEditText.filters = arrayOf(NFloatInputHelper.NumberDecimalInputFilter(2, mInputHelper.decimalSeperatorBySys), InputFilter.LengthFilter(10))

        //confirm
        mTvConfirm.click {
            // Re-reads the field at click time, using the same parsing as the watcher.
            val amount = MathUtil.dollarToCent(mInputHelper.parseFloatValue(mEditText.text?.toString())).toLong()
            vm!!.submitAmount(mTypeId, amount, 99996)

            FinOmegaSDK.trackEvent("fin_amount_adjust_ck", "typeid", mTypeId)
        }

        vm!!.mPixAmountDetail.observe(this, Observer {
            val detail = it?.data

            mTvTitle.text = detail?.title
            mTvDesc.text = detail?.desc
            mTvMsg.text = detail?.rangeLabel
            mTvConfirm.text = detail?.buttonLabel

            // Missing fields fall back to 0, and if all three are missing every entry stays
            // invalid.
            mMinVal = detail?.minVal ?: 0
            mMaxVal = detail?.maxVal ?: 0
            mCurVal = detail?.curVal ?: 0

            // The hint shows the current amount only when it is positive.
            if (mCurVal > 0) {
                mEditText.hint = MathUtil.centToDollar(mCurVal.toDouble())
            }

            //notice items
            mLlNotice.removeAllViews()
            // The container is cleared just before this, so each emission of the detail replaces
            // the notices instead of adding more. Each notice becomes a 12sp grey TextView with a
            // 6dp top margin.
            detail?.noticeList?.forEach {
                val view = TextView(this)
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.topMargin = UIUtil.dp2px(6f)
                view.layoutParams = lp
                view.textSize = 12f
                view.setTextColor(ContextCompat.getColor(this, R.color.color_grey_tip))
                view.text = it
                mLlNotice.addView(view)
            }

            // Runs after every detail emission, so focus and the keyboard return each time the
            // data is refreshed.
            requestFocusAndSoft(mEditText)
        })

        vm!!.mPixAmountResult.observe(this, Observer {

            val resData = it?.data

            // Success needs a non-null response with errno 0; a null response shows a toast with a
            // null message.
            val isSuc = it != null && it.errno == 0
            if (isSuc) {
                WalletChangeLimitResultActivity.start(this,
                        "day_night",
                        resData?.resTitle,
                        resData?.resDesc,
                        resData?.resIcon,
                        resData?.resButtonLabel,
                        mTypeId)
                // Finishing removes the form, so going back from the result screen does not return
                // to it.
                finish()
            } else {
                WalletToast.toastFail(this, it?.errmsg)
            }
        })

        //埋点曝光
        FinOmegaSDK.trackEvent("fin_amount_adjust_sw", "typeid", mTypeId)
    }

    override fun initTitleBar() {
        mTitleBar = findViewById(R.id.common_title_bar)
        decoretaTitlebar(mTitleBar)

        //close
        mTitleBar.leftImgView.click {
            finish()
        }

    }

    private fun showStatusMsg(error: Boolean) {
        if (error) {
            showError()
        } else {
            resetUI()
        }
    }

    /**
     * Clears the error state: resets the range message color and enables confirm, the reverse of
     * showError.
     */
    private fun resetUI() {
        mTvMsg.setTextColor(ContextCompat.getColor(this, 2131101848))
        mTvConfirm.isEnabled = true
    }

    private fun showError() {
        mTvMsg.setTextColor(ContextCompat.getColor(this, R.color.color_red_info))
        mTvConfirm.isEnabled = false
    }

    private fun requestFocusAndSoft(et: EditText) {
        //show softinput
        Handler(Looper.getMainLooper()).postDelayed({
            et.isFocusable = true
            et.isFocusableInTouchMode = true
            et.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(et, 0)
        }, 200)
    }

    companion object {
        private const val PAGE_PATH = "/pix_set_amount"

        private const val KEY_TYPE_ID = "typeId"
        /**
         * Starts the screen with the type id extra that initContentView reads.
         */
        fun start(context: Context, typeId: String?) {
            val intent = Intent(context, PixSetAmountActivity::class.java)
            intent.putExtra(KEY_TYPE_ID, typeId)
            context.startActivity(intent)
        }
    }
}
