/*
 * Builds a white vertical card entirely in code, with a grey divider strip on top, a fixed 90dp
 * content row, and a tip strip below that starts hidden. The content row has two sides: an icon
 * with a title and description column at the start, and a ratio area at the end that shows either
 * a ReduceView or a plain bold red text. The constructor runs initViews, and inside it initContent
 * creates titleLayout and ratioContainer before initTitle and initRatio add children to them.
 * Callers then fill the card with setTitle, setDesc, loadIcon, setRatioContent and the tip
 * methods, and each of these makes visible the part it fills.
 */
package com.didi.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.image.DimensionUtil;

import com.bumptech.glide.Glide;
import com.didiglobal.R;
import com.didiglobal.ui.text.GlobalTextView;

public class ItemRateContentView extends LinearLayout {

    private GlobalTextView titleView;

    private GlobalTextView descView;

    private ImageView iconView;

    private ReduceView reduceView;

    /**
     * Hidden until setRatioContent is called. It stacks reduceView and ratioTextView in one
     * FrameLayout, and setRatioContent keeps exactly one of them visible.
     */
    private FrameLayout ratioContainer;
    private GlobalTextView ratioTextView;

    /**
     * The tip text lives inside crTipLayout, the padded strip that setShowCrTip shows and
     * hideCrTip hides again.
     */
    private GlobalTextView crTipView;
    private RelativeLayout crTipLayout;

    private LinearLayout titleLayout;

    private RelativeLayout contentLayout;


    public ItemRateContentView(Context context) {
        this(context, null);
    }

    /**
     * Requires titleLayout to exist, so it is called only at the end of initContent. The
     * description goes in below the title with a 5dp top gap and stays GONE until setDesc is
     * called.
     */
    private void initTitle(Context context) {

        titleView = new GlobalTextView(context);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(context.getResources().getColor(R.color.color_333333));
        titleLayout.addView(titleView);

        descView = new GlobalTextView(context);
        LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dlp.setMargins(0, DimensionUtil.dpToPx(context, 5), 0, 0);
        descView.setLayoutParams(dlp);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descView.setTextColor(context.getResources().getColor(R.color.color_888888));
        titleLayout.addView(descView);
        descView.setVisibility(GONE);

    }

    /**
     * Builds both ratio variants inside ratioContainer, which must already exist.
     */
    private void initRatio(Context context) {
        reduceView = new ReduceView(context);
        reduceView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The int overload of setTipText only sets the text and does not call showTip. The label
        // therefore stays hidden until setRatioContent passes a non-empty tip, which goes through
        // the String overload.
        reduceView.setTipText(R.string.ride_order_cancel_credit_tips);
        // ReduceView built without attributes reads normal as false, so this call switches it to
        // the normal palette.
        reduceView.setNormal(true);
        ratioContainer.addView(reduceView);


        ratioTextView = new GlobalTextView(context);
        ratioTextView.setTypeface(null, Typeface.BOLD);
        ratioTextView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ratioTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ratioTextView.setTextColor(context.getResources().getColor(R.color.color_EF3C3B));
        ratioContainer.addView(ratioTextView);
    }

