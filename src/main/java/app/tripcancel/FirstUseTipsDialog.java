/*
 * Shows a full-screen tips dialog with a transparent background. Any dismissal, whether from the
 * cancel icon or from other code, stores the first-use tips flag in ImConfigPreferences.
 */
package app.tripcancel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;

public class FirstUseTipsDialog extends Dialog {

    public FirstUseTipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        super.setContentView(R.layout.im_cancel_dialog2_layout);

        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstUseTipsDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The flag is written on every dismiss path before the window closes, not only when the
        // icon is tapped.
        ImConfigPreferences.getInstance().putBoolean("flag_tips_first_user_show",true);
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A value of -1 is MATCH_PARENT for both width and height. It is applied in onStart, once
        // the window exists, so the dialog covers the whole screen.
        getWindow().setLayout(-1,-1);
    }
}
