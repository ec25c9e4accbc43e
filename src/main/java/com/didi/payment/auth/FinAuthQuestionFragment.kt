/*
 * Shows a survey of revoke questions and enables its submit button only for valid answers. When
 * the activity-scoped FinAuthManageVM emits revokeQuestionPage, the fragment fills in the title
 * and subtitle and adds one item view per option, each wired to the shared mCheckLD. Item views
 * post changed option data there, and the fragment keeps the valid answers in mOmegaItem. Next and
 * skip both call postRevokeSubmit, while back and the back key set a go-back result.
 */
package com.didi.payment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.auth.net.model.OperateResult
import com.didi.payment.auth.net.model.RevokeQuestionOptionData
import com.didi.payment.auth.vm.FinAuthManageVM
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.ut.log.FinLogUT
import com.didi.payment.wallet_ui.WalletButton

class FinAuthQuestionFragment : WBaseFragment<FinAuthManageVM>() {

    /**
     * Shared with every item view, which posts its option data here on change; observed in
     * initViewModels.
     */
    private val mCheckLD = MutableLiveData<RevokeQuestionOptionData>()
    // Selected options, keyed by their burial point id
    private val mOmegaItem = mutableMapOf<String, RevokeQuestionOptionData>()
    private lateinit var mTitle: TextView
    private lateinit var mContent: TextView
    private lateinit var mContainer: ViewGroup
    private lateinit var mBtnNext: WalletButton
    private lateinit var mTvSkip: TextView
    private lateinit var mLoading: View
    private lateinit var mBack: View

    companion object {
        /**
         * Each read builds a new fragment, so callers get a fresh instance every time.
         */
        val instance: FinAuthQuestionFragment
            get() = FinAuthQuestionFragment()
        val tag: String
            get() = FinAuthQuestionFragment::class.java.canonicalName + "_tag"
    }

    private fun doOmegaCk(name: CharSequence, list: CharSequence = "") {
        FinOmegaSDK.trackEvent("fin_authorize_manage_retain_survey_ck", mapOf<String, Any>(
                "button_name" to name,
                "list" to list
        ))
    }

    private fun doOmegaSw() {
        FinOmegaSDK.trackEvent("fin_authorize_manage_retain_survey_sw", LinkedHashMap<String, Any>())
    }

    private fun initContentView(view: View) {
        mContainer = view.findViewById<ViewGroup>(R.id.fl_auth_container)
        mBack = view.findViewById<View>(R.id.ic_title_bar_back)
        mTitle = view.findViewById<TextView>(R.id.tv_title_bar_main_title)
        mTitle.text = getString(R.string.fin_authorize_022)
        mContent = view.findViewById<TextView>(R.id.tv_auth_content)
        mBtnNext = view.findViewById<WalletButton>(R.id.btn_auth_primary)
        mTvSkip = view.findViewById<TextView>(R.id.tv_auth_skip)
        mLoading = view.findViewById<View>(R.id.loading_view_main)
        mBack.setOnClickListener {
            doOmegaCk("return")
            vm.setResult(OperateResult.goBackIns())
        }
        mBtnNext.setOnClickListener {
            // Sends the selected answers as the toString of the map's entry pairs.
            doOmegaCk("next", mOmegaItem.toList().toString())
            vm.postRevokeSubmit()
        }
        mTvSkip.setOnClickListener {
            doOmegaCk("skip")
            // Skip submits the same way as Next, whatever is selected.
            vm.postRevokeSubmit()
        }
    }

    private fun initViewModels() {
        // Scoped to the activity, so the same FinAuthManageVM is shared with other users of that
        // activity's provider.
        this.vm = ViewModelProvider(requireActivity()).get(FinAuthManageVM::class.java)
        subscribeUi(this.vm)
        vm.revokeQuestionPage.observe(viewLifecycleOwner) {
            doOmegaSw()
            mTitle.text = it.title ?: ""
            mContent.text = it.subTitle ?: ""
            // The ?.apply skips an option when no item view is returned for its type.
            it.options?.forEach { data ->
                BaseFinAuthQuestionItemView.instance(mContainer, data.type)?.apply {
                    setOptionDataLD(mCheckLD)
                    mContainer.addView(this.rootView)
                    update(data)
                }
            }
        }
        mCheckLD.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Type 1 answers count when checked; any other type counts only when checked with
            // non-empty content. E.g. a checked type 2 answer with empty content is removed, and
            // is added once text is typed.
            if (it.type == 1) {
                if (it.checked) {
                    mOmegaItem[it.burialPointId] = it
                } else {
                    mOmegaItem.remove(it.burialPointId)
                }
            } else {
                if (it.checked) {
                    if (it.content?.isNotEmpty() == true) {
                        mOmegaItem[it.burialPointId] = it
                    } else {
                        mOmegaItem.remove(it.burialPointId)
                    }
                } else {
                    mOmegaItem.remove(it.burialPointId)
                }
            }
            // Next is usable only while at least one answer is kept.
            mBtnNext.isEnabled = mOmegaItem.isNotEmpty()
            FinLogUT.logError("mOmegaItem size:" + mOmegaItem.keys.size)
        }
    }

    override fun getTitleBarView(): View {
        return mLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before initViewModels, because its observers write to these lateinit
        // views and would throw if they were unset.
        initContentView(view)
        initViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fin_auth_frg_question, container, false)
    }

    /**
     * Consumes the back key and reports the same go-back result as the title bar back button.
     */
    override fun onBackKeyPressed(): Boolean {
        vm.setResult(OperateResult.goBackIns())
        return true
    }

}
