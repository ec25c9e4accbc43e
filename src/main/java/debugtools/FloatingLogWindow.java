/*
 * Provides an in-app debug console: a semi-transparent text panel with move, clear and close
 * controls, laid over an Activity's content view. show builds a fresh view tree and attaches it,
 * and hide detaches it; the shown flag stops either from running twice in a row. append and
 * appendLine write into the current text view and do nothing before the first show. Dragging the
 * move control shifts the panel vertically, within limits taken from screenHeight and minHeight.
 */
package debugtools;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FloatingLogWindow {
    private final Activity activity;
    private FrameLayout logContainer;
    private EditText logText;
    private LinearLayout contentLayout;
    private LinearLayout buttonRow;
    private TextView moveButton;
    private TextView clearButton;
    private TextView closeButton;
    /**
     * Height in pixels of the button row; the drag code also keeps this gap below the panel's
     * bottom edge.
     */
    private int minHeight;          // 按钮区高度
    private final int padding = 10;        // 控件内边距
    private int screenWidth;                // 屏幕宽度（px）
    /**
     * Display height minus 50 px, set in buildLayout; the drag code keeps the panel's bottom at or
     * above this value minus minHeight.
     */
    private int screenHeight;               // 可用屏幕高度（px）
    private int initialHeight;              // 初始高度（px）
    /**
     * Raw screen Y of the previous touch event, so each move applies only the change since the
     * last event.
     */
    private int lastTouchY;
    /**
     * Set after attaching in show and cleared in hide; hide needs it to remove the container.
     */
    private ViewGroup parentView;           // 父容器（ContentView 的根布局）


    private int marginLeft = 0;
    private int marginTop = 0;
    private int marginRight = 0;
    private int marginBottom = 0;

    private FrameLayout.LayoutParams containerParams; // 容器布局参数（控制位置）
    private LinearLayout.LayoutParams contentParams;  // 内容区布局参数
    private FrameLayout.LayoutParams editParams;      // 日志文本区参数
    private FrameLayout.LayoutParams buttonRowParams; // 按钮区参数

    /**
     * Guards show and hide against repeated calls.
     */
    boolean shown = false;

    // 移动按钮的触摸监听：按住拖动时上下移动窗口
    private class DragTouchListener implements View.OnTouchListener {

        /**
         * Handles touches on the move control; left stays 0 and right is unchanged, so the panel
         * only moves vertically.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: the panel's top is at 200, its height is 723 (the initial height on
                    // a 1920 px display), and the finger moves up 250 px. dy is -250, which gives
                    // newTop -50, so the top clamp sets top to 0 and bottom to 723.
                    int dy = (int) event.getRawY() - lastTouchY; // 本次移动的Y轴距离
                    int newBottom = logContainer.getBottom() + dy; // 新底部位置
                    int newRight = logContainer.getRight();     // 右侧位置
                    int newTop = logContainer.getTop() + dy;       // 新顶部位置

                    // 顶部边界限制：不能超出屏幕顶部
                    if (newTop < 0) {
                        newBottom = 0 + logContainer.getHeight(); // 强制底部 = 顶部0 + 容器高度
                        newTop = 0;
                    }
                    // 底部边界限制：不能超过屏幕高度减去按钮区高度
                    if (newBottom > screenHeight - minHeight) {
                        newBottom = screenHeight - minHeight;
                        newTop = newBottom - logContainer.getHeight();
                    }

                    marginLeft = 0;
                    marginTop = newTop;
                    marginRight = newRight;
                    marginBottom = newBottom;

                    // Moves the view at once; the margins set below keep the new top when the
                    // parent next lays it out.
                    logContainer.layout(0, newTop, newRight, newBottom);
                    // Updated after the move is applied, so the next event measures from here and
                    // not from the touch-down point.
                    lastTouchY = (int) event.getRawY(); // 更新上次触碰Y坐标
                    containerParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                    logContainer.setLayoutParams(containerParams);
                    logContainer.postInvalidate();
                    break;
            }
            // Returning true consumes ACTION_DOWN, which Android requires before it keeps
            // delivering the MOVE events of the gesture.
            return true;
        }
    }

    /**
     * Creates a new view tree on every call and overwrites all view fields, so text in the
     * previous logText is discarded on each show.
     */
    private void buildLayout(final Activity activity) {

        minHeight = 100; // 按钮区高度

        // 2.1 获取屏幕尺寸（用于布局和边界计算）
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels; // 屏幕宽度（px）
        screenHeight = dm.heightPixels - 50; // 屏幕高度减去 50
        // Example: heightPixels of 1920 gives screenHeight 1870, and initialHeight is 1870/3 + 100
        // = 623 + 100 = 723 px, because integer division drops the fraction.
        initialHeight = screenHeight / 3 + minHeight; // 初始高度：屏幕1/3 + 按钮区高度


        // 2.2 构建主容器（FrameLayout，控制整体位置）
        logContainer = new FrameLayout(activity);
        containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        containerParams.height = initialHeight;
        containerParams.width = screenWidth;
        logContainer.setLayoutParams(containerParams);


        // 2.3 构建内容区（LinearLayout，垂直排列：日志文本+按钮区）
        contentLayout = new LinearLayout(activity);
        contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        // 2.4 构建日志文本显示区（EditText：不可编辑）
        logText = new EditText(activity);
        editParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        logText.setLayoutParams(editParams);
        logText.setTextSize(12);
        // Only displays output: with focus and cursor turned off, users cannot focus it to type,
        // while append and appendLine still write to it.
        logText.setCursorVisible(false);                  // 隐藏光标（不可编辑）
        logText.setFocusable(false);                      // 不可获取焦点
        logText.setFocusableInTouchMode(false);           // 触摸时不获取焦点
        logText.setGravity(Gravity.TOP);              // 日志内容顶部对齐
        logText.setBackgroundColor(Color.argb(120, 0, 0, 0)); // 半透明黑色背景
        logText.setTextColor(Color.WHITE);                // 白色文字
        logText.setMaxLines(10);                          // 最大10行


        // 2.5 构建移动按钮（按住拖动）
        buttonRow = new LinearLayout(activity);
        buttonRowParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        buttonRowParams.height = minHeight; // 按钮区高度

        moveButton = new TextView(activity);
        LinearLayout.LayoutParams moveParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        moveParams.leftMargin = 12;    // 按钮间距
        moveParams.bottomMargin = 12;  // 底部间距
        moveParams.topMargin = 2;
        moveButton.setText("\u79fb\u52a8");
        moveButton.setTextColor(Color.WHITE); // 白色文字
        moveButton.setTextSize(12);
        moveButton.setPadding(10, 10, 10, 10); // 内边距
        moveButton.setLayoutParams(moveParams);
        moveButton.setBackgroundColor(Color.argb(200, 120, 120, 120)); // 半透明灰色背景
        moveButton.setOnTouchListener(new DragTouchListener()); // 绑定拖动逻辑

        buttonRow.addView(moveButton);
        // 清空按钮
        clearButton = new TextView(activity);

        LinearLayout.LayoutParams clearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        clearParams.leftMargin = 12;    // 按钮间距
        clearParams.bottomMargin = 12;  // 底部间距
        clearParams.topMargin = 2;
        clearButton.setText("\u6e05\u7a7a");
        clearButton.setTextColor(Color.WHITE);
        clearButton.setTextSize(12);
        clearButton.setPadding(10, 10, 10, 10);
        clearButton.setBackgroundColor(Color.argb(200, 120, 120, 120));
        clearButton.setLayoutParams(clearParams);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logText != null) {
                    logText.setText(""); // 一键清空日志
                }
            }
        });
        buttonRow.addView(clearButton);

        // 关闭按钮
        closeButton = new TextView(activity);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        closeParams.leftMargin = 12;
        closeParams.bottomMargin = 12;
        closeParams.topMargin = 2;
        closeButton.setText("\u5173\u95ed");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setTextSize(12);
        closeButton.setPadding(10, 10, 10, 10);
        closeButton.setBackgroundColor(Color.argb(200, 120, 120, 120));
        closeButton.setLayoutParams(closeParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(); // 隐藏控制台
            }
        });
        buttonRow.addView(closeButton);

        // 2.6 内容区添加日志文本和按钮区
        contentLayout.addView(logText);
        contentLayout.addView(buttonRow);
        // 2.7 主容器添加内容区
        logContainer.addView(contentLayout, contentParams);
    }

    // 隐藏控制台（从父容器移除）
    public void hide() {
        // shown is cleared before the parent check, so even when nothing is removed, the next show
        // runs again and rebuilds the panel.
        if (!shown) return;
        shown = false;
        // 移除控制台
        if (parentView != null && logContainer != null) {
            parentView.removeView(logContainer);
        } else {
            return;
        }
        parentView = null;
    }

    // 显示控制台
    public void show() {
       if(shown) return;
       shown = true;
        // Runs before addContentView so that logContainer and containerParams exist; text from an
        // earlier session is lost here.
        buildLayout(activity);
        // 注入到 Activity 的根布局（ContentView）
        activity.addContentView(logContainer, containerParams);
        // 记录父容器（用于移除控制台）
        parentView = (ViewGroup) logContainer.getParent();
    }

    // 向日志文本区添加日志内容
    public void append(String text) {
        // Before the first show, logText is null and the text is dropped. After hide it still
        // points at the detached view until the next show replaces it.
        if (logText != null) {
            logText.append(text);
        }
    }

    // 向日志文本区添加一行日志
    public void appendLine(String text) {
        if (logText != null) {
            // Adds a newline after the text, so each call's output starts on a new line.
            logText.append(text + "\n");
        }
    }

    /**
     * Only stores the activity; the views are created later, by show.
     */
    public FloatingLogWindow(Activity activity) {
        this.activity = activity;
    }
}
