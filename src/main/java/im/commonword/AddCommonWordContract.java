/*
 * Declares what a dialog panel must provide: its layout resource, binding to an
 * IMAddCommonWordDialog, handling of activity results, and release.
 */
package im.commonword;

import android.content.Intent;

import androidx.annotation.LayoutRes;

import com.didi.beatles.im.views.dialog.IMAddCommonWordDialog;

public interface AddCommonWordContract {
    @LayoutRes
    int getLayoutId();

    void bind(IMAddCommonWordDialog dialog);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void release();
}
