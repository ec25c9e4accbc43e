/*
 * Shows one document slot: a highlighted title, an optional link that opens a drawer with an
 * example image, and a four-column grid of file tiles. setFileData must run first. It stores the
 * DocumentInfo, appends an empty File placeholder while the list is under maxFileCount, and hands
 * the list that docData.fileList holds to a new DocAdapter. deleteFile and refresh then edit that
 * shared list in place and notify the adapter, adding or dropping the trailing placeholder so the
 * grid offers an empty slot only while more files are allowed.
 */
package com.didi.payment.commonsdk.documentupload

import com.didi.payment.commonsdk.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.didi.payment.base.tracker.FinOmegaSDK
import com.didi.payment.base.utils.TextHighlightUtil
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.widget.click
import com.didi.payment.wallet_ui.UiUtils
import com.didi.payment.wallet_ui.getString
import com.didi.payment.wallet_ui.visibilityOrGone
import com.didi.payment.wallet_ui.dialog.WalletDialog
import com.didi.payment.wallet_ui.dialog.WalletDrawerContent

/**
 * recyclerPool can be passed in so several of these views share tile views. callback is read only
 * when setFileData builds the adapter, so changing it afterwards does not reach tiles already
 * bound.
 */
class DocumentListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    var recyclerPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
    var callback: TakeFileCallback? = null
) :
    FrameLayout(context, attrs) {

    private val tvTitle: TextView
    private val tvDesc: TextView
    private val rvDoc: RecyclerView

    /**
     * Set in setFileData to the list docData.fileList refers to, and the adapter holds the same
     * reference. Edits here are therefore what the grid shows.
     */
    private var fileList: MutableList<File>? = null
    private var adapter: DocAdapter? = null

    /**
     * Inflating into this view happens before any setter, so the three child views are always
     * found when setFileData runs.
     */
    init {
        inflate(context, R.layout.wallet_item_document_picture, this)
        tvTitle = findViewById(R.id.tv_doc_title)
        tvDesc = findViewById(R.id.tv_doc_desc)
        rvDoc = findViewById(R.id.doc_recycler_view)
    }


    /**
     * Null until setFileData; showUI and the click handler read it through safe calls.
     */
    private var docData: DocumentInfo? = null

    /**
     * Only sent as a tracking parameter when the example link is clicked.
     */
    private var index: Int = 0


    private fun showUI() {
        tvTitle.text = TextHighlightUtil.highlight(
            docData?.title, Color.parseColor("#000000"), Color.parseColor("#999999")
        )
        // The link is shown only when the document has an example, so the click handler below runs
        // only then.
        visibilityOrGone(tvDesc, this.docData?.example != null)
        tvDesc.text = getString(R.string.fin_wallet_upload_doc_tip_see_example)
        // The handler reads docData when clicked, so it uses whatever setFileData stored last.
        tvDesc.click {
            val dialog = WalletDialog.createDrawer(context, canceledOnTouchOutside = false)
            val builder = WalletDrawerContent.Builder().apply {
                setShowClose(true)
                setTitle(docData?.example?.title)
                setContent(docData?.example?.subtitle)
                // The 20dp side margins add up to the 40dp that onResourceReady subtracts from the
                // screen width.
                val imageView = ImageView(this@DocumentListView.context).apply {
                    val lp =
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    lp.leftMargin = UIUtil.dp2px(20f).toInt()
                    lp.rightMargin = UIUtil.dp2px(20f).toInt()
                    lp.topMargin = UIUtil.dp2px(24f).toInt()
                    layoutParams = lp
                }
                setInsertView(imageView)
                val options = RequestOptions().error(R.drawable.wallet_ui_error)
                    .placeholder(R.drawable.wallet_ui_loading)
                // With no valid top activity this returns from the whole click handler, so the
                // dialog is neither shown nor tracked.
                val activity = UiUtils.getValidTopActivity() ?: return@click
                Glide.with(activity)
                    .asBitmap()
                    .load(docData?.example?.pic)
                    .apply(options)
                    .into(object : CustomTarget<Bitmap>() {
                        // Worked example: an 800x600 bitmap gives ratio 0.75; on a 1080px screen
                        // where 40dp is 120px, the width is 960 and the height is 720.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Fit the image to the dialog width, keeping its aspect ratio
                            val ratio: Double = (resource.height / resource.width.toDouble())
                            val width = UiUtils.getScreenWidth() - UIUtil.dp2px(40f).toInt()
                            imageView.layoutParams.width = width
                            imageView.layoutParams.height = (ratio * width).toInt()
                            imageView.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            imageView.setImageDrawable(errorDrawable)
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            imageView.setImageDrawable(placeholder)
                        }
                    })
                setFirstBtnText(
                    getString(R.string.fin_wallet_upload_doc_tip_dialog_got_it)
                )
                setFirstClickListener {
                    dialog.dismiss()
                }
                setCloseClickListener {
                    dialog.dismiss()
                }
            }
            dialog.setContentView(builder.build(context))
            dialog.show()
            // Tracking happens only after the dialog is shown, and the view's index is sent with
            // it.
            val params = mapOf("button_name" to "see_example", "index" to index)
            FinOmegaSDK.trackEvent("fin_document_uploading_ck", params)
        }
    }

    fun setFileData(docData: DocumentInfo?, index: Int) {
        this.docData = docData
        this.index = index
        // Inside apply, fileList and maxFileCount are the DocumentInfo's own members, not this
        // view's field. Example: maxFileCount 3 and one file gives two entries, the second an
        // empty placeholder. A null list becomes a list with just the placeholder, and a null
        // maxFileCount counts as 0, which adds none.
        this.docData?.apply {
            if (this.fileList == null) {
                this.fileList = arrayListOf()
            }
            if ((this.fileList?.size ?: 0) < (this.maxFileCount ?: 0)) {
                this.fileList?.add(File())
            }
        }
        fileList = this.docData?.fileList
        adapter = DocAdapter(fileList, this.docData?.documentSize, callback)
        rvDoc.adapter = adapter
        // Four spans match the tile width, which onCreateViewHolder divides by 4.
        rvDoc.layoutManager = GridLayoutManager(this.context, 4)
        // The decoration is added only once, so calling setFileData again on this view keeps a
        // single 3dp bottom gap.
        if (rvDoc.itemDecorationCount == 0) {
            rvDoc.addItemDecoration(DocDecoration())
        }
        rvDoc.setRecycledViewPool(recyclerPool)

        showUI()
    }

    /**
     * A null file skips removal but still runs the placeholder check below.
     */
    fun deleteFile(file: File?) {
        if (file != null) {
            fileList?.remove(file)
            adapter?.notifyDataSetChanged()
        }

        // A placeholder is added only under the limit and when the last entry has a fileKey, so a
        // second blank slot is never appended. Example: with max 3, deleting B from [A,B,C] leaves
        // [A,C], then [A,C,blank].
        if ((fileList?.size ?: 0) < (docData?.maxFileCount ?: 0) && (fileList?.isEmpty() == true || fileList?.lastOrNull()?.fileKey.isNullOrEmpty().not())) {
            fileList?.add(File())
            // After the add, size equals the placeholder's index plus one, so this notifies the
            // position of the new entry.
            adapter?.notifyItemInserted((fileList?.size ?: 1) - 1)
        }
    }

    /**
     * Without replaceFile the new file goes before the last entry, the placeholder. Example:
     * [A,blank] becomes [A,new,blank], and positions 1 and 2 are redrawn. With replaceFile, the
     * status, fileKey and format are copied onto the existing object, so its list position stays
     * the same.
     */
    fun refresh(file: File?, replaceFile: File? = null) {
        if (replaceFile == null) {
            //新增图片
            val size = fileList?.size ?: 1
            file?.let {
                fileList?.add(size - 1, it)
            }

            adapter?.notifyItemRangeChanged(size - 1, 2)
        } else {
            //替换图片
            val index = fileList?.indexOf(replaceFile) ?: -1
            replaceFile.let {
                it.status = file?.status
                it.fileKey = file?.fileKey
                it.format = file?.format
            }
            if (index != -1) {
                adapter?.notifyItemChanged(index)
            }
        }

        // Drops the placeholder once real files exceed the limit. Example: with max 3, [A,B,blank]
        // plus C gives four entries, so blank is removed. After removeLast the size equals the
        // removed position, 3.
        if ((fileList?.size ?: 0) > (docData?.maxFileCount ?: 0) && fileList?.lastOrNull()?.fileKey.isNullOrEmpty()) {
            fileList?.removeLast()
            adapter?.notifyItemRemoved(fileList?.size ?: 0)
        }
    }

    /**
     * maxFileSize receives the document's documentSize and is passed to every tile.
     */
    private class DocAdapter(
        var fileList: MutableList<File>?,
        var maxFileSize: Int?,
        var callback: TakeFileCallback?
    ) : RecyclerView.Adapter<DocViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DocViewHolder {
            // Worked example: on a 1080px screen where 71dp is 213px, this gives 216.75, and toInt
            // passes 216 as the tile height.
            val width = (UiUtils.getScreenWidth() - UIUtil.dp2px(71f)) / 4
            return DocViewHolder(
                DocumentView(
                    parent.context,
                    maxFileSize = this.maxFileSize,
                    height = width.toInt(),
                    callback = callback
                )
            )
        }

        override fun getItemCount(): Int {
            return fileList?.count() ?: 0
        }

        override fun onBindViewHolder(
            holder: DocViewHolder,
            position: Int
        ) {
            // Skips positions past the list's end instead of calling get on them.
            if (position >= (fileList?.count() ?: 0)) return
            val file = fileList?.get(position)
            (holder.itemView as? DocumentView)?.setData(file, position)
        }

    }

    private class DocViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    private class DocDecoration(var fileList: MutableList<File>? = null) :
        RecyclerView.ItemDecoration() {
        /**
         * Converted once when the decoration is created and reused for every item.
         */
        val gap = UIUtil.dp2px(3f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            outRect.bottom = gap.toInt()
        }
    }
}
