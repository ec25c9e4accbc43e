/*
 * A click listener whose onClick does nothing; it only holds the CaptureCallback it was built
 * with.
 */
package app.ocr.guide;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final CaptureCallback captureCallback;

    EmptyClickListener(CaptureCallback captureCallback) {
        this.captureCallback = captureCallback;
    }

    @Override
    public void onClick(View v) {

    }
}
