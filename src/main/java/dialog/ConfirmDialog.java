package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didiglobal.driver.R;

/**
 * A confirm dialog: a title, a content text, a confirm button and, when given a text, a cancel
 * button, and with init a check box under the content (a "don't show again" choice, read with
 * isChecked). configure binds the texts and shows it at once. Neither button closes the dialog by
 * itself: the listener decides.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Told which button was pressed, with the dialog.
     */
    public abstract static class ConfirmDialogListener {
        public abstract void onConfirm(ConfirmDialog confirmDialog);

        public abstract void onCancel(ConfirmDialog confirmDialog);

        /** The dialog was closed without a button (back key or a touch outside). */
        public void onClose(ConfirmDialog confirmDialog) {
        }
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.common_dialog);
        initContentLayout((LinearLayout) findViewById(R.id.common_dialog_title).getParent());
    }

    /** Called once the dialog's body (title, content, check box, buttons) is made. */
    protected void initContentLayout(LinearLayout root) {
    }

    /**
     * Adds a list under the content, which populateSeats fills.
     */
    public void initView() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        LinearLayout root = (LinearLayout) findViewById(R.id.common_dialog_title).getParent();
        root.addView(list, root.indexOfChild(findViewById(R.id.common_dialog_check)));
        populateSeats(list);
    }

    /** Fills the list that initView adds. */
    protected void populateSeats(LinearLayout layout) {
    }

    public void setConfirmEnabled(boolean enabled) {
        findViewById(R.id.common_dialog_confirm).setEnabled(enabled);
    }

    /**
     * Shows the dialog with both buttons; closing it otherwise tells the listener's onClose.
     */
    public void showContent(CharSequence title, CharSequence content, CharSequence confirmText,
                            ConfirmDialogListener listener) {
        setOnCancelListener(d -> listener.onClose(this));
        configure(title, content, confirmText, getContext().getString(R.string.common_dialog_cancel), listener);
    }

    /**
     * Shows the dialog with both buttons.
     */
    public void configure(CharSequence title, CharSequence content, CharSequence confirmText,
                          CharSequence cancelText, ConfirmDialogListener listener) {
        TextView titleView = findViewById(R.id.common_dialog_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.common_dialog_content)).setText(content);
        TextView confirm = findViewById(R.id.common_dialog_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            }
        });
        TextView cancel = findViewById(R.id.common_dialog_cancel);
        cancel.setText(cancelText);
        cancel.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            }
        });
        show();
    }

    /**
     * Shows the dialog with the confirm button alone.
     */
    public void configureWithPositive(CharSequence title, CharSequence content, CharSequence confirmText,
                                      ConfirmDialogListener listener) {
        configure(title, content, confirmText, null, listener);
    }

    /**
     * Shows the dialog with a check box under the content when {@code checkText} is given; the
     * box starts unchecked.
     */
    public void init(CharSequence title, CharSequence content, CharSequence confirmText,
                     CharSequence cancelText, CharSequence checkText, ConfirmDialogListener listener) {
        CheckBox check = findViewById(R.id.common_dialog_check);
        check.setText(checkText);
        check.setChecked(false);
        check.setVisibility(TextUtils.isEmpty(checkText) ? View.GONE : View.VISIBLE);
        configure(title, content, confirmText, cancelText, listener);
    }

    /** Whether the check box that init shows is checked. */
    public boolean isChecked() {
        return ((CheckBox) findViewById(R.id.common_dialog_check)).isChecked();
    }
}
