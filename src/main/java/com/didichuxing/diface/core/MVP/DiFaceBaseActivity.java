package com.didichuxing.diface.core.MVP;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.didichuxing.diface.DiFaceResult;
import com.didichuxing.diface.act.DFBaseAct;
import com.didichuxing.diface.act.R;

/**
 * Base of the face check's steps (the guide, the liveness check). A step reads the guide config,
 * then starts; it ends with a DiFaceResult handed back to the step that opened it (extra
 * "face_result"), and a step that gets a result from the one it opened ends with it too, so the
 * result reaches the check's caller. The title bar's back button is the user's cancel.
 */
public abstract class DiFaceBaseActivity extends DFBaseAct {

    public static final String EXTRA_RESULT = "face_result";

    @Override
    protected final void readArguments(Intent intent) {
        readGuideResult(intent);
    }

    @Override
    protected final int getTitleResId() {
        return getTitleRes();
    }

    @Override
    protected final int getLayoutResId() {
        return getLayoutRes();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onNavigateBack() {
        onUserCancel();
    }

    @Override
    protected void initView() {
        if (getSubtitleRes() != 0) {
            TextView subtitle = findViewById(R.id.df_subtitle);
            subtitle.setText(getSubtitleRes());
            subtitle.setVisibility(View.VISIBLE);
        }
        if (isFaceCaptureEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // A step that ended while reading its arguments does not start.
        if (!isFinishing()) {
            startLiveness();
        }
    }

    /** Reads the step's arguments; a step that can't run ends here with its result. */
    protected abstract void readGuideResult(Intent intent);

    protected void onUserCancel() {
        finishWithCode("102");
    }

    protected void startLiveness() {
    }

    protected abstract int getTitleRes();

    protected int getSubtitleRes() {
        return 0;
    }

    protected abstract int getLayoutRes();

    /** A step that films the face keeps the screen on. */
    protected boolean isFaceCaptureEnabled() {
        return false;
    }

    public void finishWithCode(String code) {
        finishWithResult(new DiFaceResult(Integer.parseInt(code)));
    }

    public void finishWithResult(DiFaceResult result) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getSerializableExtra(EXTRA_RESULT) instanceof DiFaceResult) {
            finishWithResult((DiFaceResult) data.getSerializableExtra(EXTRA_RESULT));
        }
    }
}
