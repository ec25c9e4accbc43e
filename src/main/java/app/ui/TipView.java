package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * 提示框
 */
public class TipView {

    /**
     * Bound to the main looper, so delayed tasks run on the UI thread whatever thread calls show.
     */
    private final Handler handler;

    private final LayoutInflater inflater;
    /**
     * Holds only the most recent inflated view; dismiss acts on this one alone.
     */
    private View currentView;
    private Runnable pendingRemoval;

    private final ViewGroup container;
    private final int topMargin;

    public TipView(@NonNull ViewGroup container) {
        this(container, 0);
    }

    public TipView(@NonNull ViewGroup container, int topMargin) {
        this.container = container;
        this.topMargin = topMargin;
        this.inflater = LayoutInflater.from(container.getContext());
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 显示
     *
     * @param titleRes    标题
     * @param msgRes      提示语
     * @param autoDismiss 延迟时间（毫秒）
     */
    public void show(@StringRes int titleRes, @StringRes int msgRes, long autoDismiss) {
        dismiss();
        // Inflated with the container for layout params but not attached, so the margin below can
        // be set before adding.
        currentView = inflater.inflate(R.layout.layout_code_tip_view, container, false);
        TextView title = currentView.findViewById(R.id.tv_code_tip_title);
        title.setText(titleRes);

        TextView message = currentView.findViewById(R.id.tv_code_tip_message);
        message.setText(msgRes);

        // The margin is applied only when it is positive and the params support margins.
        if (topMargin > 0 && currentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) currentView.getLayoutParams()).topMargin = topMargin;
        }

        // 将提示框添加到容器中，延迟后移除
        final View view = currentView;
        container.addView(view);
        pendingRemoval = new Runnable() {
            // Runs after the delay and detaches the view added by this call.
            @Override
            public void run() {
                container.removeView(view);
            }
        };
        // The delay is in milliseconds, measured from this call, before the view is removed.
        handler.postDelayed(pendingRemoval, autoDismiss);
    }

    /**
     * 手动关闭
     */
    public void dismiss() {
        // Cancels a pending removal, then removes the view at once.
        if (pendingRemoval != null) {
            handler.removeCallbacks(pendingRemoval);
        }
        if (currentView != null) {
            container.removeView(currentView);
        }
    }

}
