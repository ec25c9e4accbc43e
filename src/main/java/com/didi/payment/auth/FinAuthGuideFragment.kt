/*
 * Shows an authorization consent screen and fills it from the activity-scoped FinAuthMainVM's
 * consentPage data. Views are bound first, then the observer writes the page title, header image,
 * two paragraph items, agreement text and button labels into them. Each button click logs a
 * tracking event and then either submits authorization or posts a cancel result to the shared VM.
 * The agreement link travels through the term view's tag: the observer sets it and the click
 * handler reads it.
 */
package com.didi.payment.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.didi.payment.auth.net.model.OperateResult
import com.didi.payment.auth.vm.FinAuthMainVM
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.commonsdk.ui.WBaseFragment
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.visible
import app.router.RouterFacade

class FinAuthGuideFragment : WBaseFragment<FinAuthMainVM>() {
    companion object {
        /**
         * The getter builds a new fragment on every access, so callers never share an instance.
         */
        val instance: FinAuthGuideFragment
            get() = FinAuthGuideFragment()

        /**
         * Derived from the class's canonical name with "_tag" appended.
         */
        val tag: String
            get() = "${FinAuthGuideFragment::class.java.canonicalName}_tag"
    }

    private lateinit var mBack: View
    private lateinit var mLoading: View
    private lateinit var mContainer: ViewGroup
    private lateinit var mBgView: ImageView
    private lateinit var mBtnAuth: WalletButton
    private lateinit var mBtnCancel: WalletButton
    private lateinit var mMainTitle: TextView
    private lateinit var mTvTerm: TextView

    /**
     * A null source id or button label is stored as an empty string, because the map's values are
     * non-null Any.
     */
    private fun doOmegaCk(btn: CharSequence?) {
        val map = mutableMapOf<String, Any>()
        map["source_id"] = vm.mAuthResId ?: ""
        map["button_name"] = btn ?: ""
        FinOmegaSDK.trackEvent("fin_authorize_guide_ck", map)
    }

    /**
     * Runs on every consentPage emission, so each emission logs one exposure event.
     */
    private fun doOmegaSw() {
        val map = mutableMapOf<String, Any>()
        map["source_id"] = vm.mAuthResId ?: ""
        FinOmegaSDK.trackEvent("fin_authorize_guide_sw", map)
    }

    private fun initContentView(view: View) {
        mBack = view.findViewById(R.id.fin_auth_main_page_back)
        mBgView = view.findViewById(R.id.fin_auth_main_bg_image)
        mMainTitle = view.findViewById(R.id.fin_auth_main_title)
        mContainer = view.findViewById(R.id.fin_auth_container)
        mBtnCancel = view.findViewById(R.id.fin_auth_btn_cancel)
        mBtnAuth = view.findViewById(R.id.fin_auth_btn_auth)
        mLoading = view.findViewById(R.id.fin_auth_main_loading)
        mTvTerm = view.findViewById(R.id.fin_auth_main_term)

        mBtnAuth.setOnClickListener {
            doOmegaCk(mBtnAuth.text)
            vm.postAuthSubmit()
        }
        mBtnCancel.setOnClickListener {
            doOmegaCk(mBtnCancel.text)
            vm.setResult(OperateResult.cancelIns(false))
        }
        // The back control posts the same cancel result as the cancel button; only the logged
        // button name differs.
        mBack.setOnClickListener {
            doOmegaCk("return")
            vm.setResult(OperateResult.cancelIns(false))
        }
        // The agreement link url is stored in the view's tag
        mTvTerm.setOnClickListener {
            // The tag stays null until a consentPage with an agreement link has been observed, so
            // earlier clicks do nothing.
            val tag = it.tag as String?
            if (tag != null) {
                RouterFacade.getRouter(tag).open(requireActivity())
            }
        }
    }

    private fun initViewModels() {
        // Scoping the provider to the activity returns the same VM instance to every fragment of
        // that activity, so results posted here reach them.
        vm = ViewModelProvider(requireActivity()).get(FinAuthMainVM::class.java)

        subscribeUi(vm)

        vm.consentPage.observe(viewLifecycleOwner) { consentPage ->
            doOmegaSw()

            mMainTitle.text = consentPage.title ?: getString(R.string.fin_auth_main_page_title)
            consentPage.headImageUrl?.let {
                GlideUtils.loadImageWithDefaultImg(requireActivity(), it, mBgView, R.drawable.fin_bank_card_union_card_logo)
            }

            // Paragraph 0 fills the SAFE item and paragraph 1 fills the FAST item; a missing
            // paragraph still adds its view, with null fields.
            val itemSaft = consentPage.paragraphs?.getOrNull(0) // 安全
            val viewSafe = FinAuthPageItemView.instance(mContainer)
            mContainer.addView(viewSafe.rootView)
            // apply sets the fields on the SAFE config object and passes that object to update.
            FinAuthPageItemView.Config.SAFE.apply {
                iconUrl = itemSaft?.iconUrl
                titleUrl = itemSaft?.subTitle
                infoUrl = itemSaft?.subContent
                viewSafe.update(this)
            }

            val itemFast = consentPage.paragraphs?.getOrNull(1) // 快捷
            val viewFast = FinAuthPageItemView.instance(mContainer)
            mContainer.addView(viewFast.rootView)
            FinAuthPageItemView.Config.FAST.apply {
                iconUrl = itemFast?.iconUrl
                titleUrl = itemFast?.subTitle
                infoUrl = itemFast?.subContent
                viewFast.update(this)
            }

            val term = consentPage.agreement?.text
            val termLinkColor = ContextCompat.getColor(requireActivity(), R.color.wallet_color_1083FB)
            mTvTerm.text = TextHighlightUtil.highlight(term, termLinkColor, 0, false, true)
            mTvTerm.visible()
            // Stored for the click handler set up in initContentView.
            mTvTerm.tag = consentPage.agreement?.linkUrl

            mBtnAuth.text = consentPage.button?.positiveButtonText
            mBtnAuth.visible()

            mBtnCancel.text = consentPage.button?.negativeButtonText
            mBtnCancel.visible()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initViewModels, because the observer writes into these lateinit views.
        initContentView(view)
        initViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fin_auth_main_view, container, false)
    }

    /**
     * The base class receives the loading view as its title bar view.
     */
    override fun getTitleBarView(): View {
        return mLoading
    }
}