    /**
     * This strip is added after the content row, so in this vertical layout it sits below the row.
     * It stays GONE until setShowCrTip is called.
     */
    private void initCrTip(Context context) {
        crTipLayout = new RelativeLayout(context);
        crTipLayout.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        crTipLayout.setPadding(DimensionUtil.dpToPx(context,20), DimensionUtil.dpToPx(context,7), DimensionUtil.dpToPx(context,20),DimensionUtil.dpToPx(context,7));
        crTipLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_cr_tip));
        addView(crTipLayout);

        crTipView = new GlobalTextView(context);
        crTipView.setTextColor(context.getResources().getColor(R.color.color_FCA91D));
        crTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        crTipLayout.addView(crTipView);

        crTipLayout.setVisibility(GONE);

    }

    /**
     * Adds the 90dp content row with 20dp side padding. The order here matters: ratioContainer
     * gets its id before contentLayout refers to it, and titleLayout is added before initTitle
     * fills it.
     */
    private void initContent(Context context) {
        RelativeLayout contentContainer = new RelativeLayout(context);
        contentContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtil.dpToPx(context, 90)));
        contentContainer.setPadding(DimensionUtil.dpToPx(context, 20), 0, DimensionUtil.dpToPx(context, 20), 0);
        addView(contentContainer);

        ratioContainer = new FrameLayout(context);
        // contentLayout's START_OF rule points at this id, so the text column ends at the ratio
        // area.
        ratioContainer.setId(R.id.v_ratio_container);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ratioContainer.setLayoutParams(rlp);
        // The rules are added after setLayoutParams but still take effect, because the container
        // holds the same params object.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_END);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);

        contentContainer.addView(ratioContainer);

        initRatio(context);

        ratioContainer.setVisibility(GONE);

        contentLayout = new RelativeLayout(context);

        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp2.addRule(RelativeLayout.START_OF, R.id.v_ratio_container);
        rlp2.setMarginEnd(DimensionUtil.dpToPx(context, 20));
        // With a 27dp top margin the text column sits near the top of the 90dp row.
        // setGravityCenter later adds CENTER_VERTICAL to these same params.
        rlp2.topMargin = DimensionUtil.dpToPx(context, 27);

        contentLayout.setLayoutParams(rlp2);
        contentContainer.addView(contentLayout);


        iconView = new ImageView(context);
        // The id is the anchor for titleLayout's END_OF rule, so the title column starts 8dp past
        // the 18dp icon.
        iconView.setId(R.id.v_icon);
        RelativeLayout.LayoutParams ivlp = new RelativeLayout.LayoutParams(DimensionUtil.dpToPx(context, 18), DimensionUtil.dpToPx(context, 18));
        ivlp.addRule(RelativeLayout.ALIGN_PARENT_START);
        ivlp.topMargin = DimensionUtil.dpToPx(getContext(), 2);
        iconView.setLayoutParams(ivlp);
        contentLayout.addView(iconView);


        titleLayout = new LinearLayout(context);
        titleLayout.setId(R.id.v_title_container);
        RelativeLayout.LayoutParams rlp4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp4.setMarginStart(DimensionUtil.dpToPx(context, 8));
        rlp4.addRule(RelativeLayout.END_OF, R.id.v_icon);
        titleLayout.setLayoutParams(rlp4);
        titleLayout.setOrientation(LinearLayout.VERTICAL);

        contentLayout.addView(titleLayout);


        // Must run after titleLayout has been created and added, because initTitle adds the title
        // and description into it.
        initTitle(context);
    }

    private void initDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(getResources().getColor(R.color.color_F7F9FA));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtil.dpToPx(context, 11));
        divider.setLayoutParams(lp);
        addView(divider);
    }

    /**
     * The three addView calls run in this order, so the children stack top to bottom as divider,
     * content row, tip strip.
     */
    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        initDivider(context);
        initContent(context);
        initCrTip(context);
    }

    /**
     * Shows the description even when desc is null or empty, so a caller that wants no description
     * should not call this.
     */
    public void setDesc(String desc) {
        descView.setVisibility(VISIBLE);
        descView.setText(desc);
    }

    /**
     * Adds vertical centring to contentLayout's existing params, then sets them again so the
     * change is laid out. Calling it twice adds the same rule again and changes nothing.
     */
    public void setGravityCenter() {
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLayout.setLayoutParams(rlp);
    }

    public ItemRateContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRateContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * The icon is fetched through Glide, tied to this view's context. loadIcon does not check url.
     */
    public void loadIcon(String url) {
        Glide.with(getContext()).load(url).into(iconView);
    }

    /**
     * Only reduceView's ratio text is resized. ratioTextView keeps its 12sp size.
     */
    public void setRatioTextSize(int sp){
        reduceView.setRatioTextSize(sp);
    }

    /**
     * Shows the ratio area and picks one variant. With showTip true and tip "" the ReduceView
     * shows charSequence, and its tip label keeps its earlier text and visibility. With showTip
     * false, charSequence appears as plain bold red text and the ReduceView is hidden.
     */
    public void setRatioContent(boolean showTip, CharSequence charSequence, String tip) {
        ratioContainer.setVisibility(VISIBLE);
        if (showTip) {
            reduceView.setVisibility(VISIBLE);
            reduceView.setRatioText(charSequence);
            if (!TextUtils.isEmpty(tip)) {
                reduceView.setTipText(tip);
            }
            ratioTextView.setVisibility(GONE);
        } else {
            ratioTextView.setVisibility(VISIBLE);
            ratioTextView.setText(charSequence);
            reduceView.setVisibility(GONE);
        }
    }

    public void setShowCrTip(String content){
        crTipLayout.setVisibility(VISIBLE);
        crTipView.setText(content);
        // Swaps the card's white background for the tip drawable; hideCrTip sets white back.
        setBackground(getContext().getResources().getDrawable(R.drawable.bg_cr_content));
    }

    /** Hides the tip strip and restores the plain background that setShowCrTip replaced. */
    public void hideCrTip() {
        crTipLayout.setVisibility(GONE);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * A null or empty title is ignored, so the text set earlier stays.
     */
    public void setTitle(String title) {
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }
}
