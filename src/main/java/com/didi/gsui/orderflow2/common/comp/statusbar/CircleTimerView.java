/*
 * Draws a countdown dial: a stroked background ring, a foreground arc that a ValueAnimator sweeps
 * from the top through 360 degrees over duration seconds, and centred text showing elapsed time as
 * m:ss. start2 launches the animator and a once-per-second Handler tick together; the tick counts
 * remainingSeconds down to zero and then calls the FinishListener. setProcess sets duration and
 * angleStep, which both parts read, so it belongs before start2. stop, also run on detach, cancels
 * the animator and removes the pending tick.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.core.log.DriverLogger;

/**
 * 倒计时计时器
 */
public class CircleTimerView extends View {
    private static final String TAG = CircleTimerView.class.getSimpleName();

    public CircleTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTimerView(Context context) {
        super(context);
    }

    /**
     * 控件直径
     */
    private float diameter;

    /**
     * 半径
     */
    private float radius;
    /**
     * Both widths are converted from dp once, during construction, with the display density; the
     * ring width also insets the arc rectangle and the background circle.
     */
    float ringStrokeWidth = dpToPx(4f);
    float arcStrokeWidth = dpToPx(2.5f);
    /**
     * 文字大小
     */
    private float textSize = 16;
    /**
     * 背景颜色
     */
    private int backColor;
    /**
     * 扇形颜色
     */
    private int foreColor;
    /**
     * 文字颜色
     */
    private int textColor = Color.parseColor("#5082FF");
    /**
     * 文字显示内容
     */
    private String timeText = "";
    /**
     * 扇形起始角
     */
    private float startAngle = -90;
    /**
     * 扇形滑过的角度
     */
    private float sweepAngle = 0;
    /**
     * 倒计时时长（秒）
     */
    private long duration = 1;
    /**
     * 每秒刷新的角度
     */
    private float angleStep = 1;
    /**
     * 剩余时长
     */
    private long remainingSeconds;
    /**
     * 步长属性动画，完成扇形的绘制
     */
    ValueAnimator sweepAnimator;
    /**
     * 用于刷新时间
     */
    private Handler handler;
    /**
     * 刷新时间Runnable
     */
    private Runnable tickRunnable;
    /**
     * 倒计时结束的回调
     */
    FinishListener finishListener;

    /**
     * 将剩余时长同步为计时时长并返回
     */
    public long syncProcess(boolean fromCache) {
        // fromCache is not read. Copying the remaining count into duration makes the next start
        // run for what was left: duration 60 with 20 seconds left gives 20, and the next animation
        // and countdown both last 20 seconds, while angleStep keeps its old value.
        duration = remainingSeconds;
        return duration;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 倒计时开始，start2表示不是根据剩余时长，而是根据duration
     *
     * @param finishListener 倒计时结束的监听
     */
    public void start2(FinishListener finishListener) {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "start()");

        // The listener is stored after the timer starts, which works because the first tick is
        // only posted to the handler, not run inline, so it reads the listener once this method
        // has returned.
        startAnimation(0);
        this.finishListener = finishListener;
    }

