/*
 * Receives an interceptor's decision: onProceed passes the dialog info onward, and onInterrupt
 * stops it.
 */
package dialog.interceptor;

import androidx.annotation.NonNull;

import com.didiglobal.driver.core.support.util.dialog.model.DialogListInfo;

public interface InterceptCallback {

    void onProceed(@NonNull DialogListInfo source);

    void onInterrupt();
}
