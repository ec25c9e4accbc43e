/*
 * Shows a complaint form for a set of chat messages. The launcher puts the messages, the complaint
 * type info and the submit context into the intent, and creation reads them back, binds the views,
 * wires the listeners, builds the rule text and fills the type tag layout. Two flags gate the
 * submit button: one is set by the tag layout's checked-change callback and one by the rule
 * checkbox, and updateSubmitButton recomputes the button whenever either changes. On submit, the
 * trimmed remark, the ids of the checked types and the message list go to the message model, and a
 * success closes the screen three seconds later through a main-thread handler that is cleared on
 * destroy.
 */
package com.didi.beatles.im.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import tracking.EventTracker2
import com.didi.beatles.im.api.entity.IMBaseResponse
import com.didi.beatles.im.api.entity.IMComplainMsgInfo
import com.didi.beatles.im.api.entity.IMComplainSubmitData
import com.didi.beatles.im.api.entity.IMComplainTypeResponse
import com.didi.beatles.im.api.entity.IMEvleDex
import com.didi.beatles.im.common.IMBaseActivity
import com.didi.beatles.im.manager.IMManager
import com.didi.beatles.im.net.IMNetCallback
import com.didi.beatles.im.utils.UrlParamsHelper
import com.didi.beatles.im.views.ToastHelper2
import com.didi.sdk.view.titlebar.CommonTitleBar
import com.didi.beatles.im.views.widget.taglayout.MultipleTagLayout
import span.SpanClickListener
import taglayout.TagLayoutAdapter
import security.WsgSecInfo
import im.core2.AppInfoHelper
import java.io.IOException

class IMComplainActivity() : IMBaseActivity() {

    /**
     * Read from the intent in onActivityCreate; the as? casts leave these null when an extra is
     * missing, and later uses go through ?.let so the dependent steps are skipped.
     */
    private var complaintInfo: IMComplainTypeResponse.BodyBean.ComplaintInfoBean? = null
    private var complainData: IMComplainSubmitData? = null
    private var complainMsgList: ArrayList<IMComplainMsgInfo>? = null
    /**
     * True while at least one type tag is checked; combined with ruleAccepted in
     * updateSubmitButton.
     */
    private var hasSelection = false
    private var ruleAccepted = false

    /**
     * Main-looper handler used only to delay finish() after a successful submit; its pending
     * callbacks are removed in onActivityDestroy.
     */
    private val weakReferenceHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Filled once with every message id at creation and only read for tracking events.
     */
    private val selectedMsgIds = ArrayList<String>()
    private val selectedTypeIds = ArrayList<String>()

    private lateinit var mTagLayout: MultipleTagLayout
    private lateinit var mRuleContent: TextView
    private lateinit var mRuleCheckBox: CheckBox
    private lateinit var mSubmitButton: TextView
    private lateinit var mEditComplain: EditText
    private lateinit var mEditSizeTotal: TextView
    private lateinit var mTextMsgCount: TextView
    private lateinit var mComplainType: TextView

    companion object {
        /**
         * Does nothing when context is null. The extra keys must match the ones read in
         * onActivityCreate.
         */
        fun start(context: Context?, complainMsgInfoBean: ArrayList<IMComplainMsgInfo>, complaintInfoBean: IMComplainTypeResponse.BodyBean.ComplaintInfoBean, complainData: IMComplainSubmitData) {
            context?.let {
                val intent = Intent(it, IMComplainActivity::class.java)
                // A non-Activity context has no task to start into, so Android requires
                // FLAG_ACTIVITY_NEW_TASK here.
                if (it !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("complainMsgInfo", complainMsgInfoBean)
                intent.putExtra("complaintInfo", complaintInfoBean)
                intent.putExtra("complainDataInfo", complainData)
                it.startActivity(intent)
            }
        }
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        setContentView(2131492985)
        complaintInfo = intent.getSerializableExtra("complaintInfo") as? IMComplainTypeResponse.BodyBean.ComplaintInfoBean
        complainMsgList = intent.getSerializableExtra("complainMsgInfo") as? ArrayList<IMComplainMsgInfo>
        complainData = intent.getSerializableExtra("complainDataInfo") as? IMComplainSubmitData
        // initView must run first because initListener and initRuleContent use the lateinit views;
        // touching them earlier throws UninitializedPropertyAccessException.
        initView()
        initListener()
        initRuleContent()
        complainMsgList?.let {
            it.forEach { info ->
                selectedMsgIds.add(info.id)
            }
            // The count format is filled with the list size, so three passed messages put 3 into
            // the string.
            mTextMsgCount.text = getString(R.string.im_pop_complain_msg_count).format(it.size)
        }
        // Runs after initListener so the tag layout listener is already attached when the adapter
        // is set.
        setupTagLayout()
    }

    override fun onResume() {
        super.onResume()
        complainData?.let {
            // Sent on every resume, so coming back to this screen logs the page view again.
            EventTracker2.newEvent("pub_ddim_complaint_page_sw")
            .add("sid", it.sid)
            .add("uid", AppInfoHelper.getUid())
            .add("product", it.productId)
            .add("msgs", EventTracker2.listToString(selectedMsgIds))
            .add("type_list", EventTracker2.listToString(selectedTypeIds))
            .send()
        }
    }

    private fun initView() {
        val mTitleBar = findViewById<CommonTitleBar>(R.id.im_complain_detail_titlebar)
        mTitleBar.setTitle(getString(2131823995))
        mTitleBar.setLeftBackListener {
            finish()
        }
        mTagLayout = findViewById(R.id.multiple_tag_layout)
        mRuleCheckBox = findViewById(R.id.complain_rule_ck)
        mSubmitButton = findViewById(R.id.complain_submit)
        mRuleContent = findViewById(R.id.complain_rule_content_tv)
        mEditComplain = findViewById(R.id.complain_edit)
        mComplainType = findViewById(R.id.complain_type_tv)
        mEditSizeTotal = findViewById(R.id.complain_edit_text_size)
        mTextMsgCount = findViewById(R.id.complain_type_msg_count_tv)
    }

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        weakReferenceHandler.removeCallbacksAndMessages(null)
    }

