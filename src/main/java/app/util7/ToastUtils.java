/*
 * Shows a long toast with a custom layout for text loaded from a string resource, anchored at the
 * bottom of the screen and raised 200 pixels.
 */
package app.util7;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    private static void showToast(Context context, String text, int bottom, int y) {
        // The toast is built with the application context, while the layout is inflated with the
        // caller's context.
        Toast toast = new Toast(context.getApplicationContext());
        View root = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);

        TextView message = root.findViewById(R.id.message);
        message.setText(text);

        toast.setView(root);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 200);
        toast.show();
    }

    public static void showToastResId(Context context, int stringResId) {
        showToast(context, context.getResources().getString(stringResId), 0, 0);
    }
}
