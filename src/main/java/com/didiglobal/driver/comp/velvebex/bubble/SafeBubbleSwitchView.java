/*
 * A bubble view that shows a line of text with one of three optional extras: an icon, a single
 * button or a pair of buttons. setBubbleData picks which extras are visible from the bubble type
 * and fills in button text, colour and background. calculateWidth then measures those visible
 * children, sizes the text and buttons, and returns the bubble width. getMatchedHeight reads the
 * line count that calculateWidth set, so the calls should run in that order. Button clicks go to
 * the listener along with the current data and a button index.
 */
package com.didiglobal.driver.comp.velvebex.bubble;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.didiglobal.driver.comp.velvebex.R;
import com.didiglobal.driver.comp.velvebex.SafetyToolkitTracker;
import com.didiglobal.driver.util.ViewTextUtils;

import java.util.List;

import bubble.model.BubbleConfig;
import safety2.BubbleActionListener;
import app.ui.util.ScreenUtil;

/**
 * A RelativeLayout that inflates its children into itself and keeps direct references to them for
 * sizing and filling.
 */
public class SafeBubbleSwitchView extends RelativeLayout {
    private View iconView;
    private TextView singleButton;
    private ViewGroup buttonContainer;
    private TextView leftButton;
    private TextView rightButton;
    private TextView contentView;
    /**
     * Stays null until setButtonClickListener is called, and clicks are ignored while it is null.
     */
    private BubbleActionListener buttonClickListener;

    /**
     * Null until setBubbleData runs, so an early click passes null to the listener.
     */
    private BubbleConfig bubbleData;
    /**
     * Kept so that every width returned by calculateWidth includes the content's start margin.
     */
    private int startMargin;

    public SafeBubbleSwitchView(Context context, int startMargin) {
        super(context);
        initViews(context, startMargin);
    }

    private void initViews(Context context, int startMargin) {
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_bubble_switch_view, this, true);
        contentView = findViewById(R.id.bubble_content);
        // The cast requires the content view's parent in the layout to be a LinearLayout, or it
        // throws ClassCastException.
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        contentParams.setMarginStart(startMargin);
        this.startMargin = startMargin;
        contentView.setLayoutParams(contentParams);

