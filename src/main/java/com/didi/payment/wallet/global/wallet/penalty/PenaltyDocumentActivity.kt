package com.didi.payment.wallet.global.wallet.penalty

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.annotation.Router
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.documentupload.DocumentListView
import com.didi.payment.commonsdk.documentupload.File
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.wallet.global.R
import com.didi.payment.wallet.global.wallet.penalty.resp.DocumentPageInfo
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

/**
 * The penalty case's document page (/penalty_documents): the documents that the case asks for
 * (the server's document page), each with its files; a picked file is uploaded and shows under its
 * document, a comment can be written in the comment pop-up, and confirm sends the page's documents
 * with their uploaded files and the comment, then goes on to the case's next page.
 */
@Router(host = "one", path = "/penalty_documents", scheme = ".*")
class PenaltyDocumentActivity : WBaseActivity<PenaltyDocVM>() {
    private lateinit var titleBar: FrameLayout
    private lateinit var llContent: LinearLayout
    private lateinit var btnConfirm: WalletButton

    /** The document group (its list view's id) that the last file event came from. */
    var clickId: Int = 0
    var fileType: String? = null
    var oldFileData: File? = null
    /** The files that failed ("docId-index" keys, or the server's file keys). */
    val errorFileIds: MutableList<String> = mutableListOf()
    var deleteDialog: WalletDialog? = null
    private var pageInfo: DocumentPageInfo? = null
    private val listViews = mutableListOf<DocumentListView>()

    /** The list view of the document group that the last file event came from. */
    val fileListView: DocumentListView?
        get() = listViews.firstOrNull { it.id == clickId }

    override fun initTitleBar() {
        titleBar = findViewById(R.id.title_bar)
        findViewById<ImageView>(R.id.iv_back).click { finish() }
    }

    override fun getTitleBarView(): View? = titleBar

    override fun onInflateContentLayout(): Int = R.layout.activity_penalty_documents

    override fun initContentView() {
        PenaltyRouter.interruptPage(this)
        llContent = findViewById(R.id.ll_content)
        btnConfirm = findViewById(R.id.btn_confirm)
        vm = ViewModelProvider(this).get(PenaltyDocVM::class.java)
        subscribeUi(vm)

        vm.getPenaltyInfoLiveData().observe(this) {
            val info = it?.data?.documentPageInfo ?: return@observe
            pageInfo = info
            findViewById<TextView>(R.id.tv_title).text = info.title
            findViewById<TextView>(R.id.tv_desc).text = info.subtitle
            GlideUtils.with2load2into(this, info.icon, findViewById(R.id.iv_icon))
            llContent.removeAllViews()
            listViews.clear()
            showComment(info)
            val callback = PenaltyDocumentActivityInitContentViewViewClosure1x1x1x1(this, info)
            info.documentInfoList?.forEachIndexed { index, document ->
                val view = DocumentListView(this, callback = callback)
                view.id = View.generateViewId()
                view.setFileData(document, index)
                listViews.add(view)
                llContent.addView(view)
            }
        }
        vm.getFilesLiveData().observe(this) {
            val key = it?.data?.fileKeyList?.firstOrNull()
            if (it?.isValid != true || key == null) {
                WalletToast.toastFail(this, it?.errmsg)
                return@observe
            }
            fileListView?.refresh(File(key, fileType, 1), oldFileData)
            vm.getEnableLiveData().value = true
        }
        vm.getEnableLiveData().observe(this) { btnConfirm.isEnabled = it == true }
        btnConfirm.click {
            val info = pageInfo ?: return@click
            // The documents go with their uploaded files only (not the empty add slots).
            val sent = info.copy(documentInfoList = info.documentInfoList?.map { document ->
                document.copy(fileList = document.fileList?.filter { !it.fileKey.isNullOrEmpty() }?.toMutableList())
            })
            vm.uploadPenaltyInfo(sent, PenaltyRouter.isLastPage(PenaltyRouter.parseCurStep(intent)))
        }
        vm.getUploadInfoLiveData().observe(this) {
            if (it?.isValid == true) {
                PenaltyRouter.start(this, PenaltyRouter.parseCurStep(intent))
            } else {
                WalletToast.toastFail(this, it?.errmsg)
            }
        }
        vm.loadData()
    }

    /** The comment's button (or the comment written): it opens the comment pop-up, whose text goes with the documents. */
    private fun showComment(info: DocumentPageInfo) {
        val tvComment = findViewById<TextView>(R.id.tv_comment)
        tvComment.visibility = if (info.commentButton.isNullOrEmpty()) View.GONE else View.VISIBLE
        tvComment.text = if (info.comment.isNullOrEmpty()) info.commentButton else info.comment
        tvComment.click {
            val input = EditText(this).apply {
                hint = info.commentPopup?.hint
                setText(info.comment)
            }
            var dialog: WalletDialog? = null
            val builder = WalletDrawerContent.Builder()
                .setTitle(info.commentPopup?.title)
                .setInsertView(input)
                .setFirstBtnText(info.commentPopup?.confirmButton)
                .setFirstClickListener {
                    info.comment = input.text.toString()
                    tvComment.text = if (info.comment.isNullOrEmpty()) info.commentButton else info.comment
                    dialog?.dismiss()
                }
            dialog = WalletDialog.configDrawer(this, builder)
            dialog.show()
        }
    }
}
