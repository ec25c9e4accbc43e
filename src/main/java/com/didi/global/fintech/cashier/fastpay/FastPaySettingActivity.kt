package com.didi.global.fintech.cashier.fastpay

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.didi.global.fintech.cashier.fastpay.dialog.FastPayLimitDrawer
import com.didi.global.fintech.cashier.fastpay.dialog.FastPayQuestionnaireDrawer
import com.didi.global.fintech.cashier.model.CashierError
import com.didi.global.fintech.cashier.model.net.request.FastPaySetStatusRequest
import com.didi.global.fintech.cashier.model.net.request.FastPaySubmitQuizRequest
import com.didi.global.fintech.cashier.model.net.response.fastpay.FastPayOrderResponse
import com.didi.global.fintech.cashier.model.net.response.fastpay.FastPayStatusResponse
import com.didi.global.fintech.cashier.model.net.response.fastpay.FastPaySubmitQuizResponse
import com.didi.global.fintech.cashier.network.FastPayNetwork
import com.didi.global.fintech.cashier.network.callback.CashierNetCallback
import com.didi.global.fintech.cashier.ui.IFastPayHeaderViewHolder
import com.didi.global.fintech.cashier.ui.IFastPayMainBtnViewHolder
import com.didi.global.fintech.cashier.ui.R
import com.didi.global.fintech.cashier.ui.viewholder.FastPayMainBtnViewHolder
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierHeaderViewHolder
import com.didi.global.fintech.cashier.user.model.FastPayParam

/**
 * Fast pay's setting page (FastPayProcessorImpl.setting): it asks the cashier server for the setting
 * and shows whether fast pay is on and its payment limit. The main button turns it on, or off after
 * the questionnaire's answers are sent; the limit row picks another limit in the limit drawer. A
 * change that the server takes sets the page's result to RESULT_OK.
 */
class FastPaySettingActivity : FragmentActivity() {

    companion object {
        const val ARGS_PARAM = "args_param"
    }

    private lateinit var mHeader: IFastPayHeaderViewHolder
    private lateinit var mMainBtn: IFastPayMainBtnViewHolder
    private lateinit var mStatus: TextView
    private lateinit var mLimitRow: View
    private lateinit var mLimitTitle: TextView
    private lateinit var mLimit: TextView

    private var mParam = FastPayParam()

    /** The setting as the server last told it. */
    private var setting: FastPayOrderResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gc_fastpay_activity_setting)
        (intent.getSerializableExtra(ARGS_PARAM) as? FastPayParam)?.let { mParam = it }
        mHeader = GlobalCashierHeaderViewHolder.newInstance(this, findViewById<ViewGroup>(R.id.fl_fastpay_header))
        mMainBtn = FastPayMainBtnViewHolder(this, findViewById<ViewGroup>(R.id.fl_fastpay_btn))
        mStatus = findViewById(R.id.tv_fastpay_status)
        mLimitRow = findViewById(R.id.ll_fastpay_limit)
        mLimitTitle = findViewById(R.id.tv_fastpay_limit_title)
        mLimit = findViewById(R.id.tv_fastpay_limit)
        mHeader.updateHeaderInfo({ finish() }, getString(R.string.gc_fastpay_setting_title))
        mMainBtn.updateBtn(isEnable = false)
        load()
    }

    private fun load() {
        FastPayNetwork.getInstance(applicationContext).getPayOrder(mParam, object : CashierNetCallback<FastPayOrderResponse> {
            override fun onSuccess(t: FastPayOrderResponse) {
                show(t)
            }

            override fun onFailure(error: CashierError) {
                toast(error)
            }
        })
    }

    private fun show(data: FastPayOrderResponse) {
        setting = data
        data.title?.let { mHeader.updateHeaderInfo({ finish() }, it) }
        mStatus.text = data.statusDesc
        val limit = data.limit
        mLimitRow.visibility = if (limit == null) View.GONE else View.VISIBLE
        mLimitTitle.text = limit?.title
        mLimit.text = limit?.content
        mLimitRow.setOnClickListener { limit?.let { showLimitDrawer(it) } }
        val on = data.status == FastPayStatusResponse.STATUS_ON
        mMainBtn.updateBtn(text = data.button) {
            if (!on) {
                setStatus(FastPayStatusResponse.STATUS_ON, limit?.amount)
            } else {
                val quiz = data.questionnaire
                if (quiz == null) setStatus(FastPayStatusResponse.STATUS_OFF, null) else showQuestionnaire(data)
            }
        }
    }

    private fun showLimitDrawer(limit: FastPayOrderResponse.Limit) {
        val drawer = FastPayLimitDrawer.newInstance { amount ->
            setStatus(setting?.status ?: FastPayStatusResponse.STATUS_OFF, amount)
        }
        drawer.data = limit.options
        drawer.btn = limit.button
        drawer.curSelect = limit.options?.indexOfFirst { it.amount == limit.amount }?.coerceAtLeast(0) ?: 0
        drawer.show(supportFragmentManager, "fastpay_limit")
    }

    private fun showQuestionnaire(data: FastPayOrderResponse) {
        val quiz = data.questionnaire ?: return
        val drawer = FastPayQuestionnaireDrawer.newInstance { questionId, answerIds ->
            FastPayNetwork.getInstance(applicationContext).submitQuestionnaire(
                FastPaySubmitQuizRequest(questionId, answerIds),
                object : CashierNetCallback<FastPaySubmitQuizResponse> {
                    override fun onSuccess(t: FastPaySubmitQuizResponse) {
                        setStatus(FastPayStatusResponse.STATUS_OFF, null)
                    }

                    override fun onFailure(error: CashierError) {
                        toast(error)
                    }
                })
        }
        drawer.questionId = quiz.questionId
        drawer.title = quiz.title
        drawer.data = quiz.answers
        drawer.btn = quiz.button
        drawer.show(supportFragmentManager, "fastpay_questionnaire")
    }

    private fun setStatus(status: Int, limitAmount: String?) {
        FastPayNetwork.getInstance(applicationContext).setFastPayStatus(
            FastPaySetStatusRequest(status, limitAmount),
            object : CashierNetCallback<FastPayStatusResponse> {
                override fun onSuccess(t: FastPayStatusResponse) {
                    setResult(Activity.RESULT_OK)
                    load()
                }

                override fun onFailure(error: CashierError) {
                    toast(error)
                }
            })
    }

    private fun toast(error: CashierError) {
        Toast.makeText(this, error.errmsg.ifEmpty { getString(R.string.gc_fastpay_error) }, Toast.LENGTH_SHORT).show()
    }
}
