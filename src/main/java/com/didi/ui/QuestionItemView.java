/*
 * Builds an expandable question row: a 1dp divider, then a title row with a question-mark icon, a
 * bold title and an arrow, and below it a description that starts hidden. A tap anywhere on the
 * view shows or hides the description, turns the arrow through ArrowAnimator and sends a tracking
 * event. In right-to-left layouts the title row is mirrored by choosing left and right rules by
 * hand. The constructor sets vertical orientation, then initLayout adds the divider, title row and
 * description in that order, and only then the click listener that uses them.
 */
package com.didi.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.image.DimensionUtil;

import app.image.RtlUtils;
import com.didi.util.ServingOmegaUtil;
import com.didiglobal.R;
import com.didiglobal.driver.core.support.util.SystemUtil2;
import com.didiglobal.ui.text.GlobalTextView;

public class QuestionItemView extends LinearLayout {

    private ImageView arrowView;

    private GlobalTextView titleView;

    private GlobalTextView descView;

    /**
     * Starts false to match the hidden description. Only the click handler changes it, so it
     * always tracks what is on screen.
     */
    private boolean expanded;

    public QuestionItemView(Context context) {
        this(context, null);
    }

    /**
     * The description is the last child, so it sits under the title row and stays GONE until the
     * first tap.
     */
    private void initDesc(Context context) {
        descView = new GlobalTextView(context);
        LinearLayout.LayoutParams rlp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Left margin is 17 + 25.5 = 42.5dp, right is 17 + 11.5 = 28.5dp, bottom is 17dp. These
        // are fixed left and right values that do not swap for right-to-left.
        rlp2.setMargins(DimensionUtil.dpToPx(context, 17 + 25.5f), 0, DimensionUtil.dpToPx(context, 17 + 11.5f), DimensionUtil.dpToPx(context, 17));
        descView.setLayoutParams(rlp2);
        descView.setCompoundDrawablePadding(DimensionUtil.dpToPx(context, 8.5f));
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descView.setTextColor(context.getResources().getColor(R.color.color_888888));
        addView(descView);
        descView.setVisibility(GONE);
    }

    private void initTitleRow(Context context) {

        RelativeLayout titleRow = new RelativeLayout(context);
        titleRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(titleRow);

        ImageView qMark = new ImageView(context);
        qMark.setId(R.id.v_mark);
        RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 14), DimensionUtil.dpToPx(context, 17));
        rlp3.addRule(RelativeLayout.CENTER_VERTICAL);
        qMark.setImageDrawable(SystemUtil2.getDrawableById(R.drawable.icon_question_mark));

        // Left and right rules are chosen by hand from RtlUtils.isRtl() instead of using start and
        // end rules, so the mark, arrow and title must all follow the same branch.
        if (RtlUtils.isRtl()) {
            rlp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlp3.setMargins(0, 0, DimensionUtil.dpToPx(context, 17 + 3), 0);
        } else {
            // With no alignment rule a RelativeLayout child sits at the left, so in left-to-right
            // only the 20dp left margin is needed.
            rlp3.setMargins(DimensionUtil.dpToPx(context, 17 + 3), 0, 0, 0);
        }
        qMark.setLayoutParams(rlp3);
        titleRow.addView(qMark);


        arrowView = new ImageView(context);
        arrowView.setId(R.id.v_question_arrow);
        rlp3 = new RelativeLayout.LayoutParams(
                DimensionUtil.dpToPx(context, 10), DimensionUtil.dpToPx(context, 10));

        // The arrow always goes on the side opposite the mark, with 20dp of space from that edge.
        if (RtlUtils.isRtl()) {
            rlp3.addRule(RelativeLayout.CENTER_VERTICAL);
            rlp3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rlp3.setMargins(DimensionUtil.dpToPx(context, 17 + 3), 0, 0, 0);
        } else {
            rlp3.addRule(RelativeLayout.CENTER_VERTICAL);
            rlp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlp3.setMargins(0, 0, DimensionUtil.dpToPx(context, 17 + 3), 0);
        }
        arrowView.setLayoutParams(rlp3);
        arrowView.setImageResource(R.drawable.icon_arrow_p);
        titleRow.addView(arrowView);


        titleView = new GlobalTextView(context);
        titleView.setId(R.id.v_text);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins are 8.5dp left, 17dp top, 20dp right and 17dp bottom. The 17dp top and bottom
        // set the height of the row.
        rlp.setMargins(DimensionUtil.dpToPx(context, 8.5f), DimensionUtil.dpToPx(context, 17),
                DimensionUtil.dpToPx(context, 17 + 3), DimensionUtil.dpToPx(context, 17));

        if (RtlUtils.isRtl()) {
            // Either way the title fills the space between the mark and the arrow, so their ids
            // must be set before this rule is resolved.
            rlp.addRule(RelativeLayout.LEFT_OF, R.id.v_mark);
            rlp.addRule(RelativeLayout.RIGHT_OF, R.id.v_question_arrow);
        } else {
            rlp.addRule(RelativeLayout.LEFT_OF, R.id.v_question_arrow);
            rlp.addRule(RelativeLayout.RIGHT_OF, R.id.v_mark);
        }


        titleView.setLayoutParams(rlp);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(context.getResources().getColor(R.color.color_333333));
        titleRow.addView(titleView);
    }

    private void initLayout(Context context) {
        // Added first, so the 1dp line is drawn at the top of every item, above its title row.
        View divider = new View(context);
        divider.setBackgroundColor(getResources().getColor(R.color.color_F7F9FA));

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                DimensionUtil.dpToPx(context, 1));
        rlp.addRule(RelativeLayout.BELOW, R.id.v_text);
        divider.setLayoutParams(rlp);
        addView(divider);

        initTitleRow(context);
        initDesc(context);

        // Set last because the handler uses descView and arrowView, which must already exist.
        setClickListener();

    }

    /**
     * LinkMovementMethod makes link spans in desc respond to taps. This call does not change
     * whether the description is visible.
     */
    public void setDesc(CharSequence desc) {
        descView.setText(desc);
        descView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public QuestionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        initLayout(context);
    }

    private void setClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips expanded and changes the description's visibility and the arrow
                // animation together, so the three stay in step.
                if (expanded) {
                    expanded = false;
                    descView.setVisibility(GONE);
                    ArrowAnimator.collapse(arrowView);
                } else {
                    expanded = true;
                    descView.setVisibility(VISIBLE);
                    ArrowAnimator.expand(arrowView);
                }

                // Sent on both expand and collapse, always with the same argument.
                ServingOmegaUtil.trackCancelResultFaqUnfoldClick("child");

            }
        });

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
