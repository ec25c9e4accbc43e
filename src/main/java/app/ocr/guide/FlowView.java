/*
 * The display calls that CardUploadFlow makes when handling result codes; its default
 * implementation ignores all of them.
 */
package app.ocr.guide;

import android.view.View;

public interface FlowView {
    void setTitle(String text);
    void setSubtitle(CharSequence text);
    void setMessage(String text);
    void setCloseVisible(boolean visible);
    /**
     * The action is stored for the view to run later, as the restart for code 100004.
     */
    void setDismissAction(Runnable action);
    void setBackEnabled(boolean enabled);
    View attachCustomView(View view);
}
