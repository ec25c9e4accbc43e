/*
 * Shows a report form for the order passed in the intent, and submits it. onCreate binds the
 * views, reads the intent extras, subscribes to the view model and then asks it to load page data
 * for orderId. When data arrives, the header, tips, one document upload list and the reason input
 * are filled. Upload results and page-close signals come back through LiveData observers.
 * validSubmitBtn recomputes whether submit is allowed after every checkbox, text or file change,
 * and submit hands everything to vm.submitInfo.
 */
package com.didi.payment.pix.medout

import com.didi.payment.pix.R
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.didi.drouter.annotation.Router
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.commonsdk.commonview.ReasonInputView
import com.didi.payment.commonsdk.documentupload.DocumentInfo
import com.didi.payment.commonsdk.documentupload.DocumentListView
import com.didi.payment.commonsdk.documentupload.File
import com.didi.payment.commonsdk.documentupload.TakeFileCallback
import com.didi.payment.commonsdk.ui.WBaseActivity
import com.didi.payment.pix.common.FinishPageEvent
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.net.response.Desc
import com.didi.payment.pix.net.response.Tips
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didi.payment.wallet_ui.WalletButton
import com.didi.payment.wallet_ui.WalletToast

import org.greenrobot.eventbus.EventBus

/**
 * The DRouter route on this path opens the page, and its intent carries the extras read in
 * parseParams.
 */
@Router(scheme = ".*", host = "one", path = "/ddw_pix_med_out_report")
class PixMedOutReportActivity : WBaseActivity<PixMedOutReportVM>() {

    private lateinit var contentScrollView: NestedScrollView
    private lateinit var bottomContainer: ConstraintLayout

    private lateinit var reasonTitle: TextView
    private lateinit var reasonInput: ReasonInputView

    private lateinit var fileReportContainer: LinearLayout
    /**
     * The first entry of the server's document list, edited in place by the list view; on submit
     * its file keys are read.
     */
    private var mDocumentInfo: DocumentInfo? = null

    private lateinit var mTitleBar: RelativeLayout
    private lateinit var tipsContainer: LinearLayout
    private lateinit var medOutTitle: TextView
    private lateinit var medOutSubTitle: TextView
    private lateinit var medOutIcon: ImageView

    private lateinit var ivCheckBox: ImageView
    private lateinit var tvBottomTitle: TextView

    private lateinit var btnSubmit: WalletButton
    private lateinit var ivBack: ImageView


    /**
     * Latest text from reasonInput's change listener; it stays null until the user types, so
     * submit remains disabled until then.
     */
    private var inputStr: String? = null

    // 上次上传失败的文件key
    private val errorFileIds = ArrayList<String>()

    // 用户输入框最少输入多少个字符才能提交
    private var inputMinLength = 0

    // 用户输入框最多可以输入多少个字符
    private var inputMaxLength = 200

    /**
     * Type of the file from the most recent onFile call, reused when the upload result refreshes
     * the list.
     */
    private var fileType: String? = ""

    /**
     * File from the most recent onFile call, passed to refresh together with the uploaded entry.
     */
    private var oldFileData : File? = null

    // pixMs的入参
    private var orderId: String? = null

    // 入参-通过密码获取的token
    private var passwordToken: String? = null

    // 入参-通过人脸获取的faceSessionId
    private var faceSessionId: String? = null

    // 入参-原因
    private var reason: String? = null

    override fun onInflateContentLayout(): Int {
        return R.layout.ddw_pix_activity_med_out_report
    }

    override fun getTitleBarView(): View? {
        return mTitleBar
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        //解析参数
        parseParams()

        //请求数据
        vm = ViewModelProvider(this).get(PixMedOutReportVM::class.java)
        // Observers are attached after initView, because their handlers write to views bound
        // there; parseParams ran first, so loadData receives the real orderId.
        subscribeUi(vm)
        vm.loadData(orderId)

    }

