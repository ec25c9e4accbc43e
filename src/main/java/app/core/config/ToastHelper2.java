/*
 * Shows a long, bottom-centered toast built from an inflated custom layout, with a message and an
 * optional icon chosen by type. The views are inflated once in the constructor and reused. Every
 * toast from one instance therefore shares the same content view and shows the latest text and
 * icon set on it.
 */
package app.core.config;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper2 {

    private final Context context;
    private final View contentView;
    private final View iconContainer;
    private final TextView messageText;
    private final ImageView iconView;

    public ToastHelper2(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        this.contentView = inflater.inflate(2131493979, /* root = */ null);
        this.iconContainer = contentView.findViewById(2131298232);
        this.messageText = contentView.findViewById(2131299677);
        this.iconView = contentView.findViewById(2131299676);
    }

    private Toast buildToast() {
        // Each call wraps the same content view in a new Toast.
        Toast toast = new Toast(context);
        toast.setView(contentView);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        return toast;
    }

    public void showMessage(int type, CharSequence message) {
        messageText.setText(message);

        // Types 1 and 2 each show their own icon. Any other value hides the icon view with GONE,
        // so it takes no layout space and the message sits alone.
        switch (type) {
            case 1:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(2131233803);
                break;
            case 2:
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageResource(2131233802);
                break;
            default: // 无图标
                iconView.setVisibility(View.GONE);
        }

        buildToast().show();
    }
}