    private fun setupTagLayout() {
        complaintInfo?.let { info ->
            val typeList = info.type_list
            // An empty type list leaves the tag layout without an adapter, so no type can be
            // checked and submit stays gated off.
            if (!typeList.isEmpty()) {
                mTagLayout.adapter = TypeTagAdapter(typeList)
                typeList.forEach {
                    selectedTypeIds.add(it.id.toString())
                }
            }
        }
    }

    private fun initListener() {
        // 类型标签点击监听
        mTagLayout.setOnMultipleCheckedChangeListener(object : MultipleTagLayout.OnCheckedChangeListener {
            override fun onCheckedChanged(positionList: List<Int>) {
                // Receives the full list of checked positions, not a single change, so emptiness
                // alone decides the flag.
                hasSelection = positionList.isNotEmpty()
                updateSubmitButton()
            }
        })


        // 规则同意选项监听
        mRuleCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                ruleAccepted = isChecked
                updateSubmitButton()
            }
        })

        // 输入内容监听
        mEditComplain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter colour switches at 200 characters: 199 keeps the first colour and
                // 200 or more uses the other; input length itself is not limited here.
                if (s.length >= 200) {
                    mEditSizeTotal.setTextColor(ContextCompat.getColor(mEditComplain.context, 2131100483))
                } else {
                    mEditSizeTotal.setTextColor(ContextCompat.getColor(mEditComplain.context, 2131100479))
                }
                mEditSizeTotal.text = s.length.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // 提交投诉
        mSubmitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // When the message model is null nothing is submitted, but the tracking event
                // below is still sent.
                IMManager.getInstance().messageModel?.let {
                    it.submitComplaint(complainData,
                            mEditComplain.text.toString().trim(),
                            collectSelectedTypes().first,
                            complainMsgList,
                            object: IMNetCallback<IMBaseResponse>() {
                                override fun failure(e: IOException?) {
                                    // On failure only a toast is shown and the screen stays open,
                                    // so the user can tap submit again.
                                    showToast(2131233474, getString(R.string.im_pop_complain_submit_error))
                                }

                                override fun success(value: IMBaseResponse) {
                                    showToast(2131233473, getString(R.string.im_pop_complain_submit_success))
                                    // finish runs 3000 ms after success unless onActivityDestroy
                                    // clears the handler first.
                                    weakReferenceHandler.postDelayed(object : Runnable {
                                        override fun run() {
                                            finish()
                                        }
                                    }, 3000L)
                                }
                            })
                }
                // Logged on every click, independent of whether the request runs or succeeds;
                // remark records only whether the trimmed text is non-empty.
                complainData?.let {
                    EventTracker2.newEvent("pub_ddim_complaint_confirm_ck")
                            .add("sid", it.sid)
                            .add("uid", AppInfoHelper.getUid())
                            .add("product", it.productId)
                            .add("msgs", EventTracker2.listToString(selectedMsgIds))
                            .add("select_type", EventTracker2.listToString(collectSelectedTypes().second))
                            .add("remark", !TextUtils.isEmpty(mEditComplain.text.toString().trim()))
                            .send()
                }
            }
        })
    }

    /**
     * Maps checked tag positions to type ids and skips positions outside type_list. For example,
     * checked [0, 2] with type ids [5, 7, 9] gives ([5, 9], ["5", "9"]). A null complaintInfo
     * gives two empty lists.
     */
    private fun collectSelectedTypes(): Pair<List<Int>, List<String>> {
        return mTagLayout.getCheckedList().let {
            val list = ArrayList<Int>()
            val codeList = ArrayList<String>()
            it.forEach { positionValue ->
                val position = positionValue.toInt()
                complaintInfo?.type_list?.let { types ->
                    if (position in 0 until types.size) {
                        list.add(types[position].id)
                        codeList.add(types[position].id.toString())
                    }
                }
            }
            Pair(list, codeList)
        }
    }

    private fun updateSubmitButton() {
        if (hasSelection && ruleAccepted) {
            // The view is touched only on a state transition, so repeated calls with the same
            // flags leave the background alone.
            if (!mSubmitButton.isEnabled) {
                mSubmitButton.isEnabled = true
                mSubmitButton.setBackgroundResource(2131233283)
            }
        } else {
            if (mSubmitButton.isEnabled) {
                mSubmitButton.isEnabled = false
                mSubmitButton.setBackgroundResource(2131233282)
            }
        }
    }

    private fun initRuleContent() {
        val appName = WsgSecInfo.packageName(AppInfoHelper.getAppContext())!!
        val params: MutableMap<String, Any> = HashMap()
        // The query parameters are filled only when complainData exists; otherwise params stays
        // empty when it is appended to the rule link.
        complainData?.let {
            params["bundleidentifier"] = appName
            params["product"] = it.productId
            params["app"] = appName
            params["app_chan_id"] = AppInfoHelper.getAppChannel()
            params["session_id"] = it.sid
        }
        val parseUrl = UrlParamsHelper.appendParams(complaintInfo?.rules_cont?.link, params)
        val spanTipRich = IMEvleDex().apply {
            content = getString(2131824007)
            contentColor = "#333333"
            val beanTip = IMEvleDex.Bean().apply {
                // The grey span covers the text between the first "(" and the first ")"; indexOf
                // returns -1 for an absent bracket.
                startPosition = content.indexOf("(")
                endPosition = content.indexOf(")")
                colorString = "#999999"
            }
            beans = ArrayList()
            beans?.let {
                it.add(beanTip)
            }
            bindView(mComplainType, false)
        }

        val spanRich = IMEvleDex().apply {
            // The remind string is formatted with a second string, and the link span is placed
            // between the first 《 and 》 of the result.
            content = getString(R.string.im_pop_complain_submit_remind).format(getString(2131824005))
            contentColor = "#333333"
            val bean = IMEvleDex.Bean().apply {
                startPosition = content.indexOf("《")
                endPosition = content.indexOf("》")
                colorString = "#FF7C46"
                // The rule link carries the query parameters built above.
                link = parseUrl
            }
            beans = ArrayList()
            beans?.let {
                it.add(bean)
            }
            bindView(mRuleContent, true)
            // Each tap on the linked span logs the clicked link along with the session and
            // product.
            setClickSpanListener(object : SpanClickListener {
                override fun spanClicked(widget: View, link: String) {
                    complainData?.let {
                        EventTracker2.newEvent("pub_ddim_complaint_link_ck")
                                .add("sid", it.sid)
                                .add("uid", AppInfoHelper.getUid())
                                .add("product", it.productId)
                                .add("link", link)
                                .send()
                    }
                }
            })
        }
        // The rule text view is made clickable after the spans are bound.
        mRuleContent.isClickable = true
    }

    private fun showToast(resId: Int, content: String) {
        // The toast uses the application context rather than this activity; icon and text are
        // applied after show() through ToastHelper2.
        val toast = ToastHelper2.makeToast(AppInfoHelper.getAppContext(), content, Toast.LENGTH_LONG)
        toast.show()
        ToastHelper2.setIcon(toast, resId)
        ToastHelper2.setText(toast, content)
    }

    /**
     * Supplies the tag layout with one view per complaint type; the layout calls updateTagState to
     * reflect each tag's checked state.
     */
    class TypeTagAdapter(
        private val typeList: MutableList<IMComplainTypeResponse.BodyBean.ComplaintInfoBean.TypeListBean>
    ) : TagLayoutAdapter() {

        override fun createTagView(parent: ViewGroup): View {
            // Inflated with attachToRoot false so that the tag layout adds and positions the view
            // itself.
            return LayoutInflater.from(parent.context).inflate(2131494480, parent, false)
        }

        override fun bindTagView(itemView: View, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_tag_title).text = typeList[position].type
        }

        override fun updateTagState(itemView: View, isChecked: Boolean) {
            val mTypeName = itemView.findViewById<TextView>(R.id.tv_tag_title)
            val mTypeIcon = itemView.findViewById<ImageView>(R.id.iv_tag_img)

            // Checked tags get the highlighted colour and background and show the icon; unchecked
            // tags hide the icon with GONE, so it takes no space.
            if (isChecked) {
                mTypeName.setTextColor(ContextCompat.getColor(itemView.context, 2131100510))
                mTypeName.setBackgroundResource(2131233285)
                mTypeIcon.visibility = View.VISIBLE
            } else {
                mTypeName.setTextColor(ContextCompat.getColor(itemView.context, 2131099711))
                mTypeName.setBackgroundResource(2131233284)
                mTypeIcon.visibility = View.GONE
            }

        }

        /**
         * The width is the measured title text plus the title's horizontal padding, truncated to
         * an Int. For example, 83.6 + 12 + 12 = 107.6 gives 107. The icon's width is not counted.
         */
        override fun getTagWidth(childView: View): Int {
            val mTitle = childView.findViewById<TextView>(R.id.tv_tag_title)
            val paint = mTitle.paint
            val textWidth = paint.measureText(mTitle.text.toString())
            return (textWidth + mTitle.paddingLeft + mTitle.paddingRight).toInt()
        }

        override fun getItemCount(): Int {
            return typeList.size
        }
    }
}
