/*
 * Operations a screen offers: show toasts, a progress dialog, content or empty states, and resolve
 * string resources.
 */
package ui;

import androidx.annotation.StringRes;

public interface BaseView {
    void showToast(String toastStr);

    void showProgressDialog(boolean showProgress);

    void dismissProgressDialog();

    void showContentView();

    void showEmptyView();

    String getString(@StringRes int id);
}
