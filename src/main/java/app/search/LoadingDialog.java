/*
 * Shows a loading dialog in the TransDialog style, with a layout inflated once at construction and
 * an optional message line that is hidden when the text is empty.
 */
package app.search;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
    private Context context;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.TransDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(this.context, R.layout.loading_dialog, null);
        super.setContentView(view);
        this.messageView = view.findViewById(R.id.dialog_message);
    }

    /**
     * Cancelability is set before showing; a null or empty message removes the text view from the
     * layout instead of leaving blank space.
     */
    public void showMessage(boolean isCancelable, String message) {
        try {
            setCancelable(isCancelable);
            if (TextUtils.isEmpty(message)) {
                this.messageView.setVisibility(View.GONE);
            } else {
                this.messageView.setVisibility(View.VISIBLE);
                this.messageView.setText(message);
            }
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
