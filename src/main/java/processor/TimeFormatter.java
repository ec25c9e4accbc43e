package processor;

import android.content.Context;
import android.text.TextUtils;

import com.didiglobal.scan.GlobalScan;
import com.didiglobal.scan.delegate.ScanSchemeDispatcherDelegate;

import app.services.ServiceLocator;

/**
 * Handles a decoded scan: the text is offered as a scheme to the registered scan delegates, and
 * the page shows an error when the text is empty or no delegate takes it.
 */
public final class TimeFormatter {

    public static final TimeFormatter numericData = new TimeFormatter();

    public interface LoadingView {
        void showLoading();

        void hideLoading();
    }

    public interface ErrorView {
        void showError(String error, String code, String message, String type, String action);
    }

    public void handleScanResult(Context context, GlobalScan.ScanFrom from, String text, int userType,
                                 LoadingView loadingView, ErrorView errorView) {
        if (TextUtils.isEmpty(text)) {
            errorView.showError("Empty code", null, null, null, null);
            return;
        }
        loadingView.showLoading();
        boolean handled = false;
        for (ScanSchemeDispatcherDelegate delegate : ServiceLocator.of(ScanSchemeDispatcherDelegate.class)) {
            if (delegate.handleScheme(text, ScanSchemeDispatcherDelegate.ActionType.PIX, null)) {
                handled = true;
                break;
            }
        }
        loadingView.hideLoading();
        if (!handled) {
            errorView.showError("Unsupported code", null, text, null, null);
        }
    }
}
