/*
 * A dialog with title, message and button text views that the back key cannot cancel. The
 * constructor inflates the layout and finds the three views, the button by its resource name
 * looked up in the app's package at run time. Each show method then fills one view and makes it
 * visible, so any subset can be shown in any order. onCreate anchors the window to the bottom of
 * the screen.
 */
package dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

public class MessageDialog extends Dialog {
    private TextView titleView;
    private TextView messageView;
    private TextView buttonView;

    public MessageDialog(Context context) {
        super(context, 2131887128);
        setCancelable(false);
        setContentView(2131494444);
        this.titleView = (TextView) findViewById(2131297581);
        this.messageView = (TextView) findViewById(2131297561);
        this.buttonView = (TextView) findViewById(context.getResources().getIdentifier("dialog_button", "id", context.getPackageName()));
    }

    /**
     * Calling again replaces both the text and the click listener, and the listener receives the
     * clicked button view.
     */
    public void showButton(String text, View.OnClickListener onClickListener) {
        this.buttonView.setText(text);
        this.buttonView.setVisibility(View.VISIBLE);
        this.buttonView.setOnClickListener(onClickListener);
    }

    public void showMessage(String message) {
        this.messageView.setText(message);
        this.messageView.setVisibility(View.VISIBLE);
    }

    public void showTitle(String title) {
        this.titleView.setText(title);
        this.titleView.setVisibility(View.VISIBLE);
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getWindow() != null) {
            // Window attributes are set here rather than in the constructor so they apply once the
            // window is being created.
            getWindow().setGravity(Gravity.BOTTOM);
            // The dialog spans the screen and is as tall as its content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
