/*
 * A non-cancelable dialog built from the upgrade layout and used to present update info.
 * setProgressText fills a text view, showDetail reveals the details field, and showSuccess
 * replaces the progress bar and retry row with the icon. The constructor runs initViews first, so
 * the views exist before any setter is called.
 */
package app.update;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.didi.ui.DidiTextView;
import com.didiglobal.driver.core.ui.dialog.RoundProgressBar;

import dialogbase.BaseDialog;

public class UpdateProgressDialog extends BaseDialog {

    private ImageView                       iconView;

    private RoundProgressBar                progressBar;

    private LinearLayout                    retryLayout;

    private DidiTextView messageView;

    private EditText inputView;

    private DidiTextView                    titleView;


    public UpdateProgressDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        this.setContentLayout(R.layout.upgrade_dialog);
        iconView = (ImageView) findViewById(R.id.upgrade_prompt_icon);
        progressBar = (RoundProgressBar) findViewById(R.id.loading_progress);
        retryLayout = (LinearLayout) findViewById(R.id.retry_download_layout);
        titleView = (DidiTextView) findViewById(R.id.content_update_msg);
        this.inputView = (EditText) findViewById(R.id.input);
        // An EditText holds the detail text, with its cursor hidden.
        this.inputView.setCursorVisible(false);
        messageView = (DidiTextView) findViewById(R.id.update_progress_text);
        this.setCancelable(false);
        // Puts the progress bar on a 100-step scale.
        progressBar.setMax(100);
    }

    /**
     * Dismisses, then detaches both button listeners. Any exception is swallowed, and if dismiss
     * itself throws, the listeners are not cleared.
     */
    public void dismissSafely() {
        try {
            this.dismiss();
            this.positiveButton.setOnClickListener(null);
            this.negativeButton.setOnClickListener(null);
        } catch (Exception e) {
            //do nothing
        }
    }

    public void showDetail(String details) {
        inputView.setVisibility(View.VISIBLE);
        inputView.setText(details);
    }

    public void showSuccess() {
        iconView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    public void setProgressText(String title) {
        messageView.setText(title);
    }
}
