/*
 * Small static helpers for the feedback UI: compact count text, toasts with a custom view, a brand
 * label chosen from the package name, dp-to-pixel conversion and showing the soft keyboard. Both
 * public toast methods return early on a null context or an empty message, and only then build the
 * toast through createToast.
 */
package app.map.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MapUiUtils {

    public static String formatCount(int count) {
        if (count <= 0) {
            return "0";
        }
        if (count <= 999) {
            return String.valueOf(count);
        }
        // Values from 1000 to 99000 are truncated to whole thousands, e.g. 1999 gives "1K" and
        // 45600 gives "45K"; any larger value is capped at "99K".
        if (count <= 99000) {
            int k = count / 1000;
            return k + "K";
        }

        return "99K";
    }

    private static Toast createToast(Context context, String message, int iconId, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_with_checked, null);
        // A negative iconId hides the whole icon container, which is how showToast gets a
        // text-only toast.
        if (iconId > -1) {
            ImageView icon = view.findViewById(R.id.image_view);
            icon.setImageResource(iconId);
        } else {
            view.findViewById(R.id.image_container).setVisibility(View.GONE);
        }
        TextView text = view.findViewById(R.id.toast_message);
        text.setText(message);
        // The content description mirrors the text so that accessibility services read the message
        // aloud.
        text.setContentDescription(message);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        return toast;
    }

    public static String getBrandName(Context context) {
        String brand = "DiDi";
        if (context != null) {
            String packageName = context.getApplicationContext().getPackageName();
            // The alternate label is used only when the application package name contains this
            // substring; otherwise the default stays.
            if (packageName != null && packageName.contains("app99")) {
                brand = "99";
            }
        }
        return brand;
    }

    public static int dpToPx(Context context, float dps) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dps * scale + 0.5f);
    }

    public static void showSoftInput2(Context context, View view) {
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public static void showToast(Context context, final String message) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = createToast(context, message, -1, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastWithIcon(Context context, final String message, final int iconId) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = createToast(context, message, iconId, Toast.LENGTH_SHORT);
        toast.show();
    }
}
