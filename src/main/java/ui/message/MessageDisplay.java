package ui.message;

import androidx.annotation.StringRes;

/**
 * Shows a message given as a string resource id.
 */
public interface MessageDisplay {


    /**
     * 弹出消息.
     * @param message 消息id
     */
    void showMessage(@StringRes int message);
}
