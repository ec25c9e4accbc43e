/*
 * Shows a paged list of trusted entries for a quota-limit screen and lets the user add an entry by
 * typing a key or remove one from a confirmation drawer. Pages of mPageSize items are requested
 * from PixTrustListViewModel starting at mStartIndex. The mPixTrustResp observer appends each page
 * to mTrustInfoList, which PixTrustListAdapter reads directly. Adding and removing both go through
 * setTrustStatus, and a successful mPixStatusResp resets the offset to zero and reloads.
 * Pull-to-refresh also restarts from zero, while load-more continues from the offset that the
 * observer advances by each page's size.
 */
package com.didi.payment.pix.setting

import com.didi.payment.pix.R
import android.text.Editable
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.annotation.Router
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.pix.utils.click
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent
import com.didi.sdk.util.ResourceUtils
import com.didi.sdk.view.titlebar.CommonTitleBar
import com.google.android.material.internal.TextWatcherAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Router(host = "one", path = "/pix_quota_limits_trust", scheme = ".*")
class PixTrustListActivity : WBaseActivity<PixTrustListViewModel>() {

    private lateinit var mTitleBar: CommonTitleBar
    private lateinit var mEtInput: EditText
    private lateinit var mTvConfirm: TextView
    private lateinit var mSRLContent: SmartRefreshLayout
    private lateinit var mRvContent: RecyclerView
    private lateinit var mTvError: TextView
    private lateinit var mTitleView: TextView
    private lateinit var mTvDesc: TextView
    private lateinit var mIvClose: ImageView
    private val mPageSize = 20
    /**
     * Offset of the next page to request; an offset of 0 also tells the response observer to clear
     * the list before appending.
     */
    private var mStartIndex = 0
    /**
     * Shared by reference with the adapter, so it is only mutated in place and each change is
     * followed by notifyDataSetChanged.
     */
    private val mTrustInfoList = mutableListOf<PixTrustInfo>()

    private var mAdapter: PixTrustListAdapter? = null

    /**
     * Called with whether mTrustInfoList has items, so an empty list shows mTvError in place of
     * the refresh layout.
     */
    private fun switchContentView(isSuccess: Boolean) {
        mTvError.visibility = if (isSuccess) View.GONE else View.VISIBLE
        mSRLContent.visibility = if (isSuccess) View.VISIBLE else View.GONE
    }

