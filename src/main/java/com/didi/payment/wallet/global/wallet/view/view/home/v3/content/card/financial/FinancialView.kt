/*
 * Shows a vertical list of financial cards. Each card has a title, a subtitle, an amount that can
 * be masked, a button, an optional tag and a background image. Setting bindDataList either pushes
 * the new list into the adapter this view built or creates a fresh FinancialAdapter. updateData
 * sends show/hide payloads so that only the amount area of each item is rebound. The adapter saves
 * the show/hide choice through WalletHomeAmountStatus and reads it back on full binds, so all
 * maskable cards share one amount visibility. Exposure callbacks from the parent class are
 * forwarded to the tracer.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.financial

import com.didi.payment.wallet.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.base.utils.UIUtil
import com.didi.payment.base.utils.WalletExecutors
import com.didi.payment.base.widget.click
import com.didi.payment.wallet.global.utils.ColorsUtils
import com.didi.payment.wallet.global.wallet.view.view.home.v2.tool.WalletHomeAmountStatus
import com.didi.payment.wallet.global.wallet.view.view.home.v3.HomeV3TracerManager
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemHolderFactory
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.ContentItemPayLoads
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardInfo
import com.didi.payment.wallet.global.wallet.view.view.home.v3.content.card.CardUtils
import com.didi.payment.wallet_ui.bubble.bindBubble
import com.didi.payment.wallet_ui.exposure.ExposureChildRecyclerView
import com.didi.payment.wallet_ui.label.WalletCornerLabel
import com.didi.payment.web.WebUrlDispatcher

class FinancialView : ExposureChildRecyclerView<CardInfo> {

    private var mAdapter: FinancialAdapter? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Items stack top to bottom, with no reverse layout.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override var bindDataList: List<CardInfo>? = null
    set(value) {
        // A null list is ignored, so the previous list and adapter stay in place.
        if (value == null) return
        field = value

        val old = mAdapter
        // If the RecyclerView still holds the adapter this view created, that adapter is reused.
        // Its list is replaced and fully refreshed inside WalletExecutors.postToMain, and the
        // return skips building a new adapter. The field is updated at once, but the adapter only
        // sees the new list once the posted block runs.
        adapter?.run {
            if (this == old) {
                WalletExecutors.postToMain {
                    old?.cardList = value
                    old?.notifyDataSetChanged()
                }
                return
            }
        }


        // Reached when there is no adapter or a different one is attached. Storing the new adapter
        // in mAdapter first means the next assignment takes the reuse path above.
        FinancialAdapter(value).also { mAdapter = it }.also { adapter = it }
    }

    /**
     * Does nothing until an adapter exists. Only the first hidden or shown payload in the list is
     * used, and it is sent to every item. Any other payload objects are ignored.
     */
    fun updateData(payloadList: List<Any>) {
        val financialAdapter = mAdapter ?: return
        for (model in payloadList) {
            if (model === ContentItemPayLoads.payLoadHidden || model === ContentItemPayLoads.payLoadShow) {
                financialAdapter.notifyItemRangeChanged(0,
                    financialAdapter.itemCount,model)

                break
            }
        }
    }
    /**
     * Receives the sublist of cards the parent reports as exposed and passes it to the
     * financial-card exposure tracking.
     */
    override fun onExposure(subList: MutableList<CardInfo>) {
        HomeV3TracerManager.trackFinancialCardSw(subList)
    }

    /**
     * Holds a replaceable card list. All real binding runs through the payload overload of
     * onBindViewHolder; the plain two-argument overload is left empty.
     */
    class FinancialAdapter(var cardList: List<CardInfo>) : RecyclerView.Adapter<FinancialItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancialItemHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.wallet_home_hidden_financial_item, parent, false)

            // Every item gets the same rounded background with a fixed light fill, whatever the
            // card data is.
            view.background = ContentItemHolderFactory.getCornerBg(Color.parseColor("#FFFCEC"))

            return FinancialItemHolder(view)
        }

        override fun onBindViewHolder(holder: FinancialItemHolder,
                                      position: Int,
                                      payloads: MutableList<Any>)
        {
            // Positions outside the current list are skipped, for example while a posted list swap
            // has not yet been refreshed.
            if (position in 0 until cardList.size) {
                val card = cardList[position]
                when {
                    payloads.isEmpty() -> {
                        // With no payload, this is a full bind of every field.
                        onBindViewHolder(holder, card)
                    }
                    else -> {
                        // Only an explicit needHidden of false blocks the toggle, so the amount
                        // stays visible. When amount is null, the comparison gives null, not
                        // false, so the card still follows the toggle.
                        if (card.amount?.needHidden == false) {
                            return
                        }

                        // Identity checks against the shared payload objects decide which state
                        // applies. The first match wins. Each bound item saves the global status
                        // again, always with the same value.
                        for (model in payloads) {
                            if (model === ContentItemPayLoads.payLoadHidden) {
                                WalletHomeAmountStatus.saveAmountStatus(false)
                                handleHiddenView(holder, card, false)
                                break
                            } else {
                                if (model === ContentItemPayLoads.payLoadShow) {
                                    WalletHomeAmountStatus.saveAmountStatus(true)
                                    handleHiddenView(holder, card, true)
                                    break
                                }
                            }
                        }
                    }
                }

            }
        }

        override fun getItemCount(): Int {
            return cardList.size
        }

        /**
         * Left empty on purpose. RecyclerView calls the payload overload above, which is
         * overridden and does the binding.
         */
        override fun onBindViewHolder(holder: FinancialItemHolder, position: Int) {
        }

        /**
         * Binds every view of one card. Each click listener is either set or cleared, so a
         * recycled holder never keeps the previous card's action.
         */
        @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
        fun onBindViewHolder(holder: FinancialItemHolder, cardInfo: CardInfo) {
            ////////// title
            cardInfo.title?.text.let { model ->
                if (model == null) {
                    // INVISIBLE rather than GONE keeps the title's space in the layout.
                    holder.mTvTitle.visibility = View.INVISIBLE
                } else {

                    holder.mTvTitle.visibility = View.VISIBLE
                    model.bindTextView(holder.mTvTitle, null)
                }
            }

            ///////// amount
            val amountModel = cardInfo.amount

            // A missing amount model, or one with needHidden true, follows the saved global
            // status. needHidden false always shows the amount.
            if (amountModel == null) {
                handleHiddenView(holder, cardInfo, WalletHomeAmountStatus.isShowAmount())
            } else {
                if (!amountModel.needHidden) {
                    handleHiddenView(holder, cardInfo, true)
                } else {
                    handleHiddenView(holder, cardInfo, WalletHomeAmountStatus.isShowAmount())
                }
            }

            ///////// button
            cardInfo.button.let {////// text && color

                // A missing button, empty text or a configured bgColor go to
                // CardUtils.configButton with default colors. Only a button that has text but no
                // bgColor gets the built-in gradient below. In both cases a click records
                // financial-card tracking.
                if (it == null || TextUtils.isEmpty(it.text) || !it.bgColor.isNullOrEmpty()) {
                    CardUtils.configButton(holder.mTvBtn,
                        cardInfo.button,
                        Color.parseColor("#D88E37"),
                        Color.WHITE)
                    {
                        HomeV3TracerManager.trackFinancialCardClick(cardInfo.logData)
                    }
                } else {
                    // Left-to-right gradient between two fixed orange tones, with 16dp rounded
                    // corners.
                    holder.mTvBtn.background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(Color.parseColor("#EFA44E"), Color.parseColor("#D88E37"))
                    ).apply {
                        cornerRadius = UIUtil.dp2pxF(16f)
                    }

                    holder.mTvBtn.setTextColor(Color.WHITE)
                    holder.mTvBtn.text = it.text

                    // No link means the listener is removed, so the button does nothing when
                    // tapped.
                    if (TextUtils.isEmpty(it.linkUrl)) {
                        holder.mTvBtn.setOnClickListener(null)
                    } else {
                        holder.mTvBtn.click {
                            WebUrlDispatcher.dispatcher(it.context, cardInfo.button?.linkUrl)
                            HomeV3TracerManager.trackFinancialCardClick(cardInfo.logData)
                        }

                    }
                }
            }


            // The whole card is clickable only when the card itself has a link.
            if (TextUtils.isEmpty(cardInfo.linkUrl)) {
                holder.itemView.setOnClickListener(null);
            } else {
                holder.itemView.click {
                    WebUrlDispatcher.dispatcher(it.context, cardInfo.linkUrl)
                    HomeV3TracerManager.trackFinancialCardClick(cardInfo.logData)
                }
            }

            ///////////////////////// bg

            GlideUtils.loadRightRoundImage(holder.mIvBg.context,
                cardInfo.bgPicUrl,
                UIUtil.dp2pxF(20f),
                holder.mIvBg)

            // When a bubble is bound to the button, tag setup waits for the bindBubble callback
            // and then a further 300 ms. Without a bubble, the tag is set up straight away.
            if(cardInfo.bubbleInfo!=null){
                holder.mTvBtn.bindBubble(cardInfo.bubbleInfo,"wallet-home-v3") {
                    WalletExecutors.postToMain(300) {
                        handleTagShow(holder, cardInfo)
                    }
                }
            }else{
                handleTagShow(holder, cardInfo)
            }

            // Posted so it runs after layout, when the helper view has a real width. The amount
            // text width is then capped to that width, and only reassigned when it differs.
            holder.mVHelper.post {
                if (holder.mTvContent.maxWidth != holder.mVHelper.width){
                    holder.mTvContent.maxWidth = holder.mVHelper.width;
                }
            }
        }

        /**
         * Gives the visible amount view a router click when the amount has a link, and always
         * clears any listener on the other (invisible) amount view.
         */
        private fun handleAmountClick(view: View, info: CardInfo,other:View) {
            if (TextUtils.isEmpty(info.amount?.linkUrl)) {
                view.setOnClickListener(null)
            } else {
                view.click {
                    RouterFacade.getRouter(info.amount?.linkUrl).open(it.context)
                }
            }

            other.setOnClickListener(null)
        }


        private fun handleTagShow(holder: FinancialItemHolder, info: CardInfo) {

            // The tag is hidden when its text is null or empty. Any other text shows it.
            when (info.tag?.text?.text) {
                null, "" -> {
                    holder.mTvTag.visibility = View.GONE
                }
                else -> {
                    holder.mTvTag.visibility = View.VISIBLE

                    val radio = UIUtil.dp2pxF(10f);
                    val r2 = UIUtil.dp2pxF(20f);


                    // Eight radius values, two per corner, mixing 10dp and 20dp corners with one
                    // square corner. The fill falls back to orange when bgColor is missing or
                    // cannot be parsed.
                    holder.mTvTag.configLabelBg(color = ColorsUtils.parseColor(info.tag?.bgColor, "#FF7800"),
                        radiusArray = floatArrayOf(radio, radio, r2, r2, 0f, 0f, radio, radio))


                    ContentItemHolderFactory.bindRichText(holder.mTvTag, info.tag?.text)

                    // The tag becomes clickable only when it has a link, and opens it through the
                    // router.
                    if (TextUtils.isEmpty(info.tag?.linkUrl)) {
                        holder.mTvTag.setOnClickListener(null)
                    } else {
                        holder.mTvTag.click {
                            RouterFacade.getRouter(info.tag?.linkUrl).open(it.context)
                        }
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun handleHiddenView(holder: FinancialItemHolder,
                                     info: CardInfo,
                                     showAmount: Boolean)
        {


            // The subtitle follows the same state: when closed it is replaced by the fixed mask
            // string in 10dp text.
            CardUtils.configSubTitleText(nameTv = holder.mTvSubTitle,
                textInfo = info.subTitle,
                opened = showAmount,
                closeStr = "* * * *",
                closeStrSize = UIUtil.dp2pxF(10f)
            )
            if (showAmount) {
                holder.mTvHidden.visibility = View.INVISIBLE
                // Both branches color the text with hiddenColor, falling back to black, so shown
                // and masked amounts use the same color.
                val color = ColorsUtils.parseColor(info.amount?.hiddenColor, Color.BLACK)
                holder.mTvContent.visibility = View.VISIBLE
                holder.mTvContent.text = info.amount?.value
                holder.mTvContent.setTextColor(color)

                handleAmountClick(holder.mTvContent, info,holder.mTvHidden)
            } else {
                holder.mTvContent.visibility = View.INVISIBLE

                val hiddenColor = ColorsUtils.parseColor(info.amount?.hiddenColor, Color.BLACK)

                holder.mTvHidden.visibility = View.VISIBLE
                holder.mTvHidden.setTextColor(hiddenColor)

                handleAmountClick(holder.mTvHidden, info,holder.mTvContent)
            }

            // The currency symbol is set in both states, so it stays visible even while the value
            // is masked.
            holder.mTvSymbol.text = info.amount?.symbol
        }
    }


    /**
     * Looks up each item view once per holder. mVHelper is used only to measure the width that
     * caps the amount text.
     */
    class FinancialItemHolder(financialItemView: View) : RecyclerView.ViewHolder(financialItemView) {

        val mIvBg: ImageView = financialItemView.findViewById(R.id.fl_financial_iv_item_bg)

        val mTvTitle: TextView = financialItemView.findViewById(R.id.fl_financial_tv_title)

        val mTvSubTitle = financialItemView.findViewById<TextView>(R.id.fl_financial_tv_sub_title)

        val mTvSymbol = financialItemView.findViewById<TextView>(R.id.fl_financial_tv_symbol)

        val mTvContent = financialItemView.findViewById<TextView>(R.id.fl_financial_tv_content)

        val mTvHidden = financialItemView.findViewById<TextView>(R.id.tv_hidden);

        val mTvBtn = financialItemView.findViewById<TextView>(R.id.fl_financial_tv_btn)

        val mTvTag: WalletCornerLabel =
            financialItemView.findViewById(R.id.fl_financial_tv_tag)


        val mVHelper = financialItemView.findViewById<View>(R.id.v_helper);
    }
}
