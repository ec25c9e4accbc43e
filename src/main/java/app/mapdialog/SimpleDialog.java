/*
 * A full-width dialog whose message row, footer and extra container start hidden. Callers reveal
 * parts by setting a message, adding buttons or supplying a body view, then call showDialog. The
 * button setters that take text always show their button and fall back to a dismissing handler
 * when the listener is null, while the listener-only setters ignore null. Getters expose inner
 * containers so callers can fill them directly.
 */
package app.mapdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.sdk.util.ScreenUtils;

@Deprecated
public class SimpleDialog extends Dialog {

    private TextView messageText;//提示文案
    private View subtitleContainer;
    private ImageView iconView;//图标
    private FrameLayout extraContainer;
    private LinearLayout bodyLayout;//主体内容
    /**
     * Hidden in initViews and never shown by this class; it is protected so subclasses can reach
     * it.
     */
    protected View footerView;
    protected Button positiveButton;//按钮
    protected Button negativeButton;//按钮
    /**
     * Shown only together with the negative button.
     */
    protected View negativeDivider;//按钮分割线
    private RelativeLayout contentContainer;

    public SimpleDialog(Context context) {
        super(context, 2131886436);
        initViews();
    }

    /**
     * Runs from the constructor and hides the message row, footer and extra container, so a bare
     * dialog shows only what the layout leaves visible.
     */
    private void initViews() {
        super.setContentView(2131493356);
        subtitleContainer = findViewById(2131299212);
        subtitleContainer.setVisibility(View.GONE);
        messageText = findViewById(2131301919);

        footerView = findViewById(2131298789);
        footerView.setVisibility(View.GONE);
        extraContainer = findViewById(2131298438);
        extraContainer.setVisibility(View.GONE);

        bodyLayout = findViewById(2131299971);
        contentContainer = findViewById(2131299181);

        negativeDivider = findViewById(2131298758);
        iconView = findViewById(2131298658);
        positiveButton = findViewById(2131301668);
        negativeButton = findViewById(2131296910);
    }

    /**
     * 设置通知内容
     *
     * @param message
     */
    public void setMessage(String message) {
        // This is the only place the message row becomes visible, and this class never hides it
        // again.
        subtitleContainer.setVisibility(View.VISIBLE);
        messageText.setText(message);
    }

    /**
     * A null listener is ignored outright, leaving visibility and any earlier listener unchanged;
     * otherwise the button and its divider are shown.
     */
    public void setNegativeListener(View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        negativeButton.setVisibility(View.VISIBLE);
        negativeDivider.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(listener);
    }

    /**
     * Unlike setNegativeListener, a null listener still shows the button and installs a handler
     * that dismisses the dialog.
     */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        negativeDivider.setVisibility(View.VISIBLE);
        if (listener != null) {
            negativeButton.setOnClickListener(listener);
        } else {
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * 点击事件
     *
     * @param listener
     */
    public void setPositiveListener(View.OnClickListener listener) {
        // A null listener leaves the button untouched; the label stays whatever the layout or an
        // earlier call set.
        if (listener == null) {
            return;
        }
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(listener);
    }

    /**
     * A null listener installs a dismissing handler, so the button does something once it is set.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        if (listener != null) {
            positiveButton.setOnClickListener(listener);
        } else {
            //默认点击事件
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * 构造对话框主体内容
     *
     * @param layoutId
     */
    public void setBodyLayout(int layoutId) {
        // Inflated without a parent, so the XML root's layout params are not applied; setBody
        // supplies match-parent width and wrap-content height.
        setBody(getLayoutInflater().inflate(layoutId, null));
    }

    public void setBody(View body) {

        // A view can have only one parent, so it is detached first; this removes every child of
        // the old parent, not only body.
        if (body != null && body.getParent() != null) {
            ((ViewGroup)body.getParent()).removeAllViews();
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bodies are added without removing earlier ones, so calling this twice leaves both views
        // in the container.
        contentContainer.addView(body, layoutParams);
    }

    /**
     * cancel sets back-key cancel before showing. Showing is skipped when the Activity is
     * finishing, and exceptions from show are printed and swallowed.
     */
    public void showDialog(boolean cancel) {
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        try {
            setCancelable(cancel);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is reset to the screen width on every start; height is left as the window has it.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Hidden by initViews, so a caller that adds content here must also make it visible.
     */
    public FrameLayout getExtraContainer() {
        return extraContainer;
    }

    public ImageView getIconView() {
        return iconView;
    }

    /**
     * Separate from contentContainer, which setBody fills; this layout is only exposed for callers
     * to use.
     */
    public LinearLayout getBodyLayout() {
        return bodyLayout;
    }

    public void setMessageTypeface(Typeface typeface) {
        messageText.setTypeface(typeface);
    }
}
