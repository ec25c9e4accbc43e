/*
 * Sends a report for an order type and report type; the other arguments, including the JsCallback,
 * may be null.
 */
package pay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.jsbridge2.JsCallback;

public interface ReportSender {
    void send(int orderType, @NotNull String reportType, @Nullable String triggerAction, @Nullable String targetHost, @Nullable String contentId, @Nullable JsCallback jsCallback);
}
