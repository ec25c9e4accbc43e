/*
 * A Dialog in the custom_dialog style with the progress_dialog layout that shows a loading
 * message.
 */
package driver.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

class ProgressDialog extends Dialog {

    private Context context;
    private TextView pg_dialog_message;

    public ProgressDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        // The message view is looked up once here and reused by each showMessage call.
        View view = View.inflate(context, R.layout.progress_dialog, null);
        super.setContentView(view);
        pg_dialog_message = (TextView) view.findViewById(R.id.pg_dialog_message);
    }

    /**
     * Does nothing when its context is an Activity that is finishing. Errors from showing are
     * printed and swallowed.
     */
    public void showMessage(boolean canCancel, String message) {
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
        }
        try {
            setCancelable(canCancel);
            pg_dialog_message.setText(message);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
