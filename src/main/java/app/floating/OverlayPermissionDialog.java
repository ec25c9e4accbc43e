/*
 * Shows the overlay permission prompt as a dialog that only its own two views can close, and hands
 * each click to a listener set by the caller. The confirm view leaves dismissal to the listener,
 * while the cancel view dismisses the dialog first and then notifies the listener.
 */
package app.floating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class OverlayPermissionDialog extends Dialog implements View.OnClickListener {
    /**
     * 监听类
     */
    private OverlayPermissionListener listener;

    public interface OverlayPermissionListener {
        void onConfirm(OverlayPermissionDialog overlayPermissionDialog);

        void onCancel();
    }

    public OverlayPermissionDialog(@NonNull Context context) {
        super(context, 2131886436);
    }

    public void setListener(OverlayPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(2131493257);
        setCanceledOnTouchOutside(false);
        // Back presses and outside touches are both disabled, so the dialog closes only through
        // the paths in onClick.
        setCancelable(false);
        bindClickListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void bindClickListeners() {
        TextView guideText = findViewById(R.id.tv_overlay_guide);
        guideText.setOnClickListener(this);
        ImageView cancel = findViewById(R.id.iv_overlay_cancel);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog stays open here; the listener receives this instance so it can dismiss
            // it.
            case R.id.tv_overlay_guide: {
                if (listener != null) {
                    listener.onConfirm(this);
                }
                break;
            }

            // Dismissed even when no listener is set, so cancel always closes the dialog.
            case R.id.iv_overlay_cancel: {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }

        }
    }
}
