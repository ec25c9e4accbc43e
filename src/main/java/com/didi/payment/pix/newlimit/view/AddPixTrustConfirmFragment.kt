/*
 * Shows a confirmation page for adding trusted Pix accounts and sends the confirm request.
 * newInstance puts the page data into the arguments as a serialized AddTrustConPage.
 * initContentView reads it back, binds the views and fills them in updateView, then creates the
 * view model and observes its response. Pressing confirm calls addTrustPerson, and the response
 * then either opens the result page or shows a failure toast. Page shows, exits and confirm clicks
 * are logged through PixUT with the modify tag.
 */
package com.didi.payment.pix.newlimit.view

import com.didi.payment.pix.R
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.ui.AbsWBaseFragment
import com.didi.payment.pix.net.response.AddTrustConPage
import com.didi.payment.pix.newlimit.AddPixTrustResultActivity
import com.didi.payment.pix.newlimit.adapter.TrustDetailAdapter
import com.didi.payment.pix.newlimit.viewmodel.AddPixTrustConfirmVm
import com.didi.payment.pix.setting.PixDivideItemDecoration
import com.didi.payment.pix.utils.PixUT
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.withCardBg
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast
import com.didi.sdk.util.ResourceUtils
import com.didi.sdk.view.titlebar.CommonTitleBar

//绑定双重确认
class AddPixTrustConfirmFragment : AbsWBaseFragment<AddPixTrustConfirmVm>() {
    /**
     * Page content read from the arguments. It is null when the argument is missing or not an
     * AddTrustConPage; then the views stay unfilled and confirm sends no request.
     */
    private var mData: AddTrustConPage? = null
    private lateinit var mContentLayout: LinearLayout
    private lateinit var mConfirmBtn: WalletButton
    private lateinit var mPageTitleTv: TextView
    private lateinit var mSubPageTitleTv: TextView
    private lateinit var mContentRV: RecyclerView
    private var mTitleBar: CommonTitleBar? = null
    /**
     * Modify tag from the page data, defaulting to 1. It picks the back behaviour in popView and
     * is passed to the request and to every log call.
     */
    private var mTag: Int? = null

    override fun onBackKeyPressed(): Boolean {
        popView()
        return true
    }

    override fun initCommonTitlebar(commonTitleBar: CommonTitleBar) {
        commonTitleBar.setLeftBackListener {
            popView()
        }
        mTitleBar = commonTitleBar
        super.initCommonTitlebar(commonTitleBar)
    }

    /**
     * Tag 1 goes through backToPrePage and any other value finishes the host activity. The exit is
     * logged in both cases.
     */
    private fun popView() {
        if (mTag == 1) {
            backToPrePage()
        } else {
            activity?.finish()
        }
        PixUT.fin_pix_add_trust_list_double_confirm_ck(mTag, "exit")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_trust_pix_confirm, container, false)
    }

    override fun initContentView(view: View) {
        // This key must match the one newInstance writes.
        mData = arguments?.getSerializable("add_trust_conpage") as? AddTrustConPage
        mTag = mData?.modifyTag ?: 1
        mPageTitleTv = view.findViewById(R.id.tv_add_trust_pix_confirm_page_title)
        mSubPageTitleTv = view.findViewById(R.id.tv_add_trust_pix_confirm_page_sub_title)
        mContentLayout = view.findViewById(R.id.ll_add_trust_pix_confirm_content)
        mContentRV = view.findViewById(R.id.rv_add_trust_pix_confirm)
        mConfirmBtn = view.findViewById(R.id.btn_add_trust_pix_success_submit)
        val rlRadius = UiUtils.floatSize(24)
        val borderColor = resources.getColor(R.color.pix_b0b0b0)
        withCardBg(
            mContentLayout,
            rlRadius,
            Color.WHITE,
            UiUtils.floatSize(20),
            borderColor,
            2
        )
        initListener()
        updateView()

        // vm is assigned only after updateView has run. It is first used in the confirm click
        // listener, which can fire only after this method returns.
        vm = ViewModelProvider(this).get(AddPixTrustConfirmVm::class.java)
        subscribeUi(vm)
    }

    private fun updateView() {
        mData?.run {
            // mTitleBar is set in initCommonTitlebar; if it is still null at this point, the title
            // is skipped.
            this.title?.let {
                mTitleBar?.setTitle(it)
            }
            mPageTitleTv.text = this.subTitle1 ?: ""
            // A null or blank second subtitle hides its TextView rather than leaving an empty
            // line.
            mSubPageTitleTv.visibility = if (this.subTitle2.isNullOrBlank()) View.GONE else View.VISIBLE
            mSubPageTitleTv.text = this.subTitle2 ?: ""
            mConfirmBtn.text = this.buttonText ?: ""
            val accountList = trustAccountList
            // The card and list are filled only for a non-empty account list; otherwise the card
            // keeps the visibility its layout gives it.
            if (!accountList.isNullOrEmpty()) {
                mContentLayout.visibility = View.VISIBLE
                context?.run {
                    val llManager = LinearLayoutManager(this)
                    mContentRV.layoutManager = llManager
                    val contentAdapter = TrustDetailAdapter(this, accountList)
                    mContentRV.adapter = contentAdapter
                    val line = ResourceUtils.getDrawable(this, R.drawable.layer_divide_line_e6e6e6)
                    mContentRV.addItemDecoration(PixDivideItemDecoration(size = 1, drawable = line))
                }
            }
            PixUT.fin_pix_add_trust_list_double_confirm_sw(mTag)
        }
    }

    private fun initListener() {
        mConfirmBtn.click {
            // The request goes out only when both the page data and its account list exist, but
            // the click is logged every time.
            mData?.let {
                it.trustAccountList?.let { list ->
                    vm.addTrustPerson(mTag, mData?.instCode, list)
                }
            }
            PixUT.fin_pix_add_trust_list_double_confirm_ck(mTag, "confirm")
        }
    }

    override fun getTitleBarView(): View? {
        return mTitleBar
    }

    override fun subscribeUi(vm: AddPixTrustConfirmVm) {
        vm.pixTrustConfirmResp.observe(this) {
            // On errno 0 the host activity is finished even when no reviewLandPage comes back, so
            // the result screen opens only when one is present.
            if (it.errno == 0) {
                it.data?.reviewLandPage?.let { page ->
                    activity?.let { act ->
                        val intent = Intent(act, AddPixTrustResultActivity::class.java)
                        intent.putExtra("trustResultData", page)
                        startActivity(intent)
                    }
                }
                activity?.finish()
            } else {
                WalletToast.toastFail(activity, it.errmsg)
            }
        }
    }

    companion object {
        const val PARAM_ACCOUNT_DATA = "addTrustPage"

        /**
         * Stores data under add_trust_conpage, the key that initContentView reads back.
         */
        fun newInstance(data: AddTrustConPage): AddPixTrustConfirmFragment {
            val addPixTrustFragment = AddPixTrustConfirmFragment()
            val args = Bundle()
            args.putSerializable("add_trust_conpage", data)
            addPixTrustFragment.arguments = args
            return addPixTrustFragment
        }
    }
}
