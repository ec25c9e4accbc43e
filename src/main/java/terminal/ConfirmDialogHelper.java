package terminal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.view.dialog.AlertController;
import com.didi.sdk.view.dialog.AlertDialogFragment;

public class ConfirmDialogHelper {

    /**
     * Either listener may be null. Each button dismisses the dialog first and then calls its
     * listener, if any.
     */
    public static void showConfirmDialog(FragmentActivity activity,
                                         final String content,
                                         final View.OnClickListener listener,
                                         final View.OnClickListener confirmListener) {

        final AlertDialogFragment dialog = new AlertDialogFragment.Builder(activity)
                .setMessage(content)
                .setIcon(AlertController.IconType.INFO)
                .useDefaultStyle()
                .setButtonBackground(R.drawable.confirm_btn_bg)
                .setPositiveButton(R.string.common_ok, new AlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View view) {
                        dialog.dismiss();
                        if (null != confirmListener) {
                            confirmListener.onClick(view);
                        }
                    }
                })
                .setNegativeButton(R.string.common_cancel, new AlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View view) {
                        dialog.dismiss();
                        if (null != listener) {
                            listener.onClick(view);
                        }
                    }
                })
                .create();

        // show() commits the fragment asynchronously, so getDialog() is still null right after
        // this call.
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "tag");

        // Runs on the main looper after 500 ms, once the dialog normally exists. The fragment is
        // already non-cancelable, so outside touches do not dismiss it before or after this runs.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != dialog.getDialog()) {
                    dialog.getDialog().setCanceledOnTouchOutside(false);
                }
            }
        }, 500);
    }
}
