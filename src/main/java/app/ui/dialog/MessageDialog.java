/*
 * Bottom-anchored, full-width dialog showing a title, a message, up to two buttons, an optional
 * custom view and a clickable image. Callers pass all content to show, which stores it in fields.
 * updateViews then pushes those fields into the views that initViews built once in the
 * constructor, and showSafely tries to display the window. Button and image clicks go to the
 * DialogListener given with that show call; without one, any click just dismisses the dialog. Each
 * show call replaces every content field and the listener, so no value from an earlier show
 * carries over.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didiglobal.R;

public class MessageDialog
        extends Dialog
        implements View.OnClickListener {

    private String title;
    private String content;
    private String confirmText;
    private String cancelText;

    private View customView;

    private DialogListener listener;

    private TextView titleView;
    private ImageView imageView;
    private TextView contentView;
    private Button confirmButton;
    private Button cancelButton;

    /**
     * Views are built here, before any show call, so updateViews and onClick can always rely on
     * the view fields; the second argument is a theme resource id.
     */
    public MessageDialog(Context context) {
        super(context, 2131886428);
        initViews();
    }

    /**
     * Shows a button when its text is given and hides it when the text is empty.
     */
    private void updateViews() {
        // Title and content are set even when null, which clears any text left from a previous
        // show.
        titleView.setText(title);
        contentView.setText(content);


        // 处理confirmText和cancelText
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
            confirmButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        // 如果传递customView就展示，如果不传就隐藏
        LinearLayout customViewContainer = findViewById(R.id.customview_container);
        customViewContainer.removeAllViews();
        if (customView != null) {
            // The container is emptied first, so each show holds only the current custom view.
            addCustomView(customViewContainer);
        } else {
            // Hidden so the empty container takes no space when no custom view is passed.
            customViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * When the context is an Activity that is finishing or destroyed, the dialog is not shown at
     * all. Otherwise any exception thrown by the framework show is printed and swallowed, so
     * callers never see a failed show.
     */
    private void showSafely() {
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (isActivityValid(activity)) {
                return;
            }
        }
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout must contain title, iv, content, confirm_button and cancel_button, plus the
     * customview_container that updateViews looks up; all three clickable views report to onClick.
     * A subclass that overrides this must still set all five view fields, since updateViews and
     * showImage use them.
     */
    protected void initViews() {
        setContentView(2131493914);
        titleView = (TextView) findViewById(R.id.title);
        imageView = (ImageView) findViewById(R.id.iv);
        contentView = (TextView) findViewById(R.id.content);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    public void show(String title,
                     String content,
                     String confirmText,
                     String cancelText,
                     View customView,
                     DialogListener listener) {
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = listener;
        this.customView = customView;

        updateViews();

        showSafely();
    }

    /**
     * Called only with customView non-null and the container already emptied. Because
     * removeAllViews detached the previous child, the same view object can be passed again to
     * later show calls.
     */
    protected void addCustomView(LinearLayout container) {
        container.setVisibility(View.VISIBLE);
        container.addView(customView);
    }

    @Override
    public void onClick(View v) {
        // With no listener, every click closes the dialog. With a listener, nothing closes it
        // automatically; the listener must call dialog.dismiss() itself, for example in onConfirm.
        if (listener == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.confirm_button) {
            listener.onConfirm(MessageDialog.this);
        } else if (v.getId() == R.id.cancel_button) {
            listener.onCancel(MessageDialog.this);
        } else if (v.getId() == R.id.iv) {
            listener.onImageClick(MessageDialog.this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start, after super.onStart, so the window always spans the screen
        // width, wraps its content height and sits at the bottom.
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Ties outside-touch cancelling to back-key cancelling, so setCancelable(false) also keeps
        // outside taps from closing the dialog.
        setCanceledOnTouchOutside(flag);
    }

    private static boolean isActivityValid(Activity activity) {
        // True means the activity is finishing or destroyed, which showSafely treats as a reason
        // to skip showing.
        return activity.isFinishing() || activity.isDestroyed();
    }

    public void showImage() {
        // The image stays visible for later shows, since updateViews never changes its visibility.
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // Any exception from the framework dismiss is dropped, so calling dismiss never propagates
        // an error.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    public void showWithoutCancelText(String title, String content, String confirmText, View customView, DialogListener listener) {
        // Passing null cancel text makes updateViews hide the cancel button.
        show(title, content, confirmText, null, customView, listener);
    }


    /**
     * Callbacks receive the dialog itself so they can dismiss it. onConfirm and onCancel must be
     * implemented, while image clicks do nothing by default.
     */
    public static abstract class DialogListener {
        public abstract void onConfirm(MessageDialog dialog);

        public abstract void onCancel(MessageDialog dialog);

        public void onImageClick(MessageDialog dialog) {

        }

        /** The dialog was closed without a choice; nothing to do by default. */
        public void onClose(MessageDialog dialog) {
        }
    }
}
