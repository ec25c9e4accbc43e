/*
 * Draws a horizontal five-stop selector from an inflated layout and turns taps and drags into a
 * chosen index. The selector is built from labels, track segments, marker dots, a fill line and a
 * draggable cursor. Each onLayout pass reads the track and cursor bounds, computes one x
 * coordinate per stop into positions, and places labels, segments and dots from those coordinates.
 * It then repaints either the reset look or the selected state. A tap on the track, or releasing
 * the dragged cursor, picks the stop nearest the touch and slides the cursor there with a short
 * translate animation. onSlideFinished then repaints and, for touch-driven selections, reports the
 * index to selectionListener; stops below startIndex cannot be selected and keep bright labels.
 */
package com.didiglobal.driver.ui.slider;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.ui.DidiTextView;
import com.didiglobal.driver.R;

import listener.SlideSwitchListener;
import app.core.log.DriverLogger;
import app.ui.util.ScreenUtil;

import java.util.ArrayList;

public class SlideSwitchBar extends LinearLayout {

    /**
     * Both constructors inflate and bind every child view at once, so setSelectorStart and
     * setSmallLayout can be called right after construction.
     */
    public SlideSwitchBar(Context context) {
        super(context);
        initView();
    }

    public SlideSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Writes into the view's existing LayoutParams and reassigns them so the change takes effect
     * on the next layout pass; the view must already carry LayoutParams.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    private void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * Switches the bar to its compact look: smaller text, resized end pieces and dots, and a
     * square cursor of smallSize. It also sets a new edgeMargin, which shifts every position
     * computed on the next layout.
     */
    public void setSmallLayout() {
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                // The size is given in raw pixels, so it is not scaled by the user's font setting.
                labels.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, 15f);
            }
        }
        setViewHeight(leftLayout, largeSize);
        if (segments != null) {
            for (int i = 0; i < segments.size(); i++) {
                // The first segment gets the start drawable, the last is narrowed to 17dp with the
                // end drawable, and all others use the middle drawable.
                if (i == 0) {
                    segments.get(i).setBackgroundResource(R.drawable.widget_slector_track_start);
                } else if (i == segments.size() - 1) {
                    setViewWidth(segments.get(i), ScreenUtil.dpToPx(17f));
                    segments.get(i).setBackgroundResource(R.drawable.widget_slector_track_end);
                } else {
                    segments.get(i).setBackgroundResource(R.drawable.widget_slector_track_segment);
                }
            }
        }
        if (yellowLine != null) {
            setViewHeight(yellowLine, (int) getContext().getResources().getDimension(R.dimen.wsb_cursor_content_size));
            yellowLine.setBackgroundResource(R.drawable.widget_slector_bar_line_bg);
        }
        setViewHeight(endLayout, largeSize);
        if (dots != null) {
            for (int i = 0; i < dots.size(); i++) {
                View v = dots.get(i);
                // Only RelativeLayout dots have their first child resized. The first dot of any
                // other type returns from the whole method, which skips the cursor sizing, line
                // params, padding and edgeMargin steps below.
                if (v instanceof RelativeLayout) {
                    setViewWidth(((RelativeLayout) v).getChildAt(0), largeSize);
                    if (i == dots.size() - 1) {
                        setViewWidth(v, largeSize);
                    }
                } else {
                    return;
                }
            }
        }

        if (cursor != null) {
            setViewHeight(cursor, smallSize);
            setViewWidth(cursor, smallSize);
        }

        // Rebuilds the line's params as RelativeLayout params copied from the current ones. It
        // keeps the top and bottom margins, zeroes left and right, and centers vertically; -1 is
        // RelativeLayout's TRUE for addRule.
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(yellowLine.getLayoutParams());
        lParams.setMargins(0, lParams.topMargin, 0, lParams.bottomMargin);
        lParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        yellowLine.setLayoutParams(lParams);

        // Half the size difference between cursor and end pieces, floored at 0. Example: smallSize
        // 40 and largeSize 30 give 5px of right padding; a cursor smaller than the ends gives 0.
        int orgMargin = (smallSize - largeSize) / 2;
        orgMargin = orgMargin > 0 ? orgMargin : 0;
        leftLayout.setPadding(0, 0, orgMargin, 0);
        endLayout.setPadding(0, 0, orgMargin, 0);

        // Half the cursor width now drives leftEdgeOf, the last label's offset and rightBound on
        // the next layout.
        edgeMargin = smallSize / 2;
    }

    /** 依据positions重新布局滑动选择条上的项目 */
    private void relayout() {
        // All three steps read positions, so this must run after computePositions.
        layoutLabels();
        layoutSegments();
        layoutDots();
    }

    /** 布局Dots标识的位置  */
    private void layoutDots() {
        // Dots are moved only in two-item mode; otherwise they keep the placement from the
        // inflated layout.
        if (itemCount != 2) {
            return;
        }
        for (int i = 0; i < itemCount; i++) {
            View v = dots.get(i);
            v.setClickable(false);
            v.setFocusable(false);
            v.setClickable(false);
            v.setFocusable(false);
            int right = leftEdgeOf(positions[i]);
            if (i != 0) {
                // Dots after the first are nudged 2dp right of their stop's left edge.
                right += ScreenUtil.dpToPx(2f);
            }
            v.layout(right, v.getTop(),
                    right + v.getWidth(), v.getBottom());
        }
    }

    /** 布局选择条上的每一条文字   */
    private void layoutLabels() {
        for (int i = 0; i < itemCount; i++) {
            TextView label = (TextView) labels.get(i);
            label.setClickable(false);
            label.setFocusable(false);
            // 2项:居中;多项:首项靠左,末项靠右,其余居中
            if (itemCount == 2) {
                label.layout(positions[i] - label.getWidth() / 2, label.getTop(),
                        positions[i] + label.getWidth() / 2, label.getBottom());
            } else if (i == 0) {
                int left = leftEdgeOf(positions[i]);
                label.layout(left, label.getTop(),
                        left + label.getWidth(), label.getBottom());
            } else if (i == itemCount - 1) {
                int left;
                if (compactMode) {
                    left = positions[i] - label.getWidth() / 2;
                } else {
                    // The right edge lands edgeMargin/2 past the stop. Example: position 480,
                    // width 60 and edgeMargin 40 give left 440 and right 500.
                    left = positions[i] - label.getWidth() + edgeMargin / 2;
                }
                label.layout(left, label.getTop(),
                        left + label.getWidth(), label.getBottom());
            } else {
                label.layout(positions[i] - label.getWidth() / 2, label.getTop(),
                        positions[i] + label.getWidth() / 2, label.getBottom());
            }
        }
    }

    /** 布局两项之间的分隔条 */
    private void layoutSegments() {
        if (itemCount != 2) {
            return;
        }
        for (int i = 0; i < itemCount; i++) {
            View segment = segments.get(i);
            segment.setClickable(false);
            segment.setFocusable(false);
            segment.setClickable(false);
            segment.setFocusable(false);
            int left = leftEdgeOf(positions[i]);
            int right = left + segment.getWidth();
            if (i == 0) {
                // The first segment is stretched from stop 0's left edge to stop 1's left edge,
                // bridging the whole gap between the two stops.
                right = leftEdgeOf(positions[i + 1]);
            }
            segment.layout(left, segment.getTop(),
                    right, segment.getBottom());
        }
    }

    /** 计算positions坐标, 调用前需要确定itemCount 选择项数  */
    private void computePositions() {
        int trackWidth; // 可选轨道的总宽度
        if (compactMode) {
            // Compact mode trims half a cursor plus half an end piece instead of a full cursor
            // width. Example: track 0..500 with a 40px cursor gives 460 in normal mode.
            trackWidth = trackRight - trackLeft - cursor.getWidth() / 2 - largeSize / 2;
        } else {
            trackWidth = trackRight - trackLeft - cursor.getWidth();
        }

        int width2Terms = ScreenUtil.dpToPx(130f);

        if (itemCount == 2) {
            // 2项情况,特殊处理:两边排除一定范围,两项宽度固定
            int rangeRemoved = (trackWidth - width2Terms) / 2;
            minX = edgeMargin + rangeRemoved;
            rightBound = minX + width2Terms + cursor.getWidth() / 2;;
        } else {
            if (!compactMode) {
                minX = cursor.getWidth() / 2;
            } else {
                minX = largeSize / 2;
            }
            // rightBound is the largest allowed cursor right edge. Example: trackRight 500, cursor
            // 40 and edgeMargin 40 give 480.
            rightBound = trackRight + cursor.getWidth() / 2 - edgeMargin;
        }

        int segmentWidth;  // 两项之间的分隔距离
        if (itemCount == 2) {
            segmentWidth = width2Terms;
        } else {
            // Integer division drops the remainder. Example: 460 / 4 = 115 gives stops 20, 135,
            // 250, 365 and 480 when minX is 20.
            segmentWidth = trackWidth / (itemCount - 1);
        }

        positions[0] = minX;
        for (int i = 1; i < itemCount; i++) {
            positions[i] = minX + segmentWidth * i;
        }
    }

    /** 滑动当前选择块到特定位置  */
    private void snapToCursor() {
        // cursorCenter was kept current by clampCursor during the drag, so this selects the stop
        // nearest the release point.
        int index = nearestIndex(cursorCenter);
        selectedIndex = index;
        animateToIndex(index);
    }

    /** 触摸选择特定位置 */
    private void commitTouchAt(int x) {
        int newIndex = nearestIndex(x);
        // Resets cursorCenter to the last reported stop before animating. The animation itself
        // measures from the cursor's current layout box.
        cursorCenter = positions[committedIndex];
        yellowLine.setVisibility(View.VISIBLE);
        cursor.setVisibility(View.VISIBLE);
        animateToIndex(newIndex);
    }

    /** 移动到特定位置 */
    private void animateToIndex(int index) {
        selectedIndex = index;
        playSlideAnimation();
    }

    /** 启动滑动动画 */
    private void playSlideAnimation() {
        slideAnimation = null;
        // toX is the distance from the cursor's laid-out center to the target stop. Example:
        // cursor at 100..140 (center 120) heading to stop 250 gives toX 130.
        int toX = positions[selectedIndex] - (cursor.getLeft() + cursor.getRight()) / 2;
        slideAnimation = new TranslateAnimation(0, toX, 0, 0);
        slideAnimation.setDuration(150);
        // The translation only moves the drawing. onSlideFinished relays the cursor at the target
        // through refreshSelection so its real position matches where the animation stopped.
        slideAnimation.setFillEnabled(true);
        slideAnimation.setInterpolator(new LinearInterpolator());
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                onSlideFinished();
            }
        });
        cursor.startAnimation(slideAnimation);
    }

    /** 将选择游标坐标限定在合理范围内 */
    private void clampCursor() {
        // Keeps the cursor from going left of the startIndex stop or right of rightBound. Example:
        // stop 20, width 40 and a drag to left -5 snap cursorLeft to 0 and cursorRight to 40.
        if (cursorLeft <= positions[startIndex] - cursor.getWidth() / 2) {
            cursorLeft = positions[startIndex] - cursor.getWidth() / 2;
            cursorRight = cursorLeft + cursor.getWidth();
        }
        if (cursorRight >= rightBound) {
            cursorRight = rightBound;
            cursorLeft = cursorRight - cursor.getWidth();
        }
        cursorCenter = (cursorLeft + cursorRight) / 2;
    }

    /** 找到所输入参数x最接近的选择项的索引  */
    private int nearestIndex(int x) {
        // Starts from startIndex and scans all positions entries. Because of <=, a tie goes to the
        // later stop. Example: stops 20 and 136 with x = 78 are both 58 away, so index 1 wins.
        int index = startIndex;
        int minDistance = 65530;
        for (int i = 0; i < positions.length; i++) {
            if (Math.abs(x - positions[i]) <= minDistance) {
                minDistance = Math.abs(x - positions[i]);
                index = i;
            }
        }
        DriverLogger.getInstance().debugMessageWithTag(TAG, ">>> cursor x=" + x + ", index = " + index);
        // Any index below startIndex collapses to startIndex, so locked stops can never be
        // selected.
        if (index >= startIndex && index <= itemCount) {
            return index;
        } else {
            return startIndex;
        }
    }

    /** 返回可点击区域的起始点 */
    private int leftEdgeOf(int x) {
        // Half the edge margin is taken off x and the result is floored at 0. Example: edgeMargin
        // 40 maps x = 20 to 0 and x = 135 to 115.
        if (x - edgeMargin / 2 <= 0) {
            return 0;
        } else {
            return x - edgeMargin / 2;
        }
    }

    /** 对View进行重置  */
    private void resetToStart() {
        // Puts the bar in its idle look with nothing shown as selected.
        hideDots();
        for (int i = 0; i < labels.size(); i++) {
            ((TextView) labels.get(i)).setTextColor(getContext().getResources().getColor(R.color.wsb_text_normal));
        }
        yellowLine.setVisibility(View.INVISIBLE);
        cursor.setVisibility(View.INVISIBLE);
        // The hidden cursor is parked centered on stop 0, so the next slide animation measures its
        // offset from there.
        cursor.layout(positions[0] - cursor.getWidth() / 2, cursor.getTop(),
                positions[0] + cursor.getWidth() / 2, cursor.getBottom());
    }

    /** 拖动游标时根据坐标x更新状态条的UI */
    private void updateForPosition(int x) {
        for (int i = 0; i < itemCount; i++) {
            // Stops below startIndex never show a dot; the others show one once the cursor center
            // x has reached them.
            if (i < startIndex) {
                dots.get(i).setVisibility(View.INVISIBLE);
            } else {
                if (positions[i] <= x) {
                    dots.get(i).setVisibility(View.VISIBLE);
                } else {
                    dots.get(i).setVisibility(View.INVISIBLE);
                }
                // When x equals rightBound - minX, the last dot is forced visible even if x is
                // short of the last stop.
                if (i == itemCount - 1 && x == (rightBound - minX))
                    dots.get(i).setVisibility(View.VISIBLE);
            }
        }

        for (int i = 0; i < itemCount; i++) {
            TextView label = labels.get(i);
            Resources res = getContext().getResources();
            if (x >= positions[i]) {
                label.setTextColor(res.getColor(R.color.wsb_text_bright));
            } else {
                label.setTextColor(res.getColor(R.color.wsb_text_normal));
            }
            if (i == itemCount - 1 && x == (rightBound - minX)) {
                label.setTextColor(res.getColor(R.color.wsb_text_bright));
            }
        }

        // The fill line runs from its left end to x, and the cursor is centered on x, so both
        // follow the finger.
        yellowLine.layout(getYellowLineLeft(), yellowLine.getTop(),
                x, yellowLine.getBottom());
        cursor.layout(x - cursor.getWidth() / 2, cursor.getTop(),
                x + cursor.getWidth() / 2, cursor.getBottom());
    }

    /** 动画结束后刷新选择项的状态 */
    private void refreshSelection() {
        for (int i = 0; i < itemCount; i++) {
            TextView label = labels.get(i);
            Resources res = getContext().getResources();
            // Locked stops and every stop up to selectedIndex get the bright color; the rest get
            // the normal color.
            if (i < startIndex) {
                label.setTextColor(res.getColor(R.color.wsb_text_bright));
            } else if (i <= selectedIndex) {
                label.setTextColor(res.getColor(R.color.wsb_text_bright));
            } else {
                label.setTextColor(res.getColor(R.color.wsb_text_normal));
            }
        }

        for (int i = 0; i < itemCount; i++) {
            if (i < startIndex) {
                dots.get(i).setVisibility(View.INVISIBLE);
            } else if (i <= selectedIndex) {
                dots.get(i).setVisibility(View.VISIBLE);
            } else {
                dots.get(i).setVisibility(View.INVISIBLE);
            }
        }

        // The line and cursor are placed at the selected stop using real layout, which replaces
        // the temporary animation offset.
        yellowLine.layout(getYellowLineLeft(), yellowLine.getTop(),
                positions[selectedIndex], yellowLine.getBottom());
        cursor.layout(positions[selectedIndex] - cursor.getWidth() / 2, cursor.getTop(),
                positions[selectedIndex] + cursor.getWidth() / 2, cursor.getBottom());

        // The cursor is hidden only when the selection sits below startIndex.
        if (selectedIndex >= startIndex) {
            cursor.setVisibility(View.VISIBLE);
        } else {
            cursor.setVisibility(View.INVISIBLE);
        }
    }

    /** 动画结束 */
    private void onSlideFinished() {
        cursorLeft = positions[selectedIndex] - cursor.getWidth() / 2;
        cursorRight = cursorLeft + cursor.getWidth();
        // Uses cursorWidth captured in onLayout rather than the live cursor width.
        cursorCenter = cursorLeft + cursorWidth / 2;
        refreshSelection();
        // The listener is called only when a touch set dragging and a listener exists.
        // committedIndex records the last index reported, which commitTouchAt later reads.
        if (dragging && selectionListener != null) {
            if (selectedIndex > -1) {
                selectionListener.onItemSelected(selectedIndex);
                committedIndex = selectedIndex;
            }
        }
    }

    /** 隐藏所有标识点 */
    private void hideDots() {
        for (View v : dots) {
            if (v != null) {
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** 获取进度条左端的坐标 */
    private int getYellowLineLeft() {
        if (itemCount == 2) {
            return leftEdgeOf(positions[0]);
        } else {
            return yellowLine.getLeft();
        }
    }

    /** 初始化視圖和事件監聽器 */
    private void initView() {

        // Inflates the layout as children of this view, so the findViewById calls below search the
        // inflated layout.
        inflate(getContext(), R.layout.layout_slide_switch, this);

        // List order defines the stop order: entry i of labels, segments and dots all belong to
        // stop i.
        labels = new ArrayList<>();
        labels.add((DidiTextView) findViewById(R.id.tv1_status_bar));
        labels.add((DidiTextView) findViewById(R.id.tv3_status_bar));
        labels.add((DidiTextView) findViewById(R.id.tv4_status_bar));
        labels.add((DidiTextView) findViewById(R.id.tv5_status_bar));
        labels.add((DidiTextView) findViewById(R.id.tv6_status_bar));

        segments = new ArrayList<>();
        segments.add(findViewById(R.id.view1_status_bar));
        segments.add(findViewById(R.id.view2_status_bar));
        segments.add(findViewById(R.id.view3_status_bar));
        segments.add(findViewById(R.id.view4_status_bar));
        segments.add(findViewById(R.id.view5_status_bar));
        leftLayout = (LinearLayout) findViewById(R.id.rl_status_bar_left);

        dots = new ArrayList<>();
        dots.add(findViewById(R.id.rl_gray_layout));
        dots.add(findViewById(R.id.iv_gray_1));
        dots.add(findViewById(R.id.iv_gray_2));
        dots.add(findViewById(R.id.iv_gray_3));
        dots.add(findViewById(R.id.rl_status_black_layout));

        trackLayout = (LinearLayout) findViewById(R.id.ll_status_bar);
        // Taps anywhere on the track go to trackTouchListener, while drags on the cursor itself go
        // to cursorTouchListener.
        trackLayout.setOnTouchListener(trackTouchListener);
        yellowLine = (ImageButton) findViewById(R.id.status_line);
        yellowLine.setClickable(false);
        yellowLine.setFocusable(false);
        endLayout = (LinearLayout) findViewById(R.id.rl_lighten_layout);

        cursor = (ImageView) findViewById(R.id.ib_drag_bar_btn);
        cursor.setClickable(true);
        cursor.setOnTouchListener(cursorTouchListener);

        // These dimension resources replace the field defaults before any layout runs.
        largeSize = (int) getContext().getResources().getDimension(R.dimen.wsb_status_bar_size);
        smallSize = (int) getContext().getResources().getDimension(R.dimen.wsb_status_bar_cursor_size);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are read after super.onLayout has placed the children, so computePositions sees
        // the current track and cursor sizes.
        trackLeft = trackLayout.getLeft();
        trackRight = trackLayout.getRight();
        cursorLeft = cursor.getLeft();
        cursorRight = cursor.getRight();
        cursorCenter = (cursorLeft + cursorRight) / 2;
        cursorWidth = cursor.getRight() - cursor.getLeft();

        computePositions();
        relayout();
        // A selection below startIndex resets the bar; any other selection is redrawn at its stop.
        if (selectedIndex < startIndex) {
            resetToStart();
        } else {
            refreshSelection();
        }
    }

    /** 设置起始选项的索引  */
    public void setSelectorStart(int index) {
        // The index is clamped to 0..initialCount-1. Example: 7 becomes 4 and -2 becomes 0.
        if (index < 0) {
            index = 0;
        } else if (index >= initialCount) {
            index = initialCount - 1;
        }
        startIndex = index;
        if (startIndex > 0) {
            // compactMode is set only here and never cleared, so a later call with 0 leaves it on.
            compactMode = true;
        }
        // Segments before the start stop are thickened to the line height and painted with the
        // start drawable.
        if (startIndex > 0 && segments != null && segments.size() > 0) {
            for (int i = 0; i < startIndex; i++) {
                View v = segments.get(i);
                setViewHeight(v, (int) getContext().getResources().getDimension(R.dimen.wsb_cursor_content_size));
                v.setBackgroundResource(R.drawable.widget_slector_track_start);
            }
        }
    }


    /** 选择完成后的回调 */
    private SlideSwitchListener selectionListener;
    /**
     * Holds the five stop labels in stop order.
     */
    private ArrayList<DidiTextView> labels;
    private ArrayList<View> segments;
    private LinearLayout leftLayout;
    private ArrayList<View> dots;
    /**
     * The track receives taps, and its bounds define trackLeft and trackRight.
     */
    private View trackLayout;  // 选择条轨道
    private ImageButton yellowLine; // 进度条
    private LinearLayout endLayout;
    private ImageView cursor;

    /**
     * Bounds every loop over stops. It must not exceed initialCount, since positions and the view
     * lists hold five entries.
     */
    private int itemCount = 5; // 选择项目总数量
    private final int initialCount = 5; // 未调用前项目总数
    /**
     * Starts at 20dp and is replaced by half the cursor size in setSmallLayout.
     */
    private int edgeMargin = ScreenUtil.dpToPx(20f); // 轨道两端留出的空余距离
    private int trackLeft; // 选择条轨道的坐标
    private int trackRight;
    private int cursorLeft; // 选择条滑块的坐标
    private int cursorRight;
    private int cursorCenter; // 选择条滑块的中心
    private int cursorWidth; // 选择条滑块的宽度
    /**
     * Initialized from edgeMargin, which works because field initializers run in declaration
     * order; computePositions overwrites it.
     */
    private int minX = edgeMargin; // 选择位置的坐标起始点(角标)
    private int rightBound; // 选择位置的坐标结束点(角标)
    /**
     * Placeholders; initView replaces both from dimension resources.
     */
    private int smallSize = 28;
    private int largeSize = 0;
    /**
     * The length is fixed at initialCount, and nearestIndex scans every entry.
     */
    private int[] positions = new int[initialCount]; // 每个选择项的位置,是一个数组(i=0...)
    private int selectedIndex = 0; // 选择项索引
    /**
     * Last index passed to the listener; commitTouchAt reads it.
     */
    private int committedIndex = 0;
    /**
     * Set true by any ACTION_DOWN on the track or cursor; onSlideFinished checks it before
     * notifying the listener.
     */
    private boolean dragging = false; // 是否由用户触摸触发
    private Animation slideAnimation;
    private int startIndex = 0; // 开始选项的索引
    private boolean compactMode = false;

    private static final String TAG = "SlideSwitchBar";


    /** 整个选择块的初始点击回调 */
    private OnTouchListener trackTouchListener = new OnTouchListener() {
        // Keeps the down position between ACTION_DOWN and ACTION_UP for this listener.
        int pressX;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 点击或者滑动了选择块中
                    dragging = true;
                    // Stops a scrolling parent from taking over the gesture until ACTION_UP
                    // releases it.
                    trackLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    pressX = (int) event.getX();
                    // Clamps the tap to the selectable range [minX, rightBound].
                    if (pressX < minX) {
                        pressX = minX;
                    }
                    if (pressX > rightBound) {
                        pressX = rightBound;
                    }
                    break;
                case MotionEvent.ACTION_MOVE: // 滑动选项,没有实际效果
                    trackLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP: // 点击某个选项
                    trackLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    // The commit uses the down position, so finger movement before release is
                    // ignored.
                    commitTouchAt(pressX);
                    break;
            }
            // Returning true consumes ACTION_DOWN, which keeps the MOVE and UP events coming to
            // this listener.
            return true;
        }
    };

    /** 拖动选择游标时的回调 */
    private OnTouchListener cursorTouchListener = new OnTouchListener() {
        private int pressX;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 初始点击的范围
                    dragging = true;
                    trackLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    cursor.setVisibility(View.VISIBLE);
                    // Raw screen x is used because the cursor moves under the finger, which would
                    // shift any x measured relative to the cursor itself.
                    pressX = (int) event.getRawX();
                    cursorLeft = v.getLeft();
                    cursorRight = v.getRight();
                    clampCursor();
                    break;
                case MotionEvent.ACTION_MOVE: // 滑动时的范围
                    trackLayout.getParent().requestDisallowInterceptTouchEvent(true);
                    // The offset is measured from the previous event, since pressX is updated at
                    // the end of each move. Example: raw x going from 300 to 312 shifts the cursor
                    // 12px.
                    int offset = (int) event.getRawX() - pressX;
                    cursorLeft = v.getLeft() + offset;
                    cursorRight = v.getRight() + offset;
                    clampCursor();
                    // The line's right end is set to the clamped cursor center.
                    yellowLine.layout(getYellowLineLeft(),
                            yellowLine.getTop(),
                            cursorRight - cursorWidth / 2,
                            yellowLine.getBottom());
                    updateForPosition(cursorCenter);
                    pressX = (int) event.getRawX();
                    break;
                case MotionEvent.ACTION_UP:
                    trackLayout.getParent().requestDisallowInterceptTouchEvent(false);
                    // On release, the cursor snaps to the nearest allowed stop and the result is
                    // reported once the animation ends.
                    snapToCursor();
                    break;
            }
            return true;
        }
    };
}
