/*
 * Draggable floating ball that turns raw touch events into FloatViewTouchCallback calls. Each
 * event's raw screen point is recorded and moves are reported as deltas. After a 500 ms hold, it
 * shows a delete area and reports whether the finger is within 100 dp of the bottom-right corner.
 * On release a short, still press counts as a click, and a long press released near that corner
 * turns the switch off. The delete area is then hidden and an edge snap requested. The image
 * setters pick what the single child ImageView shows.
 */
package com.didiglobal.driverfloatingwindows.floatview;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.didiglobal.driverfloatingwindows.R;

import app.device.DensityUtil;
import app.device.DisplayMetricsHelper;

import app.screen.ScreenHelper;

import app.touch.FloatViewTouchCallback;

import app.overlay.FloatCardLogger;

public class DriverFloatView extends RelativeLayout {

    private ImageView floatImageView;
    /**
     * This uses the display's own width and height rather than the alternate sizing.
     */
    public DriverFloatView(Context context){
        this(context,false);
    }

    private FloatViewTouchCallback touchCallback;
    // 控件的宿主Activity
    private Context context;
    // 悬浮球图标大小
    private int sizePixel;
    // 屏幕宽
    private int screenWidth;
    // 屏幕高
    private int screenHeight;
    // 最终判断是否为点击的踢安全距离
    private int touchSlop;

    //当前触摸点距离左上角的距离
    private float lastRawX = -1, lastRawY = -1;
    // 按下时的x
    private float pressRawX = -1;
    // 按下时的y
    private float pressRawY = -1;
    /**
     * Raw screen point of the current event. It is written first in every onTouchEvent and read by
     * notifyPositionChanged, isNearCorner and isWithinClickSlop.
     */
    private float rawTouchX;
    private float rawTouchY;
    // 按下的时间，用于判断长按
    private long pressTime = -1;
    /**
     * -1 marks each image resource as not set, and setFloatViewEnable leaves the image alone when
     * the matching one is -1.
     */
    @DrawableRes
    private int normalImageRes = -1;
    @DrawableRes
    private int pressedImageRes = -1;
    @DrawableRes
    private int disabledImageRes = -1;

    /**
     * When true, width is the larger and height the smaller of ScreenHelper's two measures, so the
     * corner test uses landscape-shaped bounds.
     */
    private boolean useAltScreenSize = false;

    public DriverFloatView(Context context, boolean useAltScreenSizeMode) {
        super(context);
        setClickable(true);
        // initView must run first, because it sets the context field that isNearCorner later
        // reads.
        initView(context);
        useAltScreenSize = useAltScreenSizeMode;
        if (useAltScreenSize) {
            screenWidth = ScreenHelper.INSTANCE.getMaxHeight(context);
            screenHeight = ScreenHelper.INSTANCE.getMinHeight(context);
        } else {
            screenWidth = DisplayMetricsHelper.getDisplayWidth(context);
            screenHeight = DisplayMetricsHelper.getDisplayHeight(context);
        }

        // The slop is 5 dp converted to pixels. A press that moves this far or more on either axis
        // is no longer a click.
        touchSlop = DensityUtil.dpToPx(context, 5);
    }

    private int getNormalFloatImageRes() {
        return -1 == normalImageRes ? R.drawable.ic_high_parking_prepare_warning_circle : normalImageRes;
    }

    /**
     * Re-reads the screen size on each call, then takes the rounded straight-line distance from
     * the touch point to the bottom-right corner. Example: on a 1080x2340 screen, a touch at
     * (1000, 2300) gives xx 80 and yy 40, and sqrt(8000) is about 89.4, rounded to 89 px.
     */
    private boolean isNearCorner() {
        if (useAltScreenSize) {
            screenWidth = ScreenHelper.INSTANCE.getMaxHeight(context);
            screenHeight = ScreenHelper.INSTANCE.getMinHeight(context);
        } else {
            screenWidth = DisplayMetricsHelper.getDisplayWidth(context);
            screenHeight = DisplayMetricsHelper.getDisplayHeight(context);
        }
        int xx = (int) (screenWidth - rawTouchX);
        int yy = (int) (screenHeight - rawTouchY);
        // 计算四舍五入到个位的整数
        double distance = (int) (Math.sqrt((double) (((xx) * (xx)) + ((yy) * (yy)))) + 0.5);
        //距右下角小于 100dp 认为靠近角落
        return (int) distance < DensityUtil.dpToPx(context, 100);
    }

