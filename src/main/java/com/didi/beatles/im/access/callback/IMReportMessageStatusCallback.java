/*
 * Receives the result of a message status report: code is zero on success or a negative error
 * constant, and empty ignores every result.
 */
package com.didi.beatles.im.access.callback;

public interface IMReportMessageStatusCallback {

    int STATUS_OK = 0;
    int STATUS_INVALID_PARAMS = -2;
    int STATUS_ERR_INNER_CREATE_SESSION = -3;

    public static IMReportMessageStatusCallback empty = new IMReportMessageStatusCallback() {

        @Override
        public void onMessageStatussReported(int code, String msg) {

        }
    };

    void onMessageStatussReported(int code, String msg);
}