    /**
     * 初始化控件
     */
    private fun initView() {
        contentScrollView = findViewById(R.id.scroll_view_report)
        bottomContainer = findViewById(R.id.layout_bottom_container)

        mTitleBar = findViewById(R.id.rl_title_bar)

        tipsContainer = findViewById(R.id.layout_tips_container)
        medOutTitle = findViewById(R.id.tv_out_mode_title)
        medOutSubTitle = findViewById(R.id.tv_out_mode_sub_title)
        medOutIcon = findViewById(R.id.iv_out_med_icon)


        //用户输入原因描述
        reasonTitle = findViewById(R.id.tv_title)
        reasonInput = findViewById(R.id.input_reason)

        //复选框协议
        ivCheckBox = findViewById(R.id.iv_checkbox)
        // The selected state doubles as the agreement flag that validSubmitBtn reads.
        ivCheckBox.click {
            it.isSelected = !it.isSelected
            // 校验按钮是否可点击
            validSubmitBtn()
        }

        tvBottomTitle = findViewById(R.id.tv_bottom_hint)

        //文件展示相关
        fileReportContainer = findViewById(R.id.info_report_container)

        //提交按钮
        btnSubmit = findViewById(R.id.btn_submit)
        btnSubmit.click {
            // Keeps only non-null, non-empty keys; with no document info the list is null, which
            // reports upload_file "0" and sends null to submitInfo.
            val uploadImgList = mDocumentInfo?.fileList?.mapNotNull { it.fileKey }?.filter { fileKey ->
                fileKey.isNotEmpty()
            }

            // faceSessionId is checked before passwordToken, so when both are present the scene is
            // "2"; with neither it is "0".
            WalletPixOmegaUtil.trace("fin_form_two_page_ck", hashMapOf("scene" to when{
                // 人脸识别场景
                !TextUtils.isEmpty(faceSessionId) -> {
                    "2"
                }
                // 用户输入密码场景
                !TextUtils.isEmpty(passwordToken) -> {
                    "3"
                }
                else ->{
                    // share key场景
                    "0"
                }
            }, "message" to (inputStr ?: ""), "upload_file" to if ((uploadImgList?.size ?: 0) > 0) "1" else "0"))

            // 调用提交接口
            vm.submitInfo(reason.orEmpty(), orderId.orEmpty(), passwordToken, faceSessionId, uploadImgList, inputStr)
        }

        //返回按钮
        ivBack = findViewById(R.id.iv_back)
        ivBack.click {
            finish()
        }


        ///  设置底部提示语流光
        tvBottomTitle.text = TextHighlightUtil.highlight(
            getString(R.string.ddw_pix_confirm_report_tip),
            Color.parseColor("#000000"),
            Color.parseColor("#FF8040"))

    }

    /**
     * 解析参数
     */
    private fun parseParams() {
        // Missing extras leave the fields null; submit later turns a null reason or orderId into
        // an empty string.
        intent?.let {
            orderId = it.getStringExtra("orderId")
            passwordToken = it.getStringExtra("passwordToken")
            faceSessionId = it.getStringExtra("faceSessionId")
            reason = it.getStringExtra("reason")
        }
    }


    /**
     * 为页面填充tips信息
     */
    private fun decoratePage(items: List<Tips>?) {
        // Clearing first keeps repeated page data from stacking duplicate tip rows.
        tipsContainer.removeAllViews()
        items?.forEach {
            val itemLayout =
                LayoutInflater.from(this).inflate(R.layout.ddw_pix_med_out_tips_item, null) as? LinearLayout
            val itemTitle = itemLayout?.findViewById<TextView>(R.id.tv_tips_item)
            itemTitle?.text = it.title
            val itemIcon = itemLayout?.findViewById<ImageView>(R.id.iv_tips_item_icon)
            if (itemIcon != null) {
                GlideUtils.with2load2into(this, it.icon, itemIcon)
            }
            tipsContainer.addView(itemLayout)
        }
    }

    /**
     * 文件上报
     */
    private fun handleReportView(documentInfoList: List<DocumentInfo?>?){
        // Only the first document entry is shown and used.
        mDocumentInfo = documentInfoList?.get(0)
        mDocumentInfo?.let {
            // Declared before construction so the callback can reach the view; the callbacks only
            // run after the assignment below.
            var documentListView: DocumentListView? = null
            documentListView = DocumentListView(this@PixMedOutReportActivity, null, callback =
             object: TakeFileCallback{
                    override fun onFile(
                        uploadId: String?,
                        fileType: String?,
                        verifyStatus: Int,
                        adapterPosition: Int,
                        file: File?,
                        docPosition: Int
                    ) {
                        // The type and file are saved here because the upload result arrives later
                        // through getFilesLiveData. If uploads overlap, only the last call's
                        // values are kept.
                        this@PixMedOutReportActivity.fileType = fileType
                        oldFileData = file
                        // 先移除已经上传成功的ID
                        file?.fileKey?.let { key -> errorFileIds.remove(key) }
                        // 1 表示校验成功
                        if (verifyStatus != 1) {
                            // 图片上传状态失败或异常时，记录失败图片的错误信息
                            val itemIndex = docPosition.toString()
                            // A failed check is recorded under the document position as a string,
                            // for example docPosition 0 gives "0". The check avoids duplicates,
                            // and the list is redrawn with a status-2 entry. The method returns
                            // without uploading anything.
                            if (!errorFileIds.contains(itemIndex)) {
                                errorFileIds.add(itemIndex)
                            }
                            documentListView?.refresh(File(itemIndex, status = 2), file)
                            validSubmitBtn()
                            return
                        }
                        // A verified file is sent for upload by its uploadId; no id means an empty
                        // list.
                        this@PixMedOutReportActivity.vm.uploadFilesInfo(listOfNotNull(uploadId))
                    }


                    // Each id is stored once, and any stored id disables submit until it is
                    // removed.
                    override fun addErrorDocId(docId: String) {
                        if (!errorFileIds.contains(docId)) {
                            errorFileIds.add(docId)
                        }
                        validSubmitBtn()
                    }

                    // Removes the deleted file's key from the failure list. Entries recorded under
                    // a position string or doc id are only removed if they equal that key.
                    override fun onDelete(file: File?, adapterPosition: Int, docPosition: Int) {
                        documentListView?.deleteFile(file)
                        val fileKey = file?.fileKey.orEmpty()
                        errorFileIds.remove(fileKey)
                        validSubmitBtn()
                    }
                }
            )
            // Wraps each parenthesis in braces, for example "Photo (optional)" becomes "Photo
            // {(optional)}". This happens before setFileData, so the list receives the changed
            // title.
            it.title = it.title?.replace("(", "{(")?.replace(")", ")}")

            // Position 0 matches the single entry taken from the list above.
            documentListView.setFileData(mDocumentInfo, 0)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = UIUtil.dp2px(20f)
            // The container keeps only this one child; the upload observer finds the list as child
            // 0.
            fileReportContainer.removeAllViews()
            fileReportContainer.addView(documentListView, layoutParams)
        }

    }