    /**
     * Example: with a 15 px slop, pressing at (100, 100) and releasing at (110, 104) is a click,
     * but releasing at (100, 116) is not.
     */
    private boolean isWithinClickSlop() {
        // The press point must have been recorded first. After that, both axes must stay within
        // the slop to count as a click.
        return -1 != pressRawX && -1 != pressRawY
                && (Math.abs(rawTouchX - pressRawX) < touchSlop
                && Math.abs(rawTouchY - pressRawY) < touchSlop);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    private void initView(Context mContext) {
        this.context = mContext;
        floatImageView = new ImageView(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        floatImageView.setLayoutParams(params);
        addView(floatImageView);
    }

    /**
     * The delta runs from the previous MOVE point to the current one, truncated toward zero. For
     * example, last (100.7, 200) and now (110.2, 195) give (9, -5).
     */
    private void notifyPositionChanged() {
        int xx = (int) (rawTouchX - lastRawX);
        int yy = (int) (rawTouchY - lastRawY);

        if (touchCallback != null) {
            touchCallback.onFloatMoved(xx, yy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 将当前拖动坐标保存起来
        rawTouchX = event.getRawX();
        rawTouchY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下的时候
                // 设置按下的时间
                pressTime = System.currentTimeMillis();
                floatImageView.setAlpha(0.6f);
                pressRawX = event.getRawX();
                pressRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // This is skipped on the first MOVE after DOWN, because no previous MOVE point
                // exists yet, so movement from the press point itself is never reported.
                if ((-1 != lastRawX) && (-1 != lastRawY)) {
                    notifyPositionChanged();
                }
                //如果按下的时间不等于-1(即按下的时间不为空)，同时如果按下不是那么短的话
                if (pressTime != -1) {
                    //按下去的时候如果没有弹起来，通过一个计算时间来判断是否长按
                    if (System.currentTimeMillis() - pressTime >= 500) {//500毫秒认为是长按
                        // Once 500ms have passed, showDeleteArea and onDeleteAreaHover fire again on
                        // every MOVE event until the finger lifts, not just once.
                        if (touchCallback != null) {
                            touchCallback.showDeleteArea();
                            if (isNearCorner()) {
                                touchCallback.onDeleteAreaHover(true);
                            } else {
                                touchCallback.onDeleteAreaHover(false);
                            }
                        }
                    }
                }
                // 记录本地
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();

                break;
            case MotionEvent.ACTION_UP://松开手指
                if ((-1 != lastRawX) && (-1 != lastRawY)) {
                    notifyPositionChanged();
                }
                // 清掉记录
                lastRawX = -1;
                lastRawY = -1;
                //按下时间有效时，按时长区分短按与长按
                if (-1 != pressTime) {
                    // 计算按下的时间
                    long pressedTimeSSS = System.currentTimeMillis() - pressTime;
                    FloatCardLogger.logDebug("ACTION_UP pressedTimeSSS = " + pressedTimeSSS);
                    // A short press lies strictly between 10 and 300 ms. A press of 10 ms or less,
                    // or of 300 to 499 ms, triggers neither the click nor the long-press action.
                    if (pressedTimeSSS > 10 && pressedTimeSSS < 300) {//短按事件
                        final boolean isNeedCallClicked = isWithinClickSlop();
                        if (isNeedCallClicked) {
                            if (null != touchCallback) {
                                touchCallback.onFloatClicked();
                            } else {
                                FloatCardLogger.logDebug("mFloatViewTouchCallback = " + touchCallback);
                            }
                        } else {
                            FloatCardLogger.logDebug("ACTION_UP isNeedCallClicked = " + isNeedCallClicked);
                        }
                    } else if (pressedTimeSSS >= 500) {//长按事件
                        // This uses the release point, so letting go within 100 dp of the
                        // bottom-right corner after a long press reports the switch as off.
                        if (isNearCorner()) {
                            // 结束长按行为
                            if (null != touchCallback) {
                                touchCallback.onFloatSwitchChanged(false);
                            }
                        }
                    }
                } else {
                    FloatCardLogger.logDebug("ACTION_UP pressedTime == -1");
                }
                // hideDeleteArea and onSnapToEdge are called on every UP, whichever branch the press
                // took above.
                if (null != touchCallback) {
                    touchCallback.hideDeleteArea();
                    touchCallback.onSnapToEdge();
                }
                floatImageView.setAlpha(1f);
                // 清空数据
                pressTime = -1;
                break;
        }
        // Because the view is clickable, super consumes the DOWN, which keeps the gesture's MOVE
        // and UP events coming to this view.
        return super.onTouchEvent(event);
    }

    /**
     * Swaps between the stored normal and disabled images. If the matching resource was never set,
     * the current image stays.
     */
    public void setFloatViewEnable(boolean enable) {
        if (null == floatImageView) {
            return;
        }
        if (enable) {
            if (-1 != normalImageRes) {
                floatImageView.setImageResource(normalImageRes);
            }
        } else {
            if (-1 != disabledImageRes) {
                floatImageView.setImageResource(disabledImageRes);
            }
        }
    }

    public void setNormalFloatImage(@DrawableRes int res) {
        normalImageRes = res;
        if (null != floatImageView) {
            floatImageView.setImageResource(res);
        }
    }

    /**
     * This only stores the id; the image appears on the next setFloatViewEnable(false).
     */
    public void setFloatImageUnableRes(int res) {
        disabledImageRes = res;
    }

    /**
     * Gives the child a fixed square of sizePixel px in place of WRAP_CONTENT.
     */
    public void setSizePixel(int sizePixel) {
        this.sizePixel = sizePixel;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sizePixel, sizePixel);
        floatImageView.setLayoutParams(params);
        floatImageView.requestLayout();
    }

    public int getSizePixel() {
        return sizePixel;
    }public void setTouchCallback(FloatViewTouchCallback mFloatViewTouchCallback) {
        // The callback may stay null. Every use checks for null, so without one a gesture only
        // changes alpha and internal state.
        this.touchCallback = mFloatViewTouchCallback;
    }
    public void setPressedFloatImage(@DrawableRes int res) {
        pressedImageRes = res;
    }
}
