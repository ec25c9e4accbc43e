package app.appeal.events;

import android.text.TextUtils;

import utils.ResourceUtils;

public class ErrorInfo {
    private String message;
    private int code;

    public ErrorInfo() {
    }

    public ErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    // Falls back to the default message resource when no message was given
    public String getMessage() {
        // An empty message is replaced once and cached, so later calls return the same fallback
        if (TextUtils.isEmpty(message)) {
            message = ResourceUtils.getString(2131823284);
        }
        return message;
    }
}