    /**
     * 清理动画
     */
    public void stop() {
        DriverLogger.getInstance().debugMessageWithTag(TAG, "stop()");

        // Dropping the animator reference lets a later start build a fresh one; remainingSeconds
        // and the shown text keep their values.
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
            sweepAnimator = null;
        }
        if (handler != null && tickRunnable != null) handler.removeCallbacks(tickRunnable);
    }

    /**
     * 启动计时器
     */
    private void startTimer() {
        // Each start builds a new Handler and Runnable; any earlier tick is removed first so only
        // one tick keeps posting.
        if (handler != null && tickRunnable != null) handler.removeCallbacks(tickRunnable);
        // Every start resets the countdown to the full duration.
        remainingSeconds = duration;
        handler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                //minutes显示，seconds不足10补0
                int minutes = (int) ((duration - remainingSeconds) / 60);
                int seconds1 = (int) ((duration - remainingSeconds) % 60);
                String seconds = (seconds1) > 9 ? String.valueOf(seconds1) : "0" + seconds1;

                // The text counts up, not down: duration 90 with 25 seconds left gives 65 elapsed
                // seconds, shown as 1:05.
                timeText = minutes + ":" + seconds;
                invalidate();
                // At zero the tick stops reposting and calls the listener, so one must be set by
                // then. Otherwise one second is taken off and the tick reschedules, so a duration
                // of N runs N+1 ticks, the first at once and the last showing N seconds elapsed.
                if (remainingSeconds == 0) {
                    handler.removeCallbacks(this);
                    finishListener.finish();
                } else {
                    remainingSeconds--;
                    handler.postDelayed(this, 1000);
                }
            }
        };


        // The first tick runs on the next loop pass, so 0:00 appears straight away.
        handler.post(tickRunnable);
    }

    /**
     * 绘制扇形
     */
    private void drawArc(Canvas canvas, RectF rectF) {
        // Draws only the outline of the arc, clockwise from startAngle (-90 is the top) through
        // sweepAngle, with round caps.
        Paint vPaint = new Paint();
        vPaint.setStrokeJoin(Paint.Join.ROUND);//边角
        vPaint.setStrokeCap(Paint.Cap.ROUND);//画笔笔刷类型
        vPaint.setStyle(Paint.Style.STROKE);
        vPaint.setAntiAlias(true); //设置抗锯齿
        vPaint.setStrokeWidth(arcStrokeWidth);
        vPaint.setColor(foreColor);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, vPaint);

    }

    /**
     * 步长属性动画的监听回调
     */
    private void updateSweep(ValueAnimator animator) {
        // Runs on every animation frame; copies the animated angle and asks for a redraw.
        sweepAngle = (float) animator.getAnimatedValue();
        invalidate();//刷新
    }

    /**
     * 属性动画，
     *
     * @param startSecond 起始值
     */
    private void startAnimation(int startSecond) {
        //初始化扇形角度
        sweepAngle = 0;
        //先取消上一个属性动画
        if (sweepAnimator != null) {
            // Cancelling first stops the old animator's listener from still writing sweepAngle
            // while the new one runs.
            sweepAnimator.cancel();
        }
        //动画值：开始值：不足360度时为以angleStep为倍数，结束值为360
        sweepAnimator = ValueAnimator.ofFloat(startSecond * angleStep, 360);
        //动画时长：起始从0开始，所以减去开始值才是剩余总时长
        sweepAnimator.setDuration((duration - startSecond) * 1000);
        //动画插值器，线性即可
        sweepAnimator.setInterpolator(new LinearInterpolator());
        //动画目标
        sweepAnimator.setTarget(sweepAngle);
        //更新监听
        sweepAnimator.addUpdateListener(this::updateSweep);
        //动画启动
        sweepAnimator.start();

        //刷新计时器
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach removes the pending tick, so the handler stops reposting it once the
        // view leaves the window.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc rectangle is the 2*radius square inset by the ring width on every side; radius
        // comes from onMeasure, so before the first measure it is 0.
        RectF rectF = new RectF(ringStrokeWidth, ringStrokeWidth, 2 * radius - ringStrokeWidth, 2 * radius - ringStrokeWidth);

        drawBackground(canvas);
        drawArc(canvas, rectF);
        drawText(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size1 = MeasureSpec.getSize(heightMeasureSpec);
        float size2 = MeasureSpec.getSize(widthMeasureSpec);
        // Spec modes are ignored and the smaller size wins, making the view square: 300 wide by
        // 200 high gives diameter 200 and radius 100.
        diameter = size1 < size2 ? size1 : size2;
        radius = diameter / 2;
        setMeasuredDimension((int) diameter, (int) diameter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only diameter is updated here; radius keeps the value set in onMeasure.
        diameter = w < h ? w : h;
    }

    /**
     * 设置文字大小，单位dp
     */
    public void setTextSize(int textSize) {
        // No invalidate, so the new size shows at the next redraw; drawText converts it from dp.
        this.textSize = textSize;
    }

    /**
     * 设置背景颜色
     */
    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    /**
     * 设置扇形颜色
     */
    public void setForceColor(int foreColor) {
        this.foreColor = foreColor;
        invalidate();
    }

    /**
     * 设置计时器时长，单位秒
     */
    public void setProcess(long duration) {
        this.duration = duration;
        // Integer division: duration 60 gives 6 degrees, 7 gives 51 rather than 51.43, anything
        // above 360 gives 0, and 0 throws ArithmeticException, so duration must be positive.
        this.angleStep = 360L / duration;
        invalidate();
    }

    /**
     * 设置文字颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * 绘制背景圆
     */
    protected void drawBackground(Canvas canvas) {
        Paint vPaint = new Paint();
        vPaint.setColor(backColor);//设置画笔颜色
        vPaint.setStrokeWidth(ringStrokeWidth);//宽度
        vPaint.setStyle(Paint.Style.STROKE);//设置画笔风格（空心或者实心）
        vPaint.setAntiAlias(true); //设置抗锯齿
        //画一个圆：圆心x坐标,圆心坐标,半径,画笔
        canvas.drawCircle(radius, radius, radius - ringStrokeWidth, vPaint);
    }

    /**
     * 绘制文字
     */
    protected void drawText(Canvas canvas) {
        Paint vPaint = new Paint();
        vPaint.setTextAlign(Paint.Align.CENTER);
        vPaint.setAntiAlias(true); //设置抗锯齿
        vPaint.setTextSize(dpToPx(textSize));
        vPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        vPaint.setColor(textColor);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs centre on the canvas height; x is the radius, with centred alignment.
        int y = (int) ((canvas.getHeight() / 2) - ((vPaint.descent() + vPaint.ascent()) / 2));//使文字垂直居中
        float x = radius;
        canvas.drawText(timeText, x, y, vPaint);
    }

    private int dpToPx(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 2.5 dp at density 3 is 7.5, returned as 8.
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }

    /**
     * Called on the thread whose looper the Handler was built on, once the tick reaches zero.
     */
    public interface FinishListener {
        void finish();
    }
}
