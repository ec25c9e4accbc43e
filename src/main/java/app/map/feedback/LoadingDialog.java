/*
 * A loading popup with a single message line that lets callers hear about back presses. showDialog
 * sets cancelability and text before showing, and does nothing when the owning activity is
 * finishing. onBackPressed notifies every registered listener and then dismisses the dialog.
 */
package app.map.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoadingDialog extends Dialog {
    private final Context context;
    private final List<BackPressedListener> callbacks;

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        callbacks = new ArrayList<>();
        initView();
    }

    private void initView() {
        View view = View.inflate(this.context, R.layout.layout_common_popup_loading, null);
        super.setContentView(view);
        messageView = view.findViewById(R.id.txt_title);
    }


    public void addListener(BackPressedListener listener){
        // Duplicates are ignored, so each listener is notified at most once per back press.
        if(callbacks != null && !callbacks.contains(listener)){
            callbacks.add(listener);
        }
    }

    public void clearListeners() {
        if(callbacks != null){
            callbacks.clear();
        }
    }

    public void showDialog(boolean cancelable, String message) {
        // A dialog is not shown for a finishing activity; any other failure while showing is
        // caught and only printed.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        try {
            setCancelable(cancelable);
            messageView.setText(message);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if(callbacks != null){
            for (BackPressedListener callback : callbacks) {
                if (callback != null) {
                    callback.onBackPressed2();
                }
            }
        }
        // Listeners run before dismissal, so they still see the dialog open.
        dismiss();
        super.onBackPressed();
    }

    public interface BackPressedListener {
        void onBackPressed2();
    }
}