    /**
     * Steps the size down one pixel per loop until the bold hint fits, e.g. 48px text whose hint
     * measures 320px against 300px of room keeps shrinking until the measured width is at most
     * 300.
     */
    fun autoResizeHintText(editText: EditText) {
        val paint = android.graphics.Paint()
        paint.typeface = android.graphics.Typeface.DEFAULT_BOLD
        val desiredWidth = editText.width - editText.paddingStart - editText.paddingEnd
        var textSize = editText.textSize
        paint.textSize = textSize
        // shrink the text size until the hint fits the available width
        while (paint.measureText(editText.hint.toString()) > desiredWidth) {
            textSize--
            paint.textSize = textSize
        }
        // Applied in pixels because Paint and EditText text sizes are both pixel values.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }


    override fun onInflateContentLayout(): Int {
        return R.layout.activity_pix_trust_list
    }

    override fun initContentView() {
        mEtInput = findViewById(R.id.et_input)
        mTvConfirm = findViewById(R.id.tv_confirm)
        mSRLContent = findViewById(R.id.srl_content)
        mRvContent = findViewById(R.id.rv_content)
        mTvError = findViewById(R.id.tv_error)
        mTitleView = findViewById(R.id.title_view)
        mTvDesc = findViewById(R.id.tv_desc)
        mIvClose = findViewById(R.id.iv_close)
        // 自适应hint文本
        mEtInput.post {
            // Posted so the EditText has been laid out and its width and padding are known when
            // measured.
            autoResizeHintText(mEtInput)
        }
        vm = ViewModelProvider(this).get(PixTrustListViewModel::class.java)
        subscribeUi(vm)
        // Responses kept by the view model from before recreation belong to an old offset, so
        // they are skipped and the list is rebuilt from the new first-page request.
        val retainedResp = vm.mPixTrustResp.value
        val retainedStatus = vm.mPixStatusResp.value
        vm.getTrustList(mStartIndex, mPageSize)

        vm.mPixTrustResp.observe(this) {
            // Compared by identity because observing LiveData delivers its current value at once,
            // which would otherwise append the retained page again.
            if (retainedResp != null && it === retainedResp) return@observe
            mTitleBar.title = it?.data?.pageTitle
            mTvDesc.text = it?.data?.pageSubTitle
            // Offset 0 marks a first page (initial load, refresh or reload after a status change),
            // so old rows are dropped and load-more is re-enabled.
            if (mStartIndex == 0) {
                mSRLContent.setEnableLoadMore(true)
                mTrustInfoList.clear()
                FinOmegaSDK.trackEvent("fin_pix_quota_limits_trust_list_sw")
            }
            it?.data?.quotaList?.let { list ->
                mTrustInfoList.addAll(list)
            }
            mAdapter?.notifyDataSetChanged()
            switchContentView(mTrustInfoList.isNotEmpty())
            mTitleView.text = it?.data?.title
            mSRLContent.finishRefresh()
            mSRLContent.finishLoadMore()
            // E.g. count 45 with pages of 20 moves the offset to 20, 40, then 45, and load-more is
            // turned off once 45 >= 45; a null response adds 0 and, with count defaulting to 0,
            // also turns it off.
            mStartIndex += it?.data?.quotaList?.size ?: 0
            if (mStartIndex >= (it?.data?.count ?: 0)) {
                mSRLContent.setEnableLoadMore(false)
            }
        }
        vm.mPixStatusResp.observe(this) {
            if (it == null || it === retainedStatus) return@observe
            // On success the whole list reloads from offset 0 so the added or removed entry
            // appears; on failure the server message is toasted and the list is left unchanged.
            if (it.errno == 0) {
                mStartIndex = 0
                vm.getTrustList(mStartIndex, mPageSize)
            } else {
                WalletToast.toastFail(this, it.errmsg)
            }
        }

        mRvContent.layoutManager = LinearLayoutManager(this)
        mRvContent.addItemDecoration(PixDivideItemDecoration(UIUtil.dp2px(22f), dividerHeight = 1, drawable = ResourceUtils.getDrawable(this, R.drawable.pix_divider_31272a_ripple_corner8_svg)))
        mAdapter = PixTrustListAdapter(mTrustInfoList) { it, index ->
            if (index >= mTrustInfoList.size) return@PixTrustListAdapter
            // Declared before the builder so the button listeners can dismiss the dialog that is
            // created after them.
            var dialog: WalletDialog? = null
            val drawerContentBuilder =
                WalletDrawerContent.Builder().apply {
                    setTitle(getString(R.string.wallet_close_trust_dialog_title))
                    setFirstBtnText(getString(R.string.wallet_close_action))
                    setSecondBtnText(getString(R.string.wallet_pix_trust_cancel))
                    setFirstClickListener {
                        dialog?.dismiss()
                        // The entry is looked up when the button is pressed, and a null key is
                        // sent as an empty string; the row disappears only after mPixStatusResp
                        // reports success and the reload completes.
                        vm.setTrustStatus(false, mTrustInfoList[index].key ?: "")
                    }
                    setSecondClickListener {
                        dialog?.dismiss()
                    }
                }
            dialog = WalletDialog.configDrawer(this@PixTrustListActivity, drawerContentBuilder, true, false)
            dialog.show()
            FinOmegaSDK.trackEvent("fin_pix_quota_limits_trust_list_ck", "button_name", "close")
        }
        mRvContent.adapter = mAdapter

        mSRLContent.setOnLoadMoreListener {
            // Continues from the current offset; the observer stops load-more once the offset
            // reaches the total count.
            vm.getTrustList(mStartIndex, mPageSize)
        }
        mSRLContent.setOnRefreshListener {
            // Resetting to 0 makes the next response replace the list instead of extending it.
            mStartIndex = 0
            vm.getTrustList(mStartIndex, mPageSize)
        }

        mEtInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Confirm is enabled and the clear icon shown only while the field has text.
                mTvConfirm.isEnabled = s.toString().isNotEmpty()
                mIvClose.visibility = s.isEmpty().let {
                    if (it) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        })
        mEtInput.click {
            FinOmegaSDK.trackEvent("fin_pix_quota_limits_trust_list_ck", "button_name", "input_box")
        }
        mTvConfirm.click {
            // The typed text is sent as-is as the key to trust.
            vm.setTrustStatus(true, mEtInput.text.toString())
            FinOmegaSDK.trackEvent("fin_pix_quota_limits_trust_list_ck", "button_name", "confirm")
        }
        mIvClose.click {
            mEtInput.text.clear()
        }

    }

    override fun initTitleBar() {
        mTitleBar = findViewById(R.id.titleBar)
        decoretaTitlebar(mTitleBar)
        mTitleBar.leftImgView.click {
            finish()
        }
    }

    override fun getTitleBarView(): View {
        return mTitleBar
    }
}
