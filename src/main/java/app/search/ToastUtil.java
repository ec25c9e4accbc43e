/*
 * Builds and shows a short custom toast from toast_layout, with a text line and an optional icon,
 * centered horizontally. The two-argument showToast uses the toast_failed icon. The three-argument
 * form takes any drawable id, or -1 to hide the icon area.
 */
package app.search;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
    private static Toast createToast(Context context, String message, int iconRes, int duration) {
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        // Any id from 0 up is set on the image view; -1 or lower hides the whole icon container
        // instead.
        if (iconRes > -1) {
            ImageView toastImage = toastLayout.findViewById(R.id.toast_failed_image);
            toastImage.setImageResource(iconRes);
        } else {
            View flSuccessImage = toastLayout.findViewById(R.id.fl_success_image);
            flSuccessImage.setVisibility(View.GONE);
        }
        TextView toastText = toastLayout.findViewById(R.id.toast_success_text);
        toastText.setText(message);
        // The message is also set as the content description, so accessibility services read it
        // aloud.
        toastText.setContentDescription(message);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(toastLayout);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        return toast;
    }

    public static void showToast(Context context, String message) {
        Toast toast = createToast(context, message, R.drawable.toast_failed, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, String message, int iconRes) {
        Toast toast = createToast(context, message, iconRes, Toast.LENGTH_SHORT);
        toast.show();
    }
}
