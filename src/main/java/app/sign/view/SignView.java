/*
 * View operations: context access, a loading dialog, toasts, and notice that a sign cancellation
 * succeeded.
 */
package app.sign.view;

import android.content.Context;

public interface SignView {

    Context getContext();

    void showLoadingDialog(String tip);

    void dismissLoadingDialog();

    void showToast(String tip);

    void onCancelSignSuccess();
}
