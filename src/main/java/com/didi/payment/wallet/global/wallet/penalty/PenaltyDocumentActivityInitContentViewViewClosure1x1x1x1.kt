/*
 * Handles file-picker and delete events for one DocumentPageInfo on the penalty document page by
 * writing state straight into PenaltyDocumentActivity. A successful pick sends the path to the
 * activity's view model for upload, and the result comes back through filesLiveData. A failed pick
 * or a reported error is recorded in errorFileIds without duplicates. Each of these paths also
 * enables submitting. Deleting asks for confirmation in a drawer dialog whose texts come from
 * info.deletePopup.
 */
package com.didi.payment.wallet.global.wallet.penalty

import com.didi.payment.commonsdk.documentupload.File
import com.didi.payment.commonsdk.documentupload.TakeFileCallback
import com.didi.payment.wallet.global.wallet.penalty.resp.DocumentPageInfo
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

class PenaltyDocumentActivityInitContentViewViewClosure1x1x1x1 internal constructor(
    private val activity: PenaltyDocumentActivity,
    private val info: DocumentPageInfo
) : TakeFileCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onFile(
        filePath: String?,
        fileType: String?,
        taskId: Int,
        postDocId: Int,
        oldFileData: File?,
        currFileIdx: Int
    ) {
        // These are stored before branching, so the activity holds the latest slot's values on
        // both the success and the error path.
        activity.clickId = postDocId
        activity.fileType = fileType
        activity.oldFileData = oldFileData
        oldFileData?.let {
            // Re-picking over an existing file clears that file's earlier error mark, which is
            // keyed by its fileKey.
            activity.errorFileIds.remove(it.fileKey)
        }
        // An error key joins the slot id and the index: postDocId 3 with currFileIdx 0 gives
        // "3-0".
        val curFileIndex = "${activity.clickId}-$currFileIdx"
        if (taskId == 1) { // 选择文件成功
            activity.vm.uploadFilesInfo(listOf(filePath) as List<String>)
        } else {
            // 选择异常
            if (activity.errorFileIds.indexOf(curFileIndex) == -1) {
                activity.errorFileIds.add(curFileIndex)
            }
            activity.fileListView?.refresh(File(curFileIndex, null, 2), oldFileData)
            // Submitting is allowed even after a failed pick.
            activity.vm.getEnableLiveData().value = true
        }
    }

    override fun onDelete(file: File?, postDocId: Int, currFileIdx: Int) {
        // A null deletePopup leaves the title, content and both button texts null.
        val builder = WalletDrawerContent.Builder()
        builder.setHorizontalAction(true)
        builder.setShowClose(true)
        builder.setTitle(info.deletePopup?.title)
        builder.setContent(info.deletePopup?.subtitle)
        builder.setFirstBtnText(info.deletePopup?.cancelButton)
        builder.setSecondBtnText(info.deletePopup?.confirmButton)
        // Cancel and close only dismiss the dialog. The list and the error marks stay unchanged.
        builder.setFirstClickListener {
            if (activity.deleteDialog != null) {
                activity.deleteDialog?.dismiss()
            }
        }
        builder.setSecondClickListener {
            activity.clickId = postDocId

            activity.fileListView?.deleteFile(file)
            // A null file falls back to the key "".
            val fileKey = file?.fileKey ?: ""
            activity.errorFileIds.remove(fileKey)
            if (activity.deleteDialog != null) {
                activity.deleteDialog?.dismiss()
            }
            activity.vm.getEnableLiveData().value = true
        }
        builder.setCloseClickListener {
            if (activity.deleteDialog != null) {
                activity.deleteDialog?.dismiss()
            }
        }
        // The dialog is kept on the activity so the listeners above can dismiss it. Each onDelete
        // call replaces it.
        activity.deleteDialog = WalletDialog.configDrawer(activity, builder)
        activity.deleteDialog?.show()
    }

    override fun addErrorDocId(docId: String) {
        if (activity.errorFileIds.indexOf(docId) == -1) {
            activity.errorFileIds.add(docId)
        }
        // Errors still allow submitting.
        activity.vm.getEnableLiveData().value = true // 出错了也能提交
    }

}
