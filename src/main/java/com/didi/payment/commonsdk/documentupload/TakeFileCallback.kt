package com.didi.payment.commonsdk.documentupload

/**
 * What a document's file slot (DocumentView) tells its page: a file picked (taskId 1: picked,
 * status 1 within the size limit or 2 over it) for the document group postDocId, replacing
 * oldFileData or added at currFileIdx; a file deleted; a file the server marked failed.
 */
interface TakeFileCallback {
    fun onFile(filePath: String?, fileType: String?, taskId: Int, postDocId: Int, oldFileData: File?, currFileIdx: Int)

    fun onDelete(file: File?, postDocId: Int, currFileIdx: Int)

    fun addErrorDocId(docId: String)
}