    /**
     * 用户输入区域处理
     */
    private fun handleUserInputArea(desc: Desc?){
        // Null desc leaves the previous limits and input untouched.
        desc?:return
        reasonTitle.setText(desc.title)
        inputMinLength = desc.minSize ?: 0
        // The server may omit either bound; the defaults 0 and 200 then apply.
        inputMaxLength = desc.maxSize ?: 200
        reasonInput.apply {
            setEditTextHint(desc.defaultDesc ?: "")
            // The input's own limit uses the same maxSize, and validSubmitBtn accepts text up to
            // exactly the maximum length.
            setMaxLen(desc.maxSize ?: 200)
            configButton(false, null, false, null)
            // Every edit stores the text and rechecks the submit button.
            setTextChangeListener {
                inputStr = it
                validSubmitBtn()
            }
        }

    }


    /**
     * 订阅页面数据
     */
    override fun subscribeUi(vm: PixMedOutReportVM) {
        super.subscribeUi(vm)
        // A null response is ignored entirely, while a response without data skips the content but
        // still logs the impression below.
        vm.getPixMedOutInfoData().observe(this) { resp ->
            resp ?: return@observe
            //展示页面
            resp.data?.let {
                contentScrollView.visibilityOrGone()
                bottomContainer.visibilityOrGone()
                //顶部图
                GlideUtils.with2load2into(this, it.icon, medOutIcon)
                medOutTitle.text = it.title
                medOutSubTitle.text = it.subTitle
                decoratePage(it.items)

                //文件展示相关
                handleReportView(it.documentInfoList)
                //用户输入描述部分
                handleUserInputArea(it.desc)
            }


            // Impression trace using the same scene rule as the submit click.
            WalletPixOmegaUtil.trace("fin_form_two_page_sw", hashMapOf("scene" to when{
                // 人脸识别场景
                !TextUtils.isEmpty(faceSessionId) -> {
                    "2"
                }
                // 用户输入密码场景
                !TextUtils.isEmpty(passwordToken) -> {
                    "3"
                }
                else ->{
                    // share key场景
                    "0"
                }
            }))

        }

        vm.getFilesLiveData().observe(this) {
            // On success the list's child 0 is refreshed with the first returned key, the saved
            // fileType, status 1 and the saved oldFileData, and submit is rechecked. On failure
            // the error is only shown as a toast, so the button state stays as it was.
            if (it.isValid) {
                val parentView = fileReportContainer.getChildAt(0) as? DocumentListView
                parentView?.refresh(File(it.data?.fileKeyList?.get(0),
                    fileType, 1), oldFileData)
                validSubmitBtn()
            } else {
                //上传错误
                WalletToast.toastFail(this@PixMedOutReportActivity, it.errmsg)
            }
        }

        /**
         * 管理页面的关闭
         */
        vm.isFinishPage.observe(this){
            // Comparing with true also treats a null value as "stay open". The event is posted
            // before finish so its subscribers receive it while this page closes.
            if (it == true){
                EventBus.getDefault().post(FinishPageEvent())
                finish()
            }
        }
    }


    /**
     *   提交按钮是否可用
     */
    fun validSubmitBtn() {
        // Enabled only when the box is checked, no upload is marked failed, and the text length is
        // above the minimum and at most the maximum: with the defaults 0 and 200, lengths 1 to 200
        // pass.
        val isSubBtnEnable = ivCheckBox.isSelected && inputStr != null
                && (inputStr?.isNotEmpty() == true) && (inputStr?.length ?: 0) > inputMinLength
                && (inputStr?.length ?: 0) <= inputMaxLength && errorFileIds.isEmpty()
        btnSubmit.isEnabled = isSubBtnEnable
    }





}