        iconView = findViewById(R.id.icon);
        singleButton = findViewById(R.id.single_button);
        // The single button reports index 0, the same index the left button of a pair reports.
        singleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(bubbleData, 0);
                }
            }
        });
        buttonContainer = findViewById(R.id.double_button_container);
        leftButton = findViewById(R.id.button_left);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(bubbleData, 0);
                }
            }
        });
        rightButton = findViewById(R.id.button_right);
        // The right button of a pair reports index 1.
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(bubbleData, 1);
                }
            }
        });
    }

    // Sizes the content text and buttons to fit the given width and returns the resulting bubble width.
    public int calculateWidth(int parentMaxWidth) {

        // This is the room for text plus extras. For example, with a 1000 px parent, a 40 px
        // margin and a density of 3 (52dp is 156 px), it gives 804.
        int widthWithoutRightMargin = parentMaxWidth - startMargin - ScreenUtil.dpToPx(52);
        // This is the width of the whole text drawn on one line with the view's paint, without
        // padding.
        int contentWidth = (int) contentView.getPaint().measureText(contentView.getText().toString());
        int childWidth = 0;
        if (iconView.getVisibility() == View.VISIBLE) {
            // The icon branch reserves a fixed 12dp.
            childWidth = ScreenUtil.dpToPx(12);
        } else if (singleButton.getVisibility() == View.VISIBLE) {
            // The single button is 24dp plus its text width, and 18dp more when a left drawable is
            // set, as the codeSix type does. That width is fixed on the button, and 10dp of
            // spacing is then added.
            childWidth = ScreenUtil.dpToPx(24)
                    + (int) singleButton.getPaint().measureText(singleButton.getText().toString());
            if (singleButton.getCompoundDrawables()[0] != null) {
                childWidth += ScreenUtil.dpToPx(18);
            }
            ViewGroup.LayoutParams buttonParams = singleButton.getLayoutParams();
            buttonParams.width = childWidth;
            singleButton.setLayoutParams(buttonParams);
            childWidth += ScreenUtil.dpToPx(10);
        } else if (buttonContainer.getVisibility() == View.VISIBLE) {
            // This undoes the 52dp reserve, so the value equals parentMaxWidth minus startMargin.
            // In the double-button case the text gets the full width.
            int availableContentWidth = widthWithoutRightMargin + ScreenUtil.dpToPx(52);

            // Text wider than that row switches to two lines and gets a deeper 8dp bottom padding
            // under the buttons. Otherwise the padding is 3dp.
            if(contentWidth > availableContentWidth){
                contentView.setLines(2);
                buttonContainer.setPadding(0, 0, 0, ScreenUtil.dpToPx(8));
            } else {
                buttonContainer.setPadding(0, 0, 0, ScreenUtil.dpToPx(3));
            }
            ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
            contentParams.width = availableContentWidth;
            contentView.setLayoutParams(contentParams);
            ViewGroup.LayoutParams buttonContainerParams = buttonContainer.getLayoutParams();
            buttonContainerParams.width = availableContentWidth + startMargin;
            buttonContainer.setLayoutParams(buttonContainerParams);

            // The result always equals parentMaxWidth here. For example, 960 + 40 gives 1000.
            return availableContentWidth + startMargin;
        }

        int usedWidth = contentWidth + childWidth;
        // When text and extras fit on one line, the text view is made exactly as wide as its text.
        // For example, 500 px of text plus a 36 px icon is 536, which is no more than 804, so the
        // method returns 576.
        if (usedWidth <= widthWithoutRightMargin) {
            contentView.setLines(1);
            ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
            contentParams.width = contentWidth;
            contentView.setLayoutParams(contentParams);

            return usedWidth + startMargin;
        } else {
            // Text that overflows wraps to two lines. The text width is the space left after the
            // extras and the view's compound padding.
            contentView.setLines(2);

            int paddingWidth = contentView.getCompoundPaddingLeft() + contentView.getCompoundPaddingRight();
            int textWidth = widthWithoutRightMargin - childWidth - paddingWidth;

            // The width is clamped at zero so the layout can still be built, and the four inputs
            // that caused the negative value are sent to the tracker.
            if (textWidth < 0) {
                SafetyToolkitTracker.trackBubbleWidth(widthWithoutRightMargin, contentWidth, childWidth, paddingWidth);
                textWidth = 0;
            }

            // The StaticLayout finds where the text breaks at that width. The view is then
            // narrowed to its first line, so the bubble hugs the wrapped text instead of filling
            // the remaining width.
            StaticLayout staticLayout = ViewTextUtils.createStaticLayout(contentView, textWidth);
            // getLineEnd(0) is the character offset just after the first line, which makes this
            // substring exactly the first line.
            String firstLine = contentView.getText().toString().substring(0, staticLayout.getLineEnd(0));
            // The 3dp taken off the measured first-line width makes the final width slightly
            // smaller than the text.
            contentWidth = (int) contentView.getPaint().measureText(firstLine)
                    - ScreenUtil.dpToPx(3);
            ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
            contentParams.width = contentWidth;
            contentView.setLayoutParams(contentParams);

            return contentWidth + childWidth + startMargin;
        }
    }

    public int getMatchedHeight() {
        // The base height is 50dp. With pairs of buttons it grows by 68dp for two lines or 53dp
        // otherwise. At a density of 3, two lines give 150 + 204 = 354 px.
        int normalHeight = ScreenUtil.dpToPx(50);
        if (buttonContainer.getVisibility() != View.VISIBLE) {
            return normalHeight;
        } else {
            // setLines also sets max lines, so this reads the count that calculateWidth chose.
            return normalHeight + (contentView.getMaxLines() == 2 ? ScreenUtil.dpToPx(68) :
                    ScreenUtil.dpToPx(53));
        }
    }

    /**
     * The data is stored first so that click callbacks see it. A type that matches no branch
     * stores the data and leaves every view as it was.
     */
    public void setBubbleData(BubbleConfig bubbleData) {
        this.bubbleData = bubbleData;

        if (bubbleData.type == SafeBubbleStyle.BubbleKind.codeTwo) {
            contentView.setText(bubbleData.content);

            iconView.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.GONE);
        } else if (bubbleData.type == SafeBubbleStyle.BubbleKind.codeThree) {
            contentView.setText(bubbleData.content);

            iconView.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.GONE);
        } else if (bubbleData.type == SafeBubbleStyle.BubbleKind.codeFour) {
            contentView.setText(bubbleData.content);

            iconView.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.GONE);
            List<BubbleConfig.BubbleButton> buttons = bubbleData.buttons;
            // Button content is applied only when there is exactly one button. Otherwise the
            // button still shows whatever text and style it had before.
            if (buttons != null && buttons.size() == 1) {
                BubbleConfig.BubbleButton btnData = bubbleData.buttons.get(0);
                singleButton.setText(btnData.content);
                // The bgType name selects the style resource. INFO gets the inform background, and
                // any other resource gets the warn background.
                SafeBubbleStyle.Resource resource = SafeBubbleStyle.Resource.fromName(bubbleData.bgType);
                singleButton.setTextColor(resource.buttonColor);
                // The tag holds the button data, but the click callbacks pass bubbleData and an
                // index, not the tag.
                singleButton.setTag(btnData);
                if (resource == SafeBubbleStyle.Resource.INFO) {
                    singleButton.setBackgroundResource(R.drawable.bg_bubble_switch_button_inform);
                } else {
                    singleButton.setBackgroundResource(R.drawable.bg_bubble_switch_button_warn);
                }
            }
        } else if (bubbleData.type == SafeBubbleStyle.BubbleKind.codeFive) {
            contentView.setText(bubbleData.content);
            // Only this type sets the text size to 17sp, and no other branch sets it back.
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            iconView.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            List<BubbleConfig.BubbleButton> buttons = bubbleData.buttons;
            // The pair is shown only when exactly two buttons arrive. Otherwise the container
            // keeps its previous visibility.
            if (buttons != null && buttons.size() == 2) {
                buttonContainer.setVisibility(View.VISIBLE);

                SafeBubbleStyle.Resource resource = SafeBubbleStyle.Resource.fromName(bubbleData.bgType);

                BubbleConfig.BubbleButton btnDataLeft = bubbleData.buttons.get(0);
                leftButton.setText(btnDataLeft.content);
                leftButton.setTextColor(resource.buttonColor);
                leftButton.setTag(btnDataLeft);

                BubbleConfig.BubbleButton btnDataRight = bubbleData.buttons.get(1);
                rightButton.setText(btnDataRight.content);
                rightButton.setTextColor(resource.buttonColor);
                rightButton.setTag(btnDataRight);

                if (resource == SafeBubbleStyle.Resource.INFO) {
                    leftButton.setBackgroundResource(R.drawable.bg_bubble_multi_button_inform);
                    rightButton.setBackgroundResource(R.drawable.bg_bubble_multi_button_inform);
                } else {
                    leftButton.setBackgroundResource(R.drawable.bg_bubble_multi_button_warn);
                    rightButton.setBackgroundResource(R.drawable.bg_bubble_multi_button_warn);
                }
            }
        } else if (bubbleData.type == SafeBubbleStyle.BubbleKind.codeSix) {
            contentView.setText(bubbleData.content);

            iconView.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.GONE);
            List<BubbleConfig.BubbleButton> buttons = bubbleData.buttons;
            if (buttons != null && buttons.size() == 1) {
                BubbleConfig.BubbleButton btnData = bubbleData.buttons.get(0);
                singleButton.setText(btnData.content);
                SafeBubbleStyle.Resource resource = SafeBubbleStyle.Resource.fromName(bubbleData.bgType);
                singleButton.setTextColor(resource.buttonColor);
                singleButton.setTag(btnData);
                // This left drawable is what makes calculateWidth add 18dp to the single button's
                // width.
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_bubble_button_car) ;
                singleButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                if (resource == SafeBubbleStyle.Resource.INFO) {
                    singleButton.setBackgroundResource(R.drawable.bg_bubble_switch_button_inform);
                } else {
                    singleButton.setBackgroundResource(R.drawable.bg_bubble_switch_button_warn);
                }
            }
        }
    }

    /**
     * Returns the last data passed to setBubbleData, or null before the first call.
     */
    public BubbleConfig getData() {
        return bubbleData;
    }

    /**
     * A later call replaces the earlier listener, and passing null stops click delivery.
     */
    public void setButtonClickListener(BubbleActionListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
}
